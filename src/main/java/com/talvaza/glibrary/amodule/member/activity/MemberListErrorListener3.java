package com.talvaza.glibrary.amodule.member.activity;

class MemberListErrorListener3 implements c.b.a.s.a_2 {
    final MemberManagment memberManagment;

    MemberListErrorListener3(MemberManagment memberManagment) {
        this.memberManagment = memberManagment;
    }

    @Override
    public void a(c.b.a.x error) {
        // Both spinner and content are hidden so only the empty view remains.
        this.memberManagment.progressBar.setVisibility(8);
        this.memberManagment.contentLayout.setVisibility(8);
        this.memberManagment.emptyView.setVisibility(0);
    }
}
