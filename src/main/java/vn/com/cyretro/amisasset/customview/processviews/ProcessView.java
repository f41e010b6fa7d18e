/*
 * Shows a row of process steps in a RecyclerView whose step count and current step come from XML
 * attributes. The constructors call initView, which builds one EditTextItem per step, passes the
 * list to a ProcessAdapter and attaches that adapter to the RecyclerView. Later, onSizeChanged
 * pushes the view width and an equal per-item width into the same adapter and refreshes it, so the
 * adapter must exist before the first layout.
 */
package vn.com.cyretro.amisasset.customview.processviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.ui.ids.StyleableIds;
import app.ui.model.EditTextItem;
import app.shared.common.core.ui.adapter.ProcessAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.cyretro.amisasset.R;

public final class ProcessView extends LinearLayout {

    public HashMap viewCache;
    public ProcessAdapter adapter;
    public ArrayList<EditTextItem<Integer, Boolean>> items = new ArrayList<>();

    public ProcessView(Context context) {
        super(context);
        initView(context, null);
    }

    public ProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The per-item width is the width divided by the adapter's item count, with 1 used when
        // there are none. For example, w = 900 with 3 items gives 300, and with 0 items it gives
        // 900. A width of 0 leaves the old itemWidth unchanged.
        adapter.viewWidth = w;
        if (w > 0) {
            adapter.itemWidth = w / Math.max(adapter.getItemCount(), 1);
        }
        // notifies the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_input_code, this);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.ProcessView, 0, 0);

        // Attribute index 1 is the step count and index 0 is the current step, and both are 0 when
        // unset. A count of 0 or less adds no items.
        int numberProcess = a.getInt(1, 0);
        int processNow = a.getInt(0, 0);
        if (numberProcess > 0) {
            for(int i=0; i<numberProcess; i++) {
                // For 3 steps with current step 1, the three flags come out as true, true, false
                // for item 0; false, false, true for item 1; and all false for item 2.
                items.add(new EditTextItem<>(i, i+1 == processNow, i < processNow, null, null, i == processNow, 24));
            }
        }
        a.recycle();
        adapter = new ProcessAdapter(context, numberProcess, items);

        RecyclerView rvInputCode = (RecyclerView) findCachedViewById(ResourceIds.rvInputCode);
        rvInputCode.setAdapter(adapter);
        ((RecyclerView) findCachedViewById(ResourceIds.rvInputCode)).setHasFixedSize(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Memoises findViewById by id. A null lookup is stored, but it is retried on the next call
     * because get returns null again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(i);
        if (findViewById == null) {
            findViewById = findViewById(i);
            this.viewCache.put(i, findViewById);
        }
        return findViewById;
    }
}
