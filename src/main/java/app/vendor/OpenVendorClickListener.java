/*
 * Click handler for a row's edit button. It starts the AddVendor activity with the whole Vendor as
 * the "vendorData" extra, which works because Vendor is Serializable.
 */
package app.vendor;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.vendor.activity.AddVendor;

class OpenVendorClickListener implements View.OnClickListener {
    final VendorAdapter adapter;
    final Vendor vendor;

    OpenVendorClickListener(VendorAdapter adapter, Vendor vendor) {
        this.adapter = adapter;
        this.vendor = vendor;
    }

    @Override
    public void onClick(View view) {

        Intent i = new Intent(adapter.context, AddVendor.class);
        i.putExtra("vendorData",vendor);
        adapter.context.startActivity(i);
    }
}
