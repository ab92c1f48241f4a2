/*
 * Opens the agreement page in the About screen's web view, choosing the Chinese or English page
 * from isChinese, and then makes the web view visible.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class AgreementClickListener
	implements View.OnClickListener
{
	final AboutActivity activity;
	
	AgreementClickListener(AboutActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (this.activity.isChinese) {
			this.activity.webView.loadUrl("http://www.app.example/agreement.html");
		} else {
			this.activity.webView.loadUrl("http://www.app.example/agreement_en.html");
		}
		this.activity.webView.setVisibility(View.VISIBLE);
	}
}
