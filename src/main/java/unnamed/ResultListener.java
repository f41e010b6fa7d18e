/*
 * Fragment-result listeners for the choose-object-usage sheet, with owner cast to
 * ChooseObjectUsageFragment. Each mode reads a JSON string from the result bundle and parses it
 * leniently with Gson, into an AllocationObject in mode 0 or an Employee in mode 1. The parsed
 * object is serialised again with FormatUtils.toJson and handed to the sheet's onResult. A missing
 * or empty string, or any parse exception, leaves the object null; the callback is then skipped,
 * but the sheet is still dismissed.
 */
package unnamed;

import android.os.Bundle;

import app.allocation.process.AllocationObject;
import app.allocation.process.Employee;
import app.asset.allocation.ChooseObjectUsageFragment;
import app.util2.FormatUtils;

/**
 * Fragment result listener
 */
public final class ResultListener implements androidx.fragment.app.FragmentResultListener {

  public final int mode;

  public final Object owner;

  public ResultListener(int mode, Object owner) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onFragmentResult(String requestKey, Bundle bundle) {
    switch (mode) {
      case 0: {
        // The request key is null-checked but not otherwise read; the mode alone decides how the
        // bundle is parsed.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(requestKey, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bundle, "bundle");


        // This key must match the one under which the sending fragment stores its result.
        String jsonString = bundle.getString("KEY_RESULT_DATA");
        AllocationObject allocObject = null;

        // A null or empty string skips parsing, leaving allocObject null.
        if (!(jsonString == null || jsonString.length() == 0)) {
          // Convert json string to AllocationObject
          try {
            com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
            builder.setLenient();
            // The catch swallows every exception, including malformed JSON and type mismatches, so
            // a bad payload behaves like an absent one.
            allocObject = builder.create().fromJson(jsonString, AllocationObject.class);
          } catch (Exception ignore) {
          }
        }

        // The sheet below is dismissed whether or not a result was delivered.
        if (allocObject != null) {
          // Callback the result
          kotlin.jvm.functions.Function2<? super String, ? super Boolean, kotlin.Unit> onResult = ((ChooseObjectUsageFragment) owner).onResult;

          // The callback receives the re-serialised object produced by FormatUtils.toJson, not the
          // raw string from the bundle.
          if (onResult != null) {
            // The flag is false for an AllocationObject result and true for an Employee result.
            // The callback uses it to tell the two apart.
            onResult.invoke(FormatUtils.toJson(allocObject), false);
          }
        }

        ((ChooseObjectUsageFragment) owner).dismiss();
        break;
      }
      case 1: {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(requestKey, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bundle, "bundle");


        String jsonString = bundle.getString("KEY_RESULT_DATA");
        Employee employee = null;

        if (!(jsonString == null || jsonString.length() == 0)) {
          // Convert json string to Employee
          try {
            com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
            builder.setLenient();
            // The same lenient parse as mode 0, but into Employee; a failure again leaves the
            // value null.
            employee = builder.create().fromJson(jsonString, Employee.class);
          } catch (Exception ignore) {
          }
        }

        // A parse that failed or was skipped means no callback, yet the sheet below is still
        // dismissed.
        if (employee != null) {
          // Callback the result
          kotlin.jvm.functions.Function2<? super String, ? super Boolean, kotlin.Unit> onResult = ((ChooseObjectUsageFragment) owner).onResult;

          if (onResult != null) {
            onResult.invoke(FormatUtils.toJson(employee), true);
          }
        }

        ((ChooseObjectUsageFragment) owner).dismiss();
        break;
      }
      default:
        throw null;
    }
  }
}
