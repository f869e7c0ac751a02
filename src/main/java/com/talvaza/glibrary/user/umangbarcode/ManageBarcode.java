/*
 * Screen that lists books with their barcodes. onCreate sets the layout and configures a vertical
 * RecyclerView, then loadBooks builds a fixed in-memory list of three books and attaches a
 * BarcodeAdapter over it. Nothing is read from storage, so every creation rebuilds the same
 * entries.
 */
package com.talvaza.glibrary.user.umangbarcode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.ArrayList;
import java.util.List;

public class ManageBarcode extends AppCompatActivity {

    RecyclerView recyclerView;
    List<BookItem> books;
    BarcodeAdapter adapter;

    private void loadBooks() {
        // A new list on each call, so loading again replaces the entries instead of appending to
        // them.
        books = new ArrayList<>();

        BookItem book = new BookItem("1", "In search of lost time", R.drawable.missingbook, 123,
                "Marcel Proust", "216", "1922", getString(R.string.insearchof), "noval", "Genius Publication",
                "9001404204", "0");
        books.add(book);

        BookItem book1 = new BookItem("2", "I Have A Dream", R.drawable.missingbook, 456, "Rashmi Bansal",
                "400", "2011", getString(R.string.ihavedream), "telugu", "Reem Publications Pvt. Ltd.",
                "9788183511667", "0");
        books.add(book1);

        BookItem book2 = new BookItem("3", "I Have A Dream", R.drawable.missingbook, 789, "Rashmi Bansal",
                "400", "2011", getString(R.string.ihavedream), "telugu", "Reem Publications Pvt. Ltd.",
                "9788183511667", "0");
        books.add(book2);

        // The activity itself is the context, which BarcodeOpenListener later uses to start the
        // next screen.
        adapter = new BarcodeAdapter(books, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_managebarcode);

        getSupportActionBar().setTitle("Manage QR Code");

        recyclerView = findViewById(R.id.rv_managebar);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Must run after recyclerView is found, because loadBooks attaches the adapter to it.
        loadBooks();
    }
}
