/*
 * Handles a connectivity result for AuthManager's shared pending-request queue. On reconnect it
 * drains the queue, sending requests that carry a view through observeDefault and the rest through
 * fetchCached.
 */
package app.auth

import app.auth.AuthManager.pendingRequests
import app.auth.AuthManager.showSessionExpired

// When invoked with true, replays every queued request; otherwise shows the session-expired state for the view.
internal class ConnectivityFlushAction(private val view: MessageView) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (connected) {
            // The size is read once, so the loop removes exactly that many entries, and null
            // entries are dropped without a call.
            var i = pendingRequests.size
            while (i-- > 0) {
                val req = pendingRequests.removeFirst()
                if (req != null) {
                    if (req.view != null) AuthManager.observeDefault(AuthManager, req.view, req.observable, req.callback, true, 0)
                    else AuthManager.fetchCached(AuthManager, null, req.observable, req.callback, true, 0)
                }
            }
        } else {
            showSessionExpired(view)
        }
    }
}
