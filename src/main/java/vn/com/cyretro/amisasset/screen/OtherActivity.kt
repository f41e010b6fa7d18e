/*
 * Hosts one fragment chosen at launch time. Launcher collects an argument bundle and an optional
 * target activity class, then builds an intent carrying the fragment's class name and that bundle.
 * onCreate reads the extras back, creates the fragment by class name and shows it in the
 * container. The with-methods must be called before buildIntent or start, because the intent is
 * built from the state set on Launcher.
 */
package vn.com.cyretro.amisasset.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base2.BaseActivity
import app.ui.navigation.showFragment
import vn.com.cyretro.amisasset.MisaApplication
import vn.com.cyretro.amisasset.R

open class OtherActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Launcher {
            return Launcher(context)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_other
    }

    override fun getContainerId(): Int {
        return R.id.flOtherContainer
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreen(MisaApplication.isDarkTheme, false)
        // If there are no extras or no fragment_name, the activity stays empty. The ARGS bundle
        // becomes the fragment's arguments.
        val intent = intent
        val args = intent?.extras
        args?.apply {
            getString("fragment_name")?.let {
                // Instantiating by class name uses reflection, so the fragment class needs a
                // public no-argument constructor.
                val fragment = Fragment.instantiate(applicationContext, it, getBundle("ARGS"))
                showFragment(fragment, false, 0)
            }
        }
    }

    class Launcher(val context: Context) {
        private var arguments: Bundle? = null
        private var activityClass: Class<Activity>? = null
        private val fragment: Fragment? = null

        fun buildIntent(fragmentClass: Class<out Fragment?>): Intent {
            // Lấy context
            val contextResult = context ?: fragment!!.context

            //Lấy activityClass
            @Suppress("UNCHECKED_CAST")
            val activityClassResult = activityClass ?: OtherActivity::class.java as Class<Activity>?

            //Tạo intent và truyền tham số
            val intent = Intent(contextResult, activityClassResult)
            // If withArguments was never called, an empty bundle is sent, so onCreate always finds
            // an ARGS bundle.
            intent.putExtra("ARGS", this@Launcher.arguments ?: Bundle())
            intent.putExtra("fragment_name", fragmentClass.name)
            intent.putExtra("translucent", false)
            return intent
        }

        fun withArguments(params: Bundle): Launcher {
            arguments = params
            return this
        }

        /**
         * Replaces the default target, OtherActivity, with the given activity class.
         */
        fun <T : Activity?> withActivity(activity: Class<T>): Launcher {
            @Suppress("UNCHECKED_CAST")
            this.activityClass = activity as Class<Activity>
            return this
        }

        fun start(fragmentClass: Class<out Fragment?>) {
            try {
                // Lấy thông tin Intent
                val intent = buildIntent(fragmentClass)

                // Hiển thị màn hình
                context?.run {
                    // A BaseActivity context starts the screen through its navigator2. Any other
                    // context is cast to Activity and started directly.
                    when (this) {
                        is BaseActivity -> navigator2.startScreen(intent)
                        else -> (this as Activity).startActivity(intent)
                    }
                    return
                }
                fragment?.run {
                    startActivity(intent)
                    return
                }
                throw NullPointerException()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
