/*
 * Defines numbered treat types and supplies their labels in Chinese or English by the current
 * locale, either as a list indexed by type or as a map keyed by position strings.
 */
package com.cynofen.wetogether.data.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.cynofen.wetogether.common.LocaleUtil;

public class TreatTypes {

	public static int MY_TREAT = 0;
	public static int YOUR_TREAT = 1;
	public static int MEN_TREAT = 2;
	public static int AA_TREAT = 3;
	public static int NONE_TREAT = 4;
	
	/**
	 * Types 5 and 6 have no label in either array, so label lookups cover only types 0 through 4.
	 */
	public static int FIRST_UNLABELED_TYPE = 5;
	public static int SECOND_UNLABELED_TYPE = 6;
	
	/**
	 * Shared by every caller and overwritten by selectLabels before each use.
	 */
	public static String[] currentLabels = null;
	
	public static String[] englishLabels = {"My Treat", "Your Treat", "Men Treat", "AA Treat", "None Treat"};
	public static String[] chineseLabels = {"我请客", "你买单", "男A女免", "AA制", "无费用"};
	
	public static List getLabelList(){

		selectLabels();
		List list = new ArrayList();
		// The list index equals the type constant; for example, index 3 holds the AA Treat label.
		for (int i = 0; i<currentLabels.length; i++){
			list.add(currentLabels[i]);
		}
		
		return list;
	}
	
	public static HashMap getLabelMap(){
		
		selectLabels();
		HashMap map = new HashMap();
		// keys are 1-based positions
		for (int i=0, ii = 1; i<currentLabels.length; i++, ++ii){
			// For example, key "1" maps to the label for MY_TREAT, which is type 0.
			map.put(String.valueOf(ii), currentLabels[i]);
		}
		
		return map;
	}
	
	private static void selectLabels(){
		
		if (LocaleUtil.isChineseLocale()){
			currentLabels = chineseLabels;
		}
		else{
			currentLabels = englishLabels;
		}
	}
}
