package org.torbevo.media;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 时间格式化
     *
     * @param strDate 时间
     * @param sfs 格式
     */
    public static String format2(Date strDate, String sfs) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. Uses the default
        // locale and time zone.
        SimpleDateFormat sf = new SimpleDateFormat(sfs, Locale.getDefault());
        return sf.format(strDate);
    }

    /**
     * Formatting then parsing drops fields absent from the pattern. With "yyyy-MM-dd" the result
     * is local midnight of that day.
     */
    public static Date reformatToDate(long time, String sfs) throws ParseException {
        String str = format2(new Date(time), sfs);
        return parse2(str, sfs);
    }

    public static Date parse2(String str, String sfs) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(sfs, Locale.getDefault());
        Date date = format.parse(str);
        return date;
    }

    /**
     * Formats the time after truncating it to the precision of the given format.
     */
    public static String reformat(long time, String sfs) throws ParseException {
        return format2(reformatToDate(time, sfs), sfs);
    }
}
