/*
 * Adds a horizontal gap between RecyclerView items by giving every item except adapter position 0
 * a left inset. The inset equals the padding_xlayout dimension, read once in the constructor from
 * the given context's resources.
 */
package app.toast.decor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel size from getDimensionPixelSize, which rounds and makes any non-zero dimension at
     * least one pixel.
     */
    public final int spacing;
    public final Context context;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                  @NonNull RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");

        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // All four sides are reset so that only the left inset set below takes effect.
        outRect.set(0, 0, 0, 0);

        // A removed view reports position -1, which is not 0, so it still gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            // leave space before every item except the first one
            outRect.left = spacing;
        }
    }

    public HorizontalSpaceDecoration(@NonNull Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.padding_xlayout);
    }
}
