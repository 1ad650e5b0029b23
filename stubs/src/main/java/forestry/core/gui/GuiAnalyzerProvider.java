// Stand-in for Forestry's forestry.core.gui.GuiAnalyzerProvider: only the members the add-on calls.
package forestry.core.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

/** A Forestry screen with a side analyzer for the bees it shows. */
public abstract class GuiAnalyzerProvider extends GuiContainer {

    protected GuiAnalyzerProvider(Container container) {
        super(container);
    }

    /** Lays the screen out, with the container centred. */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
    }
}
