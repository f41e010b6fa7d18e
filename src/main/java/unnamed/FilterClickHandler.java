package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.select.dialog.MultiSelectDialog;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.model.EditTextItem;

/**
 * Save/close filter selection
 */
public final class FilterClickHandler extends y0.p.c.i implements y0.p.b.l<View, y0.k> {

  public final int mode;

  public final Object owner;

  public FilterClickHandler(int mode, Object owner) {
    super(1);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final y0.k a(View it) {
    switch (mode) {
      case 0: {
        y0.p.c.h.d(it, "it");

        y0.p.b.l<List<EditTextItem>, y0.k> selectionCallback = ((MultiSelectDialog) owner).selectionCallback;

        if (selectionCallback != null) {
          BaseRecyclerAdapter adapter = ((MultiSelectDialog) owner).adapter;

          if (adapter == null) {
            // A missing adapter throws here, before any callback is made.
            y0.p.c.h.b("adapter");
            throw null;
          }

          // Keep only the selected items
          ArrayList<EditTextItem> selectedItems = new ArrayList<>();

          for (Object element : adapter.items) {
            EditTextItem item = (EditTextItem) element;

            // Null entries and unselected items are left out, so the callback may get an empty
            // list.
            if (item != null && item.selected) {
              selectedItems.add(item);
            }
          }

          selectionCallback.a(selectedItems);
        }

        ((MultiSelectDialog) owner).dismiss();
        return y0.k.a;
      }
      case 1: {
        y0.p.c.h.d(it, "it");
        ((MultiSelectDialog) owner).dismiss();
        return y0.k.a;
      }
      default:
        throw null;
    }
  }
}
