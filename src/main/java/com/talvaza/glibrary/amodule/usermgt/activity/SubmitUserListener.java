/*
 * Validates and gathers the AddUser form on click, then calls submitUser with the current mode.
 * Pending images are encoded into the string fields UserSaveRequest later reads, radio buttons
 * become gender and data-scope strings, and text inputs are copied into fields. Checks run in a
 * fixed order where the first failure shows a toast and stops; only when all pass are the selected
 * permission ids de-duplicated and joined into permissionIds.
 */
package com.talvaza.glibrary.amodule.usermgt.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

class SubmitUserListener implements View.OnClickListener{
    final AddUser addUser;

    SubmitUserListener(AddUser addUser) {
        this.addUser = addUser;
    }

    @Override
    public void onClick(View view) {
        BitmapDrawable bitmapDrawable;
        Toast toast;
        String s;
        // A flag equal to 1 means its view holds a newly chosen image; the cast needs that view's
        // drawable to be a BitmapDrawable.
        if (this.addUser.requestCodeAdd == 1) {
            bitmapDrawable = (BitmapDrawable) this.addUser.userImageView.getDrawable();
            this.addUser.userBitmap = bitmapDrawable.getBitmap();
            this.addUser.logoData = this.addUser.encodeBitmap(this.addUser.userBitmap);
            // encodeBitmap's "empty" result becomes "", which makes UserSaveRequest leave out the
            // logo key; the three document slots below do the same for id1 to id3.
            if (this.addUser.logoData.equals("empty")) {
                this.addUser.logoData = "";
            }
        }
        if (this.addUser.requestCodeCamera == 1) {
            bitmapDrawable = (BitmapDrawable) this.addUser.doc1View.getDrawable();
            this.addUser.doc1Bitmap = bitmapDrawable.getBitmap();
            this.addUser.idProof1 = this.addUser.encodeBitmap(this.addUser.doc1Bitmap);
            if (this.addUser.idProof1.equals("empty")) {
                this.addUser.idProof1 = "";
            }
        }
        if (this.addUser.requestCodeGallery == 1) {
            bitmapDrawable = (BitmapDrawable) this.addUser.doc2View.getDrawable();
            this.addUser.doc2Bitmap = bitmapDrawable.getBitmap();
            this.addUser.idProof2 = this.addUser.encodeBitmap(this.addUser.doc2Bitmap);
            if (this.addUser.idProof2.equals("empty")) {
                this.addUser.idProof2 = "";
            }
        }
        if (this.addUser.requestCodeDocument == 1) {
            bitmapDrawable = (BitmapDrawable) this.addUser.doc3View.getDrawable();
            this.addUser.doc3Bitmap = bitmapDrawable.getBitmap();
            this.addUser.idProof3 = this.addUser.encodeBitmap(this.addUser.doc3Bitmap);
            if (this.addUser.idProof3.equals("empty")) {
                this.addUser.idProof3 = "";
            }
        }

        // If neither button is checked, genderText keeps its earlier value; mainRole below follows
        // the same rule.
        if (this.addUser.maleButton.isChecked()) {
            this.addUser.genderText = "male";
        } else if (this.addUser.femaleButton.isChecked()) {
            this.addUser.genderText = "female";
        }

        if (this.addUser.allDataButton.isChecked()) {
            this.addUser.mainRole = "all_data";
        } else if (this.addUser.selfDataButton.isChecked()) {
            this.addUser.mainRole = "self_data";
        }

        this.addUser.nameText = this.addUser.nameInput.getText().toString();
        this.addUser.phoneText = this.addUser.phoneInput.getText().toString();
        this.addUser.addressText = this.addUser.addressInput.getText().toString();
        this.addUser.emailText = this.addUser.emailInput.getText().toString();
        this.addUser.descriptionText = this.addUser.descriptionInput.getText().toString();
        this.addUser.experienceText = this.addUser.experienceInput.getText().toString();
        this.addUser.dobText = this.addUser.dobView.getText().toString();
        this.addUser.usernameText = this.addUser.usernameInput.getText().toString();
        this.addUser.passwordText = this.addUser.passwordInput.getText().toString();
        this.addUser.pendingTextTwo = this.addUser.confirmPasswordInput.getText().toString();

        // An account type of "Select Role", compared ignoring case, means no role was picked.
        if (this.addUser.accountType.equalsIgnoreCase("Select Role")) {
            toast = Toast.makeText(this.addUser, "Please select a role!", Toast.LENGTH_SHORT);
            toast.show();
        } else if (this.addUser.nameText.isEmpty()) {
            toast = Toast.makeText(this.addUser, "Please Enter Name", Toast.LENGTH_SHORT);
            toast.show();
        } else if (this.addUser.phoneText.isEmpty()) {
            toast = Toast.makeText(this.addUser, "Please Enter Phone number", Toast.LENGTH_SHORT);
            toast.show();
        } else if (this.addUser.emailText.isEmpty()) {
            toast = Toast.makeText(this.addUser, "Please Enter Email", Toast.LENGTH_SHORT);
            toast.show();
        } else if (this.addUser.usernameText.isEmpty()) {
            toast = Toast.makeText(this.addUser, "Please Enter Username", Toast.LENGTH_SHORT);
            toast.show();
        } else if (this.addUser.passwordText.isEmpty() && this.addUser.mode.equals("add")) {
            toast = Toast.makeText(this.addUser, "Please Enter Password", Toast.LENGTH_SHORT);
            toast.show();
        } else if (this.addUser.pendingTextTwo.isEmpty() && this.addUser.mode.equals("add")) {
            toast = Toast.makeText(this.addUser, "Please Confirm Password", Toast.LENGTH_SHORT);
            toast.show();
        } else if (!this.addUser.passwordText.equals(this.addUser.pendingTextTwo)) {
            toast = Toast.makeText(this.addUser, "Password does not match", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // && binds tighter than ||, so this reads as (update, permission box ticked, manual,
            // nothing selected) or (add, manual, nothing selected); when manualButton is not
            // checked the check is skipped.
            if ((this.addUser.mode.equals("update") && this.addUser.updatePermissionCheck.isChecked()) && this.addUser.manualButton.isChecked() && this.addUser.selectedPermissions.size()<1 || (this.addUser.mode.equals("add") && this.addUser.manualButton.isChecked() && this.addUser.selectedPermissions.size()<1)) {
                toast = Toast.makeText(this.addUser, "Please give permissions", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                this.addUser.permissionIds = "";
                // Passing through a HashSet removes duplicate ids but also drops their order, so
                // permissionIds follows the set's iteration order.
                HashSet hashSet = new HashSet(this.addUser.selectedPermissions);
                this.addUser.selectedPermissions.clear();
                this.addUser.selectedPermissions.addAll(hashSet);
                // The literal string "null" is removed; after de-duplication at most one copy can
                // remain.
                if (this.addUser.selectedPermissions.contains("null")) {
                    this.addUser.selectedPermissions.remove("null");
                }

                // Each id is followed by a comma, e.g. {"5","7"} gives "5,7," and an empty
                // selection gives "", to which UserSaveRequest prepends "(,".
                for (int index=0;index<this.addUser.selectedPermissions.size();index++)
                {
                    s = this.addUser.selectedPermissions.get(index);
                    this.addUser.permissionIds = this.addUser.permissionIds+s+",";
                }

                this.addUser.submitUser(this.addUser.mode);
            }
        }
    }
}
