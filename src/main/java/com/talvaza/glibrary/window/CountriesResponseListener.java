/*
 * Turns the country JSON array into the parallel Login lists countryNames and phoneCodes, binds
 * them to the country spinner and preselects the requested country. Index i in both lists belongs
 * to the same country, and CountrySelectListener relies on that when it maps a spinner position to
 * a phone code.
 */
package com.talvaza.glibrary.window;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.talvaza.glibrary.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CountriesResponseListener
        implements Response.Listener<JSONArray> {
    final Login login;

    final String countryName;

    CountriesResponseListener(Login login, String countryName) {
        this.login = login;
        this.countryName = countryName;
    }

    @Override
    public void onResponse(JSONArray response) {
        // The spinner is enabled only on this success path.
        this.login.countrySpinner.setEnabled(true);
        // Row 0 is a placeholder with an empty code, so choosing it leaves phoneCode empty and
        // RegisterClickListener then asks for a country.
        this.login.countryNames.add("Select Country");
        this.login.phoneCodes.add("");
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                // Both fields are read before either list is appended, so an entry missing either
                // key is skipped whole and the two lists stay aligned.
                String phoneCode = jsonObject.getString("phonecode");
                this.login.countryNames.add(jsonObject.getString("nicename"));
                this.login.phoneCodes.add(phoneCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.login.countryAdapter = new ArrayAdapter<>(this.login, R.layout.spinner_item, this.login.countryNames);
        this.login.countryAdapter.setDropDownViewResource(R.layout.spinner_item);
        this.login.countrySpinner.setAdapter(this.login.countryAdapter);
        // The match ignores case, then the name with its first letter upper-cased is looked up
        // exactly in the adapter; for "india" matching "India", the value becomes "India" and its
        // position is selected.
        for (int j = 0; j < this.login.countryNames.size(); j++) {
            if (this.countryName.equalsIgnoreCase(this.login.countryNames.get(j))) {
                String value = this.countryName.substring(0, 1).toUpperCase() + this.countryName.substring(1);
                int index = this.login.countryAdapter.getPosition(value);
                this.login.countrySpinner.setSelection(index);
            }
        }
    }
}
