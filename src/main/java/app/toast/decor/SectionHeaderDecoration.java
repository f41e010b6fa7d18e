/*
 * Draws section headers over a RecyclerView using one shared header view. That view is inflated
 * and laid out on the first draw, then given new text and drawn for each visible child that starts
 * a new title. SectionCallback supplies, for each adapter position, whether the item is a header
 * and what its title is. getItemOffsets reserves headerOffset pixels above header items, while
 * onDrawOver paints the header above each chosen child. When sticky, the header is held at the top
 * edge instead of scrolling off.
 */
package app.toast.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item decoration dùng cho sticky header.
 */
public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Top inset in pixels for items the callback marks as headers; drawHeader positions by the
     * header view's measured height, not by this value.
     */
    public final int headerOffset;
    /**
     * When true, drawHeader clamps the header so it never moves above the top of the list.
     */
    public final boolean sticky;
    @NonNull
    public final SectionCallback sectionCallback;

    /**
     * Null until the first onDrawOver, then reused for every header drawn; headerText points into
     * it.
     */
    public View headerView;
    public TextView headerText;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                  @NonNull RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");

        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);

        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A removed view reports position -1, and that value is passed to the callback as is.
        if (sectionCallback.isHeader(childAdapterPosition)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(canvas, "c");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");

        // Inflation and measuring happen once, using the parent's size at that moment; later width
        // changes are not re-measured.
        if (headerView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            this.headerView = inflater.inflate(R.layout.recycler_section_header, parent, false);
            View vHeaderView = headerView;
            Intrinsics.checkExpressionValueIsNotNull(vHeaderView, "LayoutInflater.from(pare\u2026on_header, parent, false)");
            View vtvHeader = headerView.findViewById(R.id.tvHeader);
            Intrinsics.checkExpressionValueIsNotNull(vtvHeader, "headerView.findViewById(R.id.tvHeader)");
            this.headerText = (TextView) vtvHeader;

            View contactView = headerView;
            int left = 0;
            int top = 0;
            // Width is exact and height unspecified, so the header wraps its content vertically.
            // getChildMeasureSpec subtracts padding and applies the header's own layout params.
            // For example, a 1080-pixel parent with 16 pixels of padding on each side leaves 1048
            // for a match_parent header.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, left + parent.getPaddingLeft()
                    + parent.getPaddingRight(),
                    contactView.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, top + parent.getPaddingTop()
                    + parent.getPaddingBottom(),
                    contactView.getLayoutParams().height);
            contactView.measure(childWidth, childHeight);
            // Laid out at the origin; drawHeader moves it into place by translating the canvas
            // instead.
            contactView.layout(left, top, contactView.getMeasuredWidth(), contactView.getMeasuredHeight());
        }

        int childCount = parent.getChildCount();
        // Starting from an empty title means the first visible child draws a header whenever its
        // title is non-empty, even in mid-section, which gives the pinned header when sticky.
        CharSequence previousHeader = "";
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            CharSequence title = sectionCallback.getHeaderTitle(adapterPos);
            TextView vHeaderText = headerText;
            // The text is set for every child, but since drawing follows immediately, the shared
            // view shows the title of the child being drawn.
            vHeaderText.setText(title);
            // A header is drawn when the title differs from the previous child's or the callback
            // marks the item as a header. For titles A, A, B on visible children 0 to 2, headers
            // are drawn at children 0 and 2.
            if (!Intrinsics.areEqual(previousHeader, title) || sectionCallback.isHeader(adapterPos)) {
                previousHeader = title;
                View vChild = child;
                Intrinsics.checkExpressionValueIsNotNull(vChild, "child");
                View vHeaderView = headerView;
                drawHeader(canvas, vChild, vHeaderView);
            }
        }
    }

    /**
     * Translates the canvas so the header's bottom sits on the child's top. With a child top of 30
     * and a header height of 80, sticky mode gives max(0, -50) = 0, while non-sticky gives -50,
     * partly off screen. save and restore keep the translation from affecting later drawing.
     */
    private final void drawHeader(Canvas c, View child, View headerView) {
        c.save();
        if (sticky) {
            c.translate(0f, Math.max(0, child.getTop() - headerView.getHeight()));
        } else {
            c.translate(0f, (child.getTop() - headerView.getHeight()));
        }
        headerView.draw(c);
        c.restore();
    }

    /**
     * Supplies section data by adapter position; -1 may be passed for removed views.
     */
    public interface SectionCallback {
        public boolean isHeader(int id);

        @NonNull
        public CharSequence getHeaderTitle(int id);
    }

    public SectionHeaderDecoration(int headerOffset, boolean sticky,
                                   @NonNull SectionCallback sectionCallback) {
        super();
        Intrinsics.checkParameterIsNotNull(sectionCallback, "sectionCallback");
        this.headerOffset = headerOffset;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }
}
