// Stand-in for The One Probe's mcjty.theoneprobe.api.ProbeMode: only the members the add-on calls.
package mcjty.theoneprobe.api;

public enum ProbeMode {
    NORMAL,
    EXTENDED,
    DEBUG
}
