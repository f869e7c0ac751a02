package com.talvaza.glibrary.amodule.member.activity;

class RemoveLastMemberRunnable implements Runnable {
    final MemberLoadMoreListener holder;

    RemoveLastMemberRunnable(MemberLoadMoreListener holder) {
        super();
        this.holder = holder;
    }

    // Removes the last list entry and requests the next page
    @Override
    public void run() {
        // The list must be non-empty: at size 0 the index is -1 and remove throws.
        holder.responseListener.memberManagment.memberList.remove(holder.responseListener.memberManagment.memberList.size() - 1);
        // The size after removal equals the index of the removed entry.
        holder.responseListener.memberManagment.memberAdapter.notifyItemRemoved(holder.responseListener.memberManagment.memberList.size());
        // The page number is incremented before the request, so the next page is fetched.
        ++holder.responseListener.memberManagment.currentPage;
        holder.responseListener.memberManagment.loadMembers(holder.responseListener.memberManagment.currentTab, holder.responseListener.memberManagment.currentPage);
    }
}
