package com.talvaza.glibrary.user.memprofile;

import c.b.a.u;
import c.b.a.x;

class ProfileRetryPolicy implements u {

    final MemProfileActivity activity;

    ProfileRetryPolicy(MemProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a(){
        return 50000;
    }

    @Override
    public int b(){
        return 50000;
    }

    @Override
    public void a(x error){

    }
}
