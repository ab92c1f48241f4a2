/*
 * Turns cached category JSON into a list of CategoryItem objects and exposes that list as a name
 * array or an id-to-name map. loadCached reads the cached response under the key from getCacheKey,
 * parses it with JsonParser and copies the result into a new CategoryAll. getCategories fills the
 * list lazily, from that copy or by parsing the title field as a JSON array, and both lookups go
 * through it.
 */
package com.cynofen.wetogether.data.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.cynofen.wetogether.data.parser.JsonParser;
import com.cynofen.wetogether.cache.FileCache;
import com.cynofen.wetogether.common.Logger;

public class CategoryAll extends CategoryList {

	public static String getCacheKey() {
		return FileCache.buildCacheKey("cat", new String[] { "category" });
	}

	public static CategoryAll loadCached() {

		// 7 day
		long diff = 60 * 1000 * 60 * 24 * 7;
		String response = FileCache.readCache(getCacheKey(), diff);
		if (response != null) {
			try {
				JSONObject json = new JSONObject(response);
				CategoryList cats = JsonParser.parseActivityCategories(json);
				return new CategoryAll(cats);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// A parse failure of either kind ends here too, so callers see the same null as for a
		// missing or expired entry.
		return null;
	}

	public CategoryAll() {
	}

	public CategoryAll(CategoryList base) {

		this.kind = base.kind;
		this.title = base.title;
		this.rawJson = base.rawJson;
		// base.categories must be non-null, because the ArrayList copy constructor rejects null;
		// the copy keeps later changes to this list from reaching base.
		this.categories = new ArrayList(base.categories);
	}

	public List getCategories() {

		// Parsing runs only while no list is set; on failure nothing is stored and null is
		// returned, so the next call tries again.
		if (this.categories == null && this.title != null) {
			try {
				JSONArray arr = new JSONArray(this.title);
				this.categories = JsonParser.parseCategoryArray(arr);
			} catch (Exception e) {
				Logger.error("CategoryAll", e.getMessage());
				return null;
			}
		}

		return this.categories;
	}

	public String[] getCategoryNames() {

		String[] names = null;

		// Returns null, not an empty array, when no category list is available.
		List categories = getCategories();
		if (categories != null) {
			names = new String[categories.size()];
		} else {
			return names;
		}

		Iterator iter = categories.iterator();
		while (iter.hasNext()) {

			CategoryItem item = (CategoryItem) iter.next();

			// ids are 1-based positions in the array
			int idx = Integer.valueOf(item.getId()) - 1;

			// An id of "3" lands in names[2]; a non-numeric id throws NumberFormatException, an id
			// above the list size throws ArrayIndexOutOfBoundsException, and slots with no
			// matching id stay null.
			names[idx] = new StringBuilder(item.getDisplayName()).toString();
		}

		return names;
	}

	public HashMap getCategoryMap() {

		// Returns an empty map when no list is available; keys are the item id strings, and a
		// repeated id keeps the last item's name.
		HashMap map = new HashMap();

		List categories = getCategories();
		if (categories != null) {
			;
		} else {
			return map;
		}

		Iterator iter = categories.iterator();
		while (iter.hasNext()) {

			CategoryItem item = (CategoryItem) iter.next();

			map.put(item.getId(), item.getDisplayName());
		}

		return map;
	}
}
