/*
 * Loads the page stored under the "privacy" key of the "ads_shared_preferences" store into a
 * WebView with JavaScript on. A loading bar is shown until each page finishes.
 */
package seltanex.gbversion.gbtool.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.ads.AdsConfig;

import seltanex.gbversion.gbtool.R;

public class WebViewActivity extends AdsConfig {
    public ProgressBar loadingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        SharedPreferences sharedPreferences = getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE);
        WebView webView = findViewById(R.id.privacyPolicyWebview);
        loadingBar = findViewById(R.id.loader);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Every link stays inside this WebView: the bar is shown, the URL is loaded here and true
        // is returned. onPageFinished hides the bar again.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingBar.setVisibility(View.GONE);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadingBar.setVisibility(View.VISIBLE);
                view.loadUrl(url);
                return true;
            }
        });
        // If no "privacy" value was saved, the literal default "url" is passed to loadUrl instead.
        webView.loadUrl(sharedPreferences.getString("privacy", "url"));
    }
}
