/*
 * Form screen for adding an organization or editing the Gym passed in the "gymDetails" extra. In
 * edit mode the fields are filled from that Gym and its country name is passed to the country
 * loader; in add mode countries load with no name. Submitting validates required fields and the
 * email, normalises whitespace and address spacing into the draft fields, encodes the chosen logo
 * as Base64 and, after a confirmation dialog, posts through submitOrganization. Country and save
 * requests share one lazily created Volley queue that onDestroy stops. A logo can be picked from
 * the gallery once the storage permission is granted.
 */
package com.talvaza.glibrary.amodule.library.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import app.volley.Volley;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.gym.list.Gym;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CustomSearchableSpinner;
import com.talvaza.glibrary.helper.cutility;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class OrganizationDetail extends AppCompatActivity {

    EditText nameEdit, addressEdit, address2Edit, cityEdit, stateEdit,
            emailEdit, phoneEdit, websiteEdit, ownerContactEdit, gstNoEdit, midPrefixEdit, autoDueDateEdit;
    ImageView logoImage, uploadButtonImage, cancelImage;
    LinearLayout autoDueDateLayout,mainLayout;
    CheckBox birthCheck, issueCheck, returnCheck, dueCheck;
    Button submitButton;
    CustomSearchableSpinner countrySpinner;
    RadioGroup messageRadioGroup;
    RadioButton yesRadio, noRadio;
    // Country Data
    ArrayList<String> countryNames;
    /**
     * Parallel to countryNames by index and rebuilt on every loadCountries call, so both are empty
     * until the country response arrives.
     */
    ArrayList<String> countryIds;
    ArrayAdapter<String> countryAdapter;

    /**
     * Logo picked from the gallery; null means no logo and is sent as "empty".
     */
    Bitmap photoBitmap;
    String draftLogo, encodedLogo;

    /**
     * The organization being edited; stays null in add mode.
     */
    Gym organization;
    ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * The draft fields hold the cleaned form values built on submit, with draftRemark carrying the
     * selected country's id. saveAction is "update" or "add" and decides both the dialog text and
     * the request type. organizationId is copied from the edited organization and stays empty when
     * adding.
     */
    String draftStatus = "", sessionUserId, organizationId = "", draftName, draftAddress, draftCity, draftState,
            draftEmail, draftPhone, draftGstNo, draftOwnerContact, draftWebsite, draftNote = "", draftRemark = "",
            draftCountry, libCount, draftDueDate, draftMidPrefix, baseUrl, libSubsId, saveAction = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_organization_detail);

        SharedPreferences sharedPref = this.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sharedPref.getString("userBaseUrl", "");
        libSubsId = sharedPref.getString("libSubsID", "");
        sessionUserId = sharedPref.getString("userId", "");
        // Session organization limit as text, checked again before an add request is sent.
        libCount = sharedPref.getString("libCount", "");

        mainLayout = (LinearLayout) findViewById(R.id.mainll);
        nameEdit = (EditText) findViewById(R.id.et_orgName);
        addressEdit = (EditText) findViewById(R.id.et_orgAddress);
        address2Edit = (EditText) findViewById(R.id.et_orgAddress2);
        cityEdit = (EditText) findViewById(R.id.et_city);
        stateEdit = (EditText) findViewById(R.id.et_state);
        emailEdit = (EditText) findViewById(R.id.et_orgemail);
        phoneEdit = (EditText) findViewById(R.id.et_orgPhone);
        websiteEdit = (EditText) findViewById(R.id.et_orgwebsite);
        ownerContactEdit = (EditText) findViewById(R.id.et_orgOwnerNo);
        gstNoEdit = (EditText) findViewById(R.id.et_orgGSTno);
        midPrefixEdit = (EditText) findViewById(R.id.et_midprefix);
        autoDueDateEdit = (EditText) findViewById(R.id.et_auto_duedate);
        submitButton = (Button) findViewById(R.id.btn_submit);
        birthCheck = (CheckBox) findViewById(R.id.chk_birth);
        issueCheck = (CheckBox) findViewById(R.id.chk_issue);
        returnCheck = (CheckBox) findViewById(R.id.chk_return);
        dueCheck = (CheckBox) findViewById(R.id.chk_due);
        autoDueDateLayout = (LinearLayout) findViewById(R.id.llautoduedate);
        // Hidden until the due checkbox is ticked, either by the user or by populateFields for an
        // organization with due reminders on.
        autoDueDateLayout.setVisibility(View.GONE);

        countrySpinner = (CustomSearchableSpinner) findViewById(R.id.sp_ucountry);
        countrySpinner.setTitle("Select Country");

        messageRadioGroup = (RadioGroup) findViewById(R.id.rg_msg);
        yesRadio = (RadioButton) findViewById(R.id.rb_yes);
        noRadio = (RadioButton) findViewById(R.id.rb_no);

        uploadButtonImage = (ImageView) findViewById(R.id.upload_image);
        cancelImage = (ImageView) findViewById(R.id.cancle_image);
        // The cancel icon appears only once an image result has been handled.
        cancelImage.setVisibility(View.GONE);
        logoImage = (ImageView) findViewById(R.id.upload_orgLogo);


        // Keeps the auto due date row visible exactly while the due box is checked.
        dueCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    autoDueDateLayout.setVisibility(View.VISIBLE);
                } else {
                    autoDueDateLayout.setVisibility(View.GONE);
                }
            }
        });

        Intent intent = getIntent();

        // An edit call passes a serialized Gym; without that extra the screen starts in add mode.
        if (intent.getSerializableExtra("gymDetails") != null) {
            organization = (Gym) intent.getSerializableExtra("gymDetails");
            getSupportActionBar().setTitle("Edit Organization");
            submitButton.setText("Update");
            saveAction = "update";
            if (organization != null) {
                populateFields();
            }
        } else {
            getSupportActionBar().setTitle("Add Organization");
            submitButton.setText("Submit");
            saveAction = "add";
            loadCountries("");
        }

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is treated as the placeholder entry and -1 as no selection; either
                // one paints the row red.
                if (position == -1 || position == 0) {
                    view.setBackgroundColor(Color.RED);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Clearing the logo resets the preview and drops the bitmap, so encodeBitmap later yields
        // "empty".
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelImage.setVisibility(View.GONE);
                logoImage.setImageResource(R.drawable.naimage);
                photoBitmap = null;
            }
        });

        // On API 23 and above the storage permission is requested with code 123 first, and
        // onRequestPermissionsResult opens the chooser once it is granted; older versions hold it
        // from install.
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check permission for Android M and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(OrganizationDetail.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        showImageSourceDialog();
                    } else {
                        ActivityCompat.requestPermissions(OrganizationDetail.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                    }
                } else {
                    showImageSourceDialog();
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orgGName = nameEdit.getText().toString().trim();
                String orgAddress = addressEdit.getText().toString().trim();
                String orgCity = cityEdit.getText().toString().trim();
                String orgState = stateEdit.getText().toString().trim();
                String orgEmail = emailEdit.getText().toString().trim();
                String orgPhone = phoneEdit.getText().toString().trim();
                String orgWebsite = websiteEdit.getText().toString().trim();
                String orgOwnerContact = ownerContactEdit.getText().toString().trim();
                String orgGSTno = gstNoEdit.getText().toString().trim();
                String orgAutoDueDate = autoDueDateEdit.getText().toString().trim();
                String orgMidPrefix = midPrefixEdit.getText().toString().trim();

                // Name, address, city, email, phone and a country past the first spinner entry are
                // required; state, website and the other fields may stay empty.
                if (TextUtils.isEmpty(orgGName) || TextUtils.isEmpty(orgAddress) || TextUtils.isEmpty(orgCity)
                        || TextUtils.isEmpty(orgEmail) || TextUtils.isEmpty(orgPhone) || countrySpinner.getSelectedItemPosition() <= 0) {

                    Snackbar snackbar = Snackbar.make(mainLayout, R.string.requiredFields, Snackbar.LENGTH_SHORT);
                    snackbar.show();

                } else if (orgEmail.length() > 1 && !cutility.checkEmailValidity(orgEmail)) {

                    // Because of the length test, a one-character email passes without the
                    // validity check.
                    emailEdit.setError(getString(R.string.invalidEmail));

                } else {

                    // Runs of whitespace, newlines included, collapse to one space; trim already
                    // removed the ends.
                    draftName = orgGName.replaceAll("\\s+", " ");
                    draftAddress = orgAddress.replaceAll("\\s+", " ");
                    draftAddress = cutility.toSentenceCase(draftAddress);
                    // The first pattern needs a space before the digits and the second splits
                    // letters from following digits: a sentence-cased "Block12 road 5a" becomes
                    // "Block12 road 5 a" and then "Block 12 road 5 a", while a number at the very
                    // start such as "5a" stays joined.
                    draftAddress = draftAddress.replaceAll("( [0-9]+)([a-zA-Z])", "$1 $2");
                    draftAddress = draftAddress.replaceAll("([a-zA-Z])([0-9]+)", "$1 $2");

                    draftCity = orgCity.replaceAll("\\s+", " ");
                    draftState = orgState.replaceAll("\\s+", " ");
                    draftCountry = countrySpinner.getSelectedItem().toString();
                    // The visible spinner text is sent as the country name and the id at the same
                    // position as draftRemark, so countryNames and countryIds must stay
                    // index-aligned.
                    draftRemark = countryIds.get(countrySpinner.getSelectedItemPosition());
                    draftEmail = orgEmail.replaceAll("\\s+", " ");
                    draftPhone = orgPhone.replaceAll("\\s+", " ");
                    draftWebsite = orgWebsite.replaceAll("\\s+", " ");
                    // The due date and member prefix drop all whitespace instead of collapsing it.
                    draftDueDate = orgAutoDueDate.replaceAll("\\s+", "");
                    draftGstNo = orgGSTno.replaceAll("\\s+", " ");
                    draftOwnerContact = orgOwnerContact.replaceAll("\\s+", " ");
                    draftMidPrefix = orgMidPrefix.replaceAll("\\s+", "");
                    // A missing logo is encoded as the literal "empty".
                    draftLogo = encodeBitmap(photoBitmap);

                    AlertDialog.Builder builder = new AlertDialog.Builder(OrganizationDetail.this, R.style.MyDialogTheme);
                    if (saveAction.equals("update")) {
                        // Only the message differs between modes here; the Yes handler reads
                        // saveAction again to choose the request type.
                        builder.setMessage(R.string.updateDetail);
                    } else {
                        builder.setMessage(R.string.confirmSubmission);
                    }
                    builder.setTitle(R.string.alert);
                    builder.setPositiveButton(R.string.yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    if (saveAction.equals("update")) {
                                        if (cutility.isNetworkConnected(OrganizationDetail.this)) {
                                            // Edits skip the limit check because they do not add
                                            // another organization.
                                            submitOrganization("update");
                                        } else {
                                            Toast.makeText(OrganizationDetail.this, "No network available", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        if (cutility.isNetworkConnected(OrganizationDetail.this)) {

                                            // The add path checks the session limit again:
                                            // libCount "3" gives 2 and submits, while "1" gives 0
                                            // and shows only the toast. A value that does not
                                            // match the number pattern skips the check and
                                            // submits.
                                            if (libCount.matches("\\d+(?:\\.\\d+)?")) {

                                                int limitCount = Integer.parseInt(libCount) - 1;

                                                if (limitCount > 0) {
                                                    submitOrganization("add");
                                                } else {
                                                    Toast.makeText(OrganizationDetail.this, "You have reached limit for this, if you want to manage more you may contact us.", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                submitOrganization("add");
                                            }
                                        } else {
                                            Toast.makeText(OrganizationDetail.this, "No network available", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    // The confirmation dialog closes after whichever branch ran,
                                    // including when nothing was sent.
                                    dialog.cancel();
                                }
                            });
                    builder.setNegativeButton(R.string.no,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });


    }

    /**
     * Builds the edit or add endpoint and queues a POST OrganizationSaveRequest that receives this
     * activity and the type; DismissErrorListener closes the progress dialog shown here if the
     * request fails.
     */
    void submitOrganization(final String type) {
        progressDialog = new ProgressDialog(OrganizationDetail.this);
        progressDialog.setTitle("Updating...");
        progressDialog.show();
        String url;
        if (type.equals("update")) {
            url = baseUrl + "/api/organization.php?type=edit";
        } else {
            url = baseUrl + "/api/organization.php?type=add";
        }
        // Spaces in the URL become %20; no other characters are encoded.
        url = url.replaceAll(" ", "%20");
        Request<String> request = new OrganizationSaveRequest(OrganizationDetail.this, Request.Method.POST, url, new SaveResponseListener(OrganizationDetail.this), new DismissErrorListener(OrganizationDetail.this), type);
        request.setRetryPolicy(new OrganizationRetryPolicy(OrganizationDetail.this));
        // Requests share one queue for this screen.
        getRequestQueue().add(request);
    }

    /**
     * Creates the queue on first use and reuses it for country and save requests until onDestroy
     * stops it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(OrganizationDetail.this);
        }
        return requestQueue;
    }

    /**
     * Starts a fresh pair of country lists, then fetches the countries for the subscription id;
     * CountriesLoadListener receives this activity and the given name.
     */
    private void loadCountries(String countryName) {
        countryNames = new ArrayList<>();
        countryIds = new ArrayList<>();
        String url = baseUrl + "/api/countries.php?libid=" + libSubsId;
        JsonArrayRequest request = new JsonArrayRequest(url, new CountriesLoadListener(OrganizationDetail.this, countryName), new CountriesErrorListener(OrganizationDetail.this));
        getRequestQueue().add(request);
    }

    /**
     * Returns "empty" when there is no bitmap, otherwise lossless PNG bytes as Base64 with default
     * line wrapping; only the null branch stores its result in encodedLogo.
     */
    public String encodeBitmap(Bitmap bitmap) {

        if (bitmap == null) {
            encodedLogo = "empty";
            return encodedLogo;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    // Handling result from Gallery and Camera

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 44 matches the request pickImage starts, and 22 leads to saveCapturedPhoto;
            // cancelled or failed results change nothing.
            if (reqCode == 44) {
                loadGalleryImage(data);
            } else if (reqCode == 22) {
                saveCapturedPhoto(data);
            }
        }
    }

    // Show dialog to choose image
    final void showImageSourceDialog() {
        // Only the library option is offered; choosing it hands off to pickImage and Cancel closes
        // the dialog.
        final CharSequence[] options = {"Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(OrganizationDetail.this, R.style.MyDialogTheme);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The choice is matched by its label text, so renaming an entry in options also
                // requires changing the matching string here.
                if (options[item].equals("Choose from Library")) {
                    pickImage();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    // Pick Existing photo
    final void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The result returns to onActivityResult with request code 44.
        startActivityForResult(Intent.createChooser(intent, "Select File"), 44);
    }

    // Get and compress captured photo
    private void saveCapturedPhoto(Intent data) {
        // Reads the Bitmap from the "data" extra and writes it as a quality-90 JPEG to a
        // timestamp-named file in the external storage root, where write failures are only logged;
        // the preview then shows that bitmap.
        cancelImage.setVisibility(View.VISIBLE);
        Bundle extras = data.getExtras();
        Bitmap bitmap = (Bitmap) extras.get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        logoImage.setImageBitmap(bitmap);
    }

    // Get and compress gallery photo
    private void loadGalleryImage(Intent data) {
        cancelImage.setVisibility(View.VISIBLE);
        // Cleared first, so a failed load shows no image in the preview and encodeBitmap falls
        // back to "empty".
        photoBitmap = null;
        if (data != null) {
            Uri selectedImage = data.getData();
            try {
                // Loads the full-size image from the returned content URI; an IOException is only
                // logged and leaves photoBitmap null.
                photoBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photoBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        logoImage.setImageBitmap(photoBitmap);

    }

    /**
     * Copies the edited organization into the form. Each reminder box is ticked when its stored
     * value is "yes" in any letter case, and a radio button is checked only for "yes" or "no",
     * leaving both unchecked for any other value. Boxes are only ever ticked here and rely on
     * starting unchecked.
     */
    private void populateFields() {
        organizationId = organization.getOrgId();
        nameEdit.setText(organization.getLibName());
        addressEdit.setText(organization.getAddress());
        address2Edit.setText(organization.getAddress2());
        cityEdit.setText(organization.getCity());
        stateEdit.setText(organization.getState());

        emailEdit.setText(organization.getEmail());
        phoneEdit.setText(organization.getPhone());

        websiteEdit.setText(organization.getWebsite());
        ownerContactEdit.setText(organization.getOwnerContact());
        gstNoEdit.setText(organization.getGstNo());

        midPrefixEdit.setText(organization.getMPrefix());

        autoDueDateEdit.setText(organization.getAutosmsDuet());
        if (organization.getAutoSmsIssue().equalsIgnoreCase("yes")) {
            issueCheck.setChecked(true);
        }
        if (organization.getAutoSmsReturn().equalsIgnoreCase("yes")) {
            returnCheck.setChecked(true);
        }
        if (organization.getAutoSmsDue().equalsIgnoreCase("yes")) {
            dueCheck.setChecked(true);
            autoDueDateLayout.setVisibility(View.VISIBLE);
        }
        if (organization.getAutosmsBirthday().equalsIgnoreCase("yes")) {
            birthCheck.setChecked(true);
        }
        if (organization.getAutoMsg().equalsIgnoreCase("yes")) {
            yesRadio.setChecked(true);
        } else if (organization.getAutoMsg().equalsIgnoreCase("no")) {
            noRadio.setChecked(true);
        }

        String countryName = organization.getCountry();
        // Only edit mode passes a stored country name to the country load.
        loadCountries(countryName);

        // An empty logo name shows the placeholder. Otherwise the logo is fetched from the
        // upload/logo path with both the memory and network caches bypassed, so a replaced logo is
        // fetched fresh, and a failed load falls back to the placeholder.
        if (!organization.getLogo().equals("")) {
            String imageUrl = baseUrl + "/upload/logo/" + organization.getLogo();
            RequestCreator glideRequest = Picasso.get().load(imageUrl);
            glideRequest.memoryPolicy(MemoryPolicy.NO_CACHE);
            glideRequest.networkPolicy(NetworkPolicy.NO_CACHE);
            glideRequest.into(logoImage, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    logoImage.setImageResource(R.drawable.naimage);
                }
            });
        } else {
            logoImage.setImageResource(R.drawable.naimage);
        }
        // Moves each cursor to the end of its prefilled text.
        nameEdit.setSelection(nameEdit.getText().length());
        addressEdit.setSelection(addressEdit.getText().length());
        address2Edit.setSelection(address2Edit.getText().length());
        cityEdit.setSelection(cityEdit.getText().length());
        stateEdit.setSelection(stateEdit.getText().length());
        emailEdit.setSelection(emailEdit.getText().length());
        phoneEdit.setSelection(phoneEdit.getText().length());
        websiteEdit.setSelection(websiteEdit.getText().length());
        ownerContactEdit.setSelection(ownerContactEdit.getText().length());
        gstNoEdit.setSelection(gstNoEdit.getText().length());
        autoDueDateEdit.setSelection(autoDueDateEdit.getText().length());
        midPrefixEdit.setSelection(midPrefixEdit.getText().length());

    }

    @Override
    protected void onDestroy() {
        // Stopping the shared queue keeps pending country or save requests from being processed
        // after the screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back finishes without asking, discarding any unsaved input.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only code 123 from the logo click; an empty grant array, as when the request is
        // interrupted, counts as denied.
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showImageSourceDialog();
                } else {
                    Toast.makeText(OrganizationDetail.this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
