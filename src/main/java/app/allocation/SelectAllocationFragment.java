/*
 * Shows a tree of allocation units with a search box, plus a list of suggestions, and lets the
 * user pick a unit. showAllocations turns the flat AllocationObject list into AssetItem nodes,
 * groups them by parent id, finds the top level and decides what is displayed; showAllocationTree
 * only stores the suggestion list. ItemSelectListener moves selectedUnit and displayedUnits as the
 * user drills in and out, SearchTextListener reacts to typing, and all paths end in filterData,
 * the one place that fills both adapters. onRefreshData must clear state before new data arrives,
 * because showAllocations appends to most of its collections.
 */
package app.allocation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.audit.filter.AssetItem;
import app.data.event.EmployeeSelectedEvent;
import app.allocation.process.AllocationObject;
import app.allocation.process.AllocationSummary;
import app.allocation.tree.LocationTreeAdapter;
import app.allocation.tree.MultiLevelTreeAdapter;
import app.asset.allocation.SelectObjectAllocFragment;
import app.auth.Presenter;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.base.SwipeRefreshFragment;
import app.util2.FormatUtils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.searchview.SearchView;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a view lookup cache and a set of derived collections. showAllocations fills the
 * collections and onRefreshData clears them all together.
 */
public final class SelectAllocationFragment extends SwipeRefreshFragment implements AllocationView {
    /**
     * Maps view ids to views found under the fragment root. clearViewCache empties it when the
     * view is destroyed so views from an old layout are not reused.
     */
    public HashMap _$_findViewCache;
    /**
     * Created in onViewCreated, like adapterSuggestion. Any use before that throws through the
     * uninitialized-property checks.
     */
    public LocationTreeAdapter adapter;
    public MultiLevelTreeAdapter adapterSuggestion;
    /**
     * Read from the KEY_IS_FOR_ALLOCATION argument. True adds the expired-allocation load and the
     * all label, and makes a plain unit tap start the allocation screen instead of returning a
     * result.
     */
    public boolean isForAllocation;
    /**
     * The unit whose children are shown, drawn as a header row by filterData. Null means the top
     * level is shown without a header.
     */
    public AssetItem selectedUnit;
    /**
     * Suggestions as delivered. filterData never changes this list; it filters into new lists.
     */
    public ArrayList<AllocationSummary> suggestions;
    /**
     * Every unit converted from the last delivered objects, in delivery order.
     */
    public final ArrayList<AssetItem> allUnits = new ArrayList<>();
    /**
     * Units whose level equals the lowest level found in the data.
     */
    public final ArrayList<AssetItem> rootUnits = new ArrayList<>();
    /**
     * Units with at least one child. ItemSelectListener searches here for a parent when
     * collapsing.
     */
    public final ArrayList<AssetItem> unitsWithChildren = new ArrayList<>();
    /**
     * What the tree shows when no search applies: the selected unit's children, or the root units.
     */
    public final ArrayList<AssetItem> displayedUnits = new ArrayList<>();
    /**
     * Source objects, kept so that a tapped unit can be mapped back to its object by id.
     */
    public final ArrayList<AllocationObject> allObjects = new ArrayList<>();
    /**
     * Child units grouped by parentId. Level-0 units never enter it, because their parentId is
     * forced to null.
     */
    public final HashMap<Integer, ArrayList<AssetItem>> childrenByParentId = new HashMap<>();

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findView(int id) {
        // The cache is created lazily on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null cached entry is treated as absent, so a missing view is looked up again on each
        // call. Before the view exists, or after it is gone, getView is null and null is returned
        // without caching.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_department;
    }

    @Override
    public boolean hasHeader() {
        return false;
    }

    @Override
    public void onRefreshData() {
        // Every derived collection is cleared first, because showAllocations appends to rootUnits,
        // unitsWithChildren, displayedUnits, allObjects and childrenByParentId without clearing
        // them.
        this.allObjects.clear();
        this.allUnits.clear();
        this.rootUnits.clear();
        this.unitsWithChildren.clear();
        this.displayedUnits.clear();
        this.childrenByParentId.clear();
        LocationTreeAdapter locationTreeAdapter = this.adapter;
        if (locationTreeAdapter != null) {
            // Both adapters enter loading state, and the suggestion header and list are hidden (8
            // is View.GONE) until new data comes back.
            locationTreeAdapter.setLoading(true);
            MultiLevelTreeAdapter multiLevelTreeAdapter = this.adapterSuggestion;
            if (multiLevelTreeAdapter != null) {
                multiLevelTreeAdapter.setLoading();
                View suggestTitle = (AppCompatTextView) findView(ResourceIds.tvAllSuggest);
                Intrinsics.checkExpressionValueIsNotNull(suggestTitle, "tvAllSuggest");
                Intrinsics.checkParameterIsNotNull(suggestTitle, "$this$gone");
                suggestTitle.setVisibility(8);
                View suggestList = (RecyclerView) findView(ResourceIds.rvDataSuggestion);
                Intrinsics.checkExpressionValueIsNotNull(suggestList, "rvDataSuggestion");
                Intrinsics.checkParameterIsNotNull(suggestList, "$this$gone");
                suggestList.setVisibility(8);
                // Expired allocations are loaded only in allocation mode; the tree load always
                // runs.
                if (this.isForAllocation) {
                    ((AllocationPresenterContract) requirePresenter()).loadExpiredAllocations();
                }
                ((AllocationPresenterContract) requirePresenter()).loadAllocationTree();
                String simpleName = SelectObjectAllocFragment.class.getSimpleName();
                Intrinsics.checkExpressionValueIsNotNull(simpleName, "SelectObjectAllocAssetFr\u2026nt::class.java.simpleName");
                // An empty bundle is posted under SelectObjectAllocFragment's simple name, so any
                // listener registered under that key is notified on each refresh.
                this.getParentFragmentManager().setFragmentResult(simpleName, androidx.core.os.BundleKt.bundleOf(new Pair[0]));
                return;
            }
            // Reached only when adapterSuggestion is null: the Kotlin intrinsic throws, and the
            // throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("adapterSuggestion");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Missing arguments or a missing key default to false, so a plain tap then returns a
        // result instead of starting the allocation screen.
        Bundle arguments = getArguments();
        boolean forAllocation = false;
        if (arguments != null) {
            forAllocation = arguments.getBoolean("KEY_IS_FOR_ALLOCATION", false);
        }
        this.isForAllocation = forAllocation;
        // The tree adapter's tap handler is an ItemSelectListener bound to this fragment.
        this.adapter = new LocationTreeAdapter(requireHostActivity(), null, new ItemSelectListener(this));
        RecyclerView recyclerView = (RecyclerView) findView(ResourceIds.rvData);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvData");
        LocationTreeAdapter locationTreeAdapter = this.adapter;
        if (locationTreeAdapter != null) {
            recyclerView.setAdapter(locationTreeAdapter);
            ((RecyclerView) findView(ResourceIds.rvData)).setHasFixedSize(true);
            // The suggestion adapter's tap handler is a SuggestionSelectListener bound to this
            // fragment.
            this.adapterSuggestion = new MultiLevelTreeAdapter(requireHostActivity(), null, new SuggestionSelectListener(this));
            RecyclerView suggestionView = (RecyclerView) findView(ResourceIds.rvDataSuggestion);
            Intrinsics.checkExpressionValueIsNotNull(suggestionView, "rvDataSuggestion");
            MultiLevelTreeAdapter multiLevelTreeAdapter = this.adapterSuggestion;
            if (multiLevelTreeAdapter != null) {
                suggestionView.setAdapter(multiLevelTreeAdapter);
                ((RecyclerView) findView(ResourceIds.rvDataSuggestion)).setHasFixedSize(true);
                ((SearchView) findView(ResourceIds.svSearchView)).setOnQueryChanged(new SearchTextListener(this));
                // The check stops a second onViewCreated, after the view is recreated, from
                // registering again. EventBus throws when a subscriber is registered twice.
                // onDestroyView unregisters.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapterSuggestion");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public Presenter createPresenter() {
        return new AllocationPresenter();
    }

    @Override
    public void showAllocations(ArrayList<AllocationObject> objects) {
        // A null list is ignored entirely. An empty list still clears allUnits and runs
        // filterData, so the tree shows no units.
        if (objects != null) {
            if (this.isForAllocation) {
                View allLabel = (AppCompatTextView) findView(ResourceIds.tvAll);
                Intrinsics.checkExpressionValueIsNotNull(allLabel, "tvAll");
                Intrinsics.checkParameterIsNotNull(allLabel, "$this$visible");
                allLabel.setVisibility(0);
            }
            if (!objects.isEmpty()) {
                // allObjects is appended to, not replaced, so deliveries without an onRefreshData
                // in between add up.
                this.allObjects.addAll(objects);
            }
            // minLevel tracks the lowest level seen; units at that level become roots.
            int minLevel = Integer.MAX_VALUE;
            this.allUnits.clear();
            ArrayList<AssetItem> units = this.allUnits;
            ArrayList<AssetItem> converted = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(objects, 10));
            for (AllocationObject allocationObject : objects) {
                // The tree depth is the number of '/' separators in the path, less two
                CharSequence path = allocationObject != null ? allocationObject.path : null;
                int separators = 0;
                if (path != null) {
                    for (int index = 0; index < path.length(); index++) {
                        if (Intrinsics.areEqual(String.valueOf(path.charAt(index)), "/")) {
                            separators++;
                        }
                    }
                }
                // Example: a path with three slashes gives level 1; a path with two or fewer
                // slashes, or a null path, gives level 0.
                int depth = separators - 2;
                int level = depth < 0 ? 0 : depth;
                // At level 0 the isVisible-derived argument is always true and parentId is null.
                // Deeper units pass true only when isVisible is exactly true, and they copy the
                // object's parentId.
                AssetItem assetItem = new AssetItem(allocationObject != null ? allocationObject.id : null, allocationObject != null ? allocationObject.code : null, allocationObject != null ? allocationObject.name : null, Integer.valueOf(level), level == 0 ? true : Intrinsics.areEqual(allocationObject != null ? allocationObject.isVisible : null, Boolean.valueOf(true)), false, level != 0 ? allocationObject != null ? allocationObject.parentId : null : null, false, false, 416);
                if (level < minLevel) {
                    minLevel = level;
                }
                Integer parentId = assetItem.parentId;
                if (parentId != null) {
                    // A bucket is created on the first child seen for a parent, and children keep
                    // their delivery order.
                    if (this.childrenByParentId.get(parentId) == null) {
                        this.childrenByParentId.put(assetItem.parentId, new ArrayList<>());
                    }
                    ArrayList<AssetItem> children = this.childrenByParentId.get(assetItem.parentId);
                    if (children != null) {
                        children.add(assetItem);
                    }
                }
                converted.add(assetItem);
            }
            units.addAll(converted);
            // This second pass runs after all buckets exist, so hasChildren is right whether a
            // child was delivered before or after its parent.
            for (AssetItem unit : this.allUnits) {
                if (unit != null) {
                    Collection collection = this.childrenByParentId.get(unit.id);
                    unit.hasChildren = !(collection == null || collection.isEmpty());
                }
                Integer unitLevel = unit != null ? unit.level : null;
                // Roots are chosen by minLevel, not by level 0. If the shallowest unit in the data
                // is at level 2, every level-2 unit is a root.
                if (unitLevel != null && unitLevel.intValue() == minLevel) {
                    this.rootUnits.add(unit);
                }
                if (unit != null && unit.hasChildren) {
                    this.unitsWithChildren.add(unit);
                }
            }
            if (this.rootUnits.size() == 1) {
                // A single root is opened right away
                AssetItem root = kotlin.collections.CollectionsKt.firstOrNull(this.rootUnits);
                this.selectedUnit = root;
                // If that single root has no children, it is still selected but displayedUnits
                // stays empty, so filterData shows only its header row.
                if (root != null && root.hasChildren) {
                    root.isExpanded = true;
                    ArrayList<AssetItem> children = this.childrenByParentId.get(root.id);
                    if (children != null) {
                        this.displayedUnits.addAll(children);
                    }
                }
            } else {
                // With several roots, or with none, the top level is shown with no header.
                this.displayedUnits.addAll(this.rootUnits);
                this.selectedUnit = null;
            }
            filterData();
        }
    }

    @Override
    public void showAllocationTree(ArrayList<AllocationSummary> objects) {
        // Stored as given, null included. filterData hides the suggestion section when the list is
        // null or empty.
        this.suggestions = objects;
        filterData();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated before the view goes away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        clearViewCache();
    }

    @Subscribe
    public final void onEvent(EmployeeSelectedEvent employeeSelectedEvent) {
        Intrinsics.checkParameterIsNotNull(employeeSelectedEvent, "event");
        // Reloads only when data is already loaded. Before the first load, onResume triggers the
        // load.
        if (!this.allUnits.isEmpty()) {
            onRefreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while allUnits is empty, so returning to the fragment keeps the current tree
        // and selection.
        if (this.allUnits.isEmpty()) {
            onRefreshData();
        }
    }

    /**
     * Static entry point used by ItemSelectListener; it only runs filterData.
     */
    public static final void refresh(SelectAllocationFragment fragment) {
        fragment.filterData();
    }

    /**
     * Rebuilds both adapters from the current query, selectedUnit, displayedUnits and suggestions.
     * Each call starts from loading state and adds items again, so it can run after any state
     * change.
     */
    public final void filterData() {
        String normalizedQuery;
        CharSequence query = ((SearchView) findView(ResourceIds.svSearchView)).getQuery();
        if (query == null || query.length() == 0) {
            normalizedQuery = "";
        } else {
            // NFD splits accented letters into a base letter plus combining marks, and the regex
            // removes the marks. Example: the query Café becomes Cafe, then it is trimmed.
            String normalize = Normalizer.normalize(query, Normalizer.Form.NFD);
            normalizedQuery = new kotlin.text.Regex("[\\p{InCombiningDiacriticalMarks}]").replace(normalize, "");
        }
        CharSequence searchText = normalizedQuery != null ? kotlin.text.StringsKt.trim((CharSequence) normalizedQuery).toString() : null;
        LocationTreeAdapter locationTreeAdapter = this.adapter;
        if (locationTreeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        locationTreeAdapter.setLoading();
        // With a selected unit, an empty query shows that unit as a header followed by
        // displayedUnits, and a non-empty query searches all units at every level. With no
        // selected unit, displayedUnits is shown as it is and the tree ignores the query.
        if (this.selectedUnit != null) {
            ArrayList units;
            if (searchText == null || searchText.length() == 0) {
                LocationTreeAdapter levelAdapter = this.adapter;
                if (levelAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                AssetItem selected = this.selectedUnit;
                Integer level;
                // currentLevel is the selected unit's level, or 0 when it has none. A search sets
                // it to Integer.MAX_VALUE instead.
                levelAdapter.currentLevel = (selected != null && (level = selected.level) != null) ? level.intValue() : 0;
                LocationTreeAdapter headerAdapter = this.adapter;
                if (headerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                headerAdapter.addItem(this.selectedUnit);
                units = this.displayedUnits;
            } else {
                LocationTreeAdapter levelAdapter = this.adapter;
                if (levelAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                levelAdapter.currentLevel = Integer.MAX_VALUE;
                ArrayList matches = new ArrayList<>();
                for (AssetItem unit : this.allUnits) {
                    CharSequence name = unit != null ? unit.name : null;
                    String normalizedName;
                    if (name == null || name.length() == 0) {
                        normalizedName = "";
                    } else {
                        String normalize = Normalizer.normalize(name, Normalizer.Form.NFD);
                        normalizedName = new kotlin.text.Regex("[\\p{InCombiningDiacriticalMarks}]").replace(normalize, "");
                    }
                    boolean matched;
                    // A unit matches if its accent-stripped name contains the query, ignoring
                    // case, or else if its code does. Example: the query cafe matches a unit named
                    // Café Room and one with code CAFE-01. An empty name or code becomes empty
                    // text, which cannot contain a non-empty query.
                    if (normalizedName == null || !kotlin.text.StringsKt.contains(normalizedName, searchText, true)) {
                        CharSequence code = unit != null ? unit.code : null;
                        String normalizedCode;
                        if (code == null || code.length() == 0) {
                            normalizedCode = "";
                        } else {
                            String normalize = Normalizer.normalize(code, Normalizer.Form.NFD);
                            normalizedCode = new kotlin.text.Regex("[\\p{InCombiningDiacriticalMarks}]").replace(normalize, "");
                        }
                        matched = normalizedCode != null && kotlin.text.StringsKt.contains(normalizedCode, searchText, true);
                    } else {
                        matched = true;
                    }
                    if (matched) {
                        matches.add(unit);
                    }
                }
                // The matches are copied to a fresh list, so the adapter never gets the loop's own
                // list.
                units = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) matches);
            }
            LocationTreeAdapter dataAdapter = this.adapter;
            if (dataAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            dataAdapter.addItems(units);
        } else {
            LocationTreeAdapter dataAdapter = this.adapter;
            if (dataAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            dataAdapter.addItems(this.displayedUnits);
        }
        MultiLevelTreeAdapter multiLevelTreeAdapter = this.adapterSuggestion;
        if (multiLevelTreeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterSuggestion");
            throw null;
        }
        multiLevelTreeAdapter.setLoading();
        // An empty query uses the full stored list. Otherwise the same name-or-code matching runs
        // over the suggestions, on objectName and objectCode.
        ArrayList suggestionList = this.suggestions;
        if (!(searchText == null || searchText.length() == 0)) {
            ArrayList<AllocationSummary> source = this.suggestions;
            List filtered;
            if (source != null) {
                ArrayList matches = new ArrayList<>();
                for (AllocationSummary allocationSummary : source) {
                    CharSequence name = allocationSummary != null ? allocationSummary.objectName : null;
                    String normalizedName;
                    if (name == null || name.length() == 0) {
                        normalizedName = "";
                    } else {
                        String normalize = Normalizer.normalize(name, Normalizer.Form.NFD);
                        normalizedName = new kotlin.text.Regex("[\\p{InCombiningDiacriticalMarks}]").replace(normalize, "");
                    }
                    boolean matched;
                    if (normalizedName == null || !kotlin.text.StringsKt.contains(normalizedName, searchText, true)) {
                        CharSequence code = allocationSummary != null ? allocationSummary.objectCode : null;
                        String normalizedCode;
                        if (code == null || code.length() == 0) {
                            normalizedCode = "";
                        } else {
                            String normalize = Normalizer.normalize(code, Normalizer.Form.NFD);
                            normalizedCode = new kotlin.text.Regex("[\\p{InCombiningDiacriticalMarks}]").replace(normalize, "");
                        }
                        matched = normalizedCode != null && kotlin.text.StringsKt.contains(normalizedCode, searchText, true);
                    } else {
                        matched = true;
                    }
                    if (matched) {
                        matches.add(allocationSummary);
                    }
                }
                filtered = kotlin.collections.CollectionsKt.toMutableList((Collection) matches);
            } else {
                filtered = null;
            }
            // toMutableList on a collection returns an ArrayList, so the cast keeps the filtered
            // list. A null source gives null, which hides the section.
            suggestionList = (ArrayList) (!(filtered instanceof ArrayList) ? null : filtered);
        }
        // 0 is View.VISIBLE and 8 is View.GONE. The header shows the number of matching
        // suggestions, formatted into a string resource.
        if (suggestionList != null && !suggestionList.isEmpty()) {
            AppCompatTextView suggestTitle = (AppCompatTextView) findView(ResourceIds.tvAllSuggest);
            suggestTitle.setVisibility(0);
            View suggestView = (RecyclerView) findView(ResourceIds.rvDataSuggestion);
            Intrinsics.checkExpressionValueIsNotNull(suggestView, "rvDataSuggestion");
            Intrinsics.checkParameterIsNotNull(suggestView, "$this$visible");
            suggestView.setVisibility(0);
            TextView countLabel = (AppCompatTextView) findView(ResourceIds.tvAllSuggest);
            Intrinsics.checkExpressionValueIsNotNull(countLabel, "tvAllSuggest");
            countLabel.setText(getString(R.string.template_employee_request_allocation, FormatUtils.formatNumber(Integer.valueOf(suggestionList.size()), null, 0, null, false, 15)));
            MultiLevelTreeAdapter suggestionAdapter = this.adapterSuggestion;
            if (suggestionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterSuggestion");
                throw null;
            }
            suggestionAdapter.addItems(suggestionList);
        } else {
            AppCompatTextView suggestTitle = (AppCompatTextView) findView(ResourceIds.tvAllSuggest);
            suggestTitle.setVisibility(8);
            View suggestView = (RecyclerView) findView(ResourceIds.rvDataSuggestion);
            Intrinsics.checkExpressionValueIsNotNull(suggestView, "rvDataSuggestion");
            Intrinsics.checkParameterIsNotNull(suggestView, "$this$gone");
            suggestView.setVisibility(8);
        }
    }
}
