// Stand-in for the native barcode detector that Google Play services loads into play-services-vision (a device part this machine lacks): finds QR codes in a frame with ZXing.
package com.google.android.gms.vision.barcode;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.vision.zzf;
import com.google.android.gms.internal.vision.zzg;
import com.google.android.gms.internal.vision.zzi;
import com.google.android.gms.internal.vision.zzp;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.nio.ByteBuffer;

public class ChimeraNativeBarcodeDetectorCreator extends Binder implements zzi {
    public ChimeraNativeBarcodeDetectorCreator() {
        attachInterface(this, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** A detector for the formats in the options (0 = all). */
    @Override
    public zzg zza(IObjectWrapper context, zzf options) {
        // Options naming only non-QR formats still get a detector, but it finds nothing; the Play
        // services native detector reads those formats too.
        return new NativeDetector(options.zzbm == Barcode.ALL_FORMATS || (options.zzbm & Barcode.QR_CODE) != 0);
    }

    static final class NativeDetector extends Binder implements zzg {
        final boolean qr;

        NativeDetector(boolean qr) {
            this.qr = qr;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** A grayscale (luminance) frame. */
        @Override
        public Barcode[] zza(IObjectWrapper image, zzp metadata) {
            ByteBuffer buffer = (ByteBuffer) ObjectWrapper.unwrap(image);
            byte[] luminance = new byte[metadata.width * metadata.height];
            buffer.duplicate().get(luminance);
            return find(new PlanarYUVLuminanceSource(luminance, metadata.width, metadata.height, 0, 0, metadata.width, metadata.height, false));
        }

        /** A bitmap frame. */
        @Override
        public Barcode[] zzb(IObjectWrapper image, zzp metadata) {
            Bitmap bitmap = (Bitmap) ObjectWrapper.unwrap(image);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return find(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
        }

        @Override
        public void zzm() {
        }

        private Barcode[] find(LuminanceSource source) {
            if (!qr) return new Barcode[0];
            try {
                // Returns at most one code, always typed TEXT, with no corner points; Play
                // services reports every code in the frame, located and typed by content such as a
                // URL.
                String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
                Barcode barcode = new Barcode();
                barcode.format = Barcode.QR_CODE;
                barcode.valueFormat = Barcode.TEXT;
                barcode.rawValue = text;
                barcode.displayValue = text;
                return new Barcode[] {barcode};
            } catch (ReaderException e) {
                return new Barcode[0];
            }
        }
    }
}
