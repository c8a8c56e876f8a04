package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

/** Stand-in for the ad SDK's subscriber to the video player's stop events. */
public abstract class j extends f<i> {

    @Override
    public Class<i> getEventType() {
        return i.class;
    }
}
