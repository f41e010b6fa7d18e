package app.asset.allocation;

import app.auth.AuthManager;
import app.auth.BasePresenter;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Presenter của màn chọn đối tượng cấp phát
 *
 * @see app.asset.allocation.SelectObjectAllocFragment
 */
public final class ChooseObjectAllocPresenter extends BasePresenter<ChooseObjectUsageListener> implements ChooseObjectUsageView {
    @Override
    public void showUsage() {

        /**
         * Lấy số yêu cầu cấp phát theo nhân viên và phòng ban
         */
        final class ShowUsageAction extends Lambda implements Function1<ChooseObjectUsageListener, Unit> {
            @Override
            public Object a(Object p1) {
                ChooseObjectUsageListener view = (ChooseObjectUsageListener) p1;
                Intrinsics.d(view, "view");
                // Each call starts a new count request, and results go back to the same view
                // through UsageSelectionCallback.
                AuthManager.observeDefault(AuthManager.INSTANCE,
                        view, ChooseObjectAllocPresenter.this.getRepository().countRequestAllocation(), new UsageSelectionCallback(view), false, 8);
                return Unit.a;
            }

            ShowUsageAction() {
                super(1);
            }
        }
        // The request is started from withView with the view it provides.
        withView(new ShowUsageAction());
    }


}
