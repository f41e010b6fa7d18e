/*
 * Buttons of the audit filter sheet, with owner cast to AuditFilterFragment. Mode 0 resets by
 * reporting a freshly constructed AuditFilter. Mode 1 applies by reporting the fragment's current
 * filter, or a fresh one when it has none. Both modes skip the report when no onFilterSelected
 * listener is set, and dismiss the sheet in every case.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.audit.detail.filter.AuditFilterFragment;
import app.audit.filter.AuditFilter;

/**
 * Reset/apply filter click handler
 */
public final class ResetClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {

  public final int mode;

  public final Object owner;

  public ResetClickHandler(int mode, Object owner) {
    super(1);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final kotlin.Unit invoke(View it) {
    switch (mode) {
      case 0: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        kotlin.jvm.functions.Function1<AuditFilter, kotlin.Unit> onFilterSelected = ((AuditFilterFragment) owner).onFilterSelected;

        // The dismissal after this block runs whether or not a listener is registered.
        if (onFilterSelected != null) {
          // The reset hands over a new instance and leaves the fragment's own filter field
          // untouched.
          onFilterSelected.invoke(new AuditFilter(null, null, null, null, null, null, null, null, 255));
        }

        ((AuditFilterFragment) owner).dismiss();
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        kotlin.jvm.functions.Function1<AuditFilter, kotlin.Unit> onFilterSelected = ((AuditFilterFragment) owner).onFilterSelected;

        if (onFilterSelected != null) {
          {
            AuditFilter filter = ((AuditFilterFragment) owner).filter;

            // A null filter is replaced by a freshly constructed one, so the listener never
            // receives null from this path.
            if (filter == null) {
              filter = new AuditFilter(null, null, null, null, null, null, null, null, 255);
            }

            onFilterSelected.invoke(filter);
          }
        }

        ((AuditFilterFragment) owner).dismiss();
        return kotlin.Unit.INSTANCE;
      }
      default:
        throw null;
    }
  }
}
