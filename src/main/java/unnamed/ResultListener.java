package unnamed;

import android.os.Bundle;

import app.allocation.process.AllocationObject;
import app.allocation.process.Employee;
import app.asset.allocation.ChooseObjectUsageFragment;
import app.util2.FormatUtils;

/**
 * Fragment result listener
 */
public final class ResultListener implements t0.k.d.c0 {

  public final int mode;

  public final Object owner;

  public ResultListener(int mode, Object owner) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void a(String requestKey, Bundle bundle) {
    switch (mode) {
      case 0: {
        y0.p.c.h.d(requestKey, "<anonymous parameter 0>");
        y0.p.c.h.d(bundle, "bundle");


        String jsonString = bundle.getString("KEY_RESULT_DATA");
        AllocationObject allocObject = null;

        // A missing or empty payload skips parsing. Any parse exception is swallowed and leaves
        // the result null, so bad data never reaches onResult.
        if (!(jsonString == null || jsonString.length() == 0)) {
          // Convert json string to AllocationObject
          try {
            u0.j.c.l builder = new u0.j.c.l();
            builder.j = true;
            allocObject = builder.a().a(jsonString, AllocationObject.class);
          } catch (Exception ignore) {
          }
        }

        // The view cache below is cleared whether or not a result was delivered.
        if (allocObject != null) {
          // Callback the result
          y0.p.b.p<String, Boolean, y0.k> onResult = ((ChooseObjectUsageFragment) owner).onResult;

          if (onResult != null) {
            // The flag is true for an AllocationObject result and false for an Employee result.
            // The callback uses it to tell the two apart.
            onResult.a(FormatUtils.toJson(allocObject), true);
          }
        }

        ((ChooseObjectUsageFragment) owner).clearViewCache();
        break;
      }
      case 1: {
        y0.p.c.h.d(requestKey, "<anonymous parameter 0>");
        y0.p.c.h.d(bundle, "bundle");


        String jsonString = bundle.getString("KEY_RESULT_DATA");
        Employee employee = null;

        if (!(jsonString == null || jsonString.length() == 0)) {
          // Convert json string to Employee
          try {
            u0.j.c.l builder = new u0.j.c.l();
            builder.j = true;
            employee = builder.a().a(jsonString, Employee.class);
          } catch (Exception ignore) {
          }
        }

        if (employee != null) {
          // Callback the result
          y0.p.b.p<String, Boolean, y0.k> onResult = ((ChooseObjectUsageFragment) owner).onResult;

          if (onResult != null) {
            onResult.a(FormatUtils.toJson(employee), false);
          }
        }

        ((ChooseObjectUsageFragment) owner).clearViewCache();
        break;
      }
      default:
        throw null;
    }
  }
}
