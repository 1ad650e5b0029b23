// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemPickaxe: a pickaxe of a material.
package net.minecraft.item;

import java.util.Collections;

import net.minecraft.block.Block;

public class ItemPickaxe extends ItemTool {
    protected ItemPickaxe(Item.ToolMaterial material) {
        // Empty block set, unlike Minecraft's stone and ores.
        super(1.0F, -2.8F, material, Collections.<Block>emptySet());
    }
}
