// Stand-in for Forge 1.12.2 (FML)'s net.minecraftforge.fml.common.eventhandler.Event: the base of all bus events.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    /**
     * Nothing in this stub sets this, so isCanceled always returns false; in Forge, setCanceled
     * can set it on cancelable events.
     */
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }
}
