// Stand-in for Minecraft 1.12.2's net.minecraft.item.Item: only the members the add-on calls.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** Block to its item, filled by each ItemBlock. */
    static final Map<Block, Item> field_179220_a = new HashMap<Block, Item>();
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    protected int field_77777_bU = 64;
    private int field_77699_b;
    protected boolean field_77787_bX;
    private String field_77774_bZ;
    private CreativeTabs field_77701_a;
    /** Metadata values 0 to subtypes - 1 are the item's subtypes (the game lists them in each item's own code). */
    private int subtypes = 1;

    /** Creates the vanilla items the stand-ins name and registers them under their real names. */
    public static void func_150900_l() {
        // Only these names are registered here, whereas Minecraft registers every vanilla item,
        // each under a fixed numeric id.
        for (String name : new String[]{"air", "cobblestone", "bedrock", "sand", "gold_ore", "iron_ore", "coal_ore",
                "glass", "torch", "diamond_ore", "pumpkin"}) {
            Block block = Block.func_149684_b(name);
            register(name, new ItemBlock(block), block.func_149739_a().substring(5))
                    .func_77637_a("air".equals(name) ? null : CreativeTabs.field_78030_b);
        }
        for (String name : new String[]{"stone:7", "log:4", "stonebrick:4"}) {
            Block block = Block.func_149684_b(name.substring(0, name.indexOf(':')));
            register(name.substring(0, name.indexOf(':')), new ItemBlock(block), block.func_149739_a().substring(5))
                    .func_77637_a(CreativeTabs.field_78030_b).subtypes(Integer.parseInt(name.substring(name.indexOf(':') + 1)));
        }
        register("iron_pickaxe", new ItemPickaxe(ToolMaterial.IRON), "pickaxeIron");
        register("apple", new ItemFood(4, 0.3F, false), "apple");
        register("bow", new ItemBow(), "bow");
        register("coal", new Item(), "coal").subtypes(2);
        register("diamond", new Item(), "diamond");
        register("iron_ingot", new Item(), "ingotIron");
        register("gold_ingot", new Item(), "ingotGold");
        register("diamond_sword", new ItemSword(ToolMaterial.DIAMOND), "swordDiamond");
        register("string", new Item(), "string");
        register("gunpowder", new Item(), "sulphur");
        register("wheat", new Item(), "wheat");
        register("bread", new ItemFood(5, 0.6F, false), "bread");
        register("iron_chestplate", new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.CHEST), "chestplateIron");
        register("porkchop", new ItemFood(3, 0.3F, true), "porkchopRaw");
        register("cooked_porkchop", new ItemFood(8, 0.8F, true), "porkchopCooked");
        register("painting", new Item(), "painting");
        register("milk_bucket", new Item().func_77625_d(1), "milk");
        register("paper", new Item(), "paper");
        register("book", new Item(), "book");
        register("fishing_rod", new ItemFishingRod(), "fishingRod");
        register("fish", new ItemFood(2, 0.1F, false), "fish").subtypes(4);
        register("cooked_fish", new ItemFood(5, 0.6F, false), "cookedFish").subtypes(2);
        register("bone", new Item(), "bone");
        register("beef", new ItemFood(3, 0.3F, true), "beefRaw");
        register("cooked_beef", new ItemFood(8, 0.8F, true), "beefCooked");
        register("chicken", new ItemFood(2, 0.3F, true), "chickenRaw");
        register("cooked_chicken", new ItemFood(6, 0.6F, true), "chickenCooked");
        register("rotten_flesh", new ItemFood(4, 0.1F, true), "rottenFlesh");
        register("potion", new Item().func_77625_d(1), "potion");
        register("spawn_egg", new ItemMonsterPlacer(), "monsterPlacer");
        register("written_book", new Item().func_77625_d(16), "writtenBook");
        register("emerald", new Item(), "emerald");
        register("carrot", new ItemFood(3, 0.6F, false), "carrots");
        register("potato", new ItemFood(1, 0.3F, false), "potato");
        register("baked_potato", new ItemFood(5, 0.6F, false), "potatoBaked");
        register("skull", new Item(), "skull").subtypes(6);
        register("enchanted_book", new ItemEnchantedBook().func_77625_d(1), "enchantedBook");
        register("mutton", new ItemFood(2, 0.3F, true), "muttonRaw");
        register("cooked_mutton", new ItemFood(6, 0.8F, true), "muttonCooked");
        register("shield", new ItemShield(), "shield");
    }

    private static Item register(String name, Item item, String unlocalizedName) {
        item.func_77655_b(unlocalizedName).setRegistryName(name);
        ForgeRegistries.ITEMS.register(item);
        // An item left without a tab falls back to one shared tab here, whereas in Minecraft each
        // item's own code sets its tab, such as food or combat.
        return item.field_77701_a == null && !(item instanceof ItemBlock) ? item.func_77637_a(CreativeTabs.field_78026_f) : item;
    }

    private Item subtypes(int count) {
        this.subtypes = count;
        return func_77627_a(true);
    }

    public static Item func_150898_a(Block block) {
        Item item = field_179220_a.get(block);
        return item == null ? Items.field_190931_a : item;
    }

    /** Looks the name up in the item registry; null when nothing is registered under it. */
    @Nullable
    public static Item func_111206_d(String id) {
        // Only names are looked up, whereas Minecraft's lookup also falls back to a numeric item
        // id when the string parses as one.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    public Item func_77625_d(int maxStackSize) {
        this.field_77777_bU = maxStackSize;
        return this;
    }

    public int func_77639_j() {
        return field_77777_bU;
    }

    public boolean func_77614_k() {
        return field_77787_bX;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.field_77787_bX = hasSubtypes;
        return this;
    }

    public Item func_77637_a(@Nullable CreativeTabs tab) {
        this.field_77701_a = tab;
        return this;
    }

    /** True for the item's own tab, and for SEARCH when the item has a tab. */
    protected boolean func_194125_a(CreativeTabs tab) {
        return field_77701_a != null && (tab == CreativeTabs.field_78027_g || tab == field_77701_a);
    }

    /** Adds the item's subtypes when it shows in that tab. */
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) {
            for (int meta = 0; meta < subtypes; meta++) {
                items.add(new ItemStack(this, 1, meta));
            }
        }
    }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public int func_77612_l() {
        return field_77699_b;
    }

    public int getMaxDamage(ItemStack stack) {
        return func_77612_l();
    }

    public Item func_77656_e(int maxDamage) {
        this.field_77699_b = maxDamage;
        return this;
    }

    public boolean func_77645_m() {
        return field_77699_b > 0 && (!field_77787_bX || field_77777_bU == 1);
    }

    public Item func_77655_b(String unlocalizedName) {
        this.field_77774_bZ = unlocalizedName;
        return this;
    }

    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public String func_77653_i(ItemStack stack) {
        return I18n.func_135052_a(func_77667_c(stack) + ".name").trim();
    }

    public int func_77619_b() {
        return 0;
    }

    public int getItemEnchantability(ItemStack stack) {
        return func_77619_b();
    }

    /** The item's own attribute modifiers in that slot, by attribute name (the game returns a Guava Multimap). */
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        return HashMultimap.<String, AttributeModifier>create();
    }

    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        return func_111205_h(slot);
    }

    @Nullable
    public EntityEquipmentSlot getEquipmentSlot(ItemStack stack) {
        return null;
    }

    public enum ToolMaterial {
        WOOD(0, 59, 2.0F, 0.0F, 15),
        STONE(1, 131, 4.0F, 1.0F, 5),
        IRON(2, 250, 6.0F, 2.0F, 14),
        DIAMOND(3, 1561, 8.0F, 3.0F, 10),
        GOLD(0, 32, 12.0F, 0.0F, 22);

        private final int maxUses;
        private final float attackDamage;
        private final int enchantability;

        /**
         * Harvest level and efficiency are dropped, whereas Minecraft's material keeps and returns
         * both.
         */
        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.maxUses = maxUses;
            this.attackDamage = attackDamage;
            this.enchantability = enchantability;
        }

        public int func_77997_a() {
            return maxUses;
        }

        public float func_78000_c() {
            return attackDamage;
        }

        public int func_77995_e() {
            return enchantability;
        }
    }
}
