/*
 * Handles an employee picked in SelectEmployeeFragment in one of two ways, chosen by
 * isForAllocation: it opens the allocation process screen with the employee as JSON, or hands the
 * JSON back as a fragment result to the parent fragment manager.
 */
package app.allocation.presenter;

import android.content.Context;

import app.allocation.detail.AllocDetailFragment;
import app.allocation.process.Employee;
import app.util2.FormatUtils;

import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.amisasset.screen.OtherActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultNavigator extends Lambda<Unit> implements Function1<Employee, Unit> {

    public final SelectEmployeeFragment presenter;

    @Override
    public Unit invoke(Employee p1) {
        SelectEmployeeFragment fragment = this.presenter;
        if (fragment.isForAllocation) {
            // The screen runs in AllocationProcessActivity, is started with AllocDetailFragment
            // and receives the employee JSON under KEY_DATA.
            OtherActivity.Launcher builder = OtherActivity.newBuilder((Context) fragment.requireHostActivity());
            builder.withActivity(AllocationProcessActivity.class);
            Pair[] pairs = new Pair[1];
            String json = FormatUtils.toJson(p1);
            pairs[0] = new Pair<>("KEY_DATA", json);
            builder.withArguments(androidx.core.os.BundleKt.bundleOf(pairs));
            builder.start(AllocDetailFragment.class);
        } else {
            // The request key is the simple class name SelectEmployeeFragment, so a listener must
            // register under that key on the parent manager and read KEY_RESULT_DATA.
            String key = SelectEmployeeFragment.class.getSimpleName();
            Intrinsics.checkExpressionValueIsNotNull(key, "this::class.java.simpleName");
            Pair[] pairs = new Pair[1];
            String json = FormatUtils.toJson(p1);
            pairs[0] = new Pair<>("KEY_RESULT_DATA", json);
            fragment.getParentFragmentManager().setFragmentResult(key, androidx.core.os.BundleKt.bundleOf(pairs));
        }
        return Unit.INSTANCE;
    }

    public ResultNavigator(SelectEmployeeFragment presenter) {
        super(1);
        this.presenter = presenter;
    }
}
