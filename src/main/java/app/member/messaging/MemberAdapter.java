/*
 * Binds a paged list of Member rows to a RecyclerView and opens the per-member screens from those
 * rows. The constructor copies session values out of the "appSession" preferences and attaches a
 * PagingScrollListener. onBindViewHolder then fills each row, picks its photo source, sets the
 * permission-driven buttons and builds fresh click listeners that hold that member. The ID card,
 * photo and SMS dialogs are built by package-level methods that send Volley requests to endpoints
 * under baseUrl. These methods share the progressDialog, bottomSheet and SMS template fields,
 * which each call replaces.
 */
package app.member.messaging;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.talvaza.glibrary.R;
import com.talvaza.glibrary.helper.CircleTransform;

import app.volley.Volley;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Member list that pages in more rows. A null entry in members renders as a loading row. Each row
 * opens the profile, the edit form, the ID card, the photo and the SMS dialog, and hands block,
 * unblock and delete to the ActionListener.
 */
public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    Context context;
    List<Member> members;
    ActionListener actionListener;
    RefreshListener refreshListener;
    boolean loading;
    /**
     * Item count and last visible position, refreshed by PagingScrollListener on every scroll.
     */
    int yOffset, xOffset;
    /**
     * Number of rows from the end at which the next page is requested.
     */
    int columns = 1;
    /**
     * Filled once in the constructor from preferences, each defaulting to "" when its key is
     * missing; later changes to those preferences are not seen by this adapter. permissions is
     * searched by substring for comma-wrapped names such as ",edit_member,".
     */
    String baseUrl, libUrl, permissions, libSubsId, userId, libName;
    /**
     * Overwritten by every showIdCard and sendSms call. showIdCard also passes its dialog to both
     * request listeners, whereas sendSms passes them only the adapter.
     */
    ProgressDialog progressDialog;
    BottomSheetDialog bottomSheet;
    /**
     * Recreated empty at the start of each showSmsDialog call, so earlier contents do not carry
     * into a new dialog.
     */
    ArrayList<String> smsTypeIds, smsTypeNames, smsTypeValues;
    ArrayAdapter<String> smsTypeAdapter;

    /**
     * The action is encoded in the name's suffix: " block", " unblock", or none for delete.
     */
    public interface ActionListener {
        void onAction(String logId, String name);
    }

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * The RecyclerView must already have a LinearLayoutManager, because the paging listener reads
     * it.
     */
    public MemberAdapter(Context context, List<Member> members, ActionListener actionListener, RecyclerView recyclerView) {
        this.context = context;
        this.members = members;
        this.actionListener = actionListener;
        SharedPreferences prefs = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        baseUrl = prefs.getString("userBaseUrl", "");
        libUrl = prefs.getString("libUrl", "");
        permissions = prefs.getString("userPermission", "");
        libSubsId = prefs.getString("libSubsID", "");
        userId = prefs.getString("userId", "");
        libName = prefs.getString("libName", "");
        // If the RecyclerView has no layout manager yet, the cast yields null and the paging
        // listener receives null. A layout manager of another type throws ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new PagingScrollListener(this, linearLayoutManager));
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Must be called once a requested page has arrived, or onRefresh will not fire again.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls getItemViewType or
        // onBindViewHolder against it.
        return members == null ? 0 : members.size();
    }

    @Override
    public int getItemViewType(int position) {
        return members.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type other than loading gets a member row, so only getItemViewType decides
        // between the two layouts.
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false));
        }
        return new MemberViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_member, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) viewHolder).progressBar.setIndeterminate(true);
            // Returning here keeps the member-field code below from running on the null entry
            // behind a loading row.
            return;
        }
        Member member = members.get(position);
        MemberViewHolder holder = (MemberViewHolder) viewHolder;
        holder.nameView.setText(member.getName());
        holder.memberNoView.setText(member.getMemberNo());
        holder.mobileView.setText(member.getMobile());
        holder.memberTypeView.setText(member.getMemberType());
        // A row whose parse stopped early may lack photo, gender or trash, so those are compared
        // null-safely here.
        if (member.getPhoto() != null && !member.getPhoto().equals("")) {
            // The photo value is appended with no separator, so any slash it needs must be part of
            // the stored value.
            RequestCreator request = Picasso.get().load(libUrl + "/uploads/member" + member.getPhoto());
            request.transform(new CircleTransform());
            request.placeholder(R.drawable.progress_animation);
            request.into(holder.photoView, new MemberPhotoCallback(this, member, holder));
        } else if ("female".equalsIgnoreCase(member.getGender())) {
            // "female".equalsIgnoreCase tolerates a null gender: it returns false, so a missing
            // gender falls to the male placeholder, as does any other value.
            Picasso.get().load(R.drawable.female_member).transform(new CircleTransform()).into(holder.photoView);
        } else {
            Picasso.get().load(R.drawable.male_member).transform(new CircleTransform()).into(holder.photoView);
        }
        // "trash" is "1" for a blocked member, who can only be unblocked.
        boolean blocked = "1".equals(member.getAltId());
        // Both buttons are set on every bind because holders are recycled and would otherwise keep
        // the previous member's visibility. Without edit_member, neither shows.
        holder.blockButton.setVisibility(!blocked && permissions.contains(",edit_member,") ? View.VISIBLE : View.GONE);
        holder.unblockButton.setVisibility(blocked && permissions.contains(",edit_member,") ? View.VISIBLE : View.GONE);
        // New listeners on every bind capture this position's member, so a recycled holder never
        // acts on the member it showed before.
        holder.itemView.setOnClickListener(new OpenProfileClickListener(this, member));
        holder.editButton.setOnClickListener(new OpenAddMemberClickListener(this, member));
        holder.idCardButton.setOnClickListener(new PrintIdCardClickListener(this, member));
        holder.photoView.setOnClickListener(new SendMessageClickListener(this, member));
        holder.smsButton.setOnClickListener(new OpenSmsDialogClickListener(this, member));
        holder.blockButton.setOnClickListener(new MemberActionClickListener(this, member, " block"));
        holder.unblockButton.setOnClickListener(new MemberActionClickListener(this, member, " unblock"));
        holder.deleteButton.setOnClickListener(new MemberActionClickListener(this, member, ""));
    }

    /**
     * Shows the member's ID card in a bottom sheet, with the organisation header loaded from the
     * server.
     */
    void showIdCard(Member member) {
        // Inflated with a null root; the bottom sheet supplies the parent when setContentView is
        // called below.
        View view = LayoutInflater.from(context).inflate(R.layout.bottomsheet_idcard, null);
        RelativeLayout cardLayout = view.findViewById(R.id.rl_idcard);
        TextView orgNameView = view.findViewById(R.id.tv_orgName);
        TextView orgAddressView = view.findViewById(R.id.tv_orgAddress);
        ImageView orgLogoView = view.findViewById(R.id.iv_orgLogo);
        ImageView photoView = view.findViewById(R.id.iv_cardPhoto);
        ((TextView) view.findViewById(R.id.tv_cardName)).setText(member.getName());
        ((TextView) view.findViewById(R.id.tv_cardMemNo)).setText("Member No: " + member.getMemberNo());
        ((TextView) view.findViewById(R.id.tv_cardType)).setText("Type: " + member.getMemberType());
        ((TextView) view.findViewById(R.id.tv_cardMobile)).setText("Mobile: " + member.getMobile());
        cardLayout.setOnClickListener(new NoOpClickListener(this));

        if (member.getPhoto() != null && !member.getPhoto().equals("")) {
            RequestCreator request = Picasso.get().load(libUrl + "/uploads/member" + member.getPhoto());
            request.transform(new CircleTransform());
            request.into(photoView, new GenderPhotoLoader(this, member.getGender(), photoView));
        } else {
            // No photo: the same round gender placeholder that a failed load shows.
            new GenderPhotoLoader(this, member.getGender(), photoView).onError(null);
        }

        // The progress dialog appears before the request is queued, and the same dialog is passed
        // to both the response and the error listener. In the URL, id takes member.getDeposit()
        // and libid takes the session's libSubsID value, both concatenated as they are.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Loading...");
        progressDialog.show();
        // The card shows the member's own organisation.
        Request<org.json.JSONArray> request = new JsonArrayRequest(
                baseUrl + "/api/organization.php?type=view&libid=" + libSubsId + "&id=" + member.getDeposit(),
                new ProfileResponseListener(this, progressDialog, orgNameView, orgAddressView, orgLogoView),
                new ProgressDismissErrorListener(this, progressDialog));
        request.setRetryPolicy(new ShortTimeoutRetryPolicy(this));
        // A new request queue is created for each call rather than reused from a field.
        Volley.newRequestQueue(context).add(request);

        view.findViewById(R.id.btn_shareCard).setOnClickListener(new LayoutToggleListener(this, cardLayout, member));
        view.findViewById(R.id.btn_closeCard).setOnClickListener(new DismissDialogListener(this));
        bottomSheet = new BottomSheetDialog(context);
        bottomSheet.setContentView(view);
        bottomSheet.show();
    }

    /**
     * Draws the card into a PNG in the app folder and offers it through a share intent.
     */
    void shareIdCard(RelativeLayout layout, String name) {
        // Captures the card at its current on-screen size. If the layout has not been measured,
        // width or height is 0 and createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        // The folder is named by the hdr_glib string resource under the external storage root, and
        // mkdirs creates any missing parents. If that fails, opening the stream below throws an
        // IOException, which the catch reports.
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.hdr_glib));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Runs of whitespace become one underscore, so "A  B" gives "IdCard_A_B.png". Sharing
        // again for the same name overwrites that file.
        File file = new File(dir, "IdCard_" + name.replaceAll("\\s+", "_") + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            // Stops before the share intent is built, so no intent points at a file that was not
            // fully written.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider only maps files under paths configured for this authority; a file outside
        // them makes getUriForFile throw IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.talvaza.glibrary.fileProvider", file));
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        context.startActivity(Intent.createChooser(intent, "Share ID Card"));
    }

    /**
     * Shows the member's photo with the name in a dialog; the placeholder replaces a missing or
     * failed photo.
     */
    void showMemberImage(String name, String photo) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_member_image);
        ImageView imageView = dialog.findViewById(R.id.iv_memberImage);
        ((TextView) dialog.findViewById(R.id.tv_memberName)).setText(name);
        if (photo != null && !photo.equals("")) {
            // Both caches are bypassed, so a photo replaced at the same path shows its new image
            // instead of a stale copy.
            Picasso.get().load(libUrl + "/uploads/member" + photo)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imageView, new PlaceholderImageCallback(this, imageView));
        } else {
            imageView.setImageResource(R.drawable.naimage);
        }
        dialog.findViewById(R.id.iv_closeImage).setOnClickListener(new DismissOnClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Opens the SMS form for one member. The type spinner stays disabled until the templates
     * arrive.
     */
    void showSmsDialog(Member member) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_send_sms);
        TextView mobileView = dialog.findViewById(R.id.tv_smsMobile);
        Spinner typeSpinner = dialog.findViewById(R.id.sp_smsType);
        EditText messageEdit = dialog.findViewById(R.id.et_message);
        TextView charCountView = dialog.findViewById(R.id.tv_charCount);
        TextView smsCountView = dialog.findViewById(R.id.tv_smsCount);
        ((TextView) dialog.findViewById(R.id.tv_smsName)).setText(member.getName());
        mobileView.setText(member.getMobile());
        charCountView.setText("Total Characters: 0");
        smsCountView.setText("Count: 1");
        typeSpinner.setEnabled(false);

        // Fresh lists for each dialog start empty before the template request below is sent.
        smsTypeIds = new ArrayList<>();
        smsTypeNames = new ArrayList<>();
        smsTypeValues = new ArrayList<>();
        // Success goes to SpinnerLoader with the spinner, and failure goes to DefaultMessageLoader
        // with the member's name. org_id again comes from getDeposit().
        Request<org.json.JSONArray> request = new JsonArrayRequest(
                baseUrl + "/api/view_master.php?type=msg_template&libid=" + libSubsId + "&org_id=" + member.getDeposit(),
                new SpinnerLoader(this, typeSpinner),
                new DefaultMessageLoader(this, member.getName()));
        request.setRetryPolicy(new LongTimeoutRetryPolicy(this));
        Volley.newRequestQueue(context).add(request);

        typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, messageEdit, member.getName(), charCountView, smsCountView));
        messageEdit.addTextChangedListener(new MessageTextWatcher(this, charCountView, messageEdit, smsCountView));
        ((Button) dialog.findViewById(R.id.btn_send)).setOnClickListener(
                new SendClickListener(this, messageEdit, mobileView, smsCountView, charCountView, dialog, member.getUserId(), member.getDeposit()));
        ((Button) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new DismissOnClickListener(this, dialog));
        dialog.show();
    }

    /**
     * A mobile number of 10 to 13 digits, optionally led by "+".
     */
    boolean isValidUserId(String mobile) {
        // Both checks must match the whole string. "+911234567890" (12 digits) passes, "12345
        // 67890" fails the digit pattern because of the space, and a 9-digit number fails on
        // length.
        return Patterns.PHONE.matcher(mobile).matches() && mobile.matches("\\+?[0-9]{10,13}");
    }

    /**
     * Queues the POST and then closes the SMS dialog at once, without waiting for the server; only
     * the progress dialog created here remains on screen.
     */
    void sendSms(String mobileNo, String message, String messageCount, String messageWords, Dialog dialog, String memberId, String orgId) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Sending...");
        progressDialog.show();
        Request<String> request = new SendMessageRequest(this, Request.Method.POST,
                baseUrl + "/api/add_master.php?type=send_msg",
                new SendResultListener(this), new DismissSendErrorListener(this),
                memberId, mobileNo, message, messageCount, messageWords, orgId);
        request.setRetryPolicy(new ShortTimeoutRetryPolicy(this));
        Volley.newRequestQueue(context).add(request);
        dialog.dismiss();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, memberNoView, mobileView, memberTypeView;
        ImageView photoView, editButton, idCardButton, smsButton, blockButton, unblockButton, deleteButton;

        public MemberViewHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the item view's context.
            context = itemView.getContext();
            nameView = itemView.findViewById(R.id.tv_memName);
            memberNoView = itemView.findViewById(R.id.tv_memNo);
            mobileView = itemView.findViewById(R.id.tv_memMobile);
            memberTypeView = itemView.findViewById(R.id.tv_memType);
            photoView = itemView.findViewById(R.id.iv_memPhoto);
            editButton = itemView.findViewById(R.id.iv_edit);
            idCardButton = itemView.findViewById(R.id.iv_idcard);
            smsButton = itemView.findViewById(R.id.iv_sms);
            blockButton = itemView.findViewById(R.id.iv_block);
            unblockButton = itemView.findViewById(R.id.iv_unblock);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            // The commas around each name stop partial matches.
            smsButton.setVisibility(permissions.contains(",mem_sms,") ? View.VISIBLE : View.GONE);
            // Unlike block and unblock, the SMS and delete buttons are set once per holder, since
            // their visibility depends only on permissions, which stay fixed after construction.
            deleteButton.setVisibility(permissions.contains(",delete_member,") ? View.VISIBLE : View.GONE);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }
}
