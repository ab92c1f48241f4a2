/*
 * Shows the About screen: initView sets the language flag and builds the version label from the
 * string resource plus the installed package's versionName, initData inflates the layout and binds
 * views, and initListeners wires the back, agreement, website and version clicks to listener
 * objects that are given this activity. The web view routes its page loads through an
 * AboutWebViewClient.
 */
package com.cynofen.wetogether.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.LoadingDialog;

import java.util.Locale;

public class AboutActivity extends BaseInputActivity {
	boolean isChinese = true;
	private TextView firstTextView;
	private TextView secondTextView;
	WebView webView;
	private Button primaryButton, secondaryButton, tertiaryButton;
	private String versionText;

	@Override
	public void initView() {
		// isChinese is recomputed from the current default locale on every initView call, so its
		// initial value never lasts past that call.
		if (isChineseLocale()) {
			isChinese = true;
		} else {
			isChinese = false;
		}

		versionText = getString(R.string.VersionInfo);
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), 1);
			versionText += " " + info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断是否为中文环境
	 */
	public boolean isChineseLocale() {
		// Only the language code is compared, so zh_CN and zh_TW both count as Chinese.
		String language = Locale.getDefault().getLanguage();
		return "zh".equals(language);
	}

	@Override
	public void initData() {
		setContentView(R.layout.about);
		primaryButton = (Button) findViewById(R.id.btnNavBack);
		firstTextView = (TextView) findViewById(R.id.tvPolicy);
		webView = (WebView) findViewById(R.id.web);
		webView.setWebViewClient(new AboutWebViewClient(this));
		secondaryButton = (Button) findViewById(R.id.btnOfficalWeb);
		tertiaryButton = (Button) findViewById(R.id.btnVersionInfo);
		secondTextView = (TextView) findViewById(R.id.tvVersion);
		// Shows the versionText built in initView.
		secondTextView.setText(versionText);
	}

	@Override
	public void initListeners() {
		primaryButton.setOnClickListener(new AboutBackListener(this));
		firstTextView.setOnClickListener(new AgreementClickListener(this));
		secondaryButton
				.setOnClickListener(new OpenWebsiteClickListener(this));
		tertiaryButton.setOnClickListener(new AboutVersionClickListener(this));
	}

	@Override
	protected void onPause() {
		// Closes any loading dialog still shown once this screen leaves the foreground.
		LoadingDialog.dismissLoading();
		super.onPause();
	}
}
