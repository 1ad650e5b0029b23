// Stand-in for JEI 4's mezz.jei.api.gui.ITooltipCallback: only the members the add-on calls.
package mezz.jei.api.gui;

import java.util.List;

public interface ITooltipCallback<T> {
    void onTooltip(int slotIndex, boolean input, T ingredient, List<String> tooltip);
}
