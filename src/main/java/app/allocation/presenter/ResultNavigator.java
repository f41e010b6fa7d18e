package app.allocation.presenter;

import android.content.Context;

import app.allocation.detail.AllocDetailFragment;
import app.allocation.process.Employee;
import app.util2.FormatUtils;

import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.amisasset.screen.OtherActivity;

import y0.Pair;
import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Handles a picked employee in one of two ways, chosen by the fragment's isForAllocation flag.
 */
public final class ResultNavigator extends Lambda implements Function1<Employee, Unit> {

    public final SelectEmployeeFragment presenter;

    @Override
    public Unit invoke(Employee p1) {
        SelectEmployeeFragment fragment = this.presenter;
        // Allocation mode opens AllocDetailFragment inside AllocationProcessActivity, with the
        // employee as JSON under KEY_DATA.
        if (fragment.isForAllocation) {
            OtherActivity.Builder builder = OtherActivity.newBuilder((Context) fragment.requireHostActivity());
            builder.withActivity(AllocationProcessActivity.class);
            Pair[] pairs = new Pair[1];
            String json = FormatUtils.toJson(p1);
            pairs[0] = new Pair<>("KEY_DATA", json);
            builder.setArguments(s0.a.a.a.a.a(pairs));
            builder.startFragment(AllocDetailFragment.class);
        } else {
            // Otherwise the employee is handed back as JSON under KEY_RESULT_DATA. It is keyed by
            // the simple class name, so renaming SelectEmployeeFragment changes the key a receiver
            // must use.
            String key = SelectEmployeeFragment.class.getSimpleName();
            Intrinsics.a(key, "this::class.java.simpleName");
            Pair[] pairs = new Pair[1];
            String json = FormatUtils.toJson(p1);
            pairs[0] = new Pair<>("KEY_RESULT_DATA", json);
            s0.a.a.a.a.a(fragment, key, s0.a.a.a.a.a(pairs));
        }
        return Unit.INSTANCE;
    }

    public ResultNavigator(SelectEmployeeFragment presenter) {
        super(1);
        this.presenter = presenter;
    }
}
