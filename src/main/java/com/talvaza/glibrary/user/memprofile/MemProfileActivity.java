package com.talvaza.glibrary.user.memprofile;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import c.a.a.a.a_2;
import c.a.a.b_2;
import app.volley.p;
import c.b.a.q;
import c.g.a.C;
import c.g.a.J;
import c.g.a.x;
import c.g.a.y;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;

public class MemProfileActivity extends AppCompatActivity{

    String baseUrl = "", memberId = "";
    String email, applicantName, mobile, password;
    ImageView userImage;
    Button cancelButton, changePasswordButton, saveButton;
    TextView changePasswordLink;
    EditText emailField, nameField, mobileField, newPasswordField, confirmPasswordField;
    CardView passwordCard;
    ProgressDialog progressDialog;

    @Override
    //Back button in action bar
    public boolean m(){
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

        k().a("My Profile");//set title
        k().d(true);//display back button
        k().e(true);

        SharedPreferences s = getSharedPreferences("appSession", 0); //appSession
        baseUrl = s.getString("userBaseUrl", "");

        SharedPreferences appSession = getSharedPreferences("userappSession", 0);
        String userId = appSession.getString("userId","");
        memberId = appSession.getString("member_id", "");

        String name = appSession.getString("name", "");
        String email = appSession.getString("email", "");

        String mobile = appSession.getString("mobile", "");
        String address = appSession.getString("address", "");

        userImage = (ImageView)findViewById(R.id.userimg);
        changePasswordLink = (TextView)findViewById(R.id.tv_changePassword);

        passwordCard = (CardView)findViewById(R.id.cv4);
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

        nameField.setSelection(nameField.getText().length());
        mobileField.setSelection(mobileField.getText().length());
        emailField.setSelection(emailField.getText().length());

        b_2 drawableInitials = b_2.a()
                .b(MemProfileActivity.getInitials(name), a_2.b.a(name));

        String profileImgSrc = "empty";
        J imageRequest = C.a(MemProfileActivity.this).a(profileImgSrc);
        imageRequest.a(new CircleTransform());
        imageRequest.a(drawableInitials);
        imageRequest.a(x.NO_CACHE, new x[0]);
        imageRequest.a(y.NO_CACHE, new y[0]);
        imageRequest.a(userImage);

        cancelButton.setOnClickListener(new CancelClickListener(MemProfileActivity.this));

        changePasswordButton.setOnClickListener(new SavePasswordClickListener(MemProfileActivity.this));

        changePasswordLink.setOnClickListener(new ChangePasswordClickListener(MemProfileActivity.this));

        saveButton.setOnClickListener(new SaveProfileClickListener(MemProfileActivity.this));
    }

    public static String getInitials(String text) {
        String[] words = text.split(" ");

        StringBuilder stringBuilder = new StringBuilder();

        for (String word : words) {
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

    final void updateProfile(){

        progressDialog = new ProgressDialog(MemProfileActivity.this);
        progressDialog.setTitle("Updating...");
        progressDialog.show();

        q<String> request = new ProfileRequest(MemProfileActivity.this, 1,
                baseUrl + "/api/update_master.php?type=memprofile_update",
                new ProfileResponseListener(MemProfileActivity.this),
                new ProfileErrorListener(MemProfileActivity.this));

        request.a(new ProfileRetryPolicy(MemProfileActivity.this));

        p.a(MemProfileActivity.this).a(request);
    }

    final void updatePassword(){

        progressDialog = new ProgressDialog(MemProfileActivity.this);
        progressDialog.setTitle("Updating");
        progressDialog.show();

        q<String> request = new PasswordRequest(MemProfileActivity.this, 1,
                baseUrl + "/api/update_master.php?type=memprofile_update",
                new PasswordResponseListener(MemProfileActivity.this),
                new PasswordErrorListener(MemProfileActivity.this));

        request.a(new PasswordRetryPolicy(MemProfileActivity.this));

        p.a(MemProfileActivity.this).a(request);
    }
}
