// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLiving: only the members the add-on calls.
package net.minecraft.entity;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityLiving(World world) {
        super(world);
    }

    /** The slot an entity wears the stack in: the item's own choice, armour's slot, head, off hand or main hand. */
    public static EntityEquipmentSlot func_184640_d(ItemStack stack) {
        EntityEquipmentSlot slot = stack.func_77973_b().getEquipmentSlot(stack);
        if (slot != null) {
            return slot;
        }
        Item item = stack.func_77973_b();
        if (item == Item.func_150898_a(Blocks.field_150423_aK) || item == Items.field_151144_bL) {
            return EntityEquipmentSlot.HEAD;
        }
        if (item instanceof ItemArmor) {
            return ((ItemArmor) item).field_77881_a;
        }
        // Minecraft also puts an elytra in the chest slot, which this stub does not.
        return item instanceof ItemShield ? EntityEquipmentSlot.OFFHAND : EntityEquipmentSlot.MAINHAND;
    }
}
