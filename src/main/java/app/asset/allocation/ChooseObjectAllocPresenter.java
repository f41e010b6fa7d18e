/*
 * Loads the employee and department allocation-request totals for the attached view. showUsage
 * wraps the work in a one-argument function and passes it to withView. That function takes the
 * totals call from the repository and hands it to AuthManager.fetchWithCallback with a
 * UsageSelectionCallback, which forwards the data to the view's onUsageSelected.
 */
package app.asset.allocation;

import app.auth.AuthManager;
import app.auth.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        final class ShowUsageAction extends Lambda<Unit> implements Function1<ChooseObjectUsageListener, Unit> {
            @Override
            public Unit invoke(ChooseObjectUsageListener p1) {
                ChooseObjectUsageListener view = (ChooseObjectUsageListener) p1;
                Intrinsics.checkParameterIsNotNull(view, "view");
                AuthManager.INSTANCE.fetchWithCallback(
                        view, ChooseObjectAllocPresenter.this.getRepository().getTotalEmployeeOrganizationUnit(), new UsageSelectionCallback(view), true);
                return Unit.INSTANCE;
            }

            ShowUsageAction() {
                // The 1 is the Lambda arity, matching Function1's single view argument.
                super(1);
            }
        }
        withView(new ShowUsageAction());
    }


}
