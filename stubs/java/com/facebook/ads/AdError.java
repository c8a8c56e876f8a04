package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad error: this build has no ad service. */
public class AdError {
}
