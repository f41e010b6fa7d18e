/*
 * Dialog that lets the user pick another way to receive a verification code. onViewCreated shows
 * each option row only when accountInfo supports it: the authenticator flag must be true, and the
 * phone number or email must be non-empty. It then fills each row's text from HTML string
 * resources and wires the three rows plus the return and cancel controls to
 * ContactTypeSelectListener instances tagged 0 to 4, each wrapped in a DebouncedClickListener.
 * accountInfo must be set before onViewCreated runs for any option to show. Views come from
 * getCachedView, whose map is emptied when the view is destroyed or cleaned up.
 */
package auth.twofactor;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import app.ui.ids.ResourceIds;
import app.allocation.process.AccountInfo;
import app.allocation.type.VerifyMethod;
import androidx.core.text.HtmlCompat;
import app.ui.base.BaseDialogFragment;
import app.util2.DebouncedClickListener;
import unnamed.ContactTypeSelectListener;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TryAnotherWayDialog extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_try_another_way;
    }

    @Override
    public void onCleanup() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public Function2<VerifyMethod, Boolean, Unit> onMethodSelected;
    public AccountInfo accountInfo;
    /**
     * Maps a view id to the view found under the current root. getCachedView creates it lazily,
     * and it is cleared in onDestroyView and onCleanup so views from a destroyed hierarchy are not
     * handed out again.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout lnWithApp = (LinearLayout) getCachedView(ResourceIds.lnWithApp);
        // Boolean.TRUE.equals treats a null flag, or a null accountInfo, as disabled, so the app
        // row is hidden.
        if (Boolean.TRUE.equals(accountInfo != null ? accountInfo.authenticatorEnabled : null)) {
            lnWithApp.setVisibility(View.VISIBLE);
        }
        else lnWithApp.setVisibility(View.GONE);
        LinearLayout lnWithPhone = (LinearLayout) getCachedView(ResourceIds.lnWithPhone);
        String phoneNumber = accountInfo != null ? accountInfo.phoneNumber : null;
        // A missing or empty phone number hides the phone row; the email row below follows the
        // same rule.
        if (phoneNumber == null || phoneNumber.length() == 0) {
            lnWithPhone.setVisibility(View.GONE);
        }
        else lnWithPhone.setVisibility(View.VISIBLE);
        LinearLayout lnWithEmail = (LinearLayout) getCachedView(ResourceIds.lnWithEmail);
        String email = accountInfo != null ? accountInfo.email : null;
        if (email == null || email.length() == 0) {
            lnWithEmail.setVisibility(View.GONE);
        }
        else lnWithEmail.setVisibility(View.VISIBLE);
        TextView tvWithPhone = (AppCompatTextView) getCachedView(ResourceIds.tvWithPhone);
        // The text is set even when the row is hidden. fromHtml with flag 0 renders any markup in
        // the formatted string resource.
        tvWithPhone.setText(HtmlCompat.fromHtml(getString(R.string.receive_verification_phone,accountInfo != null?accountInfo.phoneNumber:null), 0));
        TextView tvWithEmail = (AppCompatTextView) getCachedView(ResourceIds.tvWithEmail);
        tvWithEmail.setText(HtmlCompat.fromHtml(getString(R.string.receive_verification_email,accountInfo != null?accountInfo.email:null), 0));
        TextView tvWithApp = (AppCompatTextView) getCachedView(ResourceIds.tvWithApp);
        tvWithApp.setText(HtmlCompat.fromHtml(getString(R.string.receiver_verification_authen_app), 0));
        // Each DebouncedClickListener gets the view it is attached to and the listener it wraps.
        // The five wrapped listeners differ only by the integer passed with this dialog.
        getCachedView(ResourceIds.lnWithPhone).setOnClickListener(new DebouncedClickListener(getCachedView(ResourceIds.lnWithPhone), new ContactTypeSelectListener(0, this)));
        getCachedView(ResourceIds.lnWithEmail).setOnClickListener(new DebouncedClickListener(getCachedView(ResourceIds.lnWithEmail), new ContactTypeSelectListener(1, this)));
        getCachedView(ResourceIds.lnWithApp).setOnClickListener(new DebouncedClickListener(getCachedView(ResourceIds.lnWithApp), new ContactTypeSelectListener(2, this)));
        getCachedView(ResourceIds.tvReturnLogin).setOnClickListener(new DebouncedClickListener(getCachedView(ResourceIds.tvReturnLogin), new ContactTypeSelectListener(3, this)));
        getCachedView(ResourceIds.tvCancel).setOnClickListener(new DebouncedClickListener(getCachedView(ResourceIds.tvCancel), new ContactTypeSelectListener(4, this)));
    }

    /**
     * Returns the cached view for this id, or finds it under getView() on a miss. It returns null
     * before a view exists or after it is destroyed. A null lookup result is stored, but because
     * get then yields null, that id is searched again on the next call.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
