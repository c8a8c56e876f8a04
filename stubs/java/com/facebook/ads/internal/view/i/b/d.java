package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

/** Stand-in for the ad SDK's subscriber to the video player's seek events. */
public abstract class d extends f<c> {

    @Override
    public Class<c> getEventType() {
        return c.class;
    }
}
