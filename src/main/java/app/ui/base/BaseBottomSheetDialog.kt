/*
 * Base class for bottom-sheet fragments. onAttach captures the host BaseActivity, and onCreateView
 * wraps the subclass layout inside a shared bottom-sheet frame. The isFullHeight and
 * shouldHideIcon hooks let subclasses stretch the sheet to the window height or hide the popup
 * icon. Views found through backgroundView are cached by id until the view is destroyed.
 * onDestroyView also disposes delayed subscriptions and unregisters from EventBus.
 */
package app.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.data.model.MessageType
import app.auth.MessageView
import app.ui.base2.BaseActivity
import app.ui.ids.ResourceIds
import app.util.AppUtils.InvokeConsumer
import app.util.gone
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

import java.util.HashMap
import java.util.concurrent.TimeUnit

import vn.com.cyretro.amisasset.R

/**
 * Messages and loading state go through the host BaseActivity; subclasses supply the
 * content layout via getLayoutId.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(), MessageView {
    /**
     * Assigned only when the attaching context is a BaseActivity; otherwise every method that
     * reads it throws, because it is lateinit.
     */
    lateinit var mActivity: BaseActivity
    private var viewCache: HashMap<Int, View?>? = null
    var onDismissCallback: (() -> Unit)? = null
    /**
     * Replaced with a new container in onDestroyView, because a disposed CompositeDisposable
     * immediately disposes anything added to it later.
     */
    @JvmField var disposables: CompositeDisposable = CompositeDisposable()

    override fun getDisposables(): CompositeDisposable = disposables

    /** Host activity, set in onAttach. */
    override fun getNavigator(): BaseActivity = mActivity

    override fun dismissLoading() {
        mActivity.dismissLoading()
    }

    override fun showLoading(cancelable: Boolean) {
        mActivity.showLoading(cancelable)
    }

    override fun showMessage(message: CharSequence, duration: Int) {
        mActivity.showToast(message, MessageType.NORMAL, duration)
    }

    override fun showError(message: CharSequence, duration: Int) {
        mActivity.showToast(message, MessageType.ERROR, duration)
    }

    override fun showWarning(message: CharSequence, duration: Int) {
        mActivity.showToast(message, MessageType.WARNING, duration)
    }

    override fun showSuccess(message: CharSequence, duration: Int) {
        mActivity.showToast(message, MessageType.SUCCESS, duration)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (isFullHeight()) {
            // The listener is set once and runs on each show, resizing the sheet's frame at that
            // point.
            dialog.setOnShowListener { di ->
                val bottomSheetDialog = di as BottomSheetDialog
                val parentLayout = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(parentLayout)
                val layoutParams = parentLayout.layoutParams
                val windowHeight: Int = getWindowHeight()

                // Setting the frame to the full window height and forcing STATE_EXPANDED opens the
                // sheet at full height instead of its peek height.
                layoutParams?.height = windowHeight
                parentLayout.layoutParams = layoutParams
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        return dialog
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.BottomSheetDialog
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The shared frame is inflated first, then the subclass layout is attached into its
        // flBaseDialogBottomSheet container, so the returned root holds both.
        val mainView = mActivity.layoutInflater.inflate(R.layout.base_dialog_bottom_sheet, container, false)

        mActivity.layoutInflater.inflate(getLayoutId(), mainView.findViewById<ViewGroup>(R.id.flBaseDialogBottomSheet), true)

        return mainView
    }

    override fun onDestroyView() {
        // Disposing here cancels delayed callbacks that have not yet fired, so they do not run
        // against a destroyed view. The new container keeps subscribeWithDelay usable if the view
        // is recreated.
        disposables.dispose()
        disposables = CompositeDisposable()

        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)

        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldHideIcon()) {
            // The !! throws if this id is missing from the view tree while shouldHideIcon returns
            // true.
            val ivBtsPopupIcon = backgroundView<AppCompatImageView>(ResourceIds.ivBtsPopupIcon)!!
            ivBtsPopupIcon.gone()
        }
    }

    open fun isFullHeight(): Boolean = false

    @LayoutRes
    abstract override fun getLayoutId(): Int

    open fun shouldHideIcon(): Boolean = false

    /** Looks up a view in the fragment's root view, caching hits by id. */
    @Suppress("UNCHECKED_CAST")
    open fun <T : View?> backgroundView(@IdRes id: Int): T? {
        if (viewCache == null) viewCache = HashMap()
        var cached = viewCache?.get(id)
        // Misses are stored as null and looked up again on the next call. Before the view exists,
        // null is returned and nothing is cached.
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById<View>(id)
            viewCache?.put(id, cached)
        }
        return cached as? T?
    }

    open fun findCachedView(@IdRes id: Int): View? = backgroundView(id)

    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Emits once after the delay, which is 150 ms by default, and runs consumer on the main
     * thread. The subscription is added to disposables so onDestroyView cancels it if it has not
     * fired.
     */
    fun subscribeWithDelay(delayTime: Long = 150L, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, consumer: () -> Unit): Disposable {
        val disposable = Observable.just("").delay(delayTime, timeUnit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(InvokeConsumer(consumer))

        disposables.add(disposable)

        return disposable
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) mActivity = context
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDismissCallback?.invoke()
    }

    fun dismissDialog() {
        dismiss()
    }

    fun showDialog(manager: FragmentManager) {
        super.show(manager, null)
    }

    companion object {
        /**
         * Bit 1 of mask selects the 150 ms delay, and bit 2 or a null timeUnit selects
         * milliseconds; marker is ignored. For example, mask 3 with delayTime 500 and SECONDS
         * gives a 150 ms delay.
         */
        @JvmStatic
        fun subscribeWithDelay(dialog: BaseBottomSheetDialog, delayTime: Long, timeUnit: TimeUnit?, consumer: () -> Unit, mask: Int, marker: Any?): Disposable =
            dialog.subscribeWithDelay(if (mask and 1 != 0) 150L else delayTime, if (mask and 2 != 0 || timeUnit == null) TimeUnit.MILLISECONDS else timeUnit, consumer)
    }
}
