/*
 * When the part-payment request fails for any reason, hides the spinner and shows the no-data text
 * in the print sheet, leaving its list without an adapter.
 */
package app.invoice.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.android.volley.Response;
import com.android.volley.VolleyError;


class PartPayErrorListener implements Response.ErrorListener {
    final InvoiceAdapter adapter;
    final ProgressBar progressBar;
    final TextView errorView;

    PartPayErrorListener(InvoiceAdapter a, ProgressBar pb, TextView tv) {
        this.adapter = a;
        this.progressBar = pb;
        this.errorView = tv;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.progressBar.setVisibility(View.GONE);
        this.errorView.setVisibility(View.VISIBLE);
    }
}
