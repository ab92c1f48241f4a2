/*
 * Holds a code, a name, a count and a description for a simple list entry.
 */
package com.cynofen.wetogether.data.model;

import java.io.Serializable;

import com.cynofen.wetogether.common.StringUtil;

public class SimpleItem implements Serializable {

	public int code;
	public String name;
	public int count;
	public String description;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		// Returns "" whenever StringUtil.isEmpty judges the name empty.
		return StringUtil.isEmpty(name) ? "" : name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
