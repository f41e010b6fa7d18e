/*
 * Puts a vertical gap above every RecyclerView item except the one at adapter position 0, with no
 * bottom inset, so space appears only between items. The spacing is used as given, in pixels.
 */
package app.toast.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalSpaceDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                  @NonNull RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");

        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);

        // With a spacing of 16 and three items, items 1 and 2 each get 16 pixels on top and item 0
        // gets none; a removed view at -1 also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            // leave space for above items, no need for bottom space
            outRect.top = spacing;
        }
    }

    /**
     * No unit conversion happens here; the caller passes pixels.
     */
    public VerticalSpaceDecoration(int spacing) {
        super();
        this.spacing = spacing;
    }
}
