// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Pie chart that keeps its data, the highlighted slice and the selection listener; it draws
 * plain slices and a hole.
 */
public class PieChart extends View {
    /**
     * Legend and Description are only returned by their getters and never drawn, unlike the
     * library, which draws both.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ChartAnimator animator = new ChartAnimator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private PieData data;
    private Highlight highlighted;
    private OnChartValueSelectedListener listener;
    /**
     * Stored but never read: a drag never rotates this pie, whereas the library spins it by touch
     * when rotation is enabled.
     */
    private boolean rotationEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    /**
     * Empty by default, while the library shows "No chart data available." until setNoDataText is
     * called.
     */
    private String noDataText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void highlightValue(Highlight high, boolean callListener) {
        if (high != null && (data == null || high.getX() < 0 || high.getX() >= data.getDataSet().getEntryCount())) {
            high = null;
        }
        highlighted = high;
        if (callListener && listener != null) {
            if (high == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(data.getDataSet().getEntryForIndex((int) high.getX()), high);
            }
        }
        invalidate();
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP selects a slice; the library also handles drags, flings and long presses
        // through its touch listener.
        if (event.getAction() != MotionEvent.ACTION_UP || data == null) {
            return true;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dx = event.getX() - cx;
        float dy = event.getY() - cy;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || distance < radius * holeRadius / 100f) {
            highlightValue(null, true);
            return true;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90f;
        if (angle < 0) angle += 360f;
        PieDataSet set = data.getDataSet();
        float sum = set.getYValueSum();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : set.getEntryForIndex(i).getY() / sum * 360f;
            if (sweep > 0f && angle >= start && angle < start + sweep) {
                Highlight high = new Highlight(i, set.getEntryForIndex(i).getY(), 0);
                highlightValue(highlighted != null && highlighted.getX() == i ? null : high, true);
                return true;
            }
            start += sweep;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (data == null) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, cx, cy, paint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float sum = set.getYValueSum();
        float start = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : set.getEntryForIndex(i).getY() / sum * 360f * animator.getPhaseY();
            float r = highlighted != null && highlighted.getX() == i ? radius : radius * 0.94f;
            bounds.set(cx - r, cy - r, cx + r, cy + r);
            paint.setColor(set.getColor(i));
            canvas.drawArc(bounds, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
    }
}
