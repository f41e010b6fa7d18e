/*
 * Visibility shorthands, plus two aliases that both delegate to onClick.
 */
package app.ui.ext

import android.view.View
import app.util.onClick

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.click(action: (View) -> Unit) = onClick(action)

fun View.setSafeOnClickListener(action: (View) -> Unit) = onClick(action)
