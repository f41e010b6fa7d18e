/*
 * Clickable span behind the show-more link of a ViewMoreTextView. A tap lifts the line limit,
 * shows originalText and appends showLessText as a coloured link. That link's
 * CollapseClickableSpan reverses the expansion.
 */
package app.ui.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.amisasset.customview.texts.ViewMoreTextView;

public final class ExpandClickableSpan extends ClickableSpan {
    public final ViewMoreTextView textView;

    public ExpandClickableSpan(ViewMoreTextView textView) {
        super();
        this.textView = textView;
    }
    
    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        // Lifts the line cap so the full text is not cut.
        this.textView.setMaxLines(Integer.MAX_VALUE);

        // Show the full text
        this.textView.setText(this.textView.originalText);

        // Now get the full text and append the "link" after expanding
        final ViewMoreTextView target = this.textView;
        target.collapsed = false;
        // The text is read back after setText, so it is the original text. With text "abc" and
        // showLessText "less" this gives "abc less" of length 8, and both spans cover 8-4=4 to 8,
        // just the link word.
        final String text = new StringBuilder().append(target.getText()).append(' ').append(target.showLessText).toString();
        final SpannableString ss = new SpannableString(text);
        // Apply collapse clickable span to the link part
        ss.setSpan(new CollapseClickableSpan(this.textView), text.length() - this.textView.showLessText.length(), text.length(), 0);

        // Apply the link color to the end of the text
        ss.setSpan(new ForegroundColorSpan(this.textView.linkColor), text.length() - this.textView.showLessText.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        this.textView.setMovementMethod(LinkMovementMethod.getInstance());
        this.textView.setText(ss, TextView.BufferType.SPANNABLE);
    }
}
