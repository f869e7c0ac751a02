package com.talvaza.glibrary.amodule.member.activity;

class RemoveLastMemberRunnable implements Runnable {
    final MemberLoadMoreListener holder;
    final java.util.List<?> pendingMembers;

    RemoveLastMemberRunnable(MemberLoadMoreListener holder) {
        super();
        this.holder = holder;
        pendingMembers = holder.responseListener.memberManagment.memberList;
    }

    // Removes the last list entry and requests the next page
    @Override
    public void run() {
        // A new tab or search replaced the list: leave it alone and let it page again.
        if (holder.responseListener.memberManagment.memberList != pendingMembers) {
            holder.responseListener.memberManagment.lastQuery = "";
            return;
        }
        // The list is unchanged, so its last entry is the null placeholder.
        holder.responseListener.memberManagment.memberList.remove(holder.responseListener.memberManagment.memberList.size() - 1);
        // The size after removal equals the index of the removed entry.
        holder.responseListener.memberManagment.memberAdapter.notifyItemRemoved(holder.responseListener.memberManagment.memberList.size());
        // The page number is incremented before the request, so the next page is fetched.
        ++holder.responseListener.memberManagment.currentPage;
        holder.responseListener.memberManagment.loadMembers(holder.responseListener.memberManagment.currentTab, holder.responseListener.memberManagment.currentPage);
    }
}
