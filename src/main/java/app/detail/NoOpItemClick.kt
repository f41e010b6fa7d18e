/*
 * A click handler for notification items that does nothing; the private constructor makes the
 * shared instance the only one.
 */
package app.detail

import app.allocation.process.NotificationResponse

class NoOpItemClick private constructor() : (NotificationResponse) -> Unit {

    override fun invoke(p1: NotificationResponse) {}

    companion object {
        @JvmField
        val instance = NoOpItemClick()
    }
}
