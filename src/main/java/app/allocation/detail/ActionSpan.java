package app.allocation.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import y0.p.c.Intrinsics;

/**
 * Clickable text span that reloads the fragment's assets when tapped.
 */
public final class ActionSpan extends ClickableSpan {
    public final AllocDetailFragment set;

    @Override
    public void onClick(View view) {
        Intrinsics.d(view, "widget");
        AllocDetailFragment.reloadAssets(set);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.d(textPaint, "ds");
        // Underline is turned off so the link keeps the surrounding text style.
        textPaint.setUnderlineText(false);
    }

    public ActionSpan(AllocDetailFragment allocDetailFragment) {
        super();
        this.set = allocDetailFragment;
    }
}
