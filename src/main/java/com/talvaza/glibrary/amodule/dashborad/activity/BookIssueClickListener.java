/*
 * Opens the book-issue screen, but only when a single library is selected; otherwise it shows a
 * toast.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.talvaza.glibrary.amodule.issue.BookIssue;

class BookIssueClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    BookIssueClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Issuing needs one concrete library, so any id containing "all" is refused.
        if (this.activity.selectedOrgId.contains("all")) {
            Toast.makeText(this.activity, "Select a Library", Toast.LENGTH_SHORT).show();
        } else {
            // The base context is used to build the Intent, while the activity itself starts it.
            Intent intent = new Intent(this.activity.getBaseContext(), BookIssue.class);
            this.activity.startActivity(intent);
        }
    }
}
