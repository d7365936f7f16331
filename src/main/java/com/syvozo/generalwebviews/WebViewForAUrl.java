/*
 * Loads the page given in the Utils.WEBVIEW_URL extra into a WebView, under the header text given
 * in Utils.WEBVIEW_TITLE.
 */
package com.syvozo.generalwebviews;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.syvozo.R;
import com.syvozo.Utils;

/**
 * Shows the page at the "url" extra under the "heading" extra.
 */
public class WebViewForAUrl extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        ((TextView) findViewById(R.id.listheader)).setText(getIntent().getStringExtra(Utils.WEBVIEW_TITLE));
        WebView web = (WebView) findViewById(R.id.webview);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra(Utils.WEBVIEW_URL));
    }
}
