/*
 * Extends BaseResult with a text payload that starts as an empty string.
 */
package com.cynofen.wetogether.data.model;

public class TextResult extends BaseResult {

	public String text = "";

	public String getText() {
		return text;
	}
}
