/*
 * Theme-attribute lookups and a click helper, exposed to Java as ViewExtensions. JvmOverloads lets
 * Java pass only the context or view and the attribute, in which case a fresh TypedValue is used
 * and references are resolved.
 */
@file:JvmName("ViewExtensions")

package common.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import app.util.onClick

@JvmOverloads
fun getColorFromAttr(context: Context, @AttrRes attr: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    context.theme.resolveAttribute(attr, typedValue, resolveRefs)
    return typedValue.data
}

@JvmOverloads
fun getColorResFromAttr(view: View, @AttrRes attr: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    view.context.theme.resolveAttribute(attr, typedValue, resolveRefs)
    // resourceId is 0 when the attribute holds an inline value rather than a reference to a
    // resource.
    return typedValue.resourceId
}

fun setOnClick(view: View, action: (View) -> Unit) = view.onClick(action)
