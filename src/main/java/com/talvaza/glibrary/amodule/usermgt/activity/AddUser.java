package com.talvaza.glibrary.amodule.usermgt.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.ChildPermission;
import app.permission.HeadPermAdapter;
import app.permission.HeadPermission;
import app.permission.SubPermission;
import app.usermgt.User;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;
import com.talvaza.glibrary.helper.ImageCropHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

/**
 * Add and edit screen for one user. Edit mode is chosen only when the intent carries a "uData"
 * extra; otherwise the screen adds a new user.
 */
public class AddUser extends AppCompatActivity implements HeadPermAdapter.HeadCallback {
    Spinner userTypeSpinner;
    EditText nameInput, addressInput, phoneInput, emailInput, usernameInput, experienceInput, descriptionInput,
            passwordInput, confirmPasswordInput;
    Button submitButton;
    RadioGroup genderGroup, roleTypeGroup;
    RadioButton maleButton, femaleButton, allDataButton, selfDataButton, giveAllButton, manualButton;
    TextView dobView;
    LinearLayout roleTypeLayout, updateLayout, permissionRadioLayout, permissionLayout;
    CheckBox updatePermissionCheck;
    ImageView userImageView, addImageView, uploadDoc1View, uploadDoc2View, uploadDoc3View, cancelImageView,
            doc1View, doc2View, doc3View, deleteDoc1View,deleteDoc2View,deleteDoc3View;
    RecyclerView permissionRecycler;
    String accountType = "";
    String pendingText = "";
    String nameText = "";
    String phoneText = "";
    String emailText = "";
    String usernameText = "";
    String passwordText = "";
    String pendingTextTwo = "";
    String addressText = "";
    String descriptionText = "";
    String dobText = "";
    String experienceText = "";
    String genderText = "";
    String mainRole ="";
    String mode="";
    String userId="";
    String permissionIds="";
    String logoData = "";
    String idProof1 ="";
    String idProof2 ="";
    String idProof3 ="";
    ImageCropHelper mediaHelper;
    Bitmap userBitmap, doc1Bitmap,doc2Bitmap,doc3Bitmap;
    ArrayList<String> roleNames, roleTypes, roleIds;
    ArrayAdapter<String> roleAdapter;
    ProgressDialog progressDialog;
    int requestCodeAdd =0;
    int requestCodeCamera=0;
    int requestCodeGallery =0;
    int requestCodeDocument=0;
    HeadPermAdapter permissionAdapter;
    User editedUser;
    List<HeadPermission> permissionList;
    List<String> selectedPermissions;
    List<SubPermission> permissionGroups;
    List<ChildPermission> permissionChildren;
    String existingPermissions;
    String baseUrl;
    String libraryUrl,libraryId,loggedUserId;
    /**
     * Builds and queues the save request. In add mode it goes to add_master. In update mode it
     * goes to update_master with edit set to the userId read in fillUserData.
     */
    void submitUser(String mode) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();
        String url;
        if(mode.equalsIgnoreCase("add")){
            url = baseUrl + "/api/add_master.php?type=user";
        } else {
            url = baseUrl + "/api/update_master.php?type=user"+"&edit="+userId;
        }

        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("name", nameText);
        uriBuilder.appendQueryParameter("phone_no", phoneText);
        uriBuilder.appendQueryParameter("address", addressText);
        uriBuilder.appendQueryParameter("email", emailText);
        uriBuilder.appendQueryParameter("description", descriptionText);
        uriBuilder.appendQueryParameter("exprience", experienceText);
        uriBuilder.appendQueryParameter("dob", dobText);
        uriBuilder.appendQueryParameter("gender", genderText);
        uriBuilder.appendQueryParameter("password", passwordText);
        uriBuilder.appendQueryParameter("libid", libraryId);
        uriBuilder.appendQueryParameter("log_by",loggedUserId);
        // The account type is always sent lower-cased, whatever case the role list supplied.
        uriBuilder.appendQueryParameter("account_type", accountType.toLowerCase());
        uriBuilder.appendQueryParameter("username", usernameText);

        // Permission rule. "Give all" sends "allpermissions". Manual selection sends "(," in front
        // of permissionIds, so "3,7" goes out as "(,3,7".
        if(mode.equalsIgnoreCase("add")) {

            if (!manualButton.isChecked()) {
                uriBuilder.appendQueryParameter("permission", "allpermissions");
            }else{
                uriBuilder.appendQueryParameter("permission", "(," + permissionIds);
            }
        }else{
            // With the update box unchecked, the stored permission string is sent back unchanged.
            // The User email field holds the server's "permission" value, not an email.
            if(!updatePermissionCheck.isChecked()){
                uriBuilder.appendQueryParameter("permission", editedUser.getEmail());
            }else{
                if (!manualButton.isChecked()) {
                    uriBuilder.appendQueryParameter("permission", "allpermissions");
                }else{
                    uriBuilder.appendQueryParameter("permission", "(," + permissionIds);
                }

            }
        }
        // The logo and the three id documents are added only when their strings are non-empty.
        if (!logoData.isEmpty()){
            uriBuilder.appendQueryParameter("logo", logoData);
        }

        if (!idProof1.isEmpty()){
            uriBuilder.appendQueryParameter("id1", idProof1);
        }
        if (!idProof2.isEmpty()){
            uriBuilder.appendQueryParameter("id2", idProof2);
        }
        if (!idProof3.isEmpty()){
            uriBuilder.appendQueryParameter("id3", idProof3);
        }


        uriBuilder.build().toString();
        // The mode is also handed to the request, so it must match the url chosen above.
        Request<String> request = new UserSaveRequest(this, Request.Method.POST, url, new SaveResponseListener(this), new SaveErrorListener(this), mode);
        // Uses the same 500000 figure as UserRequestRetryPolicy.
        request.setRetryPolicy(new DefaultRetryPolicy(500000,1,1.0f));
        Volley.newRequestQueue(this).add(request);

    }

    /**
     * Replaces permissionList before the request, so a reload starts from an empty list. lType is
     * forwarded to the response listener.
     */
    final void loadPermissions( String lType){
        permissionList = new ArrayList<>();
        String url;
        url = baseUrl + "/api/permission.php?type=all" +"&libid=" + libraryId;
        Request<JSONArray> request = new JsonArrayRequest(url, new PermissionsResponseListener(this, lType), new PermissionErrorListener(this));
        request.setRetryPolicy(new TimeoutRetryPolicy(this));
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * All three role lists are recreated together before the request, so entries from an earlier
     * load do not remain.
     */
    private void loadRoles(String lType) {
        roleNames = new ArrayList<>();
        roleIds=new ArrayList<>();
        roleTypes = new ArrayList<>();
        JsonArrayRequest request = new JsonArrayRequest(baseUrl + "/api/role.php?type=view&libid=" + libraryId, new RoleListListener(this, lType), new RoleErrorListener(this));
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * The photo cancel icon and the three document delete icons start hidden. fillUserData shows
     * them only when there is something to remove.
     */
    private void findViews() {
        userTypeSpinner = (Spinner) findViewById(R.id.sp_uType);
        nameInput = (EditText) findViewById(R.id.et_uName);
        addressInput = (EditText) findViewById(R.id.et_uAddress);
        phoneInput = (EditText) findViewById(R.id.et_uPhone);
        emailInput = (EditText) findViewById(R.id.et_uEmail);
        usernameInput = (EditText) findViewById(R.id.et_uUsername);
        experienceInput = (EditText) findViewById(R.id.et_experience);
        descriptionInput = (EditText) findViewById(R.id.et_Desc);
        passwordInput = (EditText) findViewById(R.id.et_uPwd);
        confirmPasswordInput = (EditText) findViewById(R.id.et_ucnfPwd);
        permissionRecycler =(RecyclerView)findViewById(R.id.rv_permission);
        dobView = (TextView) findViewById(R.id.tv_DOB);
        roleTypeLayout = (LinearLayout) findViewById(R.id.llroletype);
        submitButton = (Button) findViewById(R.id.btn_submit);
        genderGroup =(RadioGroup)findViewById(R.id.rg_gender);
        maleButton = (RadioButton)findViewById(R.id.rb_male);
        femaleButton = (RadioButton)findViewById(R.id.rb_female);
        roleTypeGroup = (RadioGroup)findViewById(R.id.rg_rtype);
        allDataButton = (RadioButton)findViewById(R.id.rb_alldata);
        selfDataButton = (RadioButton)findViewById(R.id.rb_selfdata);
        userImageView =(ImageView) findViewById(R.id.user_img);
        addImageView =(ImageView) findViewById(R.id.add_image);
        cancelImageView = (ImageView) findViewById(R.id.cancle_image);
        cancelImageView.setVisibility(View.GONE);
        updateLayout =(LinearLayout) findViewById(R.id.ll_chk_update);
        permissionRadioLayout= (LinearLayout) findViewById(R.id.ll_radio_perm);
        permissionLayout =(LinearLayout) findViewById(R.id.ll_permision);
        updatePermissionCheck =(CheckBox) findViewById(R.id.chk_update_per);
        giveAllButton = (RadioButton) findViewById(R.id.rb_giveall);
        manualButton = (RadioButton) findViewById(R.id.rb_manually);
        doc1View =(ImageView) findViewById(R.id.iv_doc1);
        doc2View =(ImageView) findViewById(R.id.iv_doc2);
        doc3View =(ImageView) findViewById(R.id.iv_doc3);
        deleteDoc1View =(ImageView) findViewById(R.id.iv_delete_doc1);
        deleteDoc2View =(ImageView) findViewById(R.id.iv_delete_doc2);
        deleteDoc3View =(ImageView) findViewById(R.id.iv_delete_doc3);
        deleteDoc1View.setVisibility(View.GONE);
        deleteDoc2View.setVisibility(View.GONE);
        deleteDoc3View.setVisibility(View.GONE);
        uploadDoc1View =(ImageView) findViewById(R.id.iv_upload_doc1);
        uploadDoc2View =(ImageView) findViewById(R.id.iv_upload_doc2);
        uploadDoc3View =(ImageView) findViewById(R.id.iv_upload_doc3);
    }

    /**
     * Reads the edited user through the same odd getter mapping that UserListResponseListener
     * writes. Examples: dob is held in religion, email in photo, and id1..id3 in pincode,
     * dateOfBirth and joinDate. The two classes must change together.
     */
    private void fillUserData() {
        userId = editedUser.getTid();
        String uName = editedUser.getName();
        String uMobile = editedUser.getMobile();
        String uUserName = editedUser.getUsername();
        editedUser.getType();
        existingPermissions =editedUser.getEmail();
        String uEmail = editedUser.getPhoto();
        String uAddress =  editedUser.getAddress();
        String uDOB = editedUser.getReligion();
        String uGender = editedUser.getGender();
        String uExperience = editedUser.getRemarks();
        String uDescription =  editedUser.getDesignation();
        String uDataType =editedUser.getAltMobile();
        String uImage = editedUser.getImagePath();
        String doc1= editedUser.getPincode();
        String doc2 =editedUser.getDateOfBirth();
        String doc3=editedUser.getJoinDate();

        nameInput.setText(uName);
        phoneInput.setText(uMobile);
        addressInput.setText(uAddress);
        emailInput.setText(uEmail);
        descriptionInput.setText(uDescription);
        experienceInput.setText(uExperience);
        usernameInput.setText(uUserName);
        dobView.setText(uDOB);

        // Both password fields start blank in edit mode.
        passwordInput.setText("");
        confirmPasswordInput.setText("");


        // A gender other than male or female leaves both buttons unchecked. The same applies to a
        // data type other than all_data or self_data.
        if (uGender.equalsIgnoreCase("male")) {
            maleButton.setChecked(true);
        } else if (uGender.equalsIgnoreCase("female")) {
            femaleButton.setChecked(true);
        }
        if (uDataType.equalsIgnoreCase("all_data")){
            allDataButton.setChecked(true);
        }else if(uDataType.equalsIgnoreCase("self_data")){
            selfDataButton.setChecked(true);
        }
        cancelImageView.setVisibility(View.VISIBLE);
        // An empty image name shows the placeholder in a circle and hides the cancel icon. Any
        // other name is loaded from libraryUrl/uploads/user/.
        if (!uImage.equals("")) {
            String imagePath = libraryUrl + "/uploads/user/" + uImage;
            RequestCreator requestCreator = Picasso.get().load(imagePath);
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[0]);
            requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, new NetworkPolicy[0]);
            requestCreator.into(userImageView, new LogoLoadCallback(this));
        }else{
            RequestCreator requestCreator = Picasso.get().load(R.drawable.naimage);
            requestCreator.transform(new CircleTransform());
            requestCreator.into(userImageView);
            cancelImageView.setVisibility(View.GONE);
        }

        // A document counts as present only if its name contains a dot, e.g. "a.jpg". Any other
        // value leaves its delete icon hidden and its view untouched.
        if (doc1.contains(".")){
            deleteDoc1View.setVisibility(View.VISIBLE);
            String doc1Url = libraryUrl + "/uploads/doc/" + editedUser.getPincode();
            RequestCreator requestCreator = Picasso.get().load(doc1Url);
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[0]);
            requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, new NetworkPolicy[0]);
            requestCreator.into(doc1View, new PhotoFallbackCallback(this));
        }
        if (doc2.contains(".")){
            deleteDoc2View.setVisibility(View.VISIBLE);
            String doc2Url = libraryUrl + "/uploads/doc/" + editedUser.getDateOfBirth();
            RequestCreator requestCreator = Picasso.get().load(doc2Url);
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[0]);
            requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, new NetworkPolicy[0]);
            requestCreator.into(doc2View, new DocumentFallbackCallback(this));
        }
        if (doc3.contains(".")){
            deleteDoc3View.setVisibility(View.VISIBLE);
            String doc3Url = libraryUrl + "/uploads/doc/" + editedUser.getJoinDate();

            RequestCreator requestCreator = Picasso.get().load(doc3Url);
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[0]);
            requestCreator.networkPolicy(NetworkPolicy.NO_CACHE, new NetworkPolicy[0]);
            requestCreator.into(doc3View, new ThirdImageFallbackCallback(this));

        }
        // Puts each cursor after the prefilled text.
        nameInput.setSelection(nameInput.getText().length());
        phoneInput.setSelection(phoneInput.getText().length());
        addressInput.setSelection(addressInput.getText().length());
        emailInput.setSelection(emailInput.getText().length());
        descriptionInput.setSelection(descriptionInput.getText().length());
        experienceInput.setSelection(experienceInput.getText().length());
        usernameInput.setSelection(usernameInput.getText().length());
        passwordInput.setSelection(passwordInput.getText().length());
        confirmPasswordInput.setSelection(confirmPasswordInput.getText().length());
    }

    /**
     * A null bitmap yields the literal string "empty", not an empty string, so callers that test
     * isEmpty() will see it as present. Otherwise the PNG bytes are Base64 encoded with flag 0
     * (DEFAULT), which inserts line breaks into long output. PNG ignores the quality value of 100.
     */
    public String encodeBitmap(Bitmap bitmap){
        String logo;
        if (bitmap == null){
            logo = "empty";
        }else {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            byte[] bytes = outputStream.toByteArray();
            logo = Base64.encodeToString(bytes, 0);
        }
        return logo;
    }
    @Override
    public void onHeadChanged(String module_ID, String module_name, String status) {
       if (status.equals("1")) {
        selectedPermissions.add(module_ID);
        }
       else if (status.equals("0")) {
           selectedPermissions.remove(module_ID);
       }
    }


    /**
     * Image-pick results go to mediaHelper after the default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mediaHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Permission answers go to mediaHelper, which reopens the picker once both are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mediaHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Back always opens UserManagment as a new screen and closes this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, UserManagment.class);
        startActivity(intent);
        finish();
    }

    /**
     * Session values come from "appSession". A missing key becomes "", which leaves baseUrl or
     * libraryId empty in every request url.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_user);
        SharedPreferences preferences = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = preferences.getString("userBaseUrl","");
        libraryUrl = preferences.getString("libUrl","");
        libraryUrl = preferences.getString("libUrl","");
        libraryId = preferences.getString("libSubsID","");
        loggedUserId = preferences.getString("userId","");
        mediaHelper= new ImageCropHelper(this);
        findViews();
        // Must exist before any permission checkbox can call onHeadChanged.
        selectedPermissions = new ArrayList<>();
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(getBaseContext(),LinearLayoutManager.VERTICAL,false);
        permissionRecycler.setLayoutManager(linearLayoutManager);
       if (getIntent().getSerializableExtra("uData")!= null ){
            editedUser= (User) getIntent().getSerializableExtra("uData");
            // requireNonNull throws here if there is no action bar.
            Objects.requireNonNull(getSupportActionBar()).setTitle("Edit User");
            submitButton.setText("Update");
            mode="update";
            // In edit mode both permission sections stay hidden until the update checkbox is used.
            // In add mode only the permission list is hidden.
            updateLayout.setVisibility(View.VISIBLE);
            permissionLayout.setVisibility(View.GONE);
            permissionRadioLayout.setVisibility(View.GONE);
            if (editedUser != null) {
                fillUserData();
                loadRoles(editedUser.getType());
            }
        }else {
            Objects.requireNonNull(getSupportActionBar()).setTitle("Add User");
            submitButton.setText("Submit");
            mode="add";
            updateLayout.setVisibility(View.GONE);
            permissionLayout.setVisibility(View.GONE);
            loadRoles("");

        }

        userTypeSpinner.setOnItemSelectedListener(new RoleSelectedListener(this));
        giveAllButton.setOnClickListener(new OptionOneClickListener(this));
        manualButton.setOnClickListener(new OptionTwoClickListener(this));
        updatePermissionCheck.setOnCheckedChangeListener(new OptionToggleListener(this));
        addImageView.setOnClickListener(new DocumentOneClickListener(this));
        cancelImageView.setOnClickListener(new RemovePhotoClickListener(this));
        uploadDoc1View.setOnClickListener(new DocumentTwoClickListener(this));
        uploadDoc2View.setOnClickListener(new DocumentThreeClickListener(this));
        uploadDoc3View.setOnClickListener(new DocumentFourClickListener(this));
        deleteDoc1View.setOnClickListener(new ClearFirstImageListener(this));
        deleteDoc2View.setOnClickListener(new ClearSecondImageListener(this));
        deleteDoc3View.setOnClickListener(new ClearThirdImageListener(this));
        dobView.setOnClickListener(new DatePickerClickListener(this));
        submitButton.setOnClickListener(new SubmitUserListener(this));
    }


}
