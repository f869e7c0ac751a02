/*
 * Click handler for the publication tab. It makes that tab white and the author and type tabs
 * light gray, swaps the list to publication rows through loadPublications, and updates the search
 * hint. The colour change runs before the reload, and every step reads the activity's
 * package-private fields.
 */
package com.talvaza.glibrary.user.filter.activity;

import android.view.View;

import com.talvaza.glibrary.R;

class PublicationTabClickListener implements View.OnClickListener
{
               final FliterActivity activity;

                       PublicationTabClickListener(FliterActivity activity)
                       {
                              this.activity = activity;
                        }

                       public void onClick(View view)
                       {
                           activity.authorTab.setBackgroundColor(activity.getResources().getColor(R.color.LightGray));
                           activity.publicationTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
                           activity.typeTab.setBackgroundColor(activity.getResources().getColor(R.color.LightGray));
                           activity.loadPublications();
                           activity.searchBox.setHint("Search by publication");
                       }
}
