/*
 * Holds one activity as mostly string fields that start empty, with getters that parse counts,
 * fees and timestamps and fall back to defaults on bad input. refreshStatus compares the end
 * timestamp with the current time and the stored status code to decide whether the activity has
 * not started, is in progress or has ended, and writes the result back into status.
 * getRemainingCount and getDayIndex also store what they compute, so reading them changes the
 * object.
 */
package com.cynofen.wetogether.data.model;

import java.util.Calendar;

import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.StringUtil;

public class HuoDong extends DataRecord implements Cloneable {

	/**
	 * String fields start as empty strings rather than null, so getters return "" until a setter
	 * runs.
	 */
	public String activityTitle = "";
	public String address = "";
	public String startTime = "";
	public String endTime = "";
	public String place = "";
	public String capacity = "";
	public String dayCode = "";
	public int dayIndex = -1;
	public String joinedCount = "";
	public String maxCount = "";
	public String note = "";
	public String coverUrl = "";
	public String tag = "";
	public String extraInfo = "";
	public String detail = "";
	public String publishDate = "";
	public String creator = "";
	public String remainingCount = "";
	public String fee = "";
	public String startTimestamp = "";
	public String likeCount = "";
	public String endStamp = "";
	public String imageUrl = "";
	public int activityType;
	public String creatorName = "";
	public String creatorAvatar = "";
	public String creatorId = "";
	public String creatorNick = "";
	public String creatorRole = "";
	public String status = "";
	private double distance = -1;
	/**
	 * The only string field without an empty default, so it stays null until setShareUrl is
	 * called.
	 */
	public String shareUrl;

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}
	
	// returns 0 when not started, 1 when in progress, 2 when ended
	public int refreshStatus(){
		
		// Starts at 1 so the in-progress branch, which only rewrites status, returns 1 without
		// setting it again.
		int statusCode = 1;
		Calendar current = Calendar.getInstance();
		long diff = 0;
		// Current time in seconds, compared with the endStamp value taken as the same unit; an
		// empty endStamp gives 0, which makes diff hugely negative, so the activity counts as
		// ended.
		long currentDateStamp = current.getTimeInMillis() / 1000;
		long endStampValue = getEndStampMillis();
		String currentDate = DateUtils.formatTimestamp(String.valueOf(currentDateStamp));
		Logger.debug("HuoDong", "当前日期:" + currentDate +
				" 时间戳:" + String.valueOf(currentDateStamp) + 
				" 活动日期:" + DateUtils.formatTimestamp(String.valueOf(endStampValue)) +
				" 时间戳:" + String.valueOf(endStampValue));
		// A positive diff means the end still lies ahead; a negative one means it has passed, and
		// -43200 is twelve hours in seconds.
		diff = endStampValue - currentDateStamp;
		Logger.debug("HuoDong", "时间差值:" + diff + " 12小时:-43200");
		
		int code2 = -1;
		try {
			// A status that does not parse as an integer becomes -1, so only the time difference
			// decides.
			code2 = Integer.valueOf(status);
		} catch (NumberFormatException e) {
			code2 = -1;
		}
		
		// Example: end 1000 and now 50000 give diff -49000, past the twelve-hour window, so the
		// activity is ended; a stored status of 2 forces this branch whatever the times.
		if (diff <= -43200L || code2 == 2) {
			Logger.debug("HuoDong", "活动状态 => 结束");
			this.status = String.valueOf(2);
			statusCode = 2;
		} else {
			
			// Example: end 1000 and now 10000 give diff -9000, inside the window, so the activity
			// is in progress; a stored status of 1 also lands here.
			if ((diff < 0 && diff > -43200L) ||
					code2 == 1) {
				Logger.debug("HuoDong", "活动状态 => 进行中");
				this.status = String.valueOf(1);
			} else {
				// Reached when the end is now or ahead and status is neither 1 nor 2; status
				// itself is left unchanged.
				Logger.debug("HuoDong", "活动没开始:" + code2);
				statusCode = 0;
			}
		}
		
		return statusCode;
	}
	
	public void setStatus(String status){
		this.status = status;
	}

	public void setActivityTitle(String title) {
		this.activityTitle = title;
	}

	public void setAddress(String addr) {
		address = addr;
	}

	public String getRemainingCount() {

		// Returns "" when either count is empty or not numeric and leaves remainingCount as it
		// was; for example, joinedCount "3" and maxCount "10" store and return "7".
		String value = "";

		try {
			int current = Integer.valueOf(joinedCount).intValue();
			int max = Integer.valueOf(maxCount).intValue();

			remainingCount = String.valueOf(max - current);
		} catch (Exception e) {
			return value;
		}

		return remainingCount;
	}

	public void setRemainingCount(String remainingCount) {
		this.remainingCount = remainingCount;
	}

	public void setActivityType(int type) {
		activityType = type;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		// A shallow copy; every field is a string or a primitive, so the copy shares only
		// immutable values.
		return super.clone();
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public Integer getCapacity() {

		// An empty or null capacity reads as 2; any other non-numeric text throws
		// NumberFormatException.
		return capacity != null && !capacity.equals("") ? Integer
				.valueOf(capacity) : Integer.valueOf(2);
	}

	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}

	public int getDayIndex() {

		// dayIndex starts at -1 and is computed from dayCode through DateUtils.getAge; a negative
		// result is not kept, so it is recomputed next time, while a stored non-negative value
		// ignores later dayCode changes.
		if (dayIndex < 0) {
			dayIndex = DateUtils.getAge(dayCode);
		}

		return dayIndex;
	}

	public void setDayCode(String dayCode) {
		this.dayCode = dayCode;
	}

	public String getJoinedCount() {
		return joinedCount;
	}

	public void setJoinedCount(String joinedCount) {
		this.joinedCount = joinedCount;
	}

	public String getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(String maxCount) {
		this.maxCount = maxCount;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public int getFee() {

		// An empty or non-numeric fee reads as 0.
		if (StringUtil.isEmpty(fee)) {
			return 0;
		}

		try {
			return Integer.valueOf(fee);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getStartTimeText() {
		// Formats startTimestamp, which is separate from the startTime string that getStartTime
		// returns.
		return DateUtils.formatTimestamp(startTimestamp);
	}

	public void setStartTimestamp(String timestamp) {
		startTimestamp = timestamp;
	}

	public int getLikeCount() {
		// An empty or non-numeric count reads as 0.
		if (StringUtil.isEmpty(likeCount)) {
			return 0;
		}

		try {
			return Integer.valueOf(likeCount);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}

	public String getEndTimeText() {
		// Formats endStamp, the same value that refreshStatus compares against the clock.
		return DateUtils.formatTimestamp(endStamp);
	}

	public void setEndStamp(String timestamp) {
		endStamp = timestamp;
	}

	public long getEndStampMillis() {
		// An empty endStamp gives 0; other text is parsed as a long with no unit conversion, and
		// non-numeric text throws NumberFormatException.
		return StringUtil.isEmpty(endStamp) ? 0 : Long.valueOf(endStamp);
	}

	public void setImageUrl(String url) {
		this.imageUrl = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public String getCreatorName() {
		return this.creatorName;
	}

	public void setCreatorAvatar(String creatorAvatar) {
		this.creatorAvatar = creatorAvatar;
	}

	public String getCreatorAvatar() {
		return this.creatorAvatar;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public void setCreatorNick(String creatorNick) {
		this.creatorNick = creatorNick;
	}

	public String getCreatorNick() {
		return this.creatorNick;
	}

	public void setCreatorRole(String creatorRole) {
		this.creatorRole = creatorRole;
	}

	public String getCreatorRole() {
		return this.creatorRole;
	}

	public void setShareUrl(String url) {
		this.shareUrl = url;
	}
}
