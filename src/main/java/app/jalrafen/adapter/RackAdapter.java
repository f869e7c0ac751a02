/*
 * Binds rack items into a RecyclerView and runs the flow that assigns a rack to libraries. Each
 * row shows a name and subtitle and wires three buttons to small listener classes; these keep a
 * back reference to this adapter and read its package-private fields. The assign button opens a
 * dialog listing organizations. Its submit button reads the chosen ids from shared preferences and
 * calls allotLibraries, which posts them with Volley and reports the outcome through
 * AllotSuccessListener or AllotErrorListener. Session values such as the base URL and user id load
 * from "appSession" in onCreateViewHolder, so they stay unset until the first row view exists.
 */
package app.jalrafen.adapter;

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

import app.volley.Volley;
import com.android.volley.Request;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.library.activity.OrganizationLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RackAdapter extends RecyclerView.Adapter<RackAdapter.RackViewHolder> {

    private List<RackItem> rackList;
    Context context;
    String userId;
    private String baseUrl;
    private String userPermission;
    /**
     * Comma-terminated list of library ids. allotLibraries builds it, and AllotRequest reads it
     * when the body is sent.
     */
    String selectedLibIds = "";
    String libSubsId;

    /**
     * Created anew on each allotLibraries call and dismissed by whichever response listener fires.
     */
    ProgressDialog progressDialog;
    /**
     * May be null. Both RackSelectListener and AllotSuccessListener check it before calling.
     */
    RackSelectCallback callback;

    /**
     * Receives a rack's id and name from a row's delete-icon button, and empty strings after a
     * successful allot.
     */
    public interface RackSelectCallback {
        void onSelected(String rackId, String rackName);
    }

    // Constructor with callback
    public RackAdapter(Context context, List<RackItem> rackList, RackSelectCallback callback) {
        this.context = context;
        this.rackList = rackList;
        this.callback = callback;
    }

    /**
     * Clearing the "assignedGym" file first drops any selection left from an earlier dialog.
     * ConfirmAssignListener then only sees ids stored since this dialog opened.
     */
    void showAssignDialog(String gymType, RackItem rack, int styleId) {
        View contentView = View.inflate(context, R.layout.dialog_selectorg, null);
        SharedPreferences prefs = context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);

        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.pbar);
        TextView btnSubmit = dialog.findViewById(R.id.tv_submit);
        RecyclerView orgList = dialog.findViewById(R.id.rv_allorg);
        orgList.setNestedScrollingEnabled(false);
        orgList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        OrganizationLoader organizationLoader = new OrganizationLoader(context);
        // Loads the organizations for the rack's own library id into orgList, using the progress
        // bar and the group type given to this method.
        organizationLoader.loadOrganizations(progressBar, orgList, gymType, rack.getLibId(), null);

        ImageView closeImage = dialog.findViewById(R.id.closeDialogImg);
        closeImage.setOnClickListener(new CloseDialogListener(this, dialog));
        btnSubmit.setOnClickListener(new ConfirmAssignListener(this, rack, dialog));

        // The window attributes object is changed in place to set the passed animation style and
        // centred gravity before the dialog is shown.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.windowAnimations = styleId;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cv_bg));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Joins the set into selectedLibIds with a trailing comma, then queues the POST. For example,
     * {"3","7"} becomes "3,7,", in the set's iteration order. The dialog closes right after
     * queuing, before any reply arrives.
     */
    void allotLibraries(String rackId, Set<String> librarySet, Dialog dialog) {
        ArrayList<String> selectedList = new ArrayList<>(librarySet);
        selectedLibIds = "";
        for (int i = 0; i < selectedList.size(); i++) {
            selectedLibIds = selectedLibIds + selectedList.get(i) + ",";
        }
        // Replacing the field means the response listeners dismiss this dialog, the one for the
        // request now being sent.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("please wait...");
        progressDialog.show();
        Uri.Builder builder;
        Uri videoList = Uri.parse(baseUrl + "/api/allot_libid.php");
        builder = videoList.buildUpon();
        builder.appendQueryParameter("id", rackId);
        builder.appendQueryParameter("table_name", "book_rack");
        builder.appendQueryParameter("lib_id", "," + selectedLibIds);
        builder.appendQueryParameter("libid", libSubsId);
        builder.appendQueryParameter("log_by", userId);
        String url = builder.build().toString();
        Request<String> request = new AllotRequest(this, Request.Method.POST, baseUrl + "/api/allot_libid.php".replaceAll(" ", "%20"), new AllotSuccessListener(this), new AllotErrorListener(this), rackId);
        // The policy's retry rethrows the error, so a failed request goes straight to
        // AllotErrorListener.
        request.setRetryPolicy(new AllotRetryPolicy(this));
        // Each call builds its own request queue from the adapter's context.
        Volley.newRequestQueue(context).add(request);
        dialog.dismiss();
    }

    @Override
    public int getItemCount() {
        return rackList.size();
    }

    @Override
    public void onBindViewHolder(RackViewHolder holder, final int pos) {
        // Fresh listeners are made on every bind, so each click acts on the rack most recently
        // bound to that holder.
        RackItem rack = rackList.get(pos);
        holder.titleView.setText(rack.getName());
        holder.subtitleView.setText(rack.getSubtitle());


        holder.editButton.setOnClickListener(new EditRackListener(this, rack));
        // The delete icon only reports this rack's id and name through the select callback;
        // nothing is removed here.
        holder.deleteButton.setOnClickListener(new RackSelectListener(this, rack));
        holder.assignButton.setOnClickListener(new AssignRackDialogListener(this, rack));

    }

    @Override
    public RackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These session values are reread for each new holder. baseUrl, libSubsId and userId,
        // which allotLibraries and AllotRequest use, come only from here.
        SharedPreferences session = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = session.getString("userBaseUrl", "");
        userPermission = session.getString("userPermission", "");
        libSubsId = session.getString("libSubsID", "");
        userId = session.getString("userId", "");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jalrafen, parent, false);
        return new RackViewHolder(itemView);
    }

    public class RackViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        ImageView editButton;
        ImageView deleteButton;
        ImageView assignButton;

        public RackViewHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the item view's context. The listeners use it to
            // start activities and show toasts.
            context = itemView.getContext();

            userPermission = context.getSharedPreferences("appSession", Context.MODE_PRIVATE).getString("userPermission", "");

            titleView = itemView.findViewById(R.id.tv_rackname);
            subtitleView = itemView.findViewById(R.id.u_assGym);
            editButton = itemView.findViewById(R.id.iv_edit);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            assignButton = itemView.findViewById(R.id.iv_assign);

            // Both buttons start hidden. Each is shown only when the permission string holds the
            // comma-wrapped name, such as ",edit_rack," or ",delete_rack,".
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);

            if (userPermission.contains(",edit_rack,")) editButton.setVisibility(View.VISIBLE);
            if (userPermission.contains(",delete_rack,")) deleteButton.setVisibility(View.VISIBLE);
        }
    }
}
