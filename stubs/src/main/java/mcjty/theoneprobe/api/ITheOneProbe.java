// Stand-in for The One Probe's mcjty.theoneprobe.api.ITheOneProbe: only the members the add-on calls.
package mcjty.theoneprobe.api;

public interface ITheOneProbe {
    void registerProvider(IProbeInfoProvider provider);
}
