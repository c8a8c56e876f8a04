package com.facebook.ads.internal.view.i.b;

/** Stand-in for the ad SDK's video player seek event. */
public class c {
}
