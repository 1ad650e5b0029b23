// Stand-in for Minecraft 1.12.2's net.minecraft.entity.passive.EntityVillager: only the members the add-on calls:
// the trade generators and a part of vanilla's trade table.
package net.minecraft.entity.passive;

import java.util.Random;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class EntityVillager extends EntityLiving implements IMerchant {
    /**
     * Trades by profession, career and career level: farmer (farmer, fisherman, fletcher), librarian (librarian,
     * cartographer), priest (cleric), smith (armorer, weapon smith, tool smith), butcher (butcher). Vanilla's
     * trades whose items the stand-ins do not hold are left out.
     */
    public static final ITradeList[][][][] field_175561_bA = {
        {
            {
                {new EmeraldForItems(Items.field_151015_O, new PriceInfo(18, 22)),
                    new EmeraldForItems(Items.field_151174_bG, new PriceInfo(15, 19)),
                    new EmeraldForItems(Items.field_151172_bF, new PriceInfo(15, 19)),
                    new ListItemForEmeralds(Items.field_151025_P, new PriceInfo(-4, -2))},
                {new EmeraldForItems(Item.func_150898_a(Blocks.field_150423_aK), new PriceInfo(8, 13))},
                {new ListItemForEmeralds(Items.field_151034_e, new PriceInfo(-7, -5))}},
            {
                {new EmeraldForItems(Items.field_151007_F, new PriceInfo(15, 20)),
                    new EmeraldForItems(Items.field_151044_h, new PriceInfo(16, 24)),
                    new ItemAndEmeraldToItem(Items.field_151115_aP, new PriceInfo(6, 6), Items.field_151101_aQ, new PriceInfo(6, 6))},
                {new ListEnchantedItemForEmeralds(Items.field_151112_aM, new PriceInfo(7, 8))}},
            {
                {new EmeraldForItems(Items.field_151007_F, new PriceInfo(15, 20))},
                {new ListItemForEmeralds(Items.field_151031_f, new PriceInfo(2, 3))}}
        },
        {
            {
                {new EmeraldForItems(Items.field_151121_aF, new PriceInfo(24, 36)), new ListEnchantedBookForEmeralds()},
                {new EmeraldForItems(Items.field_151122_aG, new PriceInfo(8, 10))},
                {new EmeraldForItems(Items.field_151164_bB, new PriceInfo(2, 2)),
                    new ListItemForEmeralds(Item.func_150898_a(Blocks.field_150359_w), new PriceInfo(-5, -3))},
                {new ListEnchantedBookForEmeralds()},
                {new ListEnchantedBookForEmeralds()}},
            {
                {new EmeraldForItems(Items.field_151121_aF, new PriceInfo(24, 36))},
                {},
                {new TreasureMapForEmeralds(new PriceInfo(20, 22), "Monument")},
                {new TreasureMapForEmeralds(new PriceInfo(24, 28), "Mansion")}}
        },
        {
            {
                {new EmeraldForItems(Items.field_151078_bh, new PriceInfo(36, 40)),
                    new EmeraldForItems(Items.field_151043_k, new PriceInfo(8, 10))}}
        },
        {
            {
                {new EmeraldForItems(Items.field_151044_h, new PriceInfo(16, 24))},
                {new EmeraldForItems(Items.field_151042_j, new PriceInfo(7, 9)),
                    new ListItemForEmeralds(Items.field_151030_Z, new PriceInfo(10, 14))},
                {new EmeraldForItems(Items.field_151045_i, new PriceInfo(3, 4))}},
            {
                {new EmeraldForItems(Items.field_151044_h, new PriceInfo(16, 24))},
                {new EmeraldForItems(Items.field_151042_j, new PriceInfo(7, 9))},
                {new EmeraldForItems(Items.field_151045_i, new PriceInfo(3, 4)),
                    new ListEnchantedItemForEmeralds(Items.field_151048_u, new PriceInfo(12, 15))}},
            {
                {new EmeraldForItems(Items.field_151044_h, new PriceInfo(16, 24))},
                {new EmeraldForItems(Items.field_151042_j, new PriceInfo(7, 9)),
                    new ListEnchantedItemForEmeralds(Items.field_151035_b, new PriceInfo(9, 11))},
                {new EmeraldForItems(Items.field_151045_i, new PriceInfo(3, 4))}}
        },
        {
            {
                {new EmeraldForItems(Items.field_151147_al, new PriceInfo(14, 18)),
                    new EmeraldForItems(Items.field_151076_bf, new PriceInfo(14, 18))},
                {new EmeraldForItems(Items.field_151044_h, new PriceInfo(16, 24)),
                    new ListItemForEmeralds(Items.field_151157_am, new PriceInfo(-7, -5)),
                    new ListItemForEmeralds(Items.field_151077_bg, new PriceInfo(-8, -6))}}
        }
    };

    private EntityPlayer buyingPlayer;
    private MerchantRecipeList buyingList;

    public EntityVillager(World world) {
        super(world);
        func_70105_a(0.6F, 1.95F);
    }

    @Override
    public void func_70932_a_(EntityPlayer player) {
        this.buyingPlayer = player;
    }

    @Override
    public EntityPlayer func_70931_l_() {
        return buyingPlayer;
    }

    @Override
    public MerchantRecipeList func_70934_b(EntityPlayer player) {
        // An empty list is made and kept here; Minecraft fills a new list with the trades for the
        // villager's career.
        if (buyingList == null) {
            buyingList = new MerchantRecipeList();
        }
        return buyingList;
    }

    @Override
    public void func_70930_a(MerchantRecipeList recipes) {
    }

    @Override
    public void func_70933_a(MerchantRecipe recipe) {
        recipe.func_77399_f();
    }

    @Override
    public void func_110297_a_(ItemStack stack) {
    }

    @Override
    public ITextComponent func_145748_c_() {
        // Fixed text here; Minecraft uses the custom name or a translated career title.
        return new TextComponentString("Villager");
    }

    @Override
    public World func_190670_t_() {
        return field_70170_p;
    }

    @Override
    public BlockPos func_190671_u_() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    /**
     * Nothing is loaded or saved here; Minecraft stores profession, career, riches, trades and
     * inventory.
     */
    @Override
    protected void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
    }

    public interface ITradeList {
        void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random);
    }

    public static class PriceInfo extends Tuple<Integer, Integer> {
        public PriceInfo(int min, int max) {
            super(min, max);
        }

        public int func_179412_a(Random random) {
            return func_76341_a() >= func_76340_b() ? func_76341_a()
                    : func_76341_a() + random.nextInt(func_76340_b() - func_76341_a() + 1);
        }
    }

    public static class EmeraldForItems implements ITradeList {
        public Item field_179405_a;
        public PriceInfo field_179404_b;

        public EmeraldForItems(Item item, PriceInfo price) {
            this.field_179405_a = item;
            this.field_179404_b = price;
        }

        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            int count = field_179404_b == null ? 1 : field_179404_b.func_179412_a(random);
            recipeList.add(new MerchantRecipe(new ItemStack(field_179405_a, count, 0), Items.field_151166_bC));
        }
    }

    public static class ListItemForEmeralds implements ITradeList {
        public ItemStack field_179403_a;
        public PriceInfo field_179402_b;

        public ListItemForEmeralds(Item item, PriceInfo price) {
            this(new ItemStack(item), price);
        }

        public ListItemForEmeralds(ItemStack stack, PriceInfo price) {
            this.field_179403_a = stack;
            this.field_179402_b = price;
        }

        /** A negative price sells several goods for one emerald. */
        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            int price = field_179402_b == null ? 1 : field_179402_b.func_179412_a(random);
            Item goods = field_179403_a.func_77973_b();
            int meta = field_179403_a.func_77960_j();
            if (price < 0) {
                recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151166_bC), new ItemStack(goods, -price, meta)));
            } else {
                recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151166_bC, price, 0), new ItemStack(goods, 1, meta)));
            }
        }
    }

    public static class ListEnchantedItemForEmeralds implements ITradeList {
        public ItemStack field_179407_a;
        public PriceInfo field_179406_b;

        public ListEnchantedItemForEmeralds(Item item, PriceInfo price) {
            this.field_179407_a = new ItemStack(item);
            this.field_179406_b = price;
        }

        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            int price = field_179406_b == null ? 1 : field_179406_b.func_179412_a(random);
            ItemStack goods = EnchantmentHelper.func_77504_a(random, new ItemStack(field_179407_a.func_77973_b(), 1,
                    field_179407_a.func_77960_j()), 5 + random.nextInt(15), false);
            recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151166_bC, price, 0), goods));
        }
    }

    public static class ItemAndEmeraldToItem implements ITradeList {
        public ItemStack field_179411_a;
        public PriceInfo field_179409_b;
        public ItemStack field_179410_c;
        public PriceInfo field_179408_d;

        public ItemAndEmeraldToItem(Item buying, PriceInfo buyingPrice, Item selling, PriceInfo sellingPrice) {
            this.field_179411_a = new ItemStack(buying);
            this.field_179409_b = buyingPrice;
            this.field_179410_c = new ItemStack(selling);
            this.field_179408_d = sellingPrice;
        }

        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            int buying = field_179409_b.func_179412_a(random);
            int selling = field_179408_d.func_179412_a(random);
            recipeList.add(new MerchantRecipe(new ItemStack(field_179411_a.func_77973_b(), buying, field_179411_a.func_77960_j()),
                    new ItemStack(Items.field_151166_bC),
                    new ItemStack(field_179410_c.func_77973_b(), selling, field_179410_c.func_77960_j())));
        }
    }

    public static class ListEnchantedBookForEmeralds implements ITradeList {
        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            Enchantment enchantment;
            // Retries ids 0 to 70 until one is registered, giving each of the nine an equal
            // chance; Minecraft picks from its registered enchantments with one draw.
            do {
                enchantment = Enchantment.func_185262_c(random.nextInt(71));
            } while (enchantment == null);
            int level = MathHelper.func_76136_a(random, enchantment.func_77319_d(), enchantment.func_77325_b());
            ItemStack book = ItemEnchantedBook.func_92111_a(new EnchantmentData(enchantment, level));
            int price = 2 + random.nextInt(5 + level * 10) + 3 * level;
            if (enchantment.func_185261_e()) {
                price *= 2;
            }
            recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151122_aG),
                    new ItemStack(Items.field_151166_bC, Math.min(price, 64)), book));
        }
    }

    /** Sells a map to the nearest structure of that kind. */
    public static class TreasureMapForEmeralds implements ITradeList {
        public PriceInfo field_190889_a;
        public String field_190890_b;

        public TreasureMapForEmeralds(PriceInfo price, String destination) {
            this.field_190889_a = price;
            this.field_190890_b = destination;
        }

        /** Looks for the structure through the merchant's world; the stand-in worlds hold none, so no map is offered. */
        @Override
        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
            field_190889_a.func_179412_a(random);
            // The returned position is dropped, so no trade is added even when one is found;
            // Minecraft then offers a map for emeralds and a compass.
            merchant.func_190670_t_().func_190528_a(field_190890_b, merchant.func_190671_u_(), true);
        }
    }
}
