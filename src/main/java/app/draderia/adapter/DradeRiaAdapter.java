/*
 * Shows book-category rows in a RecyclerView and lets the user assign libraries to a category
 * through a selector dialog. onCreateViewHolder loads the base URL, permission string, subscriber
 * id and user id from "appSession" before it builds each holder, and the holder uses the
 * permission string to show the edit and delete icons. The assign icon opens showSelectorDialog,
 * whose submit button calls allotLibraries with the item's getAlias() value. allotLibraries fills
 * libIds, sets progressDialog and queues a POST whose body DradeRiaAllotRequest reads from the
 * adapter's fields. DradeRiaAllotResponse or DradeRiaAllotError later closes progressDialog, so it
 * has to be set before the request is queued.
 */
package app.draderia.adapter;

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
 * The click, request and response classes in this package read the package-private fields
 * directly, so making them private or renaming them breaks those classes.
 */
public class DradeRiaAdapter extends RecyclerView.Adapter<DradeRiaAdapter.DradeRiaViewHolder> {

    /**
     * Used as given and never copied or changed here, so a caller that changes it must notify the
     * adapter itself.
     */
    private List<DradeRiaItem> items;
    /**
     * Starts as the constructor's context and is replaced with each new row view's context;
     * dialogs, toasts, preferences and the request queue all use it.
     */
    Context context;

    /**
     * The delete click calls this with a category's getAlias() value and name, and
     * DradeRiaAllotResponse calls it with two empty strings after a successful allot.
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
     * libIds collects comma-terminated library ids that DradeRiaAllotRequest reads. It starts
     * empty.
     */
    String userId, libSubsId, libIds = "";
    OnItemActionListener listener;
    /**
     * allotLibraries sets this just before queuing, and the response and error listeners dismiss
     * it.
     */
    ProgressDialog progressDialog;
    /**
     * Created on the first allot and reused for every later one.
     */
    private RequestQueue requestQueue;

    public DradeRiaAdapter(Context context, List<DradeRiaItem> items, OnItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Opens a centered, full-width dialog listing organizations for the given mode, passing the
     * item's current library ids to OrganizationLoader. The close icon dismisses it, the submit
     * button hands the item and the dialog to DradeRiaAssignConfirmClick, and animation is a
     * window animation style resource.
     */
    void showSelectorDialog(String mode, DradeRiaItem item, int animation) {
        View alertLayout = View.inflate(context, R.layout.dialog_selectorg, null);

        // Empties the "assignedGym" file, where DradeRiaAssignConfirmClick reads the "aGyms" set,
        // so an earlier dialog's selection is not taken as this one's; apply() updates the
        // in-memory values at once.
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
        closeDialogImg.setOnClickListener(new DradeRiaDismissClick(this, dialog));

        tv_submit.setOnClickListener(new DradeRiaAssignConfirmClick(this, item, dialog));

        // The animation and gravity are written into the window attributes before show(), and the
        // layout makes the dialog as wide as the screen and as tall as its content.
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        window.windowAnimations = animation;
        window.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cv_bg));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    /**
     * Sends the chosen libraries for one category, keyed by the getAlias() value, and closes the
     * selector. The result arrives later in DradeRiaAllotResponse or DradeRiaAllotError.
     */
    void allotLibraries(String alias, Set<String> libs, Dialog dialog) {
        // For example, libs {"2","5"} gives libIds "2,5," in the set's iteration order, and
        // DradeRiaAllotRequest sends that as lib_id ",2,5,".
        List<String> libList = new ArrayList<>(libs);
        libIds = "";
        for (int i = 0; i < libList.size(); i++) {
            libIds = libIds + libList.get(i) + ",";
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("please wait...");
        progressDialog.show();

        String baseUrl = this.baseUrl + "/api/allot_libid.php";

        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        builder.appendQueryParameter("id", alias);
        builder.appendQueryParameter("table_name", "book_category");
        builder.appendQueryParameter("lib_id", "," + libIds);
        builder.appendQueryParameter("libid", libSubsId);
        builder.appendQueryParameter("log_by", userId);
        String url = builder.build().toString();

        // Only the alias is passed in; the other body values are read from this adapter when
        // Volley builds the body, so libIds must be set by now.
        StringRequest stringRequest = new DradeRiaAllotRequest(this, Request.Method.POST,
                this.baseUrl + "/api/allot_libid.php".replaceAll(" ", "%20"), new DradeRiaAllotResponse(this),
                new DradeRiaAllotError(this), alias);

        // With this policy a failure goes straight to DradeRiaAllotError after a 50 second
        // timeout.
        stringRequest.setRetryPolicy(new DradeRiaRetryPolicy(this));
        // one request queue is started on first use and reused for later requests
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        // Adding String request to request queue
        requestQueue.add(stringRequest);

        // The selector closes as soon as the request is queued, without waiting for the reply.
        dialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * New click listeners are made on every bind, so a recycled holder acts on the item now at its
     * position.
     */
    @Override
    public void onBindViewHolder(final DradeRiaViewHolder holder, final int position) {
        final DradeRiaItem item = items.get(position);

        holder.nameView.setText(item.getName());
        // getId() reads the item's alias field, so the alias text view shows that value.
        holder.aliasView.setText(item.getId());
        holder.assignedView.setText(item.getAssignedLibs());

        holder.editButton.setOnClickListener(new DradeRiaEditClick(this, item));
        holder.deleteButton.setOnClickListener(new DradeRiaDeleteClick(this, item));
        holder.assignButton.setOnClickListener(new DradeRiaAssignClick(this, item));
    }

    /**
     * The session values are reloaded for every new holder and must be loaded before the holder
     * constructor reads permission.
     */
    @Override
    public DradeRiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        SharedPreferences settings = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = settings.getString("userBaseUrl", "");
        permission = settings.getString("userPermission", "");
        libSubsId = settings.getString("libSubsID", "");
        userId = settings.getString("userId", "");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draderia, parent, false);
        return new DradeRiaViewHolder(view);
    }

    public class DradeRiaViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, aliasView;
        TextView assignedView;
        ImageView editButton, deleteButton, assignButton;

        public DradeRiaViewHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the row's context, which later dialogs and
            // toasts use.
            context = itemView.getContext();
            nameView = itemView.findViewById(R.id.tv_dradeRia);
            aliasView = itemView.findViewById(R.id.tv_bookAlias);
            assignedView = itemView.findViewById(R.id.u_assGym);
            editButton = itemView.findViewById(R.id.iv_edit);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            assignButton = itemView.findViewById(R.id.iv_assign);

            // Both icons start hidden and appear only for the exact comma-wrapped token. For
            // example, ",edit_book_cate," shows edit, while "edit_book_cate" with no surrounding
            // commas shows nothing. The assign icon is never hidden.
            deleteButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            if (permission.contains(",edit_book_cate,")) {
                editButton.setVisibility(View.VISIBLE);
            }
            if (permission.contains(",delete_book_cate,")) {
                deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
