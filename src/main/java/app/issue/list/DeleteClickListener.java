/*
 * For one issue row, passes the book id and title to the adapter's delete listener when the stored
 * permissions contain "delete". Otherwise it shows a toast.
 */
package app.issue.list;

import android.view.View;
import android.widget.Toast;

class DeleteClickListener implements View.OnClickListener {
    final IssueAdapter adapter;
    final Issue issue;

    DeleteClickListener(IssueAdapter adapter, Issue issue) {
        this.adapter = adapter;
        this.issue = issue;
    }

    @Override
    public void onClick(View v) {
        // A plain substring test, so any permission text that includes "delete" passes.
        if (adapter.userPermission.contains("delete")) {
            if (adapter.deleteListener != null) {
                adapter.deleteListener.onDelete(issue.getBookId(), issue.getTitle());
            }
        } else {
            Toast.makeText(adapter.context, "Permission Required!", Toast.LENGTH_SHORT).show();
        }
    }
}
