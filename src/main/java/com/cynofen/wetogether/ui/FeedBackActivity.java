/*
 * Wires up the feedback screen. initView creates a ServerApi client and reads the current session
 * user, and initData binds the layout, the back and submit buttons and the multi-line edit.
 * initListeners hands this activity to the close and submit listeners, which can reach
 * feedbackEdit, apiClient, currentUser and content because those fields are package-visible.
 */
package com.cynofen.wetogether.ui;

import android.widget.Button;
import android.widget.EditText;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.data.model.SessionUser;

/**
 * Collects feedback text for the logged-in user.
 */
public class FeedBackActivity extends BaseInputActivity {
	private Button backButton;
	private Button submitButton;
	EditText feedbackEdit;
	ServerApi apiClient;
	SessionUser currentUser;
	String content;

	@Override
	public void initView() {
		this.apiClient = new ServerApi();
		this.currentUser = AppState.INSTANCE.querySession();
	}

	@Override
	public void initData() {
		 setContentView(R.layout.feedback);
		this.backButton = ((Button) findViewById(R.id.btnNavBack));
		this.submitButton = ((Button) findViewById(R.id.btnNavFinish));
		this.feedbackEdit = ((EditText) findViewById(R.id.etMultiLine3));
	}

	@Override
	public void initListeners() {
		 this.backButton.setOnClickListener(new FeedBackCloseListener(this));

		 this.submitButton.setOnClickListener(new FeedBackSubmitListener(this));
	}
}
