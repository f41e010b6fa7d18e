/*
 * Handles taps on an audit list item. An item with a non-zero quantity opens an
 * AuditDetailFragment on the host activity, with arguments built from the item. It also asks the
 * presenter to fetch that audit's locations.
 */
package app.audit.detail;

import app.allocation.process.AuditResponse;
import app.audit.detail4.AuditDetailFragment;
import app.ui.base2.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda<Unit> implements Function1<AuditResponse, Unit> {
    public final AuditFragment fragment;

    @Override
    public Unit invoke(AuditResponse item) {
        // A null item and a null or zero quantity skip both steps, so tapping an item with
        // quantity 0 does nothing.
        if ((item != null ? item.quantity : null) != null && item.quantity.intValue() != 0) {
            BaseActivity hostActivity = this.fragment.requireHostActivity();
            AuditDetailFragment.AuditArgsFactory companion = AuditDetailFragment.argsFactory;
            AuditDetailFragment detailFragment = new AuditDetailFragment();
            detailFragment.setArguments(companion.createArguments(item, null));
            BaseActivity.showFragment$default(hostActivity, detailFragment, false, 0, null, 14, null);
            ((DetailPresenter) this.fragment.requirePresenter()).showDetail(item);
        }
        return Unit.INSTANCE;
    }

    public ItemClickAction(AuditFragment auditFragment) {
        super(1);
        this.fragment = auditFragment;
    }
}
