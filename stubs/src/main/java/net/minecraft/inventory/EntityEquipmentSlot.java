// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.EntityEquipmentSlot: only the members the add-on calls.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND(Type.HAND, 0, 0, "mainhand"),
    OFFHAND(Type.HAND, 1, 5, "offhand"),
    FEET(Type.ARMOR, 0, 1, "feet"),
    LEGS(Type.ARMOR, 1, 2, "legs"),
    CHEST(Type.ARMOR, 2, 3, "chest"),
    HEAD(Type.ARMOR, 3, 4, "head");

    private final Type slotType;
    private final int index;
    private final String name;

    /**
     * The third argument is dropped, whereas Minecraft keeps it as the slot's inventory index.
     */
    EntityEquipmentSlot(Type slotType, int index, int slotIndex, String name) {
        this.slotType = slotType;
        this.index = index;
        this.name = name;
    }

    public Type func_188453_a() {
        return slotType;
    }

    public int func_188454_b() {
        return index;
    }

    public String func_188450_d() {
        return name;
    }

    public enum Type {
        HAND,
        ARMOR
    }
}
