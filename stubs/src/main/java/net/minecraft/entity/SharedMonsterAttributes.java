// Stand-in for Minecraft 1.12.2's net.minecraft.entity.SharedMonsterAttributes: only the members the add-on calls.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.nbt.NBTTagCompound;

public class SharedMonsterAttributes {
    public static final IAttribute field_111264_e = new RangedAttribute(null, "generic.attackDamage", 2.0D, 0.0D, 2048.0D);
    /**
     * Minecraft marks this attribute and the next two to sync to clients, but this stub does not.
     */
    public static final IAttribute field_188790_f = new RangedAttribute(null, "generic.attackSpeed", 4.0D, 0.0D, 1024.0D);
    public static final IAttribute field_188791_g = new RangedAttribute(null, "generic.armor", 0.0D, 0.0D, 30.0D);
    public static final IAttribute field_189429_h = new RangedAttribute(null, "generic.armorToughness", 0.0D, 0.0D, 20.0D);

    /** Name, Amount, Operation and the id as UUIDMost/UUIDLeast. */
    public static NBTTagCompound func_111262_a(AttributeModifier modifier) {
        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74778_a("Name", modifier.func_111166_b());
        compound.func_74780_a("Amount", modifier.func_111164_d());
        compound.func_74768_a("Operation", modifier.func_111169_c());
        compound.func_186854_a("UUID", modifier.func_111167_a());
        return compound;
    }

    /** Null when the tag does not make a valid modifier. */
    public static AttributeModifier func_111259_a(NBTTagCompound compound) {
        UUID id = compound.func_186857_a("UUID");
        try {
            return new AttributeModifier(id, compound.func_74779_i("Name"), compound.func_74769_h("Amount"),
                    compound.func_74762_e("Operation"));
        } catch (Exception e) {
            // Minecraft logs a warning before returning null here, but this stub stays silent.
            return null;
        }
    }
}
