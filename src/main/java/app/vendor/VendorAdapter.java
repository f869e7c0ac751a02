/*
 * Backs a RecyclerView list of vendors and drives the flow that assigns libraries to one vendor.
 * Each row shows the vendor's fields and a round initials badge, and the click listeners in this
 * package call back into the adapter. The assign dialog's submit reads the chosen ids from
 * preferences and calls allotGyms, which posts them through Volley; the response and error
 * listeners then use the adapter's context, progress dialog and callback. Session values are
 * loaded in onCreateViewHolder, before any holder or request reads them.
 */
package app.vendor;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.volley.Volley;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.library.activity.OrganizationLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.VendorViewHolder> {
    /**
     * Each VendorViewHolder overwrites this with its view's context, so later dialogs, toasts and
     * requests use the context of the most recently created row.
     */
    Context context;
    SelectionCallback callback;
    /**
     * Created anew by each allotGyms call and dismissed by the response or error listener; it
     * stays null until the first call.
     */
    ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    private List<Vendor> vendors;
    private String baseUrl;
    private String permission;
    /**
     * Comma-terminated id list written by allotGyms and read later by AllotLibRequest.getParams,
     * so it holds the ids of the last queued request.
     */
    String selectedIds = "";
    /**
     * libId and userId come from the "appSession" preferences in onCreateViewHolder and stay null
     * until the first row is created.
     */
    String libId;
    String userId;

    public  VendorAdapter(Context context, List<Vendor> vendorList, SelectionCallback callback) {
        this.context = context;
        this.vendors = vendorList;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return vendors.size();
    }

    /**
     * Takes the first character of up to two non-empty words split on single spaces, then
     * upper-cases the result. For example, "blue  river traders" splits to blue, an empty part,
     * river and traders, and gives "BR". Empty parts are skipped because charAt(0) would throw on
     * them, and an empty string returns "".
     */
    public static String getInitials(String text) {
        String[] parts = text.split(" ");
        StringBuilder str = new StringBuilder();
        for(String p : parts) {
            if(str.length() >= 2) {
                break;
            }
            if(p.equals("")) {
                continue;
            }
            str.append(p.trim().charAt(0));
        }
        return str.toString().toUpperCase();
    }
    @Override
    public void onBindViewHolder(VendorAdapter.VendorViewHolder holder, int position)
    {

        Vendor vendor = vendors.get(position);
        holder.nameView.setText(vendor.getName());
        holder.mobileView.setText(vendor.getMobile());
        holder.addressView.setText(vendor.getAddress());
        holder.gstView.setText(vendor.getGst());
        holder.gymView.setText(vendor.getAssignedGym());
        String firstLetter = getInitials(vendor.getName());

        /* code for default pic */
        int color = ColorGenerator.MATERIAL.getColor(vendor.getName());
        TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, color);
        holder.userImage.setImageDrawable(drawable);

        // Listeners are set on every bind because holders are recycled across positions; each one
        // captures the vendor at this position.
        holder.editButton.setOnClickListener(new OpenVendorClickListener(this,vendor));


        holder.deleteButton.setOnClickListener(new SelectVendorClickListener(this,vendor));

        holder.assignButton.setOnClickListener(new GymDialogClickListener(this,vendor));
    }

    @Override
    public VendorAdapter.VendorViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        /* Get permission from shared pref start */
        SharedPreferences prefs = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        // Session values are reread for every new holder, with missing keys falling back to empty
        // strings. The holder constructor below reads permission, so it must be set here first.
        baseUrl = prefs.getString("userBaseUrl","");
        permission = prefs.getString("userPermission","");
        libId = prefs.getString("libSubsID", "");
        userId = prefs.getString("userId", "");
        /* Get permission from shared pref end */
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vendor, parent, false);

        return new VendorViewHolder(itemView);
    }

    public class VendorViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameView, mobileView, addressView, gstView, gymView;
        LinearLayout editButton, deleteButton, assignButton;
        ImageView userImage;
        public VendorViewHolder(View view)
        {
            super(view);

            context = view.getContext();

            userImage = view.findViewById(R.id.user_img);
            nameView = view.findViewById(R.id.tv_name);
            mobileView = view.findViewById(R.id.tv_mob);
            gstView = view.findViewById(R.id.tv_gst);
            addressView = view.findViewById(R.id.tv_address);
            gymView = view.findViewById(R.id.u_assGym);

            editButton = view.findViewById(R.id.ll_editmember);
            deleteButton = view.findViewById(R.id.ll_deletemember);
            assignButton = view.findViewById(R.id.ll_assign);

            // Both buttons start hidden and are shown only when the permission string contains the
            // comma-wrapped token. For example, ",edit_vendor,delete_vendor," shows both buttons,
            // while a token at either end with no surrounding comma does not match.
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);

            if(permission.contains(",edit_vendor,")) {
                editButton.setVisibility(View.VISIBLE);
            }
            if(permission.contains(",delete_vendor,")) {
                deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface SelectionCallback
    {
        void onSelected(String id, String name);
    }

    /**
     * Opens the library-picking dialog. It clears the stored selection, lets OrganizationLoader
     * fill the list for the given role and the vendor's gym id, then wires the close and submit
     * actions.
     */
    void showGymDialog(String role, Vendor vendor, int animationStyle) {
        View view = View.inflate(context,
                R.layout.dialog_selectorg, null);
        //clear shared pref
        SharedPreferences preferences = context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Clearing first keeps ids left from a previous dialog out of this submit; apply writes
        // the change asynchronously.
        editor.clear();
        editor.apply();

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        ProgressBar pbar;
        TextView tv_submit;
        RecyclerView rv_assOrg;

        pbar = (ProgressBar)dialog.findViewById(R.id.pbar);
        tv_submit = (TextView)dialog.findViewById(R.id.tv_submit);

        rv_assOrg = (RecyclerView)dialog.findViewById(R.id.rv_allorg);
        rv_assOrg.setNestedScrollingEnabled(false);
        rv_assOrg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        /* Load Organizations code start here */
        OrganizationLoader loader = new OrganizationLoader(context);
        loader.loadOrganizations(pbar,rv_assOrg, role, vendor.getGymId(),null);
        /* Load Organizations code end here */

        // set the custom dialog components - text, image and button
        ImageView image = (ImageView) dialog.findViewById(R.id.closeDialogImg);
        image.setOnClickListener(new DismissDialogClickListener(this,dialog));

        tv_submit.setOnClickListener(new AssignGymClickListener(this,vendor,dialog));

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = animationStyle;
        wmlp.gravity = Gravity.CENTER;

        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cv_bg));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Joins the selected ids, shows a progress dialog, queues a POST to /api/allot_libid.php and
     * closes the picker. The outcome arrives later in AllotResponseListener or AllotErrorListener.
     */
    void allotGyms(String vId, Set<String> selectedSet, Dialog dialog) {
        List<String> list = new ArrayList<>(selectedSet);
        selectedIds = "";
        // Each id gets a trailing comma in the set's iteration order; e.g. ids 4 and 9 give
        // "4,9,".
        for(int i = 0; i < list.size(); i++){
            selectedIds += list.get(i)+",";
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("please wait...");
        progressDialog.show();

        Uri.Builder builder = Uri.parse(baseUrl+"/api/allot_libid.php").buildUpon();
        builder.appendQueryParameter("id", vId);
        builder.appendQueryParameter("table_name", "vendor");
        builder.appendQueryParameter("lib_id", ","+selectedIds);
        builder.appendQueryParameter("libid", libId);
        builder.appendQueryParameter("log_by", userId);

        String urlVi = builder.build().toString();
        // The POST body is not built here. AllotLibRequest.getParams reads vId and the adapter's
        // selectedIds, libId and userId when Volley sends the request.
        Request<String> strReq = new AllotLibRequest(this, Request.Method.POST, baseUrl+"/api/allot_libid.php".replaceAll(" ","%20"), new AllotResponseListener(this), new AllotErrorListener(this), vId);
        // AllotRetryPolicy rethrows the first error, so a failed attempt goes straight to the
        // error listener.
        strReq.setRetryPolicy(new AllotRetryPolicy(this));
        // One queue is created lazily and reused by later calls from this adapter.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(strReq);

        // The picker closes right after queueing, without waiting for the reply.
        dialog.dismiss();
    }
}
