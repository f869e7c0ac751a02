/*
 * Validates the request dialog's fields when its OK button is pressed and, if they pass, sends
 * them through Login.sendContactRequest together with the dialog so the listeners can close it.
 */
package com.talvaza.glibrary.window;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class RegisterClickListener
        implements View.OnClickListener {
    final Login login;

    final EditText nameField, emailField, phoneField, noteField;

    final Dialog dialog;

    RegisterClickListener(Login login, EditText mName, EditText mEmail, EditText mNo, EditText mNote, Dialog dialog) {
        this.login = login;
        this.nameField = mName;
        this.emailField = mEmail;
        this.phoneField = mNo;
        this.noteField = mNote;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Values are trimmed first, so a field holding only spaces counts as empty.
        String name = this.nameField.getText().toString().trim();
        String email = this.emailField.getText().toString().trim();
        String phone = this.phoneField.getText().toString().trim();
        String note = this.noteField.getText().toString().trim();
        // The checks run in the order name, country, phone, and only the first failure is toasted;
        // email and note may be empty. The country check reads Login.phoneCode, which stays empty
        // while the placeholder row is chosen.
        if (name.equals("")) {
            Toast.makeText(this.login, "Please Enter Name", Toast.LENGTH_SHORT).show();
        } else if (this.login.phoneCode.equals("")) {
            Toast.makeText(this.login, "Please Select Country", Toast.LENGTH_SHORT).show();
        } else if (phone.equals("")) {
            Toast.makeText(this.login, "Please Enter Contact number", Toast.LENGTH_SHORT).show();
        } else {
            this.login.sendContactRequest(name, email, phone, note, this.dialog);
        }
    }
}
