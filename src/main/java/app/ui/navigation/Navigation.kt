/*
 * Defaults to not high level, animation 0, and the fragment's class name as tag. The inner call
 * resolves to the activity's member.
 */
package app.ui.navigation

import androidx.fragment.app.Fragment
import app.ui.base2.BaseActivity

fun BaseActivity.showFragment(fragment: Fragment, isHighLevel: Boolean = false, animType: Int = 0, tag: String = fragment.javaClass.name) =
    showFragment(fragment, isHighLevel, animType, tag)
