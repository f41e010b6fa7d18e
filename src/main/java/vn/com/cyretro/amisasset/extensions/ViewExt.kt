/*
 * Kotlin helpers for views and contexts: visibility setters, two click setters that both go
 * through app.util's onClick, and color lookups by resource id or by theme attribute.
 */
package vn.com.cyretro.amisasset.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.util.onClick as debouncedClick

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.onClick(action: (View) -> Unit) = debouncedClick(action)

fun View.setOnSingleClick(action: (View) -> Unit) = debouncedClick(action)

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.colorAt(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.resolveColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // A nonzero resourceId means the attribute points to a color resource, which is loaded through
    // ContextCompat; otherwise the inline color in data is returned.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
