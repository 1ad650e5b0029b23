// Stand-in for The One Probe's mcjty.theoneprobe.api.IProbeInfo: only the members the add-on calls.
package mcjty.theoneprobe.api;

import net.minecraft.item.ItemStack;

public interface IProbeInfo {
    ILayoutStyle defaultLayoutStyle();

    IProbeInfo horizontal(ILayoutStyle style);

    IProbeInfo item(ItemStack stack);

    IProbeInfo text(String text);
}
