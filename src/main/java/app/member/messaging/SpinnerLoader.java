package app.member.messaging;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

class SpinnerLoader implements Response.Listener<JSONArray> {
    final MemberAdapter host;
    final Spinner spinner;
    SpinnerLoader(MemberAdapter adapter, Spinner spinner) {
        host = adapter;
        this.spinner = spinner;
    }

    // Fills the message type spinner from the response
    @Override
    public void onResponse(JSONArray response) {
        // Index 0 is a placeholder. Its empty name and value keep the three lists aligned by
        // index.
        host.smsTypeIds.add("Select a Type");
        host.smsTypeNames.add("");
        host.smsTypeValues.add("");
        // The lists are appended to, not cleared, so a second response repeats every entry.
        for (int i = 0; i < response.length(); i++)
        {
            try {
                JSONObject row = response.getJSONObject(i);
                String smsType = row.getString("type");
                String smsContent = row.getString("content");
                host.smsTypeNames.add(row.getString("id"));
                host.smsTypeIds.add(smsType);
                host.smsTypeValues.add(smsContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The spinner displays the smsTypeIds entries.
        host.smsTypeAdapter = new ArrayAdapter<>(host.context, R.layout.spinner_item, host.smsTypeIds);
        host.smsTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(host.smsTypeAdapter);
        // The spinner is enabled only after its adapter is set.
        spinner.setEnabled(true);
    }
}
