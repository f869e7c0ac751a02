package com.talvaza.glibrary.user.memprofile;

import c.b.a.s;
import c.b.a.x;

class PasswordErrorListener implements s.a_2 {

    final MemProfileActivity activity;

    PasswordErrorListener(MemProfileActivity activity) {
        this.activity = activity;
    }
    @Override
//        volley Error
    public void a(x error){
        activity.progressDialog.dismiss();
    }
}
