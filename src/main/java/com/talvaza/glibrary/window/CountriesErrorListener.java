/*
 * When the country request fails, it seeds the Login country lists with only the placeholder row
 * and shows a toast.
 */
package com.talvaza.glibrary.window;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CountriesErrorListener
        implements Response.ErrorListener {
    final Login login;

    CountriesErrorListener(Login login) {
        this.login = login;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the lists are filled here: the spinner keeps the disabled state that
        // showRequestDialog gave it and gets no adapter.
        this.login.countryNames.add("Select Country");
        this.login.phoneCodes.add("");
        Toast.makeText(this.login, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
    }
}
