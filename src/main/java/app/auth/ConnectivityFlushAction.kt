package app.auth

// When invoked with true, replays every queued request; otherwise shows the session-expired state for the view.
internal class ConnectivityFlushAction(private val view: MessageView?) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (connected) {
            // Count is taken first, so requests queued during replay wait for a later flush; null
            // entries are dropped.
            var i = pendingRequests.size
            while (i-- > 0) {
                val req = pendingRequests.removeFirst()
                if (req != null) {
                    // A callback of any other type is passed as null.
                    if (req.view != null) observeDefault(req.view, req.observable, req.callback as? ViewUpdateCallback)
                    else fetchCached(req.observable, req.callback as? ViewUpdateCallback)
                }
            }
        } else {
            showSessionExpired(view)
        }
    }
}
