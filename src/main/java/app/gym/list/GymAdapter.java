/*
 * Binds a list of Gym records to RecyclerView rows, with the mode string choosing the behaviour.
 * In "radio" mode each row is a single radio button. "main" and "manage" show a select radio that
 * tracks the current gym and saves it in the "appSession" preferences. Any other mode shows
 * checkboxes whose checked org ids are saved as the "aGyms" set in "assignedGym". Row taps go to
 * small listener classes that keep this adapter and reach its package-private fields directly.
 * showActionPopup builds the edit/delete popup that those listeners later close.
 */
package app.gym.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GymAdapter extends RecyclerView.Adapter<GymAdapter.GymViewHolder> {

    /**
     * Copied from "appSession" each time onCreateViewHolder runs. ActionClickListener reads
     * userPermission, so it is only filled once a holder has been created.
     */
    String userBaseUrl, userPermission, libSubsId, userId, selectedOrgId;
    OnGymActionListener listener;
    Context context;
    List<Gym> gyms;
    /**
     * Holds the popup most recently built by showActionPopup, and each call replaces it. The popup
     * listeners and ShowPopupRunnable act on whatever is stored here.
     */
    PopupWindow popupWindow;
    /**
     * Rebuilt from assignedGyms each time a checkbox-mode row binds, then edited by
     * GymCheckChangeListener. It stays null until such a row binds.
     */
    List<String> selectedGyms;

    /**
     * Index of the current gym in main/manage modes. It stays -1 until a bind reads it from
     * preferences or sets it to 0, and SelectGymClickListener also sets it.
     */
    int selectedPosition = -1;
    /**
     * Index of the checked row in radio mode. At -1 no row shows as checked until
     * PositionClickListener sets it.
     */
    int checkedPosition = -1;
    String today = "";
    String mode = "";
    /**
     * Comma-separated org ids. Parsing drops empty and literal "null" entries, so ",12,null,,7"
     * yields [12, 7].
     */
    String assignedGyms = "";
    int theme = 0;

    /**
     * Keeps the caller's list object itself, so changes the caller makes to it appear after a
     * notify call.
     */
    public GymAdapter(Context context, List<Gym> itemList, OnGymActionListener listener, String mode, String agyms) {
        this.context = context;
        this.gyms = itemList;
        this.listener = listener;
        this.mode = mode;
        assignedGyms = agyms;
    }

    /**
     * Returns the view's bounds in screen coordinates. For a null view, or when
     * getLocationOnScreen throws NullPointerException, it returns null. A 100x40 view at (20, 300)
     * gives left 20, top 300, right 120, bottom 340.
     */
    private static Rect getViewRect(View v) {
        Rect rect = null;
        if (v == null) return null;
        int[] location = new int[2];
        try {
            v.getLocationOnScreen(location);
        } catch (NullPointerException e) {
            return rect;
        }

        rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + v.getWidth();
        rect.bottom = rect.top + v.getHeight();
        return rect;
    }

    /**
     * Builds a popup 300 pixels wide with edit and delete entries for one gym and shows it 100 ms
     * later. offset is the row position from ActionClickListener. It moves the popup content down
     * by that many pixels and goes to the delete listener as the position reported to
     * OnGymActionListener.
     */
    final void showActionPopup(Context context, View anchor, int offset, Gym gym) {
        View popupWindowView = View.inflate(context, R.layout.common_action_popup, null);
        popupWindow = new PopupWindow(popupWindowView, 300, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // ShowPopupRunnable later reads this rectangle's bottom, so the anchor must be non-null.
        Rect rect = getViewRect(anchor);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pop));
        popupWindow.setOutsideTouchable(false);
        popupWindowView.setY(offset);
        // A Handler built with no argument uses the calling thread's Looper, so this method must
        // run on a thread that has one, such as the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(
                new ShowPopupRunnable(this, popupWindowView, rect), 100);


        RelativeLayout rl_edit = popupWindowView.findViewById(R.id.rl_edit);
        RelativeLayout rl_delete = popupWindowView.findViewById(R.id.rl_delete);

        // Both entries close the popup stored in popupWindow. Delete then reports to
        // OnGymActionListener, and edit opens the detail screen.
        rl_delete.setOnClickListener(new PopupDismissClickListener(this, gym, offset));
        rl_edit.setOnClickListener(new EditGymClickListener(this, gym));
    }

    @Override
    public int getItemCount() {
        return gyms.size();
    }

    /**
     * Reads the session preferences on every bind, then fills the row for the current mode. In
     * main/manage modes, binding the selected row also writes that gym back to preferences, so
     * rebinding while scrolling saves the selection again.
     */
    @Override
    public void onBindViewHolder(GymViewHolder holder, int position) {
        Gym gym = gyms.get(position);
        Date d = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        today = sdf.format(d);

        SharedPreferences pref = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        String strPosition = pref.getString("position", "");
        // sTheme must hold an integer string, or parseInt throws NumberFormatException during
        // binding.
        theme = Integer.parseInt(pref.getString("sTheme", "0"));
        if (mode.equalsIgnoreCase("radio")) {
            holder.radioButton.setText(gym.getLibName());
            // Rows are recycled, so the checked state is set both ways rather than only when true.
            if (position == checkedPosition)
                holder.radioButton.setChecked(true);
            else
                holder.radioButton.setChecked(false);

            holder.radioButton.setOnClickListener(new PositionClickListener(this, position, gym));
        } else {
            // An empty orgId leaves only the name showing and hides the address, city and action
            // icon.
            if (gym.getOrgId().equals("")) {
                holder.tvGymName.setText(gym.getLibName());
                holder.tvAddress.setVisibility(View.GONE);
                holder.tvCity.setVisibility(View.GONE);
                holder.actionAddress.setVisibility(View.GONE);
            } else {
                // With libName "Alpha" and orgId "12", the title reads "Alpha (12)".
                holder.tvGymName.setText(gym.getLibName() + " " + "(" + gym.getOrgId() + ")");

                holder.tvAddress.setText("Mob: " + gym.getPhone());
                holder.tvCity.setText(gym.getCity());
                holder.tvAddress.setVisibility(View.VISIBLE);
                holder.tvCity.setVisibility(View.VISIBLE);
                holder.actionAddress.setVisibility(View.VISIBLE);
            }

            //  show selected gym
            if (mode.equalsIgnoreCase("main") || mode.equalsIgnoreCase("manage")) {

                holder.selectRadio.setVisibility(View.VISIBLE);
                holder.selectCheck.setVisibility(View.GONE);

                if (mode.equalsIgnoreCase("main")) {
                    holder.tvAddress.setVisibility(View.GONE);
                    holder.tvCity.setVisibility(View.GONE);
                    holder.actionAddress.setVisibility(View.GONE);
                } else {
                    holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.cv_bg));
                }

                // A stored position is used only when there is more than one gym; it must be
                // numeric. Otherwise the gym of the row being bound is saved with position 0. For
                // example, a stored "3" with five gyms selects index 3, while any single-gym list
                // uses 0.
                if (!strPosition.isEmpty() && gyms.size() != 1) {
                    selectedPosition = Integer.parseInt(strPosition);
                } else {
                    SharedPreferences.Editor editor = pref.edit();

                    editor.putString("position", "0");
                    editor.putString("libName", gym.getLibName());
                    editor.putString("selectedorgId", gym.getOrgId());
                    editor.putString("selectedlibName", gym.getSelectedLibName());
                    editor.putString("selectedlibImg", gym.getLibImage());

                    editor.apply();

                    selectedPosition = Integer.parseInt("0");
                }

                // Only the row at selectedPosition saves its gym, so the saved name, id and image
                // follow the list entry at that index.
                if (position != selectedPosition) {
                    holder.selectRadio.setChecked(false);
                } else {
                    holder.selectRadio.setChecked(true);

                    SharedPreferences.Editor editor = pref.edit();

                    editor.putString("position", String.valueOf(position));
                    editor.putString("libName", gym.getLibName());
                    editor.putString("selectedorgId", gym.getOrgId());
                    editor.putString("selectedlibName", gym.getSelectedLibName());
                    editor.putString("selectedlibImg", gym.getLibImage());

                    editor.apply();
                    editor.commit();
                }
            } else {
                holder.selectRadio.setVisibility(View.GONE);
                holder.selectCheck.setVisibility(View.VISIBLE);

                holder.tvAddress.setVisibility(View.GONE);
                holder.tvCity.setVisibility(View.GONE);
                holder.actionAddress.setVisibility(View.GONE);
                // The list is rebuilt from assignedGyms on every bind. Toggles recorded by
                // GymCheckChangeListener therefore last in selectedGyms only until the next row
                // binds.
                selectedGyms = new ArrayList<>();
                String[] gArray = assignedGyms.split(",");
                for (int i = 0; i < gArray.length; i++) {
                    if (!gArray[i].equals("") && !gArray[i].equals("null"))
                        selectedGyms.add(gArray[i]);
                }

                // The old listener is removed before setChecked, so restoring a recycled row's
                // state does not fire GymCheckChangeListener and change selectedGyms.
                holder.selectCheck.setOnCheckedChangeListener(null);
                holder.selectCheck.setChecked(false);
                // A repeated id only re-checks the same box, and repeats collapse in the set built
                // below.
                for (int i = 0; i < selectedGyms.size(); i++) {
                    if (selectedGyms.get(i).equals(gym.getOrgId())) {
                        holder.selectCheck.setChecked(true);
                    }
                }
                // Writing the parsed set on each bind replaces any earlier "aGyms" value.
                Set<String> gSet = new HashSet<>();
                gSet.addAll(selectedGyms);
                SharedPreferences assignedPref = context.getSharedPreferences("assignedGym", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = assignedPref.edit();
                editor.putStringSet("aGyms", gSet);
                editor.apply();
                editor.commit();
            }

            // SelectGymClickListener checks the mode itself and does nothing outside main and
            // manage.
            holder.actionAddress.setOnClickListener(new ActionClickListener(this, holder, position, gym));
            holder.selectRadio.setOnClickListener(new SelectGymClickListener(this, position, pref, gym));
            // Attached after the checked state is restored, so only later changes reach it.
            holder.selectCheck.setOnCheckedChangeListener(new GymCheckChangeListener(this, gym));
        }
    }


    /**
     * Reloads the permission and session strings from "appSession" for every new holder. It then
     * inflates the single-radio layout in radio mode and the full row layout otherwise.
     */
    @Override
    public GymViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        SharedPreferences pref = context.getSharedPreferences("appSession", Context.MODE_PRIVATE);
        userBaseUrl = pref.getString("userBaseUrl", "");
        userPermission = pref.getString("userPermission", "");
        libSubsId = pref.getString("libSubsID", "");
        userId = pref.getString("userId", "");
        selectedOrgId = pref.getString("selectedorgId", "");

        View view;
        if (mode.equalsIgnoreCase("radio")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_managegym_rb, parent, false);


        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_managegym, parent, false);

        }
        return new GymViewHolder(view);
    }


    /**
     * The delete popup calls this with the gym's org id, its selected name and the row position. A
     * radio-mode tap calls it with the org id, an empty name and 0.
     */
    public interface OnGymActionListener {
        void onAction(String orgCode, String libName, int position);
    }

    /**
     * An inner class, so its constructor can read the adapter's mode. In radio mode only
     * radioButton is looked up and every other view field stays null. In other modes radioButton
     * stays null.
     */
    public class GymViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;
        public RadioButton selectRadio;
        public CheckBox selectCheck;
        public ImageView actionAddress;
        public LinearLayout actionLayout;
        public TextView tvGymName, tvAddress, tvCity;
        LinearLayout mainLayout;

        public GymViewHolder(View itemView) {
            super(itemView);
            if (mode.equalsIgnoreCase("radio")) {
                radioButton = itemView.findViewById(R.id.rb_uname);

            } else {
                selectRadio = itemView.findViewById(R.id.rb_select);
                selectCheck = itemView.findViewById(R.id.chk_select);
                actionAddress = itemView.findViewById(R.id.action_address);
                actionLayout = itemView.findViewById(R.id.actionLinear);
                tvGymName = itemView.findViewById(R.id.tv_gymname);
                tvAddress = itemView.findViewById(R.id.tv_address);
                tvCity = itemView.findViewById(R.id.tv_city);
                mainLayout = itemView.findViewById(R.id.mainll);
            }
        }
    }
}
