// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemStack: only the members the add-on calls.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item field_151002_e;
    private int field_77994_a;
    private int field_77991_e;
    private NBTTagCompound field_77990_d;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.field_151002_e = item;
        this.field_77994_a = count;
        this.field_77991_e = Math.max(0, meta);
    }

    /** Reads a stack written by func_77955_b: id, Count, Damage and tag. */
    public ItemStack(NBTTagCompound compound) {
        Item item = compound.func_150297_b("id", 8) ? Item.func_111206_d(compound.func_74779_i("id")) : null;
        this.field_151002_e = item == null ? Items.field_190931_a : item;
        this.field_77994_a = compound.func_74771_c("Count");
        this.field_77991_e = Math.max(0, compound.func_74765_d("Damage"));
        if (compound.func_150297_b("tag", 10)) {
            this.field_77990_d = compound.func_74775_l("tag");
        }
    }

    public boolean func_190926_b() {
        if (this == field_190927_a || field_151002_e == null || field_151002_e == Items.field_190931_a) {
            return true;
        }
        return field_77994_a <= 0 || field_77991_e < -32768 || field_77991_e > 65535;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : field_151002_e;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : field_77994_a;
    }

    public void func_190920_e(int count) {
        this.field_77994_a = count;
    }

    public void func_190917_f(int amount) {
        func_190920_e(field_77994_a + amount);
    }

    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    public int func_77960_j() {
        return field_77991_e;
    }

    public int func_77952_i() {
        return field_77991_e;
    }

    public void func_77964_b(int meta) {
        this.field_77991_e = Math.max(0, meta);
    }

    public int func_77958_k() {
        return func_77973_b().getMaxDamage(this);
    }

    public boolean func_77984_f() {
        if (func_190926_b() || func_77958_k() <= 0) {
            return false;
        }
        return !func_77942_o() || !field_77990_d.func_74767_n("Unbreakable");
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) {
            copy.field_77990_d = field_77990_d.func_74737_b();
        }
        return copy;
    }

    public boolean func_77942_o() {
        return !func_190926_b() && field_77990_d != null;
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(@Nullable NBTTagCompound compound) {
        this.field_77990_d = compound;
    }

    public void func_77983_a(String key, NBTBase value) {
        if (field_77990_d == null) {
            field_77990_d = new NBTTagCompound();
        }
        field_77990_d.func_74782_a(key, value);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        Item item = func_77973_b();
        compound.func_74778_a("id", item.getRegistryName() == null ? "minecraft:air" : item.getRegistryName().toString());
        compound.func_74774_a("Count", (byte) field_77994_a);
        compound.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) {
            compound.func_74782_a("tag", field_77990_d.func_74737_b());
        }
        return compound;
    }

    public NBTTagCompound serializeNBT() {
        return func_77955_b(new NBTTagCompound());
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && field_151002_e == other.field_151002_e && field_77991_e == other.field_77991_e;
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        return !a.func_190926_b() && !b.func_190926_b() && a.field_77994_a == b.field_77994_a
                && a.func_77973_b() == b.func_77973_b() && a.field_77991_e == b.field_77991_e
                && func_77970_a(a, b);
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        return a == b || !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b() || a.field_77990_d == null && b.field_77990_d != null) {
            return false;
        }
        return a.field_77990_d == null || a.field_77990_d.equals(b.field_77990_d);
    }

    public NBTTagList func_77986_q() {
        return field_77990_d != null ? field_77990_d.func_150295_c("ench", 10) : new NBTTagList();
    }

    public boolean func_77948_v() {
        return field_77990_d != null && field_77990_d.func_150297_b("ench", 9)
                && !field_77990_d.func_150295_c("ench", 10).func_82582_d();
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        if (field_77990_d == null) {
            field_77990_d = new NBTTagCompound();
        }
        if (!field_77990_d.func_150297_b("ench", 9)) {
            field_77990_d.func_74782_a("ench", new NBTTagList());
        }
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) Enchantment.func_185258_b(enchantment));
        entry.func_74777_a("lvl", (short) (byte) level);
        field_77990_d.func_150295_c("ench", 10).func_74742_a(entry);
    }

    /** The tag's AttributeModifiers for that slot when present, else the item's own. */
    public Multimap<String, AttributeModifier> func_111283_C(EntityEquipmentSlot slot) {
        if (!func_77942_o() || !field_77990_d.func_150297_b("AttributeModifiers", 9)) {
            return func_77973_b().getAttributeModifiers(slot, this);
        }
        Multimap<String, AttributeModifier> modifiers = HashMultimap.<String, AttributeModifier>create();
        NBTTagList list = field_77990_d.func_150295_c("AttributeModifiers", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound compound = list.func_150305_b(i);
            AttributeModifier modifier = SharedMonsterAttributes.func_111259_a(compound);
            if (modifier != null && (!compound.func_150297_b("Slot", 8) || compound.func_74779_i("Slot").equals(slot.func_188450_d()))
                    && modifier.func_111167_a().getLeastSignificantBits() != 0L
                    && modifier.func_111167_a().getMostSignificantBits() != 0L) {
                String name = compound.func_74779_i("AttributeName");
                modifiers.put(name, modifier);
            }
        }
        return modifiers;
    }

    /**
     * Minecraft also reads a translated LocName under display when no Name is set, whereas here
     * only Name is read.
     */
    public String func_82833_r() {
        NBTTagCompound display = field_77990_d == null ? null : field_77990_d.func_74775_l("display");
        if (display != null && display.func_150297_b("Name", 8)) {
            return display.func_74779_i("Name");
        }
        return func_77973_b().func_77653_i(this);
    }

    /**
     * The name line, the item's own lines, the enchantments, and with the advanced flag the registry name; then
     * Forge's ItemTooltipEvent lets handlers add theirs.
     */
    public List<String> func_82840_a(@Nullable EntityPlayer player, ITooltipFlag flag) {
        // Minecraft's tooltip also honours HideFlags and adds lore, dye colour, attribute modifier
        // lines, the unbreakable line and, when advanced, durability and the item id and damage.
        // Its name line carries a rarity colour and italics for a custom name, and curses show in
        // red; none of this happens here.
        List<String> tooltip = new ArrayList<String>();
        tooltip.add(func_82833_r() + TextFormatting.RESET);
        func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, tooltip, flag);
        NBTTagList enchantments = func_77986_q();
        for (int i = 0; i < enchantments.func_74745_c(); i++) {
            Enchantment enchantment = Enchantment.func_185262_c(enchantments.func_150305_b(i).func_74765_d("id"));
            if (enchantment != null) {
                tooltip.add(TextFormatting.GRAY + I18n.func_135052_a(enchantment.func_77320_a()) + " "
                        + I18n.func_135052_a("enchantment.level." + enchantments.func_150305_b(i).func_74765_d("lvl")));
            }
        }
        if (flag.func_194127_a()) {
            tooltip.add(TextFormatting.DARK_GRAY + String.valueOf(func_77973_b().getRegistryName()));
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, tooltip, flag));
        return tooltip;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + func_77973_b().func_77658_a() + "@" + field_77991_e;
    }
}
