/*
 * Click handler for the author tab of the filter screen. It makes that tab white and the other two
 * light gray, refills the shared list with author rows, and changes the search box hint to match.
 */
package com.talvaza.glibrary.user.filter.activity;

import android.view.View;

import com.talvaza.glibrary.R;

class AuthorTabClickListener implements View.OnClickListener {
           final FliterActivity activity;

           AuthorTabClickListener(FliterActivity activity) {
                  this.activity = activity;
            }

           public void onClick(View view) {
                  activity.authorTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
                   activity.publicationTab.setBackgroundColor(activity.getResources().getColor(R.color.LightGray));
                   activity.typeTab.setBackgroundColor(activity.getResources().getColor(R.color.LightGray));
                  activity.loadAuthors();
                   activity.searchBox.setHint("Search by author");

           }
    }
