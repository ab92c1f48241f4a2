/*
 * Adds a category list and the raw JSON text to DataRecord's fields.
 */
package com.cynofen.wetogether.data.model;

import java.util.List;

public class CategoryList extends DataRecord {

	public List categories;
	public String rawJson;
}
