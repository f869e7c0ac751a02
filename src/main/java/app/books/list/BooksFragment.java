/*
 * Lists library books for a member and lets the member filter and request titles. onCreateView
 * reads the server base URL and member id from shared preferences, sets up the list and calls
 * reloadBooks, which fetches page 1 through a Volley queue built on first use; loadPage fetches
 * later pages. showFilterPopup opens a full-screen popup whose tabs rebuild a list of distinct
 * authors, publishers or subjects counted from the books field, and ItemAdapter reports a count
 * back through onCountChanged. A book request passes through onRequest's confirmation dialog and
 * then requestBook's POST.
 */
package app.books.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.itemlist.Item;
import app.itemlist.ItemAdapter;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;
import com.talvaza.glibrary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;

public class BooksFragment extends Fragment implements ItemAdapter.OnCountChangeListener, BookAdapter.OnBookRequestListener {

    RecyclerView booksRecycler;
    BookAdapter booksAdapter;
    /**
     * Books currently loaded; reloadBooks replaces it with an empty list, and the filter builders
     * read from it.
     */
    List<Book> books;

    PopupWindow filterPopup;
    /**
     * Every kept value from the current tab, duplicates included, so Collections.frequency can
     * count them.
     */
    List<String> filterValues;
    /**
     * One Item per distinct value, with its occurrence count as text; passed as both list
     * arguments of ItemAdapter.
     */
    List<Item> filterItems;
    ItemAdapter filterAdapter;
    RecyclerView filterRecycler;
    TextView resultText;
    RelativeLayout resultLayout;
    LinearLayout noInternetLayout;
    Button retryButton;

    String searchQuery = "";
    /**
     * Page number of the book listing; reloadBooks resets it to 1 along with searchQuery.
     */
    int page = 1;
    ProgressBar progressBar;
    SwipeRefreshLayout refreshLayout;
    RequestQueue booksQueue;

    /**
     * "vertical" selects a one-column list in onCreateView; any other value selects a two-column
     * grid.
     */
    String layoutType = "vertical";
    String baseUrl, memberId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_memallbooks, container, false);

        SharedPreferences sp = getActivity().getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sp.getString("userBaseUrl", "");

        SharedPreferences sp2 = getActivity().getSharedPreferences("userappSession", Context.MODE_PRIVATE);
        String userId = sp2.getString("userId", "");
        memberId = sp2.getString("member_id", "");

        // The no-connection layout and the retry button are in the activity's layout, not in this
        // fragment's view, so they are looked up through getActivity(); the retry button starts
        // hidden.
        noInternetLayout = getActivity().findViewById(R.id.internet_not);
        retryButton = getActivity().findViewById(R.id.btn_retry);
        retryButton.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.pbar);

        booksRecycler = (RecyclerView) view.findViewById(R.id.rv_book);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        if (this.layoutType.equals("vertical")) {
            booksRecycler.setLayoutManager(linearLayoutManager);
        } else {
            booksRecycler.setLayoutManager(gridLayoutManager);
        }
        booksRecycler.setItemAnimator(new DefaultItemAnimator());
        // progressBar and baseUrl must already be set here, because reloadBooks shows the bar and
        // builds its URL from baseUrl.
        reloadBooks();

        // The filter and search icons also belong to the activity, and their listeners call back
        // into this fragment.
        ImageView iv_filter = getActivity().findViewById(R.id.filter);
        iv_filter.setOnClickListener(new ActionClickListener(this));

        ImageView iv_search = getActivity().findViewById(R.id.iv_search);
        iv_search.setOnClickListener(new OpenSearchClickListener(this));

        refreshLayout = view.findViewById(R.id.swipeToRefresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        retryButton.setOnClickListener(new ReloadClickListener(this));
        return view;
    }

    /**
     * Builds a new popup on each call, with the author tab preselected, which matches what
     * AuthorFilterClickListener does on a tap.
     */
    final void showFilterPopup() {
        View inflatedView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_filter, null);
        ImageView iv_close = inflatedView.findViewById(R.id.iv_close);
        TextView reset = inflatedView.findViewById(R.id.tv_reset);
        TextView filter_author = inflatedView.findViewById(R.id.tv_fauthor);
        TextView filter_publication = inflatedView.findViewById(R.id.tv_fpublication);
        TextView filter_type = inflatedView.findViewById(R.id.tv_ftype);
        EditText searchEt = inflatedView.findViewById(R.id.search_layout);
        // These fields are reassigned on every call, so the filter builders and onCountChanged
        // always work on the most recent popup.
        filterRecycler = (RecyclerView) inflatedView.findViewById(R.id.rv_filter);
        resultText = inflatedView.findViewById(R.id.tv_result);
        resultLayout = inflatedView.findViewById(R.id.blayout);
        // The result bar stays hidden until onCountChanged reports a nonzero count.
        resultLayout.setVisibility(View.GONE);

        resultText.setOnClickListener(new CancelDialogListener(this));
        iv_close.setOnClickListener(new CloseDialogListener(this));
        reset.setOnClickListener(new ResetClickListener(this));

        filter_author.setBackgroundColor(getResources().getColor(R.color.white));
        filter_author.setOnClickListener(new AuthorFilterClickListener(this, filter_author, filter_publication, filter_type, searchEt));
        filter_publication.setOnClickListener(new PublicationFilterClickListener(this, filter_author, filter_publication, filter_type, searchEt));
        filter_type.setOnClickListener(new FilterClickListener(this, filter_author, filter_publication, filter_type, searchEt));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        filterRecycler.setLayoutManager(linearLayoutManager);
        filterRecycler.setItemAnimator(new DefaultItemAnimator());
        // Needs filterRecycler assigned first, because it installs the new adapter there.
        buildAuthorFilter();

        addSearchWatcher(searchEt);

        // The popup fills the width and the height.
        filterPopup = new PopupWindow(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        filterPopup.setAnimationStyle(R.style.popup_window_animation_filter);
        // Focusable lets the popup's search field receive keyboard input.
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        // Shown at the top-left of the fragment's root view, with zero offsets.
        filterPopup.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Lowercases each author string and removes every occurrence of "by ", skipping results equal
     * to "na". Example: "By Leo Tolstoy", "by leo tolstoy" and "NA" give one item, "leo tolstoy",
     * with count "2". Item order follows HashSet iteration, so the list is not sorted.
     */
    final void buildAuthorFilter() {
        filterItems = new ArrayList<>();
        filterValues = new ArrayList<>();
        for (Book book : books) {
            if (!book.getAuthors().toLowerCase().replaceAll("by ", "").equals("na")) {
                filterValues.add(book.getAuthors().toLowerCase().replaceAll("by ", ""));
            }
        }
        // The set supplies the distinct values, and frequency then scans the full list once for
        // each of them.
        HashSet<String> uniqueAuthors = new HashSet<>(filterValues);
        for (String author : uniqueAuthors) {
            int count = Collections.frequency(filterValues, author);
            filterItems.add(new Item("1", author, String.valueOf(count)));
        }
        filterAdapter = new ItemAdapter(filterItems, filterItems, getActivity(), this);
        filterRecycler.setAdapter(filterAdapter);
    }

    /**
     * Same steps as buildAuthorFilter, applied to getPublisher() and lowercased without removing
     * "by "; "NA" in any letter case is skipped.
     */
    final void buildPublicationFilter() {
        filterItems = new ArrayList<>();
        filterValues = new ArrayList<>();
        for (Book book : books) {
            if (!book.getPublisher().toLowerCase().equals("na")) {
                filterValues.add(book.getPublisher().toLowerCase());
            }
        }
        HashSet<String> uniquePublishers = new HashSet<>(filterValues);
        for (String publisher : uniquePublishers) {
            int count = Collections.frequency(filterValues, publisher);
            filterItems.add(new Item("1", publisher, String.valueOf(count)));
        }
        filterAdapter = new ItemAdapter(filterItems, filterItems, getActivity(), this);
        filterRecycler.setAdapter(filterAdapter);
    }

    /**
     * Same steps, applied to getSubject(); this list backs the popup's type tab.
     */
    final void buildTypeFilter() {
        filterItems = new ArrayList<>();
        filterValues = new ArrayList<>();
        for (Book book : books) {
            if (!book.getSubject().toLowerCase().equals("na")) {
                filterValues.add(book.getSubject().toLowerCase());
            }
        }
        HashSet<String> uniqueSubjects = new HashSet<>(filterValues);
        for (String subject : uniqueSubjects) {
            int count = Collections.frequency(filterValues, subject);
            filterItems.add(new Item("1", subject, String.valueOf(count)));
        }
        filterAdapter = new ItemAdapter(filterItems, filterItems, getActivity(), this);
        filterRecycler.setAdapter(filterAdapter);
    }

    /**
     * Starts a fresh listing: it clears the search query, sets page to 1, empties books and shows
     * the progress bar, then requests page 1. FetchBooksListener receives the JSON array and
     * FetchBooksErrorListener receives any failure.
     */
    final void reloadBooks() {
        searchQuery = "";
        page = 1;
        books = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        Request<JSONArray> request = new JsonArrayRequest(baseUrl + "/api/view_master.php?type=books&page=1",
                new FetchBooksListener(this),
                new FetchBooksErrorListener(this));
        // Volley's DefaultRetryPolicy gives a 500000 ms initial timeout, one retry and a backoff
        // multiplier of 1.0, so the retry's timeout doubles to 1000000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        booksQueue().add(request);
    }

    /**
     * Fetches the given page without changing page, searchQuery or books. Results go to
     * LoadMoreBooksListener and errors to LoadCompleteListener.
     */
    void loadPage(int num) {
        Request<JSONArray> request = new JsonArrayRequest(baseUrl + "/api/view_master.php?type=books&page=" + num,
                new LoadMoreBooksListener(this),
                new LoadCompleteListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        booksQueue().add(request);
    }


    /** The request queue is created on first use and reused until the fragment is destroyed. */
    private RequestQueue booksQueue() {
        if (booksQueue == null) {
            booksQueue = Volley.newRequestQueue(getActivity());
        }
        return booksQueue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // Nulling the field makes a later booksQueue() call build a new queue instead of adding to
        // a stopped one.
        if (booksQueue != null) {
            booksQueue.stop();
            booksQueue = null;
        }
        super.onDestroy();
    }

    private void addSearchWatcher(EditText editText) {
        editText.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Shows a progress dialog, then POSTs a book request dated today in yyyy-MM-dd form, using the
     * device's default time zone and locale. The same dialog is passed to both the success
     * listener and the error listener.
     */
    void requestBook(Book book) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Requesting...");
        progressDialog.show();
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(now);
        Response.Listener<String> responseListener = new BookRequestResponseListener(this, progressDialog);
        Response.ErrorListener errorListener = new BookRequestErrorListener(this, progressDialog);
        // The book and date go along with the request.
        BookRequest request = new BookRequest(this, Request.Method.POST, baseUrl + "/api/add_master.php?type=requestbook", responseListener, errorListener, book, formattedDate);
        booksQueue().add(request);
    }

    @Override
    public void onRequest(Book book, String type) {
        // Only the type "request", in any letter case, opens the confirmation dialog; other types
        // are ignored. RequestClickListener sends exactly this type.
        if (type.equalsIgnoreCase("request")) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setTitle("Confirm?");
            dialog.setMessage("Do you want to Request '" + book.getTitle() + "' ?");
            dialog.setPositiveButton("Yes", new BookRequestConfirmListener(this, book));
            dialog.setNegativeButton(android.R.string.no, new DismissDialogListener(this));
            // Not cancelable, so the back key or an outside tap cannot close it; the user must
            // pick Yes or No.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Called by ItemAdapter with the count as a string. "0" hides the result bar, and any other
     * value, such as "3", shows "Show all 3 books >". showFilterPopup must have run first, because
     * resultLayout and resultText come from the popup.
     */
    @Override
    public void onCountChanged(String count) {
        if (count.equals("0")) {
            resultLayout.setVisibility(View.GONE);
        } else {
            resultLayout.setVisibility(View.VISIBLE);
            resultText.setText("Show all " + count + " books >");
        }
    }
}
