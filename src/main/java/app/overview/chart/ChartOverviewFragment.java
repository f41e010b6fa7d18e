/*
 * Displays a pie chart with one slice per ChartCategory, a legend of the categories whose value is
 * positive, a centre label with the selected slice's value, and a no-data label when every value
 * is zero. onViewCreated builds the legend adapter, draws once, configures and animates the chart,
 * and registers with the default EventBus. Each ChartDataEvent replaces dataChart and calls
 * refreshChart, and onDestroyView unregisters. The entries, the legend items and selectedHighlight
 * are shared between refreshChart and the chart's selection callbacks.
 */
package app.overview.chart;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.Presenter;
import app.overview.adapters.ChartLegendAdapter;
import app.overview.event.ChartDataEvent;
import app.overview.model.ChartCategory;
import app.ui.base.MvpFragment;
import app.ui.base2.BaseActivity;
import app.ui.ids.ResourceIds;
import app.ui.model.EditTextItem;
import app.util.ColorPalette;
import app.util2.FormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import vn.com.cyretro.amisasset.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChartOverviewFragment extends MvpFragment implements ChartOverviewContract, OnChartValueSelectedListener {
    /**
     * Latest values per category from a ChartDataEvent. It is null until the first event, and a
     * category missing from the map counts as 0.
     */
    public HashMap<ChartCategory, Double> dataChart;
    /**
     * Rebuilt by refreshChart with exactly one entry per ChartCategory in declaration order. A
     * slice's index is therefore also its category's position in ChartCategory.values().
     */
    public ArrayList<PieEntry> entries = new ArrayList<>();
    /**
     * Maps a view id to the view found under the current root. It is cleared when the view is
     * destroyed.
     */
    public HashMap viewCache;
    public ChartLegendAdapter legendAdapter;
    /**
     * Slice the user last selected, kept so refreshChart can select it again after new data
     * arrives. It is null when nothing is selected.
     */
    public Highlight selectedHighlight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_overview;
    }

    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    public Presenter createPresenter() {
        return new ChartOverviewPresenter();
    }

    @Subscribe
    public final void onEvent(ChartDataEvent chartDataEvent) {
        Intrinsics.checkParameterIsNotNull(chartDataEvent, "event");
        this.dataChart = chartDataEvent.getData();
        refreshChart();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        BaseActivity baseActivity = requireHostActivity();
        ArrayList<EditTextItem<ChartCategory, Integer>> legendItems = new ArrayList<>();
        this.legendAdapter = new ChartLegendAdapter(baseActivity, legendItems);
        RecyclerView recyclerView = (RecyclerView) findView(ResourceIds.rvChartLegend);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvChartLegend");
        ChartLegendAdapter chartLegendAdapter = this.legendAdapter;
        if (chartLegendAdapter != null) {
            recyclerView.setAdapter(chartLegendAdapter);
            // The adapter must be set before this call because refreshChart throws when
            // legendAdapter is null. With no event yet, every value is 0, so this first pass shows
            // the no-data state.
            refreshChart();
            // Any exception while configuring the chart is printed and swallowed, so the EventBus
            // registration below still happens. Setup steps after the failing one are skipped.
            try {
                PieChart pieChart = (PieChart) findView(ResourceIds.pieChart);
                ComponentBase legend = pieChart.getLegend();
                Intrinsics.checkExpressionValueIsNotNull(legend, "legend");
                legend.setEnabled(false);
                ComponentBase description = pieChart.getDescription();
                Intrinsics.checkExpressionValueIsNotNull(description, "description");
                description.setEnabled(false);
                pieChart.setRotationEnabled(false);
                // The hole colour comes from the theme's theme_colorWhite attribute, resolved to a
                // colour resource by resolveColorRes.
                pieChart.setHoleColor(ContextCompat.getColor(requireHostActivity(), resolveColorRes(requireHostActivity(), R.attr.theme_colorWhite, new TypedValue(), true)));
                // MPAndroidChart reads this as a percentage of the pie's radius, so the slices
                // form a ring around the centre label.
                pieChart.setHoleRadius(60.0f);
                pieChart.setNoDataText(getString(R.string.no_data));
                // Animate the slices in along the Y axis over one second
                ChartAnimator chartAnimator = pieChart.getAnimator();
                // A missing animator throws NullPointerException, which the catch absorbs. The
                // chart is then left without animation or a selection listener.
                if (chartAnimator == null) {
                    throw null;
                }
                Easing.EasingFunction easing = Easing.Linear;
                // Animating phaseY from 0 to 1 grows the slices in. Each update calls
                // postInvalidate so the chart redraws with the new phase.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0f, 1.0f});
                objectAnimator.setInterpolator(easing);
                objectAnimator.setDuration(1000);
                objectAnimator.addUpdateListener(animation -> pieChart.postInvalidate());
                objectAnimator.start();
                pieChart.setOnChartValueSelectedListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // EventBus throws if the same subscriber registers twice, so registration is skipped
            // while this instance is still registered.
            if (!EventBus.getDefault().isRegistered((Object) this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Rebuilds the entries and the legend from dataChart, then shows either the chart or the
     * no-data label. For example, values A=5, B=0, C=3 give entries [5, 0, 3], a legend of A and
     * C, and a visible chart; all zeros, or no data, give the no-data state. Legend rows need a
     * value above 0, while the chart is shown when any entry is non-zero.
     */
    public final void refreshChart() {
        ArrayList<PieEntry> arrayList = this.entries;
        if (arrayList != null) {
            arrayList.clear();
        }
        ChartLegendAdapter chartLegendAdapter = this.legendAdapter;
        if (chartLegendAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Both lists are cleared first so that repeated events replace the previous content rather
        // than append to it.
        chartLegendAdapter.items.clear();
        for (ChartCategory chartCategory : ChartCategory.values()) {
            Double value = 0.0d;
            HashMap<ChartCategory, Double> hashMap = this.dataChart;
            if (hashMap != null) {
                Double stored = hashMap.get(chartCategory);
                if (stored != null) {
                    value = stored;
                }
            }
            Intrinsics.checkExpressionValueIsNotNull(value, "dataChart?.get(it) ?: 0.0");
            double doubleValue = value.doubleValue();
            ArrayList<PieEntry> entryList = this.entries;
            if (entryList != null) {
                // Zero values still get an entry so that slice indexes, and the palette colour
                // picked by index, stay tied to the same category.
                entryList.add(new PieEntry((float) doubleValue));
            }
            if (doubleValue > 0.0d) {
                ChartLegendAdapter adapter = this.legendAdapter;
                if (adapter != null) {
                    adapter.items.add(new EditTextItem(chartCategory, null, false, null, null, null, 62));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
        ChartLegendAdapter notifiedAdapter = this.legendAdapter;
        if (notifiedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The legend refresh happens before the chart branch, so the legend updates in both the
        // chart and no-data cases.
        notifiedAdapter.notifyDataSetChanged();
        ArrayList<PieEntry> currentEntries = this.entries;
        if (currentEntries != null) {
            boolean hasValue = false;
            if (!currentEntries.isEmpty()) {
                Iterator<PieEntry> it = currentEntries.iterator();
                while (it.hasNext()) {
                    if (it.next().getY() != 0.0f) {
                        hasValue = true;
                        break;
                    }
                }
            }
            if (hasValue) {
                PieDataSet dataSet = new PieDataSet(this.entries, "");
                PieData pieData = new PieData(dataSet);
                ColorPalette colorPalette = ColorPalette.instance;
                int[] colors = ColorPalette.colors;
                // PieDataSet colours slices by index, wrapping around the palette when there are
                // more entries than colours.
                dataSet.setColors(ColorTemplate.createColors(Arrays.copyOf(colors, colors.length)));
                // Slice values are not drawn because the selected value appears in the centre
                // label. setSliceSpace adds a gap between slices.
                dataSet.setDrawValues(false);
                dataSet.setSliceSpace(1.0f);
                PieChart pieChart = (PieChart) findView(ResourceIds.pieChart);
                Intrinsics.checkExpressionValueIsNotNull(pieChart, "pieChart");
                pieChart.setData(pieData);
                TextView textView = (AppCompatTextView) findView(ResourceIds.tvNoData);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvNoData");
                Intrinsics.checkParameterIsNotNull(textView, "$this$invisible");
                textView.setVisibility(4);
                PieChart pieChart2 = (PieChart) findView(ResourceIds.pieChart);
                Intrinsics.checkExpressionValueIsNotNull(pieChart2, "pieChart");
                Intrinsics.checkParameterIsNotNull(pieChart2, "$this$visible");
                pieChart2.setVisibility(0);
                Highlight highlight = this.selectedHighlight;
                if (highlight != null) {
                    // For a pie chart, the highlight's x is the entry index.
                    int index = (int) highlight.getX();
                    ArrayList<PieEntry> sizeEntries = this.entries;
                    if (sizeEntries == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // An index equal to the size passes this check, but getOrNull then yields
                    // null, which is treated as 0. Like a slice whose value is now 0, such a slice
                    // is not reselected.
                    if (index <= sizeEntries.size()) {
                        ArrayList<PieEntry> lookupEntries = this.entries;
                        PieEntry selectedEntry;
                        float selectedValue;
                        if (lookupEntries != null && (selectedEntry = (PieEntry) CollectionsKt.getOrNull(lookupEntries, index)) != null) {
                            selectedValue = selectedEntry.getY();
                        } else {
                            selectedValue = 0.0f;
                        }
                        // Passing true makes the chart call onValueSelected again, so the centre
                        // label shows the slice's new value. When the slice is gone or now 0, the
                        // highlightValue(null, true) below instead triggers onNothingSelected,
                        // which hides the label and clears selectedHighlight.
                        if (selectedValue != 0.0f) {
                            ((PieChart) findView(ResourceIds.pieChart)).highlightValue(this.selectedHighlight, true);
                            ((PieChart) findView(ResourceIds.pieChart)).invalidate();
                            return;
                        }
                    }
                    ((PieChart) findView(ResourceIds.pieChart)).highlightValue((Highlight) null, true);
                }
                ((PieChart) findView(ResourceIds.pieChart)).invalidate();
                return;
            }
        }
        // Reached when entries is null or empty, or when every entry is 0.
        PieChart pieChart3 = (PieChart) findView(ResourceIds.pieChart);
        Intrinsics.checkExpressionValueIsNotNull(pieChart3, "pieChart");
        Intrinsics.checkParameterIsNotNull(pieChart3, "$this$invisible");
        pieChart3.setVisibility(4);
        TextView textView2 = (AppCompatTextView) findView(ResourceIds.tvMiddleChart);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvMiddleChart");
        Intrinsics.checkParameterIsNotNull(textView2, "$this$invisible");
        textView2.setVisibility(4);
        // Drop the chart's data and any highlight state
        PieChart pieChart4 = (PieChart) findView(ResourceIds.pieChart);
        // clear removes the chart's data and highlights, so the next refresh starts from an empty
        // chart.
        pieChart4.clear();
        pieChart4.invalidate();
        ((PieChart) findView(ResourceIds.pieChart)).notifyDataSetChanged();
        TextView textView3 = (AppCompatTextView) findView(ResourceIds.tvNoData);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tvNoData");
        Intrinsics.checkParameterIsNotNull(textView3, "$this$visible");
        textView3.setVisibility(0);
        // Forgetting the selection stops a later refresh from reselecting a slice of data that no
        // longer exists.
        this.selectedHighlight = null;
        ((PieChart) findView(ResourceIds.pieChart)).invalidate();
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        Float value;
        this.selectedHighlight = highlight;
        if (highlight != null) {
            int i = (int) highlight.getX();
            TextView textView = (AppCompatTextView) findView(ResourceIds.tvMiddleChart);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvMiddleChart");
            ArrayList<PieEntry> arrayList = this.entries;
            PieEntry selectedEntry;
            if (arrayList == null || (selectedEntry = (PieEntry) CollectionsKt.getOrNull(arrayList, i)) == null) {
                value = null;
            } else {
                value = Float.valueOf(selectedEntry.getY());
            }
            textView.setText(FormatUtils.formatNumber(value, null, 0, null, false, 15));
        }
        TextView textView2 = (AppCompatTextView) findView(ResourceIds.tvMiddleChart);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvMiddleChart");
        Intrinsics.checkParameterIsNotNull(textView2, "$this$visible");
        textView2.setVisibility(0);
    }

    @Override
    public void onNothingSelected() {
        TextView textView = (AppCompatTextView) findView(ResourceIds.tvMiddleChart);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvMiddleChart");
        Intrinsics.checkParameterIsNotNull(textView, "$this$invisible");
        textView.setVisibility(4);
        this.selectedHighlight = null;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onViewCreated, so events stop reaching
        // a fragment that has no view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // The cached views belong to the old root, so they are dropped before a new view can be
        // created.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View found = rootView.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), found);
        return found;
    }

    /**
     * Resolves a theme attribute and returns the resource id it points to, which the caller turns
     * into a colour.
     */
    private int resolveColorRes(android.content.Context context, int attr, TypedValue typedValue, boolean resolveRefs) {
        context.getTheme().resolveAttribute(attr, typedValue, resolveRefs);
        return typedValue.resourceId;
    }
}
