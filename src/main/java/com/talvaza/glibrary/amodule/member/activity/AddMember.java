/*
 * Provides the screen for creating a library member, or for editing one passed in as a serialized
 * Member extra, and then posting the form to the server. onCreate reads server settings and ids
 * from shared preferences, binds the views, picks add or update mode, and starts JSON loads of
 * member types and sessions. Listener classes wired to the views call back into the
 * package-visible methods here. validateAndSubmit expects readFormFields to have copied the widget
 * state into fields first; it then checks required values in a fixed order and calls submitForm,
 * which builds the parameters and queues a POST. Photos come from the camera or the gallery once
 * ensurePermissions passes, and encodeBitmap turns the chosen bitmap into Base64 for the
 * profile_pic parameter.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;
import com.google.android.material.snackbar.Snackbar;
import app.member.messaging.Member;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;

public class AddMember extends AppCompatActivity {
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a camera capture
     * from a gallery pick; the two values must differ.
     */
    private static final int CAMERA_REQUEST = 22;
    private static final int GALLERY_REQUEST = 44;

    CircleImageView userImage;
    ImageView addImageButton, cancelImage;
    Spinner memberTypeSpinner, sessionSpinner;
    EditText nameEdit, fatherNameEdit, categoryEdit, addressEdit, cellPhoneEdit, emailEdit, classBranchEdit, rollNoEdit, enrollNoEdit, refundableFeeEdit, nonRefundableFeeEdit;
    TextView admissionDateView, dobView, startDateView, expiryDateView;
    LinearLayout startDateLayout, expiryDateLayout, rootLayout;
    RadioGroup genderGroup, membershipGroup;
    RadioButton maleButton, femaleButton, lifetimeButton, limitedButton;
    Button submitButton;

    Member existingMember;

    String baseUrl, libUrl, userId, libSubsId, orgId;
    /**
     * encodedImage2 holds the latest encoding of selectedBitmap. encodeBitmap sets
     * lastEncodedImage to "empty" only when there is no bitmap, and validateAndSubmit compares the
     * two to decide whether profilePic gets a new image.
     */
    String encodedImage, encodedImage2, lastEncodedImage;

    ArrayList<String> memberTypeNames, memberTypeIds, sessionNames, sessionIds;
    ArrayAdapter<String> memberTypeAdapter, sessionAdapter;
    ProgressDialog progressDialog;
    Bitmap selectedBitmap;

    String admissionDate, dob, applicantName, fatherName, category, address, cellPhone, email, classBranch, rollNo, enrollNo, refundableFee, nonRefundableFee, startDate, expiryDate;
    /**
     * These start as empty strings rather than null, so the isEmpty checks in validateAndSubmit
     * and submitForm work before anything is selected; validation stops on selectedMemberType or
     * sessionId while they are empty.
     */
    String gender = "", profilePic = "", membershipType = "";
    String selectedSession = "", sessionId = "", selectedMemberType = "", memberTypeCode = "";
    /**
     * Holds "add" or "update", fixed in onCreate; it chooses the endpoint and org id used by
     * submitForm and whether today's date fills the admission field.
     */
    String mode = "";
    /**
     * Set only in update mode from the member being edited, and sent as the edit and org_id
     * parameters.
     */
    String memberEditId = "", memberOrgId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_member);

        // All server URLs and ids come from the appSession preferences; a missing key yields an
        // empty string, so the built URLs would begin directly with the path.
        SharedPreferences prefs = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = prefs.getString("userBaseUrl", "");
        libUrl = prefs.getString("libUrl", "");
        libSubsId = prefs.getString("libSubsID", "");
        userId = prefs.getString("userId", "");
        orgId = prefs.getString("selectedorgId", "");

        // Views are bound before the mode branch below because populateFields writes into them.
        userImage = (CircleImageView) findViewById(R.id.user_img);
        addImageButton = (ImageView) findViewById(R.id.add_image);
        cancelImage = (ImageView) findViewById(R.id.cancle_image);
        // The clear-photo button and the start/expiry date rows start hidden; populateFields and
        // the photo handlers reveal them.
        cancelImage.setVisibility(View.GONE);
        memberTypeSpinner = (Spinner) findViewById(R.id.sp_memType);
        sessionSpinner = (Spinner) findViewById(R.id.sp_session);
        nameEdit = (EditText) findViewById(R.id.et_uName);
        fatherNameEdit = (EditText) findViewById(R.id.et_uFatherName);
        categoryEdit = (EditText) findViewById(R.id.et_ucat);
        addressEdit = (EditText) findViewById(R.id.et_uAddress);
        cellPhoneEdit = (EditText) findViewById(R.id.et_uCellPhone);
        emailEdit = (EditText) findViewById(R.id.et_uEmail);
        classBranchEdit = (EditText) findViewById(R.id.et_ucbranch);
        rollNoEdit = (EditText) findViewById(R.id.et_uRollno);
        enrollNoEdit = (EditText) findViewById(R.id.et_uenrollNo);
        refundableFeeEdit = (EditText) findViewById(R.id.et_refundable);
        nonRefundableFeeEdit = (EditText) findViewById(R.id.et_nonrefundable);
        admissionDateView = (TextView) findViewById(R.id.tv_admission);
        dobView = (TextView) findViewById(R.id.tv_dob);
        startDateView = (TextView) findViewById(R.id.tv_stDate);
        expiryDateView = (TextView) findViewById(R.id.tv_expDate);
        startDateLayout = (LinearLayout) findViewById(R.id.llStartDate);
        expiryDateLayout = (LinearLayout) findViewById(R.id.llExpiryDate);
        startDateLayout.setVisibility(View.GONE);
        expiryDateLayout.setVisibility(View.GONE);
        genderGroup = (RadioGroup) findViewById(R.id.rg_gender);
        maleButton = (RadioButton) findViewById(R.id.rb_male);
        femaleButton = (RadioButton) findViewById(R.id.rb_female);
        membershipGroup = (RadioGroup) findViewById(R.id.rg_memshipType);
        lifetimeButton = (RadioButton) findViewById(R.id.rb_lifetype);
        limitedButton = (RadioButton) findViewById(R.id.rb_limited);
        // Lifetime is the default, so readFormFields resolves membershipType to "lifetime" unless
        // limited is chosen or the edited member is limited.
        lifetimeButton.setChecked(true);
        submitButton = (Button) findViewById(R.id.btn_submit);
        rootLayout = (LinearLayout) findViewById(R.id.root);

        // A serialized Member under memberData switches the screen to edit mode, where
        // populateFields loads both lists with the member's ids; add mode loads them with an empty
        // id.
        if (getIntent().getSerializableExtra("memberData") != null) {
            existingMember = (Member) getIntent().getSerializableExtra("memberData");
            getSupportActionBar().setTitle("Edit Member");  //编辑成员
            submitButton.setText("Update");
            mode = "update";
            populateFields("update");
        } else {
            getSupportActionBar().setTitle("Add Member");   //添加成员
            submitButton.setText("Submit");
            mode = "add";
            loadMemberTypes("");  //成员信息加载
            loadSessions("");     //会话信息加载
        }

        memberTypeSpinner.setOnItemSelectedListener(new AddMemberPlanSpinnerListener(this));
        sessionSpinner.setOnItemSelectedListener(new AddMemberBranchSpinnerListener(this));
        userImage.setOnClickListener(new AddMemberNoOpClickListener(this));

        addImageButton.setOnClickListener(new AddMemberSubmitClickListener(this));
        cancelImage.setOnClickListener(new ClearPhotoClickListener(this));

        admissionDateView.setOnClickListener(new AdmissionDatePickerClickListener(this));
        dobView.setOnClickListener(new DobDatePickerClickListener(this));

        // A new member's admission date is today as yyyy-MM-dd; an edit keeps the member's own.
        long currentDate = System.currentTimeMillis();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = df.format(currentDate);
        if (mode.equals("add")) {
            admissionDateView.setText(dateString);
        }

        startDateView.setOnClickListener(new StartDatePickerClickListener(this));
        expiryDateView.setOnClickListener(new ExpiryDatePickerClickListener(this));

        membershipGroup.setOnCheckedChangeListener(new MembershipTypeCheckListener(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * The name and id lists are recreated empty before each request, so a reload does not add to
     * old entries; the preselect id is passed to MemberTypeResponseListener and is empty in add
     * mode.
     */
    private void loadMemberTypes(String preSelectedId) {    //预选择的会员的类别标识符

        //初始化成员类型名称的数组列表
        memberTypeNames = new ArrayList<>();
        //初始化成员类型id的数组列表
        memberTypeIds = new ArrayList<>();
        // libid and org_id come from preferences and are concatenated into the query string as
        // they are.
        String url = baseUrl + "/api/view_master.php?type=member_type&libid=" + libSubsId + "&org_id=" + orgId;

        //创建一个具有指定 URL、成功和错误响应监听器的JsonArrayRequest,将 HTTP 响应解析为Json
        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(
                url,
                new MemberTypeResponseListener(this, preSelectedId),
                new MemberTypeErrorListener(this)  //处理请求错误逻辑
        );

        //设置超时时间
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));

        //将请求添加到Volley 请求队列
        Volley.newRequestQueue(this).add(jsonArrayRequest);


    }

    /**
     * Follows the same pattern as loadMemberTypes for the session list, with its own lists,
     * listeners and preselect id.
     */
    private void loadSessions(String preSelectedId) {  //预选择的会话的标识符

        //初始化会话名称的数组列表
        sessionNames = new ArrayList<>();
        //初始化会话id的数组列表
        sessionIds = new ArrayList<>();
        String url = baseUrl + "/api/view_master.php?type=session&libid=" + libSubsId + "&org_id=" + orgId;
        //创建一个具有指定 URL、成功和错误响应监听器的JsonArrayRequest,将 HTTP 响应解析为Json
        Request<JSONArray> jsonArrayRequest = new JsonArrayRequest(
                url,
                new SessionResponseListener(this, preSelectedId),
                new SessionErrorListener(this)
        );

        // Volley's DefaultRetryPolicy gives a 500000 ms first timeout and one retry; the 1.0
        // multiplier adds the current timeout again, so the retry waits up to 1000000 ms.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        Volley.newRequestQueue(this).add(jsonArrayRequest);   //将请求加入队列


    }

    /**
     * Does nothing unless mode is "update"; the parameter shadows the mode field, and onCreate
     * passes "update" only after existingMember is set, which every line below dereferences.
     */
    private void populateFields(String mode) {  //填充的类型，更新添加

        if (mode.equals("update")) {

            //预选择的会员的类别标识符
            loadMemberTypes(existingMember.getMemberType());
            //预选择的会话的标识符
            loadSessions(existingMember.getRegNo());

            //读取待编辑会员的数据
            memberEditId = existingMember.getUserId();
            // memberEditId comes from getUserId and memberOrgId from getDeposit; submitForm sends
            // them as edit and org_id in update mode.
            memberOrgId = existingMember.getDeposit();
            String profilePicUrl = existingMember.getPhoto();
            String name = existingMember.getName();
            String address = existingMember.getAddress();
            // The locals gender and sessionId shadow fields of the same name, so these reads do
            // not change what validateAndSubmit checks; the gender field is set later by
            // readFormFields from the radio buttons.
            String gender = existingMember.getGender();
            // category from getCategory picks the lifetime/limited radio below, while the category
            // text box shows catType from getBloodGroup.
            String category = existingMember.getCategory();
            // Several getters feed differently named fields: email from getNote, father's name
            // from getValidity, membership number from getMemberNo, the two fees from the renewed
            // and not-renewed counts, and date of birth from getFee.
            String email = existingMember.getNote();
            String phone = existingMember.getMobile();
            String fatherName = existingMember.getValidity();
            String catType = existingMember.getBloodGroup();
            String branch = existingMember.getBranch();
            String rollNo = existingMember.getRemarks();
            String enrollNo = existingMember.getMemberNo();
            // This local, from getSubsId, only fills the start-date view; the session parameter
            // sent by submitForm uses the sessionId field.
            String sessionId = existingMember.getSubsId();
            String admdate = existingMember.getOrgId();
            String refundFee = existingMember.getRenewedCount();
            String nonRefundFee = existingMember.getNotRenewedCount();
            String dob = existingMember.getFee();

            nameEdit.setText(name);
            addressEdit.setText(address);
            cellPhoneEdit.setText(phone);
            emailEdit.setText(email);
            fatherNameEdit.setText(fatherName);
            categoryEdit.setText(catType);
            classBranchEdit.setText(branch);
            rollNoEdit.setText(rollNo);
            enrollNoEdit.setText(enrollNo);
            startDateView.setText(sessionId);
            expiryDateView.setText(admdate);
            refundableFeeEdit.setText(refundFee);
            nonRefundableFeeEdit.setText(nonRefundFee);
            dobView.setText(dob);
            admissionDateView.setText(existingMember.getJoinDate());
            // Any other gender value leaves both radios unchecked, so readFormFields keeps the
            // gender field empty and validation stops at "Please Select Gender".
            if (gender.equalsIgnoreCase("male")) {
                maleButton.setChecked(true);
            } else if (gender.equalsIgnoreCase("female")) {
                femaleButton.setChecked(true);
            }

            //会员有效期类型
            if (category.equalsIgnoreCase("lifetime")) {
                lifetimeButton.setChecked(true);
            } else if (category.equalsIgnoreCase("limited")) {
                limitedButton.setChecked(true);
                startDateLayout.setVisibility(View.VISIBLE);
                expiryDateLayout.setVisibility(View.VISIBLE);
            }

            // Shown first, then hidden again when there is no photo, so it appears only while a
            // member image is displayed.
            cancelImage.setVisibility(View.VISIBLE);  //可以取消图片设置

            if (!profilePicUrl.equals("")) {  //图片存在

                // The stored photo value is appended directly after /uploads/member, with no
                // separator added here.
                String url = libUrl + "/uploads/member" + profilePicUrl;  //图片的url
                // Picasso loads the image asynchronously and reports the result through
                // PhotoLoadCallback.
                Picasso.get()
                        .load(url)
                        .into(userImage,
                                new PhotoLoadCallback(this)
                        );
            } else {
                // With no stored photo, the placeholder is shown and there is nothing to clear.
                userImage.setImageResource(R.drawable.naimage);
                cancelImage.setVisibility(View.GONE);
            }

            //光标移到文本末尾
            nameEdit.setSelection(nameEdit.getText().length());
            addressEdit.setSelection(addressEdit.getText().length());
            cellPhoneEdit.setSelection(cellPhoneEdit.getText().length());
            emailEdit.setSelection(emailEdit.getText().length());
            categoryEdit.setSelection(categoryEdit.getText().length());
            classBranchEdit.setSelection(classBranchEdit.getText().length());
            rollNoEdit.setSelection(rollNoEdit.getText().length());
            enrollNoEdit.setSelection(enrollNoEdit.getText().length());
            refundableFeeEdit.setSelection(refundableFeeEdit.getText().length());
            nonRefundableFeeEdit.setSelection(nonRefundableFeeEdit.getText().length());

        }
    }

    //检查权限后弹出图片来源对话框
    final void ensurePermissions() {
        // Runtime permissions apply from Android M; older versions go straight to the dialog. With
        // neither permission granted, the first call asks for storage (123), the rerun from
        // onRequestPermissionsResult asks for camera (1000), and the third call opens the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {   //安卓版本大于等于M版本
            //检查读取存储权限
            int galleryPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (galleryPermissionCheck != PackageManager.PERMISSION_GRANTED) { //权限为不同意
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123); //显示权限窗口
                return;
            }
            //检查相机权限
            int permissionCheck = checkSelfPermission(Manifest.permission.CAMERA);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) { //权限为不同意
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1000); //显示权限窗口
                return;
            }

        }
        showImageSourceDialog();    //权限允许弹出可选择对话框

    }


    //验证和提交 表单
    final void validateAndSubmit() {
        //编码所选的图像
        encodedImage2 = encodeBitmap(selectedBitmap);

        // With no photo, both values are "empty" and profilePic keeps its value, which in edit
        // mode stays empty so profile_pic is omitted; a picked photo encodes to text different
        // from "empty" or null and becomes profilePic.
        if (!encodedImage2.equals(lastEncodedImage)) {  //图片有变化
            profilePic = encodedImage2;
        }

        // Member type is checked first, then the session (the final else), then the text fields in
        // a fixed order; each failure shows a Snackbar, focuses the widget and stops, and
        // performClick opens the spinner's dropdown.
        if (selectedMemberType.isEmpty()) {  //类别为空
            Snackbar.make(rootLayout, "Please Select Member Type", Snackbar.LENGTH_LONG).show();
            memberTypeSpinner.requestFocusFromTouch();

            memberTypeSpinner.performClick();

        } else if (!sessionId.isEmpty()) {  //会话id存在
            // These values come from readFormFields; if it has not run they are null and isEmpty
            // would throw.
            if (applicantName.isEmpty()) {  //成员名称为空

                Snackbar.make(rootLayout, "Oops! Member's Name is empty", Snackbar.LENGTH_LONG).show();
                nameEdit.setError("Oops! Member's Name is empty");
                nameEdit.requestFocus();

                return;
            } else if (gender.isEmpty()) {  //性别为空
                Snackbar.make(rootLayout, "Please Select Gender", Snackbar.LENGTH_LONG).show();
                genderGroup.requestFocus();
                genderGroup.requestFocusFromTouch();
                return;
            } else if (cellPhone.isEmpty()) {  //手机为空
                Snackbar.make(rootLayout, "Enter Cell Phone No.", Snackbar.LENGTH_LONG).show();
                cellPhoneEdit.setError("Enter Cell Phone No.");
                cellPhoneEdit.requestFocus();
                return;
            } else if (enrollNo.isEmpty()) {  //会员号为空
                Snackbar.make(rootLayout, "Enter Membership No.", Snackbar.LENGTH_LONG).show();
                enrollNoEdit.setError("Enter Membership No.");
                enrollNoEdit.requestFocus();
                return;
            } else if (membershipType.equalsIgnoreCase("limited") && startDate.isEmpty()) {  //有限期会员未选开始日期
                Snackbar.make(rootLayout, "Select Start Date", Snackbar.LENGTH_LONG).show();
                startDateView.requestFocusFromTouch();
                return;
            } else if (membershipType.equalsIgnoreCase("limited") && expiryDate.isEmpty()) {  //有限期会员未选到期日期
                Snackbar.make(rootLayout, "Select Expiry Date", Snackbar.LENGTH_LONG).show();
                expiryDateView.requestFocusFromTouch();
                return;
            }
            //提交表单
            submitForm();

        } else {
            Snackbar.make(rootLayout, "Please Select Session", Snackbar.LENGTH_LONG).show();
            sessionSpinner.requestFocusFromTouch();
            sessionSpinner.performClick();
        }
    }

    //打开摄像头
    final void openCamera() {
        // Without EXTRA_OUTPUT, the camera app returns a small bitmap in the result extras under
        // "data", which handleCameraResult reads.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    //选择相册
    final void openGallery() {
        Intent i = new Intent();
        i.setType("image/*");  //筛选图片
        i.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser lists apps that can return image content; the picked Uri arrives in
        // onActivityResult under GALLERY_REQUEST.
        startActivityForResult(Intent.createChooser(i, "Select File"), GALLERY_REQUEST);
    }


    /**
     * Copies widget state into fields for validateAndSubmit and submitForm, trimming only the
     * address. gender and membershipType change only when a radio is checked; otherwise they keep
     * their previous value, which is "" at first.
     */
    final void readFormFields() {
        admissionDate = admissionDateView.getText().toString();
        dob = dobView.getText().toString();
        applicantName = nameEdit.getText().toString();
        category = categoryEdit.getText().toString();
        fatherName = fatherNameEdit.getText().toString();
        address = addressEdit.getText().toString().trim();
        cellPhone = cellPhoneEdit.getText().toString();
        email = emailEdit.getText().toString();
        classBranch = classBranchEdit.getText().toString();
        rollNo = rollNoEdit.getText().toString();
        enrollNo = enrollNoEdit.getText().toString();
        startDate = startDateView.getText().toString();
        expiryDate = expiryDateView.getText().toString();
        refundableFee = refundableFeeEdit.getText().toString();
        nonRefundableFee = nonRefundableFeeEdit.getText().toString();
        String genderCheck;
        if (maleButton.isChecked()) {   //性别 男
            genderCheck = "male";
            gender = genderCheck;
        } else if (femaleButton.isChecked()) {   //性别 女
            genderCheck = "female";
            gender = genderCheck;
        }

        String membershipCheck;
        if (limitedButton.isChecked()) {  //会员有效性 有限期
            membershipCheck = "limited";
            membershipType = membershipCheck;
        } else if (lifetimeButton.isChecked()) {  //会员有效性 终身
            membershipCheck = "lifetime";
            membershipType = membershipCheck;
        }
    }


    /**
     * Shows a progress dialog, chooses the add or update endpoint by mode, adds the form values to
     * a Uri builder, and queues a POST through AddMemberRequest.
     */
    private void submitForm() {
        String addUpdate;

        //ProgressDialog对话框直到action完成,显示正在提交
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait...");
        progressDialog.show();
        if (mode.equalsIgnoreCase("add")) {

            addUpdate = baseUrl + "/api/add_master.php?type=member";

        } else {
            addUpdate = baseUrl + "/api/update_master.php?type=update_member";

        }

        Uri.Builder b = Uri.parse(addUpdate).buildUpon();
        // Update sends the edited member's own id and org id; add sends the org id selected in
        // preferences.
        if (mode.equalsIgnoreCase("update")) {
            b.appendQueryParameter("edit", memberEditId);
            b.appendQueryParameter("org_id", memberOrgId);
        } else {
            b.appendQueryParameter("org_id", orgId);
        }

        //添加请求参数
        b.appendQueryParameter("special_no", enrollNo).
                appendQueryParameter("fee_refundable", refundableFee).
                appendQueryParameter("fee_non_refundable", nonRefundableFee).
                appendQueryParameter("session", sessionId).
                appendQueryParameter("class", "").  //为空的字段
                        appendQueryParameter("date", admissionDate).  //入场时间
                        appendQueryParameter("dob", dob).
                        appendQueryParameter("applicant_name", applicantName).
                        appendQueryParameter("gender", gender).  //性别
                        appendQueryParameter("fathers_name", fatherName).
                        appendQueryParameter("category", category).  //分类
                        appendQueryParameter("class_branch", classBranch).
                        appendQueryParameter("address", address).
                        appendQueryParameter("mobile_number", cellPhone).
                        appendQueryParameter("phone", "").
                        appendQueryParameter("email", email).
                        appendQueryParameter("total_last", "");

        // profile_pic is added only when validateAndSubmit stored a newly encoded image; otherwise
        // the key is absent.
        if (!profilePic.isEmpty()) {
            b.appendQueryParameter("profile_pic", profilePic);   //用户照片
        }

        b.appendQueryParameter("membership_type", membershipType).  //会员有效性
                appendQueryParameter("m_type", memberTypeCode).  //会员类别代码
                appendQueryParameter("member_fees", "").
                appendQueryParameter("roll_no", rollNo);

        //有限期会员提交开始和到期日期，终身会员提交空值
        if (limitedButton.isChecked()) {
            // Limited membership sends the chosen dates; lifetime sends both as empty strings, so
            // the keys are still present.
            b.appendQueryParameter("member_sdate", startDate).
                    appendQueryParameter("member_edate", expiryDate);
        } else if (lifetimeButton.isChecked()) {
            b.appendQueryParameter("member_sdate", "").
                    appendQueryParameter("member_edate", "");
        }

        b.appendQueryParameter("libid", libSubsId).
                appendQueryParameter("log_by", userId);

        b.build().toString();

        // The request gets the activity, the POST method, the endpoint chosen above, and listeners
        // bound to this activity.
        Request<String> addMemberRequest = new AddMemberRequest(
                this,
                Request.Method.POST,
                addUpdate,
                new AddMemberResponseListener(this),
                new AddMemberErrorListener(this)
        );

        addMemberRequest.setRetryPolicy(new AddMemberRetryPolicy(this));
        Volley.newRequestQueue(this).add(addMemberRequest);
    }

    //弹出可选择的对话框
    private void showImageSourceDialog() {
        // The same items array is handed to ImageSourceClickListener along with the activity.
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");

        builder.setItems(items, new ImageSourceClickListener(this, items));
        builder.show();
    }

    /**
     * Returns Base64 of a PNG of the bitmap (PNG is lossless, so the quality of 100 has no
     * effect), or the marker "empty" for null, which also sets lastEncodedImage. Base64.DEFAULT
     * inserts line breaks into long output.
     */
    public String encodeBitmap(Bitmap bitmap) {
        String imgString;
        //Bitmap形式转换成Base64格式字符串，没有图片时返回"empty"
        if (bitmap == null) {
            imgString = "empty";
            lastEncodedImage = imgString;
        } else {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            //将图片压缩成PNG格式，质量为100%
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            //字节数组转字符串
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            //base64编码
            imgString = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }

        //返回编码过的图片
        return imgString;
    }


    @Override  //当用户成功从相机捕获图像或从图库中选择图像后做出处理
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, so the previous photo and selectedBitmap stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == GALLERY_REQUEST) {  //相册选择
                handleGalleryResult(data);
            } else if (requestCode == CAMERA_REQUEST) {  //拍照
                handleCameraResult(data);
            }
        }
    }


    //图库处理逻辑
    private void handleGalleryResult(Intent data) {
        cancelImage.setVisibility(View.VISIBLE);
        // Cleared first so that null data or a failed read leaves no bitmap; the view is then
        // blanked and encodeBitmap returns "empty".
        selectedBitmap = null;
        if (data != null) {
            try {
                Uri imgUriPath = data.getData();
                //从图片的 URI 获取位图的操作
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imgUriPath);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                //将所选图像的位图表示追加到ByteArrayOutputStream
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            } catch (IOException e) {
                // The IOException is only logged, and selectedBitmap stays null.
                e.printStackTrace();
            }
        }
        userImage.setImageBitmap(selectedBitmap);
    }

    private void handleCameraResult(Intent data) {
        cancelImage.setVisibility(View.VISIBLE);
        // Reset before reading, as in handleGalleryResult, so missing data leaves no stale bitmap.
        selectedBitmap = null;
        if (data != null) {
            //从相机数据获取捕获的位图
            selectedBitmap = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            //将捕获的图像的位图表示追加到 ByteArrayOutputStream
            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        }
        userImage.setImageBitmap(selectedBitmap); //位图图像设置为userImage
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity and finishes this screen, discarding unsaved input instead of
        // returning to the previous entry.
        startActivity(new Intent(AddMember.this, MainActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Both codes rerun ensurePermissions on grant, so the next missing permission is
            // requested or the photo dialog opens; a denial or empty result shows a toast and
            // stops. Other codes are ignored.
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ensurePermissions();
                } else {
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ensurePermissions();
                } else {
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
