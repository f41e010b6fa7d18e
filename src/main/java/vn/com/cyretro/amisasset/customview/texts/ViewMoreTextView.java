/*
 * A text view that can cut its text to collapsedMaxLines lines and end it with a clickable
 * showMoreText link in linkColor. updateCollapsedText keeps the full text in originalText and
 * shows it so it gets laid out, then after layout swaps in a shortened spannable copy.
 */
package vn.com.cyretro.amisasset.customview.texts;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.ui.text.ExpandClickableSpan;

import vn.com.cyretro.amisasset.R;

public class ViewMoreTextView extends AppCompatTextView {
    public int collapsedMaxLines = 3;
    public CharSequence originalText;
    public boolean collapsed = true;
    public String showMoreText = "more";
    public String showLessText = "less";
    public int linkColor;

    public ViewMoreTextView(Context context) {
        this(context, null);
    }

    public ViewMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.linkColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    public static void updateCollapsedText(final ViewMoreTextView view) {
        // originalText is captured only once, so later calls use the stored text rather than
        // whatever the view shows now.
        if (view.originalText == null) {
            view.originalText = view.getText();
        }
        view.collapsed = true;
        view.setText(view.originalText);
        // post runs after the pending layout, so getLayout reflects the full text; a null layout,
        // or a text that fits, leaves the full text in place.
        view.post(() -> {
            Layout layout = view.getLayout();
            if (layout == null || layout.getLineCount() <= view.collapsedMaxLines) {
                return;
            }
            int end = layout.getLineEnd(view.collapsedMaxLines - 1);
            // The 4 is the length of "... ". Example: if the third line ends at 120 and "more" has
            // 4 characters, then cut is 112, and 112 + 4 + 4 = 120, so the link ends where the
            // third line did. Short texts clamp at 0.
            int cut = Math.max(0, end - view.showMoreText.length() - 4);
            String text = view.originalText.subSequence(0, cut) + "... " + view.showMoreText;
            SpannableString ss = new SpannableString(text);
            int start = text.length() - view.showMoreText.length();
            ss.setSpan(new ExpandClickableSpan(view), start, text.length(), 0);
            ss.setSpan(new ForegroundColorSpan(view.linkColor), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, the text view does not pass taps on to clickable spans.
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setText(ss, BufferType.SPANNABLE);
        });
    }
}
