// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls the public @SubscribeEvent methods of registered objects for every posted event that is an
 * instance of the method's parameter type, by priority (registration order within one priority).
 */
public class EventBus {
    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> type;
        final EventPriority priority;
        final boolean receiveCanceled;

        Listener(Object target, Method method, SubscribeEvent sub) {
            this.target = target;
            this.method = method;
            this.type = method.getParameterTypes()[0];
            this.priority = sub.priority();
            this.receiveCanceled = sub.receiveCanceled();
        }
    }

    private final Map<Object, Boolean> registered = new IdentityHashMap<Object, Boolean>();
    private volatile Listener[] listeners = new Listener[0];

    public synchronized void register(Object target) {
        if (registered.put(target, Boolean.TRUE) != null) {
            return;
        }
        List<Listener> all = new ArrayList<Listener>();
        for (Listener l : listeners) {
            all.add(l);
        }
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null || method.isBridge()) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + method + " must take one Event");
            }
            method.setAccessible(true);
            Listener added = new Listener(target, method, sub);
            int i = all.size();
            while (i > 0 && all.get(i - 1).priority.compareTo(added.priority) > 0) {
                i--;
            }
            all.add(i, added);
        }
        listeners = all.toArray(new Listener[0]);
    }

    /** Returns true when the event ended up cancelled. */
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.type.isInstance(event) || (event.isCanceled() && !l.receiveCanceled)) {
                continue;
            }
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Any event can end up cancelled here, because this stub's Event accepts setCanceled on
        // every type; Forge throws when a non-cancelable event is cancelled and returns false for
        // such events from post.
        return event.isCanceled();
    }
}
