// Stand-in for Gendustry's net.bdew.gendustry.machines.apiary.GuiApiary: the Industrial Apiary's screen.
package net.bdew.gendustry.machines.apiary;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

public class GuiApiary extends GuiContainer {
    public final TileApiary te;

    public GuiApiary(TileApiary te) {
        super(new Container() {
        });
        this.te = te;
        field_147000_g = 192;
    }
}
