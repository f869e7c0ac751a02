package app.expense.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvaza.glibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of one expense entry. Each row keeps its description in ref, its amount in libId and
 * its user in tag. In "add" and "edit" mode the rows are editable and the user is picked from
 * users ("id~name" entries, the picked id going into tag); in "view" mode they are read-only and
 * tag shows the user's name.
 */
public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ExpenseRowHolder> {
    Context context;
    private List<ExpenseItem> items;
    private String mode;
    private ArrayList<String> users;
    private List<String> userNames = new ArrayList<>();

    public ExpenseAdapter(Context context, List<ExpenseItem> items, String mode, ArrayList<String> users) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.users = users;
        if (users != null) {
            for (String user : users) {
                userNames.add(user.substring(user.indexOf('~') + 1));
            }
        }
    }

    @Override
    public ExpenseRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense_row, parent, false);
        return new ExpenseRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ExpenseRowHolder holder, int position) {
        ExpenseItem item = items.get(position);
        // Set before the texts, so the watchers write the shown values back into this row's item.
        holder.item = item;
        holder.descriptionEdit.setText(item.getRef());
        holder.amountEdit.setText(item.getLibId());
        boolean editable = !mode.equals("view");
        holder.descriptionEdit.setEnabled(editable);
        holder.amountEdit.setEnabled(editable);
        holder.userView.setVisibility(editable ? View.GONE : View.VISIBLE);
        holder.userSpinner.setVisibility(editable && users != null ? View.VISIBLE : View.GONE);
        holder.userView.setText(item.getTag());
        if (editable && users != null) {
            // A stored row names its user by id (attachment) and name (tag); a new row by id in tag.
            int selected = 0;
            for (int i = 0; i < users.size(); i++) {
                String id = users.get(i).substring(0, users.get(i).indexOf('~'));
                if (id.equals(item.getTag()) || id.equals(item.getAttachment()) || userNames.get(i).equals(item.getTag())) {
                    selected = i;
                }
            }
            holder.userSpinner.setSelection(selected);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ExpenseRowHolder extends RecyclerView.ViewHolder {
        EditText descriptionEdit, amountEdit;
        Spinner userSpinner;
        TextView userView;
        ExpenseItem item;

        public ExpenseRowHolder(View itemView) {
            super(itemView);
            descriptionEdit = itemView.findViewById(R.id.et_desc);
            amountEdit = itemView.findViewById(R.id.et_amt);
            userSpinner = itemView.findViewById(R.id.sp_user);
            userView = itemView.findViewById(R.id.tv_user);
            ArrayAdapter<String> userAdapter = new ArrayAdapter<>(itemView.getContext(), R.layout.spinner_item, userNames);
            userAdapter.setDropDownViewResource(R.layout.spinner_dropitem);
            userSpinner.setAdapter(userAdapter);
            descriptionEdit.addTextChangedListener(new RowWatcher(this, true));
            amountEdit.addTextChangedListener(new RowWatcher(this, false));
            userSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (item != null && users != null) {
                        item.setTag(users.get(position).substring(0, users.get(position).indexOf('~')));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Copies a row's typed description (into ref) or amount (into libId) into its item.
     */
    static class RowWatcher implements TextWatcher {
        final ExpenseRowHolder holder;
        final boolean description;

        RowWatcher(ExpenseRowHolder holder, boolean description) {
            this.holder = holder;
            this.description = description;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (holder.item == null) {
                return;
            }
            if (description) {
                holder.item.setRef(s.toString());
            } else {
                holder.item.setLibId(s.toString());
            }
        }
    }
}
