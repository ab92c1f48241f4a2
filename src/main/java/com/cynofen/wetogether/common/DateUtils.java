/*
 * Static helpers for several jobs. They compute the great-circle distance between two
 * latitude/longitude points and provide a device identifier cached in memory and in shared
 * preferences. They also convert between Calendar, Date, "yyyy-MM-dd" strings and Unix seconds,
 * work out an age from a birth date, and check a phone-number pattern. Each formatter is created
 * per call with the default locale.
 */
package com.cynofen.wetogether.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cynofen.wetogether.CrashApplication;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class DateUtils {
	protected static String udid;

	public static double toRadians(double degree) {
		return 3.1415926 * degree / 180.0;
	}

	/**
	 * 求出两个经纬度地点的距离
	 * 
	 * @return 距离，单位为米
	 */
	public static double distance(double lat_a, double lng_a, double lat_b,
			double lng_b) {
		double radLat1 = toRadians(lat_a);
		double radLat2 = toRadians(lat_b);
		double a = radLat1 - radLat2;
		double b = toRadians(lng_a) - toRadians(lng_b);
		// Haversine formula: a and b are the latitude and longitude differences in radians, and s
		// is the central angle.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		s = s * 6378137.0;// 取WGS84标准参考椭球中的地球长半径(单位:m)
		s = Math.round(s * 10000) / 10000;
		return s;
	}

	/**
	 * 获取android UDID
	 */
	public static String getUdid() {
		// Lookup order is the static field, then the stored preference, then a name-based UUID of
		// ANDROID_ID, then one of the telephony device id, then a random UUID. A generated value
		// is written back so later launches reuse it.
		if (udid != null) {
			return udid;
		}
		if (udid == null) {
			SharedPreferences preferences = CrashApplication.getInstance()
					.getSharedPreferences("wetogether_udid.xml",
							Context.MODE_PRIVATE);
			String deviceId = preferences.getString("wetogether_device_id",
					null);
			// An empty stored string counts as absent and triggers regeneration.
			if (deviceId != null && !deviceId.equals("")) {
				Logger.log("xb", "udid存在：" + deviceId);
				udid = deviceId;
				return udid;
			} else {
				String androidId = Settings.Secure.getString(CrashApplication
						.getInstance().getContentResolver(),
						Settings.Secure.ANDROID_ID);
				try {
					// ANDROID_ID is skipped when it is null or equals the one excluded literal;
					// the telephony id is used instead.
					if (androidId != null
							&& !"9774d56d682e549c".equals(androidId)) {
						Logger.log("xb", "android id:" + androidId);
						udid = UUID.nameUUIDFromBytes(
								androidId.getBytes("utf8")).toString();
						Logger.log("xb", "特殊设备 udid :" + udid);
					} else {
						final String id = ((TelephonyManager) CrashApplication
								.getInstance().getSystemService(
										Context.TELEPHONY_SERVICE))
								.getDeviceId();
						if (id != null) {
							udid = UUID.nameUUIDFromBytes(id.getBytes("utf8"))
									.toString();
						} else {
							udid = UUID.randomUUID().toString();
						}
						Logger.log("xb", "获取udid 或随机产生一个 :" + udid);
					}
				} catch (UnsupportedEncodingException e) {
					throw new RuntimeException(e);
				}
				// commit writes synchronously. This runs only on the generation path, not when the
				// value came from preferences.
				preferences.edit().putString("wetogether_device_id", udid)
						.commit();
			}
		}
		return udid;
	}

	public static String formatDate(Calendar calendar) {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		return fmt.format(calendar.getTime());
	}

	public static String toUnixTime(Date date) {
		return String.valueOf(date.getTime() / 1000);
	}

	public static Calendar parseDate(String str) {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		try {
			// A parse failure is swallowed and the calendar keeps the current time, so callers get
			// today rather than an error.
			Date date = formatter.parse(str);
			calendar.setTime(date);
		} catch (ParseException e) {
		}
		return calendar;
	}

	public static String formatDistance(double lat_a, double lng_a,
			double lat_b, double lng_b) {
		double d = distance(lat_a, lng_a, lat_b, lng_b);
		if (d > 1000) {
			// Above 1000 the value is shown in kilometres, e.g. 2500 gives "2.5km". Exactly 1000
			// stays "1000.0m" because the double is appended with its decimal part.
			return d / 1000 + "km";
		} else {
			return d + "m";
		}
	}

	public static String formatDateTime(Calendar calendar) {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm",
				Locale.getDefault());
		return fmt.format(calendar.getTime());
	}

	public static boolean isEmpty(String str) {
		return str == null || str.trim().equals("");
	}

	public static String formatTimestamp(String timestamp) {
		String str = "";
		try {
			// The input is Unix seconds. Anything Long.valueOf rejects, null included, yields the
			// empty string.
			Long time = Long.valueOf(timestamp) * 1000;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",
					Locale.getDefault());
			Date resultdate = new Date(time);
			str = sdf.format(resultdate);
		} catch (NumberFormatException e) {

		}
		return str;
	}

	public static String toUnixTimestamp(Calendar calendar) {
		return String.valueOf(calendar.getTimeInMillis() / 1000);
	}

	public static int getAge(String date) {
		// An unparseable date makes birthday equal to now, so the age comes out as 0.
		Calendar birthday = parseDate(date);
		Calendar today = Calendar.getInstance();

		int birthYear = birthday.get(Calendar.YEAR);
		int birthMonth = birthday.get(Calendar.MONTH);
		int birthDate = birthday.get(Calendar.DATE);

		int todayYear = today.get(Calendar.YEAR);
		int todayMonth = today.get(Calendar.MONTH);
		int todayDate = today.get(Calendar.DATE);

		int age = todayYear - birthYear;

		// One year is taken off when this year's birthday has not arrived yet. For example, a
		// 30-year difference with a birth month later than the current month gives 29. On the
		// birthday itself, nothing is taken off.
		if (todayMonth < birthMonth) {
			age--;
		} else {
			if (todayMonth == birthMonth && todayDate < birthDate) {
				age--;
			}
		}
		return age;
	}
	
	public static boolean isValidPhone(String phone){
		if (StringUtil.isEmpty(phone)) {
			return false;
		}
		// Accepts exactly 11 digits: a leading 1, then 3x, 5x, 47, or 8 followed by 0-3 or 6-9,
		// then eight more digits.
		String regex = "^(1(([35][0-9])|(47)|[8][01236789]))\\d{8}$";
		return phone.matches(regex);
	}
}
