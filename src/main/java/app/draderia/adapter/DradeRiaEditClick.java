package app.draderia.adapter;

import android.content.Intent;
import android.view.View;

import com.talvaza.glibrary.amodule.bookCategory.activity.AddDradeRia;

class DradeRiaEditClick implements View.OnClickListener {
    final DradeRiaAdapter adapter;
    final DradeRiaItem item;

    DradeRiaEditClick(DradeRiaAdapter adapter, DradeRiaItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Opens AddDradeRia with the whole row item passed as the serializable extra "bcatData".
        Intent i = new Intent(adapter.context, AddDradeRia.class);
        i.putExtra("bcatData", item);
        adapter.context.startActivity(i);
    }
}
