package com.talvaza.glibrary.amodule.issueMng.activity;

import android.view.View;

import c.b.a.s;
import c.b.a.x;

import com.google.android.material.tabs.TabLayout;

/**
 * On a failed load, hides the progress bar and shows the not-found text. The list stays hidden as
 * loadIssued left it.
 */
class IssuedListErrorListener implements s.a_2 {
    private final ManageIssued activity;
    private final String issueType;

    IssuedListErrorListener(ManageIssued activity, String issueType) {
        this.activity = activity;
        this.issueType = issueType;
    }

    @Override
    public void a(x error) {
        activity.progressBar.setVisibility(View.GONE);
        activity.notFoundText.setVisibility(View.VISIBLE);

        // Resets the tab label without a count, so a count from an earlier load is not left
        // showing.
        if (issueType.equalsIgnoreCase("Books")){
            TabLayout.f tab = activity.tabLayout.b(0);
            tab.b("Issued Books");
        } else if (issueType.equalsIgnoreCase("Periodicals")){
            TabLayout.f tab = activity.tabLayout.b(1);
            tab.b("Issued Periodicals");
        }
    }
}
