/*
 * Base record for the model classes, holding a title, a kind number and a row id, and
 * Serializable, which every subclass inherits.
 */
package com.cynofen.wetogether.data.model;

import java.io.Serializable;

public class DataRecord implements Serializable {

	public String title;
	public int kind;
	public int rowId;
	
	public String getTitle() {
		return title;
	}
	
	public void setKind(int kind) {
		this.kind = kind;
	}
	
	public void setTitle(String title){
		this.title = title;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

}
