package app.member.messaging;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Validates the dialog's input, then hands it to sendSms.
 */
class SendClickListener implements View.OnClickListener {
    final MemberAdapter host;
    final EditText messageEdit;
    final TextView mobileView;
    final TextView countView;
    final TextView charsView;
    final Dialog dialog;
    final String memberId;
    final String orgId;

    SendClickListener(MemberAdapter adapter, EditText editMessage, TextView mobileView, TextView countView, TextView charsView, Dialog dialog, String memberId, String orgId) {
        host = adapter;
        messageEdit = editMessage;
        this.mobileView = mobileView;
        this.countView = countView;
        this.charsView = charsView;
        this.dialog = dialog;
        this.memberId = memberId;
        this.orgId = orgId;
    }

    @Override
    public void onClick(View v) {
        String message = messageEdit.getText().toString();
        String mobile_no = mobileView.getText().toString();
        // The counts are recovered from the label text. The "Count: " and "Total Characters: "
        // prefixes must match what the listeners write, and replaceAll treats them as regexes.
        String messageCount = countView.getText().toString().replaceAll("Count: ", "");
        String messageWord = charsView.getText().toString().replaceAll("Total Characters: ", "");

        // Checks run in order: missing number, empty message, then number format. Only the first
        // failure is shown.
        if (mobile_no.equals("")) {
            Toast.makeText(host.context, "Mobile no. is not available", Toast.LENGTH_SHORT).show();
        } else if (message.equals("")) {
            Toast.makeText(host.context, "Message is empty", Toast.LENGTH_SHORT).show();
        } else if (host.isValidUserId(mobile_no)) {
            host.sendSms(mobile_no, message, messageCount, messageWord,dialog, memberId,orgId);
        } else {
            Toast.makeText(host.context, "Mobile no is not valid", Toast.LENGTH_SHORT).show();
        }
    }
}
