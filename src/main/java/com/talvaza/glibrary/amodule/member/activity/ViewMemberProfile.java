/*
 * Shows a read-only profile of one member. onCreate reads the library URL from the "appSession"
 * preferences, binds the views, and takes the Member passed under "memberDataProfile" in the
 * intent. loadMemberData copies that Member's getters into string fields, then showMemberDetails
 * writes them to the views and loads the photo through Picasso with a circular crop. Without the
 * extra, the views keep their layout defaults.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.member.messaging.Member;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Every value shown comes from the intent extra; this screen makes no network request of its own.
 */
public class ViewMemberProfile extends AppCompatActivity {

    TextView nameText,addressText,memberNoText,emailText,mobileText,rollNoText
            ,genderText,memberTypeText,sessionText,fatherNameText,admissionDateText;
    ImageView userImage,starImage;

    String userPermission;

    /**
     * The string fields start as "" and are overwritten by loadMemberData before any of them is
     * displayed.
     */
    String userBaseUrl="";
    String libUrl;
    String memberUid="";
    String memberName="";
    String rollNo="";
    String photoPath="";
    String userName="";
    String address="";
    String gender="";
    String mobile="";
    String email="";
    String admissionDate="";
    String memberType="";
    String session="";
    String fatherName="";
    String category="";

    TextView categoryText,memberShipTypeText,refundableText,nonRefundableText,classText;

    String className="";
    String memberShipType="";
    String refundable="";
    String nonRefundable="";


    /**
     * Set only in onCreate. showMemberDetails reads getPlan from it directly, so it must be
     * non-null before that method runs.
     */
    Member memberData;

    @Override
    public boolean onSupportNavigateUp() {

        // finish is called first so the screen closes whatever the superclass returns.
        finish();
        return super.onSupportNavigateUp();
    }


    @Override
    public void onBackPressed() {
        // Only finishes, without calling the superclass.
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_viewprofile);


        // Assumes the theme provides an action bar; getSupportActionBar returns null otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // A missing key yields "", so an unset libUrl makes image URLs start at "/uploads/member".
        SharedPreferences pref=getSharedPreferences("appSession", Context.MODE_PRIVATE);
        userBaseUrl=pref.getString("userBaseUrl","");
        // libUrl becomes the prefix of the photo URL in showMemberDetails.
        libUrl=pref.getString("libUrl","");
        userPermission=pref.getString("userPermission","");


        nameText=(TextView)findViewById(R.id.tw_uName);
        nameText=(TextView)findViewById(R.id.tw_uName);

        admissionDateText=(TextView)findViewById(R.id.tw_uAdmissionDate);
        addressText=(TextView)findViewById(R.id.tw_uAddress);
        memberNoText=(TextView)findViewById(R.id.tv_memNo);
        emailText=(TextView)findViewById(R.id.tw_uEmail);
        mobileText=(TextView)findViewById(R.id.tw_uMobile);
        rollNoText=(TextView)findViewById(R.id.tv_rollNo);
        genderText=(TextView)findViewById(R.id.tw_uGender);
        memberTypeText=(TextView)findViewById(R.id.tv_memType);
        sessionText=(TextView)findViewById(R.id.tv_session);
        fatherNameText=(TextView)findViewById(R.id.tw_fatherName);
        categoryText=(TextView)findViewById(R.id.tw_uCat);
        classText=(TextView)findViewById(R.id.tw_uclass);
        memberShipTypeText=(TextView)findViewById(R.id.tw_uMemshipType);
        refundableText=(TextView)findViewById(R.id.tw_urefundable);
        nonRefundableText=(TextView)findViewById(R.id.tw_unonrefundable);
        userImage=(ImageView)findViewById(R.id.userimg);
        starImage=(ImageView)findViewById(R.id.iv_star);
        // The star icon is always hidden on this screen.
        starImage.setVisibility(View.GONE);

        // Read and checked before the cast, so a missing extra simply leaves the profile blank.
        if (getIntent().getSerializableExtra("memberDataProfile")!=null)
        {
            memberData=(Member) getIntent().getSerializableExtra("memberDataProfile");
            if (memberData!=null)
            {
                loadMemberData();
            }
        }

    }


    /**
     * Copies the loaded string fields into their views, maps gender to a display word, formats the
     * join date and starts the photo load. It relies on loadMemberData having run first.
     */
    private void showMemberDetails() {



        //member number and plan
        memberNoText.setText(memberName + " (" + memberData.getPlan() + ")");

        nameText.setText(userName);
        addressText.setText(address);
        mobileText.setText(mobile);
        emailText.setText(email);

        rollNoText.setText(rollNo);
        memberTypeText.setText(memberType);
        sessionText.setText(session);
        fatherNameText.setText(fatherName);
        categoryText.setText(category);

        classText.setText(className);
        memberShipTypeText.setText(memberShipType);
        // The counts are shown as given, with a fixed prefix; an empty value leaves just
        // "Refundable: ".
        refundableText.setText("Refundable: "+refundable);
        nonRefundableText.setText("NonRefundable: "+nonRefundable);

        //user gender
        if (gender.equalsIgnoreCase("male"))
        {
            // Only "male" or "female", in any letter case, set a label. Any other value leaves the
            // layout's text, and gender is expected non-null because equalsIgnoreCase is called on
            // it.
            genderText.setText("Male");
        }
        else if (gender.equalsIgnoreCase("female"))
        {
            genderText.setText("Female");
        }

        // formatDate returns null if parsing fails, and the view then shows no text.
        admissionDateText.setText(formatDate(admissionDate));

        //user image
        if(!photoPath.equals("")) {

            // No slash is inserted after "member", so photoPath must start with one. For example,
            // libUrl "L" and photoPath "/p.jpg" give "L/uploads/member/p.jpg".
            String userImageUrl=libUrl+"/uploads/member"+photoPath;
            RequestCreator load=Picasso.get()
                    .load(userImageUrl);
            load.transform(new CircleTransform());

            // ProfileImageLoadCallback receives this activity so it can react when the download
            // fails.
            load.into(userImage,  new ProfileImageLoadCallback(this));
        }

        else {

            // With no photo path, the bundled naimage drawable is shown with the same circular
            // crop.
            RequestCreator load=Picasso.get()
                    .load(R.drawable.naimage);
            load.transform(new CircleTransform());
            load.into(userImage);
        }

    }




    //get member details from intent
    private void loadMemberData() {


            // memberUid is kept on the activity but is not written to any view here.
            memberUid = memberData.getUserId();
            memberName = memberData.getMemberNo();
            rollNo = memberData.getRemarks();

            //photo, email, mobile, address, gender
            photoPath =memberData.getPhoto();
            userName = memberData.getName();
            address = memberData.getAddress();
            gender = memberData.getGender();
            mobile = memberData.getMobile();
            // The getters do not match the labels one to one: the email view shows getNote, roll
            // number shows getRemarks, and father's name shows getValidity.
            email = memberData.getNote();

            admissionDate = memberData.getJoinDate();
            memberType = memberData.getMemberType();
            // The session view shows getRegNo, category shows getBloodGroup, class shows getBranch
            // and membership type shows getCategory.
            session = memberData.getRegNo();
            fatherName = memberData.getValidity();
            category = memberData.getBloodGroup();

            className = memberData.getBranch();
            memberShipType = memberData.getCategory();
            refundable = memberData.getRenewedCount();
            nonRefundable = memberData.getNotRenewedCount();

        // Called only after all fields are assigned, so the views never show a mix of old and new
        // values.
        showMemberDetails();


    }

    /**
     * Turns a year-month-day string into an abbreviated month name, a two-digit day and the year,
     * or returns null on failure.
     */
    public String formatDate(String oldDate){

        // Both formats use the default locale, so the month abbreviation follows the device
        // language. Parsing is lenient by default, so out-of-range fields roll over instead of
        // failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("MMM dd, yyyy");

        String reportDate = null;
        try {

            // parse reads from the start and ignores any trailing text, so a value with a time
            // after the date still parses and the time is dropped. A null input throws rather than
            // being caught as a ParseException.
            reportDate = dateFormat1.format(dateFormat.parse(oldDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Stays null when parsing failed, and callers pass that null straight to setText.
        return reportDate;
    }

}
