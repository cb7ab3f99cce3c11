/*
 * Builds one HomeArticleFragment page per category tab, passing the category id to it as a string
 * argument. Tab titles are shortened for the tab strip.
 */
package com.zaldalia.android.adapter.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldalia.android.bean.home.ArticleMyClassBean;
import com.zaldalia.android.fragment.home.HomeArticleFragment;

import java.util.ArrayList;
import java.util.List;

public class ArticlePagerAdapter extends FragmentPagerAdapter {

    private List<ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean> tabList = new ArrayList<>();

    public ArticlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTabList(List<ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean> tabList) {
        this.tabList.clear();
        this.tabList.addAll(tabList);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        HomeArticleFragment homeArticleFragment = new HomeArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", tabList.get(position).id + "");
        homeArticleFragment.setArguments(bundle);
        return homeArticleFragment;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    /**
     * FragmentPagerAdapter tags its fragments by this id. Keying on the category id instead of the
     * position keeps each page matched to its category when the tab list changes.
     */
    @Override
    public long getItemId(int position) {
        return (tabList.get(position).id + "").hashCode();
    }

    /**
     * Reports every page as changed, so calling notifyDataSetChanged after setTabList makes the
     * pager re-check all pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = tabList.get(position).title;
        if (title == null) {
            title = "";
        } else if (title.length() > 15) {
            title = title.substring(0, 15) + "...";
        }
        return title;
    }
}
