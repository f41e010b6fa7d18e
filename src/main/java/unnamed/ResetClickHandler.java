package unnamed;

import android.view.View;

import app.audit.detail.filter.AuditFilterFragment;
import app.audit.filter.AuditFilter;

/**
 * Reset/apply filter click handler
 */
public final class ResetClickHandler extends y0.p.c.i implements y0.p.b.l<View, y0.k> {

  public final int mode;

  public final Object owner;

  public ResetClickHandler(int mode, Object owner) {
    super(1);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final y0.k a(View it) {
    switch (mode) {
      case 0: {
        y0.p.c.h.d(it, "it");

        y0.p.b.l<AuditFilter, y0.k> onFilterSelected = ((AuditFilterFragment) owner).onFilterSelected;

        if (onFilterSelected != null) {
          // Reset sends a new filter with every field null, not the fragment's current filter.
          onFilterSelected.a(new AuditFilter(null, null, null, null, null, null, null, null, 255));
        }

        ((AuditFilterFragment) owner).clearViewCache();
        return y0.k.a;
      }
      case 1: {
        y0.p.c.h.d(it, "it");

        y0.p.b.l<AuditFilter, y0.k> onFilterSelected = ((AuditFilterFragment) owner).onFilterSelected;

        if (onFilterSelected != null) {
          {
            AuditFilter filter = ((AuditFilterFragment) owner).filter;

            // When nothing was chosen, apply sends an empty filter, so the callback never receives
            // null.
            if (filter == null) {
              filter = new AuditFilter(null, null, null, null, null, null, null, null, 255);
            }

            onFilterSelected.a(filter);
          }
        }

        ((AuditFilterFragment) owner).clearViewCache();
        return y0.k.a;
      }
      default:
        throw null;
    }
  }
}
