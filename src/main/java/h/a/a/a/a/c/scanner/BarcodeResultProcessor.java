/*
 * Relays barcode detections to a CameraScanner. When the scanner accepts detections and at least
 * one barcode was found, it marks the scanner DETECTED and passes the first barcode's raw text to
 * the scanner's listener.
 */
package h.a.a.a.a.c.scanner;

import android.util.SparseArray;

import com.google.android.gms.vision.barcode.Barcode;

import com.google.android.gms.vision.Detector;

public class BarcodeResultProcessor implements Detector.Processor<Barcode> {
    public final CameraScanner scanner;

    public BarcodeResultProcessor(CameraScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void release() {
    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray places = detections.getDetectedItems();
        if (!scanner.getCanDetect() || places.size() == 0) {
            return;
        }
        scanner.updateState(CameraScanner.ScanState.DETECTED);
        // Only index 0 is reported, so any other barcodes in the same frame are ignored; a null
        // first slot still produces a callback, with an empty string.
        if (places.valueAt(0) != null) {
            scanner.stateListener.onCodeScanned(((Barcode) places.valueAt(0)).rawValue);
        } else {
            scanner.stateListener.onCodeScanned("");
        }
    }
}
