/*
 * Wraps FormatUtils calls with fixed arguments as extensions, and adds a lenient Gson parse and a
 * debounced click helper.
 */
package app.assetdetail

import android.view.View
import app.util2.DebouncedClickListener
import app.util2.FormatUtils
import com.google.gson.GsonBuilder
import java.util.Calendar

/**
 * Formatting and parsing helpers of the asset detail screen.
 */
fun Number?.formatNumber(): CharSequence = FormatUtils.formatNumber(this, null, 0, null, false, 15)

fun String?.toDate(): Calendar? = FormatUtils.parseIsoDate(this)

fun Calendar?.toDateStr(): String = FormatUtils.formatDate(this, null, 1)

fun Any.toJson(): String? = FormatUtils.toJson(this)

/**
 * Returns null instead of throwing when the text is malformed or doesn't match type. Null text
 * also gives null.
 */
fun <T> String?.safeToObject(type: Class<T>): T? = try {
    GsonBuilder().setLenient().create().fromJson(this, type)
} catch (e: Exception) {
    null
}

fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(this, action))
}
