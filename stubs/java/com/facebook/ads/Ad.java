package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad type: this build has no ad service. */
public interface Ad {
}
