/*
 * Callbacks through which a scanner reports state changes and scanned code text.
 */
package h.a.a.a.a.c.scanner;

public interface ScanListener {
    void onScanStateChanged(CameraScanner.ScanState scanState);

    void onCodeScanned(String scanCode);
}
