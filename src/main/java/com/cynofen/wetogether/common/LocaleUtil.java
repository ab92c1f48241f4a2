/*
 * True when the default locale's language is "zh", whatever its region.
 */
package com.cynofen.wetogether.common;

import java.util.Locale;

public class LocaleUtil {
	
	public static boolean isChineseLocale(){
		String language = Locale.getDefault().getLanguage();
		return "zh".equals(language);
	}
}
