package com.talvaza.glibrary.amodule.member.activity;

/**
 * Only closes the progress dialog; no message is shown for the error.
 */
class AddMemberErrorListener implements c.b.a.s.a_2 {
    final AddMember addMember;

    AddMemberErrorListener(AddMember addMember) {
        this.addMember = addMember;
    }

    @Override
    public void a(c.b.a.x error) {
        this.addMember.progressDialog.dismiss();
    }
}
