/*
 * Shows a paged list of Book records in a RecyclerView: a null list entry becomes a progress row,
 * and every other entry becomes a card with text fields, a generated barcode and action buttons.
 * The constructor registers a PaginationScrollListener on the RecyclerView's LinearLayoutManager,
 * passing this adapter. Each onCreateViewHolder call reloads the session URLs and the
 * comma-wrapped permission string from the "appSession" preferences before a BookViewHolder is
 * built, because that holder's constructor reads permissions. onBindViewHolder then picks the
 * visible actions from the book's status, e-book flag and permissions, and attaches to each action
 * a new click listener that receives the adapter and the bound book.
 */
package app.book.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter {
  /**
   * Returned by getItemViewType and passed back into onCreateViewHolder to choose the layout, so
   * both constants must stay distinct.
   */
  private final int viewTypeBook = 0;
  private final int viewTypeLoading = 1;
  private List<Book> books; // books to be displayed in each view
  ItemActionListener actionListener;
  Context context;
  ReloadListener reloadListener;
  int mode = 1;
  private String baseUrl;
  /**
   * Comma-wrapped permission names; each check searches for ",name," so a name only matches whole,
   * e.g. ",edit_books,delete_books," grants both edit and delete.
   */
  String permissions;
  /**
   * This class only ever clears this flag, in stopLoading.
   */
  boolean loading;
  int totalCount, lastPosition;
  String libUrl;

  /**
   * The RecyclerView must already have a LinearLayoutManager attached, since the cast would fail
   * with any other manager type.
   */
  public BookAdapter(Context context, List<Book> books, ItemActionListener actionListener, RecyclerView recyclerView) {
    this.context = context;
    this.books = books;
    this.actionListener = actionListener;
    LinearLayoutManager mgr = (LinearLayoutManager) recyclerView.getLayoutManager();
    recyclerView.addOnScrollListener(new PaginationScrollListener(this, mgr));
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty instead of failing.
    return books == null ? 0 : books.size();
  }

  public void setReloadListener(ReloadListener reloadListener) {
    this.reloadListener = reloadListener;
  }

  @Override
  public int getItemViewType(int position) {
    // a null entry stands for the loading row at the end of the list
    return (books.get(position) == null) ? viewTypeLoading : viewTypeBook;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int mode) {
    // Settings are reread on every holder creation, so permission changes reach new holders but
    // not holders already created.
    SharedPreferences settings = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
    baseUrl = settings.getString("userBaseUrl", "");
    libUrl = settings.getString("libUrl", "");
    permissions = settings.getString("userPermission", "");
    RecyclerView.ViewHolder holder = null;
    // The parameter named mode is the view type and hides the mode field inside this method.
    if (mode == viewTypeBook) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false);
      holder = new BookViewHolder(view);
    } else if (mode == viewTypeLoading) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
      holder = new BookAdapter.LoadingViewHolder(v);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof BookAdapter.BookViewHolder) {
      final Book book = books.get(position);
      BookViewHolder bookHolder = (BookViewHolder) holder;

      bookHolder.titleView.setText(book.getTitle());
      // String concatenation turns a null volume into the text "null", e.g. "Author (null)"; a
      // volume of "2" gives "Author (2)".
      bookHolder.authorView.setText(book.getAuthor() + " (" + book.getVolume() + ")");
      bookHolder.circulationView.setText(book.getCirculationCount());
      bookHolder.priceView.setText(book.getPrice());
      // Both this view and the barcode caption show the same prefix plus number.
      bookHolder.accnoView.setText(book.getAccPrefix() + book.getAccNumber());
      bookHolder.barcodeAccnoView.setText(book.getAccPrefix() + book.getAccNumber());
      bookHolder.locationView.setText(book.getLocation());
      bookHolder.publisherView.setText((book.getPublisher()));
      // E-books show the e-book block and the PDF action; every other flag value shows the
      // physical-book block and hides the PDF action.
      if (book.getEbookFlag().equalsIgnoreCase("1")) {
        bookHolder.forEbookLayout.setVisibility(View.VISIBLE);
        bookHolder.forBookLayout.setVisibility(View.GONE);
        bookHolder.pdfLayout.setVisibility(View.VISIBLE);
      } else {
        bookHolder.forEbookLayout.setVisibility(View.GONE);
        bookHolder.forBookLayout.setVisibility(View.VISIBLE);
        bookHolder.pdfLayout.setVisibility(View.GONE);
      }
      // Cleared first so a recycled row never keeps the barcode of the book it showed before.
      bookHolder.barcodeView.setImageBitmap(null);
      if (!book.getAccNumber().equals("")) {
        String barcodeData = book.getAccPrefix() + book.getAccNumber();
        // Only letters, digits and spaces pass, e.g. "B102" is encoded while "B-102" leaves the
        // image empty.
        if (barcodeData.matches("[a-zA-Z0-9 ]*")) {
          MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
          try {
            // CODE_128 is requested at 200 by 200 pixels. A WriterException is only logged, so the
            // image view stays empty.
            BitMatrix bitMatrix = multiFormatWriter.encode(barcodeData, BarcodeFormat.CODE_128, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            bookHolder.barcodeView.setImageBitmap(bitmap);
          } catch (WriterException e) {
            e.printStackTrace();
          }
        }
      }
      // show the actions that fit the book's status
      bookHolder.reasonLayout.setVisibility(View.GONE);
      // Matches the literal text "null", the state in which normal editing actions are offered; a
      // status outside these five values changes no action layout, so they keep whatever the
      // constructor or the holder's previous bind set.
      if (book.getStatus().equals("null")) {
        bookHolder.editLayout.setVisibility(permissions.contains(",edit_books,") ? View.VISIBLE : View.GONE);
        bookHolder.deleteLayout.setVisibility(permissions.contains(",delete_books,") ? View.VISIBLE : View.GONE);
        bookHolder.blockLayout.setVisibility(permissions.contains(",edit_books,") ? View.VISIBLE : View.GONE);
        bookHolder.unblockLayout.setVisibility(View.GONE);
        bookHolder.restoreLayout.setVisibility(View.GONE);
        // Write-off needs the edit permission and lost needs none, but both are offered only for
        // physical copies.
        if (!book.getEbookFlag().equalsIgnoreCase("1")) {
          bookHolder.writeOffLayout.setVisibility(permissions.contains(",edit_books,") ? View.VISIBLE : View.GONE);
          bookHolder.lostLayout.setVisibility(View.VISIBLE);
        } else {
          bookHolder.writeOffLayout.setVisibility(View.GONE);
          bookHolder.lostLayout.setVisibility(View.GONE);
        }
        bookHolder.makeUsedLayout.setVisibility(View.GONE);
        bookHolder.permaDeleteLayout.setVisibility(View.GONE);
      } else if (book.getStatus().equals("1")) {
        bookHolder.editLayout.setVisibility(View.GONE);
        bookHolder.deleteLayout.setVisibility(View.GONE);
        bookHolder.blockLayout.setVisibility(View.GONE);
        bookHolder.unblockLayout.setVisibility(View.GONE);
        bookHolder.writeOffLayout.setVisibility(View.GONE);
        bookHolder.lostLayout.setVisibility(View.GONE);
        bookHolder.makeUsedLayout.setVisibility(View.GONE);
        bookHolder.restoreLayout.setVisibility(View.VISIBLE);
        bookHolder.permaDeleteLayout.setVisibility(View.VISIBLE);
      } else if (book.getStatus().equals("2")) {
        bookHolder.editLayout.setVisibility(View.GONE);
        bookHolder.deleteLayout.setVisibility(View.GONE);
        bookHolder.blockLayout.setVisibility(View.GONE);
        bookHolder.unblockLayout.setVisibility(View.VISIBLE);
        bookHolder.restoreLayout.setVisibility(View.GONE);
        bookHolder.writeOffLayout.setVisibility(View.GONE);
        bookHolder.lostLayout.setVisibility(View.GONE);
        bookHolder.makeUsedLayout.setVisibility(View.GONE);
        bookHolder.permaDeleteLayout.setVisibility(View.GONE);
      } else if (book.getStatus().equals("3")) {
        bookHolder.makeUsedLayout.setVisibility(View.VISIBLE);
        bookHolder.editLayout.setVisibility(View.GONE);
        bookHolder.deleteLayout.setVisibility(View.GONE);
        bookHolder.blockLayout.setVisibility(View.GONE);
        bookHolder.unblockLayout.setVisibility(View.GONE);
        bookHolder.restoreLayout.setVisibility(View.GONE);
        bookHolder.writeOffLayout.setVisibility(View.GONE);
        bookHolder.lostLayout.setVisibility(View.GONE);
        bookHolder.permaDeleteLayout.setVisibility(View.GONE);
      } else if (book.getStatus().equals("lost")) {
        bookHolder.makeUsedLayout.setVisibility(View.GONE);
        bookHolder.editLayout.setVisibility(View.GONE);
        bookHolder.deleteLayout.setVisibility(View.GONE);
        bookHolder.blockLayout.setVisibility(View.GONE);
        bookHolder.unblockLayout.setVisibility(View.GONE);
        bookHolder.restoreLayout.setVisibility(View.VISIBLE);
        bookHolder.writeOffLayout.setVisibility(View.GONE);
        bookHolder.lostLayout.setVisibility(View.GONE);
        bookHolder.permaDeleteLayout.setVisibility(View.GONE);
        // Only this branch shows the reason row; every bind hides it first, so other statuses
        // never show a stale reason.
        bookHolder.reasonLayout.setVisibility(View.VISIBLE);
        bookHolder.reasonView.setText(book.getReason());
      }
      // Listeners are replaced on each bind so that a recycled row acts on its current book rather
      // than on an earlier one.
      bookHolder.pdfLayout.setOnClickListener(new ViewEbookListener(this, book));
      bookHolder.editLayout.setOnClickListener(new EditBookListener(this, book));
      bookHolder.deleteLayout.setOnClickListener(new DeleteBookListener(this, book));
      bookHolder.blockLayout.setOnClickListener(new BlockBookListener(this, book));
      bookHolder.lostLayout.setOnClickListener(new LostBookListener(this, book));
      bookHolder.unblockLayout.setOnClickListener(new UnblockBookListener(this, book));
      bookHolder.restoreLayout.setOnClickListener(new RestoreBookListener(this, book));
      bookHolder.writeOffLayout.setOnClickListener(new WriteOffBookListener(this, book));
      bookHolder.makeUsedLayout.setOnClickListener(new MakeUseListener(this, book));
      bookHolder.permaDeleteLayout.setOnClickListener(new PermanentDeleteListener(this, book));
    } else if (holder instanceof BookAdapter.LoadingViewHolder) ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
  }

  /**
   * The three strings name the action, an identifier and the accession text shown as a barcode.
   */
  public interface ItemActionListener {
    void onAction(String action, String id, String barAccno);
  }

  public interface ReloadListener {
    void onReload();
  }

  /**
   * Clears the loading flag so another page can be requested.
   */
  public void stopLoading() {
    loading = false;
  }

  /**
   * Declared as an inner class so its constructor can read the adapter's permissions and overwrite
   * its context field.
   */
  public class BookViewHolder extends RecyclerView.ViewHolder {
    TextView titleView, authorView, circulationView, priceView, locationView, accnoView, barcodeAccnoView, publisherView, reasonView;
    LinearLayout editLayout, deleteLayout, blockLayout, unblockLayout, lostLayout, writeOffLayout, restoreLayout, pdfLayout;
    LinearLayout reasonLayout, makeUsedLayout, permaDeleteLayout, forBookLayout, forEbookLayout;
    ImageView barcodeView;

    /**
     * Hides every action first and then reveals those the permissions allow; the later bind resets
     * all of them for the five known statuses, so these defaults persist only for other status
     * values.
     */
    public BookViewHolder(View itemView) {
      super(itemView);
      context = itemView.getContext();
      titleView = itemView.findViewById(R.id.tv_title);
      authorView = itemView.findViewById(R.id.tv_author);
      circulationView = itemView.findViewById(R.id.tv_circulationCt);
      priceView = itemView.findViewById(R.id.tv_price);
      accnoView = itemView.findViewById(R.id.tv_accno);
      locationView = itemView.findViewById(R.id.tv_bLocation);
      publisherView = itemView.findViewById(R.id.tv_publisher);
      barcodeAccnoView = itemView.findViewById(R.id.tv_barcodeaccno);
      reasonView = itemView.findViewById(R.id.tv_reason);
      barcodeView = itemView.findViewById(R.id.iv_barcode);
      editLayout = itemView.findViewById(R.id.lledit);
      deleteLayout = itemView.findViewById(R.id.lldelete);
      blockLayout = itemView.findViewById(R.id.llblock);
      unblockLayout = itemView.findViewById(R.id.llunblock);
      restoreLayout = itemView.findViewById(R.id.llreStore);
      writeOffLayout = itemView.findViewById(R.id.llwriteoff);
      lostLayout = itemView.findViewById(R.id.lllost);
      reasonLayout = itemView.findViewById(R.id.ll_reason);
      pdfLayout = itemView.findViewById(R.id.llpdf);
      pdfLayout.setVisibility(View.GONE);
      permaDeleteLayout = itemView.findViewById(R.id.llpermaDelete);
      makeUsedLayout = itemView.findViewById(R.id.llmakeused);
      editLayout.setVisibility(View.GONE);
      reasonLayout.setVisibility(View.GONE);
      deleteLayout.setVisibility(View.GONE);
      blockLayout.setVisibility(View.GONE);
      unblockLayout.setVisibility(View.GONE);
      restoreLayout.setVisibility(View.GONE);
      writeOffLayout.setVisibility(View.GONE);
      permaDeleteLayout.setVisibility(View.GONE);
      makeUsedLayout.setVisibility(View.GONE);
      forBookLayout=itemView.findViewById(R.id.llforbook);
      forEbookLayout=itemView.findViewById(R.id.llforebook);
      forEbookLayout.setVisibility(View.GONE);
      // The edit permission reveals edit, block, restore, write-off and make-used, while the
      // delete permission reveals delete, unblock and permanent delete.
      if (permissions.contains(",edit_books,")) {
        editLayout.setVisibility(View.VISIBLE);
        blockLayout.setVisibility(View.VISIBLE);
        restoreLayout.setVisibility(View.VISIBLE);
        writeOffLayout.setVisibility(View.VISIBLE);
        makeUsedLayout.setVisibility(View.VISIBLE);
      }
      if (permissions.contains(",delete_books,")) {
        deleteLayout.setVisibility(View.VISIBLE);
        unblockLayout.setVisibility(View.VISIBLE);
        permaDeleteLayout.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Used for the null entry at the list's end; binding only switches its progress bar to
   * indeterminate mode.
   */
  private class LoadingViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public LoadingViewHolder(View view) {
      super(view);
      progressBar = view.findViewById(R.id.progressBar1);
    }
  }
}
