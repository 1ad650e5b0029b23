// Stand-in for The One Probe's mcjty.theoneprobe.api.ElementAlignment: only the members the add-on calls.
package mcjty.theoneprobe.api;

public enum ElementAlignment {
    ALIGN_TOPLEFT,
    ALIGN_CENTER,
    ALIGN_BOTTOMRIGHT
}
