/*
 * When the close icon is tapped, closes the library selector dialog without sending any request.
 */
package app.area.adapter;

import android.app.Dialog;
import android.view.View;

class AreaDismissClick implements View.OnClickListener {
    final AreaAdapter adapter;
    final Dialog dialog;

    AreaDismissClick(AreaAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
