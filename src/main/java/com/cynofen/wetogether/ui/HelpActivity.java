/*
 * Shows a help page in a WebView and picks the Chinese or English page from the device's default
 * language. initView decides the language, initData loads the matching page and initListeners
 * wires the back button to HelpCloseListener.
 */
package com.cynofen.wetogether.ui;

import android.webkit.WebView;
import android.widget.Button;

import com.cynofen.wetogether.R;

import java.util.Locale;

public class HelpActivity extends BaseInputActivity {

    private boolean chinese = true;
    private Button backButton, closeButton;

    private WebView webView;

    @Override
    public void initView() {
        //根据系统语言选择帮助页面
        chinese = isChineseLocale();
    }

    /**
     * Only the language code decides the result. For example zh_CN and zh_TW both return true, and
     * en_US returns false.
     */
    public boolean isChineseLocale() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry().toLowerCase();
        return "zh".equals(language);
    }

    @Override
    public void initData() {
        setContentView(R.layout.help);
        backButton = (Button) findViewById(R.id.btnNavBack);
        closeButton = (Button) findViewById(R.id.btnNavFinish);

        webView = (WebView) findViewById(R.id.webView);
        // The chinese flag is set in initView, so initView must run before this.
        if (chinese) {
            webView.loadUrl("http://app.example/help.html");
        } else {
            webView.loadUrl("http://app.example/help_en.html");
        }
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new HelpCloseListener(this));
    }
}
