/*
 * Java-facing ClickUtils.onClick; the import alias keeps it from calling itself.
 */
@file:JvmName("ClickUtils")

package mobile.ui.view.common.extensions

import android.view.View
import app.util.onClick as debouncedClick

fun onClick(view: View, action: (View) -> Unit) = view.debouncedClick(action)
