/*
 * Submit button handler: stores the typed feedback in the activity's content field, where the
 * submit task later reads it. It starts the task only when StringUtil says the text is not empty.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.StringUtil;

class FeedBackSubmitListener implements View.OnClickListener {

    final FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.content = this.activity.feedbackEdit.getText().toString();
        // Empty text is silently ignored; no toast is shown.
        if (!StringUtil.isEmpty(this.activity.content))
        {
            new FeedBackSubmitTask(this.activity).execute(new Void[0]);
        }
    }
}
