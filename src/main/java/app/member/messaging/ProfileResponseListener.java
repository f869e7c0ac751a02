package app.member.messaging;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Fills the organisation header views from a JSON array response.
 */
class ProfileResponseListener implements Response.Listener<JSONArray> {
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
    public void onResponse(JSONArray response) {
        // The dialog is closed before any parsing is done.
        progressDialog.dismiss();
        JSONObject obj = null;
        try {
            // Only the first object in the array is read.
            obj = response.getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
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
                RequestCreator request = Picasso.get()
                        .load(imgUrl);
                request.memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[0]);
                request.networkPolicy(NetworkPolicy.NO_CACHE, new NetworkPolicy[0]);
                // HidePhotoCallback hides the view if this load fails.
                request.into(logoView, new HidePhotoCallback(this));
            } else {
                logoView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
