/*
 * Builds Handlers, optionally asynchronous ones whose messages are not held back by
 * synchronization barriers, and keeps a coroutine dispatcher over an async main-thread handler.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    // Built on first use of this object; stays null when the main handler cannot be created
    private val mainDispatcher: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()

    @JvmStatic
    fun createHandler(looper: Looper, defaultImpl: Boolean): Handler {
        return when {
            !defaultImpl -> Handler(looper)
            // From API 28, Handler.createAsync exists, and it is reached here by reflection.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
            else -> {
                // Older platforms only expose the async constructor through reflection
                try {
                    // Boolean::class.java is the primitive boolean class, matching the (Looper,
                    // Callback, boolean) signature; only NoSuchMethodException falls back to a
                    // plain Handler, and other reflection failures propagate to the caller.
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                    constructor.newInstance(looper, null, true)
                } catch (ignore: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
    }

}
