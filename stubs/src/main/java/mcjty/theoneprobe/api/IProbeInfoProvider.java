// Stand-in for The One Probe's mcjty.theoneprobe.api.IProbeInfoProvider: only the members the add-on calls.
package mcjty.theoneprobe.api;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IProbeInfoProvider {
    String getID();

    void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, EntityPlayer player, World world, IBlockState blockState,
            IProbeHitData data);
}
