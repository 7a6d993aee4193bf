/* Stand-in for the RongCloud IM SDK's bundled event bus (io.rong.eventbus): post(event) calls every registered
 * subscriber's public onEvent(X) on the posting thread and onEventMainThread(X) on the main thread, for each X the
 * event is an instance of. */
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * A second registration of the same subscriber is ignored in this stub, and a subscriber with
     * no onEvent methods is accepted, where greenrobot's EventBus throws EventBusException in both
     * cases.
     */
    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Object subscriber : subscribers) {
            for (Method method : subscriber.getClass().getMethods()) {
                // onEventBackgroundThread and onEventAsync methods are never called in this stub,
                // unlike greenrobot's EventBus.
                boolean main = "onEventMainThread".equals(method.getName());
                if (!main && !"onEvent".equals(method.getName())) continue;
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !params[0].isInstance(event)) continue;
                if (!main || onMain) {
                    invoke(subscriber, method, event);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (subscribers.contains(subscriber)) invoke(subscriber, method, event);
                    });
                }
            }
        }
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Log.e("EventBus", "Could not dispatch " + event.getClass().getName() + " to " + subscriber.getClass().getName(), e.getCause());
        }
    }
}
