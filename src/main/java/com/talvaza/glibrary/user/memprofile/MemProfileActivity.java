/*
 * Shows the signed-in member's profile screen. onCreate reads the base URL and the member's stored
 * name, email and mobile from shared preferences, fills the edit fields, draws a round initials
 * avatar and attaches the package's click listeners. Those listeners copy field text into this
 * activity's package-visible fields, then call updateProfile or updatePassword, which show a
 * progress dialog and queue a Volley POST. The request, response, error and retry classes each
 * hold this activity and read or write its fields, including progressDialog, which the response
 * and error listeners dismiss.
 */
package com.talvaza.glibrary.user.memprofile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import app.volley.Volley;
import com.android.volley.Request;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;

public class MemProfileActivity extends AppCompatActivity{

    /**
     * Loaded in onCreate; baseUrl prefixes both update URLs and memberId is sent as the edit
     * parameter of both requests.
     */
    String baseUrl = "", memberId = "";
    /**
     * Set by the click listeners just before a request is queued and read back by the request and
     * response classes; the same-named locals in onCreate do not assign them, so they stay null
     * until a save click.
     */
    String email, applicantName, mobile, password;
    ImageView userImage;
    Button cancelButton, changePasswordButton, saveButton;
    TextView changePasswordLink;
    EditText emailField, nameField, mobileField, newPasswordField, confirmPasswordField;
    CardView passwordCard;
    /**
     * Replaced on each update call; the listeners dismiss whichever dialog was created last.
     */
    ProgressDialog progressDialog;

    @Override
    //Back button in action bar
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    @Override
    //back button in device
    public void onBackPressed(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mem_profile);

        getSupportActionBar().setTitle("My Profile");//set title
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//display back button
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The base URL and the member details come from two separate preference files; a missing
        // key yields an empty string.
        SharedPreferences s = getSharedPreferences("appSession", Context.MODE_PRIVATE); //appSession
        baseUrl = s.getString("userBaseUrl", "");

        SharedPreferences appSession = getSharedPreferences("userappSession", Context.MODE_PRIVATE);
        String userId = appSession.getString("userId","");
        memberId = appSession.getString("member_id", "");

        String name = appSession.getString("name", "");
        String email = appSession.getString("email", "");

        String mobile = appSession.getString("mobile", "");
        String address = appSession.getString("address", "");

        userImage = (ImageView)findViewById(R.id.userimg);
        changePasswordLink = (TextView)findViewById(R.id.tv_changePassword);

        passwordCard = (CardView)findViewById(R.id.cv4);
        // The password card starts hidden and is shown only by ChangePasswordClickListener.
        passwordCard.setVisibility(View.GONE);

        emailField = (EditText)findViewById(R.id.et_email);
        nameField = (EditText)findViewById(R.id.et_name);
        mobileField = (EditText)findViewById(R.id.et_mobile);
        newPasswordField =(EditText)findViewById(R.id.et_newpwd);
        confirmPasswordField =(EditText)findViewById(R.id.et_cnfpwd);

        cancelButton = (Button)findViewById(R.id.btn_cancle);
        changePasswordButton = (Button)findViewById(R.id.btn_changepwd);
        saveButton = (Button)findViewById(R.id.btn_save);

        nameField.setText(name);
        mobileField.setText(mobile);
        emailField.setText(email);

        // Puts the cursor after the prefilled text in each field.
        nameField.setSelection(nameField.getText().length());
        mobileField.setSelection(mobileField.getText().length());
        emailField.setSelection(emailField.getText().length());

        // Avatar placeholder: the member's initials on a circle whose color ColorGenerator derives
        // from the name, so the same name always gets the same color.
        TextDrawable drawableInitials = TextDrawable.builder()
                .buildRound(MemProfileActivity.getInitials(name), ColorGenerator.MATERIAL.getColor(name));

        String profileImgSrc = "empty";
        RequestCreator imageRequest = Picasso.get().load(profileImgSrc);
        imageRequest.transform(new CircleTransform());
        imageRequest.placeholder(drawableInitials);
        // Both the memory cache and the network cache are skipped for this load.
        imageRequest.memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[0]);
        imageRequest.networkPolicy(NetworkPolicy.NO_CACHE, new NetworkPolicy[0]);
        imageRequest.into(userImage);

        // The change-password button submits through SavePasswordClickListener, while the
        // change-password link only reveals the password card.
        cancelButton.setOnClickListener(new CancelClickListener(MemProfileActivity.this));

        changePasswordButton.setOnClickListener(new SavePasswordClickListener(MemProfileActivity.this));

        changePasswordLink.setOnClickListener(new ChangePasswordClickListener(MemProfileActivity.this));

        saveButton.setOnClickListener(new SaveProfileClickListener(MemProfileActivity.this));
    }

    /**
     * Returns up to two uppercase initials from the first non-empty space-separated words; for
     * example "mary  ann lee" splits into mary, "", ann and lee, the empty token is skipped and
     * the result is "MA"; an empty name gives "".
     */
    public static String getInitials(String text) {
        String[] words = text.split(" ");

        StringBuilder stringBuilder = new StringBuilder();

        for (String word : words) {
            // Stops once two letters are collected.
            if (stringBuilder.length()<2){
                if (!word.equals("")){
                    stringBuilder.append(word.trim().charAt(0));//index=0
                }

            } else {
                break;
            }
        }
        return stringBuilder.toString().toUpperCase();
    }

    /**
     * Called by SaveProfileClickListener after validation; the request reads applicantName, mobile
     * and email when Volley builds its body, so those fields must be set first.
     */
    final void updateProfile(){

        progressDialog = new ProgressDialog(MemProfileActivity.this);
        progressDialog.setTitle("Updating...");
        progressDialog.show();

        Request<String> request = new ProfileRequest(MemProfileActivity.this, Request.Method.POST,
                baseUrl + "/api/update_master.php?type=memprofile_update",
                new ProfileResponseListener(MemProfileActivity.this),
                new ProfileErrorListener(MemProfileActivity.this));

        // The custom policy sets a 50000 ms timeout and rethrows on failure, so the error listener
        // runs after the first failed attempt.
        request.setRetryPolicy(new ProfileRetryPolicy(MemProfileActivity.this));

        Volley.newRequestQueue(MemProfileActivity.this).add(request);
    }

    /**
     * Called by SavePasswordClickListener once both password entries match; PasswordRequest reads
     * password from this activity.
     */
    final void updatePassword(){

        progressDialog = new ProgressDialog(MemProfileActivity.this);
        progressDialog.setTitle("Updating");
        progressDialog.show();

        // Posts to the same endpoint and type as updateProfile; only the form parameters differ.
        Request<String> request = new PasswordRequest(MemProfileActivity.this, Request.Method.POST,
                baseUrl + "/api/update_master.php?type=memprofile_update",
                new PasswordResponseListener(MemProfileActivity.this),
                new PasswordErrorListener(MemProfileActivity.this));

        request.setRetryPolicy(new PasswordRetryPolicy(MemProfileActivity.this));

        Volley.newRequestQueue(MemProfileActivity.this).add(request);
    }
}
