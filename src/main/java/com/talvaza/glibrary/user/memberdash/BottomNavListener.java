/*
 * Turns each bottom navigation tap into one screen of UserHome. For a known item id it sets the
 * toolbar title, hides the filter, search and offline views that UserHome owns, and builds a new
 * fragment. That fragment goes to UserHome.loadFragment. It reads UserHome's package-private
 * fields directly, so it relies on UserHome.onCreate having looked those views up before the first
 * tap arrives.
 */
package com.talvaza.glibrary.user.memberdash;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.books.list.BooksFragment;
import app.cart.CartFragment;
import member.dashboard.DashboardFragment;
import app.favorites.FavoritesFragment;
import app.history.HistoryFragment;

import com.talvaza.glibrary.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        /**
         * Activity whose views and loadFragment this listener drives; UserHome creates it in a
         * field initializer, so the reference exists before onCreate runs.
         */
        final UserHome home;

        BottomNavListener(UserHome home) {
                this.home = home;
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
                // Stays null for any item id not listed below; loadFragment then skips the
                // transaction and nothing on screen changes.
                Fragment selectedFragment = null;
                switch (item.getItemId()) {
                        case R.id.navigation_home:
                                home.titleView.setText(home.getString(R.string.app_name));
                                home.filterView.setVisibility(View.GONE);
                                home.searchView.setVisibility(View.GONE);
                                home.internetNotLayout.setVisibility(View.GONE);
                                selectedFragment = new DashboardFragment();
                                // loadFragment always returns false, and that value goes back to
                                // the BottomNavigationView, which then does not mark the item
                                // itself. Checking it here keeps the highlight on the tapped item,
                                // as every case below does.
                                item.setChecked(true);
                                break;
                        case R.id.navigation_allbooks:
                                home.titleView.setText("All Books");
                                home.filterView.setVisibility(View.GONE);
                                home.searchView.setVisibility(View.GONE);
                                home.internetNotLayout.setVisibility(View.GONE);
                                selectedFragment = new BooksFragment();
                                item.setChecked(true);
                                break;
                        case R.id.navigation_history:
                                home.titleView.setText("Circulation History");
                                home.filterView.setVisibility(View.GONE);
                                home.searchView.setVisibility(View.GONE);
                                home.internetNotLayout.setVisibility(View.GONE);
                                selectedFragment = new HistoryFragment();
                                item.setChecked(true);
                                break;
                        case R.id.navigation_favbooks:
                                home.titleView.setText("Favourite Book");
                                home.filterView.setVisibility(View.GONE);
                                home.searchView.setVisibility(View.GONE);
                                home.internetNotLayout.setVisibility(View.GONE);
                                selectedFragment = new FavoritesFragment();
                                item.setChecked(true);
                                break;
                        case R.id.navigation_mycart:
                                home.titleView.setText("My Cart");
                                home.filterView.setVisibility(View.GONE);
                                home.searchView.setVisibility(View.GONE);
                                home.internetNotLayout.setVisibility(View.GONE);
                                selectedFragment = new CartFragment();
                                item.setChecked(true);
                                break;
                }
                // Each tap builds a fresh fragment, so going back to a tab never reuses the
                // earlier instance.
                return home.loadFragment(selectedFragment);
        }
}
