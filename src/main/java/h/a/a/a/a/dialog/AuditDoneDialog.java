/*
 * Shows that an audit is finished, with a message that embeds the count of items not yet audited,
 * taken from AuditActivity.auditData. The user answers through three targets. The accept button
 * reports true, the clickable span in the message reports false, and the cancel button only closes
 * the dialog. True and false go to the optional callback before the dialog is dismissed. Views are
 * found through a per-instance cache that is emptied when the view is torn down.
 */
package h.a.a.a.a.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseDialogFragment;
import app.allocation.process.AuditResponse;
import app.util2.FormatUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.AuditActivity;

public final class AuditDoneDialog extends BaseDialogFragment {

    /**
     * Read only at click time, so it may be assigned after the dialog is shown; a null value skips
     * the report but the dialog still closes.
     */
    public Function1<? super Boolean, Unit> callback;
    /**
     * Maps view ids to views found in the current root view; findCachedView creates it on first
     * use.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_fragment;
    }

    @Override
    public void onCleanup() {
        HashMap _$_findViewCache = this.viewCache;
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops findCachedView from returning views of a destroyed layout once the
        // view is recreated.
        HashMap _$_findViewCache = this.viewCache;
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) findCachedView(ResourceIds.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
        textView.setText(getString(R.string.audit_done));
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
        Intrinsics.checkParameterIsNotNull(textView, "$this$visible");
        textView.setVisibility(0);
        AuditResponse auditResponse = AuditActivity.auditData;
        // auditData is read from a static field and may be null, in which case null is passed on
        // for formatting.
        CharSequence numLostAudit = FormatUtils.formatNumber(auditResponse != null ? auditResponse.notAudit : null, null, 0, null, false, 15);

        //Create Clickable Spannable Object
        SpannableString spannableString = new SpannableString(getString(R.string.audit_confirm_done_with_non_audit,
                numLostAudit));

        //Create Clickable Span
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkParameterIsNotNull(widget, "widget");
                Function1<? super Boolean, Unit> onItemCallback = callback;
                if (onItemCallback != null) {
                    onItemCallback.invoke(Boolean.FALSE);
                }
                dismissDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkParameterIsNotNull(ds, "ds");
                // Draws the tappable count as primary-colored text, with no underline and no
                // background highlight.
                ds.setUnderlineText(false);
                ds.setColor(androidx.core.content.ContextCompat.getColor(requireHostActivity(), R.color.colorPrimary));
                ds.bgColor = Color.TRANSPARENT;
            }
        };
        // The span runs from index 3 up to, but not including, numLostAudit.length() + 5; a
        // two-character count therefore covers indices 3 to 6.
        spannableString.setSpan(clickableSpan, 3, numLostAudit.length() + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView2 = (TextView) findCachedView(ResourceIds.tvMessage);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvMessage");
        textView2.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());

        TextView textView3 = (TextView) findCachedView(ResourceIds.tvAccept);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tvAccept");
        mobile.ui.view.common.extensions.ClickUtils.onClick(textView3, new AuditClickHandler(0, this));
        AppCompatTextView textView4 = (AppCompatTextView) findCachedView(ResourceIds.tvCancel);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "tvCancel");
        mobile.ui.view.common.extensions.ClickUtils.onClick(textView4, new AuditClickHandler(1, this));

    }

    /**
     * Returns null, without caching, while the fragment has no view. A null lookup result is
     * stored, but because null reads as a miss it is looked up again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
