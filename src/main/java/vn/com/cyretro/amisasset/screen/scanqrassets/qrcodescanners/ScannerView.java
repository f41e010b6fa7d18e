/*
 * A camera preview surface that forwards clicks to an attached CameraScanner, sets the scanner's
 * state to STOP on request, and switches the camera flash between torch and off. cameraManager is
 * assigned from outside after construction, and each of these entry points reads it.
 */
package vn.com.cyretro.amisasset.screen.scanqrassets.qrcodescanners;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

import h.a.a.a.a.c.scanner.CameraScanner;
import h.a.a.a.a.c.scanner.CameraScanner.ScanState;

import java.lang.reflect.Field;

import com.google.android.gms.vision.CameraSource;

public class ScannerView extends SurfaceView {
    /**
     * Must be set before stopScanning or setTorch: both use it with no fallback, and setTorch
     * throws a NullPointerException when it is null.
     */
    public CameraScanner cameraManager;
    public ScannerView(Context context) {
        super(context);
        initClickListener();
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickListener();
    }

    public final void initClickListener(){
        // Clicks made before a manager is assigned are ignored.
        setOnClickListener(v -> {
            if (cameraManager != null)
                cameraManager.startDetecting();
        });

    }
    public void stopScanning(){
        cameraManager.setState(ScanState.STOP);
    }

    public void setTorch(boolean b){
        CameraScanner cameraScanner = cameraManager;
        if (cameraScanner == null) {
            throw null;
        } else {
            // The camera is held in a private field of the camera source, so it is reached by reflection
            Field[] fields = CameraSource.class.getDeclaredFields();
            Field[] allFields = fields;
            int fieldCount = fields.length;

            for(int index = 0; index < fieldCount; ++index) {
                Field field = allFields[index];
                // Every declared field of type Camera is read from the scanner's camera source,
                // because the loop does not stop at the first match.
                if (field.getType() == Camera.class) {
                    field.setAccessible(true);

                    try {
                        Object obj = field.get(cameraScanner.getCameraSource());
                        Camera camera = (Camera)obj;
                        // A null camera is skipped, leaving the flash unchanged.
                        if (camera != null) {
                            Camera.Parameters params = camera.getParameters();
                            // These are the Camera.Parameters flash modes for a steady light and
                            // for no light.
                            params.setFlashMode(b ? "torch" : "off");
                            camera.setParameters(params);
                        }
                    } catch (IllegalAccessException ex) {
                        ex.printStackTrace();
                    }
                }
            }

        }
    }
}
