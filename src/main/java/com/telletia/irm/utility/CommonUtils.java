/*
 * Formats the current time with a caller's pattern, using a new formatter per call and the English
 * locale, so names do not follow the device language.
 */
package com.telletia.irm.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }
}
