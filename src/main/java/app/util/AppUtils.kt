/*
 * Gathers screen helpers: a delayed callback on the main thread, logout and account sharing
 * through the shared content provider, an email launcher, an initials builder, and keyboard
 * hiding. Logout and shareAccount both work on the same preference store and provider. The
 * keyboard helpers feed into each other: attachTouchToHide installs a listener on each view, and
 * that listener calls hideKeyboard. Most methods catch their exceptions and log them through
 * logError, so failures do not reach the caller.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui.base2.BaseActivity
import app.net.type.AppPreferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import vn.com.cyretro.amisasset.MisaApplication
import vn.com.cyretro.amisasset.screen.login.LoginActivity
import vn.com.cyretro.amisasset.utilities.SharedProvider
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

object AppUtils {

    /**
     * Emits one dummy item after the delay, then runs the callback on the main thread. A null unit
     * falls back to milliseconds, so the default wait is 100 ms. Dispose the returned Disposable
     * to cancel the callback before it fires.
     */
    fun runDelayed(l: Long = 100, unit: TimeUnit? = TimeUnit.MILLISECONDS, consumer: (() -> Unit)? = null): Disposable = Observable.just("")
            .delay(l, unit ?: TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InvokeConsumer(consumer))

    /**
     * Ignores the emitted string, and does nothing when the callback is null.
     */
    class InvokeConsumer(private val consumer: (() -> Unit)?) : Consumer<String> {
        override fun accept(t: String) {
            consumer?.invoke()
        }
    }

    @JvmField var debugMode: Boolean = false

    @JvmField var isPoppingBackStack: Boolean = false

    @JvmStatic
    fun logout(context: Context) {
        // Read before the clear below, because the clear would erase it; it is written back
        // afterwards.
        val username = AppPreferences.prefsShared.getString("CACHE_USERNAME", null)
        // commit runs synchronously, so the wipe is finished before the user name is put back.
        AppPreferences.prefsShared.edit().clear().commit()
        try {
            MisaApplication.mInstance.contentResolver.delete(SharedProvider.CONTENT_URI, " 'data' = ?", arrayOf("data"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Drops the in-memory session held on the application object as well as the stored one.
        MisaApplication.token = null
        MisaApplication.session = null
        MisaApplication.locationItems = null

        // Keep the cached user name across the logout
        if (!username.isNullOrEmpty()) {
            try {
                AppPreferences.prefsShared.edit().putString("CACHE_USERNAME", username).apply()
            } catch (e: Exception) {
                e.message?.let { e ->
                    Log.e( "AppPreferences", e)
                }
            }
        } else {
            AppPreferences.prefsShared.edit().remove("CACHE_USERNAME").apply()
        }
        val intent = Intent(context, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK leaves the login screen as the only activity in the task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        if (context is BaseActivity)
            // Going through the navigator adds its slide transition to the launch.
            context.getNavigator2().startScreen(intent)
        else
            context.startActivity(intent)
    }

    /**
     * Serves the signed-in account to the maker's other apps through SharedProvider, in the form
     * LoginFragment reads theirs (Base64 JSON of a UserPlatform); logout deletes it again.
     */
    fun shareAccount() {
        try {
            val account = app.model2.UserPlatform()
            account.loginName = AppPreferences.prefsShared.getString("CACHE_USERNAME", null)
            account.password = AppPreferences.getString("CACHE_PASSWORD")
            val values = android.content.ContentValues()
            values.put("LoginAccount", android.util.Base64.encodeToString(app.util2.FormatUtils.toJson(account).toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP))
            val resolver = MisaApplication.mInstance.contentResolver
            // Deleting before the insert leaves a single account row in the provider.
            resolver.delete(SharedProvider.CONTENT_URI, " 'data' = ?", arrayOf("data"))
            resolver.insert(SharedProvider.CONTENT_URI, values)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when no address is given.
     */
    fun sendEmail(context: Context, email: String? = "", subject: String? = "", body: String? = "", attachFile: File? = null) {
        if (!email.isNullOrEmpty()) {
            // Only the subject and body are URI-encoded; the address is added as given.
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email + "?subject=" + Uri.encode(subject ?: "") + "&body=" + Uri.encode(body ?: "")))

            if (attachFile != null && attachFile.exists()) {
                emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + attachFile.path))
            }

            // Needed so that a non-activity context can start the mail app.
            emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                // If no app resolves the intent directly, a chooser is shown instead.
                context.startActivity(if (emailIntent.resolveActivity(context.packageManager) == null) Intent.createChooser(emailIntent, "") else emailIntent)
            } catch (e: Exception) {
                // Retry without the attachment
                if (attachFile != null) {
                    // The retry passes no file, so the recursion stops after one attempt.
                    sendEmail(context, email, subject, body)
                }
            }
        }
    }

    /**
     * Builds initials. One to three words give one letter each, so "one two three" becomes "OTT".
     * Longer input uses the first and last two words, so "alpha beta gamma delta" becomes "AGD".
     * Blank or null input gives "".
     */
    fun toTitleCase(input: String?): String {
        try {
            if (input.isNullOrEmpty() || input.trim().isEmpty()) return ""

            // Splitting on single spaces can leave empty pieces where spaces repeat; the filter
            // removes them.
            val words = input.trim().split(" ").filter { it.isNotEmpty() }

            if (words.isEmpty()) return ""

            // Up to three words: the first letter of every word
            if (words.size <= 3) {
                return words.joinToString("") { it.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: "" }
            }

            // Take the first word, the second to last word, and the last word
            val firstWord = words.first()
            val lastWord = words.last()
            val secondLastWord = words[words.size - 2]

            // Extract the first letter of each of these words and convert to uppercase
            val result = listOf(firstWord, secondLastWord, lastWord)
                    .joinToString("") { it.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: "" }
            return result


        } catch (e: Exception) {
            e.logError()
            return ""
        }
    }

    fun hideKeyboard(activity: Activity) {
        try {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
            // Clears focus after hiding, so no field is left focused.
            activity.currentFocus?.clearFocus()
        } catch (e: Exception) {
            e.logError()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attachTouchToHide(activity: Activity, view: View, consumer: (() -> Unit)? = null) {
        try {
            // Edit fields are skipped, so tapping one can still bring up the keyboard.
            if (view !is EditText) {
                view.setOnTouchListener(HideKeyboardTouchListener(activity, consumer))
            }
            if (view is ViewGroup) {
                (0 until view.childCount).forEach {
                    val innerView = view.getChildAt(it)
                    attachTouchToHide(activity, innerView, consumer)
                }
            }
        } catch (e: Exception) {
            e.logError()
        }
    }

    private class HideKeyboardTouchListener(private val activity: Activity, private val consumer: (() -> Unit)? = null) : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            hideKeyboard(activity)
            consumer?.invoke()
            // Returning false leaves the touch unconsumed, so clicks and scrolling still work.
            return false
        }
    }

    @JvmStatic
    fun dismissKeyboard(context: Context) {
        try {
            val view = (context as Activity).currentFocus
            if (view != null) {
                view.clearFocus()
                val input = (context.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
                input.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            e.logError()
        }
    }

    /**
     * Declared inside the object, so callers need AppUtils in scope to use it. A null message is
     * logged as an empty string.
     */
    fun Exception.logError() {
        try {
            printStackTrace()
            Log.e("Error", this.message ?: "")
        } catch (e: Exception) {
            Log.e("Error Exception", e.message ?: "")
        }
    }
}
