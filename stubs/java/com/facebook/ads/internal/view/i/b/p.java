package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

/** Stand-in for the ad SDK's subscriber to the video player's playback events. */
public abstract class p extends f<o> {

    @Override
    public Class<o> getEventType() {
        return o.class;
    }
}
