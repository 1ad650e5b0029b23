// Stand-in for Forestry's forestry.apiculture.gui.GuiBeeHousing: only the members the add-on calls.
package forestry.apiculture.gui;

import forestry.api.apiculture.IBeeHousing;
import forestry.core.gui.GuiAnalyzerProvider;

import net.minecraft.inventory.Container;

/** The screen of a bee housing (apiary, bee house). */
public class GuiBeeHousing extends GuiAnalyzerProvider {
    private final IBeeHousing housing;

    public GuiBeeHousing(IBeeHousing housing) {
        super(new Container() {
        });
        this.housing = housing;
        // The container here is empty, unlike Forestry's housing screen, which shows the housing's
        // slots.
        field_147000_g = 190;
    }

    public IBeeHousing getHousing() {
        return housing;
    }
}
