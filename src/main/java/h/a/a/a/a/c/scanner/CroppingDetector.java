package h.a.a.a.a.c.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;

import u0.j.a.b.q.b;
import u0.j.a.b.q.c;

/**
 * Wraps another detector and hands it only a centred crop of each frame, with the crop shifted
 * left by cropOffset pixels.
 */
public class CroppingDetector extends b {
    public int cropHeight;
    public int cropWidth;
    public int cropOffset;
    public b detector;

    public CroppingDetector(b detector, int cropHeight, int cropWidth, int cropOffset) {
        this.detector = detector;
        this.cropHeight = cropHeight;
        this.cropWidth = cropWidth;
        this.cropOffset = cropOffset;
    }

    @Override
    public SparseArray a(c frame) {
        c.a dimensions = frame.a;
        int vw = dimensions.a, vh = dimensions.b;
        // Integer division: with vw=1280, cropWidth=600 and cropOffset=40 the crop is 300..900.
        // With vh=720 and cropHeight=201 it is 260..460, so an odd height loses a pixel.
        int left = (vw - cropWidth) / 2 - cropOffset, top = vh / 2 - cropHeight / 2,
                right = (vw + cropWidth) / 2 - cropOffset, bottom = vh / 2 + cropHeight / 2;
        // The frame buffer is read as NV21 with the frame's own width and height.
        YuvImage imgOrig = new YuvImage(frame.a().array(), ImageFormat.NV21, vw, vh, null);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        imgOrig.compressToJpeg(new Rect(left, top, right, bottom), 100, buffer);
        byte[] imageByteArray = buffer.toByteArray();
        Bitmap image = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);

        // Wrap the cropped bitmap in a new frame for the wrapped detector
        c croppedFrame = new c(null);
        int width = image.getWidth();
        int height = image.getHeight();
        croppedFrame.c = image;
        c.a croppedDimensions = croppedFrame.a;
        // The new frame's dimensions are those of the decoded crop, not of the source frame.
        croppedDimensions.a = width;
        croppedDimensions.b = height;
        croppedDimensions.e = frame.a.e;
        if (croppedFrame.b == null && image == null) {
            throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
        }
        return detector.a(croppedFrame);
    }

    @Override
    public boolean a() {
        // Forwards to the wrapped detector.
        return detector.a();
    }
}
