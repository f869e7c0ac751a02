/*
 * Feeds a RecyclerView with HistoryItem rows in one of three layouts chosen by listType: "his" for
 * borrowed-book history, "totalfine" for fine invoices with amounts due, and "paidfine" for paid
 * fines. The same listType string, compared case-insensitively, picks the layout in
 * onCreateViewHolder, the views BookViewHolder looks up, and the fields onBindViewHolder fills, so
 * the three places must agree. onCreateViewHolder also reads the library base URL from the
 * "appSession" preferences into baseUrl, which EbookClickListener later joins to an item's ebook
 * file path.
 */
package app.books.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {
    Context context;
    private List<HistoryItem> items;
    /**
     * The constructor overwrites this default; any value other than the three known ones gives no
     * layout and no bound fields.
     */
    String listType = "";
    /**
     * Set only in onCreateViewHolder, so it is filled before any row is bound or clicked; it is
     * empty when no "libUrl" is stored.
     */
    String baseUrl;
    /**
     * The list is kept by reference, so changes to it show once the caller notifies the adapter.
     */
    public BookAdapter(Context c, List<HistoryItem> items,String listType) {
        this.context = c;
        this.items = items;
        this.listType = listType;
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    /**
     * Turns text in "yyyy-MM-dd" form into "MMM dd, yyyy" in the default locale; on a
     * ParseException it logs and returns null, which setText shows as empty text.
     */
    public String formatDate(String inputDate){
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy");

        String outputDate = null;
        try {
            Date date = inputFormat.parse(inputDate);
            outputDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int i)
    {
        // Each branch reads only the fields its layout needs; the other fields of the item are
        // ignored.
        final HistoryItem histroy = items.get(i);
        if(listType.equalsIgnoreCase("his"))
        {
            holder.bookName.setText(histroy.getBookName());
            holder.authorName.setText("by " + histroy.getAuthorName());
            holder.issuedDate.setText(formatDate(histroy.getIssuedDate()));
            holder.submitDate.setText(formatDate(histroy.getSubmitDate()));
            holder.returnDate.setText(formatDate(histroy.getReturnDate()));
            holder.dueDate.setText(formatDate(histroy.getDueDate()));

            // Flag "1" marks an e-book: its accession number gets an "(EBook)" suffix and the PDF
            // row appears only when the file path is non-empty.
            if (histroy.getEbookFlag().equalsIgnoreCase("1")) {
                holder.accNo.setText(histroy.getAccNo() + " (EBook)");
                holder.pdfLayout.setVisibility(!histroy.getEbookFile().equalsIgnoreCase("") ? View.VISIBLE : View.GONE);
            }
            else {
                holder.accNo.setText(histroy.getAccNo());
                // Hidden explicitly because a recycled holder may still show the PDF row from an
                // earlier e-book item.
                holder.pdfLayout.setVisibility(View.GONE);
            }

            // The cover image is checked but the placeholder is always shown
            histroy.getCoverImage().equals("");
            holder.bookImage.setImageResource(R.drawable.missingbook);

            // The font is loaded from assets on each bind and applied to every text view of the
            // history row.
            Typeface Raleway_SemiBoldItalic = Typeface.createFromAsset(context.getAssets(),"fonts/Raleway-SemiBoldItalic.ttf");
            holder.bookName.setTypeface(Raleway_SemiBoldItalic);
            holder.authorName.setTypeface(Raleway_SemiBoldItalic);
            holder.issuedDate.setTypeface(Raleway_SemiBoldItalic);
            holder.submitDate.setTypeface(Raleway_SemiBoldItalic);
            holder.returnDate.setTypeface(Raleway_SemiBoldItalic);
            holder.dueDate.setTypeface(Raleway_SemiBoldItalic);
            holder.accNo.setTypeface(Raleway_SemiBoldItalic);

            // The listener captures this row's item, so a tap opens the e-book of the item most
            // recently bound to this holder.
            holder.pdfLayout.setOnClickListener(new EbookClickListener(BookAdapter.this, histroy));

            // Replaces any earlier listener on the row with one that does nothing.
            holder.mainLayout.setOnClickListener(new NoOpClickListener(BookAdapter.this));
        }
        else if(listType.equalsIgnoreCase("totalfine")) {
            // Shows the invoice number followed by its formatted date in parentheses; a date that
            // fails to parse appears as "null" inside the parentheses.
            holder.invoice.setText(histroy.getInvoiceNo() + " (" + formatDate(histroy.getInvoiceDate()) + ")");
            // Amounts are shown exactly as the item returns them, with only the "Rs " prefix
            // added.
            holder.totalAmount.setText("Rs " + histroy.getTotalAmount());
            holder.paidAmount.setText("Rs " + histroy.getPaidAmount());
            holder.dueAmount.setText("Rs " + histroy.getDueAmount());

            // Printing shows a "coming soon" toast instead of acting.
            holder.printButton.setOnClickListener(new ComingSoonClickListener(BookAdapter.this));
        }
        else if(listType.equalsIgnoreCase("paidfine")) {
            holder.invoice.setText(histroy.getInvoiceNo() + " (" + formatDate(histroy.getInvoiceDate()) + ")");
            holder.paidAmountText.setText("Rs " + histroy.getPaidAmount());
            holder.payMode.setText(histroy.getPayMode());
        }
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reading the preference here picks up the stored value current at the time each holder is
        // created.
        SharedPreferences prefs = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = prefs.getString("libUrl","");

        // Each layout here matches the view ids that BookViewHolder looks up for the same
        // listType.
        if(listType.equalsIgnoreCase("his")){
            BookViewHolder holder = null;
            View v = LayoutInflater.from((parent.getContext())).inflate(R.layout.item_bookhistory,parent,false);
            holder = new BookViewHolder(v);
            return  holder;
        }
        else if(listType.equalsIgnoreCase("totalfine")) {
            BookViewHolder holder = null;
            View v = LayoutInflater.from((parent.getContext())).inflate(R.layout.item_memfine,parent,false);
            holder = new BookViewHolder(v);
            return  holder;
        }
        else if(listType.equalsIgnoreCase("paidfine")) {
            BookViewHolder holder = null;
            View v = LayoutInflater.from((parent.getContext())).inflate(R.layout.item_mempaid,parent,false);
            holder = new BookViewHolder(v);
            return  holder;
        }
        // Reached only for an unknown listType, in which case no holder is made.
        return null;
    }

    /**
     * Inner class so it can read the adapter's listType; only the views for that type are looked
     * up and all others stay null.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {
        private TextView accNo;
        private RelativeLayout mainLayout;
        private TextView authorName;
        private TextView bookName;
        private ImageView bookImage;
        private TextView issuedDate,submitDate,returnDate,dueDate;
        TextView invoice,totalAmount,paidAmount,dueAmount,printButton,paidAmountText,payMode;
        LinearLayout pdfLayout;

        public BookViewHolder(View v) {
            super(v);

            if(listType.equalsIgnoreCase("his")) {
                mainLayout = v.findViewById(R.id.rl_main);
                bookName = v.findViewById(R.id.bookname);
                bookImage=v.findViewById(R.id.bookimg);
                authorName = v.findViewById(R.id.authorname);
                issuedDate = v.findViewById(R.id.issued_date);
                submitDate = v.findViewById(R.id.submit_date);
                returnDate = v.findViewById(R.id.return_date);
                accNo = v.findViewById(R.id.tv_accno);
                dueDate = v.findViewById(R.id.due_date);
                pdfLayout = v.findViewById(R.id.llpdf);
                // Starts hidden; onBindViewHolder shows it only for e-books that have a file.
                pdfLayout.setVisibility(View.GONE);
            }
            else if(listType.equalsIgnoreCase("totalfine")) {
                invoice = v.findViewById(R.id.tv_inv);
                totalAmount = v.findViewById(R.id.totalamt);
                paidAmount = v.findViewById(R.id.paidamt);
                dueAmount = v.findViewById(R.id.due_amt);
                printButton = v.findViewById(R.id.tv_print);
            }
            else if(listType.equalsIgnoreCase("paidfine")) {
                invoice = v.findViewById(R.id.tv_inv);
                paidAmountText = v.findViewById(R.id.tvpaidamt);
                payMode = v.findViewById(R.id.paymode);
            }
        }


    }
}
