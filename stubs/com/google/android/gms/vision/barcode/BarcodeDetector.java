// Stand-in for Google Play services' vision BarcodeDetector (not served here; the camera is a device).
// Decodes each frame handed to it with zxing core.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;

/**
 * Each frame gives at most one code, stored under key 0 with the same text as both raw and display
 * value, unlike the Play services detector, which can report several codes in one frame.
 */
public final class BarcodeDetector extends Detector<Barcode> {
    private final MultiFormatReader reader = new MultiFormatReader();

    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        LuminanceSource source;
        if (frame.getBitmap() != null) {
            int[] pixels = new int[width * height];
            frame.getBitmap().getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
        } else {
            ByteBuffer data = frame.getGrayscaleImageData().duplicate();
            byte[] bytes = new byte[data.remaining()];
            data.get(bytes);
            source = new PlanarYUVLuminanceSource(bytes, width, height, 0, 0, width, height, false);
        }
        SparseArray<Barcode> barcodes = new SparseArray<>();
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Barcode barcode = new Barcode();
            barcode.rawValue = result.getText();
            barcode.displayValue = result.getText();
            barcodes.append(0, barcode);
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        return barcodes;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /** Only 0 (all formats) is asked for; zxing then tries every format it reads. */
        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
