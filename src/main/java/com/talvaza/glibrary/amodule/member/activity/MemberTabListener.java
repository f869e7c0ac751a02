/*
 * Maps tab selections on the member screen to list loads: position 0 calls filterMembers("all")
 * and position 1 filterMembers("block").
 */
package com.talvaza.glibrary.amodule.member.activity;

import com.google.android.material.tabs.TabLayout;

class MemberTabListener implements TabLayout.OnTabSelectedListener {
    MemberTabListener(MemberManagment managment) {
        this.managment = managment;
    }

    final MemberManagment managment;

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Reads the position from the activity's tabLayout rather than from tab. Reselecting does
        // nothing, so tapping the open tab never reloads.
        int pos=managment.tabLayout.getSelectedTabPosition();
        if(pos==0){
            managment.filterMembers("all");
        }else if(pos==1){
            managment.filterMembers("block");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
