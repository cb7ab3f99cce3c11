/*
 * Pages through image URLs in a ViewPager, inflating a PhotoView page for each position and
 * loading its image with ImageUtils. Each page view is itself the key object that instantiateItem
 * returns. That is why isViewFromObject compares by identity and destroyItem casts the object back
 * to a View to remove it.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zaldalia.android.R;
import com.zaldalia.android.utils.ImageUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ViewPagerAdapter extends PagerAdapter {
    private List<String> imgList;
    private Context context;

    public ViewPagerAdapter(Context context, List<String> imgList) {
        this.context=context;
        this.imgList=imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // getItemView inflates without a parent, so the page is added to the container by hand
        // below.
        View view = getItemView(R.layout.view_pager_img);
        PhotoView imageView =(PhotoView) view.findViewById(R.id.img_iv);
        ImageUtils.loadImageNormalRound(context,imgList.get(position),imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int id) {
        return LayoutInflater.from(context).inflate(id, null, false);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and rebuild every page after
        // notifyDataSetChanged, instead of keeping the old pages for positions it considers
        // unchanged.
        return POSITION_NONE; //这样就可以及时更新界面
    }
}
