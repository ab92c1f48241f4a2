/*
 * Checks the nickname, copies birthday, nickname and sex from the form into the activity's
 * userInfo, and starts ImproveProfileTask with it. A blank nickname shows an error toast instead.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;

class ProfileSaveClickListener implements View.OnClickListener
{
    final ImproveProfileActivity activity;
    ProfileSaveClickListener(ImproveProfileActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        String nickname = activity.nicknameEdit.getText().toString();
        // trim makes a nickname of only spaces, such as "   ", count as blank.
        if (nickname != null && !nickname.trim().equals(""))
        {
            activity.userInfo.setBirthday(DateUtils.formatDate(activity.calendar));
            activity.userInfo.setNickname(nickname);
            // Sex comes from the radio button: 1 when male is checked, 2 otherwise. This replaces
            // any value the toggle listeners set earlier.
            if (activity.maleRadio.isChecked())
            {
                activity.userInfo.setSex(1);
            }
            else
            {
                activity.userInfo.setSex(2);
            }
            Logger.info("ImproveProfileActivity","nickname:" +  activity.userInfo.getDisplayName() + " birthday:" +  activity.userInfo.getBirthday() +
                    " sex:" + activity.userInfo.getSex());
            new ImproveProfileTask(activity).execute(activity.userInfo);
            return;
        }
        else
        {
            AppState.INSTANCE.showToast(activity.getString(R.string.ErrorNicknameFormat));
            return;
        }
    }
}
