/*
 * Single-button notice that cannot be cancelled. It shows an optional HTML message, and when the
 * action view is tapped it reports true to the optional callback and dismisses itself. The inner
 * listener reads the dialog's callback at click time, and views come from a per-instance cache
 * that is cleared along with the view.
 */
package h.a.a.a.a.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseDialogFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.amisasset.R;

public final class NoticeDialog extends BaseDialogFragment {

    /**
     * Must be set before the view is created; null or empty leaves the layout's default text.
     */
    public String message;

    /**
     * May be null, in which case the action click only dismisses.
     */
    public Function1<? super Boolean, Unit> callback;

    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_notice_fragment;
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
        HashMap _$_findViewCache = this.viewCache;
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Makes the notice non-cancelable, which leaves the action view as the way to close it.
        setDialogCancelable(false);
        if (!(this.message == null || this.message.length() == 0)) {
            TextView textView = (TextView) findCachedView(ResourceIds.tvMessage);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvMessage");
            String str = this.message;
            if (str == null) {
                str = "";
            }
            // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks.
            textView.setText(androidx.core.text.HtmlCompat.fromHtml(str, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
        TextView textView2 = (TextView) findCachedView(ResourceIds.tvAction);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvAction");
        mobile.ui.view.common.extensions.ClickUtils.onClick(textView2, new NoticeActionListener());
    }

    /**
     * Returns null, uncached, while the fragment has no view; views that are found are kept per id
     * until the cache is cleared.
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

    /**
     * A non-static inner class, so it reaches the enclosing dialog's callback and dismissDialog
     * directly; it always returns Unit.INSTANCE.
     */
    public final class NoticeActionListener extends Lambda<Unit> implements Function1<View, Unit> {

        public NoticeActionListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkParameterIsNotNull(view, "it");
            Function1<? super Boolean, Unit> onItemCallback = NoticeDialog.this.callback;
            if (onItemCallback != null) {
                onItemCallback.invoke(Boolean.TRUE);
            }
            NoticeDialog.this.dismissDialog();
            return Unit.INSTANCE;
        }
    }
}
