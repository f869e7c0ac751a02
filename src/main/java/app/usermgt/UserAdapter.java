/*
 * Binds a list of users in one of two layouts chosen by userType: "user" gives a card with photo,
 * details and edit, delete and assign icons, and any other value gives a single-choice radio list.
 * onCreateViewHolder copies session values from the "appSession" preferences into package fields
 * before each holder is built. The holder, the image URLs and AllotLibRequest then read those
 * values. The assign icon opens showGymSelector, whose submit button goes through
 * AssignClickListener to allotLibs, which posts an AllotLibRequest whose listeners dismiss the
 * shared progressDialog. Row clicks and allot success are reported through OnSelectListener.
 */
package app.usermgt;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.volley.Volley;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.library.activity.OrganizationLoader;
import com.talvaza.glibrary.helper.CircleTransform;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    List<User> users;
    Context context;
    String userType = "";
    OnSelectListener selectListener;
    /**
     * Index of the checked radio row; -1 means no row is checked.
     */
    int selectedPosition = -1;
    /**
     * Only selectedGyms starts as ""; the other fields stay null until onCreateViewHolder first
     * reads the preferences.
     */
    String baseUrl, userPermission, libId, userId, libUrl, selectedGyms = "";
    /**
     * Replaced on every allotLibs call; the response and error listeners dismiss whichever dialog
     * this field holds when they run.
     */
    ProgressDialog progressDialog;
    private RequestQueue requestQueue;

    public UserAdapter(Context context, List<User> users, OnSelectListener onSelectListener, String userType) {
        this.context = context;
        this.users = users;
        this.selectListener = onSelectListener;
        this.userType = userType;
    }


    /**
     * Receives an item id and a user name; callers pass empty strings for whichever they do not
     * have.
     */
    public interface OnSelectListener {
        void onSelect(String itemId, String userName);
    }

    // Method to show gym selector dialog
    void showGymSelector(String userType, final User user, int animInt) {
        // The userType parameter shadows the field and is used only for OrganizationLoader.
        View view = View.inflate(context, R.layout.dialog_selectorg, null);

        // Clearing the shared preferences for the assigned gyms
        SharedPreferences.Editor editor = context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE).edit();
        // Clearing the stored picks first keeps a selection from an earlier dialog from being
        // submitted by AssignClickListener.
        editor.clear();
        editor.apply();

        // Creating a dialog for selecting gyms
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        TextView tvSubmit = dialog.findViewById(R.id.tv_submit);
        ProgressBar pBar = dialog.findViewById(R.id.pbar);

        RecyclerView recyclerView = dialog.findViewById(R.id.rv_allorg);
        recyclerView.setNestedScrollingEnabled(false);
        // Setting up the layout manager for the recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // Loads the organisation rows into the dialog's list, driving the progress bar and passing
        // the user's libId.
        new OrganizationLoader(context).loadOrganizations(pBar, recyclerView, userType, user.getLibId(), null);
        ((ImageView) dialog.findViewById(R.id.closeDialogImg)).setOnClickListener(new DismissListener(this, dialog));

        // Setting the click listener for the submit button
        tvSubmit.setOnClickListener(new AssignClickListener(this, user, dialog));

        // Setting the window animation and gravity for the dialog
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // These params belong to the dialog's window, so the edits apply when the dialog is shown.
        wmlp.windowAnimations = animInt;  //style id
        wmlp.gravity = Gravity.CENTER;

        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.cv_bg));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Showing the dialog
        dialog.show();
    }

    // Method to allot libraries to a user
    void allotLibs(String userId, Set<String> gymSet, Dialog dialog) {
        // For the set {"4","9"} the loop builds "4,9," in the set's iteration order, which is not
        // fixed; AllotLibRequest later strips ",null" and prefixes a comma.
        List<String> libIdList = new ArrayList<>(gymSet);
        selectedGyms = "";
        for (int i = 0; i < libIdList.size(); i++) {
            selectedGyms = selectedGyms + libIdList.get(i) + ",";
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("please wait...");
        // Stays up until AllotResponseListener or AllotErrorListener dismisses it.
        progressDialog.show();

        String actionUrl = "/api/allot_libid.php";
        // baseUrl is read from the preferences in onCreateViewHolder, which has run by the time
        // any assign icon can be clicked.
        String url = baseUrl + actionUrl.replaceAll(" ", "%20");

        AllotLibRequest allotLibRequest = new AllotLibRequest(UserAdapter.this, Request.Method.POST, url, new AllotResponseListener(UserAdapter.this), new AllotErrorListener(UserAdapter.this), userId);

        allotLibRequest.setRetryPolicy(new AllotRetryPolicy(UserAdapter.this));
        // One request queue is created on first allotment and reused afterwards.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(allotLibRequest);

        // The selector closes as soon as the request is queued; the outcome is shown later by
        // toast.
        dialog.dismiss();
    }

    @Override
    public int getItemCount() {
        // users must not be null, whereas HistoryAdapter treats a null list as empty.
        return users.size();
    }

    @Override
    public void onBindViewHolder(final UserViewHolder userViewHolder, final int i) {
        final User user = users.get(i);
        // Fixed copy of the bound index, handed to RadioClickListener so that a click records this
        // row.
        final int position = i;

        if (userType.equalsIgnoreCase("user")) {
            userViewHolder.nameView.setText(user.getName());
            userViewHolder.typeView.setText(user.getType());
            userViewHolder.mobileView.setText(user.getMobile());
            userViewHolder.usernameView.setText(user.getUsername());
            userViewHolder.assignedGymView.setText(user.getAssignedGym());
            userViewHolder.tidView.setText(user.getTid());
            userViewHolder.addressView.setText(user.getAddress());

            final String email = user.getEmail();
            // A path with a dot is taken as a file name, so imagePath "a.jpg" loads libUrl plus
            // "/uploads/user/a.jpg". imagePath must be non-null.
            if (user.getImagePath().contains(".")) {                       //LoadingUserImage
                String imageName = user.getImagePath();
                String imageUrl = libUrl + "/uploads/user/" + imageName;
                RequestCreator requestCreator = Picasso.get()
                        .load(imageUrl);
                requestCreator.transform(new CircleTransform());

                // Skipping the memory and disk caches makes each bind fetch the current photo from
                // the server.
                requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
                requestCreator.networkPolicy(NetworkPolicy.NO_CACHE);
                // The progress animation shows while loading; on failure ImageLoadCallback swaps
                // in the gender placeholder.
                requestCreator.placeholder(R.drawable.progress_animation)
                        .into(userViewHolder.userImage, new ImageLoadCallback(this, user, userViewHolder));
            } else {
                RequestCreator requestCreator;
                // Same gender rule as ImageLoadCallback: "female" in any case picks the female
                // drawable, and anything else picks the male one.
                if (user.getGender().equalsIgnoreCase("male")) {
                    requestCreator = Picasso.get().load(R.drawable.male_member);
                    requestCreator.transform(new CircleTransform());
                } else if (user.getGender().equalsIgnoreCase("female")) {
                    requestCreator = Picasso.get().load(R.drawable.female_member);
                    requestCreator.transform(new CircleTransform());
                } else {
                    requestCreator = Picasso.get().load(R.drawable.male_member);
                    requestCreator.transform(new CircleTransform());
                }
                requestCreator.into(userViewHolder.userImage);
            }

            userViewHolder.editButton.setOnClickListener(new EditUserListener(this, user));

            // The delete icon reports this user's tid and name to selectListener.
            userViewHolder.deleteButton.setOnClickListener(new SelectLibListener(this, user));

            userViewHolder.assignButton.setOnClickListener(new ShowDialogListener(this, user));
        } else {                                            // single-choice list with a radio button per user
            userViewHolder.radioButton.setText(user.getName());
            // RadioClickListener rebinds every row after a click, so this keeps at most one row
            // checked.
            userViewHolder.radioButton.setChecked(position == selectedPosition);
            userViewHolder.radioButton.setOnClickListener(new RadioClickListener(this, position, user));
        }
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Read again for every new holder, before UserViewHolder is built, since its permission
        // check uses userPermission.
        SharedPreferences sharedPreferences = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = sharedPreferences.getString("userBaseUrl", "");
        libUrl = sharedPreferences.getString("libUrl", "");
        userPermission = sharedPreferences.getString("userPermission", "");
        libId = sharedPreferences.getString("libSubsID", "");
        userId = sharedPreferences.getString("userId", "");

        View view;
        // The layout must match the ids that UserViewHolder looks up for the same userType.
        if (userType.equalsIgnoreCase("user")) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_usermgt, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_usermgt_rb, viewGroup, false);
        }
        return new UserViewHolder(view);
    }


    public class UserViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView typeView;
        TextView mobileView;
        TextView usernameView;
        TextView assignedGymView;
        TextView tidView;
        TextView addressView;

        ImageView userImage;
        ImageView editButton;
        ImageView deleteButton;
        ImageView assignButton;

        RadioButton radioButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            // Overwrites the adapter's context with the item view's context.
            context = itemView.getContext();
            if (userType.equalsIgnoreCase("user")) {

                nameView = itemView.findViewById(R.id.u_name);
                typeView = itemView.findViewById(R.id.u_type);
                mobileView = itemView.findViewById(R.id.u_mobile);
                usernameView = itemView.findViewById(R.id.u_username);
                assignedGymView = itemView.findViewById(R.id.u_assGym);
                tidView = itemView.findViewById(R.id.tv_tid);
                addressView = itemView.findViewById(R.id.tv_address);

                userImage = itemView.findViewById(R.id.user_img);
                editButton = itemView.findViewById(R.id.iv_edit);
                deleteButton = itemView.findViewById(R.id.iv_delete);
                assignButton = itemView.findViewById(R.id.iv_assign);

                // Both icons start hidden and are shown only when the permission list names them.
                editButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);


                // Matches comma-wrapped names, so ",view,edit_user," shows edit but not delete,
                // and ",edit_users," would not match.
                if (userPermission.contains(",edit_user,")) {
                    editButton.setVisibility(View.VISIBLE);
                }

                if (userPermission.contains(",delete_user,")) {
                    deleteButton.setVisibility(View.VISIBLE);
                }
            } else {
                radioButton = itemView.findViewById(R.id.rb_uname);
            }

        }
    }
}
