/*
 * Shows a bottom sheet for picking one item. onViewCreated sets the title, marks the item whose
 * key equals selectedItem by setting its editable flag, builds the adapter and fills it through
 * filterItems. When searchable, it also shows the search view and sets the list's height to the
 * screen height. Query changes go to a MultiSelectHandler that holds this dialog. Items, title,
 * selection, hint and searchable are read only in onViewCreated, so set them before the view is
 * created.
 */
package app.select.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.select.ui.SingleSelectAdapter
import app.toast.decor.VerticalSpaceDecoration
import app.ui.base.BaseBottomSheetFragment
import app.ui.model.EditTextItem
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.customview.searchview.SearchView

/**
 * Hộp thoại danh sách đơn
 */
class SingleSelectDialog : BaseBottomSheetFragment() {
  /**
   * Danh sách các phần tử dạng đơn
   */
  var items = arrayListOf<EditTextItem<*, String>?>()

  /**
   * Bộ điều chỉnh đơn
   */
  private lateinit var adapter: SingleSelectAdapter

  /**
   * Tiêu đề của hợp thoại
   */
  var title: String? = null

  /**
   * Phần tử đơn được lựa chọn
   */
  var selectedItem: EditTextItem<*, String>? = null

  /**
   * Có sử dụng tìm kiếm hay không
   */
  var searchable: Boolean = false

  /**
   * Gợi ý cho tìm kiếm
   */
  var hint: String? = null

  /**
   * Callback trả lại phần tử được chọn
   */
  @JvmField var selectionCallback: ((EditTextItem<*, String>) -> Unit)? = null

  override fun getLayoutId(): Int = R.layout.layout_single_bottom_sheet_dialog

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (!this.title.isNullOrEmpty()) {
      requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = this.title
      requireView().findViewById<AppCompatTextView>(R.id.tvTitle).visibility = View.VISIBLE
    } else {
      requireView().findViewById<AppCompatTextView>(R.id.tvTitle).visibility = View.GONE
    }
    // The editable flag is the selection mark: with selectedItem key "A", item "A" gets true and
    // every other item false. If selectedItem is null, the flags stay as they were.
    if (selectedItem != null) {
      items.forEach {
        if (it != null) {
          it.editable = it.key == selectedItem?.key
        }
      }
    }
    // The adapter must exist before filterItems runs, because the property is lateinit and
    // filterItems uses it at once.
    adapter = SingleSelectAdapter(requireContext(), arrayListOf(), SingleSelectHandler(this))
    requireView().findViewById<RecyclerView>(R.id.rvSingleSelect).apply {
      setHasFixedSize(true)
      addItemDecoration(
        VerticalSpaceDecoration(
          this@SingleSelectDialog.resources.getDimensionPixelSize(
            R.dimen.line
          )
        )
      )
      adapter = this@SingleSelectDialog.adapter
    }
    // The list is filled before the search setup below, using whatever query the view already
    // holds.
    filterItems()
    if (this.searchable) {
      requireView().findViewById<SearchView>(R.id.svSearchView).visibility = View.VISIBLE
      requireView().findViewById<LinearLayout>(R.id.lnSingleSelect).apply {
        layoutParams = layoutParams.apply {
          height = this@SingleSelectDialog.resources.displayMetrics.heightPixels
        }
      }
      hint?.let {
        requireView().findViewById<SearchView>(R.id.svSearchView).setHint(it)
      }
      requireView().findViewById<SearchView>(R.id.svSearchView).onQueryChanged =
        MultiSelectHandler(this)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Tải lại bộ lọc khi tìm kiếm được thay đổi
   */
  fun filterItems() {
    adapter.setLoading()
    // An empty query, or one that is empty after trimming, shows every item.
    val q =
      requireView().findViewById<SearchView>(R.id.svSearchView).getQuery().orEmpty().normalize()
        .trim()
    if (q.isEmpty()) {
      adapter.addItems(ArrayList(items))
    } else {
      // An item is kept if its value or its hint contains the query, ignoring case. For example,
      // query "ab" keeps value "xAbc". Null items have an empty value and hint, so they appear
      // only when the query is empty.
      adapter.addItems(
        ArrayList(items.filter {
          it?.value.orEmpty()
            .normalize()
            .contains(q, ignoreCase = true) ||
                it?.hint.orEmpty().normalize().contains(q, ignoreCase = true)
        })
      )
    }
  }

  /**
   * Đặt dữ liệu cho các phần tử
   */
  fun setItems(items: List<EditTextItem<*, String>?>?): SingleSelectDialog {
    // A null or empty list keeps the current items.
    if (items != null && items.isNotEmpty()) {
      this.items.clear()
      this.items.addAll(items)
    }
    return this
  }
}
