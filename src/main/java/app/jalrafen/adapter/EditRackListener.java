/*
 * Opens the rack edit screen and puts the whole Serializable RackItem into the intent under
 * "brData". There is no permission check here; the row only shows this button when the session
 * permissions include edit_rack.
 */
package app.jalrafen.adapter;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.jalraFen.activity.AddJalraFen;

class EditRackListener implements View.OnClickListener {
    final RackAdapter rackAdapter;
    final RackItem rack;

    EditRackListener(RackAdapter rackAdapter, RackItem rack) {
        this.rackAdapter = rackAdapter;
        this.rack = rack;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(rackAdapter.context, AddJalraFen.class);
        intent.putExtra("brData", rack);
        rackAdapter.context.startActivity(intent);
    }
}
