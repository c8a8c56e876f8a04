package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob interstitial: this build has no ad service, so no ad ever loads. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false here; AdMob gives true once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
