/*
 * Click handler for the type tab. It makes the type tab white and the other two light gray,
 * replaces the list with type rows via loadTypes, and sets the search hint to type.
 */
package com.talvaza.glibrary.user.filter.activity;

import android.view.View;

import com.talvaza.glibrary.R;

class TypeTabClickListener implements View.OnClickListener {
              final FliterActivity activity;

                      TypeTabClickListener(FliterActivity activity) {
                             this.activity = activity;
                       }

                      public void onClick(View view) {

                          activity.authorTab.setBackgroundColor(activity.getResources().getColor(R.color.LightGray));
                          activity.publicationTab.setBackgroundColor(activity.getResources().getColor(R.color.LightGray));
                          activity.typeTab.setBackgroundColor(activity.getResources().getColor(R.color.white));

                          // Replaces both the item list and the adapter held by the activity.
                          activity.loadTypes();
                          activity.searchBox.setHint("Search by type");
                      }
    }
