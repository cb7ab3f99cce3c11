/*
 * Supplies the pages of a tabbed video view, one HomeHkVideoFragment for each category in tabList.
 * setTabList replaces the categories and notifies the pager. getItem builds a fragment whose "id"
 * argument is the category id as a string, and getPageTitle gives the tab label, shortened when it
 * is long.
 */
package com.zaldalia.android.adapter.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldalia.android.bean.home.HomeHkVideoClassBean;
import com.zaldalia.android.fragment.home.HomeHkVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled by copying elements in setTabList, so later changes to the caller's list do not
     * affect the tabs.
     */
    private List<HomeHkVideoClassBean> tabList = new ArrayList<>();

    public HomeVideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTabList(List<HomeHkVideoClassBean> tabList) {
        this.tabList.clear();
        this.tabList.addAll(tabList);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        HomeHkVideoFragment homeHkVideoFragment = new HomeHkVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", tabList.get(position).id +"");
        homeHkVideoFragment.setArguments(bundle);
        return homeHkVideoFragment;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String classname = tabList.get(position).name;
        // A null name becomes an empty label, and a name over 15 characters keeps its first 15
        // plus "...", so a 20-character name shows as 18 characters while one of exactly 15 is
        // unchanged.
        if (classname == null) {
            classname = "";
        } else if (classname.length() > 15) {
            classname = classname.substring(0, 15) + "...";
        }
        return classname;
    }
}
