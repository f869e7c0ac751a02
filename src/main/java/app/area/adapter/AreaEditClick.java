/*
 * Opens AddArea for the tapped row and passes the whole AreaItem as the serializable extra
 * "brData"; AreaItem must stay Serializable for putExtra to accept it.
 */
package app.area.adapter;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.area.activity.AddArea;

class AreaEditClick implements View.OnClickListener {
    final AreaAdapter adapter;
    final AreaItem item;

    AreaEditClick(AreaAdapter adapter, AreaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, AddArea.class);
        i.putExtra("brData", item);
        adapter.context.startActivity(i);
    }
}
