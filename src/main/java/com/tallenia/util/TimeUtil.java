/*
 * Formats times with Locale.CHINA.
 */
package com.tallenia.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

	/** 毫秒时间 → "yyyy-MM-dd" */
	public static String getDay(long millis) {
		// A new SimpleDateFormat is made on each call, as that class is not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
	}

	/** 剩余秒数 → "剩余时间 HH:mm:ss"，时间已到（小于0）时按0显示 */
	public static String getUseTime1(long seconds) {
		long s = Math.max(0, seconds);
		// E.g. 3725 gives 01:02:05; hours do not wrap, so 90000 gives 25:00:00.
		return String.format(Locale.CHINA, "剩余时间 %02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
	}
}
