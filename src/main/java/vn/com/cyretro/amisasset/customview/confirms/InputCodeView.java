/*
 * Builds a row of single-character input cells for a verification code. The layout holding a
 * RecyclerView is inflated, and the cell count comes from the styled attribute at index 0. One
 * EditTextItem per cell is created, keyed by its position. The same items list goes to
 * InputCodeAdapter with two callbacks that read it when called: the forward one moves focus to the
 * next cell, and the backward one clears the previous cell and focuses it.
 */
package vn.com.cyretro.amisasset.customview.confirms;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.ui.ids.StyleableIds;
import app.ui.model.EditTextItem;
import app.toast.decor.HorizontalSpaceDecoration;
import app.toast.input.InputCodeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Custom View dùng cho edittext tùm cho màn xác thực
 */

public final class InputCodeView extends LinearLayout {

    public ArrayList<EditTextItem<Integer, Integer>> items = new ArrayList<>();
    public InputCodeAdapter adapter;

    /**
     * Fills the map on first use and then returns the stored view. A null lookup result is stored
     * but is treated as absent, so findViewById runs again on the next call for that id.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public HashMap viewCache;

    public InputCodeView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView(context, null);
    }

    public InputCodeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView(context, attributeSet);
    }

    public InputCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView(context, attrs);
    }


    /**
     * Khởi tạo adapter cho edittext
     */
    public final void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_input_code, this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.InputCodeView, 0, 0);
        Intrinsics.checkExpressionValueIsNotNull(typedArray, "context.theme.obtainStyl…able.InputCodeView, 0, 0)");
        // With the default of 0 or any negative value, the list stays empty. For example, a count
        // of 4 creates cells keyed 0 to 3.
        int itemCount = typedArray.getInt(0, 0);

        if (itemCount > 0) {
            for (int i = 0; i < itemCount; i++) {
                this.items.add(new EditTextItem(Integer.valueOf(i), null, false, null, null, null, 62));
            }
        }

        // The TypedArray must be recycled only after the count has been read.
        typedArray.recycle();

        // Chuyển focus sang ô tiếp theo (trừ ô cuối cùng)
        final class NextCallback extends Lambda<Unit> implements Function1<EditTextItem<Integer, Integer>, Unit> {
            @Override
            public Unit invoke(EditTextItem<Integer, Integer> item) {
                if (item != null) {
                    Integer index = (Integer) item.key;
                    // This uses the count captured at init, not items.size(), so a later change to
                    // the list does not move the last-cell check.
                    int lastIndex = itemCount - 1;
                    if (index == null || index != lastIndex) {
                        // With 4 cells, key 1 focuses the cell keyed 2, and key 3 (the last) does
                        // nothing. getOrNull returns null for an out-of-range index, so a missing
                        // neighbour makes the call a no-op.
                        EditTextItem<Integer, Integer> nextItem = CollectionsKt.getOrNull(InputCodeView.this.items, (Integer) item.key + 1);
                        if (nextItem != null) {
                            EditText editText = nextItem.editText;
                            if (editText != null) {
                                editText.requestFocus();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            NextCallback() {
                super(1);
            }
        }


        // Xoá nội dung ô phía trước và chuyển focus về ô đó (trừ ô đầu tiên)
        final class BackCallback extends Lambda<Unit> implements Function1<EditTextItem<Integer, Integer>, Unit> {
            @Override
            public Unit invoke(EditTextItem<Integer, Integer> item) {
                if (item != null) {
                    Integer index = (Integer) item.key;
                    if (index != null) {
                        // The first cell has no previous cell, so nothing is cleared.
                        if (index == 0) {
                            return Unit.INSTANCE;
                        }
                    }

                    // With key 2, the cell keyed 1 is emptied and then focused. Because the item
                    // is reassigned, only the previous cell is touched, never the calling one.
                    item = CollectionsKt.getOrNull(InputCodeView.this.items, (Integer) item.key - 1);
                    if (item != null) {
                        EditText editText = item.editText;
                        if (editText != null) {
                            editText.setText("");
                            editText.requestFocus();
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            BackCallback() {
                super(1);
            }
        }

        // The items must already be filled and both callbacks built before this line, because the
        // adapter receives them at construction.
        this.adapter = new InputCodeAdapter(context, this.items, new NextCallback(), new BackCallback());

        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.rvInputCode);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvInputCode");
        InputCodeAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        recyclerView.setAdapter(currentAdapter);

        recyclerView = (RecyclerView) findCachedView(ResourceIds.rvInputCode);
        // Tells the RecyclerView that adapter content changes do not alter its own size.
        recyclerView.setHasFixedSize(true);


        recyclerView = (RecyclerView) findCachedView(ResourceIds.rvInputCode);
        recyclerView.addItemDecoration(new HorizontalSpaceDecoration(context));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
