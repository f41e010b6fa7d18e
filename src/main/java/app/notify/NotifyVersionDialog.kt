/*
 * Shows a new-version notice with caller-supplied text and two actions: dismissing it, or starting
 * an update only when the device is online. The caller sets onUpdateClick, version and content
 * before the view is created, because onViewCreated reads them once to fill the text views. On
 * update, the application's ConnectivityManager decides the path. Any exception from the whole
 * check is caught and logged, so a tap never ends in a crash.
 */
package app.notify

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import app.data.model.MessageType
import app.toast.CustomToast
import app.ui.base.BaseDialogFragment
import app.util.clicked
import vn.com.cyretro.amisasset.MisaApplication
import vn.com.cyretro.amisasset.R

class NotifyVersionDialog : BaseDialogFragment() {

    /**
     * When this is null, the update button only closes the dialog when online.
     */
    @JvmField var onUpdateClick: (() -> Unit)? = null
    @JvmField var version = ""
    @JvmField var content = ""

    override fun getLayoutId() = R.layout.dialog_notify_version

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.tvContent).text = content

        // The version shows as the store gives it, after the label.
        val versionString = "${context?.getString(R.string.new_version)} $version"
        view.findViewById<TextView>(R.id.tvVersion).text = versionString

        view.findViewById<TextView>(R.id.tvNoUpdate).clicked {
            dismiss()
        }

        view.findViewById<TextView>(R.id.tvUpdate).clicked {
            try {
                val connectivityManager = MisaApplication.mInstance
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                // No active network and a network that is not connected are both treated as
                // offline.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                    // Offline: show an error toast and keep the dialog open
                    val application = MisaApplication.mInstance as? Context
                    val message = MisaApplication.mInstance.resources.getString(R.string.connect_network)
                    // A failure while showing the toast is logged here, so it does not reach the
                    // outer catch.
                    try {
                        CustomToast(application, message, MessageType.ERROR, 0).show()
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            Log.e("Error", e.message ?: "")
                        } catch (ex: Exception) {
                            Log.e("Error Exception", ex.message ?: "")
                        }
                    }
                } else {
                    // The dialog is dismissed before the callback runs, so whatever onUpdateClick
                    // starts follows the closing of this dialog.
                    dismiss()
                    onUpdateClick?.invoke()
                }
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                    Log.e("Error", e.message ?: "")
                } catch (ex: Exception) {
                    Log.e("Error Exception", ex.message ?: "")
                }
            }
        }
    }
}
