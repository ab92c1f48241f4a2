/*
 * Takes an email address for password recovery. initData binds the email edit and the buttons,
 * initView creates the ServerApi client, and the submit listener, given this activity, can check
 * input with isValidEmail, which shows a toast for each kind of failure.
 */
package com.cynofen.wetogether.ui;

import android.widget.Button;
import android.widget.EditText;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.api.ServerApi;

public class ForgetPasswordActivity extends BaseInputActivity {
	EditText emailEdit;
	Button submitButton;
	ServerApi apiClient;
	private Button backButton;

	final boolean isValidEmail(String email) {
		boolean status = false;
		// Null is checked first so trim cannot throw; text of only spaces counts as empty.
		if ((email == null) || (email.trim().equals(""))) {
			AppState.INSTANCE.showToast(getString(R.string.ErrorEmailEmpty));
		} else if (!email
				.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")) {
			AppState.INSTANCE.showToast(getString(R.string.ErrorEmailFormat));
		} else {
			status = true;
		}
		// true only when neither check failed; each failure has already shown its toast.
		return status;
	}

	@Override
	public void initView() {
		this.apiClient = new ServerApi();
	}

	@Override
	public void initData() {
		 setContentView(R.layout.forgetpassword);
		this.backButton = ((Button) findViewById(R.id.btnNavBack));
		this.submitButton = ((Button) findViewById(R.id.btnNavFinish));
		this.emailEdit = ((EditText) findViewById(R.id.editRegisterEmail));
	}

	@Override
	public void initListeners() {
		 this.backButton.setOnClickListener(new ForgetPasswordCloseListener(
		 this));
		
		 this.submitButton
		 .setOnClickListener(new ForgetPasswordSubmitListener(this));
	}
}
