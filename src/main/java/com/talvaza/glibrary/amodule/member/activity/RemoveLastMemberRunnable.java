package com.talvaza.glibrary.amodule.member.activity;

class RemoveLastMemberRunnable implements Runnable {
    final MemberViewHolder holder;

    RemoveLastMemberRunnable(MemberViewHolder holder) {
        super();
        this.holder = holder;
    }

    // Removes the last list entry and requests the next page
    @Override
    public void run() {
        // The list must be non-empty: at size 0 the index is -1 and remove throws.
        holder.parent.management.members.remove(holder.parent.management.members.size() - 1);
        // The size after removal equals the index of the removed entry.
        holder.parent.management.adapter.d(holder.parent.management.members.size());
        // The page number is incremented before the request, so the next page is fetched.
        ++holder.parent.management.pageNumber;
        MemberManagment.access$100(holder.parent.management, holder.parent.management.listView, holder.parent.management.pageNumber);
    }
}
