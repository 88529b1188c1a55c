/*
 * Parses and reformats date strings, returning null or an empty string instead of throwing on bad
 * input.
 */
package com.base.frame.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XDateUtil {

    public static Date getDateByFormat(String strDate, String format) {
        try {
            // A formatter is built per call, so no SimpleDateFormat instance is shared between
            // threads.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(strDate);
        } catch (Exception e) {
            return null;
        }
    }

    //服务器时间 yyyy-MM-dd HH:mm:ss 转为指定格式
    public static String getStringByFormatFromStr(String strDate, String format) {
        Date date = getDateByFormat(strDate, "yyyy-MM-dd HH:mm:ss");
        // With format HH:mm only the time of day is returned; unparsable input yields an empty
        // string.
        return date == null ? "" : new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }
}
