/*
 * Carries a numeric result code and a message in public fields with plain accessors; Status,
 * TextResult and VersionInfo extend it with their own payload fields.
 */
package com.cynofen.wetogether.data.model;

import java.io.Serializable;

public class BaseResult implements Serializable {
	
	public int code;
	public String message;

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
