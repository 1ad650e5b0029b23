// Stand-in for Forge 1.12.2 (FML)'s net.minecraftforge.fml.common.event.FMLInterModComms: messages
// between mods (IMC). Messages wait until the game delivers them, after init.
package net.minecraftforge.fml.common.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FMLInterModComms {
    private static final List<IMCMessage> PENDING = new ArrayList<>();

    /** Sends the name of a class implementing java.util.function.Function; the receiver instantiates it. */
    public static void sendFunctionMessage(String modId, String key, String functionClassName) {
        synchronized (PENDING) {
            PENDING.add(new IMCMessage(modId, key, functionClassName));
        }
    }

    /** Takes the messages waiting for a mod (given by its mod id here). */
    public static List<IMCMessage> fetchRuntimeMessages(Object forMod) {
        List<IMCMessage> messages = new ArrayList<>();
        synchronized (PENDING) {
            for (Iterator<IMCMessage> it = PENDING.iterator(); it.hasNext(); ) {
                IMCMessage message = it.next();
                if (message.receiver.equals(forMod)) {
                    messages.add(message);
                    it.remove();
                }
            }
        }
        // Forge returns an immutable list; here it is a new ArrayList the caller may change.
        return messages;
    }

    public static final class IMCMessage {
        private final String receiver;
        public final String key;
        private final String value;

        private IMCMessage(String receiver, String key, String value) {
            this.receiver = receiver;
            this.key = key;
            this.value = value;
        }

        /** The function's class name. */
        public String getStringValue() {
            return value;
        }
    }
}
