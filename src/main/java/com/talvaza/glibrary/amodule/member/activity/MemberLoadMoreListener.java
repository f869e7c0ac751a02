/*
 * Reacts to the member adapter's refresh callback by appending a null placeholder row and
 * scheduling a follow-up task.
 */
package com.talvaza.glibrary.amodule.member.activity;

import android.os.Handler;

import app.member.messaging.MemberAdapter;

class MemberLoadMoreListener implements MemberAdapter.RefreshListener {
    final MemberFilterResponseListener responseListener;

    MemberLoadMoreListener(MemberFilterResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onRefresh() {
        // This requires at least 20 members (size greater than 19) and an empty lastQuery. Setting
        // lastQuery to one Time blocks later calls for as long as it holds that value.
        if (this.responseListener.memberManagment.memberList.size() > 19 && this.responseListener.memberManagment.lastQuery.equals("")) {
            this.responseListener.memberManagment.lastQuery = "one Time";
            this.responseListener.memberManagment.memberList.add(null);
            // With 20 members the null lands at index 20 and that position is notified.
            // RemoveLastMemberRunnable runs 3000 ms later on the calling thread's Looper.
            this.responseListener.memberManagment.memberAdapter.notifyItemInserted(this.responseListener.memberManagment.memberList.size() - 1);
            new Handler().postDelayed(new RemoveLastMemberRunnable(this), 3000);
        }
    }
}
