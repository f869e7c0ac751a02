/*
 * Shows area rows in a RecyclerView and lets the user assign libraries to an area through a
 * selector dialog. onCreateViewHolder loads the base URL, permission string, subscriber id and
 * user id from the "appSession" preferences before it builds each holder. The holder constructor
 * then uses the permission string to show or hide the edit and delete icons. The assign icon opens
 * showSelectorDialog, whose submit button leads to allotLibraries. That method fills libIds, sets
 * progressDialog and queues a POST whose body AreaAllotRequest reads from the adapter's fields.
 * AreaAllotResponse or AreaAllotError later closes progressDialog, so allotLibraries has to set it
 * before queuing.
 */
package app.area.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.library.activity.OrganizationLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The package-private fields (context, listener, libIds, libSubsId, userId, progressDialog) are
 * read directly by the click, request and response classes in this package, so making them private
 * or renaming them breaks those classes.
 */
public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaViewHolder> {

    /**
     * Used as given: the adapter neither copies nor changes this list, so a caller that changes it
     * must notify the adapter itself.
     */
    private List<AreaItem> items;
    /**
     * Starts as the constructor's context and is replaced with the row view's context each time a
     * holder is created; dialogs, toasts, preferences and the request queue all use it.
     */
    Context context;

    /**
     * The delete click calls this with a row's id and name, and AreaAllotResponse calls it with
     * two empty strings after a successful allot.
     */
    public interface OnItemActionListener {
        void onItemAction(String id, String name);
    }

    /**
     * Both stay null until onCreateViewHolder reads them from "appSession"; a missing key gives an
     * empty string.
     */
    private String baseUrl, permission;
    /**
     * allotLibraries rebuilds libIds, and AreaAllotRequest.getParams reads it when Volley builds
     * the body; userId and libSubsId come from "appSession".
     */
    String userId, libSubsId, libIds="";
    OnItemActionListener listener;
    /**
     * allotLibraries sets this just before it queues a request, and the response and error
     * listeners dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Created on the first allot and reused for every later one.
     */
    private RequestQueue requestQueue;

    public AreaAdapter(Context context, List<AreaItem> items, OnItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Opens a centered, full-width dialog listing organizations for the given mode, passing the
     * item's current library ids to OrganizationLoader. The close icon dismisses it, and the
     * submit button hands the item and the dialog to AreaAssignConfirmClick. animation is a window
     * animation style resource.
     */
    void showSelectorDialog(String mode, AreaItem item, int animation){
        View alertLayout = View.inflate(context, R.layout.dialog_selectorg, null);

        // Empties the "assignedGym" file, where AreaAssignConfirmClick later reads the "aGyms"
        // set, so a selection left from an earlier dialog is not taken as this one's; apply()
        // updates the in-memory values at once, so later reads already see the cleared file.
        SharedPreferences prefs = context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();

        // Create a dialog
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(alertLayout);

        ProgressBar pbar = dialog.findViewById(R.id.pbar);

        TextView tv_submit = (TextView) dialog.findViewById(R.id.tv_submit);

        RecyclerView rv_allOrg = dialog.findViewById(R.id.rv_allorg);
        rv_allOrg.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rv_allOrg.setLayoutManager(mLayoutManager);

        OrganizationLoader ol = new OrganizationLoader(context);
        ol.loadOrganizations(pbar, rv_allOrg, mode, item.getLibIds(), null);

        ImageView closeDialogImg = dialog.findViewById(R.id.closeDialogImg);
        closeDialogImg.setOnClickListener(new AreaDismissClick(this, dialog));

        tv_submit.setOnClickListener(new AreaAssignConfirmClick(this, item, dialog));

        // The animation and gravity are written into the window attributes before show(), and the
        // layout makes the dialog as wide as the screen and as tall as its content.
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        window.windowAnimations = animation;
        window.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cv_bg));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    /**
     * Joins the selected ids into libIds with a comma after each, shows a progress dialog, queues
     * the POST and closes the selector without waiting for the reply. For example, libs {"4","9"}
     * gives libIds "4,9," in the set's iteration order, and AreaAllotRequest sends that as lib_id
     * ",4,9,".
     */
    void allotLibraries(String id, Set<String> libs, Dialog dialog){
        List<String> libList = new ArrayList<>(libs);
        libIds = "";
        for(int i = 0; i< libList.size(); i++) {
            libIds = libIds + libList.get(i) + ",";
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("please wait...");
        progressDialog.show();

        String baseUrl = this.baseUrl + "/api/allot_libid.php";

        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendQueryParameter("id", id);
        builder.appendQueryParameter("table_name", "area");
        builder.appendQueryParameter("lib_id", "," + libIds);
        builder.appendQueryParameter("libid", libSubsId);
        builder.appendQueryParameter("log_by", userId);
        String url = builder.build().toString();

        // Only the area id is passed in; the other body values are read from this adapter when
        // Volley builds the body, so libIds must already be set here.
        StringRequest stringRequest = new AreaAllotRequest(this, Request.Method.POST,
                this.baseUrl + "/api/allot_libid.php".replaceAll(" ", "%20"), new AreaAllotResponse(this),
                new AreaAllotError(this), id);

        // One attempt with a 50 second timeout, so any failure goes straight to AreaAllotError.
        stringRequest.setRetryPolicy(new AreaRetryPolicy(this));
        // one request queue is started on first use and reused for later requests
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        // Adding String request to request queue
        requestQueue.add(stringRequest);

        // The selector closes as soon as the request is queued, and the result arrives later as a
        // toast.
        dialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * New click listeners are made on every bind, so a recycled holder always acts on the item now
     * at its position.
     */
    @Override
    public void onBindViewHolder(final AreaViewHolder holder, final int position) {
        final AreaItem item = items.get(position);

        holder.nameView.setText(item.getName());
        holder.assignedView.setText(item.getAssignedLibs());

        holder.editButton.setOnClickListener(new AreaEditClick(this, item));
        holder.deleteButton.setOnClickListener(new AreaDeleteClick(this, item));
        holder.assignButton.setOnClickListener(new AreaAssignClick(this, item));
    }

    /**
     * The session values are reloaded for every new holder, so later holders pick up changes in
     * "appSession". This has to happen before the holder constructor runs, because it reads
     * permission.
     */
    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        SharedPreferences settings = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = settings.getString("userBaseUrl", "");
        permission = settings.getString("userPermission", "");
        libSubsId = settings.getString("libSubsID", "");
        userId = settings.getString("userId", "");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new AreaViewHolder(view);
    }

    public class AreaViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView assignedView;
        ImageView editButton, deleteButton, assignButton;

        public AreaViewHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the row's context, which later dialogs and
            // toasts use.
            context = itemView.getContext();
            nameView = itemView.findViewById(R.id.tv_name);
            assignedView = itemView.findViewById(R.id.u_assGym);
            assignButton = itemView.findViewById(R.id.iv_assign);
            editButton = itemView.findViewById(R.id.iv_edit);
            deleteButton = itemView.findViewById(R.id.iv_delete);

            // Both icons start hidden and appear only if the permission string contains the token
            // wrapped in commas. For example, ",view_area,edit_area," shows edit but not delete,
            // while "edit_area" with no commas around it shows neither. The assign icon is never
            // hidden.
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);

            if (permission.contains(",edit_area,")){
                editButton.setVisibility(View.VISIBLE);
            }
            if(permission.contains(",delete_area,")){
                deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
