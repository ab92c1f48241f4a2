/*
 * Validates the post form in a fixed order and starts PostActivityTask only when every check
 * passes. Each failed check shows its own toast and stops, so the user sees one error at a time.
 * The checks are, in order: the count of unfinished activities, an empty subject, empty content, a
 * member limit outside 2 to 999, and a missing location address. An invalid phone number does not
 * block the post; it is sent as an empty string.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.data.model.SessionUser;

import java.util.Date;

class PostSubmitClickListener implements View.OnClickListener {
    final PostActivity host;

    PostSubmitClickListener(PostActivity postActivity) {
        super();
        host = postActivity;
    }

    public void onClick(View view) {
        int unfinishedActivities = AppDatabase.getInstance().countUnfinishedActivities(host.currentUser.getUid());
        // A count of 3 still passes; 4 or more blocks posting.
        if (unfinishedActivities > 3) {
            Logger.log("PostActivity", "发布活动超出上限");
            AppState.INSTANCE.showToast(host.getString(R.string.ErrorPostActivityLimit));
        } else {
            String subject = host.titleEdit.getText().toString();
            if (DateUtils.isEmpty(subject)) {
                AppState.INSTANCE.showToast(host.getString(R.string.ErrorActivitySubjectEmpty));
            } else {
                String content = host.contentEdit.getText().toString();
                if (DateUtils.isEmpty(content)) {
                    AppState.INSTANCE.showToast(host.getString(R.string.ErrorActivityContentEmpty));
                } else {
                    int limitCount;
                    try {
                        limitCount = Integer.valueOf(host.limitCountEdit.getText().toString()).intValue();
                    } catch (NumberFormatException e) {
                        // an empty or non-numeric entry is treated as out of range
                        limitCount = 0;
                    }
                    // For example, "1" and "1000" are rejected while "2" and "999" pass.
                    if (limitCount < 2 || limitCount > 999) {
                        AppState.INSTANCE.showToast(host.getString(R.string.HintActivityMemberLimit));
                    } else {
                        String phone;
                        if (host.location == null || DateUtils.isEmpty(host.location.address)) {
                            AppState.INSTANCE.showToast(host.getString(R.string.ErrorActivityPlayceEmpty));
                        } else {
                            phone = host.phoneEdit.getText().toString().trim();
                            if (!DateUtils.isValidPhone(phone)) {
                                phone = "";
                            }

                            SessionUser user = AppState.INSTANCE.querySession();
                            // The array order must match the indexes PostActivityTask reads. The
                            // type and subtype indexes are sent one-based, and the activity time
                            // at index 9 is parsed there with Long.valueOf.
                            String activityDate = DateUtils.toUnixTimestamp(host.selectedDate);
                            (new PostActivityTask(host)).execute(new String[]{
                                    user.getUid(), String.valueOf(host.selectedTypeIndex + 1),
                                    String.valueOf(host.selectedSubTypeIndex + 1),
                                    String.valueOf(limitCount), subject, content,
                                    host.location.address, String.valueOf(host.location.getLongitude()),
                                    String.valueOf(host.location.getLatitude()),
                                    activityDate,
                                    String.valueOf(DateUtils.toUnixTime(new Date())), phone});
                            // Runs right after execute, while the task is still in the background,
                            // so it logs the chosen time and not the server outcome.
                            Logger.log("PostActivity", "活动时间:" + DateUtils.formatDateTime(host.selectedDate) + " 活动时间戳时间:" + DateUtils.formatTimestamp(activityDate) + " =>" + activityDate);
                        }
                    }
                }
            }
        }
    }
}
