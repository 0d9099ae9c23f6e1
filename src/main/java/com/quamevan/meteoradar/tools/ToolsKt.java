/*
 * Turns epoch milliseconds into display strings: a 24-hour clock time followed by the locale's
 * short date, and a bracketed label for the time elapsed since that moment.
 */
package com.quamevan.meteoradar.tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ToolsKt {
    public static final String getTimeElapsedString(long timeStart) {
        String stringPeriod;
        long now = System.currentTimeMillis();
        // Whole seconds since timeStart, truncated toward zero.
        long timeDiff = (now - timeStart) / 1000;
        if (0 <= timeDiff && timeDiff <= 59) {
            stringPeriod = "( -" + timeDiff + " secs ) ";
        } else {
            // 60 to 3600 s shows minutes, so 3600 s reads "( -60 mins ) ".
            if (60 <= timeDiff && timeDiff <= 3600) {
                long minutes = timeDiff / 60;
                stringPeriod = "( -" + minutes + ' ' + (minutes == 1 ? "min" : "mins") + " ) ";
            } else {
                // Above 3600 s, or for a future start, this shows whole hours. For example, 7300 s
                // gives "( 2+ hours ) ", and -30 s gives "( 0+ hours ) ".
                long hours = timeDiff / 60 / 60;
                stringPeriod = "( " + hours + "+ " + (hours == 1 ? "hour" : "hours") + " ) ";
            }
        }
        return stringPeriod;
    }

    public static final String getTimeFormatted(long timeNow) {
        // The date part follows the default locale, while the time part is always HH:mm in US
        // form.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        SimpleDateFormat timeFormatter24h = new SimpleDateFormat("HH:mm", Locale.US);

        return timeFormatter24h.format(new Date(timeNow)) + ' ' + dateFormat.format(new Date(timeNow));
    }

    public static final String getTimeNowFormatted() {
        return getTimeFormatted(System.currentTimeMillis());
    }

    public static final String getTimeString(long timeNow) {
        SimpleDateFormat timeFormatter24h = new SimpleDateFormat("HH:mm", Locale.US);
        // Unlike getTimeFormatted, this takes seconds and scales them to milliseconds.
        String format = timeFormatter24h.format(new Date(timeNow * 1000));
        Intrinsics.checkNotNullExpressionValue(format, "timeFormatter24h.format(Date(timeNow))");
        return format;
    }
}
