/*
 * Binds member types into a RecyclerView and drives the allot-to-library flow. Each row's assign
 * button opens a dialog through showGymDialog; its submit button calls allotGyms, which joins the
 * chosen ids, shows a progress dialog and queues an AllotGymRequest whose listeners dismiss that
 * dialog and notify the GymSelectListener. Session values (base URL, permissions, subscription id,
 * user id) are read from "appSession" only in onCreateViewHolder, so holders must exist before any
 * request. The preferences file "assignedGym" carries the selection from the dialog to its submit
 * handler.
 */
package app.membertype.manage;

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
import app.volley.Volley;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.library.activity.OrganizationLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MemberTypeAdapter extends RecyclerView.Adapter<MemberTypeAdapter.MemberTypeViewHolder> {
    /**
     * Prefix for the allot URL; empty when "userBaseUrl" is not stored.
     */
    private String baseUrl;
    Context context;
    private List<MemberType> items;
    /**
     * Read from the "libSubsID" key and sent as "libid".
     */
    String libSubsId;
    /**
     * Called with an id and a name on delete, and with two empty strings after a successful allot.
     */
    GymSelectListener listener;
    /**
     * Replaced on each allotGyms call; the response and error listeners dismiss the current one.
     */
    ProgressDialog progressDialog;
    /**
     * Created on the first allotGyms call and reused afterwards.
     */
    private RequestQueue requestQueue;
    /**
     * Null until the first onCreateViewHolder; the view holder constructor calls contains on it.
     */
    private String permission;
    /**
     * Rebuilt by every allotGyms call.
     */
    String selectedGyms = "";
    /**
     * Sent as "log_by" in the allot body.
     */
    String userId;

    public interface GymSelectListener {
        void onAction(String type, String name);
    }

    public MemberTypeAdapter(Context context, List<MemberType> items, GymSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(MemberTypeViewHolder holder, int position) {
        MemberType item = this.items.get(position);
        holder.memTypeView.setText(item.getName());
        holder.bookLimitView.setText(item.getBookConstraint());
        holder.periodicalLimitView.setText(item.getPeriodicalConstraint());
        holder.bookDueView.setText(item.getBookDueTime());
        holder.bookFineView.setText(item.getBookFine());
        // getPeriodicalFine reads the periodicalDueTime field, so each of these two views shows
        // the field whose name matches the view.
        holder.periodicalDueView.setText(item.getPeriodicalFine());
        holder.periodicalFineView.setText(item.getPeriodicalDueTime());
        holder.assignedGymView.setText(item.getAssignedGym());
        holder.editButton.setOnClickListener(new EditMemberTypeClickListener(this, item));
        holder.deleteButton.setOnClickListener(new DeleteMemberTypeClickListener(this, item));
        holder.assignButton.setOnClickListener(new AssignGymClickListener(this, item));
    }

    @Override
    public MemberTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Session values are reloaded for every new holder and must be read before the constructor
        // below, which tests permission.
        SharedPreferences prefs = this.context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        this.baseUrl = prefs.getString("userBaseUrl", "");
        this.permission = prefs.getString("userPermission", "");
        this.libSubsId = prefs.getString("libSubsID", "");
        this.userId = prefs.getString("userId", "");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_memtype, parent, false);
        return new MemberTypeViewHolder(itemView);
    }

    public class MemberTypeViewHolder extends RecyclerView.ViewHolder {
        TextView assignedGymView;
        ImageView assignButton;
        TextView bookDueView;
        TextView bookFineView;
        TextView bookLimitView;
        ImageView deleteButton;
        ImageView editButton;
        TextView memTypeView;
        TextView periodicalDueView;
        TextView periodicalFineView;
        TextView periodicalLimitView;

        public MemberTypeViewHolder(View view) {
            super(view);
            // Overwrites the adapter context with the row view's context, which dialogs,
            // preferences and activity starts then use.
            MemberTypeAdapter.this.context = view.getContext();
            this.memTypeView = (TextView) view.findViewById(R.id.tv_memType);
            this.bookLimitView = (TextView) view.findViewById(R.id.tv_bookconstraint);
            this.periodicalLimitView = (TextView) view.findViewById(R.id.tv_periodicalconstraint);
            this.bookDueView = (TextView) view.findViewById(R.id.tv_bDueTime);
            this.bookFineView = (TextView) view.findViewById(R.id.tv_bfine);
            this.periodicalDueView = (TextView) view.findViewById(R.id.tv_pduetime);
            this.periodicalFineView = (TextView) view.findViewById(R.id.tv_pfine);
            this.assignedGymView = (TextView) view.findViewById(R.id.u_assGym);
            this.assignButton = (ImageView) view.findViewById(R.id.iv_assign);
            this.editButton = (ImageView) view.findViewById(R.id.iv_edit);
            this.deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
            // Both buttons start hidden and reappear only on a permission match.
            this.editButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.GONE);
            // The commas make this a whole-entry match: ",view,edit_member_type," passes, but
            // "edit_member_type,view" fails because its first entry has no leading comma.
            if (MemberTypeAdapter.this.permission.contains(",edit_member_type,")) {
                this.editButton.setVisibility(View.VISIBLE);
            }
            if (MemberTypeAdapter.this.permission.contains(",delete_member_type,")) {
                this.deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clearing "assignedGym" first means the submit handler sees only what is stored after this
     * dialog opens.
     */
    void showGymDialog(String log, MemberType item, int anim) {
        View dialogView = View.inflate(this.context, R.layout.dialog_selectorg, null);
        SharedPreferences prefs = this.context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
        Dialog dialog = new Dialog(this.context);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        ProgressBar pbar = (ProgressBar) dialog.findViewById(R.id.pbar);
        TextView tvSubmit = (TextView) dialog.findViewById(R.id.tv_submit);
        RecyclerView rvAllApps = (RecyclerView) dialog.findViewById(R.id.rv_allorg);
        rvAllApps.setNestedScrollingEnabled(false);
        rvAllApps.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        OrganizationLoader organizationLoader = new OrganizationLoader(this.context);
        // Loads the selectable organizations into rvAllApps for the row's library id, using pbar
        // for progress.
        organizationLoader.loadOrganizations(pbar, rvAllApps, log, item.getLibraryId(), null);
        ((ImageView) dialog.findViewById(R.id.closeDialogImg)).setOnClickListener(new DismissDialogClickListener(this, dialog));
        tvSubmit.setOnClickListener(new AssignGymConfirmClickListener(this, item, dialog));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The style given by the caller sets the dialog's open and close animation.
        params.windowAnimations = anim;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.cv_bg));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Example: a selected set holding "3" and "7" yields selectedGyms "3,7," in the set's
     * iteration order, which AllotGymRequest sends as ",3,7,".
     */
    void allotGyms(String id, Set<String> selectedGymSet, Dialog dialog) {
        List<String> gymList = new ArrayList<>(selectedGymSet);
        // Reset first so ids from an earlier call do not accumulate in the shared field.
        this.selectedGyms = "";
        for (int i = 0; i < gymList.size(); i++) {
            this.selectedGyms += gymList.get(i) + ",";
        }
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setTitle("please wait...");
        this.progressDialog.show();
        Uri.Builder builder = Uri.parse(this.baseUrl + "/api/allot_libid.php").buildUpon();
        builder.appendQueryParameter("id", id);
        builder.appendQueryParameter("table_name", "member_type");
        builder.appendQueryParameter("lib_id", "," + this.selectedGyms);
        builder.appendQueryParameter("libid", this.libSubsId);
        builder.appendQueryParameter("log_by", this.userId);
        builder.build().toString();
        // Only the literal path goes through replaceAll; baseUrl is joined unchanged. The body
        // comes from AllotGymRequest.getParams().
        Request<String> request = new AllotGymRequest(this, Request.Method.POST, this.baseUrl + "/api/allot_libid.php".replaceAll(" ", "%20"), new AllotGymResponseListener(this), new AllotGymErrorListener(this), id);
        // Gives one attempt with a 50000 ms timeout; the policy rethrows on retry, so a timeout
        // goes straight to the error listener.
        request.setRetryPolicy(new MemberTypeRetryPolicy(this));
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this.context);
        }
        this.requestQueue.add(request);
        // The selection dialog closes as soon as the request is queued, without waiting for the
        // reply.
        dialog.dismiss();
    }
}
