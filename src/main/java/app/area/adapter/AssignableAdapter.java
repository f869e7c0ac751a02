/*
 * Base RecyclerView adapter whose subclasses supply an item's id, name, assigned names, library
 * ids, edit screen, extra key, table name, permission suffix and two callbacks. onCreateViewHolder
 * loads the session values from the "appSession" preferences before building each holder, because
 * the holder's button visibility and the later network call depend on them. Binding wires edit to
 * an activity start, delete to onDelete, and assign to a library picker dialog. Submitting the
 * picker posts the ticked ids to allot_libid.php through a request queue created on first use, and
 * a success response triggers onAllotted.
 */
package app.area.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.library.activity.OrganizationLoader;
import com.talvaza.glibrary.helper.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lists items with edit, delete and assign actions, like the area and rack lists. Edit and delete
 * appear only when the session permission string allows them; delete and a finished assignment are
 * reported to the subclass, which passes them on to its own listener.
 */
public abstract class AssignableAdapter<T extends Serializable> extends RecyclerView.Adapter<AssignableAdapter<T>.ViewHolder> {

    /**
     * Held by reference and read directly by getItemCount and binding, so the owner must notify
     * the adapter after changing the list.
     */
    private List<T> items;
    Context context;
    /**
     * Null until the first onCreateViewHolder reads them from "appSession"; a missing key becomes
     * an empty string. Every action that uses them starts from a bound row, so they are filled by
     * then.
     */
    String baseUrl, permission, libSubsId, userId;
    /**
     * Replaced by each allotLibraries call; the request's callbacks dismiss whichever dialog this
     * field holds when they run.
     */
    ProgressDialog progressDialog;
    /**
     * Created on the first assignment and reused for every later one.
     */
    private RequestQueue requestQueue;

    protected AssignableAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Sent as the "id" parameter of the assignment request.
     */
    protected abstract String getId(T item);

    /**
     * Shown as the row's title text.
     */
    protected abstract String getName(T item);

    /**
     * Shown in the row's second text view, under the title.
     */
    protected abstract String getAssignedNames(T item);

    /**
     * Handed to OrganizationLoader when the picker opens, together with the fixed "master"
     * argument.
     */
    protected abstract String getLibIds(T item);

    /** Screen that edits one item; it gets the item under getEditKey(). */
    protected abstract Class<?> getEditScreen();

    /**
     * Intent extra key; the whole item goes in as a Serializable, which T's bound allows.
     */
    protected abstract String getEditKey();

    /** table_name sent to allot_libid.php. */
    protected abstract String getTableName();

    /** Suffix of the edit_ and delete_ permission entries. */
    protected abstract String getPermissionName();

    /**
     * Called on a delete tap; the adapter itself neither removes the row nor contacts the server,
     * so the subclass decides what a delete does.
     */
    protected abstract void onDelete(T item);

    /** A finished assignment: the list should reload. */
    protected abstract void onAllotted();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind replaces all three click listeners, so a recycled holder acts on the item now
        // at its position.
        final T item = items.get(position);
        holder.nameView.setText(getName(item));
        holder.assignedView.setText(getAssignedNames(item));

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, getEditScreen());
                intent.putExtra(getEditKey(), item);
                context.startActivity(intent);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelete(item);
            }
        });
        holder.assignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectorDialog(item);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row's context is an activity, which the dialogs and intents below need.
        context = parent.getContext();
        // Read on every holder creation, so session changes reach rows created afterwards;
        // permission must be set here before the ViewHolder constructor below reads it.
        SharedPreferences settings = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = settings.getString("userBaseUrl", "");
        permission = settings.getString("userPermission", "");
        libSubsId = settings.getString("libSubsID", "");
        userId = settings.getString("userId", "");
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_area, parent, false));
    }

    /**
     * Library picker for one row; its submit sends the libraries ticked in this dialog.
     */
    void showSelectorDialog(final T item) {
        // Cleared first so submit sees only choices made in this dialog.
        context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE).edit().clear().apply();

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(View.inflate(context, R.layout.dialog_selectorg, null));

        RecyclerView orgList = dialog.findViewById(R.id.rv_allorg);
        orgList.setNestedScrollingEnabled(false);
        orgList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Fills orgList inside the dialog and uses the dialog's pbar progress bar while loading;
        // the item's current library ids go along.
        new OrganizationLoader(context).loadOrganizations((ProgressBar) dialog.findViewById(R.id.pbar), orgList, "master", getLibIds(item), null);

        dialog.findViewById(R.id.closeDialogImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The set stored under "aGyms" is read at tap time; an absent or empty set shows a
                // toast and leaves the dialog open.
                Set<String> libs = context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE).getStringSet("aGyms", null);
                if (libs != null && libs.size() > 0) {
                    allotLibraries(getId(item), libs, dialog);
                } else {
                    Toast.makeText(context, "Please select a library", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The attributes object is changed in place before show(), and the window is then sized to
        // full width and content height.
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        window.windowAnimations = R.style.DialogAnimation_2;
        window.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cv_bg));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Sends the chosen library ids (",3,7," form) for one row and closes the picker.
     */
    void allotLibraries(final String id, Set<String> libs, Dialog dialog) {
        // Example: libs {3, 7} gives ids "3,7," and then libIds ",3,7,", so every id sits between
        // commas; the order follows the set's iteration.
        String ids = "";
        for (String lib : libs) {
            ids = ids + lib + ",";
        }
        final String libIds = "," + ids;
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("please wait...");
        progressDialog.show();

        // Posts to baseUrl + "/api/allot_libid.php"; both callbacks dismiss the progress dialog
        // before anything else.
        StringRequest request = new StringRequest(Request.Method.POST, baseUrl + "/api/allot_libid.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                JSONObject json = new JsonParser(response).parse();
                try {
                    // error is compared as the text "false"; only then is msg shown and onAllotted
                    // called. A missing key throws JSONException, which is only printed, so no
                    // toast appears.
                    if (json.getString("error").equals("false")) {
                        Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
                        onAllotted();
                    } else {
                        Toast.makeText(context, json.getString("error_msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(context, "Could not assign, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // lib_id carries the chosen library list, while libid carries the session's
                // libSubsID value and log_by the session user id.
                Map<String, String> params = new HashMap<>();
                params.put("id", id);
                params.put("table_name", getTableName());
                params.put("lib_id", libIds);
                params.put("libid", libSubsId);
                params.put("log_by", userId);
                return params;
            }
        };
        // 50000 ms initial timeout and one retry with a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(request);
        // The picker closes as soon as the request is queued, before any response; the outcome
        // shows only as a toast.
        dialog.dismiss();
    }

    /**
     * Inner class, so its constructor reads the adapter's permission and getPermissionName(); it
     * must be built after onCreateViewHolder has loaded permission.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, assignedView;
        ImageView editButton, deleteButton, assignButton;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            assignedView = itemView.findViewById(R.id.u_assGym);
            editButton = itemView.findViewById(R.id.iv_edit);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            assignButton = itemView.findViewById(R.id.iv_assign);
            // Shown only for a comma-wrapped permission entry.
            editButton.setVisibility(permission.contains(",edit_" + getPermissionName() + ",") ? View.VISIBLE : View.GONE);
            deleteButton.setVisibility(permission.contains(",delete_" + getPermissionName() + ",") ? View.VISIBLE : View.GONE);
        }
    }
}
