// Stand-in for The One Probe's mcjty.theoneprobe.api.IProbeHitData: only the members the add-on calls.
package mcjty.theoneprobe.api;

import net.minecraft.util.math.BlockPos;

public interface IProbeHitData {
    BlockPos getPos();
}
