/*
 * Ties the scanner to the preview surface: detection starts once the surface exists, and the
 * scanner is set to STOP when the surface is destroyed. Size changes are only logged.
 */
package h.a.a.a.a.c.scanner;

import android.util.Log;
import android.view.SurfaceHolder;

public class ScannerSurfaceCallback implements SurfaceHolder.Callback {

    public final CameraScanner scanner;

    public ScannerSurfaceCallback(CameraScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        scanner.startDetecting();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        Log.d("MTAG", "surfaceChanged: ");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        scanner.updateState(CameraScanner.ScanState.STOP);
    }
}
