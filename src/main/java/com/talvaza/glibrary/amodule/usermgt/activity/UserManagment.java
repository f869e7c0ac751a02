/*
 * Lists a library's users in a RecyclerView and lets the user delete them or open the add-user
 * screen. onCreate reads session values from the "appSession" preferences, wires the assignment
 * filter and calls loadUsers, which fetches the list with a Volley JSON array request. onSelect
 * either reloads or asks to confirm a delete that deleteUser posts. Request results are handled by
 * separate listener classes that receive this activity.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.usermgt.User;
import app.usermgt.UserAdapter;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.dashborad.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class UserManagment extends AppCompatActivity implements UserAdapter.OnSelectListener
{
    RecyclerView userList;
    UserAdapter userAdapter;
    List<User> users;
    RadioGroup assTypeGroup;
    RadioButton unassRadio,assRadio;
    String assFilter="ass";
    ProgressDialog progressDialog;
    String baseUrl,userPermission,libId,userId,orgId;
    LinearLayout mainLayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_user_managment);
        getSupportActionBar().setTitle("Manage User");
        mainLayout=(LinearLayout)findViewById(R.id.mainll);

        //get app session data for Shared preferences
        SharedPreferences prefs = getSharedPreferences("appSession", MODE_PRIVATE);
        // Missing keys fall back to "", so later URLs are built from an empty base or id without
        // any error.
        baseUrl=prefs.getString("userBaseUrl", "");
        userPermission=prefs.getString("userPermission", "");
        libId=prefs.getString("libSubsID","");
        userId=prefs.getString("userId","");
        orgId=prefs.getString("selectedorgId","");

        assTypeGroup=(RadioGroup)findViewById(R.id.rg_asstype);
        assRadio=(RadioButton)findViewById(R.id.rb_ass);
        unassRadio=(RadioButton)findViewById(R.id.rb_unass);
        userList=(RecyclerView)findViewById(R.id.rv_manageUser);

        userList.setNestedScrollingEnabled(false);
        final LinearLayoutManager layoutManager=new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL,false);
        userList.setLayoutManager(layoutManager);

        assTypeGroup.setOnCheckedChangeListener(new AssignmentFilterListener(this));

        // The first load uses the field's starting value "ass", which adds the stored org_id to
        // the query.
        loadUsers(assFilter);

    }


    final void loadUsers(String assfilter)
    {
        userList.setVisibility(View.VISIBLE);
        users=new ArrayList<>();

        // Each call replaces progressDialog with a new dialog, so only the latest one is reachable
        // through the field.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        String userSearchUrl="";
        // "ass" in any letter case adds org_id; any other filter requests recent_added instead,
        // with libid in both URLs.
        if (assfilter.equalsIgnoreCase("ass"))
        {
            userSearchUrl=baseUrl+"/api/view_master.php?type=user"+"&libid="+libId+"&org_id="+orgId;
        }
        else
        {
            userSearchUrl=baseUrl+"/api/view_master.php?type=user"+"&libid="+libId+"&recent_added";
        }
        JsonArrayRequest clientArrayRequest=new JsonArrayRequest(userSearchUrl, new UserListResponseListener(this), new UserListErrorListener(this));
        clientArrayRequest.setRetryPolicy(new UserRequestRetryPolicy(this));
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(clientArrayRequest);
    }


    @Override
    public void onSelect(String id, String name)
    {
        // Both strings empty together mean reload with the current filter; an empty id with a
        // non-empty name still opens the delete prompt.
        if (id.equals("")&&name.equals(""))
        {
            loadUsers(assFilter);
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Confirm?");
            builder.setMessage("Do you want to Delete '"+name+"' ?");
            builder.setPositiveButton("Yes", new ConfirmDeleteListener(this, id));
            builder.setNegativeButton(android.R.string.no, new CancelDialogListener(this));
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.show();
        }
    }

    void deleteUser(final String id)
    {
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Deleting...");
        progressDialog.show();

        final String userDeleteUrl=baseUrl+"/api/delete_master.php?type=user";
        // The id goes into DeleteUserRequest, not the URL, which carries only type=user.
        StringRequest classRequest=new DeleteUserRequest(this, Request.Method.POST, userDeleteUrl, new DeleteUserResponseListener(this), new DismissOnErrorListener(this),id);
        RequestQueue requestQueue= Volley.newRequestQueue(this);
        requestQueue.add(classRequest);

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater=getMenuInflater();
        // The surrounding commas require a whole entry: ",view_user,add_user," matches, while
        // "add_user" alone or ",add_users," does not.
        if (userPermission.contains(",add_user,"))
        {
            inflater.inflate(R.menu.menu_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
            case R.id.menu_adduser:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();

                Handler handler=new Handler();
                // The add screen opens after a one-second delay through OpenAddUserTask, with the
                // progress dialog shown meanwhile.
                handler.postDelayed(new OpenAddUserTask(this), 1000);
                return true;
            case android.R.id.home:
                androidx.core.app.NavUtils.navigateUpFromSameTask(this);
                return true;
        }
        // Returning true for every item, unknown ones included, keeps any of them from reaching
        // the superclass.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity and finishes this screen instead of the default back behaviour.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
