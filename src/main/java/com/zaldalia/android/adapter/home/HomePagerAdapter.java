/*
 * Feeds a ViewPager with a fixed list of fragments and tab titles; getCount follows tabList, so
 * fragments needs at least as many entries. Each getItem call stamps the current cid and cuid onto
 * the fragment's arguments, so setData must run before a fragment is first requested for the
 * values to reach it.
 */
package com.zaldalia.android.adapter.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private List<String> tabList;
    private List<Fragment> fragments;

    private String cid = "";
    private String cuid = "";

    public HomePagerAdapter(FragmentManager fm,List<String> tabList, List<Fragment> fragments) {
        super(fm);
        this.tabList = tabList;
        this.fragments = fragments;
    }

    /**
     * FragmentPagerAdapter calls getItem only for pages it has not created yet, so values set here
     * later do not reach fragments already built.
     */
    public void setData(String cid,String cuid) {
        this.cid = cid;
        this.cuid = cuid;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag = fragments.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("cid",cid);
        bundle.putString("cuid",cuid);
        // setArguments replaces any arguments the fragment held before, so only cid and cuid
        // remain.
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String titles = tabList.get(position);
        // A null title shows as empty, and one longer than 15 characters keeps its first 15 plus
        // "...", e.g. a 20-character title becomes 18 characters.
        if (titles == null) {
            titles = "";
        } else if (titles.length() > 15) {
            String title = titles.substring(0, 15);
            titles = title + "...";
        }
        return  titles;
    }
}
