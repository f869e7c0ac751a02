/*
 * Shows a list of books, each row with its title, author and a CODE_128 barcode image drawn from
 * the book's barcode value. onBindViewHolder fills a row from the list entry at its position and
 * renders the barcode through encodeBarcode. It also wires the row's button to a
 * BarcodeOpenListener that carries the book and this adapter's context. encodeBarcode asks
 * chooseEncoding for a character set, has ZXing build a bit matrix, and turns that matrix into a
 * black and white bitmap.
 */
package com.talvaza.glibrary.user.umangbarcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.talvaza.glibrary.R;

import java.util.EnumMap;
import java.util.List;

public class BarcodeAdapter extends RecyclerView.Adapter<BarcodeAdapter.BarcodeViewHolder> {

    /**
     * Held by reference, and getItemCount and onBindViewHolder read it directly, so later changes
     * to this list reach the rows only after a notify call.
     */
    private List<BookItem> books;
    /**
     * Package-visible so BarcodeOpenListener can start the next activity from it.
     */
    Context context;
    /**
     * Last barcode image produced; each bind writes it and then sets it on that row.
     */
    private Bitmap bitmap;

    class BarcodeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, authorView, dateView;
        public ImageView barcodeView;
        public Button moreButton;

        public BarcodeViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.bookname);
            authorView = view.findViewById(R.id.authorname);
            dateView = view.findViewById(R.id.generated_date);
            barcodeView = view.findViewById(R.id.img_barCode);
            moreButton = view.findViewById(R.id.btn_more);
        }
    }

    public BarcodeAdapter(List<BookItem> books, Context c) {
        this.books = books;
        context = c;
    }

    @Override
    public BarcodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView, while the parent still supplies
        // layout params for the row's root view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_managebar, parent, false);
        return new BarcodeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BarcodeViewHolder holder, int position) {
        BookItem book = books.get(position);
        holder.titleView.setText(book.getTitle());
        holder.authorView.setText("by " + book.getAuthor());
        try {
            // The barcode value becomes text before encoding, so a value of 123 is encoded as the
            // characters "123" in a 600 by 300 request.
            bitmap = encodeBarcode(String.valueOf(book.getBarcode()), BarcodeFormat.CODE_128, 600, 300);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        holder.barcodeView.setImageBitmap(bitmap);
        // A fresh listener per bind captures this row's book, so a recycled holder opens the book
        // it now shows.
        holder.moreButton.setOnClickListener(new BarcodeOpenListener(this, book));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    private static Bitmap encodeBarcode(String contents, BarcodeFormat format, int desiredWidth,
                                       int desiredHeight) throws WriterException {
        // A null input yields no image instead of an exception.
        if (contents == null) {
            return null;
        }

        String encoding = chooseEncoding(contents);

        // Hints stay null when no character set is needed, leaving the writer on its default.
        EnumMap<EncodeHintType, Object> hints = null;
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        BitMatrix result;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // The matrix returned may differ from the requested size, so the loops below use its
            // own width and height.
            result = writer.encode(contents, format, desiredWidth, desiredHeight, hints);
        } catch (IllegalArgumentException iae) {
            // Content the format cannot encode yields a null image.
            return null;
        }

        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];

        // Set modules black and the background white
        for (int y = 0; y < height; y++) {
            // Pixels are row-major: with a width of 600, point (5, 2) lands at index 2 * 600 + 5 =
            // 1205.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Opaque black for set modules and opaque white otherwise, in ARGB.
                pixels[offset + x] = result.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because rows are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // UTF-8 is only needed when the text has characters beyond Latin-1
    private static String chooseEncoding(CharSequence charSequence) {
        // Any char above 0xFF forces UTF-8; an all-digit value such as "9788183511667" returns
        // null, so no hint is set.
        for (int i = 0; i < charSequence.length(); i++) {
            if (charSequence.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
