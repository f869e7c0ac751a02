/*
 * Shows one row per Role in a RecyclerView, with edit and delete icons gated by the user's
 * permission string. onCreateViewHolder reloads that string from the "appSession" preferences
 * before building each holder, and the holder sets icon visibility once from it. onBindViewHolder
 * then sets the name and attaches click handlers for the role at that position. Edit starts the
 * editor screen directly, while the delete decision is left to the listener.
 */
package app.role.manage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;
import com.talvaza.glibrary.amodule.role.activity.AddRole;

import java.util.List;

/**
 * Lists roles with edit and delete shown by permission. Edit opens AddRole with the role as
 * "roledata"; delete hands the role's id and name to the listener, which asks before deleting.
 */
public class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.RoleViewHolder> {
    Context context;
    private List<Role> roles;
    /**
     * May be null, in which case delete taps do nothing.
     */
    OnRoleActionListener listener;
    /**
     * Comma-separated permission ids from the session; it is empty when the key is missing, which
     * hides both icons.
     */
    private String permission;

    public interface OnRoleActionListener {
        void onRoleAction(String roleId, String roleName);
    }

    public RoleAdapter(Context context, List<Role> roles, OnRoleActionListener listener) {
        this.context = context;
        this.roles = roles;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    @Override
    public void onBindViewHolder(RoleViewHolder holder, int position) {
        final Role role = roles.get(position);
        holder.nameView.setText(role.getRoleName());
        // Each bind attaches a new listener that replaces the one from the row's previous role, so
        // a click always acts on the role now shown.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddRole.class);
                // Passed whole through putExtra's Serializable overload.
                intent.putExtra("roledata", role);
                context.startActivity(intent);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRoleAction(role.getRoleId(), role.getRoleName());
                }
            }
        });
    }

    @Override
    public RoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read before the holder is built, because the holder checks it.
        permission = context.getSharedPreferences("appSession", Context.MODE_PRIVATE).getString("userPermission", "");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role, parent, false);
        return new RoleViewHolder(itemView);
    }

    public class RoleViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView editButton, deleteButton;

        public RoleViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_role);
            editButton = view.findViewById(R.id.iv_edit);
            deleteButton = view.findViewById(R.id.iv_delete);
            // Both start hidden and show only for a comma-wrapped permission entry.
            editButton.setVisibility(permission.contains(",edit_role,") ? View.VISIBLE : View.GONE);
            deleteButton.setVisibility(permission.contains(",delete_role,") ? View.VISIBLE : View.GONE);
        }
    }
}
