/*
 * Formats and compares dates relative to the device's current day for display. One
 * SimpleDateFormat and one Calendar belong to each instance, and every method overwrites them.
 * Each method therefore loads the current time into the calendar and reads today's fields first,
 * then loads the target time and reads its fields. formatWithPattern swaps the formatter's pattern
 * on every call, so the pattern left in place is whatever the last call used.
 */
package com.cynofen.wetogether.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
	
	private SimpleDateFormat formatter;
	
	private Calendar calendar;
	
	public DateFormatter(){
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		calendar = Calendar.getInstance();
		Logger.log("DateParser", calendar.getTimeZone().getDisplayName());
	}

	
	/**
	 * 对比时间和今天的关系
	 * 
	 * @return 0 表示在今天之前, 1表示今天, 2 表示在今天之后
	 */
	public int compareToToday(int year, int month, int day){
		// The result starts at 1 (today) and changes only when a field differs. Fields are
		// compared year first, then month, then day, so a later year wins whatever the month.
		// month must use Calendar's zero-based numbering, so January is 0.
		int result = 1;
		calendar.setTimeInMillis(System.currentTimeMillis());
		
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH);
		int currentDay = calendar.get(Calendar.DATE);
		if(year != currentYear){
			result = year > currentYear ? 2 : 0;
		}else{
			if(month!=currentMonth){
				result = month > currentMonth ? 2 : 0;
			} else {
				if(day != currentDay){
					result = day > currentDay ? 2 : 0;
				}
			}
		}
		return result;
	}
	
	/**
	 * 格式化相对时间
	 */
	public String formatRelativeTime(long date, boolean whetherShowToday){
		String dateStr=null;
		
		calendar.setTimeInMillis(System.currentTimeMillis());
		int currentYear = calendar.get(Calendar.YEAR);
		int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		
		calendar.setTimeInMillis(date);
		int year = calendar.get(Calendar.YEAR);
		int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		
		// Any other year, past or future, shows only the date. Within the same year, a future day
		// or one more than a day back shows both date and time. Yesterday is detected only inside
		// one calendar year: on a year's first day, the previous day falls to the other-year
		// branch.
		if(year == currentYear){
			//同一天
			if(currentDayOfYear == dayOfYear){
				if(whetherShowToday){
					dateStr="今天";
				}else{
					dateStr=formatWithPattern(calendar.getTime(), "HH:mm");
				}
			}else if(currentDayOfYear == dayOfYear+1){
				// 昨天
				dateStr="昨天 " + formatWithPattern(calendar.getTime(), "HH:mm");
			} else{
				dateStr = formatWithPattern(calendar.getTime(), "yyyy-MM-dd HH:mm");
			}
		}
		else {
			dateStr = formatWithPattern(calendar.getTime(), "yyyy-MM-dd");
		}
		
		return dateStr;
	}
	
	
	
	public String formatWithPattern(Date date, String pattern) {
		formatter.applyPattern(pattern);
		return formatter.format(date);
	}

	/**
	 * @param whetherShowToday 是否显示
	 */
	public String formatDate(Date date, boolean whetherShowToday){
		calendar.setTimeInMillis(System.currentTimeMillis());
		int currentYear = calendar.get(Calendar.YEAR);
		int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		
		String dateStr=null;
		
		// Same branching as formatRelativeTime, except that yesterday shows no time and older days
		// in this year show only the date.
		if(year == currentYear){
			//同一天
			if(currentDayOfYear == dayOfYear){
				if(whetherShowToday){
					dateStr="今天";
				}else{
					dateStr=formatWithPattern(date, "HH:mm");
				}
			}else if(currentDayOfYear == dayOfYear+1){
				// 昨天
				dateStr="昨天";
			} else{
				dateStr = formatWithPattern(date, "yyyy-MM-dd");
			}
		}
		else {
			dateStr = formatWithPattern(date, "yyyy-MM-dd");
		}

		return dateStr;
	}
	
}
