/*
 * Pins the formatting rules. formatNumber groups digits with dots. Its six-argument form takes a
 * pattern, a decimal count and a locale; with its boolean set, negatives appear in parentheses
 * under one red span. A pattern that DecimalFormat rejects yields "0". parseIsoDate accepts ISO
 * text with or without milliseconds and an offset and returns null when no format fits; formatDate
 * returns an empty string for a null Calendar.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import androidx.core.content.ContextCompat;
import app.model2.DateUtils;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import vn.com.cyretro.amisasset.R;

/** Numbers in Vietnamese style with negatives in red; ISO dates tried format by format; bad input gives no value. */
@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void numbersGroupTheVietnameseWayAndNegativesAreRed() {
        // The one-argument form groups thousands with dots. A null input formats as "0".
        assertEquals("1.234.567", FormatUtils.formatNumber(1234567).toString());
        assertEquals("0", FormatUtils.formatNumber(null).toString());
        // With 2 decimals and "vi", -1234.5 becomes 1.234,50 (dot for thousands, comma for
        // decimals). The true flag drops the sign, adds parentheses, and attaches a single red
        // span.
        CharSequence negative = FormatUtils.formatNumber(-1234.5, "#,##0", 2, "vi", true, 0);
        assertEquals("(1.234,50)", negative.toString());
        ForegroundColorSpan[] red = ((Spanned) negative).getSpans(0, negative.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.textRed), red[0].getForegroundColor());
        // With the flag false, the minus sign stays. A null pattern and null locale still produce
        // plain digits.
        assertEquals("-5", FormatUtils.formatNumber(-5, null, 0, null, false, 15).toString());
        // a pattern DecimalFormat rejects gives a plain "0"
        assertEquals("0", FormatUtils.formatNumber(5, "#.#.#", 0, "vi", false, 0).toString());
    }

    @Test
    public void isoDatesTakeTheFirstFormatThatFits() {
        // Text without milliseconds or an offset parses. Formatting it back restores the same
        // fields.
        Calendar plain = FormatUtils.parseIsoDate("2026-03-05T10:20:30");
        assertEquals("05/03/2026 10:20:30", FormatUtils.formatDate(plain, "dd/MM/yyyy HH:mm:ss"));
        // A three-digit fraction is read as milliseconds.
        assertEquals(250, FormatUtils.parseIsoDate("2026-03-05T10:20:30.250").get(Calendar.MILLISECOND));
        // When an offset is present it is applied, so the instant is shifted relative to reading
        // the same wall time as UTC.
        assertEquals(1772680830250L, FormatUtils.parseIsoDate("2026-03-05T10:20:30.250+0700").getTimeInMillis());
        // Day-first text and an empty string fit no ISO format, so both give null.
        assertNull(FormatUtils.parseIsoDate("05/03/2026"));
        assertNull(FormatUtils.parseIsoDate(""));
        // 'q' is not a SimpleDateFormat pattern letter. The test expects null for such a pattern.
        assertNull(DateUtils.parseDate("2026-03-05", "qq"));
        // With a null pattern and 1, the three-argument formatDate gives day/month/year without
        // the time.
        assertEquals("05/03/2026", FormatUtils.formatDate(plain, null, 1));
        assertEquals("", FormatUtils.formatDate(null, "dd/MM/yyyy"));
    }
}
