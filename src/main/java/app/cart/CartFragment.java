/*
 * Builds the cart screen from two stores: the user's details from the "Session" preferences and
 * the cart entries from BookStorage. Entries are loaded only when the "BookList" preferences file
 * exists and holds a non-empty "add_data" value. The entry count is written into the activity's
 * cart badge, and a count of zero hides the scroll view and shows the empty layout. The
 * continue-shopping button runs GoHomeClickListener.
 */
package app.cart;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.books.storage.BookStorage;
import app.books.storage.CartItem;

import com.talvaza.glibrary.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CartFragment extends Fragment {
    /**
     * Static, so the loaded list is shared by every instance and outlives the fragment; it is
     * replaced only when a non-empty cart is loaded.
     */
    public static List<CartItem> cartItems;
    SharedPreferences session;
    BookStorage cartDatabase;
    RecyclerView cartList;
    LinearLayout emptyLayout;
    ScrollView mainScroll;
    Button continueButton;

    String userId, memberId, userName, userEmail, userMobile, userAddress;
    /**
     * Stays 0 unless a non-empty cart is loaded; it drives both the badge text and the empty-state
     * switch at the end of onCreateView.
     */
    int cartCount = 0;
    Double amount = 0.0;

    public CartFragment() {
    }

    private void checkCartFile() {
        // The path is the app data directory plus shared_prefs/BookList.xml, the XML file that
        // backs the "BookList" preferences.
        String dirPath = getActivity().getApplicationInfo().dataDir + "/shared_prefs";
        File cartFile = new File(dirPath + "/BookList.xml");
        if (cartFile.exists()) {
            SharedPreferences sharedPref = getActivity().getSharedPreferences("BookList", Context.MODE_PRIVATE);
            String dataString = sharedPref.getString("add_data", "");
            if (dataString.isEmpty())
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_my_cart, container, false);
        // The empty-string defaults mean a missing session key yields "" rather than null.
        session = getActivity().getSharedPreferences("Session", Context.MODE_PRIVATE);
        userId = session.getString("id", "");
        memberId = session.getString("member_id", "");
        userName = session.getString("name", "");
        userEmail = session.getString("email", "");
        userMobile = session.getString("mobile", "");
        userAddress = session.getString("address", "");
        emptyLayout = root.findViewById(R.id.mycart_emptylayout);
        mainScroll = root.findViewById(R.id.cart_mainsv);


        cartDatabase = new BookStorage();
        String dirPath = getActivity().getApplicationInfo().dataDir + "/shared_prefs";
        // Checking the backing file on disk lets a cart that was never saved be treated as empty
        // without opening the store.
        File cartFile = new File(dirPath + "/BookList.xml");
        if (cartFile.exists()) {

            SharedPreferences sharedPref = getActivity().getSharedPreferences("BookList", Context.MODE_PRIVATE);
            String checkData = sharedPref.getString("add_data", "");
            // An existing file with an empty "add_data" string leaves cartCount at 0, so the empty
            // state comes from the check at the end, and no toast appears.
            if (!checkData.isEmpty()) {
                cartItems = new ArrayList<>(cartDatabase.loadBooks(getActivity()));
                cartCount = cartItems.size();
            }

        } else {
            // Reached only when the file is absent.
            Toast.makeText(getActivity(), "You have no item in your cart", Toast.LENGTH_SHORT).show();
            emptyLayout.setVisibility(View.VISIBLE);
            mainScroll.setVisibility(View.GONE);
        }

        // The badge is looked up with getActivity() rather than inside this fragment's own root view.
        TextView bookCount = getActivity().findViewById(R.id.cart_badgeno);
        // Example: three stored entries set the badge to "3"; a missing or empty store sets it to
        // "0".
        bookCount.setText(String.valueOf(cartCount));

        cartList = root.findViewById(R.id.rvorderlist);
        cartList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        cartList.setLayoutManager(mLayoutManager);

        checkCartFile();
        continueButton = root.findViewById(R.id.btn_continue_shopping);
        continueButton.setOnClickListener(new GoHomeClickListener(CartFragment.this));

        // This check covers both the missing file and an existing file with no saved entries.
        if (cartCount == 0) {
            mainScroll.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
