/*
 * Opens the URL from the launching intent's "url" extra in a WebView with JavaScript, database and
 * DOM storage turned on. A loading bar is shown while pages load.
 */
package seltanex.gbversion.gbtool.ads;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import seltanex.gbversion.gbtool.R;

public class GameActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar loadingBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // The intent has to carry extras with a "url" string. The same value is logged here and
        // loaded at the end of onCreate.
        String url = getIntent().getExtras().getString("url");
        Log.e("GameActivity", "onCreate: "+url);
        webView = findViewById(R.id.privacyPolicyWebview);
        loadingBar = findViewById(R.id.loader);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // This client keeps every link inside this WebView. Each navigation shows the bar again,
        // loads through view.loadUrl and returns true so nothing else handles it. onPageFinished
        // hides the bar.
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
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first. Only when there is none does it fall through
        // to super.onBackPressed().
        if(webView.canGoBack()) {
            webView.goBack();
        }
        else {
            super.onBackPressed();
        }
    }
}
