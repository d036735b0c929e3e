/*
 * Generic web page screen: the launching intent supplies both the title and the address, so one
 * activity serves every document link.
 */
package com.welbero.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the "title" extra as its title and loads the "url" extra in a WebView.
 */
public class CommonWebTitleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        // Links and redirects stay in this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        // The WebView is the whole content view, so it is the only child of android.R.id.content.
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
