package app.member.messaging;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c.g.a.J;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the organisation header views from a JSON array response.
 */
class ProfileResponseListener implements c.b.a.s.b_2<JSONArray> {
    final MemberAdapter host;
    final ProgressDialog progressDialog;
    final TextView nameView;
    final TextView addressView;
    final ImageView logoView;
    ProfileResponseListener(MemberAdapter adapter, ProgressDialog progressDialog, TextView nameView, TextView addressView, ImageView logoView) {
        host = adapter;
        this.progressDialog = progressDialog;
        this.nameView = nameView;
        this.addressView = addressView;
        this.logoView = logoView;
    }

    // Fills in the organisation's name, address and logo
    @Override
    public void a(JSONArray response) {
        // The dialog is closed before any parsing is done.
        progressDialog.dismiss();
        JSONObject obj = null;
        try {
            // Only the first object in the array is read.
            obj = response.getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            nameView.setText(obj.getString("name") + "");
            // The address is shown as "address, city, state", joined with a comma and a space.
            addressView.setText(obj.getString("address") + ", " +
                    obj.getString("city") + ", " + obj.getString("state"));
            String logo = obj.getString("logo");
            // An empty logo name hides the view instead of requesting an image.
            if (!logo.equals("")) {
                // For logo "a.png" this gives baseUrl + "/upload/logo/a.png".
                String imgUrl = host.baseUrl + "/upload/logo/" + logo;
                J request = c.g.a.C.a(host.context)
                        .a(imgUrl);
                request.a(c.g.a.x.NO_CACHE, new c.g.a.x[0]);
                request.a(c.g.a.y.NO_CACHE, new c.g.a.y[0]);
                // HidePhotoCallback hides the view if this load fails.
                request.a(logoView, new HidePhotoCallback(this));
            } else {
                logoView.setVisibility(View.GONE);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
