/*
 * Turns the organization list response into Gym rows and installs a fresh GymAdapter on the list.
 * It hides the progress bar, optionally prepends an "All Library" entry, maps each JSON object's
 * fields onto a Gym and appends it to the loader's organizations list, which
 * OrganizationLoader.loadOrganizations replaces before every request. The adapter receives the
 * loader as its action listener along with the type and filter, and is stored back on the loader.
 */
package com.talvaza.glibrary.amodule.library.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.gym.list.Gym;
import app.gym.list.GymAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrganizationListListener implements Response.Listener<JSONArray> {
    final OrganizationLoader loader;
    final ProgressBar progressBar;
    final String type;
    final String filter;
    final RecyclerView recyclerView;

    OrganizationListListener(OrganizationLoader loaderVar, ProgressBar progressBarVar, String typeVar, String filterVar, RecyclerView recyclerViewVar) {
        loader = loaderVar;
        progressBar = progressBarVar;
        type = typeVar;
        filter = filterVar;
        recyclerView = recyclerViewVar;
    }

    @Override
    public void onResponse(JSONArray response) {
        progressBar.setVisibility(View.GONE);
        // Outside "master" mode, a response with two or more organizations gets a leading "All
        // Library" row with an empty id; a single result gets no such row.
        if (response.length() > 1 && !type.equalsIgnoreCase("master")) {
            Gym group = new Gym();
            group.setOrgId("");
            group.setLibName("All Library");
            loader.organizations.add(group);
        }
        for (int i = 0; i < response.length(); i++) {

            Gym organization = new Gym();

            // A missing key makes getString throw, so that whole object is skipped, fields already
            // set are discarded with it, and the loop continues with the next object.
            try {
                JSONObject object = response.getJSONObject(i);
                organization.setOrgId(object.getString("id"));
                organization.setAppId(object.getString("app_id"));
                organization.setLibName(object.getString("name"));
                organization.setAddress(object.getString("address"));
                organization.setAddress2(object.getString("address2"));
                organization.setCity(object.getString("city"));
                organization.setState(object.getString("state"));
                organization.setEmail(object.getString("email"));
                organization.setPhone(object.getString("phone"));
                organization.setCountry(object.getString("country"));
                organization.setWebsite(object.getString("website"));
                organization.setGstNo(object.getString("gst_no"));
                organization.setLogo(object.getString("logo"));
                organization.setMPrefix(object.getString("m_prefix"));
                organization.setOwnerContact(object.getString("owner_contact"));
                organization.setAutoMsg(object.getString("auto_msg"));
                organization.setSyncBio(object.getString("sync_bio"));
                organization.setMachinIp(object.getString("machin_ip"));
                organization.setServerIp(object.getString("server_ip"));
                organization.setLanguage(object.getString("language"));
                organization.setOrgCount(object.getString("org_count"));
                organization.setAutosmsDuet(object.getString("autosms_duet"));
                organization.setAutoSmsIssue(object.getString("auto_smsisuue"));
                organization.setAutoSmsReturn(object.getString("auto_smsreturn"));
                organization.setAutoSmsDue(object.getString("auto_smsdue"));
                organization.setAutosmsBirthday(object.getString("autosms_birthday"));
                loader.organizations.add(organization);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A new adapter replaces any earlier one every time a response arrives.
        loader.adapter = new GymAdapter(loader.activity, loader.organizations, loader, type, filter);
        recyclerView.setAdapter(loader.adapter);
    }
}
