/*
 * Handles a failed session load on the add-member form. It still fills the session spinner with
 * just its placeholder and enables it, then shows a lasting gray snackbar whose action opens the
 * screen for creating a session.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvaza.glibrary.R;
import com.google.android.material.snackbar.Snackbar;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SessionErrorListener implements Response.ErrorListener {
    final AddMember addMember;

    SessionErrorListener(AddMember addMember) {
        super();
        this.addMember = addMember;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The placeholder name and its empty id are added as a pair. This keeps sessionNames and
        // sessionIds parallel, so spinner position 0 maps to id "". The lists are appended to, so
        // they are expected to start empty.
        addMember.sessionNames.add("Select Session");
        addMember.sessionIds.add("");
        addMember.sessionAdapter = new ArrayAdapter<String>(addMember.getBaseContext(), R.layout.spinner_item, addMember.sessionNames);
        addMember.sessionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addMember.sessionSpinner.setAdapter(addMember.sessionAdapter);
        // Enabled even with no sessions, so the form stays usable and the placeholder remains
        // selectable.
        addMember.sessionSpinner.setEnabled(true);
        // The bar stays until its action is used or it is dismissed.
        Snackbar snackbar = Snackbar.make(addMember.rootLayout, "No Session Found!!", Snackbar.LENGTH_INDEFINITE);
        // The click listener reaches the AddMember activity through this listener's addMember
        // field to launch AddSession.
        snackbar.setAction("Add Session", new AddSessionClickListener(this));
        // The font is read from the app's assets each time this error fires.
        Typeface typeface = Typeface.createFromAsset(addMember.getAssets(), "fonts/montserratregular.otf");
        snackbar.setActionTextColor(ContextCompat.getColor(addMember, R.color.White));
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(ContextCompat.getColor(addMember, R.color.Gray));
        // snackbar_text is the Material library's id for the snackbar message view, which is
        // restyled here with white text and the loaded font.
        TextView snackbarText = (TextView)snackbarView.findViewById(R.id.snackbar_text);
        snackbarText.setTextColor(Color.WHITE);
        snackbarText.setTypeface(typeface, Typeface.NORMAL);
        snackbar.show();
    }
}
