// Stand-in for the descriptor of Google Play services' native barcode module: tells play-services-vision's module loader that the module ships with the app (ChimeraNativeBarcodeDetectorCreator).
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.vision.dynamite.barcode;

public class ModuleDescriptor {
    public static final String MODULE_ID = "com.google.android.gms.vision.dynamite.barcode";
    public static final int MODULE_VERSION = 1;
}
