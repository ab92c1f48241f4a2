/*
 * Holds one category with an id and separate English and Chinese names, and chooses between them
 * by the current locale each time the display name is read.
 */
package com.cynofen.wetogether.data.model;

import com.cynofen.wetogether.common.LocaleUtil;

public class CategoryItem extends DataRecord implements Cloneable {

	public String id;
	public String displayName;
	public String englishName;
	public String chineseName;
	public String extra;
	
	public String getId() {
		return id;
	}
	
	public void setExtra(String extra) {
		this.extra = extra;
	}
	
	/**
	 * Sets only the name for the current locale, as the label of an all-categories entry; the
	 * other name keeps whatever it held.
	 */
	public void initNames() {
		
		if (LocaleUtil.isChineseLocale()) {
			chineseName = "全部分类";
		} else {
			englishName = "all";
		}
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Shallow copy through Object.clone, allowed because the class is Cloneable.
		return super.clone();
	}
	
	/**
	 * Recomputes displayName on every call, so a locale change shows on the next read; it returns
	 * null if that locale's name was never set.
	 */
	public String getDisplayName() {
		
		if (LocaleUtil.isChineseLocale()) {
			this.displayName = chineseName;
		} else {
			this.displayName = englishName;
		}
		
		return displayName;
	}
	
	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}
	
	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}

	@Override
	public String toString(){
		return super.toString();
	}
}
