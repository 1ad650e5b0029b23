// Stand-in for the launcher's global property store that the Mixin library keeps its state in.
package zone.rong.mixinbooter;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public final class GlobalProperties implements IGlobalPropertyService {
    /**
     * Values sit in static maps that every instance shares for the life of the JVM, rather than in
     * LaunchWrapper's blackboard.
     */
    private static final Map<String, Key> KEYS = new HashMap<>();
    private static final Map<IPropertyKey, Object> VALUES = new HashMap<>();

    private static final class Key implements IPropertyKey {
    }

    @Override
    public synchronized IPropertyKey resolveKey(String name) {
        return KEYS.computeIfAbsent(name, key -> new Key());
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T getProperty(IPropertyKey key) {
        return (T) VALUES.get(key);
    }

    @Override
    public synchronized void setProperty(IPropertyKey key, Object value) {
        VALUES.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T getProperty(IPropertyKey key, T defaultValue) {
        return VALUES.containsKey(key) ? (T) VALUES.get(key) : defaultValue;
    }

    @Override
    public synchronized String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = VALUES.get(key);
        return value == null ? defaultValue : value.toString();
    }
}
