/*
 * ListView-style BaseAdapter that shows the same video row layout as HomeVideoAdapter, with a
 * cover image and a title greyed when the item's isClick flag is set. getView reuses recycled rows
 * through a MyHolder stored in the view's tag, so findViewById runs only when a row is first
 * inflated. setDataList replaces the content and tells the list to redraw.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.HomeVideoBean;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.view.UserDefinedCircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoAdapter1 extends BaseAdapter {

    private Context mContext;
    private List<HomeVideoBean.DataBean> mDataList = new ArrayList<>();

    public HomeVideoAdapter1(Context mContext, List<HomeVideoBean.DataBean> mDataList) {
        this.mContext = mContext;
        // The given list is kept by reference, so later setDataList calls empty and refill that
        // same object.
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the data list.
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder myHolder = null;
        // A null convertView means no recycled row is available, so one is inflated and its views
        // are cached in a new holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.frag_home_video_layout, parent, false);
            myHolder = new MyHolder();

            myHolder.imageView = (UserDefinedCircleImageView) convertView.findViewById(R.id.video_img);
            myHolder.textView = (TextView) convertView.findViewById(R.id.video_title);
            convertView.setTag(myHolder);
        } else {
            // A recycled row carries the holder that was set when it was first inflated.
            myHolder = (MyHolder) convertView.getTag();
        }
        ImageUtils.loadImageNormal(mContext, mDataList.get(position).img_url, myHolder.imageView);
        myHolder.textView.setText(mDataList.get(position).title);
        myHolder.imageView.setType(1, 5, 3);
        myHolder.imageView.setBorderRadius(5);
        // Both colours are set explicitly, so a recycled row that was grey goes back to black for
        // an unread item.
        if (mDataList.get(position).isClick) {
            myHolder.textView.setTextColor(mContext.getResources().getColor(R.color.bg_color_999999));
        } else {
            myHolder.textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    public void setDataList(List<HomeVideoBean.DataBean> list) {
        // Clearing first makes the new list replace the old content instead of being appended to
        // it.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    class MyHolder {
        UserDefinedCircleImageView imageView;
        TextView textView;
    }
}
