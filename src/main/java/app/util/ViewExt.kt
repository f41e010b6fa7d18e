/*
 * Extension helpers that set a view's visibility, attach click actions through
 * DebouncedClickListener, and convert values to and from JSON with a new Gson instance on each
 * call.
 */
package app.util

import android.view.View
import app.util2.DebouncedClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(this, action))
}

fun View.clicked(action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(this) { action() })
}

fun Any?.toJson(): String = Gson().toJson(this)

/**
 * The reified TypeToken keeps generic arguments, so a List<Item> parses into items rather than
 * maps, and Gson returns null for null input.
 */
inline fun <reified T> fromJson(json: String?): T? = Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
