/*
 * Footer callbacks for a multi-select dialog, where owner must be a MultiSelectDialog. Mode 0
 * collects the adapter's items whose editable flag is set, hands them to the dialog's selection
 * callback if one is registered, and dismisses the dialog. Mode 1 only dismisses it.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.select.dialog.MultiSelectDialog;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.model.EditTextItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Save/close filter selection
 */
public final class FilterClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

  public final int mode;

  public final Object owner;

  public FilterClickHandler(int mode, Object owner) {
    super(1);
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final Unit invoke(View it) {
    switch (mode) {
      case 0: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        Function1 selectionCallback = ((MultiSelectDialog) owner).getSelectionCallback();

        if (selectionCallback != null) {
          // When adapter has not been assigned yet, the next call throws
          // UninitializedPropertyAccessException before the callback runs; the throw null after it
          // is never reached.
          BaseRecyclerAdapter adapter = ((MultiSelectDialog) owner).adapter;

          if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
          }

          // Keep only the selected items
          ArrayList<EditTextItem> selectedItems = new ArrayList<>();

          for (Object element : adapter.items) {
            EditTextItem item = (EditTextItem) element;

            // Null entries and items whose editable flag is false are dropped. An adapter with no
            // qualifying items still invokes the callback, with an empty list.
            if (item != null && item.editable) {
              selectedItems.add(item);
            }
          }

          // The callback gets a new list, but the EditTextItem objects in it are the same ones the
          // adapter holds.
          selectionCallback.invoke(selectedItems);
        }

        ((MultiSelectDialog) owner).dismiss();
        // The dismissal just above runs whether or not a selection callback was set.
        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ((MultiSelectDialog) owner).dismiss();
        return Unit.INSTANCE;
      }
      default:
        throw null;
    }
  }
}
