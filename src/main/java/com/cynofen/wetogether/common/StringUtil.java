package com.cynofen.wetogether.common;

public class StringUtil {
	 /**
	  * Whitespace-only strings are not counted as empty.
	  */
	 public static boolean isEmpty(String str) {
		    // no null or empty string
		    return str == null || str.equals(""); 
	 }
}
