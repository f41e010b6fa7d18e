/*
 * Builds a bottom-sheet filter form for assets and keeps one shared AssetFilterData in
 * filterState, which the row labels read and the pickers write. onViewCreated makes sure that
 * state exists, wires debounced clicks on each row, and fills all five labels. The location,
 * unit-use and unit-management pickers each turn a flat list with '/'-separated tree paths into
 * leveled AssetItem rows for a TreeDialogFragment. Each picker's selection listener stores the
 * chosen entry and a comma-separated code path of its subtree in filterState, then refreshes the
 * matching label. Views are looked up through a per-fragment id cache that is cleared when the
 * view is destroyed.
 */
package app.asset.filter;

import app.util2.DebouncedClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import app.ui.ids.ResourceIds;
import app.auth.Presenter;
import app.ui.base.MvpBottomSheetFragment;
import app.allocation.process.AllocationObject;
import app.allocation.process.AssetType;
import app.allocation.process.LocationItem;
import app.audit.filter.AssetFilterData;
import app.audit.filter.AssetItem;
import app.audit.filter.ContextTextMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import unnamed.ViewClickHandler;

import vn.com.cyretro.amisasset.R;

/**
 * Serves as the AssetFilterView for AssetFilterPresenter, which createPresenter supplies, and
 * inflates the layout stored in layoutResId.
 */
public final class AssetFilterFragment
        extends MvpBottomSheetFragment
        implements AssetFilterView {

    @Override
    public Presenter createPresenter() {
        return new AssetFilterPresenter();
    }

    /**
     * Shared filter state; it is filled in onViewCreated before any label is drawn, and tree
     * listeners and SelectedUnitsCallback change it in place.
     */
    public AssetFilterData filterState;
    public Function1<? super AssetFilterData, Unit> filterListener;
    /**
     * Set from outside by UnitListCallback to whatever list it receives; nothing in this class
     * reads it.
     */
    public ArrayList<AssetType> selectedItems;
    /**
     * Fixed in the constructor and handed to the base class through getLayoutId.
     */
    public final int layoutResId;

    public AssetFilterFragment() {
        layoutResId = R.layout.dialog_fragment_filter_assets;
    }

    /**
     * Shows the chosen location's name, or the "all" string when there is no state, no location,
     * or no name.
     */
    public final void updateLocationText() {
        TextView tvLocation = (AppCompatTextView) AssetFilterFragment.this.findCachedView(ResourceIds.tvLocation);
        Intrinsics.checkExpressionValueIsNotNull(tvLocation, "tvLocation");
        AssetFilterData assetFilterData = AssetFilterFragment.this.filterState;
        LocationItem location;
        String name;
        if (assetFilterData == null || (location = assetFilterData.location) == null || (name = location.name) == null) {
            name = AssetFilterFragment.this.getString(R.string.all);
        }
        tvLocation.setText(name);
    }

    /**
     * Joins the chosen statuses into one label, for example two statuses become "A, B", with each
     * mapped to text through ContextTextMapper.
     */
    public final void updateStatusText() {
        TextView tvStatus = (AppCompatTextView) AssetFilterFragment.this.findCachedView(ResourceIds.tvStatus);
        Intrinsics.checkExpressionValueIsNotNull(tvStatus, "tvStatus");
        AssetFilterData assetFilterData = AssetFilterFragment.this.filterState;
        CharSequence charSequence = null;
        if (assetFilterData != null) {
            Context context = AssetFilterFragment.this.requireContext();
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Statuses are held behind a delegated property, so the value is read through its
            // property descriptor rather than a plain field.
            ArrayList value =
                    (ArrayList) assetFilterData.statuses.getValue(AssetFilterData.properties[0]);
            if (value != null) {
                // A limit of -1 means no truncation, so the "..." marker is never added here; null
                // entries are dropped before joining.
                charSequence = CollectionsKt.joinToString(
                        CollectionsKt.filterNotNull((Iterable) value), ", ", "", "", -1, "...",
                        new ContextTextMapper(context)
                );
            }
            // An empty or missing list shows the "all" string; without any filter state, the label
            // is set to null instead.
            if (charSequence == null || charSequence.length() == 0) {
                charSequence = context.getString(R.string.all);
                Intrinsics.checkExpressionValueIsNotNull(charSequence, "context.getString(R.string.all)");
            }
        }
        tvStatus.setText(charSequence);
    }

    /**
     * Shows the single assetType string; a null state or value falls back to the "all" string.
     */
    public final void updateTypeText() {
        TextView tvType = (AppCompatTextView) AssetFilterFragment.this.findCachedView(ResourceIds.tvType);
        Intrinsics.checkExpressionValueIsNotNull(tvType, "tvType");
        AssetFilterData assetFilterData = AssetFilterFragment.this.filterState;
        String assetType;
        if (assetFilterData == null || (assetType = assetFilterData.assetType) == null) {
            assetType = AssetFilterFragment.this.getString(R.string.all);
        }
        tvType.setText(assetType);
    }

    /**
     * Same fallback as the location label: any null link in state, unit or name shows "all".
     */
    public final void updateUnitManagementText() {
        TextView tvUnitManagement = (AppCompatTextView) AssetFilterFragment.this.findCachedView(ResourceIds.tvUnitManagement);
        Intrinsics.checkExpressionValueIsNotNull(tvUnitManagement, "tvUnitManagement");
        AssetFilterData assetFilterData = AssetFilterFragment.this.filterState;
        AllocationObject unitManagement;
        String name;
        if (assetFilterData == null || (unitManagement = assetFilterData.unitManagement) == null || (name = unitManagement.name) == null) {
            name = AssetFilterFragment.this.getString(R.string.all);
        }
        tvUnitManagement.setText(name);
    }

    /**
     * Mirrors updateUnitManagementText, but for the unit-use entry.
     */
    public final void updateUnitUseText() {
        TextView tvUnitUse = (AppCompatTextView) AssetFilterFragment.this.findCachedView(ResourceIds.tvUnitUse);
        Intrinsics.checkExpressionValueIsNotNull(tvUnitUse, "tvUnitUse");
        AssetFilterData assetFilterData = AssetFilterFragment.this.filterState;
        AllocationObject unitUse;
        String name;
        if (assetFilterData == null || (unitUse = assetFilterData.unitUse) == null || (name = unitUse.name) == null) {
            name = AssetFilterFragment.this.getString(R.string.all);
        }
        tvUnitUse.setText(name);
    }

    // Appends the codes of all units below the selected one, each followed by a comma.
    public final String buildUnitPath(StringBuilder s, AllocationObject selectedObject, ArrayList<AllocationObject> categories) {
        // The list of children is rebuilt on every call by scanning all of categories, so a deep
        // tree costs one full scan per visited node.
        ArrayList children = null;
        if (categories != null) {
            children = new ArrayList();

            for (Object o : categories) {
                AllocationObject category = (AllocationObject) o;
                // A child is any entry whose parentId equals the selected id; entries that name
                // themselves as parent are skipped so the recursion cannot loop on them.
                if (Intrinsics.areEqual(category != null ? category.parentId : null, selectedObject != null ? selectedObject.id : null) && !Intrinsics.areEqual(category != null ? category.parentId : null, category != null ? category.id : null)) {
                    children.add(o);
                }
            }
        }

        if ((children != null ? children.size() : 0) > 0) {
            if (children != null) {
                Iterator childIterator = children.iterator();

                while (childIterator.hasNext()) {
                    AllocationObject child = (AllocationObject) childIterator.next();
                    s.append(child != null ? child.code : null);
                    s.append(",");
                    // Depth-first: each child's code is followed by its whole subtree, so for A
                    // with children B(D) and C this appends "B,D,C,".
                    this.buildUnitPath(s, child, categories);
                }
            }
        }

        // Returns the whole builder text, including anything the caller put in before the call.
        return s.toString();
    }

    // Appends the codes of the leaf locations below the selected one, each followed by a comma.
    public final String buildLocationPath(StringBuilder s, LocationItem selectedObject, ArrayList<LocationItem> categories) {
        // Only an explicit false counts as a leaf; a null selection or a null isParent is treated
        // as a parent and searched for children.
        Boolean isParent = selectedObject != null ? selectedObject.isParent : null;
        // Parents contribute no code themselves: for P with leaf L1 and parent Q holding leaf L2,
        // the result is "L1,L2,".
        if (!Intrinsics.areEqual(isParent, Boolean.valueOf(false))) {
            ArrayList children = null;
            if (categories != null) {
                children = new ArrayList();

                for (Object o : categories) {
                    LocationItem category = (LocationItem) o;
                    if (Intrinsics.areEqual(category != null ? category.parentId : null, selectedObject != null ? selectedObject.id : null)) {
                        children.add(o);
                    }
                }
            }

            if ((children != null ? children.size() : 0) > 0) {
                if (children != null) {
                    Iterator childIterator = children.iterator();

                    while (childIterator.hasNext()) {
                        LocationItem child = (LocationItem) childIterator.next();
                        // No self-parent check is made here, unlike buildUnitPath.
                        this.buildLocationPath(s, child, categories);
                    }
                }
            }
        } else {
            // The leaf branch is reached only when isParent is false, which also means
            // selectedObject is not null.
            s.append(selectedObject.code);
            s.append(",");
        }

        return s.toString();
    }

    /**
     * Maps view ids to found views so repeated lookups skip findViewById; it is created on first
     * use.
     */
    public HashMap viewCache21;

    @Override
    public int getLayoutId() {
        return layoutResId;
    }


    @Override
    public View findCachedView(int id) {
        // The map is made lazily, so clearViewCache before any lookup is a no-op.
        if (this.viewCache21 == null)
            this.viewCache21 = new HashMap();


        View cachedView = (View) this.viewCache21.get(id);
        if (cachedView == null) {

            // Before the view exists, or after it is gone, this returns null without caching
            // anything.
            View searchIn = this.getView();
            if (searchIn == null)
                return null;


            cachedView = searchIn.findViewById(id);
            // A null result from findViewById is also stored, but a stored null still triggers a
            // fresh search on the next call.
            this.viewCache21.put(id, cachedView);
        }
        return cachedView;
    }


    @Override
    public void clearViewCache() {
        // Dropping cached views matters because a recreated view hierarchy would otherwise be
        // served stale views from the old one.
        if (this.viewCache21 != null) this.viewCache21.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown so that no cached view outlives the destroyed hierarchy.
        this.clearViewCache();
    }


    @Override
    public void showStatuses(ArrayList<LocationItem> locations) {
        TreeDialogFragment treeDialogFragment = new TreeDialogFragment();
        Context context = this.getContext();
        String title;
        // Without an attached context the title falls back to an empty string, but getString for
        // the hint below still requires one.
        if (context == null || (title = context.getString(R.string.location_asset)) == null) {
            title = "";
        }

        treeDialogFragment.setTitle(title);
        String hint = this.getString(R.string.hint_search_location);
        Intrinsics.checkExpressionValueIsNotNull(hint, "getString(R.string.hint_search_location)");
        treeDialogFragment.setHint(hint);

        ArrayList<AssetItem> treeItems = null;
        if (locations != null) {
            // The list is sized to the input size so appends do not regrow it.
            int capacity = CollectionsKt.collectionSizeOrDefault(locations, 10);
            treeItems = new ArrayList<>(capacity);

            for (LocationItem location : locations) {
                // Depth in the tree, from the number of '/' in the tree path
                CharSequence treePath;
                int slashCount;
                if (location != null && (treePath = location.treePath) != null) {
                    slashCount = 0;
                    for (int index = 0; index < treePath.length(); index++) {
                        if (Intrinsics.areEqual((Object) String.valueOf(treePath.charAt(index)), (Object) "/")) {
                            slashCount++;
                        }
                    }
                } else {
                    slashCount = 0;
                }

                // Two slashes mark the top level: "/000/" gives level 0 and "/000/001/" gives
                // level 1; the floor at 0 covers paths with fewer slashes.
                int level = slashCount - 2;
                if (level < 0) {
                    level = 0;
                }
                Integer id = location != null ? location.id : null;
                String code = location != null ? location.code : null;
                String name = location != null ? location.name : null;
                Boolean isParent;
                boolean expandable;
                // Locations with unknown isParent are shown as expandable.
                if (location != null && (isParent = location.isParent) != null) {
                    expandable = isParent;
                } else {
                    expandable = true;
                }

                // The "/000/" entry, compared case-sensitively, gets no parent id so the dialog
                // treats it as top-level.
                Integer parentId = StringsKt.equals(location != null ? location.treePath : null, "/000/", false) || location == null ? null : location.parentId;
                Integer itemLevel = level;
                String itemCode = location != null ? location.code : null;
                AssetFilterData currentFilter = this.filterState;
                LocationItem selectedLocation;
                String selectedCode;
                if (currentFilter != null && (selectedLocation = currentFilter.location) != null) {
                    selectedCode = selectedLocation.code;
                } else {
                    selectedCode = null;
                }
                // Marks the row whose code matches the current filter's location code; two null
                // codes also compare equal.
                boolean selected = Intrinsics.areEqual((Object) itemCode, (Object) selectedCode);

                treeItems.add(
                        new AssetItem(
                                id,
                                code, name, itemLevel, expandable,
                                selected, parentId, false, false, 384
                        )
                );
            }
        }


        treeDialogFragment.setItems(treeItems);

        // Runs when a row is picked: it stores the location, rebuilds locationPath from the full
        // list, and refreshes the label.
        final class LocationSelectionListener
                extends Lambda<Unit>
                implements Function1<AssetItem, Unit> {
            @Override
            public Unit invoke(AssetItem item) {
                AssetFilterData filterData = AssetFilterFragment.this.filterState;
                if (filterData != null) {
                    // The stored location passes only the picked item's code and name to the
                    // constructor; the other arguments are null.
                    filterData.location = new LocationItem(null, null, null, item != null ? item.code : null, item != null ? item.name : null, null, null, null, null, null, 999);
                }

                StringBuilder s = new StringBuilder();
                AssetFilterFragment fragment = AssetFilterFragment.this;
                LocationItem selectedLocation;
                if (locations != null) {
                    Iterator<LocationItem> iterator = locations.iterator();
                    // Finds the first entry in locations with the picked id; if none matches, this
                    // throws NoSuchElementException and the filter path is not updated.
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        selectedLocation = iterator.next();
                    } while (!Intrinsics.areEqual(selectedLocation != null ? selectedLocation.id : null, item != null ? item.id : null));
                } else {
                    selectedLocation = null;
                }

                // The picked location's own code is not added first here, so a picked parent
                // yields only its leaf codes, and a picked leaf yields just its own code.
                fragment.buildLocationPath(s, selectedLocation, locations);

                // Drop the trailing comma
                if (s.length() > 0) {
                    s = new StringBuilder(s.substring(0, s.length() - 1));
                }

                AssetFilterData updatedFilter = AssetFilterFragment.this.filterState;
                if (updatedFilter != null) {
                    // For example "L1,L2," is stored as "L1,L2"; a picked parent with no leaves
                    // stores an empty string.
                    updatedFilter.locationPath = s.toString();
                }

                // The label redraws from filterState.location, which was set at the top of this
                // listener.
                AssetFilterFragment.this.updateLocationText();
                return Unit.INSTANCE;
            }

            public LocationSelectionListener() {
                super(1);
            }
        }

        // The listener is attached before showDialog, so a pick can never arrive without it.
        treeDialogFragment.onSelect = new LocationSelectionListener();

        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // Shown through the child fragment manager, which ties the dialog's lifetime to this
        // fragment.
        treeDialogFragment.showDialog(childFragmentManager);
    }


    @Override
    public void showCategories(ArrayList<AllocationObject> units) {
        TreeDialogFragment treeDialogFragment = new TreeDialogFragment();
        Context context = this.getContext();
        String title;
        if (context == null || (title = context.getString(R.string.unit_use)) == null) {
            title = "";
        }

        treeDialogFragment.setTitle(title);
        String hint = this.getString(R.string.hint_search_unit_use);
        Intrinsics.checkExpressionValueIsNotNull(hint, "getString(R.string.hint_search_unit_use)");
        treeDialogFragment.setHint(hint);

        ArrayList<AssetItem> treeItems;
        if (units != null) {
            int capacity = CollectionsKt.collectionSizeOrDefault(units, 10);
            treeItems = new ArrayList<>(capacity);

            for (AllocationObject objectAudit : units) {
                // Depth in the tree, from the number of '/' in the tree path
                CharSequence tree;
                int slashCount;
                if (objectAudit != null && (tree = objectAudit.treePath) != null) {
                    slashCount = 0;
                    for (int index = 0; index < tree.length(); index++) {
                        if (Intrinsics.areEqual((Object) String.valueOf(tree.charAt(index)), (Object) "/")) {
                            slashCount++;
                        }
                    }
                } else {
                    slashCount = 0;
                }

                int level = slashCount - 2;
                if (level < 0) {
                    level = 0;
                }
                Integer id = objectAudit != null ? objectAudit.id : null;
                String code = objectAudit != null ? objectAudit.code : null;
                String name = objectAudit != null ? objectAudit.name : null;
                // The "/000/" root is always expandable; other units expand only when isParent is
                // exactly true, so null means not expandable.
                boolean isRoot = StringsKt.equals(objectAudit != null ? objectAudit.treePath : null, "/000/", false);
                boolean expandable = true;
                if (!isRoot) {
                    expandable = Intrinsics.areEqual(objectAudit != null ? objectAudit.isParent : null, Boolean.valueOf(true));
                }

                // The root's parent id is dropped so it appears at the top of the tree.
                Integer parentId = StringsKt.equals(objectAudit != null ? objectAudit.treePath : null, "/000/", false) || objectAudit == null ? null : objectAudit.parentId;
                Integer itemLevel = level;
                String itemCode = objectAudit != null ? objectAudit.code : null;
                AssetFilterData currentFilter = this.filterState;
                AllocationObject unitUse;
                String selectedCode;
                if (currentFilter != null && (unitUse = currentFilter.unitUse) != null) {
                    selectedCode = unitUse.code;
                } else {
                    selectedCode = null;
                }
                boolean selected = Intrinsics.areEqual((Object) itemCode, (Object) selectedCode);

                treeItems.add(
                        new AssetItem(
                                id, code, name,
                                itemLevel, expandable, selected, parentId,
                                false, false, 384
                        )
                );
            }
        } else {
            treeItems = null;
        }


        treeDialogFragment.setItems(treeItems);

        final class UnitUseSelectionListener
                extends Lambda<Unit>
                implements Function1<AssetItem, Unit> {

            @Override
            public Unit invoke(AssetItem item) {
                AssetFilterData filterData = AssetFilterFragment.this.filterState;
                if (filterData != null) {
                    String code = item != null ? item.code : null;
                    String name = item != null ? item.name : null;
                    // Only the picked item's name and code go into the new unit-use object; every
                    // other constructor argument is null.
                    filterData.unitUse = new AllocationObject(null, null, null, name, null, null, null, null, null, null, null, null, null, code, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            536862711);
                }


                StringBuilder builderUnitPath = new StringBuilder();

                // Unlike the location path, the picked unit's own code leads the path, for example
                // "A," before its descendants.
                builderUnitPath.append(item != null ? item.code : null);
                builderUnitPath.append(",");


                AssetFilterFragment fragment = AssetFilterFragment.this;
                AllocationObject selectedUnit;
                if (units != null) {
                    Iterator<AllocationObject> iterator = units.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        selectedUnit = iterator.next();
                    } while (!Intrinsics.areEqual(selectedUnit != null ? selectedUnit.id : null, item != null ? item.id : null));
                } else {
                    selectedUnit = null;
                }


                // Walks the full unit list from the matched entry, appending each descendant's
                // code and a comma.
                fragment.buildUnitPath(builderUnitPath, selectedUnit, units);

                // Drop the trailing comma
                if (builderUnitPath.length() > 0) {
                    String unitPath = builderUnitPath.substring(0, builderUnitPath.length() - 1);
                    builderUnitPath = new StringBuilder(unitPath);
                }

                AssetFilterData updatedFilter = AssetFilterFragment.this.filterState;
                if (updatedFilter != null) {
                    // For A with children B(D) and C this stores "A,B,D,C"; a picked item with a
                    // null code starts the path with "null".
                    updatedFilter.unitUsePath = builderUnitPath.toString();
                }


                AssetFilterFragment.this.updateUnitUseText();
                return Unit.INSTANCE;
            }

            public UnitUseSelectionListener() {
                super(1);
            }
        }

        treeDialogFragment.onSelect = new UnitUseSelectionListener();
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        treeDialogFragment.showDialog(childFragmentManager);
    }


    @Override
    public void showAssetTypes(ArrayList<AllocationObject> units) {
        TreeDialogFragment treeDialogFragment = new TreeDialogFragment();
        Context context = this.getContext();
        String title;
        // The title comes from the unit_management string, while the search hint reuses the
        // unit-use hint.
        if (context == null || (title = context.getString(R.string.unit_management)) == null) {
            title = "";
        }

        treeDialogFragment.setTitle(title);
        String hint = this.getString(R.string.hint_search_unit_use);
        Intrinsics.checkExpressionValueIsNotNull(hint, "getString(R.string.hint_search_unit_use)");
        treeDialogFragment.setHint(hint);

        ArrayList<AssetItem> treeItems;
        if (units != null) {
            int capacity = CollectionsKt.collectionSizeOrDefault(units, 10);
            treeItems = new ArrayList<>(capacity);

            for (AllocationObject objectAudit : units) {
                // Depth in the tree, from the number of '/' in the tree path
                CharSequence tree;
                int slashCount;
                if (objectAudit != null && (tree = objectAudit.treePath) != null) {
                    slashCount = 0;
                    for (int index = 0; index < tree.length(); index++) {
                        if (Intrinsics.areEqual((Object) String.valueOf(tree.charAt(index)), (Object) "/")) {
                            slashCount++;
                        }
                    }
                } else {
                    slashCount = 0;
                }

                int level = slashCount - 2;
                if (level < 0) {
                    level = 0;
                }
                Integer id = objectAudit != null ? objectAudit.id : null;
                String code = objectAudit != null ? objectAudit.code : null;
                String name = objectAudit != null ? objectAudit.name : null;
                boolean isRoot = StringsKt.equals(objectAudit != null ? objectAudit.treePath : null, "/000/", false);
                boolean expandable = true;
                if (!isRoot) {
                    expandable = Intrinsics.areEqual(objectAudit != null ? objectAudit.isParent : null, Boolean.valueOf(true));
                }

                Integer parentId = StringsKt.equals(objectAudit != null ? objectAudit.treePath : null, "/000/", false) || objectAudit == null ? null : objectAudit.parentId;
                Integer itemLevel = level;
                String itemCode = objectAudit != null ? objectAudit.code : null;
                AssetFilterData currentFilter = this.filterState;
                AllocationObject unitManagement;
                String selectedCode;
                // Rows are marked as selected against the current unit-management code rather than
                // the unit-use code.
                if (currentFilter != null && (unitManagement = currentFilter.unitManagement) != null) {
                    selectedCode = unitManagement.code;
                } else {
                    selectedCode = null;
                }
                boolean selected = Intrinsics.areEqual((Object) itemCode, (Object) selectedCode);

                treeItems.add(
                        new AssetItem(
                                id, code, name,
                                itemLevel, expandable, selected, parentId,
                                false, false, 384
                        )
                );
            }
        } else {
            treeItems = null;
        }


        treeDialogFragment.setItems(treeItems);

        final class UnitManagementSelectionListener
                extends Lambda<Unit>
                implements Function1<AssetItem, Unit> {

            @Override
            public Unit invoke(AssetItem item) {
                AssetFilterData filterData = AssetFilterFragment.this.filterState;
                if (filterData != null) {
                    String code = item != null ? item.code : null;
                    String name = item != null ? item.name : null;
                    filterData.unitManagement = new AllocationObject(null, null, null, name, null, null, null, null, null, null, null, null, null, code, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            536862711);
                }


                StringBuilder builderUnitPath = new StringBuilder();

                // The picked unit's code starts the path, and buildUnitPath then adds each
                // descendant's code.
                builderUnitPath.append(item != null ? item.code : null);
                builderUnitPath.append(",");


                AssetFilterFragment fragment = AssetFilterFragment.this;
                AllocationObject selectedUnit;
                if (units != null) {
                    Iterator<AllocationObject> iterator = units.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        selectedUnit = iterator.next();
                    } while (!Intrinsics.areEqual(selectedUnit != null ? selectedUnit.id : null, item != null ? item.id : null));
                } else {
                    selectedUnit = null;
                }


                // Throws NoSuchElementException above before this point if no unit has the picked
                // id.
                fragment.buildUnitPath(builderUnitPath, selectedUnit, units);

                // Drop the trailing comma
                if (builderUnitPath.length() > 0) {
                    String unitPath = builderUnitPath.substring(0, builderUnitPath.length() - 1);
                    builderUnitPath = new StringBuilder(unitPath);
                }

                AssetFilterData updatedFilter = AssetFilterFragment.this.filterState;
                if (updatedFilter != null) {
                    // Trimmed as in the unit-use listener, for example "A,B,D,C".
                    updatedFilter.unitManagementPath = builderUnitPath.toString();
                }


                AssetFilterFragment.this.updateUnitManagementText();
                return Unit.INSTANCE;
            }

            public UnitManagementSelectionListener() {
                super(1);
            }
        }

        treeDialogFragment.onSelect = new UnitManagementSelectionListener();
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        treeDialogFragment.showDialog(childFragmentManager);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AssetFilterData currentState = this.filterState;
        // The state must be non-null before the labels below read it and before any picker
        // listener writes into it.
        this.filterState = currentState == null
                ? new AssetFilterData(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191)
                : currentState;

        RelativeLayout rlUnitManagement = (RelativeLayout) AssetFilterFragment.this.findCachedView(ResourceIds.rlUnitManagement);
        Intrinsics.checkExpressionValueIsNotNull(rlUnitManagement, "rlUnitManagement");
        // Each row click is wrapped in DebouncedClickListener; the first three rows and the two
        // buttons share ViewClickHandler, told apart by an index from 0 to 4.
        rlUnitManagement.setOnClickListener(new DebouncedClickListener(rlUnitManagement, new ViewClickHandler(0, this)));

        RelativeLayout rlUnitUse = (RelativeLayout) AssetFilterFragment.this.findCachedView(ResourceIds.rlUnitUse);
        Intrinsics.checkExpressionValueIsNotNull(rlUnitUse, "rlUnitUse");
        rlUnitUse.setOnClickListener(new DebouncedClickListener(rlUnitUse, new ViewClickHandler(1, this)));
        RelativeLayout rlLocation = (RelativeLayout) AssetFilterFragment.this.findCachedView(ResourceIds.rlLocation);
        Intrinsics.checkExpressionValueIsNotNull(rlLocation, "rlLocation");
        rlLocation.setOnClickListener(new DebouncedClickListener(rlLocation, new ViewClickHandler(2, this)));
        RelativeLayout rlType = (RelativeLayout) AssetFilterFragment.this.findCachedView(ResourceIds.rlType);
        Intrinsics.checkExpressionValueIsNotNull(rlType, "rlType");
        rlType.setOnClickListener(new DebouncedClickListener(rlType, new AssetTypeFilterClick(this)));
        RelativeLayout rlStatus = (RelativeLayout) AssetFilterFragment.this.findCachedView(ResourceIds.rlStatus);
        Intrinsics.checkExpressionValueIsNotNull(rlStatus, "rlStatus");
        rlStatus.setOnClickListener(new DebouncedClickListener(rlStatus, new StatusFilterClick(this)));

        AppCompatTextView tvClearFilter = (AppCompatTextView) AssetFilterFragment.this.findCachedView(ResourceIds.tvClearFilter);
        Intrinsics.checkExpressionValueIsNotNull(tvClearFilter, "tvClearFilter");
        tvClearFilter.setOnClickListener(new DebouncedClickListener(tvClearFilter, new ViewClickHandler(3, this)));

        AppCompatTextView tvFilter = (AppCompatTextView) AssetFilterFragment.this.findCachedView(ResourceIds.tvFilter);
        Intrinsics.checkExpressionValueIsNotNull(tvFilter, "tvFilter");
        tvFilter.setOnClickListener(new DebouncedClickListener(tvFilter, new ViewClickHandler(4, this)));

        // The labels are filled once here from the current state; after that, only the matching
        // update call runs after each pick.
        this.updateUnitManagementText();
        this.updateUnitUseText();
        this.updateLocationText();
        this.updateTypeText();
        this.updateStatusText();
    }

}
