package core;

import android.telecom.Call;

import c6.c;
import filters.Filter;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the call that the in-call service was given last and publishes its state to subscribers. */
public final class CallHolder {

    /**
     * Null when no call is held. setCurrentCall(null) clears it.
     */
    public static Call call;
    /**
     * Subscribers are kept in subscribe order and receive states in that order. Subscribing again
     * replaces the filter without moving the entry.
     */
    private static final Map<c, Filter> subscribers = new LinkedHashMap<>();
    /**
     * One shared callback means only the held call's changes are published.
     */
    private static final Call.Callback callback = new Call.Callback() {
        @Override
        public void onStateChanged(Call changed, int state) {
            // This loop walks the live map, so calling unsubscribe from inside accept would throw
            // ConcurrentModificationException.
            for (Map.Entry<c, Filter> entry : subscribers.entrySet()) {
                publish(entry.getKey(), entry.getValue(), state);
            }
        }
    };

    private CallHolder() {
    }

    public static void setCurrentCall(Call current) {
        // Unregistering first stops the old call from publishing to the subscribers.
        if (call != null) {
            call.unregisterCallback(callback);
        }
        call = current;
        if (current != null) {
            current.registerCallback(callback);
        }
    }

    /** Hands the subscriber the current state, then each change; a null filter lets every state through. */
    public static void subscribe(c subscriber, Filter filter) {
        subscribers.put(subscriber, filter);
        if (call != null) {
            // A new subscriber gets the current state at once instead of waiting for the next
            // change.
            publish(subscriber, filter, call.getState());
        }
    }

    public static void unsubscribe(c subscriber) {
        subscribers.remove(subscriber);
    }

    private static void publish(c subscriber, Filter filter, int state) {
        if (filter == null || filter.test(state)) {
            subscriber.accept(state);
        }
    }
}
