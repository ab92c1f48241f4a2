/*
 * Edits one profile text value. The integer "request" extra chooses which value, and the "data"
 * extra pre-fills it. initView keeps the extras bundle and reads the request code. initData, which
 * must run after it, shows the single-line edit for codes 10 and 15 or the multi-line edit for
 * codes 11 and 16, and sets a matching title. Save and cancel are handled by listeners that are
 * given this activity.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.StringUtil;

public class EditProfileActivity extends BaseInputActivity {
	private TextView titleView;
	EditText primaryEdit;
	EditText secondaryEdit;
	private Button saveButton;
	private Button cancelButton;
	private Bundle extras;
	/**
	 * Stays -1 until initView reads the extra; Bundle.getInt returns 0 when "request" is absent,
	 * and 0 matches no case.
	 */
	int requestType = -1;

	@Override
	public void initView() {
		this.extras = getIntent().getExtras();
		this.requestType = this.extras.getInt("request");
	}

	@Override
	public void initData() {
		 setContentView(R.layout.editprofile);
		this.saveButton = ((Button) findViewById(R.id.btnNavFinish));
		this.cancelButton = ((Button) findViewById(R.id.btnNavBack));
		 this.titleView = ((TextView) findViewById(R.id.tvNavTitle));
		this.primaryEdit = ((EditText) findViewById(R.id.etSingleLine));
		this.secondaryEdit = ((EditText) findViewById(R.id.etMultiLine3));
		// Any other code makes neither edit visible and leaves the title as the layout defines it.
		switch (this.requestType) {
		case 10:
			this.primaryEdit.setVisibility(View.VISIBLE);
			this.titleView.setText("昵称");
			String nickname = this.extras.getString("data");
			// Empty or null data leaves the field as the layout has it.
			if (!StringUtil.isEmpty(nickname)) {
				this.primaryEdit.setText(nickname);
			}
			break;
		
		case 11:
			this.secondaryEdit.setVisibility(View.VISIBLE);
			this.titleView.setText("签名");
			String signature = this.extras.getString("data");
			if (!StringUtil.isEmpty(signature)) {
				this.secondaryEdit.setText(signature);
			}
			break;
		case 15:
			this.primaryEdit.setVisibility(View.VISIBLE);
			this.titleView.setText("工作");
			String job = this.extras.getString("data");
			if (!StringUtil.isEmpty(job)) {
				this.primaryEdit.setText(job);
			}
			break;
		case 16:
			this.secondaryEdit.setVisibility(View.VISIBLE);
			this.titleView.setText("兴趣");
			String hobby = this.extras.getString("data");
			if (!StringUtil.isEmpty(hobby))
				this.secondaryEdit.setText(hobby);
			break;
		}
	}

	@Override
	public void initListeners() {
		this.saveButton.setOnClickListener(new EditProfileSaveListener(this));

		this.cancelButton.setOnClickListener(new EditProfileCloseListener(this));
	}
}
