/*
 * Starts screens and applies transition animations on behalf of an activity, or of a fragment
 * inside one. It holds both through weak references, so it never keeps them alive. Once the
 * activity has been collected, startScreen silently does nothing.
 */
package app.util

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.ui.base2.BaseActivity
import java.lang.ref.WeakReference
import vn.com.cyretro.amisasset.R

class ScreenNavigator {
    /**
     * Assigned by both constructors; fragment stays null when the navigator was built from an
     * activity.
     */
    @JvmField var activity: WeakReference<BaseActivity>?
    @JvmField var fragment: WeakReference<Fragment>? = null

    fun getActivity(): BaseActivity? =
        activity?.get()

    fun getFragment(): Fragment? =
        fragment?.get()

    constructor(fragment: Fragment) {
        this.fragment = WeakReference(fragment)
        // The fragment must already be attached to a BaseActivity; otherwise this cast throws.
        activity = WeakReference(fragment.activity as BaseActivity)
    }

    constructor(activity: BaseActivity) {
        this.activity = WeakReference(activity)
    }

    fun startScreen(intent: Intent) {
        getActivity()?.startActivity(intent)
        // Called right after startActivity, so the animation applies to that launch.
        getActivity()?.overridePendingTransition(R.anim.translate_left, R.anim.translate_still)
    }

    /**
     * Sets the enter, exit, pop-enter and pop-exit animations for codes 1 to 4. Code 1 slides from
     * the right, 4 slides the opposite way, 2 slides vertically, and 3 fades. A null transaction
     * or any other code leaves the transaction unchanged. Call this before adding fragment
     * operations, since the animations apply to the operations added after it.
     */
    fun applyTransition(f: FragmentTransaction?, animation: Int) {
        f?.let {
            when (animation) {
                2 -> {
                    f.setCustomAnimations(
                        R.anim.slide_bottom_in,
                        R.anim.slide_top_out,
                        R.anim.slide_top_in,
                        R.anim.slide_bottom_out
                    )
                }

                1 -> {
                    f.setCustomAnimations(
                        R.anim.slide_right_in,
                        R.anim.slide_left_out,
                        R.anim.slide_left_in,
                        R.anim.slide_right_out
                    )
                }

                3 -> {
                    f.setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }

                4 -> {
                    f.setCustomAnimations(
                        R.anim.slide_left_in,
                        R.anim.slide_right_out,
                        R.anim.slide_right_in,
                        R.anim.slide_left_out
                    )
                }
                else -> {}
            }
        }
    }
}
