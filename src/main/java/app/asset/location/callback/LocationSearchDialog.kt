/*
 * A bottom sheet for searching a list of locations and picking one. On creation it drops parent
 * entries from the list. On each query change it filters the rest by accent-stripped name or by
 * code, and shows the matches through ChooseLocationAdapter, which reports picks via
 * LocationCallbackAction. Every query change also switches the list and no-data views, and the
 * keyboard opens on the search field after a delay.
 */
package app.asset.location.callback

import android.os.Bundle
import android.view.View
import app.asset.location.adapter.ChooseLocationAdapter
import app.allocation.process.LocationItem
import app.ui.base.BaseBottomSheetFragment
import app.util.ShowKeyboardRunnable
import kotlinx.android.synthetic.main.dialog_fragment_search_location.*
import vn.com.cyretro.amisasset.R
import java.text.Normalizer

class LocationSearchDialog : BaseBottomSheetFragment(), LocationCallback {
    @JvmField var locations: ArrayList<LocationItem?>? = null
    private lateinit var adapter: ChooseLocationAdapter
    @JvmField var onLocationSelected: ((LocationItem) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Entries whose isParent is true are removed, while null entries and those with isParent
        // false or null stay.
        locations = locations?.filter {
            it?.isParent != true
        }?.toMutableList() as? ArrayList<LocationItem?>

        // The lambda reads adapter only when a query change fires, so adapter must be assigned by
        // then.
        svSearchView.onQueryChanged = {
            adapter.setLoading(false)
            val searchView = svSearchView
            val recyclerView = rvLocation
            val tvNodata = tvNodata
            val ivSearchNoData = ivSearchNoData
            if (searchView.getQuery().isNotEmpty()) {
                val query = searchView.getQuery().removeAccent()

                // A name matches when it contains the query, ignoring case and accents, so "ha
                // noi" matches "Hà Nội". Codes are compared as stored, without stripping their
                // accents.
                val newList = locations?.filter {
                    val name = it?.name.removeAccent()
                    name.contains(query, true) || it?.code?.contains(query, true) == true
                }?.toMutableList() as ArrayList<LocationItem?>
                if (newList.isEmpty()) {
                    recyclerView.visibility = View.INVISIBLE
                    tvNodata.visibility = View.VISIBLE
                    ivSearchNoData.visibility = View.VISIBLE
                } else {
                    adapter.addItems(newList)
                    recyclerView.visibility = View.VISIBLE
                    tvNodata.visibility = View.INVISIBLE
                    ivSearchNoData.visibility = View.INVISIBLE
                }
            } else {
                recyclerView.visibility = View.INVISIBLE
                tvNodata.visibility = View.INVISIBLE
                ivSearchNoData.visibility = View.INVISIBLE
            }
        }

        adapter = ChooseLocationAdapter(requireContext(), arrayListOf(),
            LocationCallbackAction(this)
        )
        val recyclerView = rvLocation
        recyclerView.adapter = adapter

        subscribeWithDelay {

            val editText = svSearchView.getExtEditText().getEditText()
            // Posting queues the runnable on the field's message queue instead of running it at
            // once.
            editText.post(ShowKeyboardRunnable(editText, requireContext()))
        }
    }


    override fun getLayoutId(): Int =
        R.layout.dialog_fragment_search_location
    override fun shouldHideIcon(): Boolean =
        true
    override fun isFullHeight(): Boolean =
        true
}

// Strips combining diacritical marks so that the search ignores accents
private fun CharSequence?.removeAccent(): String {
    // Null or empty input yields "", so an item with no name matches a non-empty query only
    // through its code.
    if (this == null || length == 0) return ""
    // NFD splits an accented letter into its base letter followed by combining marks, so "ộ"
    // becomes "o" plus two marks.
    val s = Normalizer.normalize(this, Normalizer.Form.NFD)
    // Removing every combining mark leaves only the base letters, so "Nội" becomes "Noi".
    return Regex("[\\p{InCombiningDiacriticalMarks}]").replace(s, "")
}
