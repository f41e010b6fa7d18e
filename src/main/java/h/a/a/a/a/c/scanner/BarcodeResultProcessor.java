package h.a.a.a.a.c.scanner;

import android.util.SparseArray;

import com.google.android.gms.vision.barcode.Barcode;

import u0.j.a.b.q.b;

/**
 * Reads only the first entry. The state is set to DETECTED before the listener hears the code.
 */
public class BarcodeResultProcessor implements b.a<Barcode> {
    public final CameraScanner scanner;

    public BarcodeResultProcessor(CameraScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void a(SparseArray places) {
        scanner.setScanState(CameraScanner.ScanState.DETECTED);
        if (places.valueAt(0) != null) {
            scanner.stateListener.onCodeScanned(((Barcode) places.valueAt(0)).f);
        } else {
            // A null first entry is reported as an empty code.
            scanner.stateListener.onCodeScanned("");
        }
    }
}
