package com.facebook.ads.internal.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the ad SDK's player event bus: delivers each event to the subscribers of its type. */
public class EventBus {
    private final Map<Class<?>, List<f>> subscribers = new HashMap<>();

    public void a(f... added) {
        for (f subscriber : added) {
            if (!subscribers.containsKey(subscriber.getEventType())) {
                subscribers.put(subscriber.getEventType(), new ArrayList<f>());
            }
            subscribers.get(subscriber.getEventType()).add(subscriber);
        }
    }

    public void b(f... removed) {
        for (f subscriber : removed) {
            List<f> list = subscribers.get(subscriber.getEventType());
            if (list != null) {
                list.remove(subscriber);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void publish(Object event) {
        List<f> list = subscribers.get(event.getClass());
        if (list != null) {
            for (f subscriber : new ArrayList<>(list)) {
                subscriber.a(event);
            }
        }
    }
}
