/*
 * Shows one book's details in a collapsing-toolbar screen and wires up the footer actions.
 * onCreate reads server URLs and the member id from preferences, takes the book from the intent
 * either as a catalogue Book or as a stored CartItem, copies its fields into plain strings, and
 * then binds them to views. Cart state (cartBooks, cartCount, progressDialog) lives in fields that
 * the listener and task classes in this package read and overwrite. initViews must run before the
 * book branch, since the catalogue branch changes the visibility of the footer layouts it looks
 * up.
 */
package com.talvaza.glibrary.user.bookdesc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.books.list.Book;
import app.books.storage.BookStorage;
import app.books.storage.CartItem;

import com.squareup.picasso.Picasso;

import com.talvaza.glibrary.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BookDescription extends AppCompatActivity {

    /**
     * Label views (authorView and the like) and the value views beside them (authorNameView and
     * the like); only the value views receive book text in this class.
     */
    TextView aboutBookView, authorView, publisherView, yearView,
            accNoView, pagesView, publisherNameView, authorNameView,
            pubYearView, bookAccNoView, pageCountView, bookDescView;

    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbar;
    ImageView bgImage;

    CheckBox favCheckBox;
    TextView addToCartView, buyNowView,requestBookView;
    /**
     * Created by AddToCartListener and dismissed by AddToCartTask; null until the first
     * add-to-cart tap.
     */
    ProgressDialog progressDialog;

    /**
     * bottomLayout holds the footer actions; alreadyLayout is shown in its place when the book's
     * id is already in the cart.
     */
    CardView bottomLayout,alreadyLayout;
    /**
     * At most one of tableBook and bookDetails is set by onCreate, depending on which intent extra
     * arrived.
     */
    CartItem tableBook;
    Book bookDetails;
    BookStorage cartDb;
    /**
     * Static, so the list is shared by every instance of this screen and outlives it; the code
     * here replaces it with a new list rather than editing it in place.
     */
    public static List<CartItem> cartBooks;
    int cartCount=0;

    /**
     * Copies of the chosen book's fields, filled in onCreate so bindBookData works the same for
     * either source.
     */
    String userBaseUrl,libUrl, userPermission, memberId,title,authorName,pubYear,pages,accNo,publisherName,
            bookDesc,coverImage,bookId;

    /**
     * Looks up the views and applies two asset fonts; must run after setContentView, or
     * findViewById returns null.
     */
    private void initViews(){
        bgImage = findViewById(R.id.bg_img);

        toolbar = findViewById(R.id.toolbar);

        collapsingToolbar = findViewById(R.id.CollapsingTBlayout);

        aboutBookView = findViewById(R.id.tv_aboutbook);
        favCheckBox = findViewById(R.id.chk_fav);

        authorView  = findViewById(R.id.tv_author);
        publisherView  = findViewById(R.id.tv_publisher);
        yearView  = findViewById(R.id.tv_year);
        accNoView  = findViewById(R.id.tv_accno);
        pagesView  = findViewById(R.id.tv_pages);

        authorNameView  = findViewById(R.id.tv_authorname);
        publisherNameView  = findViewById(R.id.tv_publishername);
        pubYearView  = findViewById(R.id.tv_pubyear);
        bookAccNoView  = findViewById(R.id.tv_bookaccno);
        pageCountView  = findViewById(R.id.tv_pagecount);
        bookDescView = findViewById(R.id.tv_bookdesc);

        addToCartView = findViewById(R.id.tv_addtocart);
        buyNowView = findViewById(R.id.tv_buynow);

        requestBookView = findViewById(R.id.tv_requestbook);

        bottomLayout = findViewById(R.id.bottomlayout);
        alreadyLayout = findViewById(R.id.blayout_already);

        //custom fonts for the whole scroll text

        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/DroidSerif-Italic.ttf");
        bookDescView.setTypeface(customFont);

        Typeface customFont1 = Typeface.createFromAsset(getAssets(), "fonts/Raleway-SemiBoldItalic.ttf");
        pubYearView.setTypeface(customFont1);
        pageCountView.setTypeface(customFont1);
        bookAccNoView.setTypeface(customFont1);
        publisherNameView.setTypeface(customFont1);
        authorView.setTypeface(customFont1);
        publisherView.setTypeface(customFont1);
        yearView.setTypeface(customFont1);
        accNoView.setTypeface(customFont1);
        pagesView.setTypeface(customFont1);

    }

    /**
     * Sets up the toolbar and pushes the copied strings into the views; relies on onCreate having
     * filled title, coverImage and the rest.
     */
    private void bindBookData(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        collapsingToolbar.setTitle(title);
        // Built from the library URL, book id and cover file name, e.g. libUrl L, bookId 12 and
        // cover a.jpg give L/uploads/books/12/a.jpg.
        String imageUrl = libUrl+"/uploads/books/"+bookId+"/"+coverImage;

        // An empty cover name falls back to a bundled placeholder instead of requesting a folder
        // path.
        if(coverImage.equals(""))
            bgImage.setImageResource(R.drawable.missingbook);
        else
            Picasso.get().load(imageUrl).into(bgImage);

        authorNameView.setText(authorName);
        pubYearView.setText(pubYear);
        pageCountView.setText(pages);
        bookAccNoView.setText(accNo);
        publisherNameView.setText(publisherName);
        bookDescView.setText(bookDesc);

    }

    /**
     * Confirmation shown after a book is stored; both buttons leave this screen for UserHome, and
     * only the positive one carries the cart action. The message reads the title from bookDetails.
     */
    final void showCartDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(bookDetails.getTitle() + " has been Added to Your cart.");
        builder.setPositiveButton("Go to Cart", new GoToCartListener(this));
        builder.setNegativeButton("Continue", new GoToHomeListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bookdescription);

        // Two preference files are read: appSession holds the server URLs and permission, and
        // userappSession holds the member id; missing keys become empty strings.
        SharedPreferences userCreds= getSharedPreferences("appSession", Context.MODE_PRIVATE);
        userBaseUrl = userCreds.getString("userBaseUrl","");
        libUrl = userCreds.getString("libUrl","");
        userPermission = userCreds.getString("userPermission","");

        SharedPreferences userSession= getSharedPreferences("userappSession", Context.MODE_PRIVATE);
        memberId = userSession.getString("member_id","");

        // A catalogue book arrives under bookdetails and a cart entry under tbookdetails; the
        // first wins when both are present.
        if (getIntent().getSerializableExtra("bookdetails") != null){
            bookDetails = (Book) getIntent().getSerializableExtra("bookdetails");
        }else if(getIntent().getSerializableExtra("tbookdetails") != null){
            tableBook = (CartItem) getIntent().getSerializableExtra("tbookdetails");
        }

        cartDb = new BookStorage();

        initViews();

        // Catalogue path: copy the fields from Book, then check the saved cart to decide which
        // footer to show.
        if(bookDetails != null){
            title = bookDetails.getTitle();
            authorName = bookDetails.getAuthors();
            pubYear = bookDetails.getYear();
            pages = bookDetails.getPages();
            accNo = bookDetails.getAccNo();
            publisherName = bookDetails.getPublisher();
            bookDesc = bookDetails.getDescription();
            coverImage = bookDetails.getImage();
            bookId = bookDetails.getId();

            // The cart is loaded only if the BookList preference file exists and its add_data
            // entry is non-empty; otherwise cartBooks keeps its earlier static value and cartCount
            // stays 0.
            File f = new File(getApplicationInfo().dataDir, "shared_prefs/BookList.xml");
            if(f.exists()){
                SharedPreferences prefs = getSharedPreferences("BookList", Context.MODE_PRIVATE);
                String retrievedBooks = prefs.getString("add_data","");
                if(!retrievedBooks.isEmpty()) {
                    cartBooks = new ArrayList<>(cartDb.loadBooks(this));
                    for(CartItem bookItem : cartBooks){
                        // A matching book id swaps the footer for the already-in-cart layout; the
                        // loop continues after a match, which only repeats the same visibility
                        // calls.
                        if(bookId.equals(bookItem.getBookId())){
                            bottomLayout.setVisibility(View.GONE);
                            alreadyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Counts all cart items, not just matches, e.g. two stored books give 2.
                    cartCount = cartBooks.size();
                }
            }
        }else if(tableBook!=null){

            // Cart-entry path: copy the fields from CartItem and hide both footer layouts.
            title = tableBook.getTitle();
            authorName = tableBook.getAuthorName();
            pubYear = tableBook.getPubYear();
            pages = tableBook.getPages();
            accNo = tableBook.getAccNo();
            publisherName = tableBook.getPublisherName();
            bookDesc = tableBook.getBookDesc();
            coverImage = tableBook.getCoverImage();
            bookId = tableBook.getBookId();

            bottomLayout.setVisibility(View.GONE);
            alreadyLayout.setVisibility(View.GONE);

        }

        bindBookData();

        //footer button onclicks
        addToCartView.setOnClickListener(new AddToCartListener(this));
        buyNowView.setOnClickListener(new BuyNowListener(this));

        requestBookView.setOnClickListener(new RequestBookListener(this));

    }

    /**
     * Opens a web search for the author's name in whichever app handles ACTION_VIEW.
     */
    void openlink(View view) {
        String url = "http://www.google.com/#q="+authorName;
        Intent i = new Intent(Intent.ACTION_VIEW,  Uri.parse(url));
        startActivity(i);
    }
}
