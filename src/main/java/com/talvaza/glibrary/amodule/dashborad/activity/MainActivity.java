/*
 * Runs the app's home screen. It reads the logged-in session from the "appSession" preferences and
 * works out which libraries the user may see. From a comma-wrapped permission string it builds the
 * toolbar icons, the expandable drawer menu and the dashboard grid. On start it writes the library
 * selection back to preferences before loadSessionData re-reads it, so later requests carry either
 * one library id or an "all" marker in org_id. Network work goes through Volley:
 * fetchUserPermission refreshes the session, and loadBookCategories hands off to loadMemberTypes
 * on a non-empty reply. Drawer entries are routed by title in navigateTo or by menu id in
 * onNavigationItemSelected, and update checks scrape the store page on AsyncTasks that write
 * updateFlag.
 */
package com.talvaza.glibrary.amodule.dashborad.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.about.AboutUs;
import com.talvaza.glibrary.amodule.area.activity.AreaManagment;
import com.talvaza.glibrary.amodule.bookCategory.activity.ManageDradeRia;
import com.talvaza.glibrary.amodule.jalraFen.activity.JalraFenManagment;
import com.talvaza.glibrary.amodule.books.activity.AddBook;
import com.talvaza.glibrary.amodule.books.activity.ManageBook;
import com.talvaza.glibrary.amodule.bookshelf.activity.BShelfManagment;
import com.talvaza.glibrary.amodule.crntdues.activity.ManageCurrentDues;
import com.talvaza.glibrary.amodule.department.activity.ManageDeaprtment;
import com.talvaza.glibrary.amodule.expense.activity.AddExpense;
import com.talvaza.glibrary.amodule.expense.activity.ExpenseManager;
import com.talvaza.glibrary.amodule.invoiceMgmt.activity.InvoiceManagement;
import com.talvaza.glibrary.amodule.issue.BookIssue;
import com.talvaza.glibrary.amodule.issueMng.activity.ManageIssued;
import com.talvaza.glibrary.amodule.library.activity.ManageLib;
import com.talvaza.glibrary.amodule.library.activity.OrganizationLoader;
import com.talvaza.glibrary.amodule.member.activity.AddMember;
import com.talvaza.glibrary.amodule.member.activity.MemberManagment;
import com.talvaza.glibrary.amodule.memberType.activity.ManageMemberType;
import com.talvaza.glibrary.amodule.notify.AlarmReceiver;
import com.talvaza.glibrary.amodule.periodicals.activity.AddPeriodical;
import com.talvaza.glibrary.amodule.periodicals.activity.ManagePeriodical;
import com.talvaza.glibrary.amodule.records.book.activity.BookRecord;
import com.talvaza.glibrary.amodule.records.fine.activity.FineRecord;
import com.talvaza.glibrary.amodule.records.member.activity.MemberRecord;
import com.talvaza.glibrary.amodule.records.periodical.activity.PeriodicalRecord;
import com.talvaza.glibrary.amodule.reports.bookhistory.BookHistoryReports;
import com.talvaza.glibrary.amodule.reports.jalrafen.JalraFenReport;
import com.talvaza.glibrary.amodule.reports.books.BookReports;
import com.talvaza.glibrary.amodule.reports.memHistoory.MemberHistoryReport;
import com.talvaza.glibrary.amodule.reports.peri.PeriodicalReports;
import com.talvaza.glibrary.amodule.role.activity.ManageRole;
import com.talvaza.glibrary.amodule.session.activity.ManageSession;
import com.talvaza.glibrary.amodule.sms.activity.SmsHistory;
import com.talvaza.glibrary.amodule.subject.activity.ManageSubject;
import com.talvaza.glibrary.amodule.userLog.activity.ULogHistory;
import com.talvaza.glibrary.amodule.usermgt.activity.UserManagment;
import com.talvaza.glibrary.amodule.vendor.activity.ManageVendor;
import com.talvaza.glibrary.helper.ApiConfig;
import com.talvaza.glibrary.helper.CircleTransform;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.amulyakhare.textdrawable.TextDrawable;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.dashboard.DashboardAdapter;
import app.dashboard.DashboardItem;
import app.drawer.MenuExpandableAdapter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Implements the NavigationView listener so menu-id clicks reach onNavigationItemSelected, while
 * the expandable drawer list has its own child-click path into navigateTo; both paths open the
 * same set of screens.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    Menu navMenu;
    TextView labelView;
    TextView toolbarTitle;
    View contentView;
    Toolbar toolbar;
    ImageView logoutIcon, addMemberIcon;
    RelativeLayout counterLayout;
    ImageView issueIcon;
    /**
     * Holds "yes" once a scraped store version differing from the installed one has been seen, and
     * "" otherwise; both update tasks write it from onPostExecute on the main thread.
     */
    String updateFlag = "";
    TextView totalBooksView, totalPeriodicalsView, totalMembersView, currentDuesView, creditMessageView, leftMessageView, usedMessageView, greetingView;
    ProgressBar progressBar;
    RecyclerView dashboardRecycler;
    String libName;
    String libExpiry;
    /**
     * Today's date as yyyy-MM-dd, filled at the start of onCreate; isLicenseExpired treats an
     * empty value as not expired.
     */
    String today = "";
    BottomSheetDialog smsBottomSheet, libraryBottomSheet;
    LinearLayout noInternetLayout, dashboardLayout;
    ProgressDialog progressDialog;
    Button retryButton;
    SwipeRefreshLayout swipeRefresh;
    String notified = "";
    String userId;
    String baseUrl;
    String libSubsId;
    /**
     * Permission tokens wrapped in commas, e.g. ",home,add_member,"; every check searches for
     * ",token,", so the first and last tokens only match when the stored string itself starts and
     * ends with a comma.
     */
    String userPermission;
    String creditMessage, leftMessage, usedMessage;
    TextView cartBadge;

    private Animation rotateForward;
    Animation rotateBackward;
    FloatingActionButton fabButton;
    /**
     * Tracks the FAB rotation state; toggleFab opens the library switcher only on the
     * false-to-true flip.
     */
    Boolean fabExpanded = false;
    RecyclerView libraryRecycler;
    CoordinatorLayout mainCoordinator;
    /**
     * Refreshed by loadSessionData from isLicenseExpired; when true, the toolbar add-member icon
     * and the Add Member drawer entry show the upgrade dialog instead of opening AddMember.
     */
    boolean upgradeRequired;
    /**
     * Parallel lists filled by loadBookCategories: the same index gives the id, name and count of
     * one category.
     */
    ArrayList<String> categoryIds, categoryNames, categoryCounts;
    List<DashboardItem> dashboardItems;
    DashboardAdapter dashboardAdapter;
    String liveMemberCount, totalMemberCount, expiredMemberCount;
    String expiring1To3Count, expiring4To7Count, expiring8To15Count;
    String totalCollection, dueAmount, dueAmountReminder;
    String birthdayCount, anniversaryCount, todayFollowUpCount, checkInCount;
    MenuExpandableAdapter expandableMenuAdapter;
    ExpandableListView expandableList;
    List<String> groupTitles;
    HashMap<String, List<String>> childMap;
    ImageView navUserImage;
    RelativeLayout navUserProfile;
    TextView navUserName, navUserEmail;
    String appVersion;
    String webBaseUrl;
    /**
     * Library ids parsed from accessLibIdsRaw with empty pieces dropped; its size decides single-
     * versus multi-library mode and whether the FAB is shown.
     */
    ArrayList<String> accessLibIds;
    String libraryCount = "";
    String accessLibIdsRaw = "";
    String accessLibNames = "";
    /**
     * Either a single library id or, in multi-library mode with no valid stored choice,
     * "all&org_ids=" followed by the raw id list; every action that needs one library tests this
     * for the substring "all".
     */
    String selectedOrgId = "";
    String multipleAccess = "";
    /**
     * Group index of the last drawer child clicked, set in both branches of onChildClick.
     */
    int selectedPosition = 0;

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer already closed does it ask
        // whether to exit.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            // Not cancelable, so Back or an outside touch cannot dismiss it; the user must press
            // Yes or No, and No only closes the dialog.
            builder.setCancelable(false);
            builder.setMessage("Do you want to Exit?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Finishes this activity and every activity below it in the same task, leaving
                    // the app.
                    finishAffinity();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_main);
        Date date = Calendar.getInstance().getTime();
        // Formatted with the device's default time zone and locale; isLicenseExpired parses with
        // the same pattern, so both dates compare on equal terms.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        today = s.format(date);
        // Session values stored at login are read from "appSession"; missing keys become empty
        // strings, which later checks treat as absent.
        SharedPreferences shared = getSharedPreferences("appSession", MODE_PRIVATE);
        userId = shared.getString("userId", "");
        String userName = shared.getString("userName", "");
        shared.getString("userMobile", "");
        String userEmail = shared.getString("userEmail", "");
        shared.getString("userAType", "");
        userPermission = shared.getString("userPermission", "");
        baseUrl = shared.getString("userBaseUrl", "");
        libSubsId = shared.getString("libSubsID", "");
        libName = shared.getString("libName", "");
        webBaseUrl = shared.getString("webBaseUrl", "");
        libraryCount = shared.getString("libCount", "");
        accessLibIdsRaw = shared.getString("access_libid", "");
        accessLibNames = shared.getString("access_libName", "");
        selectedOrgId = shared.getString("selectedorgId", "");
        multipleAccess = shared.getString("isMultipleAccess", "");

        accessLibIds = new ArrayList<String>();
        // For a raw value such as ",3,7,", split yields "", "3" and "7" (the trailing empty piece
        // is dropped) and the loop keeps 3 and 7; an empty raw value yields no ids, so neither
        // branch below runs.
        final String[] libIds = accessLibIdsRaw.split(",");
        for (int i = 0; i < libIds.length; i++) {
            if (!libIds[i].equals("")) {
                accessLibIds.add(libIds[i]);
            }
        }

        SharedPreferences.Editor editor;
        // These writes must happen before loadSessionData near the end of onCreate, which re-reads
        // selectedorgId and isMultipleAccess into fields; apply updates the in-memory preferences
        // at once, so that re-read already sees the new values.
        if (accessLibIds.size() == 1) {
            SharedPreferences sharedPref = getSharedPreferences("appSession", MODE_PRIVATE);
            editor = sharedPref.edit();
            // With one library, its name is stored with commas stripped, e.g. ",Central," becomes
            // "Central", and its id becomes the selection.
            editor.putString("libraryName", accessLibNames.replaceAll(",", "").trim());
            editor.putString("selectedorgId", accessLibIds.get(0));
            editor.putString("isMultipleAccess", "0");
            editor.apply();
        } else if (accessLibIds.size() > 1) {
            SharedPreferences sharedPref = getSharedPreferences("appSession", MODE_PRIVATE);
            editor = sharedPref.edit();
            // The stored selection is kept only if it appears comma-wrapped in the raw list, e.g.
            // "7" in ",3,7,". Otherwise the selection becomes all libraries, here
            // "all&org_ids=,3,7,", and position resets to "0". When the selection is valid, only
            // isMultipleAccess is written.
            if (!accessLibIdsRaw.contains("," + selectedOrgId + ",")) {
                editor.putString("libName", "All Library");
                editor.putString("selectedorgId", "all&org_ids=" + accessLibIdsRaw);
                editor.putString("position", "0");
            }
            editor.putString("isMultipleAccess", "1");
            editor.apply();
        }

        notified = shared.getString("Notified", "");
        // On Android 6.0 and above storage permission is checked at runtime; a missing grant
        // starts a request whose answer lands in onRequestPermissionsResult with request code 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkStoragePermission()) {
                checkStoragePermission();
            }
        }

        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The installed version name feeds the last drawer title, "Version " plus this value; it
        // must be set before loadSessionData builds the drawer, or the title would read "Version
        // null".
        appVersion = info.versionName;

        noInternetLayout = (LinearLayout) findViewById(R.id.internet_not);
        retryButton = (Button) findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts the screen: a fresh MainActivity runs onCreate again, including
                // the network check, and this instance finishes so the old one is not left on the
                // stack.
                startActivity(new Intent(MainActivity.this, MainActivity.class));
                finish();
            }
        });

        // Cached dashboard figures from the "appDash" preferences, each defaulting to "0", so
        // counts are available before any network reply arrives.
        SharedPreferences dashPreferences = getSharedPreferences("appDash", MODE_PRIVATE);

        liveMemberCount = dashPreferences.getString("dlive_member", "0");
        totalMemberCount = dashPreferences.getString("dtotal_member", "0");
        expiredMemberCount = dashPreferences.getString("dexpired_member", "0");
        expiring1To3Count = dashPreferences.getString("dmem_exp_1_3", "0");
        expiring4To7Count = dashPreferences.getString("dmem_exp_4_7", "0");
        expiring8To15Count = dashPreferences.getString("dmem_exp_8_15", "0");
        totalCollection = dashPreferences.getString("dtotal_collection", "0");
        dueAmount = dashPreferences.getString("ddue_amount", "0");
        dueAmountReminder = dashPreferences.getString("ddue_amount_reminder", "0");
        birthdayCount = dashPreferences.getString("dbirthdays", "0");
        anniversaryCount = dashPreferences.getString("danniversarys", "0");
        todayFollowUpCount = dashPreferences.getString("dtodayfollowup", "0");
        checkInCount = dashPreferences.getString("dcheckin", "0");
        creditMessage = dashPreferences.getString("dcrd_msg", "0");
        leftMessage = dashPreferences.getString("dlft_msg", "0");
        usedMessage = dashPreferences.getString("dusd_msg", "0");

        mainCoordinator = (CoordinatorLayout) findViewById(R.id.clayoutMain);
        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_appname);
        // The same asset font is loaded again in the library switcher and the upgrade dialog.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/montserratregular.otf");
        toolbarTitle.setTypeface(typeface);
        toolbarTitle.setText(libName);
        toolbarTitle.setSelected(true);
        logoutIcon = (ImageView) findViewById(R.id.toolbar_logout);
        addMemberIcon = (ImageView) findViewById(R.id.toolbar_addmember);
        counterLayout = (RelativeLayout) findViewById(R.id.toolbar_llcounter);
        issueIcon = (ImageView) findViewById(R.id.toolbar_issue);

        // These three checks set the toolbar icons from permissions; counterLayout's visibility is
        // decided again further down by the cached SMS credit, which overrides this result.
        if (userPermission.contains(",add_member,")) {
            addMemberIcon.setVisibility(View.VISIBLE);
        } else {
            addMemberIcon.setVisibility(View.GONE);
        }
        if (userPermission.contains(",mem_sms,")) {
            counterLayout.setVisibility(View.VISIBLE);
        } else {
            counterLayout.setVisibility(View.GONE);
        }

        if (userPermission.contains(",circulation,")) {
            issueIcon.setVisibility(View.VISIBLE);
        } else {
            issueIcon.setVisibility(View.GONE);
        }

        rotateForward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotateBackward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);
        fabButton = (FloatingActionButton) findViewById(R.id.fabButton);
        // Hidden by default and brought above the other views; it is shown further down only when
        // the user has more than one library.
        fabButton.hide();
        fabButton.bringToFront();
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFab();
            }
        });


        logoutIcon.setOnClickListener(new LogoutClickListener(this));


        addMemberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An expired license blocks adding members before the library check is reached.
                if(upgradeRequired){
                    showUpgradeDialog();
                    return;
                }
                // In all-libraries mode there is no single target library, so the user is asked to
                // pick one first.
                if(selectedOrgId.contains("all")){
                    Toast.makeText(MainActivity.this,"Select a Library", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(MainActivity.this, AddMember.class);
                    startActivity(intent);
                }
            }
        });

        counterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SmsHistory.class);
                startActivity(intent);
            }
        });

        issueIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Issuing books is tied to one library, so the same all-libraries guard applies;
                // the license state is not checked on this path.
                if(selectedOrgId.contains("all")){
                    Toast.makeText(MainActivity.this,"Select a Library", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(MainActivity.this, BookIssue.class);
                    startActivity(intent);
                }
            }
        });

        if (accessLibIds.size() > 1) {
            fabButton.show();
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle keeps its drawer-listener role but its indicator is turned off; the toolbar
        // gets its own DrawerArrowDrawable icon and click handler further down, and that handler
        // opens the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(false);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navMenu = navigationView.getMenu();
        expandableList = (ExpandableListView) findViewById(R.id.lvExp);
        // The header is added here, before setupNavigationMenu sets the adapter inside
        // loadSessionData, matching the platform rule that header views go in before setAdapter on
        // older releases; false makes the header itself not selectable.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.nav_header, expandableList, false);
        expandableList.addHeaderView(header, null, false);
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                if (childPosition == 0) {
                    navigateTo(groupTitles.get(groupPosition), groupPosition);

                    navigateTo((String) expandableMenuAdapter.getChild(groupPosition, childPosition), groupPosition);

                    // Both branches store the clicked group as the adapter's selectedItem, redraw
                    // the list, and copy the same index into selectedPosition.
                    expandableMenuAdapter.selectedItem = groupPosition;
                    expandableMenuAdapter.notifyDataSetChanged();

                    selectedPosition = groupPosition;
                } else {
                    navigateTo((String) expandableMenuAdapter.getChild(groupPosition, childPosition), groupPosition);

                    expandableMenuAdapter.selectedItem = groupPosition;
                    expandableMenuAdapter.notifyDataSetChanged();

                    selectedPosition = groupPosition;
                }


                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });

        expandableList.setOnGroupExpandListener(new GroupExpandListener(this));

        expandableList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        navUserName = (TextView) findViewById(R.id.username_nav);
        navUserEmail = (TextView) findViewById(R.id.useremil_nav);
        navUserImage = (ImageView) findViewById(R.id.userimage_nav);
        navUserName.setTypeface(typeface);
        navUserEmail.setTypeface(typeface);
        navUserProfile = (RelativeLayout) findViewById(R.id.rluserProfile_nav);

        navUserName.setText(userName);
        // An empty email hides the email line entirely instead of showing a blank row.
        if (!userEmail.isEmpty()) {
            navUserEmail.setVisibility(View.VISIBLE);
            navUserEmail.setText(userEmail);
        } else {
            navUserEmail.setVisibility(View.GONE);
        }

        // round avatar with the user's initial
        String laNameStr = userName.isEmpty() ? "" : String.valueOf(userName.charAt(0)).toUpperCase();
        // An empty name gives an avatar with no letter; otherwise only the first character is
        // used, uppercased, e.g. "maya" gives "M".
        final TextDrawable builder = TextDrawable.builder().buildRound(laNameStr, 0);


        RequestCreator requestCreator;
        // The round initial is the placeholder, and both memory and network caches are bypassed,
        // so each load goes out afresh while the initial shows in the circle-transformed image
        // view.
        requestCreator = Picasso.get().load("empty");
        requestCreator.transform(new CircleTransform());
        requestCreator.placeholder(builder);
        requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
        requestCreator.networkPolicy(NetworkPolicy.NO_CACHE);
        requestCreator.into(navUserImage);

        navUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        navigationView.setNavigationItemSelectedListener(this);

        navigationView.setItemIconTintList(null);
        navMenu = navigationView.getMenu();
        labelView = (TextView) findViewById(R.id.label);
        contentView = findViewById(R.id.content);

        // This icon and click handler stand in for the disabled toggle indicator; tapping it opens
        // the drawer from the start edge.
        toolbar.setNavigationIcon(new DrawerArrowDrawable(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // A transparent scrim leaves the main content undimmed while the drawer is open.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.addDrawerListener(new DrawerSlideListener(this));


        totalBooksView = (TextView) findViewById(R.id.tv_totalBk);
        totalPeriodicalsView = (TextView) findViewById(R.id.tv_totalPd);
        totalMembersView = (TextView) findViewById(R.id.tv_totalMem);
        currentDuesView = (TextView) findViewById(R.id.tv_CurrDue);
        greetingView = (TextView) findViewById(R.id.tv_greet);

        Calendar calendar = Calendar.getInstance();
        // Hours use the 24-hour clock: 0 to 11 is morning, 12 to 15 afternoon, 16 to 20 evening
        // and 21 to 23 night; e.g. 15:59 reads hour 15 and greets afternoon, while 16:00 switches
        // to evening.
        int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        if (timeOfDay >= 0 && timeOfDay < 12) {

            greetingView.setText("Good Morning, " + userName);

        } else if (timeOfDay >= 12 && timeOfDay < 16) {

            greetingView.setText("Good Afternoon, " + userName);

        } else if (timeOfDay >= 16 && timeOfDay < 21) {

            greetingView.setText("Good Evening, " + userName);

        } else if (timeOfDay >= 21 && timeOfDay < 24) {

            greetingView.setText("Good Night, " + userName);

        }

        greetingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        totalBooksView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        totalPeriodicalsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        totalMembersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        currentDuesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        dashboardLayout = (LinearLayout) findViewById(R.id.lldash);
        progressBar = (ProgressBar) findViewById(R.id.pbar);
        progressBar.setVisibility(View.GONE);
        dashboardRecycler = (RecyclerView) findViewById(R.id.rv_dash);
        // Starts with three columns; loadSessionData later sets the final span count from the home
        // permission.
        GridLayoutManager mLayoutManager = new GridLayoutManager(MainActivity.this, 3);
        dashboardRecycler.setLayoutManager(mLayoutManager);


        cartBadge = findViewById(R.id.cart_badgeno);

        // This runs after the mem_sms visibility check, so the SMS credit decides the final
        // visibility: an empty or zero credit hides the counter even for users with that
        // permission. A badge value above 999 is shortened by formatCount, which receives the
        // text's whole part, so "1500" and "1500.0" both show as the same count.
        if (!creditMessage.equals("") && Double.parseDouble(creditMessage) != 0) {
            counterLayout.setVisibility(View.VISIBLE);
            // This block only ever makes the badge visible; an empty or zero left count leaves the
            // badge as it already is.
            if (!leftMessage.equals("") && Double.valueOf(leftMessage) != 0) {
                cartBadge.setVisibility(View.VISIBLE);
                if (Double.parseDouble(leftMessage) > 999) {
                    String result = DashboardAdapter.formatCount((long) Double.parseDouble(leftMessage));
                    cartBadge.setText(result);
                } else {
                    cartBadge.setText(leftMessage);
                }
            }
        } else {
            counterLayout.setVisibility(View.GONE);
        }


        // Passing "home" rather than "" skips loadBookCategories here, so initial network work
        // starts from fetchUserPermission below. The call still refreshes the title, rebuilds the
        // drawer and runs the license check, which can open the upgrade dialog during onCreate.
        loadSessionData("home");

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh waits 1500 ms, queues a permission fetch when a server URL and
                // permissions exist, then stops the spinner at once without waiting for the reply.
                swipeRefresh.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefresh != null) {
                            if (!baseUrl.equals("") && !userPermission.equals("")) {
                                fetchUserPermission(userId);
                            }
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }, 1500);
            }
        });

        // The repeating alarm is set only for a session that has both a server URL and a
        // permission string.
        if (!baseUrl.equals("") && !userPermission.equals("")) {
            scheduleAlarm();
        }
        // Offline shows the no-internet panel with its retry button and sends no request.
        if (!isNetworkAvailable()) {
            noInternetLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            noInternetLayout.setVisibility(View.GONE);
            fetchUserPermission(userId);
        }

        // Starts a background store check that only sets updateFlag; no dialog appears on this
        // path.
        checkPlayStoreVersion();


    }

    /**
     * Each call flips fabExpanded and plays the matching rotation; only the opening flip shows the
     * library switcher. Closing the switcher sheet does not reset the flag, so the next tap after
     * that only rotates the button back.
     */
    public void toggleFab() {
        if (fabExpanded) {
            fabButton.startAnimation(rotateBackward);
            fabExpanded = false;
        } else {
            fabButton.startAnimation(rotateForward);
            fabExpanded = true;
            showLibrarySwitcher();
        }
    }

    private void scheduleAlarm() {
        // Construct an intent that will execute the AlarmReceiver
        int alarmRequestCode = 0;
        // The same receiver intent and request code 0 give a matching PendingIntent on each call,
        // so the cancel below removes any earlier alarm and repeated calls never stack alarms.
        Intent intent = new Intent(this, AlarmReceiver.class);
        // Create a PendingIntent to be triggered when the alarm goes off
        final PendingIntent pIntent = PendingIntent.getBroadcast(this, alarmRequestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        // Repeat every four hours, starting at 02:00 today
        AlarmManager alarm = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        alarm.cancel(pIntent);
        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are set; seconds and milliseconds keep their current values. If
        // 02:00 has already passed today the start time lies in the past, which AlarmManager fires
        // right away before repeating.
        calendar.set(Calendar.HOUR_OF_DAY, 2);
        calendar.set(Calendar.MINUTE, 0);
        // INTERVAL_HOUR * 4 is 14,400,000 ms; RTC_WAKEUP measures wall-clock time and wakes the
        // device when the alarm is due.
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HOUR * 4, pIntent);
    }

    @Override
    protected void onDestroy() {
        ComponentName receiver = new ComponentName(this, AlarmReceiver.class);
        PackageManager pm = this.getPackageManager();
        // Leaves the AlarmReceiver component explicitly enabled when this screen is destroyed;
        // DONT_KILL_APP keeps the running process alive through the state change.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        super.onDestroy();
    }

    /**
     * Re-reads the session preferences into the fields, so values written in onCreate or by other
     * screens take effect, then refreshes the title, grid span, add-member icon and drawer. Only
     * an empty req also loads book categories. It ends with the license check, which can show the
     * upgrade dialog on every call.
     */
    void loadSessionData(String req) {
        SharedPreferences shared = getSharedPreferences("appSession", MODE_PRIVATE);

        userId = shared.getString("userId", "");
        shared.getString("uniqe_username", "");
        shared.getString("userName", "");
        shared.getString("userMobile", "");
        shared.getString("userEmail", "");
        shared.getString("userAType", "");
        userPermission = shared.getString("userPermission", "");
        baseUrl = shared.getString("userBaseUrl", "");
        libSubsId = shared.getString("libSubsID", "");
        libName = shared.getString("libName", "");
        webBaseUrl = shared.getString("webBaseUrl", "");
        libExpiry = shared.getString("libExpiry", "");
        libraryCount = shared.getString("libCount", "");
        accessLibIdsRaw = shared.getString("access_libid", "");
        accessLibNames = shared.getString("access_libName", "");
        selectedOrgId = shared.getString("selectedorgId", "");
        multipleAccess = shared.getString("isMultipleAccess", "");

        toolbarTitle.setText(libName);

        if (userPermission.contains(",home,")) {
            // Users with the home permission get a three-column grid; everyone else gets a single
            // column.
            dashboardRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
        } else {
            dashboardRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 1));
        }

        if (userPermission.contains(",add_member,")) {
            addMemberIcon.setVisibility(View.VISIBLE);
        } else {
            addMemberIcon.setVisibility(View.GONE);
        }


        // The drawer is rebuilt on each call so the library title and permission-gated entries
        // follow the freshly read preferences.
        setupNavigationMenu();
        if (req.equals("")) {
            loadBookCategories();
        }
        // upgradeRequired is refreshed here because the add-member icon and navigateTo both read
        // it.
        upgradeRequired = isLicenseExpired(libExpiry, today);
        if(upgradeRequired){
            showUpgradeDialog();
        }

    }

    /**
     * Parses both dates with yyyy-MM-dd and reports expired when the expiry is on or before today,
     * so an expiry equal to today already counts as expired. An empty today returns false, and an
     * expiry that fails to parse, such as an empty string, is caught and also returns false.
     */
    private boolean isLicenseExpired(String libExpiry, String today) {
        if(today.equals("")){
            return false;
        }
        boolean isExpired = false;
        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
        Date expiryDate = null;
        Date todayDate = null;
        try {
            expiryDate = dates.parse(libExpiry);
            todayDate = dates.parse(today);
            if (expiryDate.before(todayDate) || expiryDate.equals(todayDate)) {
                isExpired = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isExpired;
    }

    /**
     * Builds user_permission.php with id and libid as encoded query parameters, then swaps any
     * spaces still present, which can only come from the unencoded baseUrl, for %20. A new Volley
     * request queue is created on each call, and the request, its listeners and its retry policy
     * all receive this activity.
     */
    final void fetchUserPermission(String userId) {
        Uri.Builder builder = Uri.parse(baseUrl + "/api/user_permission.php").buildUpon();
        builder.appendQueryParameter("id", userId);
        builder.appendQueryParameter("libid", libSubsId);
        String targetUrl = builder.build().toString();
        targetUrl = targetUrl.replaceAll(" ", "%20");
        DashboardStringRequest sessionRequest = new DashboardStringRequest(this, 1, targetUrl, new SessionResponseListener(this), new SessionErrorListener(this));
        sessionRequest.setRetryPolicy(new FixedRetryPolicy(this));
        Volley.newRequestQueue(this).add(sessionRequest);
    }

    private void closeNavigationDrawer() {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }

    /**
     * Routes a drawer entry by its title, compared case-insensitively, so each title here must
     * match the text placed in groupTitles or a child list by setupNavigationMenu. Group 0, whose
     * title is the library name, always opens ManageLib whatever its text. Entries that need one
     * library toast and return in all-libraries mode; unmatched titles return without closing the
     * drawer.
     */
    void navigateTo(String groupTitle, int groupPosition) {
        Intent intent = null;
        if (groupPosition == 0) {
            intent = new Intent(getBaseContext(), ManageLib.class);
            startActivity(intent);

        } else if (groupTitle.equalsIgnoreCase("Home")) {
            // Home re-runs the permission fetch instead of opening another screen.
            fetchUserPermission(userId);
        } else if (groupTitle.equalsIgnoreCase("Organization Details")) {
            intent = new Intent(getBaseContext(), ManageLib.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Role Management")) {
            intent = new Intent(getBaseContext(), ManageRole.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("User Management")) {
            intent = new Intent(getBaseContext(), UserManagment.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Book Rack")) {
            intent = new Intent(getBaseContext(), JalraFenManagment.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Area Management")) {
            intent = new Intent(getBaseContext(), AreaManagment.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Shelf Management")) {
            intent = new Intent(getBaseContext(), BShelfManagment.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Audit Trail")) {
            intent = new Intent(getBaseContext(), ULogHistory.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Book Category")) {
            intent = new Intent(getBaseContext(), ManageDradeRia.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Member Management")) {
            intent = new Intent(getBaseContext(), MemberManagment.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Department Management")) {
            intent = new Intent(getBaseContext(), ManageDeaprtment.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Add Member")) {
            // The license check comes before the library check, so an expired license shows the
            // upgrade dialog even in all-libraries mode.
            if (upgradeRequired) {
                showUpgradeDialog();
                return;
            } else {
                if (selectedOrgId.contains("all")) {
                    Toast.makeText(MainActivity.this, "Select a Library", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    intent = new Intent(getBaseContext(), AddMember.class);
                    startActivity(intent);
                }
            }

        } else if (groupTitle.equalsIgnoreCase("Vendor Management")) {
            intent = new Intent(getBaseContext(), ManageVendor.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Subject Management")) {
            intent = new Intent(getBaseContext(), ManageSubject.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Session Management")) {
            intent = new Intent(getBaseContext(), ManageSession.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Member Type")) {
            intent = new Intent(getBaseContext(), ManageMemberType.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Periodical Management")) {
            intent = new Intent(getBaseContext(), ManagePeriodical.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Add Periodical")) {
            if (selectedOrgId.contains("all")) {
                Toast.makeText(MainActivity.this, "Select a Library", Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(getBaseContext(), AddPeriodical.class);
                startActivity(intent);
            }
        } else if (groupTitle.equalsIgnoreCase("Manage Invoice")) {
            if (selectedOrgId.contains("all")) {
                Toast.makeText(MainActivity.this, "Select a Library", Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(getBaseContext(), InvoiceManagement.class);
                startActivity(intent);
            }
        } else if (groupTitle.equalsIgnoreCase("Manage Circulation")) {
            intent = new Intent(getBaseContext(), ManageIssued.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Add Expense")) {
            if (selectedOrgId.contains("all")) {
                Toast.makeText(MainActivity.this, "Select a Library", Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(getBaseContext(), AddExpense.class);
                startActivity(intent);
            }
        } else if (groupTitle.equalsIgnoreCase("Manage Expense")) {
            intent = new Intent(getBaseContext(), ExpenseManager.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Current Dues")) {
            intent = new Intent(getBaseContext(), ManageCurrentDues.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Book Record")) {
            intent = new Intent(getBaseContext(), BookRecord.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Fine Record")) {
            intent = new Intent(getBaseContext(), FineRecord.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Member Record")) {
            intent = new Intent(getBaseContext(), MemberRecord.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Periodical Record")) {
            intent = new Intent(getBaseContext(), PeriodicalRecord.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Book Report")) {
            if (selectedOrgId.contains("all")) {
                Toast.makeText(MainActivity.this, "Select a Library", Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(getBaseContext(), BookReports.class);
                startActivity(intent);
            }
        } else if (groupTitle.equalsIgnoreCase("Book History")) {
            if (selectedOrgId.contains("all")) {
                Toast.makeText(MainActivity.this, "Select a Library", Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(getBaseContext(), BookHistoryReports.class);
                startActivity(intent);
            }
        } else if (groupTitle.equalsIgnoreCase("Member History")) {
            if (selectedOrgId.contains("all")) {
                Toast.makeText(MainActivity.this, "Select a Library", Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(getBaseContext(), MemberHistoryReport.class);
                startActivity(intent);
            }
        } else if (groupTitle.equalsIgnoreCase("Periodical Report")) {
            if (selectedOrgId.contains("all")) {
                Toast.makeText(MainActivity.this, "Select a Library", Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(getBaseContext(), PeriodicalReports.class);
                startActivity(intent);
            }

        } else if (groupTitle.equalsIgnoreCase("Book Rack Report")) {
            if (selectedOrgId.contains("all")) {
                Toast.makeText(MainActivity.this, "Select a Library", Toast.LENGTH_SHORT).show();
                return;
            } else {
                intent = new Intent(getBaseContext(), JalraFenReport.class);
                startActivity(intent);
            }
        } else if (groupTitle.equalsIgnoreCase("Add Book")) {
            intent = new Intent(getBaseContext(), AddBook.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Book Issue/Return")) {
            if (selectedOrgId.contains("all")) {
                Toast.makeText(MainActivity.this, "Select a Library", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Intent intent1 = new Intent(getBaseContext(), BookIssue.class);
                startActivity(intent1);
            }
        } else if (groupTitle.equalsIgnoreCase("Books Management")) {
            intent = new Intent(getBaseContext(), ManageBook.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("SMS History")) {
            intent = new Intent(getBaseContext(), SmsHistory.class);
            startActivity(intent);
        } else if (groupTitle.contains("Version")) {
            // The progress dialog is placed at the bottom and made cancelable, and the check
            // starts after 2000 ms; UpdateCheckTask dismisses the dialog only when it reads a
            // store version.
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Checking for updates...");
            progressDialog.setMessage("please wait");
            progressDialog.show();
            progressDialog.getWindow().setGravity(Gravity.BOTTOM);
            progressDialog.setCancelable(true);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    checkAppUpdate();
                }
            }, 2000);
            // This branch and Logout close the drawer themselves and return, skipping the shared
            // close at the end.
            closeNavigationDrawer();
            return;
        } else if (groupTitle.equalsIgnoreCase("About Us")) {
            intent = new Intent(getBaseContext(), AboutUs.class);
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Share App")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The shared text carries this app's store address, built from the package name so it
            // follows the installed app id.
            String shareMessage = "\nLet me recommend you this application \n https://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, "" + shareMessage);
            intent = Intent.createChooser(sendIntent, "Share Using");
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Rate Us")) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        } else if (groupTitle.equalsIgnoreCase("Logout")) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
            builder.setTitle("Confirm?");
            builder.setMessage("Are you sure you want to logout?");
            // Yes hands the decision to LogoutDialogListener; No cancels the dialog, and the
            // dialog cannot be dismissed any other way.
            builder.setPositiveButton("Yes", new LogoutDialogListener(this));
            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.setCancelable(false);
            builder.show();
            closeNavigationDrawer();
            return;
        } else {
            return;
        }
        // Reached only by branches that opened a screen or started the Home refresh.
        closeNavigationDrawer();
    }

    /**
     * Routes NavigationView menu items by resource id to the same screens as navigateTo, but with
     * none of its all-libraries or license checks. Every branch except the version check falls
     * through to close the drawer and return true, which marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        Intent intent = null;
        if (id == R.id.nav_home) {
            // Home re-fetches permissions, as the Home title does in navigateTo.
            fetchUserPermission(userId);
        } else if (id == R.id.nav_website) {

        } else if (id == R.id.nav_orgDetails) {
            intent = new Intent(getBaseContext(), ManageLib.class);
            startActivity(intent);
        } else if (id == R.id.nav_usermgt) {
            intent = new Intent(getBaseContext(), UserManagment.class);
            startActivity(intent);
        } else if (id == R.id.nav_rackmgt) {
            intent = new Intent(getBaseContext(), JalraFenManagment.class);
            startActivity(intent);
        } else if (id == R.id.nav_bcatmgt) {
            intent = new Intent(getBaseContext(), ManageDradeRia.class);
            startActivity(intent);
        } else if (id == R.id.nav_membermgt) {
            intent = new Intent(getBaseContext(), MemberManagment.class);
            startActivity(intent);
        } else if (id == R.id.nav_department) {
            intent = new Intent(getBaseContext(), ManageDeaprtment.class);
            startActivity(intent);
        } else if (id == R.id.nav_memberadd) {
            intent = new Intent(getBaseContext(), AddMember.class);
            startActivity(intent);
        } else if (id == R.id.nav_vendormgt) {
            intent = new Intent(getBaseContext(), ManageVendor.class);
            startActivity(intent);
        } else if (id == R.id.nav_subject) {
            intent = new Intent(getBaseContext(), ManageSubject.class);
            startActivity(intent);
        } else if (id == R.id.nav_session) {
            intent = new Intent(getBaseContext(), ManageSession.class);
            startActivity(intent);
        } else if (id == R.id.nav_memtype) {
            intent = new Intent(getBaseContext(), ManageMemberType.class);
            startActivity(intent);
        } else if (id == R.id.nav_periodicalmgt) {
            intent = new Intent(getBaseContext(), ManagePeriodical.class);
            startActivity(intent);
        } else if (id == R.id.nav_addperi) {
            intent = new Intent(getBaseContext(), AddPeriodical.class);
            startActivity(intent);
        } else if (id == R.id.nav_mngIssue) {
            intent = new Intent(getBaseContext(), ManageIssued.class);
            startActivity(intent);
        } else if (id == R.id.nav_crntDue) {
            intent = new Intent(getBaseContext(), ManageCurrentDues.class);
            startActivity(intent);
        } else if (id == R.id.nav_bookrecord) {
            intent = new Intent(getBaseContext(), BookRecord.class);
            startActivity(intent);
        } else if (id == R.id.nav_finerecord) {
            intent = new Intent(getBaseContext(), FineRecord.class);
            startActivity(intent);
        } else if (id == R.id.nav_memberrecord) {
            intent = new Intent(getBaseContext(), MemberRecord.class);
            startActivity(intent);
        } else if (id == R.id.nav_periodicalrecord) {
            intent = new Intent(getBaseContext(), PeriodicalRecord.class);
            startActivity(intent);
        } else if (id == R.id.nav_bookreport) {
            intent = new Intent(getBaseContext(), BookReports.class);
            startActivity(intent);
        } else if (id == R.id.nav_perireport) {
            intent = new Intent(getBaseContext(), PeriodicalReports.class);
            startActivity(intent);
        } else if (id == R.id.nav_bookrackreport) {
            intent = new Intent(getBaseContext(), JalraFenReport.class);
            startActivity(intent);
        } else if (id == R.id.nav_addbook) {
            intent = new Intent(getBaseContext(), AddBook.class);
            startActivity(intent);
        } else if (id == R.id.nav_bookIssueReturn) {
            intent = new Intent(getBaseContext(), BookIssue.class);
            startActivity(intent);
        } else if (id == R.id.nav_bookmgt) {
            intent = new Intent(getBaseContext(), ManageBook.class);
            startActivity(intent);
        } else if (id == R.id.nav_smshistory) {
            intent = new Intent(getBaseContext(), SmsHistory.class);
            startActivity(intent);
        } else if (id == R.id.nav_vname) {
            // Same delayed update check as the Version title in navigateTo: progress dialog first,
            // UpdateCheckTask after 2000 ms.
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Checking for updates...");
            progressDialog.setMessage("please wait");
            progressDialog.show();
            progressDialog.getWindow().setGravity(Gravity.BOTTOM);
            progressDialog.setCancelable(true);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    checkAppUpdate();
                }
            }, 2000);
            ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
            // Returns early after closing the drawer itself, so the shared close below is not run
            // twice.
            return true;

        } else if (id == R.id.nav_aboutus) {
            intent = new Intent(getBaseContext(), AboutUs.class);
            startActivity(intent);
        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareMessage = "\nLet me recommend you this application \n https://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, "" + shareMessage);
            intent = Intent.createChooser(sendIntent, "Share Using");
            startActivity(intent);
        } else if (id == R.id.nav_rateus) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        } else if (id == R.id.nav_logout) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
            builder.setTitle("Confirm?");
            builder.setMessage("Are you sure you want to logout?");
            // Yes hands the decision to LogoutOkListener; No cancels the confirmation.
            builder.setPositiveButton("Yes", new LogoutOkListener(this));
            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.setCancelable(false);
            builder.show();

        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Scrapes the store page in the background, then on the main thread sets updateFlag to "yes"
     * when the scraped text differs from localVersion, or "" when they match, with no visible
     * effect. The comparison is text equality ignoring case, so any difference in either direction
     * counts. If the fetch throws IOException, storeVersion stays null and updateFlag is left
     * unchanged.
     */
    public class UpdateFlagTask extends AsyncTask<String, String, JSONObject> {

        private String storeVersion;
        private String localVersion;
        private Context context;

        public UpdateFlagTask(String localVersion, Context context) {
            this.localVersion = localVersion;
            this.context = context;

        }

        @Override
        protected JSONObject doInBackground(String... params) {


            try {
                // A 30,000 ms timeout and a desktop browser user agent and referrer are sent; the
                // version is taken from the own text of the first element matching the CSS
                // selector.
                Connection connection = Jsoup.connect(ApiConfig.server("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en"));
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                storeVersion = connection.get().select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                        .first().ownText();

            } catch (IOException e) {
                e.printStackTrace();
            }

            // The returned object is always empty; the result travels through the storeVersion
            // field instead.
            return new JSONObject();
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {

            if (storeVersion != null) {
                if (!localVersion.equalsIgnoreCase(storeVersion)) {
                    updateFlag = "yes";

                } else {
                    updateFlag = "";

                }
            }

            super.onPostExecute(jsonObject);
        }

    }

    /**
     * Runs the same scrape as UpdateFlagTask but also dismisses progressDialog and shows the
     * update or up-to-date dialog. It relies on progressDialog having been created by the Version
     * entry before the task starts. When storeVersion stays null, neither dialog appears and the
     * cancelable progress dialog is left for the user to close.
     */
    public class UpdateCheckTask extends AsyncTask<String, String, JSONObject> {

        private String storeVersion;
        private String localVersion;
        private Context context;

        public UpdateCheckTask(String localVersion, Context context) {
            this.localVersion = localVersion;
            this.context = context;

        }

        @Override
        protected JSONObject doInBackground(String... params) {


            try {
                Connection connection = Jsoup.connect(ApiConfig.server("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en"));
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                storeVersion = connection.get().select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)")
                        .first().ownText();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return new JSONObject();
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {

            if (storeVersion != null) {
                if (!localVersion.equalsIgnoreCase(storeVersion)) {
                    updateFlag = "yes";
                    progressDialog.dismiss();
                    showUpdateDialog();

                } else {
                    updateFlag = "";
                    progressDialog.dismiss();
                    showUpToDateDialog();
                }
            }

            super.onPostExecute(jsonObject);
        }

    }

    /**
     * Update Now tries the market: scheme first; when no installed app handles it,
     * ActivityNotFoundException switches to the web address of the same store page. Later only
     * dismisses, and Back or an outside touch cannot close the dialog.
     */
    private void showUpdateDialog() {
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("New version available")
                .setMessage("A new version is ready to download. You should update to the latest version to have the latest improvements and bug fixes.")
                .setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(intent);
                        }

                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false)
                .show();
    }

    /**
     * Offers the same store-opening fallback as showUpdateDialog, here as a rating prompt after a
     * matching version was found.
     */
    private void showUpToDateDialog() {
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("Your app is up to date")
                .setMessage("We are always working to make GLibrary perfect as possible. We hope you enjoy this update.")
                .setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(intent);
                        }

                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false)
                .show();
    }

    /**
     * Reads the installed version name and starts the silent UpdateFlagTask with it; execute is
     * called on the main thread, as AsyncTask requires.
     */
    private void checkPlayStoreVersion() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = info.versionName;

        new UpdateFlagTask(version, this).execute();


    }

    /**
     * Does the same version lookup but starts UpdateCheckTask, which reports its result in a
     * dialog; it is called from the delayed Runnable posted on the main thread.
     */
    final void checkAppUpdate() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = info.versionName;

        new UpdateCheckTask(version, this).execute();


    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * the result is false. Whether the server can actually be reached is not checked.
     */
    final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Shows the SMS credit, remaining and used counts in a bottom sheet
    final void showSmsBottomSheet() {
        final View view = getLayoutInflater().inflate(R.layout.bottomsheet_smsct, null);
        creditMessageView = (TextView) view.findViewById(R.id.tv_creditmsg);
        leftMessageView = (TextView) view.findViewById(R.id.tv_leftmsg);
        usedMessageView = (TextView) view.findViewById(R.id.tv_usedmsg);

        // Values are re-read from the appDash cache at each opening, so the sheet shows whatever
        // the last refresh stored, or "0" when nothing was stored.
        SharedPreferences dashPreferences = getSharedPreferences("appDash", MODE_PRIVATE);

        creditMessage = dashPreferences.getString("dcrd_msg", "0");
        leftMessage = dashPreferences.getString("dlft_msg", "0");
        usedMessage = dashPreferences.getString("dusd_msg", "0");

        creditMessageView.setText(creditMessage);
        leftMessageView.setText(leftMessage);
        usedMessageView.setText(usedMessage);

        View viewLog_btn = view.findViewById(R.id.button_viewLog);
        viewLog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SmsHistory.class));
            }
        });

        View ok_btn = view.findViewById(R.id.button_ok);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // smsBottomSheet is assigned below before show, so by the time OK can be tapped
                // the field points at this sheet.
                smsBottomSheet.dismiss();
            }
        });

        smsBottomSheet = new BottomSheetDialog(this);
        smsBottomSheet.setContentView(view);
        smsBottomSheet.show();
    }


    /**
     * Resets the three category lists on each call, so repeated loads do not append duplicates. An
     * entry missing any of the three keys is skipped and the rest are kept. Only a non-empty
     * response goes on to loadMemberTypes, which then loads the dashboard.
     */
    private void loadBookCategories() {
        // The no-internet panel and dashboard stay hidden with the spinner showing until a reply
        // or error arrives.
        noInternetLayout.setVisibility(View.GONE);
        dashboardLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        categoryIds = new ArrayList<String>();
        categoryNames = new ArrayList<String>();
        categoryCounts = new ArrayList<String>();

        JsonArrayRequest jsonRequest = new JsonArrayRequest
                (baseUrl + "/api/view_master.php?type=book_category&libid=" + libSubsId + "&org_id=" +selectedOrgId, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // An empty array ends the chain here: member types and the dashboard are
                        // not requested, and OK starts MainActivity again with CLEAR_TOP and
                        // NEW_TASK.
                        if (response.length() <= 0) {
                            showMessageDialog("No Categories available. " +
                                    "Please add Book Categories First", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                        } else {

                            for (int i = 0; i < response.length(); i++) {

                                try {
                                    // All three getString calls run before any add, so a missing
                                    // key throws before the lists change and they stay
                                    // index-aligned.
                                    JSONObject category = response.getJSONObject(i);
                                    String catId = category.getString("draderia_id");
                                    String catName = category.getString("draderia_name");
                                    String catCount = category.getString("draderia_count");
                                    categoryIds.add(catId);
                                    categoryNames.add(catName);
                                    categoryCounts.add(catCount);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            loadMemberTypes();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the spinner hides and OK restarts the screen the same way as
                        // the retry button.
                        progressBar.setVisibility(View.GONE);
                        showMessageDialog("Could not load Categories. " +
                                "Please check your Internet Connection or Retry Later!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(MainActivity.this, MainActivity.class));
                                finish();
                            }
                        });
                    }
                });
        // Timeout is 500,000 ms with Volley's default retry count and backoff multiplier; with a
        // multiplier of 1 the retry waits up to 500,000 + 500,000 × 1 = 1,000,000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(jsonRequest);
    }

    /**
     * Shows a one-button dialog; the builder stays cancelable by default, so Back closes it
     * without running positiveClickListener.
     */
    private void showMessageDialog(String mMsg, DialogInterface.OnClickListener positiveClickListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(mMsg);
        builder.setPositiveButton("OK", positiveClickListener);
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Requests the dashboard figures for the current selection. In all-libraries mode
     * selectedOrgId brings its own parameter, e.g. org_id=all&org_ids=,3,7,, so the server
     * receives the whole id list. Replies and errors go to listener classes that receive this
     * activity; the spinner is not touched here.
     */
    final void loadDashboard() {
        DashboardArrayRequest jsonRequest = new DashboardArrayRequest(this, 1,
                baseUrl + "/api/view_master.php?type=dashboard&libid=" + libSubsId + "&org_id=" +selectedOrgId, new DashboardResponseListener(this), new VisibilityErrorListener(this));
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(jsonRequest);
    }

    /**
     * Hides the dashboard and shows the spinner before the request, so the screen stays in its
     * loading state until a listener changes it; it uses the same URL scheme and 500,000 ms policy
     * as the category lookup.
     */
    final void loadMemberTypes() {
        noInternetLayout.setVisibility(View.GONE);
        dashboardLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest jsonRequest = new JsonArrayRequest(
                baseUrl + "/api/view_master.php?type=member_type&libid=" + libSubsId + "&org_id=" + selectedOrgId,
                new MemberTypeResponseListener(this), new MemberTypeErrorListener(this));
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(jsonRequest);
    }

    /**
     * Rebuilds the drawer from scratch on each call: fifteen groups in a fixed order, each mapped
     * by its title to a child list filled from permission tokens. navigateTo depends on index 0
     * being the library group and on the exact titles used here. Because childMap is keyed by
     * title, a library name equal to another group title would replace that group's children.
     */
    private void setupNavigationMenu() {
        groupTitles = new ArrayList<String>();
        childMap = new HashMap<String, List<String>>();

        // Index 0 is the library name, so this title follows the current selection.
        groupTitles.add(libName);//0
        groupTitles.add("Home");//1
        groupTitles.add("Master");//2

        groupTitles.add("Vendor");//3
        groupTitles.add("Member");//4
        groupTitles.add("Invoice");//5
        groupTitles.add("Periodical");//6
        groupTitles.add("Books");//7
        groupTitles.add("Circulation");//8
        groupTitles.add("SMS");//9
        groupTitles.add("Expense");//10
        groupTitles.add("Reports");//11
        groupTitles.add("Communicate");//12
        groupTitles.add("Logout");//13
        groupTitles.add("Version " + appVersion);//14

        List<String> orgCh = new ArrayList<String>();

        List<String> orgsChild = new ArrayList<String>();

        List<String> masterCh = new ArrayList<String>();
        if (userPermission.contains(",org_details,")) {

            masterCh.add("Organization Details");
        }

        if (userPermission.contains(",manage_member_type,")) {

            masterCh.add("Member Type");
        }
        if (userPermission.contains(",manage_book_cate,")) {

            masterCh.add("Book Category");
        }
        if (userPermission.contains(",manage_area,")) {

            masterCh.add("Area Management");
        }
        if (userPermission.contains(",manage_shelf,")) {

            masterCh.add("Shelf Management");
        }
        if (userPermission.contains(",manage_rack,")) {

            masterCh.add("Book Rack");
        }
        if (userPermission.contains(",manage_session,")) {

            masterCh.add("Session Management");
        }
        if (userPermission.contains(",manage_department,")) {

            masterCh.add("Department Management");
        }
        if (userPermission.contains(",manage_subject,")) {
            masterCh.add("Subject Management");
        }
        if (userPermission.contains(",manage_role,")) {

            masterCh.add("Role Management");
        }
        if (userPermission.contains(",manage_user,")) {
            masterCh.add("User Management");
        }

        if (userPermission.contains(",user_log,")) {
            masterCh.add("Audit Trail");
        }

        List<String> vendrCh = new ArrayList<String>();
        if (userPermission.contains(",manage_vendor,")) {

            vendrCh.add("Vendor Management");
        }

        List<String> memberCh = new ArrayList<String>();
        if (userPermission.contains(",add_member,")) {
            memberCh.add("Add Member");
        }
        if (userPermission.contains(",membership,")) {

            memberCh.add("Member Management");
        }

        List<String> invoiceCh = new ArrayList<String>();
        // Invoice, SMS, Expense and Communicate children are added for every user, with no
        // permission check.
        invoiceCh.add("Manage Invoice");

        List<String> periodCh = new ArrayList<String>();

        if (userPermission.contains(",add_periodical,")) {

            periodCh.add("Add Periodical");
        }
        if (userPermission.contains(",manage_periodical,")) {

            periodCh.add("Periodical Management");
        }

        List<String> bookCh = new ArrayList<String>();

        if (userPermission.contains(",add_books,")) {

            bookCh.add("Add Book");
        }
        if (userPermission.contains(",manage_books,")) {

            bookCh.add("Books Management");
        }

        List<String> CirctioncontentCh = new ArrayList<String>();
        if (userPermission.contains(",circulation,")) {

            CirctioncontentCh.add("Book Issue/Return");
        }
        if (userPermission.contains(",manage_books_circulation,")) {
            CirctioncontentCh.add("Manage Circulation");
        }
        // Current Dues is gated by the same circulation token as Book Issue/Return.
        if (userPermission.contains(",circulation,")) {
            CirctioncontentCh.add("Current Dues");
        }

        List<String> smsCh = new ArrayList<String>();
        smsCh.add("SMS History");

        List<String> expenseCh = new ArrayList<String>();
        expenseCh.add("Add Expense");
        expenseCh.add("Manage Expense");


        List<String> reportsCh = new ArrayList<String>();
        if (userPermission.contains(",book_h_history,")) {
            reportsCh.add("Book History");
        }
        if (userPermission.contains(",mem_h_history,")) {
            reportsCh.add("Member History");
        }


        if (userPermission.contains(",book_reports,")) {
            reportsCh.add("Book Report");
        }
        if (userPermission.contains(",book_reports,")) {
            reportsCh.add("Periodical Report");
        }

        List<String> communCh = new ArrayList<String>();
        communCh.add("About Us");
        communCh.add("Share App");
        communCh.add("Rate Us");

        // The library, Home, Logout and Version groups get empty child lists, so onChildClick
        // never fires for them.
        List<String> logotCh = new ArrayList<String>();

        List<String> versionCh = new ArrayList<>();

        childMap.put(groupTitles.get(0), orgCh);
        childMap.put(groupTitles.get(1), orgsChild);
        childMap.put(groupTitles.get(2), masterCh);
        childMap.put(groupTitles.get(3), vendrCh);
        childMap.put(groupTitles.get(4), memberCh);
        childMap.put(groupTitles.get(5), invoiceCh);
        childMap.put(groupTitles.get(6), periodCh);
        childMap.put(groupTitles.get(7), bookCh);
        childMap.put(groupTitles.get(8), CirctioncontentCh);
        childMap.put(groupTitles.get(9), smsCh);
        childMap.put(groupTitles.get(10), expenseCh);
        childMap.put(groupTitles.get(11), reportsCh);
        childMap.put(groupTitles.get(12), communCh);
        childMap.put(groupTitles.get(13), logotCh);
        childMap.put(groupTitles.get(14), versionCh);

        // A new adapter is created on each rebuild, so selectedItem starts fresh whenever
        // loadSessionData runs.
        expandableMenuAdapter = new MenuExpandableAdapter(this, groupTitles, childMap);
        expandableList.setAdapter(expandableMenuAdapter);
    }

    /**
     * Builds a bottom sheet whose list OrganizationLoader fills, passing it the sheet's own
     * progress bar and list with the "main" mode string. The sheet's only button dismisses it, and
     * libraryBottomSheet is reassigned on every opening.
     */
    private void showLibrarySwitcher() {
        final View view = getLayoutInflater().inflate(R.layout.btm_gym_switcher, null);

        libraryRecycler = view.findViewById(R.id.rv_library);
        // This local progress bar belongs to the sheet and shadows the dashboard's progressBar
        // field.
        ProgressBar progressBar = view.findViewById(R.id.pbar);
        Button saveButton = view.findViewById(R.id.button_cancel);
        TextView headingText = view.findViewById(R.id.tv_header);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/montserratregular.otf");
        headingText.setTypeface(typeface);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        libraryRecycler.setLayoutManager(linearLayoutManager);

        OrganizationLoader libraryLoader = new OrganizationLoader(MainActivity.this);

        libraryLoader.loadOrganizations(progressBar, libraryRecycler, "main", "", null);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                libraryBottomSheet.dismiss();
            }
        });

        libraryBottomSheet = new BottomSheetDialog(MainActivity.this);
        libraryBottomSheet.setContentView(view);
        libraryBottomSheet.setCancelable(true);
        libraryBottomSheet.show();
    }

    /**
     * Shows a non-cancelable dialog for the expired license, with both help-line numbers coloured
     * blue. Cancel dismisses it and OK is handled by UpgradeRenewClickListener, which receives
     * this dialog.
     */
    final void showUpgradeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_upgrade);
        dialog.setCancelable(false);
        TextView header = (TextView) dialog.findViewById(R.id.header);
        TextView header1 = (TextView) dialog.findViewById(R.id.header1);
        TextView phone = (TextView) dialog.findViewById(R.id.header3);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/montserratregular.otf");
        header.setTypeface(typeface);
        header1.setTypeface(typeface);
        phone.setTypeface(typeface);
        SpannableStringBuilder str = new SpannableStringBuilder("For Any Help Call Us on +91-5550100001, +91-5550100002");
        Pattern pattern1 = Pattern.compile("91-5550100001", Pattern.CASE_INSENSITIVE);
        Pattern pattern2 = Pattern.compile("91-5550100002", Pattern.CASE_INSENSITIVE);
        // The matchers scan the same text given to the builder, so their start and end offsets
        // index the spannable directly; each pattern omits the leading plus sign, so the plus
        // stays uncoloured.
        Matcher matcher1 = pattern1.matcher("For Any Help Call Us on +91-5550100001, +91-5550100002");
        Matcher matcher2 = pattern2.matcher("For Any Help Call Us on +91-5550100001, +91-5550100002");
        while (matcher1.find()) {
            str.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 255)), matcher1.start(), matcher1.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        while (matcher2.find()) {
            str.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 255)), matcher2.start(), matcher2.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        phone.setText(str);



        Button btn_cancle = (Button) dialog.findViewById(R.id.btn_cancle);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_cancle.setTypeface(typeface);
        btn_ok.setTypeface(typeface);

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new UpgradeRenewClickListener(this, dialog));


        dialog.show();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the dialog window.
        dialog.getWindow().setLayout(-1, -2);

    }

    /**
     * Handles request code 30 from checkStoragePermission. The map is seeded with storage as
     * granted, so a result that leaves storage out counts as granted, and an empty grantResults,
     * as after a cancelled request, does nothing. A denial the platform still allows explaining
     * shows a dialog that asks again on OK; otherwise the app's settings page opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 30) {
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0) {
                // permissions and grantResults are parallel arrays, so index i pairs each name
                // with its result.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showMessageDialog("Storage Permission required for this app", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkStoragePermission();
                            }
                        });
                    } else {
                        Toast.makeText(MainActivity.this, "Enable permissions", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 30);
                    }
                }
            }
        }
    }

    /**
     * Returns true when write-external-storage is already granted; otherwise it starts a request
     * with code 30 and returns false at once, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    final boolean checkStoragePermission() {
        final String permission1 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int result1 = ContextCompat.checkSelfPermission(this, permission1);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (result1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission1);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 30);
            return false;
        }
        return true;
    }
}
