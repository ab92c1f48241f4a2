/*
 * Holds one activity's id, name, end time and a state code, filled by the setters or from a Status
 * through applyInfo. computeState compares the end time, read as seconds, with the current clock.
 * It returns 0 (not started), 1 (in progress) or 2 (ended). Only 1 and 2 are written back to the
 * field. Once the stored code is 2, computeState keeps returning 2.
 */
package com.cynofen.wetogether.model;

import com.cynofen.wetogether.data.model.Status;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 活动状态
 */

public class ActivityState implements Serializable {
    private int state = STATE_UNDEFINED;
    private String activityId = "";
    private String activityName = "";
    private long endTime = 0L;
    final static int STATE_UNDEFINED = -1;


    public ActivityState() {
        state = STATE_UNDEFINED;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void applyInfo(Status status) {
        activityName = status.getTitle();
        // The subtitle must hold a decimal number. Otherwise Long.valueOf throws
        // NumberFormatException after activityName has already been replaced but before state is.
        endTime = Long.valueOf(status.getSubtitle());
        state = status.getIndex();
    }


    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Works in seconds: hours is the number of seconds until endTime, and completed marks twelve
     * hours past it. With endTime 3600 s ahead, the result is 0 unless the stored code is already
     * 1. With endTime 3600 s past it is 1, and with 50000 s past it is 2. A result of 0 leaves the
     * stored code as it was, and a stored 1 stays 1 until the twelve hours run out.
     */
    public int computeState() {
        int state = 0;
        // Calendar time in milliseconds divided by 1000 gives whole seconds, the unit endTime is
        // compared in.
        long currDate = Calendar.getInstance().getTimeInMillis() / 1000;
        long endTime = getEndTime();
        Logger.log("CYMineActivity", "当前日期:" + DateUtils.formatTimestamp(String.valueOf(currDate)) + " 时间戳:" + String.valueOf(currDate) + " 活动日期:" + DateUtils.formatTimestamp(String.valueOf(endTime)) + " 时间戳:" + String.valueOf(endTime));
        long hours = endTime - currDate;
        Logger.log("CYMineActivity", "时间差值:" + hours + " 12小时:" + -43200);
        int completed = -12 * 60 * 60;
        int oState = this.state;
        if (hours > completed && oState != 2) {
            if ((hours < 0 && hours > completed) || oState == 1) {
                Logger.log("CYMineActivity", "活动状态 => 进行中");
                this.state = 1; // 活动进行中
                state = 1;
            } else {
                Logger.log("CYMineActivity", "活动没开始:" + oState);
                state = 0;
            }
        } else {
            Logger.log("CYMineActivity", "活动状态 => 结束");
            this.state = 2; // 活动已经结束
            state = 2;
        }
        return state;
    }

}
