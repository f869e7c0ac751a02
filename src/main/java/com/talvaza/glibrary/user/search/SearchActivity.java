/*
 * Book search screen. Submitting a keyword from the keyboard calls searchBooks, which starts a
 * fresh list and requests page 1; SearchSuccessListener fills the list and attaches a BookAdapter
 * with a ScrollEndListener. Scrolling to the end then drives LoadMoreRunnable, which raises page
 * and calls loadPage, and PageSuccessListener appends the results. The listeners read and write
 * this activity's package-private fields directly: books, adapter, progressDialog, page,
 * pagingState and query.
 */
package com.talvaza.glibrary.user.search;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import app.books.list.Book;
import app.books.list.BookAdapter;

import com.talvaza.glibrary.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements BookAdapter.OnBookRequestListener {

    EditText searchInput;
    RecyclerView resultsView;
    ImageView clearButton;

    ProgressDialog progressDialog;

    /**
     * Replaced on every new search; LoadMoreRunnable compares this reference with the list it
     * captured, to notice a search that started while a page load was waiting.
     */
    List<Book> books;
    BookAdapter adapter;

    String baseUrl;
    // "one Time" while a next page is being loaded, "" otherwise
    String pagingState = "";
    String query = "";

    /**
     * The last page requested, reset to 1 by each new search and raised by LoadMoreRunnable before
     * loadPage.
     */
    int page = 1;

    private void searchBooks(String q) {
        String url;

        // Assigning a new list before the request means a pending LoadMoreRunnable sees a
        // different list and does not touch the new results.
        books = new ArrayList<>();
        page = 1;

        resultsView.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(SearchActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Uri.encode escapes the keyword for the query string, so "data science" is sent as
        // "data%20science".
        url = baseUrl + "/api/search_book.php?type=book&keyword=" + Uri.encode(q) + "&page=1";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new SearchSuccessListener(SearchActivity.this), new SearchErrorListener(SearchActivity.this));

        // The request waits up to 500000 ms and is retried once, with a backoff multiplier of 1.0.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(SearchActivity.this).add(jsonArrayRequest);
    }

    @Override
    public void onRequest(Book book, String duration) {
    }

    /**
     * The keyword comes from the query field, the last submitted text, while the page parameter
     * shadows the field of the same name.
     */
    final void loadPage(final int page) {
        String url;
        url = baseUrl + "/api/search_book.php?type=book&keyword=" + Uri.encode(query) + "&page=" + page;

        // Page results go to the page listeners, which append rows to the existing adapter rather
        // than building a new one.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new PageSuccessListener(SearchActivity.this), new PageErrorListener(SearchActivity.this));

        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(SearchActivity.this).add(jsonArrayRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_search);

        baseUrl = getSharedPreferences("appSession", Context.MODE_PRIVATE).getString("userBaseUrl", "");

        searchInput = findViewById(R.id.search_layout);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_search_gray);
        AppCompatResources.getDrawable(this, R.drawable.ic_close_gray);
        searchInput.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        clearButton = findViewById(R.id.iv_cancle);

        resultsView = findViewById(R.id.rv_book_search);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        resultsView.setLayoutManager(manager);
        resultsView.setItemAnimator(new DefaultItemAnimator());

        // Only the keyboard's Done action is handled and consumed by returning true; other actions
        // return false and fall through to the default handling.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The text is trimmed, so input made only of spaces counts as empty and just hides
                // the results and the clear button.
                query = searchInput.getText().toString().trim();
                if (!query.equals("")) {
                    searchBooks(query);
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                    resultsView.setVisibility(View.GONE);
                }
                return true;
            }
            return false;
        });

        // Clearing empties the input and hides the list, but keeps books, query and the adapter.
        clearButton.setOnClickListener(view -> {
            searchInput.setText("");
            resultsView.setVisibility(View.GONE);
        });
    }
}
