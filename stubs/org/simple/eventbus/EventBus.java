// Stand-in for AndroidEventBus (org.simple.eventbus): tag-matched @Subscriber methods found by reflection, called on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * register() collects the @Subscriber methods of the object's class and its superclasses (up to
 * the first java., javax., android. or androidx. class), private ones included. post() matches on
 * tag and on the (boxed) parameter type accepting the event, and always delivers later through a
 * main-looper Handler, skipping subscribers unregistered in the meantime.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private static final Map<Class<?>, Class<?>> BOXES = new HashMap<>();

    static {
        BOXES.put(boolean.class, Boolean.class);
        BOXES.put(byte.class, Byte.class);
        BOXES.put(char.class, Character.class);
        BOXES.put(short.class, Short.class);
        BOXES.put(int.class, Integer.class);
        BOXES.put(long.class, Long.class);
        BOXES.put(float.class, Float.class);
        BOXES.put(double.class, Double.class);
    }

    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) return;
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFramework(c.getName()); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isBridge() || m.isSynthetic() || m.getParameterTypes().length != 1 || !m.isAnnotationPresent(Subscriber.class)) continue;
                m.setAccessible(true);
                methods.add(m);
            }
        }
        synchronized (this) {
            subscribers.put(subscriber, methods);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Only the tagged form exists; the library also has post(event), which posts with the default
     * tag.
     */
    public void post(Object event, String tag) {
        if (event == null) return;
        List<Object> targets = new ArrayList<>();
        List<Method> matches = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    Class<?> type = m.getParameterTypes()[0];
                    if (BOXES.containsKey(type)) type = BOXES.get(type);
                    if (m.getAnnotation(Subscriber.class).tag().equals(tag) && type.isAssignableFrom(event.getClass())) {
                        targets.add(e.getKey());
                        matches.add(m);
                    }
                }
            }
        }
        for (int i = 0; i < matches.size(); i++) {
            Object target = targets.get(i);
            Method method = matches.get(i);
            // Every match is handed to the main looper; the library's @Subscriber also takes a
            // mode choosing the posting thread or a background one.
            main.post(() -> deliver(target, method, event));
        }
    }

    private void deliver(Object target, Method method, Object event) {
        synchronized (this) {
            if (!subscribers.containsKey(target)) return;
        }
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Subscriber " + method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isFramework(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.");
    }
}
