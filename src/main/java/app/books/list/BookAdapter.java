package app.books.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talvaza.glibrary.R;

import java.util.List;

/**
 * Adapter over a list of books in which a null entry stands for the loading row shown while the
 * next page is fetched.
 */
public class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Book> books;
    private Context context;
    OnBookRequestListener itemListener;

    int visibleThreshold = 1;
    boolean loading;
    int lastVisibleItem;
    int totalItemCount;
    OnLoadMoreListener loadMoreListener;

    private String userBaseUrl;
    private String libUrl;
    private String userPermission;

    private final int viewTypeItem = 0;
    private final int viewTypeLoading = 1;

    /**
     * The list is kept by reference, so adds and removes made on booksList by the listeners show
     * up here. The recyclerView must use a LinearLayoutManager, because any other layout manager
     * type fails the cast.
     */
    public BookAdapter(Context context, List<Book> booksList, RecyclerView recyclerView, OnBookRequestListener itemListener) {
        this.context = context;
        books = booksList;
        this.itemListener = itemListener;

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new BooksScrollListener(this, linearLayoutManager));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return books == null ? 0 : books.size();
    }

    public void setLoadMoreListener(final OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get the loading row type and every other entry gets the book row type. The
        // position must be in range.
        return books.get(position) == null ? viewTypeLoading : viewTypeItem;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view

        SharedPreferences pref = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        // Session values are read again each time a view is created, so a changed libUrl applies
        // to rows created after the change.
        userBaseUrl = pref.getString("userBaseUrl", "");
        libUrl = pref.getString("libUrl", "");
        userPermission = pref.getString("userPermission", "");

        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_book_user, viewGroup, false);
            return new BookViewHolder(view);
        } else if (viewType == viewTypeLoading) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.item_loading, viewGroup, false);
            return new LoadingViewHolder(view);
        }


        // Reached only for a view type other than the two defined ones, and getItemViewType never returns
        // such a type.
        return null;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // - get element from book dataset at this position
        // - replace the contents of the view with that element
        if (holder instanceof BookViewHolder) {

            // Only non-null entries reach this point, because getItemViewType gives null entries the
            // loading type.
            final Book bookItem = books.get(position);

            BookViewHolder bookViewHolder = (BookViewHolder) holder;

            bookViewHolder.bookName.setText(bookItem.getTitle());
            bookViewHolder.authorName.setText(bookItem.getAuthors());
            bookViewHolder.yearText.setText(bookItem.getYear());
            bookViewHolder.noPagesText.setText(bookItem.getPages());

            // The status must not be null. The fetch listeners store "NA" when the server sends an
            // empty status.
            if(bookItem.getStatus().equalsIgnoreCase("issued")) {
                bookViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.Red));
            }else{
                bookViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.Green));
            }

            bookViewHolder.statusText.setText("Status: "+bookItem.getStatus());
            // Category and accession number are joined with no separator, so "B" and "102" give
            // "Acc no : B102". BookRequest sends the same joined value as book_acc.
            bookViewHolder.accNoText.setText("Acc no : " + (bookItem.getCategory() == null ? "" : bookItem.getCategory()) + bookItem.getAccNo());

            // An empty image name shows the placeholder. A null name throws here.
            if (bookItem.getImage().equals("")) {
                bookViewHolder.bookImage.setImageResource(R.drawable.missingbook);
            } else {
                // For example, libUrl L, id 7 and image a.jpg give L/uploads/books/7/a.jpg.
                String url = libUrl + "/uploads/books/" + bookItem.getId() + "/" + bookItem.getImage();
                Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).placeholder(R.drawable.progress_animation).into(bookViewHolder.bookImage, new BookImageCallback(this, bookViewHolder));
            }

            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/montserratregular.otf");
            bookViewHolder.bookName.setTypeface(typeface);
            bookViewHolder.pagesText.setTypeface(typeface);
            bookViewHolder.yearLabel.setTypeface(typeface);
            bookViewHolder.authorName.setTypeface(typeface);
            bookViewHolder.accNoText.setTypeface(typeface);
            bookViewHolder.yearText.setTypeface(typeface);
            bookViewHolder.noPagesText.setTypeface(typeface);


            bookViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            bookViewHolder.requestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners act only on the "request" type.
                    itemListener.onRequest(bookItem, "request");
                }
            });

      ///////LOADING VIEW\\\\\\\

        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }



    /**
     * Holder for one book row. Its constructor also replaces the adapter's context with the row
     * view's context.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {
        private TextView bookName, authorName, yearText, pagesText, yearLabel, noPagesText, accNoText, statusText;
        private TextView requestButton;
        ImageView bookImage;
        private RelativeLayout rootLayout;

        public BookViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();

            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main);
            bookName = (TextView) itemView.findViewById(R.id.bookname);
            bookImage = (ImageView) itemView.findViewById(R.id.bookimg);
            authorName = (TextView) itemView.findViewById(R.id.authorname);
            yearText = (TextView) itemView.findViewById(R.id.year);
            pagesText = (TextView) itemView.findViewById(R.id.pg);
            yearLabel = (TextView) itemView.findViewById(R.id.yr);
            noPagesText = (TextView) itemView.findViewById(R.id.nopage);
            accNoText = (TextView) itemView.findViewById(R.id.tv_accno);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            requestButton = (TextView) itemView.findViewById(R.id.tv_requestbook);

        }
    }

    /////LOADING VIEW HOLDER \\\\\\\\\

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }


    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnBookRequestListener {
        void onRequest(Book item, String id);
    }

    /**
     * Clears the loading flag. LoadMoreBooksListener calls it after a further page has been
     * appended.
     */
    public void finishLoading() {
        loading = false;
    }

}
