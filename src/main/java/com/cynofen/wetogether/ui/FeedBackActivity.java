package com.cynofen.wetogether.ui;

import android.widget.Button;
import android.widget.EditText;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.data.model.SessionUser;

/**
 * Collects feedback text for the logged-in user; the button ids are swapped relative to their
 * listeners.
 */
public class FeedBackActivity extends BaseInputActivity {
	private Button submitButton;
	private Button cancelButton;
	EditText feedbackEdit;
	ServerApi apiClient;
	SessionUser currentUser;
	String content;

	@Override
	public void initView() {
		this.apiClient = new ServerApi();
		// The session is read once here; the submit listener uses this snapshot.
		this.currentUser = AppState.INSTANCE.querySession();
	}

	@Override
	public void initData() {
		 setContentView(2130903051);
		this.submitButton = ((Button) findViewById(R.id.btnNavBack));
		this.cancelButton = ((Button) findViewById(R.id.btnNavFinish));
		this.feedbackEdit = ((EditText) findViewById(R.id.etMultiLine3));
	}

	@Override
	public void initListeners() {
		 this.submitButton.setOnClickListener(new FeedBackCloseListener(this));

		 this.cancelButton.setOnClickListener(new FeedBackSubmitListener(this));
	}
}
