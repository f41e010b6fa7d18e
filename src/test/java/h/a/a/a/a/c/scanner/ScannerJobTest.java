/*
 * Runs the QR scanning path with generated preview frames. setUp signs in, grants camera
 * permission, registers one back camera, opens the scan screen from the main shell's middle footer
 * button, and finds the AssetScanFragment in OtherActivity. The helpers reach CameraScanner
 * through ScannerView, read the Camera out of CameraSource by reflection, and write an NV21 frame
 * with a QR code in its luminance plane. One test advances time by one second before feeding a
 * frame, which reaches the screen and releases the camera. The other feeds a frame first and then
 * an empty frame; neither is delivered, and pausing stops the scanner.
 */
package h.a.a.a.a.c.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import app.asset.allocation.presenter.AssetScanFragment;
import app.ui.ids.ResourceIds;
import com.google.android.gms.vision.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.main.MainActivity;
import vn.com.cyretro.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;

/**
 * The QR scanner engine on the scan screen: Robolectric's camera supplies preview frames (a QR code drawn into the
 * luminance plane), CameraScanner's CameraSource hands them to CroppingDetector and play-services-vision's
 * BarcodeDetector (its native part is the stand-in in stubs/android), BarcodeResultProcessor tells the scan screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScannerJobTest.ShadowYuvImageJpeg.class)
public class ScannerJobTest {
    /**
     * Kept so a test can pause the activity.
     */
    private ActivityController<OtherActivity> controller;
    /**
     * Set in setUp from the activity's fragments.
     */
    private AssetScanFragment screen;

    /** Robolectric lacks YuvImage's native JPEG encoder: this one encodes the luminance of the cropped area. */
    @Implements(android.graphics.YuvImage.class)
    public static class ShadowYuvImageJpeg {
        @Implementation
        protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets,
                int[] strides, int quality, OutputStream stream, byte[] tempStorage) {
            // Only the luminance plane is read; offsets[0] and strides[0] locate row y. Each byte
            // is masked to 0..255 and multiplied by 0x010101 to copy it into red, green and blue
            // under opaque alpha, so 128 becomes 0xff808080.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = 0xff000000 | (yuv[offsets[0] + y * strides[0] + x] & 0xff) * 0x010101;
                }
            }
            // Returns whatever Bitmap.compress reports for the JPEG written to the stream.
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    @Before
    public void setUp() throws Exception {
        Jobs.signIn("an.nguyen");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Clearing first leaves id 0, facing back, as the only camera.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // The scan screen as the main shell's footer middle button opens it, on its first open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        View scan = main.findViewById(ResourceIds.lavLottieAnimationViewOne);
        // The button must be shown and enabled for the click to count as the user's path.
        assertTrue(scan.isShown() && scan.isEnabled());
        scan.performClick();
        // getNextStartedActivity takes the intent the click started, and setup() drives
        // OtherActivity through its lifecycle.
        controller = Robolectric.buildActivity(OtherActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Each matching fragment is assigned in turn. If none matches, screen stays null.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AssetScanFragment) screen = (AssetScanFragment) f;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCodeInFrontOfTheCameraReachesTheScanScreen() throws Exception {
        CameraScanner scanner = scanner();
        Camera camera = camera(scanner);
        // The torch button switches the camera's flash.
        screen.findView(ResourceIds.ivFlash).performClick();
        // These are the Camera.Parameters flash mode values: "torch" after the first click, "off"
        // after the second.
        assertEquals("torch", camera.getParameters().getFlashMode());
        screen.findView(ResourceIds.ivFlash).performClick();
        assertEquals("off", camera.getParameters().getFlashMode());
        // Time advances one second before the frame is fed. The second test feeds its frame before
        // advancing time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        feed(scanner, camera, "TS0003");
        // The code goes to the screen, which looks it up as a typed code and lists the asset; the camera stops until scanning restarts.
        Jobs.waitFor(() -> ((RecyclerView) screen.findView(ResourceIds.rvSelected)).getChildCount() == 1);
        assertEquals("TS0003", screen.lastCode);
        assertEquals(CameraScanner.ScanState.DETECTED, scanner.getState());
        // Detection leaves the camera released.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void framesDuringWarmUpOrWithoutCodeDeliverNothingAndLeavingStopsTheCamera() throws Exception {
        CameraScanner scanner = scanner();
        Camera camera = camera(scanner);
        // This frame holds a code but is fed before time advances, and nothing is delivered.
        feed(scanner, camera, "TS0003");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // null draws no code, leaving a plain grey frame.
        feed(scanner, camera, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.lastCode);
        assertEquals(CameraScanner.ScanState.DETECTING, scanner.getState());
        assertEquals(0, screen.adapter.getItemCount());
        // Pausing the activity moves the scanner to STOP and releases the camera.
        controller.pause();
        assertEquals(CameraScanner.ScanState.STOP, scanner.getState());
        assertTrue(shadowOf(camera).isReleased());
    }

    private CameraScanner scanner() {
        CameraScanner scanner = ((ScannerView) screen.findView(ResourceIds.svScanner)).cameraManager;
        // Requires the scanner to be DETECTING before any frame is fed.
        assertEquals(CameraScanner.ScanState.DETECTING, scanner.getState());
        return scanner;
    }

    private static Camera camera(CameraScanner scanner) throws Exception {
        // The first declared field of type Camera is read from the CameraSource instance. If there
        // is none, an AssertionError is thrown.
        for (Field field : CameraSource.class.getDeclaredFields()) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                return (Camera) field.get(scanner.getCameraSource());
            }
        }
        throw new AssertionError("no camera");
    }

    /** One NV21 preview frame, grey, with the QR code of text (if any) at the centre of the detector's crop; waits until the camera source has processed it. */
    private static void feed(CameraScanner scanner, Camera camera, String text) throws Exception {
        int w = scanner.getCameraSource().getPreviewSize().getWidth();
        int h = scanner.getCameraSource().getPreviewSize().getHeight();
        // The size is taken before the callback so that the final wait can treat growth of the
        // added-buffer list as the sign that the frame was handled.
        int returned = shadowOf(camera).getAddedCallbackBuffers().size();
        byte[] frame = shadowOf(camera).getAddedCallbackBuffers().get(0);
        // The first buffer is reused. In NV21 the first w*h bytes are luminance, so filling
        // everything with 128 gives mid-grey, with 128 also in the chroma bytes.
        java.util.Arrays.fill(frame, (byte) 128);
        if (text != null) {
            CroppingDetector crop = scanner.getDetector();
            // The QR side is three quarters of the crop's smaller side: a 600x400 crop gives 300.
            int size = Math.min(crop.cropWidth, crop.cropHeight) * 3 / 4;
            // A margin of 2 leaves a two-module quiet zone inside the drawn square.
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, Collections.singletonMap(EncodeHintType.MARGIN, 2));
            // With w=640, h=480, cropOffset=40 and size=300: left = 320-40-150 = 130 and top =
            // 240-150 = 90.
            int left = w / 2 - crop.cropOffset - size / 2, top = h / 2 - size / 2;
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored in row-major order at (top+y)*w+left+x. Dark modules are 0
                    // and light modules are 255, which is the byte -1.
                    frame[(top + y) * w + left + x] = qr.get(x, y) ? 0 : (byte) 255;
                }
            }
        }
        // Robolectric passes the frame to the preview callback that CameraSource registered.
        shadowOf(camera).invokePreviewCallback(frame);
        Jobs.waitFor(() -> shadowOf(camera).getAddedCallbackBuffers().size() > returned);
    }
}
