/*
 * Member home screen. onCreate reads the base address and the logged-in user's fields from two
 * preference files, then wires the toolbar, drawer, bottom bar and cart badge. It then shows the
 * cart when the launching intent has any extras, or the dashboard otherwise. Fragments go through
 * loadFragment into one frame container. The listener classes in this package hold this activity
 * and read or change its package-private fields: views, progress dialog, back-press flag. Those
 * fields are set in onCreate before any of those callbacks can fire.
 */
package com.talvaza.glibrary.user.memberdash;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.amulyakhare.textdrawable.TextDrawable;

import app.cart.CartFragment;
import member.dashboard.DashboardFragment;
import app.books.storage.BookStorage;
import app.books.storage.CartItem;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.about.AboutUs;
import com.talvaza.glibrary.helper.BNViewBehavior;
import com.talvaza.glibrary.user.memprofile.MemProfileActivity;
import com.talvaza.glibrary.user.umangbarcode.ManageBarcode;
import com.talvaza.glibrary.user.userallbooks.MemAllBooks;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Also handles side drawer taps; the bottom bar uses the separate navListener object.
 */
public class UserHome extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    String userBaseUrl;
    Toolbar toolbar;
    TextView titleView;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    View contentView;
    String userName,email,mobile,address,totalBooks;
    String memberId,userId;
    LinearLayout internetNotLayout;
    TextView errorMessage;
    Button retryButton;
    BottomNavigationView bottomNav;
    ImageView filterView, searchView;
    /**
     * Set by the first Back press on the home tab and cleared by ResetBackPressRunnable 2 seconds
     * later; a press while it is true exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    CoordinatorLayout container;
    ProgressDialog pd;

    //cart
    TextView cartBadge;
    int cartCount = 0;
    BookStorage cartHelper;
    /**
     * Static, so the loaded cart is reachable without this instance; it stays null unless onCreate
     * finds a non-empty saved cart.
     */
    public static List<CartItem> cartBooks;

    // Navigation View
    Menu m;
    MenuItem m1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_user_home);

        //BaseUrl
        SharedPreferences glibsess = getSharedPreferences("appSession", Context.MODE_PRIVATE);
        userBaseUrl = glibsess.getString("userBaseUrl", "");

        //Session
        SharedPreferences gsession = getApplicationContext().getSharedPreferences("userappSession", Context.MODE_PRIVATE);
        // A missing key falls back to an empty string, so these fields are never null;
        // showAllBooks and the avatar code rely on that.
        userId = gsession.getString("userId", "");
        memberId = gsession.getString("member_id", "");
        userName = gsession.getString("name", "");
        email = gsession.getString("email", "");
        mobile = gsession.getString("mobile", "");
        address = gsession.getString("address", "");
        totalBooks = gsession.getString("gTotalBooks", "");

        // Retry Internet
        internetNotLayout = (LinearLayout) findViewById(R.id.internet_not);
        errorMessage = (TextView) findViewById(R.id.tv_errormsg);
        retryButton = (Button) findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(new RetryClickListener(this));
        // Connectivity is checked only here; bottom tab changes later hide this layout without
        // checking again.
        if (!isNetworkAvailable()) {
            internetNotLayout.setVisibility(View.VISIBLE);
        } else {
            internetNotLayout.setVisibility(View.GONE);
        }

        // BottomNavigationView
        bottomNav = (BottomNavigationView) findViewById(R.id.navigation);
        // Get a reference to the parent container of the BottomNavigationView
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNav.getChildAt(0);
        // Get a reference to the child container of the menu view
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(1);
        // Inflate the custom badge layout
        View badge = LayoutInflater.from(this)
                .inflate(R.layout.cart_badge_user, menuView, false);
        // Add the badge to the item view
        itemView.addView(badge);

        // Get a reference to the TextView that represents the badge
        cartBadge = badge.findViewById(R.id.cart_badgeno);

        // Cart Badge
        cartHelper = new BookStorage();
        // The badge added to bottom item index 1 stays visible only when this file exists,
        // "add_data" is non-empty and at least one book loads; every other path hides it.
        File f = new File(getApplicationInfo().dataDir, "shared_prefs/BookList.xml");
        if (f.exists()) {
            SharedPreferences sharedPreferences = getSharedPreferences("BookList", Context.MODE_PRIVATE);
            String s = sharedPreferences.getString("add_data", "");

            if (!s.isEmpty()) {
                Log.e("value", "Not empty");

                // Copied into a new ArrayList; cartCount is its size, so 3 saved books show "3".
                cartBooks = new ArrayList<>(cartHelper.loadBooks(this));
                cartCount = cartBooks.size();
                if (cartCount != 0) {
                    cartBadge.setText(String.valueOf(cartCount));
                } else {
                    badge.setVisibility(View.GONE);
                }
            } else {
                Log.e("value", "empty");
                badge.setVisibility(View.GONE);
            }
        } else {
            Log.e("f exits", "No");
            badge.setVisibility(View.GONE);
        }

        // The cast requires the bottom bar to sit directly inside a CoordinatorLayout, whose
        // params carry the BNViewBehavior.
        BNViewBehavior behavior = new BNViewBehavior();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomNav.getLayoutParams();
        params.setBehavior(behavior);
        // navListener comes from a field initializer, so it already exists here though declared
        // below onCreate.
        bottomNav.setOnNavigationItemSelectedListener(navListener);

        container = (CoordinatorLayout) findViewById(R.id.container);
        // Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar_user);
        setSupportActionBar(toolbar);
        titleView = (TextView) findViewById(R.id.action_name);
        Typeface vollkornTypeface = Typeface.createFromAsset(getAssets(), "fonts/montserratregular.otf");
        titleView.setTypeface(vollkornTypeface);

        //Drawer
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_user);
        // The toggle still gets drawer events, but its indicator is turned off; the toolbar icon
        // and click are set further down to a DrawerArrowDrawable and DrawerToggleListener.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();

        //Navigation and header
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        View header = navigationView.getHeaderView(0);
        TextView navname = (TextView) header.findViewById(R.id.header_username);
        TextView navemail = (TextView) header.findViewById(R.id.header_email);
        ImageView navprofile = (ImageView) header.findViewById(R.id.imageView);
        navname.setText(userName);
        navemail.setText(email);
        // Letter avatar
        // Create a drawable from the first letter of the name.
        String firstLetter = userName.isEmpty() ? "" : String.valueOf(userName.charAt(0));
        // An empty user name gives an empty letter instead of calling charAt(0); "maria" gives
        // "M".
        Drawable drawable = TextDrawable.builder()
                .buildRound(firstLetter.toUpperCase(), 0);
        // Set the drawable as the image view's source.
        navprofile.setImageDrawable(drawable);
        // Menu item that shows the book count
        m = navigationView.getMenu();
        m1 = m.findItem(R.id.nav_allbooks);
        navigationView.setNavigationItemSelectedListener(this);

        contentView = findViewById(R.id.content);  //page container

        // Navigation icon toggles the drawer
        toolbar.setNavigationIcon(new DrawerArrowDrawable(this));
        toolbar.setNavigationOnClickListener(new DrawerToggleListener(this));

        // Scale and shift the content while the drawer slides
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // With a transparent scrim the page is not dimmed; DrawerSlideListener scales contentView,
        // which is already found above.
        drawerLayout.addDrawerListener(new DrawerSlideListener(this));

        //Search View
        filterView = findViewById(R.id.filter);
        searchView = findViewById(R.id.iv_search);
        searchView.setOnClickListener(new ComingSoonListener(this));

        //Check Intent
        Intent intent = getIntent();
        // Extras of any kind open the cart; an intent without extras loads the dashboard.
        if (getIntent().getExtras() != null) {
            intent.getStringExtra("action");
            loadFragment(new CartFragment());
            // Selecting the cart item also runs BottomNavListener for it, which sets the title to
            // "My Cart".
            bottomNav.setSelectedItemId(R.id.navigation_mycart);
            filterView.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
            internetNotLayout.setVisibility(View.GONE);

        } else {
            //Default Activity
            showAllBooks();
        }
        // Remove or hide
        removeUnusedMenuItems();
    }

    // BottomNavigationView
    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavListener(this);

    //Load fragment
    final boolean loadFragment(Fragment selectedFragment) {
        // A null fragment, as BottomNavListener passes for an unknown item, skips the transaction.
        if (selectedFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // add, not replace: the fragment is placed over any already in frame_container, and
            // the transaction is kept on the back stack without a name.
            ft.add(R.id.frame_container, selectedFragment);
            ft.addToBackStack((String) null);
            ft.commit();
        }
        // Always false; BottomNavListener returns this value to the bottom bar.
        return false;
    }


    // Set book count and load the dashboard
    final void showAllBooks() {
        // Example: totalBooks "42" gives "All Books (42)", an empty count gives "All Books". m1 is
        // found in onCreate before any call here.
        if (totalBooks.equals("")) {
            m1.setTitle("All Books");
        } else {
            m1.setTitle("All Books " + "(" + totalBooks + ")");
        }
        filterView.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        loadFragment(new DashboardFragment());
    }

    // Remove menu
    private void removeUnusedMenuItems() {
        // Runs after the first screen is chosen and removes three items, leaving the rest such as
        // home and history.
        Menu menu = bottomNav.getMenu();
        menu.removeItem(R.id.navigation_favbooks);
        menu.removeItem(R.id.navigation_mycart);
        menu.removeItem(R.id.navigation_allbooks);
    }
    //Check Internet
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
    //Onclick Item
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent i;
        // Outside the else-if chain below; no later branch matches this id, so only the About
        // screen opens.
        if (id == R.id.nav_about) {
            drawerLayout.closeDrawers();
            Intent in = new Intent(this, AboutUs.class);
            startActivity(in);
        }
        if (id == R.id.nav_my_profile) {
            drawerLayout.closeDrawers();
            i = new Intent(UserHome.this, MemProfileActivity.class);
            startActivity(i);
        }
        else if (id == R.id.nav_allbooks) {
            drawerLayout.closeDrawers();
            i = new Intent(UserHome.this, MemAllBooks.class);
            startActivity(i);
        }
        else if (id == R.id.nav_barcode) {
            drawerLayout.closeDrawers();
            i = new Intent(UserHome.this, ManageBarcode.class);
            startActivity(i);
        }
        else if (id == R.id.nav_logout) {
            drawerLayout.closeDrawers();
            // Yes goes to LogoutDialogListener, No to CancelDialogListener; setCancelable(false)
            // stops Back or an outside tap from dismissing it.
            new AlertDialog.Builder(UserHome.this).setTitle("Confirm?").setMessage("Are you sure you want to logout?").setPositiveButton("Yes", new LogoutDialogListener(this)).setNegativeButton(android.R.
                    string.no, new CancelDialogListener(this)).setCancelable(false).show();
        }else if (id == R.id.nav_share) {
            drawerLayout.closeDrawers();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareMessage = "Let me recommend you this application :\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            i = Intent.createChooser(shareIntent, "Sharing via");
            startActivity(i);
        }else if (id == R.id.nav_rate) {
            drawerLayout.closeDrawers();
            i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(i);
        }
        // Runs for every id, including ones no branch handles; returning true marks the tapped
        // drawer item selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Static so any code holding an Activity can switch tabs. It finds the bar by id in that
     * activity, matches names case-insensitively and ignores anything but home and books.
     * Selecting fires the bar's listener, which loads that tab.
     */
    public static void selectBottomNavItem(Activity act, String menuItemName){
        BottomNavigationView navigationView = act.findViewById(R.id.navigation);
        if(menuItemName.equalsIgnoreCase("home")){
            navigationView.setSelectedItemId(R.id.navigation_home);
        }else if(menuItemName.equalsIgnoreCase("books")){
            navigationView.setSelectedItemId(R.id.navigation_allbooks);
        }
    }

    int selectedItemId;
    @Override
    public void onBackPressed() {

        // Get the selected bottom navigation item id
        selectedItemId = bottomNav.getSelectedItemId();

        // Back works in steps: an open drawer closes first, any tab other than home goes to home,
        // and only on home does the double press apply.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) { // If drawer is open
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (R.id.navigation_home!=selectedItemId) { //If dashboard item is not selected
            selectBottomNavItem(this,"home");
        } else {
            if (doubleBackToExitPressedOnce) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                finishAffinity();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Snackbar.make(container, "Press Back Again to Exit", Snackbar.LENGTH_LONG).show();
            // Within 2000 ms a second Back exits; after that the flag resets and the next press
            // shows the Snackbar again.
            new Handler().postDelayed(new ResetBackPressRunnable(this), 2000);
        }
    }
}
