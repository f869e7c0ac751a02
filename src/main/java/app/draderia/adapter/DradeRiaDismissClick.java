/*
 * When the close icon is tapped, closes the book-category library selector without sending any
 * request.
 */
package app.draderia.adapter;

import android.app.Dialog;
import android.view.View;

class DradeRiaDismissClick implements View.OnClickListener {
    final DradeRiaAdapter adapter;
    final Dialog dialog;

    DradeRiaDismissClick(DradeRiaAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
