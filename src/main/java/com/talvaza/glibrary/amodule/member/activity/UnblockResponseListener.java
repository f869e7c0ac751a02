/*
 * Handles the server's reply to an unblock post. It closes the progress dialog, parses the text
 * with JsonParser and reads its error field. On success it shows a toast and reloads the dashboard
 * with the block filter; otherwise it shows the server's error_msg in a snackbar on mainll.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import com.talvaza.glibrary.helper.JsonParser;

class UnblockResponseListener implements Response.Listener<String> {
    UnblockResponseListener(MemberManagment managment) {
        this.managment = managment;
    }

    final MemberManagment managment;

    @Override
    public void onResponse(String response ) {
        managment.pDialog.dismiss();
        JsonParser parser=new JsonParser(response);
        JSONObject jsonObject=parser.parse();
        try {
            // hasError is true when error reads "false", so this branch is the success path. A
            // missing error or error_msg field throws JSONException.
            boolean hasError=jsonObject.getString("error").equals("false");
            if(hasError){
                Toast.makeText(managment.getBaseContext(),"Member Unblocked Successfully",Toast.LENGTH_SHORT).show();
                managment.loadDashboard("block");

            }else{
                String emsg=jsonObject.getString("error_msg");
                Snackbar.make(managment.mainll,emsg,Snackbar.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            managment.pDialog.dismiss();
            e.printStackTrace();
        }

    }
}
