/*
 * Click handler for a row's assign button. It opens the library-picking dialog for that vendor
 * with the "master" role and the DialogAnimation_2 window animation.
 */
package app.vendor;

import android.view.View;

import com.talvaza.glibrary.R;

class GymDialogClickListener implements View.OnClickListener {
    final VendorAdapter adapter;
    final Vendor vendor;

    GymDialogClickListener(VendorAdapter adapter, Vendor vendor) {
        this.adapter = adapter;
        this.vendor = vendor;
    }

    @Override
    public void onClick(View view) {
        adapter.showGymDialog("master", vendor, R.style.DialogAnimation_2);
    }
}
