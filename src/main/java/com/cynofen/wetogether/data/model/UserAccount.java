/*
 * Holds an account uid, a score kept as text and an avatar URL on top of DataRecord's fields.
 */
package com.cynofen.wetogether.data.model;

public class UserAccount extends DataRecord {
	
	protected String uid = "";
	protected String score = "";
	protected String avatarUrl = "";

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getScore() {
		// A null or empty score reads as 0, but other non-numeric text throws
		// NumberFormatException.
		return score != null && !score.equals("") ? Integer.valueOf(score) : 0;
	}

	public void setScore(String score) {
		this.score = score;
	}
	
	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
}
