/*
 * Pages through the first image of each list entry. It creates a center-cropped ImageView for each
 * page on demand and removes that view when the pager destroys the page. The caller-supplied views
 * array holds one slot per position: instantiateItem stores the new view there and destroyItem
 * removes the view found there, so the array needs at least getCount() slots.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zaldalia.android.bean.mine.NetDetailBean;
import com.zaldalia.android.utils.ImageUtils;

import java.util.List;

public class CountShopPagerAdapter extends PagerAdapter {
    private Context context;
    private List<NetDetailBean.DataBeanX.DataBean.ListBean> strings;
    private ImageView[] views;//需要展示的视图集合


    public CountShopPagerAdapter(Context context, List<NetDetailBean.DataBeanX.DataBean.ListBean> list, ImageView[] views) {
        this.context = context;
        this.strings = list;
        this.views = views;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        views[position] = imageView;
        // An entry with an empty img list makes get(0) throw; the exception is dropped, so the
        // page stays blank but is still added.
        try {
            ImageUtils.loadImageNormal(context, strings.get(position).img.get(0).path, views[position]);
        } catch (Exception e) {
        }

        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Works because instantiateItem returns the ImageView itself as the page key.
        return view == o;
    }
}
