/*
 * Checks the AddSession form and starts the save.
 */
package com.talvaza.glibrary.amodule.session.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

class SubmitClickListener implements View.OnClickListener{
    final AddSession session;

   SubmitClickListener(AddSession session){
       this.session=session;
   }
    /**
     * The trimmed values are stored on the activity because SessionSaveRequest reads them later.
     * For example, " 2023 " becomes "2023", and input made only of spaces becomes empty.
     */
    public void onClick(View v) {
        //--- get session start year from edit text ---//
        session.startYear = session.sessionStartInput.getText().toString().trim();

        //--- get session end year from edit text ---//
        session.endYear = session.sessionEndInput.getText().toString().trim();

        // Only emptiness is checked, start year first, so with both blank only the start prompt
        // shows. Any non-empty text, numeric or not, is submitted.
        if (session.startYear.equals("")) {
            Snackbar.make(session.mainLayout, "Insert session start year", Snackbar.LENGTH_LONG).show();
        } else {
            if (session.endYear.equals("")) {
                Snackbar.make(session.mainLayout, "Insert session end year", Snackbar.LENGTH_LONG).show();
            } else {
                session.submitSession();
            }
        }
    }
}
