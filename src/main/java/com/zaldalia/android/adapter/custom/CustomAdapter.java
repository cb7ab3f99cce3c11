/*
 * Pager adapter that pairs a list of tab titles with a list of fragments, and writes the same cid
 * and cuid strings into each fragment's arguments as the fragment is handed to the pager.
 */
package com.zaldalia.android.adapter.custom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CustomAdapter extends FragmentPagerAdapter {

    private List<String> tabList;
    private List<Fragment> fragments;

    private String cid="";
    private String cuid="";

    public CustomAdapter(FragmentManager fm, List<String> tabList, List<Fragment> fragments, String cid, String cuid) {
        super(fm);
        this.tabList = tabList;
        this.fragments = fragments;
        this.cid=cid;
        this.cuid=cuid;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = fragments.get(i);
        Bundle bundle=fragment.getArguments()==null?new Bundle():fragment.getArguments();
        bundle.putString("cid",cid);
        bundle.putString("cuid",cuid);
        // Every fragment gets the same cid and cuid arguments, added to any it already had.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so fragments must have at least as many entries as
        // tabList.
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        String s = tabList.get(position);
        // A null title shows as empty. A title longer than 15 chars keeps its first 15 plus three
        // dots, e.g. a 20-char title becomes 18 chars.
        if (s == null) {
            s = "";
        } else if (s.length() > 15) {
            s = s.substring(0, 15) + "...";
        }
        return s;

    }
}
