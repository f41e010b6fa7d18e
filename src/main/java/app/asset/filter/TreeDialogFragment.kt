/*
 * Shows a bottom sheet for picking one item from a flat list that forms a tree through parentId
 * and level. Callers fill it with setItems, setHint and setTitle, each of which returns the
 * fragment for chaining. They may also preset selectedItem before the view exists. onViewCreated
 * wires the list, search box and cancel button. It then indexes the items into childrenMap by
 * parent id, into rootItems (those at the lowest level) and into expandableItems, and picks the
 * first rows to show: either the selected item's parent with its children, or the top level.
 * visibleItems ends as a copy of those first rows.
 */
package app.asset.filter

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import vn.com.cyretro.amisasset.R
import app.ui.ids.ResourceIds
import app.ui.adapter.BaseViewHolder as ExtRecyclerViewHolder
import app.ui.base.BaseBottomSheetFragment
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.amisasset.customview.searchview.SearchView
import app.audit.filter.AssetItem as MultiLevelTreeModel
import vn.com.cyretro.amisasset.extensions.setOnSingleClick

/**
 * Bottom sheet for picking one item from a multi-level tree.
 */
class TreeDialogFragment : BaseBottomSheetFragment() {
  lateinit var rvData: ExtRecyclerView<MultiLevelTreeModel, ExtRecyclerViewHolder>
  private var title: String? = null
  private var hint: String? = null
  override fun getLayoutId() = R.layout.dialog_fragment_filter_unit_management
  @JvmField var selectedItem: MultiLevelTreeModel? = null
  lateinit var adapter: TreeAdapter
  @JvmField var onSelect: ((MultiLevelTreeModel) -> Unit)? = null
  @JvmField val allItems = ArrayList<MultiLevelTreeModel>()
  @JvmField val rootItems = ArrayList<MultiLevelTreeModel>()
  @JvmField val expandableItems = ArrayList<MultiLevelTreeModel>()
  @JvmField var visibleItems = ArrayList<MultiLevelTreeModel>()
  @JvmField val childrenMap = HashMap<Int?, ArrayList<MultiLevelTreeModel>>()

  /**
   * A null list leaves the current items untouched, and a non-null one replaces them all. Call
   * this before the view is created, because the hierarchy is built only in onViewCreated.
   */
  fun setItems(list: List<MultiLevelTreeModel>?): TreeDialogFragment {
    if (list != null) {
      allItems.clear()
      allItems.addAll(list)
    }
    return this
  }

  fun setHint(hint: String): TreeDialogFragment {
    this.hint = hint
    return this
  }

  fun setTitle(title: String): TreeDialogFragment {
    this.title = title
    return this
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    rvData = view.findViewById(ResourceIds.rvData)
    requireView().findViewById<AppCompatTextView>(ResourceIds.tvTitle).text = title
    hint?.let { requireView().findViewById<SearchView>(ResourceIds.svSearchView).setHint(it) }
    adapter = TreeAdapter(requireContext(), null, AssetSelectionToggle(this))
    rvData.setAdapter(adapter)
    rvData.disableLoadMore = true
    rvData.initRecyclerView()
    requireView().findViewById<AppCompatTextView>(ResourceIds.tvCancel).setOnSingleClick(CloseScreenClick(this))
    requireView().findViewById<SearchView>(ResourceIds.svSearchView).onQueryChanged = SearchQueryChanged(this)

    // ------ Build lookup maps and hierarchy
    val rootLevel: Int? = allItems.minOfOrNull {
      // Items without a level count as Int.MAX_VALUE, so they never set the minimum. If every
      // level is null, no item's level equals that minimum and rootItems stays empty.
      val level = it.level ?: Int.MAX_VALUE
      level
    }
    allItems.forEach { item ->
      if (item.parentId != null) {
        // Items with a null parentId are left out of the map. Each parent id maps to its direct
        // children in list order.
        childrenMap.getOrPut(item.parentId) { ArrayList() }.add(item)
      }
    }
    allItems.forEach {item ->
      item.hasChildren = childrenMap[item.id]?.isNotEmpty() == true
      if (item.level == rootLevel) rootItems.add(item)
      if (item.hasChildren) expandableItems.add(item)
    }
    if (selectedItem == null) {
      // ------ Find selected item
      selectedItem = allItems.firstOrNull { it.selected }
    } else {
      // ------ Mark the item matching the given selection
      allItems.forEach {
        // Matching is by id, so the preset object need not come from the list. On a match,
        // selectedItem is swapped for the list's own instance. If nothing matches, the preset
        // object is kept and no item is marked selected.
        it.selected = it.id == selectedItem?.id
        if (it.selected) selectedItem = it
      }
    }
    selectedItem?.let {sel ->
      // ------ Auto-expand path to selected item
      if (sel.parentId != null) {
        allItems.firstOrNull { it.id == sel.parentId }?.let {
          // ------ Auto-expand parent of selected item
          it.expanded = true
          // Only one level is opened: the parent row followed by all its children, the selected
          // item among them.
          adapter.addItem(it)
          adapter.addItems(childrenMap[sel.parentId])
        } ?: selectDefault()
      } else {
        selectDefault()
      }
      adapter.notifyDataSetChanged()
    } ?: selectDefault()
    visibleItems = adapter.items.toMutableList() as ArrayList<MultiLevelTreeModel>
  }

  private fun selectDefault() {
    // Shows the top level, expanded when there is a single root
    if (rootItems.size == 1) {
      val item = rootItems.first()
      adapter.addItem(item)
      if (item?.hasChildren == true) {
        item.expanded = true
        adapter.addItems(childrenMap[item.id])
      }
    } else {
      // With several roots, they are shown collapsed and added through the recycler view rather
      // than the adapter.
      rvData.appendItems(rootItems)
    }
  }
}
