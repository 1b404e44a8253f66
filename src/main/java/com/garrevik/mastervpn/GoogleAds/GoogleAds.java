/*
 * Pairs an activity with an AdView in package-private fields that only the constructor sets;
 * nothing here loads or shows an ad.
 */
package com.garrevik.mastervpn.GoogleAds;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

/**
 * Holds the activity and the banner that the home screen shows.
 */
public class GoogleAds {
    Activity activity;
    AdView adView;

    public GoogleAds(Activity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }
}
