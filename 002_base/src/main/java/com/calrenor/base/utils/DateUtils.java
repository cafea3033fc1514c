/*
 * Formats dates with the fixed pattern yyyy-MM-dd HH:mm:ss in the JVM's default time zone.
 */
package com.calrenor.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 按 yyyy-MM-dd HH:mm:ss 格式化日期，null 返回 null
     */
    public static String format(Date date) {
        if (date == null) {
            return null;
        }
        // A new SimpleDateFormat is made on each call because instances are not thread-safe and
        // cannot be shared between threads.
        return new SimpleDateFormat(DEFAULT_PATTERN).format(date);
    }
}
