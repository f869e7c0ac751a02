/*
 * Checks the member's barcode screen under Robolectric. After the app starts and the member home
 * opens, the drawer's barcode entry is followed and two book rows are found by title. The barcode
 * image of each row is decoded with ZXing and compared with the expected number. Then the first
 * row's more button must open GenerateBarCode, showing the title, author, member name and the
 * day's date.
 */
package com.talvaza.glibrary.user.umangbarcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.talvaza.glibrary.AppRun;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.user.MemberRun;
import com.talvaza.glibrary.user.generateBC.GenerateBarCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ManageBarcodeTest {

    /** What zxing reads back from the image the row shows. */
    private static String decode(ImageView image) throws Exception {
        // The image is read back as a BitmapDrawable, so a row whose ImageView holds any other
        // drawable type fails here with a ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing reads luminance from the ARGB pixels, HybridBinarizer reduces them to black and
        // white, and MultiFormatReader tries each format it knows. If no barcode is found it
        // throws, which fails the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void listsTheBooksWithTheirBarcodesAndOpensOne() throws Exception {
        AppRun.start();
        Activity home = MemberRun.home();
        Activity barcodes = MemberRun.drawer(home, R.id.nav_barcode);
        View row = MemberRun.row(barcodes.findViewById(R.id.rv_managebar), "In search of lost time");
        assertEquals("9001404204", decode(row.findViewById(R.id.img_barCode)));
        assertEquals("9788183511667", decode(MemberRun.row(barcodes.findViewById(R.id.rv_managebar), "I Have A Dream")
                .findViewById(R.id.img_barCode)));
        row.findViewById(R.id.btn_more).performClick();
        Activity book = AppRun.next(barcodes);
        assertEquals(GenerateBarCode.class, book.getClass());
        String shown = MemberRun.texts(book);
        // The expected date is formatted at assertion time in the default locale. A run that
        // crosses midnight between drawing the screen and this check would compare two different
        // days.
        assertTrue(shown, shown.contains("In search of lost time") && shown.contains("Marcel Proust")
                && shown.contains("Ravi Kumar")
                && shown.contains("Generated On : " + new SimpleDateFormat("dd-MMM-yyyy").format(new Date())));
    }
}
