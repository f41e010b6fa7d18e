/*
 * Clickable span for the show-less link: a tap restores the collapsed line limit of its
 * ViewMoreTextView and has the view rebuild its collapsed text.
 */
package app.ui.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import vn.com.cyretro.amisasset.customview.texts.ViewMoreTextView;

public final class CollapseClickableSpan extends ClickableSpan {

    public final ViewMoreTextView textView;

    public CollapseClickableSpan(ViewMoreTextView textView) {
        super();
        this.textView = textView;
    }
    @Override
    public void updateDrawState(TextPaint paint) {
        // Turns off the default ClickableSpan underline.
        paint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        textView.setMaxLines(textView.collapsedMaxLines);
        ViewMoreTextView.updateCollapsedText(textView);
    }
}
