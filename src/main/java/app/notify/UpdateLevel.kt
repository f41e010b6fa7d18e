/*
 * Callable object that opens this app's store listing. It tries the market scheme first and falls
 * back to the store's web page when no activity handles that scheme. Starting an activity from the
 * application context needs FLAG_ACTIVITY_NEW_TASK. Any other failure is only printed.
 */
package app.notify

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import vn.com.cyretro.amisasset.MisaApplication

object UpdateLevel : () -> Unit {
    override fun invoke() {
        val context = MisaApplication.getInstance()
        val packageName = context.packageName
        try {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
