package com.facebook.ads.internal.view.i;

import com.facebook.ads.internal.o.EventBus;

/**
 * Stand-in for the ad SDK's video player (a device): it plays nothing, its duration and position
 * are the ones its user gives it, and its events go out on its bus.
 */
public class a_2 {
    private final EventBus eventBus = new EventBus();
    private final int duration;
    private int currentPosition;

    public a_2(int durationInMillis) {
        this.duration = durationInMillis;
    }

    public void setCurrentPositionInMillis(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getDuration() {
        return duration;
    }

    public int getCurrentPositionInMillis() {
        return currentPosition;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
