// Stand-in for Forge 1.12.2 (FML)'s net.minecraftforge.fml.common.eventhandler.EventBus: registers
// @SubscribeEvent methods (static ones for a Class, instance ones for an object) and posts events to
// every handler whose parameter type the event is an instance of.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final List<Object[]> handlers = new CopyOnWriteArrayList<>(); // {target, method}

    /**
     * Forge ignores a second registration of the same target; here each call adds its handlers
     * again, so they run once per registration.
     */
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
                }
                method.setAccessible(true);
                handlers.add(new Object[]{isClass ? null : target, method});
            }
        }
    }

    /** Returns whether the event was canceled. */
    public boolean post(Event event) {
        // Handlers run in registration order; Forge orders them by priority and skips canceled
        // events for handlers that don't ask to receive them.
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
