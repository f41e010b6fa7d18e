/*
 * Adds Kotlin default arguments, a 150 ms delay, to the delayed-subscribe helpers and returns the
 * Disposable. Because member functions take precedence over extensions, each inner call resolves
 * to the class's own method.
 */
package app.ui.base

import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

fun BaseBottomSheetDialog.subscribeWithDelay(delay: Long = 150L, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, action: () -> Unit): Disposable =
    subscribeWithDelay(delay, timeUnit, action)

fun BaseFragment.subscribeWithDelay(delay: Long = 150L, timeUnit: TimeUnit = TimeUnit.MILLISECONDS, action: () -> Unit): Disposable =
    BaseFragment.subscribeWithDelay(this, delay, timeUnit, action, 0, null)
