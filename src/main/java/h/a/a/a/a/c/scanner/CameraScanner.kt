/*
 * Runs a camera preview whose frames go through a CroppingDetector wrapping a Play Services
 * barcode detector. The init block reads the crop rectangle sizes and checks the camera
 * permission. If the detector is operational, it builds a back-facing CameraSource and attaches a
 * surface callback and a result processor. startDetecting starts the preview and rescales the
 * detector's crop to the preview size, while updateState stops the camera and reports each new
 * state to the listener. statusMessage lives in the companion object, so it is shared by every
 * instance.
 */
package h.a.a.a.a.c.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.Toast

import com.google.android.gms.vision.CameraSource

import java.io.IOException

import com.google.android.gms.vision.barcode.BarcodeDetector

import vn.com.cyretro.amisasset.R

/**
 * Scanner quét mã QR
 */
class CameraScanner(
    val activity: Activity,
    var surfaceView: SurfaceView,
    @JvmField var stateListener: ScanListener
) {

    enum class ScanState {
        DETECTING, // Đang quét
        DETECTED, // Đã tìm được mã
        STOP, // Đã dừng quét
        NOT_READY // Không sẵn sàng
    }

    companion object {

        /**
         * Because this is a companion field, a change made by one scanner is visible to every
         * other instance.
         */
        var statusMessage = "loading"
    }

    var cameraSource: CameraSource? = null
    lateinit var detector: CroppingDetector
    /**
     * The state stays null until the first transition.
     */
    var state: ScanState? = null

    /**
     * Set false on every state change and set true one second after a start request.
     */
    var canDetect = false

    var previewReady = true

    var showToasts = true

    var rectHeight = 0
    var rectWidth = 0
    var rectMargin = 0


    /**
     * Every call blocks detection, stops the camera on the UI thread if one exists, and notifies
     * the listener, even when newState is unchanged.
     */
    fun updateState(newState: ScanState) {
        canDetect = false
        cameraSource?.also { activity.runOnUiThread { it.stop() } }
        statusMessage = "stop"
        state = newState
        stateListener.onScanStateChanged(newState)
    }

    fun startDetecting() {
        // Repeated start calls while already detecting do nothing, including not re-arming the
        // one-second delay.
        if (state == ScanState.DETECTING) {
            return
        }
        // The delayed task is posted on the calling thread's Looper, so canDetect stays false for
        // the first second after a start request.
        Handler().postDelayed({
            canDetect = true
        }, 1000)
        statusMessage = "loading"
        // When cameraSource is null (permission missing at construction, or the detector was not
        // operational), no state change or preview start happens.
        cameraSource?.also {
            state = ScanState.DETECTING
            stateListener.onScanStateChanged(ScanState.DETECTING)
            activity.runOnUiThread {
                try {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
                        androidx.core.app.ActivityCompat.requestPermissions(activity, arrayOf("android.permission.CAMERA"), 12)
                        // The preview is not started here, and the permission result is not
                        // handled in this method.
                        return@runOnUiThread
                    }
                    it.start(surfaceView.holder)
                    it.previewSize?.also {
                        // Scale the crop rectangle to the camera preview size
                        val previewX = it.height
                        val previewY = it.width
                        // Worked example: with a 720 preview height, a 1080 surface width and a
                        // rectWidth of 540, left is 720/1080*540 = 360; with a 1280 preview width,
                        // a 1920 surface height and a rectHeight of 600, top is 400.
                        val left = (previewX.toFloat() / surfaceView.width * rectWidth).toInt()
                        val top = (previewY.toFloat() / surfaceView.height * rectHeight).toInt()
                        val width =  top
                        val height = left
                        // The offset is scaled using the detector's cropWidth before it is
                        // overwritten two lines below, so this line must stay ahead of that
                        // assignment.
                        detector.cropOffset = (top.toFloat() / detector.cropWidth * detector.cropOffset).toInt()
                        detector.cropHeight = height
                        detector.cropWidth = width
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // An IOException from starting the camera stops scanning and notifies the
                    // listener with STOP.
                    updateState(ScanState.STOP)
                }
            }

        }
    }

    init {
        rectHeight = activity.resources.getDimensionPixelSize(R.dimen.rect_detect_qr_code_height)
        rectWidth = activity.resources.getDimensionPixelSize(R.dimen.rect_detect_qr_code_with)
        // Only half of the configured distance is used as the crop margin.
        rectMargin = activity.resources.getDimensionPixelSize(R.dimen.rect_detect_qr_code_distance) / 2
        // Without the permission, detector stays uninitialized and cameraSource stays null, so
        // this instance never builds a camera; the permission must be granted before construction.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, arrayOf("android.permission.CAMERA"), 12)
        } else {
            val builder = BarcodeDetector.Builder(activity)
            builder.setBarcodeFormats(256)
            val visionDetector = builder.build()

            // Create a CroppingDetector that uses the barcode detector
            val barcodeDetector = visionDetector
            this.detector = CroppingDetector(
                barcodeDetector,
                rectWidth,
                rectHeight,
                rectMargin
            )

            if (!detector.isOperational) {
                val hasLowStorage =
                    activity.registerReceiver(null, IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) != null
                statusMessage = if (hasLowStorage) {
                    "You have low storage"
                } else {
                    "OCR not ready"
                }
                state = ScanState.NOT_READY
                if (showToasts) {
                    Toast.makeText(activity, statusMessage, Toast.LENGTH_LONG).show()
                }
                Log.e("SCANNER", statusMessage)
                stateListener.onScanStateChanged(ScanState.NOT_READY)
            } else {
                val sourceBuilder = CameraSource.Builder(activity, this.detector)
                sourceBuilder.setFacing(CameraSource.CAMERA_FACING_BACK)

                val heightWindowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val heightMetrics = DisplayMetrics()
                heightWindowManager.defaultDisplay.getMetrics(heightMetrics)
                val previewHeight = heightMetrics.heightPixels.toFloat().toInt()

                val widthWindowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val widthMetrics = DisplayMetrics()
                widthWindowManager.defaultDisplay.getMetrics(widthMetrics)
                val previewWidth = widthMetrics.widthPixels.toFloat().toInt()

                // Out-of-range display dimensions make the constructor throw instead of building a
                // camera.
                if (previewHeight <= 0 || previewHeight > 1000000 || previewWidth <= 0 || previewWidth > 1000000) {
                    throw IllegalArgumentException("Invalid preview size: " + previewHeight + "x" + previewWidth)
                }
                sourceBuilder.setRequestedPreviewSize(previewHeight, previewWidth)
                sourceBuilder.setRequestedFps(15.0f)
                sourceBuilder.setAutoFocusEnabled(true)
                sourceBuilder.setFocusMode("continuous-picture")
                this.cameraSource = sourceBuilder.build()

                // The surface callback receives this scanner, so surface events can drive it.
                surfaceView.holder.addCallback(ScannerSurfaceCallback(this))

                // The processor is set last, once cameraSource exists, and the results it gets
                // from the detector go back to this scanner.
                this.detector.setProcessor(BarcodeResultProcessor(this))
            }
        }
    }

}
