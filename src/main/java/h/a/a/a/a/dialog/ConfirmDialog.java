/*
 * Generic yes/no dialog whose title, HTML message and cancel label come from public fields that
 * the caller fills in before the view is created. onViewCreated reads them once, so later changes
 * are not shown. Accept and cancel each go through ConfirmClickHandler, which reports true or
 * false to callback and then dismisses. Views are fetched through a cache that is cleared on
 * teardown.
 */
package h.a.a.a.a.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseDialogFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.R;

public final class ConfirmDialog extends BaseDialogFragment {

    public Function1<? super Boolean, Unit> callback;

    /**
     * Rendered as HTML in compact mode; null or empty leaves the layout's own message text.
     */
    public String message;

    /**
     * Null keeps the layout's default cancel label.
     */
    public String cancelText;

    /**
     * Null or empty hides the title view with GONE instead of leaving blank space.
     */
    public String title;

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
        // Clearing after super.onDestroyView keeps views of the old layout from being returned
        // once the view is recreated.
        super.onDestroyView();
        HashMap _$_findViewCache = this.viewCache;
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        if (!(this.message == null || this.message.length() == 0)) {
            TextView textView = (TextView) findCachedView(ResourceIds.tvMessage);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvMessage");
            String str = this.message;
            if (str == null) {
                str = "";
            }
            textView.setText(androidx.core.text.HtmlCompat.fromHtml(str, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
        if (this.title != null && this.title.length() > 0) {
            TextView textView2 = (TextView) findCachedView(ResourceIds.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvTitle");
            Intrinsics.checkParameterIsNotNull(textView2, "$this$visible");
            // 0 is View.VISIBLE; the else branch uses 8, View.GONE.
            textView2.setVisibility(0);
            textView2.setText(this.title);
        } else {
            TextView textView3 = (TextView) findCachedView(ResourceIds.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvTitle");
            Intrinsics.checkParameterIsNotNull(textView3, "$this$gone");
            textView3.setVisibility(8);
        }
        TextView textView4 = (TextView) findCachedView(ResourceIds.tvAccept);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "tvAccept");
        mobile.ui.view.common.extensions.ClickUtils.onClick(textView4, new ConfirmClickHandler(0, this));
        AppCompatTextView textView5 = (AppCompatTextView) findCachedView(ResourceIds.tvCancel);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "tvCancel");
        mobile.ui.view.common.extensions.ClickUtils.onClick(textView5, new ConfirmClickHandler(1, this));
        String str2 = this.cancelText;
        if (str2 != null) {
            Intrinsics.checkExpressionValueIsNotNull(textView5, "tvCancel");
            textView5.setText(str2);
        }
    }

    /**
     * Creates the id-to-view map on first use. Returns null, without caching, before a view
     * exists; a cached null result is looked up again because it reads as a miss.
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
