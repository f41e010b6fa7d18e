package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.allocation.process.AssetItem;
import app.asset.selectlocation.adapter.LocationAdapter;
import app.ui.ids.ResourceIds;
import app.util2.FormatUtils;

/**
 * Plus/minus quantity click handler
 */
public final class QuantityClickHandler extends y0.p.c.i implements y0.p.b.l<View, y0.k> {

  public final int mode;

  public final Object view;

  public final Object owner;

  public final Object item;

  public QuantityClickHandler(int mode, Object view, Object owner, Object item) {
    super(1);
    this.mode = mode;
    this.view = view;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final y0.k a(View it) {
    switch (mode) {
      case 0: {
        y0.p.c.h.d(it, "it");

        {
          AppCompatEditText edtQuantity = ((View) view).findViewById(ResourceIds.edtQuantity);

          // Only the text field changes here; item.quantity itself is left as it was. A null item
          // or null quantity passes null to formatNumber.
          edtQuantity.setText(FormatUtils.formatNumber(item != null && ((AssetItem) item).quantity != null ? ((AssetItem) item).quantity + 1 : null, null, 0, null, false, 15));
        }

        // The adapter callback gets the same item after every tap. It is skipped when the adapter
        // has no callback set.
        y0.p.b.l<AssetItem, y0.k> onItemClick = ((LocationAdapter) owner).onItemClick;

        if (onItemClick != null) {
          onItemClick.a(((AssetItem) item));
        }

        return y0.k.a;
      }
      case 1: {
        y0.p.c.h.d(it, "it");

        {
          AppCompatEditText edtQuantity = ((View) view).findViewById(ResourceIds.edtQuantity);

          // The result has no lower bound here, so a quantity of 0 shows as -1.
          edtQuantity.setText(FormatUtils.formatNumber(item != null && ((AssetItem) item).quantity != null ? ((AssetItem) item).quantity - 1 : null, null, 0, null, false, 15));
        }

        y0.p.b.l<AssetItem, y0.k> onItemClick = ((LocationAdapter) owner).onItemClick;

        if (onItemClick != null) {
          onItemClick.a(((AssetItem) item));
        }

        return y0.k.a;
      }
      default:
        throw null;
    }
  }
}
