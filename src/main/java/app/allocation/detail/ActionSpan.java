/*
 * A clickable text span that asks its AllocDetailFragment to reload assets when tapped, and draws
 * its text with the underline turned off.
 */
package app.allocation.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSpan extends ClickableSpan {
    public final AllocDetailFragment set;

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "widget");
        set.reloadAssets();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkParameterIsNotNull(textPaint, "ds");
        // There is no super call, so ClickableSpan's default link colour is skipped as well; the
        // underline is the only setting made, and it is set to off.
        textPaint.setUnderlineText(false);
    }

    public ActionSpan(AllocDetailFragment allocDetailFragment) {
        super();
        this.set = allocDetailFragment;
    }
}
