/*
 * Click handler that shows a new BooksFragment in the activity's frame container, on top of the
 * favourites screen.
 */
package app.favorites;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.books.list.BooksFragment;

import com.talvaza.glibrary.R;

class OpenContentClickListener implements View.OnClickListener {
    final FavoritesFragment fragment;

    OpenContentClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The local name hides the field, so the field is reached through this.fragment.
        BooksFragment fragment = new BooksFragment();
        FragmentTransaction fragmentManager = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // Using add rather than replace keeps favourites underneath; the back-stack entry lets
        // Back pop the books list.
        fragmentManager.add(R.id.frame_container, fragment);
        fragmentManager.addToBackStack((String) null);
        fragmentManager.commit();
    }
}
