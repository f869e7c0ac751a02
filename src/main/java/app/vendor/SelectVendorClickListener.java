/*
 * Click handler bound to a row's delete button. It passes the vendor's id and name to the
 * adapter's callback, and does nothing when no callback is set.
 */
package app.vendor;

import android.view.View;

class SelectVendorClickListener implements View.OnClickListener {
    final VendorAdapter adapter;
    final Vendor vendor;

    SelectVendorClickListener(VendorAdapter adapter, Vendor vendor) {
        this.adapter = adapter;
        this.vendor = vendor;
    }

    @Override
    public void onClick(View view) {
        if (adapter.callback != null) {
            adapter.callback.onSelected(vendor.getVendorId(), vendor.getName());
        }
    }
}
