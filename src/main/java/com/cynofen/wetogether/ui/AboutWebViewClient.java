/*
 * Shows a loading dialog while the about screen's WebView loads a page and closes it when the page
 * finishes; clicked links load inside the same WebView.
 */
package com.cynofen.wetogether.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynofen.wetogether.common.LoadingDialog;

class AboutWebViewClient extends WebViewClient {

	final AboutActivity activity;

	AboutWebViewClient(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		LoadingDialog.dismissLoading();
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		LoadingDialog.showLoading(activity, "");
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.clearView();
		view.loadUrl(url);
		// Returning true tells the WebView the URL was handled here, so links never open in
		// another app.
		return true;
	}

}
