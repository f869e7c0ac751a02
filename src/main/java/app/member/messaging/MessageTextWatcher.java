package app.member.messaging;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keeps the character and SMS count labels in step while typing. SendClickListener reads these
 * labels back.
 */
class MessageTextWatcher implements TextWatcher {
    final MemberAdapter host;
    final TextView charCountView1;
    final EditText messageEdit1;
    final TextView smsCountView1;

    MessageTextWatcher(MemberAdapter adapter, TextView charCountView, EditText editMessage, TextView smsCountView) {
        host = adapter;
        charCountView1 = charCountView;
        messageEdit1 = editMessage;
        smsCountView1 = smsCountView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        charCountView1.setText("Total Characters: " + String.valueOf(charSequence.length()));
        // Same rule as SpinnerSelectionListener: 159 characters give 1, 160 give 2.
        int smsCount = (messageEdit1.length() / 160) + 1;
        smsCountView1.setText("Count: " + String.valueOf(smsCount));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
