/*
 * Opens the user agreement in a viewer app through an ACTION_VIEW intent, picking the Chinese or
 * English page by host.isChinese().
 */
package com.cynofen.wetogether.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RegisterAgreementClickListener implements View.OnClickListener {

    final RegisterActivity host;

    RegisterAgreementClickListener(RegisterActivity registerActivity) {
        host = registerActivity;
    }

    public void onClick(View view) {
        String url = host.isChinese() ? "http://app.example/agreement.html" : "http://app.example/agreement_en.html";
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        host.startActivity(intent);
    }
}
