/*
 * Reacts to a scanned code in three steps: it disposes the fragment's held subscription, vibrates
 * the device for half a second, and then hands the code to the fragment for processing. Scan state
 * changes are ignored.
 */
package app.asset.allocation.presenter

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import h.a.a.a.a.c.scanner.CameraScanner
import h.a.a.a.a.c.scanner.ScanListener

class VibrateFeedback(
    private val presenter: AssetScanFragment
) : ScanListener {
    override fun onScanStateChanged(state: CameraScanner.ScanState) {}

    override fun onCodeScanned(code: String) {
        presenter.disposable?.dispose()

        val context = presenter.context()

        try {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            val duration = 500L // thời gian rung ở đây mili giây

            // VibrationEffect exists only from Android O (API 26), so older devices use the
            // deprecated duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE)
                )
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(duration)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        presenter.processScannedCode(code)
    }
}
