/*
 * Acts on the image-source dialog choice by matching the text of the tapped item, not its
 * position.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.content.DialogInterface;

class ImageSourceClickListener implements DialogInterface.OnClickListener {
    final AddMember addMember;
    final CharSequence[] items;

    ImageSourceClickListener(AddMember addMember, CharSequence[] items) {
        this.addMember = addMember;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // equals matches only when the item is a String with exactly this text. The chosen label
        // is stored in encodedImage before the camera or gallery opens, and any other label does
        // nothing.
        if (this.items[i].equals("Take Photo")) {
            this.addMember.encodedImage = "Take Photo";
            this.addMember.openCamera();
        } else if (this.items[i].equals("Choose from Library")) {
            this.addMember.encodedImage = "Choose from Library";
            this.addMember.openGallery();
        } else if (this.items[i].equals("Cancel")) {
            dialogInterface.dismiss();
        }
    }
}
