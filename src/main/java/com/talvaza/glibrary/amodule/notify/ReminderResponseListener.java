/*
 * Handles the dashboard reply for AlarmReceiver. When "error" is "false", it reads three count
 * strings, saves the receiver's today value under "Notified" and posts one notification for each
 * nonzero count.
 */
package com.talvaza.glibrary.amodule.notify;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import com.talvaza.glibrary.amodule.member.activity.MemberManagment;
import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class ReminderResponseListener implements Response.Listener<String> {
    final AlarmReceiver receiver;
    final Context context;

    ReminderResponseListener(AlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        JsonParser jsonParser = new JsonParser(response);
        JSONObject job = jsonParser.parse();
        try {
            // getString throws JSONException when a key is missing, and the catch below swallows
            // it. A reply lacking any of the four keys therefore posts nothing and leaves
            // "Notified" unchanged.
            if (job.getString("error").equals("false")) {
                String bday = job.getString("birthdays");
                String aniday = job.getString("anniversarys");
                String dday = job.getString("due_amount_reminder");
                // An empty string skips the parse and keeps the count's previous value. For
                // example, "anniversarys":"2" sets the count to 2.
                if (!aniday.equals("")) {
                    receiver.anniversaryCount = Integer.parseInt(job.getString("anniversarys"));
                }
                if (!bday.equals("")) {
                    receiver.birthdayCount = Integer.parseInt(job.getString("birthdays"));
                }
                if (!dday.equals("")) {
                    receiver.dueDateCount = Integer.parseInt(job.getString("due_amount_reminder"));
                }

                // commit writes synchronously, before any notification is posted, so a later
                // broadcast on the same day already sees today and skips the fetch.
                final SharedPreferences.Editor preferences = context.getSharedPreferences("appSession", Context.MODE_PRIVATE).edit();
                preferences.putString("Notified", receiver.today);
                preferences.commit();
                if (receiver.birthdayCount != 0) {
                    // For example, "birthdays":"3" gives the title "Today 3 Member have Birthday"
                    // and the "type" extra "birthday".
                    receiver.notifyBirthday(context, MemberManagment.class, "Today " + receiver.birthdayCount + " Member have Birthday", "Wish them now?", "birthday");
                }
                if (receiver.anniversaryCount != 0) {
                    receiver.notifyAnniversary(context, MemberManagment.class, "Today " + receiver.anniversaryCount + " Member have Anniversary", "Wish them now?", "anni");
                }
                if (receiver.dueDateCount != 0) {
                    receiver.notifyDueDate(context, MemberManagment.class, "Today " + receiver.dueDateCount + " Member have Due Dates", "Remind them now?", "dAmtReminder");
                }
            } else {
                // When "error" is not "false", the message is read but discarded, and no date is
                // stored.
                job.getString("msg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
