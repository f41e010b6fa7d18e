package app.toast.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import y0.p.c.h_2;

public final class VerticalSpaceDecoration extends RecyclerView.n {

    public final int spacing;

    @Override
    public void a(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                  @NonNull RecyclerView.z state) {
        h_2.d(outRect, "outRect");
        h_2.d(view, "view");
        h_2.d(parent, "parent");
        h_2.d(state, "state");

        ((RecyclerView.p) view.getLayoutParams()).a();
        // Offsets are reset so earlier values on the same Rect don't carry over.
        outRect.set(0, 0, 0, 0);

        // Only non-first positions get the top gap. There is no space above the first item or
        // below the last.
        if (parent.getChildAdapterPosition(view) != 0) {
            // leave space for above items, no need for bottom space
            outRect.top = spacing;
        }
    }

    /**
     * Spacing is in pixels and applied as given.
     */
    public VerticalSpaceDecoration(int spacing) {
        super();
        this.spacing = spacing;
    }
}
