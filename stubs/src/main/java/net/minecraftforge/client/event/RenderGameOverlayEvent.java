// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.RenderGameOverlayEvent: only the members the add-on calls.
package net.minecraftforge.client.event;

import java.util.ArrayList;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
    /** The HUD text lines drawn down the left edge of the screen this frame. */
    public static class Text extends RenderGameOverlayEvent {
        /**
         * Always starts empty here; Forge passes in the list, which it then draws.
         */
        private final ArrayList<String> left = new ArrayList<>();

        public ArrayList<String> getLeft() {
            return left;
        }
    }
}
