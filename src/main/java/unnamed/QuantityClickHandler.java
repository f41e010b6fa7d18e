/*
 * Plus and minus callbacks for one quantity row in the location list. Mode 0 writes the item's
 * locationQuantity plus one into the row's quantity field, and mode 1 writes it minus one. Both
 * then pass the item to the adapter's onItemClick callback, if one is set. This code changes only
 * the text shown; it does not assign the item's locationQuantity field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.allocation.process.AssetItem;
import app.asset.selectlocation.adapter.LocationAdapter;
import app.ui.ids.ResourceIds;
import app.util2.FormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Plus/minus quantity click handler
 */
public final class QuantityClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

  public final int mode;

  /**
   * Root view of the row; edtQuantity is looked up inside it.
   */
  public final Object view;

  public final Object owner;

  /**
   * The AssetItem of this row; it may be null, in which case null is what gets formatted and
   * passed on.
   */
  public final Object item;

  public QuantityClickHandler(int mode, Object view, Object owner, Object item) {
    super(1);
    this.mode = mode;
    this.view = view;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final Unit invoke(View it) {
    switch (mode) {
      case 0: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        {
          AppCompatEditText edtQuantity = ((View) view).findViewById(ResourceIds.edtQuantity);

          // When the item or its locationQuantity is null, formatNumber receives null; otherwise
          // the boxed value is unboxed and incremented, so a quantity of 3 shows as the formatted
          // text for 4.
          edtQuantity.setText(FormatUtils.formatNumber(item != null && ((AssetItem) item).locationQuantity != null ? ((AssetItem) item).locationQuantity + 1 : null, null, 0, null, false, 15));
        }

        // The callback is read from the adapter at click time, so a callback set after the row was
        // bound is still used.
        Function1<AssetItem, Unit> onItemClick = ((LocationAdapter) owner).onItemClick;

        if (onItemClick != null) {
          onItemClick.invoke(((AssetItem) item));
        }

        return Unit.INSTANCE;
      }
      case 1: {
        Intrinsics.checkParameterIsNotNull(it, "it");

        {
          AppCompatEditText edtQuantity = ((View) view).findViewById(ResourceIds.edtQuantity);

          // No lower bound is applied here: a quantity of 0 is shown as the formatted text for -1.
          edtQuantity.setText(FormatUtils.formatNumber(item != null && ((AssetItem) item).locationQuantity != null ? ((AssetItem) item).locationQuantity - 1 : null, null, 0, null, false, 15));
        }

        Function1<AssetItem, Unit> onItemClick = ((LocationAdapter) owner).onItemClick;

        if (onItemClick != null) {
          onItemClick.invoke(((AssetItem) item));
        }

        return Unit.INSTANCE;
      }
      default:
        throw null;
    }
  }
}
