/*
 * Parses text into a Calendar with a caller-given SimpleDateFormat pattern, returning null instead
 * of throwing on null, empty or unparsable input.
 */
package app.model2;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    @SuppressLint("SimpleDateFormat")
    public static final Calendar parseDate(String str, String pattern) {
        Date tryDateFormat = null;
        try {
            if ((str == null || str.length() == 0) == true) return null;
            if (!(str == null || str.length() == 0)) {
                try {
                    // SimpleDateFormat is lenient by default and may stop before the end of the
                    // text, so with yyyy-MM-dd, 2020-13-01 yields January 2021 and trailing text
                    // is ignored.
                    tryDateFormat = new SimpleDateFormat(pattern).parse(str);
                } catch (Exception ex) {
                    // unparsable input yields null
                }
            }

            if (tryDateFormat != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(tryDateFormat);
                return calendar;
            }
            } catch (Exception ex) {
        }
        return null;
    }
}
