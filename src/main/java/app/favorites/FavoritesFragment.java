/*
 * Sets up the favourites screen: it inflates the layout, gives the list a vertical linear layout
 * manager and the default item animator, and starts an empty favourites list. The back icon runs
 * OpenContentClickListener, which puts the books list on top of this screen.
 */
package app.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.books.list.Book;

import com.talvaza.glibrary.R;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends Fragment {
    RecyclerView favoritesList;
    ImageView backButton;
    List<Book> favorites;

    public FavoritesFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new empty list each time the view is created, so nothing is carried over from an
     * earlier view.
     */
    private void initFavorites() {
        favorites = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_favbooks, container, false);
        backButton = root.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new OpenContentClickListener(FavoritesFragment.this));

        favoritesList = root.findViewById(R.id.rv_favbooks);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        favoritesList.setLayoutManager(mLayoutManager);
        favoritesList.setItemAnimator(new DefaultItemAnimator());

        initFavorites();
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
