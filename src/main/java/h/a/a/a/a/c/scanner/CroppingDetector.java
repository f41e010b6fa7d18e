/*
 * Wraps another Detector so that it only sees a centred band of each camera frame. The frame's
 * NV21 data is cropped to a rectangle, compressed to JPEG and decoded into a Bitmap, then handed
 * to the wrapped detector as a new Frame. Whether it is operational is taken from the wrapped
 * detector.
 */
package h.a.a.a.a.c.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public class CroppingDetector extends Detector {
    public int cropHeight;
    public int cropWidth;
    public int cropOffset;
    public Detector detector;

    public CroppingDetector(Detector detector, int cropHeight, int cropWidth, int cropOffset) {
        this.detector = detector;
        this.cropHeight = cropHeight;
        this.cropWidth = cropWidth;
        this.cropOffset = cropOffset;
    }

    @Override
    public SparseArray detect(Frame frame) {
        Frame.Metadata dimensions = frame.getMetadata();
        int vw = dimensions.getWidth(), vh = dimensions.getHeight();
        // The rectangle is centred and then shifted left by cropOffset; e.g. a 1280x720 frame with
        // cropWidth 400, cropHeight 200 and cropOffset 50 gives left 390, right 790, top 260 and
        // bottom 460. Integer division trims odd sizes, so a cropHeight of 201 still gives a
        // height of 200.
        int left = (vw - cropWidth) / 2 - cropOffset, top = vh / 2 - cropHeight / 2,
                right = (vw + cropWidth) / 2 - cropOffset, bottom = vh / 2 + cropHeight / 2;
        YuvImage imgOrig = new YuvImage(frame.getGrayscaleImageData().array(), ImageFormat.NV21, vw, vh, null);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        imgOrig.compressToJpeg(new Rect(left, top, right, bottom), 100, buffer);
        byte[] imageByteArray = buffer.toByteArray();
        Bitmap image = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);

        // Wrap the cropped bitmap in a new frame for the wrapped detector
        Frame.Builder croppedFrame = new Frame.Builder();
        int width = image.getWidth();
        int height = image.getHeight();
        croppedFrame.setBitmap(image);
        // The cropped frame keeps the source rotation, so the wrapped detector reads it in the
        // same orientation as the full frame.
        croppedFrame.setRotation(dimensions.getRotation());
        if (image == null) {
            throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
        }
        return detector.detect(croppedFrame.build());
    }

    @Override
    public boolean isOperational() {
        return detector.isOperational();
    }
}
