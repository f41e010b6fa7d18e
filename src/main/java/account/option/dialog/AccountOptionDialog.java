/*
 * Bottom-anchored dialog that lists the accounts field, marks the first account as selected and
 * lets the user change that choice before confirming. Callers fill accounts and onAccountSelected
 * before the view is created. onViewCreated then builds an AccountAdapter whose row taps reach
 * AccountSelectHandler, which updates selectedAccount and each item's flag. The close icon
 * dismisses the dialog, and the accept button passes selectedAccount to onAccountSelected through
 * ButtonClickHandler.
 */
package account.option.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseDialogFragment;
import app.model2.UserPlatform;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util2.DebouncedClickListener;

import vn.com.cyretro.amisasset.R;

/**
 * Dialog hiển thị tuỳ chọn tài khoản đăng nhập
 */
public final class AccountOptionDialog extends BaseDialogFragment {

    public AccountOptionDialog() {
        super();
        // Starts empty, so a dialog nobody fills shows an empty list and selects nothing.
        this.accounts = new ArrayList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops the views of the destroyed hierarchy, so later lookups search the new
        // one.
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (80 + 1). With bottom gravity,
                // y = 120 lifts the window that many pixels above the bottom edge.
                window.setGravity(81);
                window.getAttributes().y = 120;
            }
        }

        try {
            // The selection resets to the first account every time the view is created, and its
            // flag is set so the adapter shows its check mark. A null or empty list leaves
            // selectedAccount null.
            this.selectedAccount = CollectionsKt.firstOrNull(this.accounts);
            UserPlatform selected = this.selectedAccount;
            if (selected != null) {
                selected.selected = true;
            }

            this.accountAdapter = new AccountAdapter(this.requireHostActivity(), this.accounts, new AccountSelectHandler(this));
            RecyclerView rvAccount = (RecyclerView) this.findViewCached(ResourceIds.rvAccount);
            Intrinsics.checkExpressionValueIsNotNull(rvAccount, "rvAccount");
            AccountAdapter adapter = this.accountAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            rvAccount.setAdapter(adapter);
            ((RecyclerView) this.findViewCached(ResourceIds.rvAccount)).setHasFixedSize(true);
        } catch (Exception exception) {
            // Failures here are printed and swallowed, so the close and accept buttons below are
            // still wired.
            exception.printStackTrace();
        }

        AppCompatImageView ivClose = (AppCompatImageView) this.findViewCached(ResourceIds.ivClose);
        Intrinsics.checkExpressionValueIsNotNull(ivClose, "ivClose");
        ivClose.setOnClickListener(new DebouncedClickListener(ivClose, new ButtonClickHandler(0, this)));
        AppCompatTextView btnAccept = (AppCompatTextView) this.findViewCached(ResourceIds.btnAccept);
        Intrinsics.checkExpressionValueIsNotNull(btnAccept, "btnAccept");
        btnAccept.setOnClickListener(new DebouncedClickListener(btnAccept, new ButtonClickHandler(1, this)));
    }

    /**
     * Returns null when the fragment has no view yet. A lookup that found nothing is looked up
     * again on the next call, because the cache returns null for it.
     */
    public View findViewCached(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_account_option;
    }

    @Override
    public void onCleanup() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    public ArrayList<UserPlatform> accounts;
    public AccountAdapter accountAdapter;
    public UserPlatform selectedAccount;
    /**
     * Receives selectedAccount when accept is tapped, and that value may be null.
     */
    public Function1<? super UserPlatform, Unit> onAccountSelected;
    public HashMap cachedViews;
}
