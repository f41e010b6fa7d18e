package app.select.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.allocation.process.AssetType
import app.auth.Presenter
import app.select.ui.MultiSelectAdapter
import app.toast.decor.VerticalSpaceDecoration
import app.ui.base.MvpBottomSheetFragment
import app.ui.model.EditTextItem
import unnamed.FilterClickHandler
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.customview.searchview.SearchView

/**
 * Hộp thoại chọn nhiều phần tử
 */
open class MultiSelectDialog : MvpBottomSheetFragment(), SelectListView {
  /**
   * Danh sách các phần tử
   */
  var items = arrayListOf<EditTextItem<*, String>?>()

  /**
   * Bộ điều chỉnh
   */
  lateinit var adapter: MultiSelectAdapter

  /**
   * Tiêu đề
   */
  private var title: String? = null

  /**
   * Danh sách các phần tử được lựa chọn
   */
  var selectedItems: ArrayList<EditTextItem<*, String>?> = arrayListOf()

  /**
   * Có sử dụng tìm kiếm không
   */
  var searchable = false

  /**
   * Gợi ý nội dung tìm kiếm
   */
  var hint: String? = null

  /**
   * Callback trả về dữ liệu
   */
  var selectionCallback: ((ArrayList<EditTextItem<*, String>?>) -> Unit)? = null

  /**
   * The layout must provide tvTitle, rvMultiSelect, tvDone, tvCancel, svSearchView and
   * lnMultiSelect. filterItems reads svSearchView even when search is off.
   */
  override fun getLayoutId(): Int = R.layout.dialog_fragment_multi_select

  override fun showItems(list: ArrayList<AssetType>) {
    //Do nothing
  }

  /**
   * Đánh dấu lại các phần tử được chọn
   */
  open fun markSelectedItems() {
    items.forEach { item ->
      if (item != null) {
        // Matching is by key, so an item counts as selected when any selected entry has the same
        // key, even if it is a different object.
        item.editable = selectedItems.any { it?.key == item.key }
      }
    }
  }

  /**
   * Hàm được gọi khi không có bất kì phần tử nào được truyền vào
   */
  open fun onNoItems() {
    //Do nothing
  }

  /**
   * Hàm được gọi khi load nội dung lọc ra khỏi danh sách các phần tử ban đầu
   */
  fun filterItems() {
    adapter.setLoading()
    // A blank or whitespace-only query shows the full list.
    val q =
      requireView().findViewById<SearchView>(R.id.svSearchView).getQuery().orEmpty().normalize().trim()
    if (q.isEmpty()) {
      adapter.addItems(ArrayList(items))
    } else {
      // Matches value or hint after normalize, ignoring case. A null entry becomes empty text, so
      // it drops out whenever the query is non-empty.
      adapter.addItems(ArrayList(items.filter {
        it?.value.orEmpty()
          .normalize()
          .contains(q, ignoreCase = true) ||
            it?.hint.orEmpty().normalize().contains(q, ignoreCase = true)
      }))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (!title.isNullOrEmpty()) {
      requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = title
    }
    // Khởi tạo bộ điều chỉnh
    this.adapter = MultiSelectAdapter(requireContext(), null, ToggleItemHandler(this))
    // Hiển thị danh sách
    requireView().findViewById<RecyclerView>(R.id.rvMultiSelect).apply {
      setHasFixedSize(true)
      /**
       * Tạo đường kẻ giữa các tùy chỉnh
       */
      addItemDecoration(VerticalSpaceDecoration(this@MultiSelectDialog.resources.getDimensionPixelSize(R.dimen.line)))
      adapter = this@MultiSelectDialog.adapter
    }

    // Gắn sự kiện nhấn cho nút hoàn thành và nút hủy
    mobile.ui.view.common.extensions.onClick(
      requireView().findViewById<AppCompatTextView>(R.id.tvDone),
      FilterClickHandler(0, this),
    )
    mobile.ui.view.common.extensions.onClick(
      requireView().findViewById<AppCompatTextView>(R.id.tvCancel),
      FilterClickHandler(
        1,
        this
      ),
    )

    if (this.searchable) {
      requireView().findViewById<SearchView>(R.id.svSearchView).visibility = View.VISIBLE
      requireView().findViewById<LinearLayout>(R.id.lnMultiSelect).apply {
        layoutParams = layoutParams.apply {
          height = this@MultiSelectDialog.resources.displayMetrics.heightPixels
        }
      }
      hint?.let {
        requireView().findViewById<SearchView>(R.id.svSearchView).setHint(it)
      }
      requireView().findViewById<SearchView>(R.id.svSearchView).onQueryChanged = SearchTextHandler(this)
    }

    // With no items, marking and filtering are skipped, so the adapter never receives data.
    if (this.items.isEmpty()) {
      onNoItems()
    } else {
      // Flags are set before filtering so the adapter receives items already marked.
      markSelectedItems()
      filterItems()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * HÀm được gọi để xét dư liệu đầu vào
   */
  fun setSelectedItems(items: List<EditTextItem<*, String>?>?): MultiSelectDialog {
    // Null keeps the current selection, and anything else replaces it. Values are only read in
    // onViewCreated, so they must be set before the view is created.
    if (items != null) {
      selectedItems.clear()
      selectedItems.addAll(items)
    }
    return this
  }

  /**
   * HÀm được gọi để xét tiêu đề cho hộp thoại
   */
  fun setTitle(title: String): MultiSelectDialog {
    this.title = title
    return this
  }

  /**
   * HÀm được gọi để xét danh sách phần tử ban đầu
   */
  fun setItems(items: List<EditTextItem<*, String>?>?): MultiSelectDialog {
    if (items != null) {
      this.items.clear()
      this.items.addAll(items)
    }
    return this
  }

  override fun createPresenter(): Presenter<*> = SelectListPresenterImpl()
}
