/*
 * Builds one MineShopFragment page per classify entry for a ViewPager, passing each entry's id as
 * a string argument and using its title as the tab label. setData copies the entries into the
 * adapter's own list and calls notifyDataSetChanged, so getCount, getItem and getPageTitle all
 * read the same snapshot.
 */
package com.zaldalia.android.adapter.mine;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zaldalia.android.bean.mine.MineShopTypeBean;
import com.zaldalia.android.fragment.mine.MineShopFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeTagAdapter extends FragmentPagerAdapter {
    private List<MineShopTypeBean.DataBeanX.ClassifyBean> tabList = new ArrayList<>();

    public ShopTypeTagAdapter(FragmentManager fm) {
        super(fm);
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment is stored yet for that
        // position, so creating a new instance on each call is expected.
        MineShopFragment fragment=new MineShopFragment();
        Bundle bundle=new Bundle();
        // The id is turned into text with +"" so the fragment reads it through getString("id").
        bundle.putString("id",tabList.get(position).id+"");
        fragment.setArguments(bundle);
        Log.e("adsfasd",position+"");

        return fragment;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null title becomes empty, and a title over 15 characters keeps its first 15 plus
        // "...". For example, a 20-character title shows as 18 characters.
        String title=tabList.get(position).title;
        if (title == null) {
            title="";
        }else {
            if (title.length() > 15) {
                title = title.substring(0, 15) + "...";
            }
        }
        return title;
    }
    public void setData(List<MineShopTypeBean.DataBeanX.ClassifyBean> tabList) {
        // The adapter keeps its own copy, so the caller's list is never emptied here, even when the
        // same list is set again.
        this.tabList.clear();
        this.tabList.addAll(tabList);
        notifyDataSetChanged();
    }

}
