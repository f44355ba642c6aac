// Stand-in for the event bus: delivers posted events to the @m_2 methods of registered objects.
package m.a.a;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c_2 {
    private static final c_2 DEFAULT = new c_2();

    private final List<Object> subscribers = new ArrayList<>();
    private final ExecutorService background = Executors.newCachedThreadPool();

    public static c_2 c() {
        return DEFAULT;
    }

    /** Registers a subscriber; registering it again changes nothing. */
    public synchronized void p(Object subscriber) {
        if (!j(subscriber)) subscribers.add(subscriber);
    }

    public synchronized void r(Object subscriber) {
        for (int i = 0; i < subscribers.size(); i++) {
            if (subscribers.get(i) == subscriber) {
                subscribers.remove(i);
                return;
            }
        }
    }

    public synchronized boolean j(Object subscriber) {
        for (Object registered : subscribers) {
            if (registered == subscriber) return true;
        }
        return false;
    }

    /** Posts an event to each subscriber method whose single parameter accepts it. */
    public void l(Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object subscriber : targets) {
            for (Method method : subscriberMethods(subscriber.getClass())) {
                if (method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                    deliver(subscriber, method, event);
                }
            }
        }
    }

    private void deliver(Object subscriber, Method method, Object event) {
        ThreadMode mode = method.getAnnotation(m_2.class).threadMode();
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        Runnable call = () -> invoke(subscriber, method, event);
        switch (mode) {
            case MAIN:
                if (onMain) call.run();
                else new Handler(Looper.getMainLooper()).post(call);
                break;
            case MAIN_ORDERED:
                new Handler(Looper.getMainLooper()).post(call);
                break;
            case BACKGROUND:
                if (onMain) background.execute(call);
                else call.run();
                break;
            case ASYNC:
                background.execute(call);
                break;
            default:
                call.run();
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        if (!j(subscriber)) return; // unregistered before a queued delivery ran
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Annotated one-parameter methods of the class and its superclasses; an override counts once. */
    private static List<Method> subscriberMethods(Class<?> type) {
        Map<String, Method> found = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) break;
            for (Method method : c.getDeclaredMethods()) {
                if (method.getParameterTypes().length != 1 || !method.isAnnotationPresent(m_2.class)) continue;
                String key = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                if (found.containsKey(key)) continue;
                method.setAccessible(true);
                found.put(key, method);
            }
        }
        return new ArrayList<>(found.values());
    }
}
