/*
 * Handles a failed member-type load on the add-member form. It still fills the spinner with just
 * its placeholder and enables it, then shows a lasting gray snackbar whose action opens the screen
 * for creating a member type.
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

class MemberTypeErrorListener implements Response.ErrorListener {
    final AddMember addMember;

    MemberTypeErrorListener(AddMember addMember) {
        super();
        this.addMember = addMember;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The placeholder name and its empty id are added as a pair. This keeps memberTypeNames
        // and memberTypeIds parallel, so spinner position 0 maps to id "". The lists are appended
        // to, so they are expected to start empty.
        addMember.memberTypeNames.add("Select Member Type");
        addMember.memberTypeIds.add("");
        addMember.memberTypeAdapter = new ArrayAdapter<String>(addMember.getBaseContext(), R.layout.spinner_item, addMember.memberTypeNames);
        addMember.memberTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addMember.memberTypeSpinner.setAdapter(addMember.memberTypeAdapter);
        // Enabled even with no real types, so the form stays usable and the placeholder remains
        // selectable.
        addMember.memberTypeSpinner.setEnabled(true);
        // The bar stays until its action is used or it is dismissed.
        Snackbar snackbar = Snackbar.make(addMember.rootLayout, "No Member Type Found!!", Snackbar.LENGTH_INDEFINITE);
        // The click listener reaches the AddMember activity through this listener's addMember
        // field to launch AddMemberType.
        snackbar.setAction("Add Type", new AddMemberTypeClickListener(this));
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
