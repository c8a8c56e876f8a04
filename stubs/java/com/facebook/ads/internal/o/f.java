package com.facebook.ads.internal.o;

/** Stand-in for the ad SDK's event subscriber: receives the events of one type from an EventBus. */
public abstract class f<T> {

    public abstract Class<T> getEventType();

    public abstract void a(T event);
}
