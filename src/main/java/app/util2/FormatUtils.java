package app.util2;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.model2.DateUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import com.google.gson.GsonBuilder;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;

// Utility for various text formatting tasks
public final class FormatUtils {

    // E-mail address pattern, compiled when the class is loaded
    static final Pattern PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{"
                    + 1
                    + ",256}"
                    + "\\@"
                    + "[a-zA-Z0-9][a-zA-Z0-9\\-]{"
                    + 0
                    + ",64}"
                    + "(\\."
                    + "[a-zA-Z0-9][a-zA-Z0-9\\-]{"
                    + 0
                    + ",25}"
                    + ")+"
    );

    /**
     * Format a Calendar object to a string using the specified pattern.
     *
     * @param calendar The Calendar to format.
     * @param pattern  The date/time pattern to use for formatting.
     * @return The formatted date-time string, or empty string if the calendar is null or formatting fails.
     */
    public static String formatDate(Calendar calendar, String pattern) {
        Date date;
        // A null calendar, or a pattern SimpleDateFormat rejects, gives an empty string, never
        // null.
        if (calendar != null) {
            date = calendar.getTime();
        } else {
            date = null;
        }
        if (date != null) {
            try {
                // Formats with the default locale and time zone.
                return new SimpleDateFormat(pattern).format(date);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Format a number with specified pattern and language; negative values are shown in red.
     *
     * @param amount   The numeric value to format.
     * @param pattern  The pattern for formatting, defaults to "#,###".
     * @param decimals The number of decimal places, defaults to 0.
     * @param language The language for formatting, defaults to "vi".
     * @param numberRedInParentheses Whether negative values are wrapped in parentheses, defaults to false.
     * @param defaults Bit mask; each set bit replaces the matching argument above with its default.
     * @return The formatted string or "0" if formatting fails.
     */
    public static CharSequence formatNumber(
            Number amount,
            String pattern,
            int decimals,
            String language,
            boolean numberRedInParentheses,
            int defaults
    ) {
        // Each bit of defaults overrides one argument: 1 the pattern, 2 decimals, 4 language, 8
        // parentheses. For example, defaults 5 replaces the pattern and the language.
        if ((defaults & 1) != 0) {
            pattern = "#,###";
        }
        if ((defaults & 2) != 0) {
            decimals = 0;
        }
        if ((defaults & 4) != 0) {
            language = "vi";
        }
        if ((defaults & 8) != 0) {
            numberRedInParentheses = false;
        }
        CharSequence result = "0";
        try {
            Locale locale = new Locale(language);
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
            DecimalFormat format = new DecimalFormat(pattern, symbols);
            // Minimum and maximum are equal, so decimals 2 always prints two fraction digits,
            // padding 1234.5 to two places. The separators come from the language's symbols.
            format.setMinimumFractionDigits(decimals);
            format.setMaximumFractionDigits(decimals);
            // A null amount is formatted as zero.
            double number = 0.0;
            if (amount != null) {
                number = amount.doubleValue();
            }
            // Parentheses replace the minus sign only on request, while red applies to every
            // negative value.
            if (number < 0.0 && numberRedInParentheses) {
                format.setNegativePrefix("(");
                format.setNegativeSuffix(")");
            }
            String formattedValue = format.format(number);
            result = new SpannableStringBuilder(formattedValue);
            if (number < 0.0) {
                // Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE, and the span covers the whole formatted
                // string.
                int color = androidx.core.content.ContextCompat.getColor(MisaApplication.getInstance(), R.color.textRed);
                ((SpannableStringBuilder) result).setSpan(new ForegroundColorSpan(color), 0, ((SpannableStringBuilder) result).length(), 33);
            }
        } catch (Exception e) {
            // Any failure, such as an invalid pattern or a null language, gives a plain "0" with
            // no span.
            result = "0";
        }
        return result;
    }

    public static CharSequence formatNumber(Number amount) {
        return formatNumber(amount, null, 0, null, false, 15);
    }

    public static CharSequence formatNumber$default(Number amount, String pattern, int decimals, String language, boolean numberRedInParentheses, int defaults) {
        return formatNumber(amount, pattern, decimals, language, numberRedInParentheses, defaults);
    }

    /**
     * Parse an ISO date string into a Calendar object, trying several formats in turn.
     *
     * @param dateString The date string to parse.
     * @return The parsed Calendar object or null if no format matches.
     */
    public static Calendar parseIsoDate(String dateString) {
        // The first format that returns a non-null Calendar wins, so the most specific pattern is
        // listed first.
        Iterable<String> isoFormats = java.util.Arrays.asList(new String[]{
                "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "yyyy-MM-dd'T'HH:mm:ss"});
        boolean dateStringIsBlankOrNull = false;
        // Null or empty input returns null without trying any format.
        if (dateString == null || dateString.length() == 0) {
            dateStringIsBlankOrNull = true;
        }
        Calendar result = null;
        if (!dateStringIsBlankOrNull && isoFormats != null) {
            for (String format : isoFormats) {
                result = DateUtils.parseDate(dateString, format);
                if (result != null) {
                    break;
                }
            }
        }
        return result;
    }

    public static Calendar parseDate(String datetime, String pattern) {
        return DateUtils.parseDate(datetime, pattern);
    }

    // Bit 0 of defaults replaces the pattern with "dd/MM/yyyy"
    public static String formatDate(Calendar day, String pattern, int defaults) {
        return FormatUtils.formatDate(day, (defaults & 1) != 0 ? "dd/MM/yyyy" : pattern);
    }

    /**
     * Null input and any serialisation failure both return null.
     */
    public static String toJson(Object value) {
        if (value == null) {
            return null;
        }
        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            return builder.create().toJson(value);
        } catch (Exception e) {
            return null;
        }
    }

}
