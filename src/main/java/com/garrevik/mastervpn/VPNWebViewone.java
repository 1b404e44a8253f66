/*
 * A single-screen browser: the activity that starts it puts a URL in the intent, and onCreate
 * loads that URL into the layout's WebView without further checks.
 */
package com.garrevik.mastervpn;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Loads the site URL passed in the "website" extra.
 */
public class VPNWebViewone extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);

        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(getIntent().getStringExtra("website"));
    }
}
