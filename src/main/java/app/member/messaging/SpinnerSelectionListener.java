package app.member.messaging;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final MemberAdapter host;
    final EditText messageEdit;
    final String recipientName;
    final TextView charCountView;
    final TextView smsCountView;
    SpinnerSelectionListener(MemberAdapter adapter, EditText messageEdit, String recipientName, TextView charCountView, TextView smsCountView) {
        host = adapter;
        this.messageEdit = messageEdit;
        this.recipientName = recipientName;
        this.charCountView = charCountView;
        this.smsCountView = smsCountView;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes three parallel lists, which must stay the same length.
        String temp = host.smsTypeNames.get(position);
        String temp2 = host.smsTypeIds.get(position);
        String temp3 = host.smsTypeValues.get(position);
        // Gives "Dear <name>, <content>" followed by a blank line and libName. Position 0 holds an
        // empty content.
        messageEdit.setText("Dear " + recipientName + ", " + temp3 + "\n\n" + host.libName);
        // Moves the cursor to the end so typing continues after the signature.
        messageEdit.setSelection(messageEdit.getText().length());
        charCountView.setText("Total Characters: " + messageEdit.length());
        // Counts 160 characters per SMS: 0–159 gives 1, 160 gives 2, 320 gives 3.
        int smsCount = (messageEdit.length() / 160) + 1;
        smsCountView.setText("Count: " + String.valueOf(smsCount));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
