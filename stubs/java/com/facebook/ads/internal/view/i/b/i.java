package com.facebook.ads.internal.view.i.b;

/** Stand-in for the ad SDK's video player stop event. */
public class i {
}
