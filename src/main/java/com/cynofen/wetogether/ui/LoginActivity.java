/*
 * Login screen that checks the typed account and password locally before it starts LoginTask. An
 * account is accepted either as an email address (type 1) or as a number of at least 10000 (type
 * 2), and that type is passed to the task. onCreate wires the screen in a fixed order: initView,
 * then initData to bind the views, then initListeners, which needs those views.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;

//登录界面
public class LoginActivity extends BaseInputActivity {
	private EditText emailEdit, passwordEdit;
	private Button loginButton, registerButton;
	private TextView forgotPasswordView;
	String account;
	String password;
	private String deviceId;

	private boolean isEmail(String strEmail) {
		if (strEmail != null && !strEmail.trim().equals("")) {
			String strPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
			return strEmail.matches(strPattern);
		}
		return false;
	}
    //0:未知，1邮箱，2靓号
	public int accountType(String uidValue) {
		if (isEmail(uidValue))
			return 1;
		if (uidValue != null && uidValue.length() >= 4) {
			String liang = "[1-9]\\d{4,}"; // 从10000起算
			if (uidValue.matches(liang))
				return 2;
		}
		return 0;
	}

	@Override
	public void initView() {
		deviceId = DateUtils.getUdid();
	}
	public void attemptLogin() {
		    	account = emailEdit.getText().toString();
		    	password = passwordEdit.getText().toString();
		    	int accountType = accountType(account);
		    	Logger.log("LoginActivity",((accountType== 0)? "账号有误":"")+(accountType== 1?"邮箱登陆":"")+(accountType== 2?"酷号登陆":""));
		    	if (accountType== 0) {
		    		AppState.INSTANCE.showToast(getString(R.string.IncorrectAccount));		    
		    	}
		    	else if ( password == null || password.trim().equals("") || password.length()<6) {
		    		AppState.INSTANCE.showToast(getString(R.string.IncorrectPassword));		     
		    	}	
		    	else{
		    		//可以取到登录信息，就登录
		    		new LoginTask(this).execute(""+accountType);
		    	}	
	}
	@Override
	public void initData() {
		setContentView(R.layout.login);
		emailEdit =(EditText) findViewById(R.id.editUsername);
		passwordEdit=(EditText) findViewById(R.id.editPassword);
		loginButton = (Button) findViewById(R.id.btnLogin);
		registerButton = (Button) findViewById(R.id.btnRegister);
		forgotPasswordView = (TextView) findViewById(R.id.tvForgetPsw);
	}

	@Override
	public void initListeners() {
		passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		registerButton.setOnClickListener(new LoginRegisterClickListener(this));
		forgotPasswordView.setOnClickListener(new LoginForgetPasswordClickListener(this));
	}

	//加载界面 登录界面
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
		initListeners();
	}
}
