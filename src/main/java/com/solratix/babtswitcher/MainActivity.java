/*
 * Shows the home page in a JavaScript-enabled WebView and exposes a BabtJsInterface to its scripts
 * under the name android.
 */
package com.solratix.babtswitcher;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised with the application context before the page loads, ahead of any
        // CacheManager.getInstance call.
        CacheManager.init(getApplicationContext());
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new BabtJsInterface(this, webView), "android");
        setContentView(webView);
        webView.loadUrl(getString(R.string.home_url));
    }
}
