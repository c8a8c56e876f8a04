package com.facebook.ads.internal.view.i.a;

import com.facebook.ads.internal.view.i.a_2;

/** Stand-in for the ad SDK's video player plug-in: attached with a(player), detached with b(player). */
public interface b {

    void a(a_2 player);

    void b(a_2 player);
}
