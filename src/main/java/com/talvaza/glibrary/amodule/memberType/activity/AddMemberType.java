/*
 * Shows a form for a library member type's loan limits, due times and fines, and sends it to the
 * server either as a new record or as an edit. onCreate reads session values from the "appSession"
 * preferences and binds the fields. When the launching intent carries a "memtypedata" extra, it
 * switches to update mode and pre-fills the form from that record. The submit listener copies the
 * trimmed field texts into string fields, checks them in a fixed order and calls saveMemberType,
 * whose request body is built from those copies. On a success reply the activity opens
 * ManageMemberType and finishes.
 */
package com.talvaza.glibrary.amodule.memberType.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.membertype.manage.MemberType;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.volley.Volley;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.JsonParser;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AddMemberType extends AppCompatActivity {

    /**
     * Anchor view for every Snackbar on this screen.
     */
    LinearLayout formLayout;

    EditText memberTypeField;
    EditText bookConstraintField;
    EditText periodicalConstraintField;
    EditText bookDueField;
    EditText bookFineField;
    EditText periodicalsDueField;
    EditText periodicalsFineField;
    Button submitButton;

    /**
     * Trimmed copies of the form, refreshed on each submit tap; getParams reads these copies, not
     * the EditTexts, so they must be filled before saveMemberType runs.
     */
    String memberTypeInput;
    String bookConstraint;
    String periodicalConstraint;
    String bookDueTime;
    String bookFine;
    String periodicalsDueTime;
    String periodicalsFine;

    /**
     * Set in onCreate to "add" or "update". It picks the endpoint in saveMemberType and decides
     * whether getParams adds the "edit" key.
     */
    String mode = "";

    //EDIT
    MemberType memberType;
    String typeId = "";
    /**
     * Filled by populateFields with the name of the record being edited. In update mode it is sent
     * as "edit" next to the possibly changed name in "member_type".
     */
    String typeName = "";

    /**
     * Session values read once in onCreate; each falls back to an empty string when its key is
     * missing from the preferences.
     */
    String baseUrl;
    String userPermission;
    String libSubsId;
    String userId;

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_add_membertype);

        SharedPreferences prefSession = getSharedPreferences("appSession", MODE_PRIVATE);
        baseUrl = prefSession.getString("userBaseUrl", "");
        userPermission = prefSession.getString("userPermission", "");
        libSubsId = prefSession.getString("libSubsID","");
        userId = prefSession.getString("userId","");

         memberTypeField = findViewById(R.id.et_memtype);
         bookConstraintField = findViewById(R.id.et_bookConst);
         periodicalConstraintField = findViewById(R.id.et_periodicalConst);
         formLayout = findViewById(R.id.mainll);
         bookDueField = findViewById(R.id.et_bookdue);
         bookFineField = findViewById(R.id.et_finebook);
         periodicalsDueField = findViewById(R.id.et_periodicalsdue);
         periodicalsFineField = findViewById(R.id.et_fineperiodicals);
         submitButton = findViewById(R.id.btn_submit);

        Intent intent = getIntent();
        // The extra decides the mode: present means edit, absent means add. The cast needs the
        // extra to be a MemberType; any other serializable type throws ClassCastException here.
        if (intent.getSerializableExtra("memtypedata") != null){

            memberType = (MemberType) getIntent().getSerializableExtra("memtypedata");

            getSupportActionBar().setTitle("Edit Member Type");
            submitButton.setText("Update");
            mode = "update";

            if (memberType != null){
                populateFields();
            }
        }
        else
        {
            getSupportActionBar().setTitle("Add Member Type");
            submitButton.setText("Submit");
            mode = "add";
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All seven values are re-read on every tap, so submitting again after a server
                // error sends whatever is in the form at that moment.
                memberTypeInput= memberTypeField.getText().toString().trim();
                bookConstraint = bookConstraintField.getText().toString().trim();
                periodicalConstraint = periodicalConstraintField.getText().toString().trim();
                bookDueTime = bookDueField.getText().toString().trim();
                bookFine = bookFineField.getText().toString().trim();
                periodicalsDueTime = periodicalsDueField.getText().toString().trim();
                periodicalsFine = periodicalsFineField.getText().toString().trim();

                // Only the first empty field in this order is reported. For example, with both
                // member type and book fine blank, only "Please insert member type" is shown. Only
                // emptiness is checked, so non-numeric text reaches the server as typed.
                if (memberTypeInput.equals("")){
                    Snackbar.make(formLayout, "Please insert member type", Snackbar.LENGTH_LONG).show();
                }
                else if (bookConstraint.equals("")){
                    Snackbar.make(formLayout, "Please insert book constraint", Snackbar.LENGTH_LONG).show();
                }
                else if (bookDueTime.equals("")){
                    Snackbar.make(formLayout, "Enter book due time", Snackbar.LENGTH_LONG).show();

                }else if (bookFine.equals("")){
                    Snackbar.make(formLayout, "Enter book fine", Snackbar.LENGTH_LONG).show();
                }
                else if (periodicalConstraint.equals("")){
                    Snackbar.make(formLayout, "Please insert periodical constraint", Snackbar.LENGTH_LONG).show();
                }
                else if (periodicalsDueTime.equals("")){
                    Snackbar.make(formLayout, "Enter periodicals due time", Snackbar.LENGTH_LONG).show();
                }
                else if (periodicalsFine.equals("")){
                    Snackbar.make(formLayout, "Enter periodicals fine", Snackbar.LENGTH_LONG).show();
                }
                else {
                    //ALL GOOD

                    saveMemberType();
                }

            }
        });
    }
    /**
     * Shows a progress dialog and posts the form to the add or update endpoint chosen by mode. The
     * dialog is kept in a field so the response callbacks can dismiss it.
     */
    final void saveMemberType(){

        progressDialog = new ProgressDialog(AddMemberType.this);
        progressDialog.setTitle("Please Wait");
        progressDialog.show();

        String url = "";
        // getParams becomes the form body only for methods that carry a body, so the method has to
        // stay POST.
        int method = Request.Method.POST;

        // Any mode other than "add" (compared ignoring case) goes to the update endpoint.
        if (mode.equalsIgnoreCase("add"))
        {
            url = baseUrl + "/api/add_master.php?type=member_type";
        }
        else
        {
            url = baseUrl + "/api/update_master.php?type=member_type";
        }

        // Volley calls getParams when it builds the POST body after this method returns, so the
        // body holds the field values as they are at send time.
        Request<String> request = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressDialog.dismiss();

                        // The "error" value is compared as the string "false". org.json's
                        // getString turns a JSON boolean false into "false", so both forms count
                        // as success.
                        JSONObject jsonObject = new JsonParser(response).parse();

                        try {

                            if (jsonObject.getString("error").equals("false")) {


                                Toast.makeText(getBaseContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                                // Starts a new ManageMemberType, which loads its list in onCreate,
                                // and finishes this form so Back does not return to it.
                                Intent intent = new Intent(getBaseContext(), ManageMemberType.class);
                                startActivity(intent);
                                finish();

                            } else {

                                // On an error reply the server's "msg" is shown and the form stays
                                // open for another try.
                                String errorMessage = jsonObject.getString("msg");

                                Snackbar.make(formLayout, errorMessage, Snackbar.LENGTH_LONG).show();
                            }


                        } catch (JSONException e) {
                            // Reached when the reply lacks "error" or "msg", because getString
                            // throws for a missing key.
                            progressDialog.dismiss();

                            e.printStackTrace();
                            Snackbar.make(formLayout, "Unable to read the server response", Snackbar.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure only closes the dialog; the form keeps its
                        // contents.
                        progressDialog.dismiss();
                    }
                }) {

            // In update mode the earlier name goes under "edit" ahead of the new values. The keys
            // match the ones ManageMemberType reads when it lists member types, and libid and
            // log_by come from the session.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                if (mode.equalsIgnoreCase("update"))
                    params.put("edit", typeName);

                params.put("member_type", memberTypeInput);
                params.put("max_bookcons", bookConstraint);
                params.put("max_perocons", periodicalConstraint);
                params.put("bookdue_time", bookDueTime);
                params.put("book_fine", bookFine);
                params.put("periodicals_fine", periodicalsFine);
                params.put("pduetime", periodicalsDueTime);
                params.put("libid", libSubsId);
                params.put("log_by",userId);


                return params;
            }

        };


        // retry rethrows the error, so Volley stops after the first failed attempt.
        // getCurrentTimeout gives that attempt up to 500000 ms.
        request.setRetryPolicy(new RetryPolicy() {

            @Override
            public int getCurrentRetryCount() {
                return 500000;
            }

            @Override
            public int getCurrentTimeout() {
                return 500000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });

        // A new RequestQueue is created for each save.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);


    }

    /**
     * Copies the record into the form and keeps its id and name in fields; typeName is what
     * getParams later sends under "edit".
     */
    private void populateFields(){

        typeId = memberType.getId();
        typeName = memberType.getName();
        String periodicalConstraintValue = memberType.getPeriodicalConstraint();
        String bookConstraintValue = memberType.getBookConstraint();
        String bookDueValue = memberType.getBookDueTime();
        String bookFineValue = memberType.getBookFine();
        String periodicalFineValue = memberType.getPeriodicalFine();
        String periodicalDueValue = memberType.getPeriodicalDueTime();

        bookDueField.setText(bookDueValue);
        bookFineField.setText(bookFineValue);
        periodicalsDueField.setText(periodicalFineValue);
        periodicalsFineField.setText(periodicalDueValue);

        memberTypeField.setText(typeName);
        periodicalConstraintField.setText(periodicalConstraintValue);
        bookConstraintField.setText(bookConstraintValue);

        //Set Cursor Position

        memberTypeField.setSelection(memberTypeField.getText().length());
        // Like the member type field on the line above, each field's cursor is moved after its
        // pre-filled text, so typing appends instead of starting at position 0.
        periodicalConstraintField.setSelection(periodicalConstraintField.getText().length());
        bookConstraintField.setSelection(bookConstraintField.getText().length());

        bookDueField.setSelection(bookDueField.getText().length());
        bookFineField.setSelection(bookFineField.getText().length());
        periodicalsDueField.setSelection(periodicalsDueField.getText().length());
        periodicalsFineField.setSelection(periodicalsFineField.getText().length());

    }

}
