/*
 * Loads the organization list for a screen and relays adapter actions to an optional error
 * callback. The constructor casts the given context to Activity, so only an Activity may be
 * passed, and reads the session from "appSession". loadOrganizations shows the progress bar,
 * replaces the shared list, picks the URL from the mode and the session access settings, and sends
 * an OrganizationRequest on a new Volley queue. OrganizationListListener and
 * OrganizationErrorListener then finish the work using this object's fields.
 */
package com.talvaza.glibrary.amodule.library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.gym.list.Gym;
import app.gym.list.GymAdapter;

import com.android.volley.RequestQueue;
import app.volley.Volley;

import java.util.ArrayList;
import java.util.List;

public class OrganizationLoader implements GymAdapter.OnGymActionListener {
    /**
     * Shared with OrganizationListListener, which appends the rows; replaced with an empty list at
     * the start of every load.
     */
    List<Gym> organizations = new ArrayList<>();
    GymAdapter adapter;
    String baseUrl, libId, selectedOrgId = "", multipleAccess = "", accessLibId = "";
    Context context;
    Activity activity;

    /**
     * Optional hook for adapter actions; onAction forwards only the message and always passes an
     * empty string and 0 for the other two arguments.
     */
    public interface ErrorCallback {
        void onError(String errorMessage, String defaultBehaviour, int position);
    }

    private ErrorCallback errorCallback;

    public OrganizationLoader(Context context) {
        this.context = context;
        this.activity = (Activity) context;
        SharedPreferences sharedPref = activity.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        String userId = sharedPref.getString("userId", "");
        String userName = sharedPref.getString("userName", "");
        String userMobile = sharedPref.getString("userMobile", "");
        String userEmail = sharedPref.getString("userEmail", "");
        String userRole = sharedPref.getString("userAType", "");
        String permission = sharedPref.getString("userPermission", "");
        baseUrl = sharedPref.getString("userBaseUrl", "");
        libId = sharedPref.getString("libSubsID", "");
        String libName = sharedPref.getString("libName", "");
        String inBaseUrl = sharedPref.getString("webBaseUrl", "");
        String expDate = sharedPref.getString("libExpiry", "");
        String orgCount = sharedPref.getString("libCount", "");
        accessLibId = sharedPref.getString("access_libid", "");
        String accessLibName = sharedPref.getString("access_libName", "");
        selectedOrgId = sharedPref.getString("selectedorgId", "");
        multipleAccess = sharedPref.getString("isMultipleAccess", "");
    }

    public void loadOrganizations(ProgressBar progressBar, RecyclerView recyclerView, String type, String filter, ErrorCallback callback) {
        progressBar.setVisibility(View.VISIBLE);
        this.errorCallback = callback;
        organizations = new ArrayList<>();
        String url;
        // "master" mode asks for every organization of the subscription; with isMultipleAccess "1"
        // it asks for all ids listed in access_libid; otherwise it passes the selected
        // organization id from the session.
        if (type.equalsIgnoreCase("master")) {
            url = baseUrl + "/api/organization.php?type=view" + "&libid=" + libId;
        } else if (multipleAccess.equals("1")) {
            url = baseUrl + "/api/organization.php?type=view" + "&libid=" + libId + "&id=all" + "&org_ids=" + accessLibId;
        } else {
            url = baseUrl + "/api/organization.php?type=view" + "&libid=" + libId + "&id=" + selectedOrgId;
        }
        OrganizationRequest request = new OrganizationRequest(this, url, new OrganizationListListener(this, progressBar, type, filter, recyclerView), new OrganizationErrorListener(this, progressBar));
        // Every call builds its own request queue instead of reusing one.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(request);
    }

    @Override
    public void onAction(String errorMessage, String defaultBehavior, int position) {
        if (errorCallback != null) {
            errorCallback.onError(errorMessage, "", 0);
        }
    }
}
