/*
 * Registration screen that collects an email and a password and checks both locally. It starts
 * EmailCheckTask only when both pass, and each failed check shows a toast. onCreate runs initView,
 * initData and initListeners in that order. submit copies the entered text into the package fields
 * email and password before starting the task with this activity.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;

import java.util.Date;
import java.util.Locale;

public class RegisterActivity extends BaseInputActivity {

    private Button backButton;
    private Button submitButton;
    private EditText passwordEdit;
    private EditText emailEdit;

    private String deviceId;
    private TextView agreementText;
    CheckBox agreeCheck;

    String password;
    String email;

    /**
     * Rejects null, all-blank and values shorter than 6 characters, with the same format message
     * in each case; for example "abc12" fails and "abc123" passes.
     */
    private boolean checkPassword(String value) {
        if (value == null || value.trim().equals("")) {
            AppState.INSTANCE.showToast(this
                    .getString(R.string.ErrorPasswordFormat));
        } else if (value.length() < 6) {
            AppState.INSTANCE.showToast(this.getString(R.string.ErrorPasswordFormat));
        } else {
            return true;
        }
        return false;
    }

    private boolean checkEmail(String value) {
        if (value == null || value.trim().equals("")) {
            AppState.INSTANCE.showToast(this.getString(R.string.ErrorEmailEmpty));
        } else if (!value
                .matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")) {
            AppState.INSTANCE.showToast(this.getString(R.string.ErrorEmailFormat));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void initView() {
        deviceId = DateUtils.toUnixTime(new Date());
    }

    /**
     * Compares only the language part of the default locale, so both zh-CN and zh-TW return true.
     */
    public boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    @Override
    public void initData() {
        this.setContentView(R.layout.register);

        backButton = (Button) this.findViewById(R.id.btnNavBack);
        submitButton = (Button) this.findViewById(R.id.btnNavFinish);
        passwordEdit = (EditText) this
                .findViewById(R.id.editPassword);

        emailEdit = (EditText) this.findViewById(R.id.editEmail);

        agreementText = (TextView) this.findViewById(R.id.tvPolicies);

        agreeCheck = (CheckBox) findViewById(R.id.checkAgreePolicy);
    }

    @Override
    public void initListeners() {
        emailEdit
                .setOnEditorActionListener(new RegisterEditorActionListener(this));
        backButton.setOnClickListener(new RegisterCloseClickListener(this));
        submitButton.setOnClickListener(new RegisterSubmitClickListener(this));
        agreementText.setOnClickListener(new RegisterAgreementClickListener(this));
    }

    public void submit() {
        // check the email and password
        password = passwordEdit.getText().toString();
        email = emailEdit.getText().toString();
        // The && short-circuits, so the password is only checked once the email passes and each
        // submit shows at most one error toast.
        if (checkEmail(email) && checkPassword(password)) {
            // The task is passed no arguments and is given this activity instead.
            new EmailCheckTask(this).execute(new String[0]);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data, then views, then listeners order is needed because listeners bind to views set
        // in initData.
        initView();
        initData();
        initListeners();
    }
}
