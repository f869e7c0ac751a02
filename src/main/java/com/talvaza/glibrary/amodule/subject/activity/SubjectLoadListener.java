package com.talvaza.glibrary.amodule.subject.activity;

import app.subject.list.Subject;
import app.subject.list.SubjectAdapter;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds subjectList from the response, then replaces the adapter.
 */
class SubjectLoadListener implements Response.Listener<JSONArray> {
    private final ManageSubject activity;

    SubjectLoadListener(ManageSubject activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        for (int i = 0; i < response.length(); i++) {
            Subject subject = new Subject();

            try {
                JSONObject subRow = response.getJSONObject(i);
                subject.setId(subRow.getString("id"));
                subject.setName(subRow.getString("libsubject"));
                subject.setCode(subRow.getString("lib_id"));
                subject.setGymName(subRow.getString("lib_names"));
                activity.subjectList.add(subject);
                // The dialog is dismissed while rows are handled, whether or not a row parses.
                activity.progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressDialog.dismiss();
            }
        }
        activity.progressDialog.dismiss();

        // Creates a new adapter each time, with the activity as its selection listener.
        activity.adapter = new SubjectAdapter(activity, activity.subjectList, activity);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
