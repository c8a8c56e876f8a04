package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

/** Stand-in for the ad SDK's subscriber to the video player's progress events. */
public abstract class l extends f<k> {

    @Override
    public Class<k> getEventType() {
        return k.class;
    }
}
