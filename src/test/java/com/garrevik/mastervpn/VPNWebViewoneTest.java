/*
 * Robolectric test of the site buttons. For each of two stored countries, every button must start
 * VPNWebViewone with that country's URL for the button, and the WebView must load that URL.
 */
package com.garrevik.mastervpn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VPNWebViewoneTest {
    /**
     * The button order matches the URL order in each country's array, so button i opens urls[i].
     */
    private static final int[] SITES = {R.id.google_layout, R.id.facebook_layout, R.id.youtube_layout,
            R.id.dailymotion_layout, R.id.twitter_layout, R.id.vimeo_layout};

    @Test
    public void siteButtonsOpenTheChosenCountrysSites() {
        // Each pair is a stored "pos" and the URL array for that country: 4 with france and 7 with
        // sudi.
        int[][] countries = {{4, R.array.france}, {7, R.array.sudi}};
        for (int[] country : countries) {
            MainActivityTest.storePos(country[0]);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            String[] urls = main.getResources().getStringArray(country[1]);
            for (int i = 0; i < SITES.length; i++) {
                main.findViewById(SITES[i]).performClick();
                // The next started activity's "website" extra must equal urls[i].
                Intent intent = shadowOf(main).getNextStartedActivity();
                assertEquals(VPNWebViewone.class.getName(), intent.getComponent().getClassName());
                assertEquals(urls[i], intent.getStringExtra("website"));

                VPNWebViewone page = Robolectric.buildActivity(VPNWebViewone.class, intent).setup().get();
                WebView webView = page.findViewById(R.id.webview);
                // Building the page from the same intent shows that the extra reaches loadUrl
                // unchanged.
                assertEquals(urls[i], shadowOf(webView).getLastLoadedUrl());
            }
        }
    }
}
