// Stand-in for the event bus: delivers posted events to the @m_2 methods of registered objects.
package m.a.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c_2 {
    private static final c_2 DEFAULT = new c_2();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static c_2 c() { return DEFAULT; }

    public void p(Object subscriber) {
        if (!j(subscriber)) subscribers.add(subscriber);
    }

    public void r(Object subscriber) { subscribers.removeIf(s -> s == subscriber); }

    public boolean j(Object subscriber) { return subscribers.stream().anyMatch(s -> s == subscriber); }

    /** MAIN methods run on the main looper, all others at once. */
    public void l(Object event) {
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                m_2 subscribe = method.getAnnotation(m_2.class);
                if (subscribe == null || !method.getParameterTypes()[0].isInstance(event)) continue;
                Runnable call = () -> invoke(subscriber, method, event);
                if (subscribe.threadMode() != ThreadMode.MAIN || Looper.myLooper() == Looper.getMainLooper()) call.run();
                else new Handler(Looper.getMainLooper()).post(call);
            }
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        if (!j(subscriber)) return;
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (ReflectiveOperationException e) {
            Log.e("c_2", "subscriber failed: " + method, e);
        }
    }
}
