/*
 * Click handler for the next button that asks for confirmation before an audit is finished. It
 * reads the notAudit count from AuditActivity.auditData and picks one of two dialogs. Each dialog
 * gets a ToggleHandler built from a different first argument and this action. The dialog is then
 * shown on the fragment's child fragment manager.
 */
package app.audit.afteraudit;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.allocation.process.AuditResponse;
import h.a.a.a.a.dialog.AuditDoneDialog;
import h.a.a.a.a.dialog.ConfirmDialog;
import app.ui.base.BaseDialogFragment;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.AuditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ToggleHandler;

public final class AuditDoneAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final AfterAuditFragment fragment;

    @Override
    public Unit invoke(View p1) {
        BaseDialogFragment dialog;
        Intrinsics.checkParameterIsNotNull(p1, "<anonymous parameter 0>");
        AuditResponse auditData = AuditActivity.auditData;
        Integer notAudit;
        int notAuditCount;
        // A missing audit record or a null count is treated as zero, so notAudit null leads to the
        // plain confirmation dialog.
        if (auditData != null && (notAudit = auditData.notAudit) != null) {
            notAuditCount = notAudit;
        } else {
            notAuditCount = 0;
        }
        // Any positive count, for example 3, selects AuditDoneDialog. Zero or a negative count
        // selects ConfirmDialog with the audit-done title and message.
        if (notAuditCount > 0) {
            AuditDoneDialog auditDoneDialog = new AuditDoneDialog();
            auditDoneDialog.callback = new ToggleHandler(0, this);
            dialog = auditDoneDialog;
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.title = this.fragment.getString(R.string.audit_done);
            confirmDialog.message = this.fragment.getString(R.string.confirm_audit_done);
            confirmDialog.callback = new ToggleHandler(1, this);
            dialog = confirmDialog;
        }
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // This is the same child manager on which AfterAuditFragment registers its result
        // listener.
        dialog.showDialog(childFragmentManager);
        return Unit.INSTANCE;
    }

    public AuditDoneAction(AfterAuditFragment afterAuditFragment) {
        super(1);
        this.fragment = afterAuditFragment;
    }
}
