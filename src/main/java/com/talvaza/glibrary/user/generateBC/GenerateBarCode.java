/*
 * Book detail screen that shows a book's cover and texts and, in two of its modes, barcodes of the
 * accession number and member id. onCreate reads member and library session values from two
 * SharedPreferences files and picks a mode from the "manage" extra. It then loads the book fields
 * from the matching serialized extra and binds the views. In the "generate" and "cart" modes it
 * posts GenerateRunnable or CartRunnable one second later, behind a progress dialog. Those
 * runnables read and write this activity's package-private fields and call encodeBarcode, so every
 * view they touch must be assigned in onCreate before the post.
 */
package com.talvaza.glibrary.user.generateBC;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.books.list.Book;
import app.books.storage.CartItem;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.user.umangbarcode.BookItem;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

public class GenerateBarCode  extends AppCompatActivity
{
    CheckBox favCheckBox;
    TextView accNoHeadView,bookNameView, authorView, dateView, descView, userNameView, accNoView, memberIdView;
    LinearLayout mainLayout;
    ImageView qrCodeView, memberIdImage, bookImageView;
    /**
     * These are filled by the posted runnables, not by onCreate, and may stay null when encoding
     * throws or returns null.
     */
    Bitmap accNoBitmap, memberIdBitmap;
    String accessionNo, memberId, userName, userBaseUrl, libUrl, imageName, userPermission;
    String bookName, author, description;
    Book bookDetails;
    CartItem cartBook;
    BookItem umangBook;
    /**
     * Starts empty so that, with no extras at all, neither named mode matches and the BookItem
     * branch runs.
     */
    String manageMode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_barcode);
        SharedPreferences memberPreferences = getSharedPreferences("userappSession", Context.MODE_PRIVATE);
        // Missing keys read as empty strings.
        memberId = memberPreferences.getString("member_id", "");
        userName = memberPreferences.getString("name", "");

        SharedPreferences sharedPreferences = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        userBaseUrl = sharedPreferences.getString("userBaseUrl", "");
        libUrl = sharedPreferences.getString("libUrl", "");
        userPermission = sharedPreferences.getString("userPermission", "");
        Date date = Calendar.getInstance().getTime();
        // The pattern gives a two-digit day, the short month name and a four-digit year separated
        // by hyphens, in the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String stringDate = dateFormat.format(date);
        if (getIntent().getExtras() != null)
        {
            manageMode = getIntent().getStringExtra("manage");
        }
        // There are three modes: "generate" reads a Book, "cart" reads a CartItem, and anything
        // else reads a BookItem. The first two also set the accession number and image name; the
        // last sets neither.
        if (manageMode.equals("generate"))
        {
            bookDetails = (Book) getIntent().getSerializableExtra("bookDetails");
            bookName = bookDetails.getTitle();
            author = bookDetails.getAuthors();
            accessionNo = bookDetails.getAccNo();
            description = bookDetails.getDescription();
            imageName = bookDetails.getImage();
        }
        else if(manageMode.equals("cart"))
        {
            cartBook = (CartItem) getIntent().getSerializableExtra("cartbookdetails");
            bookName = cartBook.getTitle();
            author = cartBook.getAuthors();
            description = cartBook.getDescription();
            imageName = cartBook.getImage();
            accessionNo=cartBook.getAccNo();
        }
        else
        {
            // Reads the same "bookDetails" key as the generate mode, but as a BookItem.
            umangBook = (BookItem) getIntent().getSerializableExtra("bookDetails");
            bookName = umangBook.getTitle();
            author = umangBook.getAuthor();
            description = umangBook.getDescription();
        }
        // Show the Up button in the action bar.
        getSupportActionBar().setTitle(bookName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mainLayout = findViewById(R.id.mainll);
        // Kept hidden until a posted runnable fills in the barcodes, or shown at the end of
        // onCreate in the remaining mode.
        mainLayout.setVisibility(View.GONE);
        qrCodeView = findViewById(R.id.iv_qrcode);
        memberIdImage = findViewById(R.id.iv_memberId);
        bookImageView = findViewById(R.id.iv_bookimage);
        if (manageMode.equals("generate"))
        {   String imageUrl =  libUrl + "/uploads/books/" + bookDetails.getId() + "/" + bookDetails.getImage();
            if (!imageName.equals(""))
            {
                RequestCreator request = Picasso.get().load(imageUrl);
                // Both policies skip Picasso's caches, so each opening fetches the cover from the
                // network rather than reusing a stored copy.
                request.memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[0]);
                request.networkPolicy(NetworkPolicy.NO_CACHE, new NetworkPolicy[0]);
                request.into(bookImageView);
            }
            else {
                bookImageView.setImageResource(R.drawable.missingbook);
            }
        }
        else if (manageMode.equals("cart"))
        {
            // Same URL form, but the id comes from the cart item's book id.
            String imageUrl =  libUrl + "/uploads/books/" + (cartBook.getBookId()) + "/" + cartBook.getImage();
            if (!imageName.equals(""))
            {
                RequestCreator request = Picasso.get().load(imageUrl);
                request.memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[0]);
                request.networkPolicy(NetworkPolicy.NO_CACHE, new NetworkPolicy[0]);
                request.into(bookImageView);
            }
            else {
                bookImageView.setImageResource(R.drawable.missingbook);
            }
        }
        bookNameView = findViewById(R.id.tv_bookname);
        bookNameView.setText(bookName);
        authorView = findViewById(R.id.tv_authorname);
        authorView.setText(author);
        dateView = findViewById(R.id.tv_generateddate);
        dateView.setText("Generated On : " + stringDate);
        accNoHeadView = findViewById(R.id.tv_accno_head);
        // The header is filled now, while the separate accNoView text waits for the runnable.
        accNoHeadView.setText("Acc no : " + accessionNo);
        descView = findViewById(R.id.tv_bookdesc);
        descView.setText(description);
        userNameView = findViewById(R.id.tv_username);
        userNameView.setText(userName);
        accNoView = findViewById(R.id.tv_accno);
        memberIdView = findViewById(R.id.tv_mid);
        favCheckBox = findViewById(R.id.chk_fav);
        favCheckBox.setOnClickListener(new FavClickListener(GenerateBarCode.this));
        if (manageMode.equals("generate"))
        {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Please wait");
            dialog.setMessage("Generating Bar code...");
            dialog.show();
            // A Handler created here is tied to the main thread's looper. The runnable therefore
            // updates views on the UI thread after a 1000 ms delay, once onCreate has returned and
            // the dialog is on screen.
            final Handler handler = new Handler();
            final Runnable runnable = new GenerateRunnable(this, dialog);
            handler.postDelayed(runnable, 1000);
        }
        else if(manageMode.equals("cart"))
        {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Please wait");
            dialog.show();
            final Handler handler = new Handler();
            final Runnable runnable = new CartRunnable(this, dialog);
            handler.postDelayed(runnable, 1000);

        }
        else
        {
            // No barcodes are made in this mode, so the layout is shown at once, without a dialog.
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    // Returns UTF-8 when the text holds characters outside Latin-1, else null (default charset).
    private static String encodingFor(CharSequence text)
    {
        // Scans every char, and the first one above 0xFF decides. So "café" stays null, while a
        // string holding "€" (U+20AC) gets UTF-8.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > '\u00ff') {
                return "UTF-8";
            }
        }
        return null;
    }
    /**
     * Draws the contents as a black-on-white ARGB_8888 bitmap sized by the encoded matrix. Returns
     * null for null contents, or when the writer rejects them with IllegalArgumentException. A
     * thrown WriterException reaches the caller.
     */
    static Bitmap encodeBarcode(String contents, BarcodeFormat format, int width, int height)
            throws WriterException
    {
        if (contents == null) {
            return null;
        }
        // Hints stay null for Latin-1 text, leaving the writer's default character set; only wider
        // text adds a CHARACTER_SET hint.
        Map hints = null;
        String encoding = encodingFor(contents);
        if (encoding != null)
        {
            hints = new EnumMap(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        BitMatrix bitMatrix = null;
        // MultiFormatWriter picks the writer for the given format; both callers pass CODE_128 at
        // 600 by 300.
        MultiFormatWriter writer = new MultiFormatWriter();
        try
        {
            bitMatrix = writer.encode(contents, format, width, height, hints);
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
        int matrixWidth = bitMatrix.getWidth();
        int matrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int row = 0; row < matrixHeight; row++)
        {
            // Pixels are stored row by row: in a 600-wide matrix, column 5 of row 2 lands at index
            // 2 * 600 + 5 = 1205.
            int offset = row * matrixWidth;
            for (int column = 0; column < matrixWidth; column++) {
                // Set modules are black and the rest white.
                pixels[(offset + column)] = (bitMatrix.get(column, row) ? Color.BLACK : Color.WHITE);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        // A stride equal to the width packs the rows with no gaps, matching how the pixels array
        // was filled.
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing before calling super makes the Up arrow close this screen; the method then
        // returns super's result.
        finish();
        return super.onSupportNavigateUp();
    }
}
