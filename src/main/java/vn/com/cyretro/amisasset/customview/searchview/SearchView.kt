/*
 * Wraps an inflated search layout whose edit text reports queries to the host through
 * onQueryChanged. Each text change disposes any pending callback and schedules a new one a second
 * later. Pressing done, search or enter disposes the pending callback and reports the text at
 * once. searchJob holds the single pending callback, which the watcher, the editor action and
 * detach all share. Taps on the filter icon go to onFilterClick, and styled attributes can replace
 * that icon, set the hint, or hide the icon and divider.
 */
package vn.com.cyretro.amisasset.customview.searchview

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import app.util.AppUtils
import app.util.onClick
import kotlinx.android.synthetic.main.view_search.view.*
import vn.com.cyretro.amisasset.R
import io.reactivex.disposables.Disposable

class SearchView : LinearLayout {
    private var searchJob: Disposable? = null
    /**
     * Kept in a field so setTextNoWatcher can remove and re-add the same instance.
     */
    private var textWatcher: TextWatcher = SearchTextWatcher()
    var onQueryChanged: ((query: String) -> Unit)? = null
    var onFilterClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet? = null) {
        LayoutInflater.from(context).inflate(R.layout.view_search, this)
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0)

        // Attribute indices within R.styleable.SearchView
        val hint = typedArray.getString(R.styleable.SearchView_sv_hint)
        val icFilter = typedArray.getResourceId(R.styleable.SearchView_sv_filterIcon, R.drawable.ic_filter)
        val isCheckInOut = typedArray.getBoolean(R.styleable.SearchView_sv_isCheckInOut, false)

        // The icon is replaced only when the attribute is set, so otherwise the layout's own image
        // stays and the ic_filter default is never used.
        if (typedArray.hasValue(R.styleable.SearchView_sv_filterIcon))
            ivSearchViewFilter.setImageResource(icFilter)

        if (!hint.isNullOrEmpty())
            setHint(hint)

        if (isCheckInOut) {
            vSearchViewLine.visibility = View.GONE
            ivSearchViewFilter.visibility = View.GONE
        }
        extSearchView.editText.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || event?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                // Disposing first keeps a pending debounced callback from reporting the same text
                // again after this immediate report.
                searchJob?.dispose()
                AppUtils.dismissKeyboard(context)
                setQuery()
                // Returning true consumes the action, and other actions fall through to default
                // handling.
                true
            } else {
                false
            }
        }

        extSearchView.editText.addTextChangedListener(textWatcher)

        ivSearchViewFilter.onClick {
            onFilterClick?.invoke()
        }
        typedArray.recycle()
    }

    fun getExtEditText() = extSearchView

    fun getQuery(): String {
        // Trimmed, unlike the untrimmed text that setQuery and the watcher pass to onQueryChanged.
        return getExtEditText().text.trim()
    }

    private fun setQuery() {
        onQueryChanged?.invoke(extSearchView.text)
    }

    override fun onDetachedFromWindow() {
        // Cancels a pending delayed callback so onQueryChanged does not fire after the view leaves
        // the window.
        searchJob?.dispose()
        super.onDetachedFromWindow()
    }

    fun setHint(hint: String?) {
        extSearchView.editText.hint = hint
    }

    fun setText(searchText: String?) {
        extSearchView.setTextSilently(searchText)
    }

    /**
     * Detaching the watcher around the update keeps this programmatic change from scheduling a
     * delayed onQueryChanged call.
     */
    fun setTextNoWatcher(searchText: String? = "") {
        extSearchView.editText.removeTextChangedListener(textWatcher)
        extSearchView.setTextSilently(searchText)
        extSearchView.editText.addTextChangedListener(textWatcher)
    }

    inner class SearchTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            searchJob?.dispose()
            // Report the typed text once input pauses for a second
            searchJob = AppUtils.runDelayed(1000L) {
                onQueryChanged?.invoke(s.toString())
            }
        }
    }
}
