/*
 * Shows one post's images as clickable thumbnails and opens a full-screen viewer when one is
 * tapped. onCreateViewHolder inflates home_photo_item, and onBindViewHolder loads each entry's
 * path into the holder's item_img view. A tap collects every path in list order, so the viewer
 * receives the whole set plus the tapped index.
 */
package com.zaldalia.android.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.BigImageActivity;
import com.zaldalia.android.bean.home.HomeMsgListBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePhotoAdapter extends RecyclerView.Adapter<HomePhotoAdapter.MyViewHolder> {


    private Context context;
    /**
     * Image entries of one post; only their path field is read, and the list's size is the item
     * count.
     */
    private List<HomeMsgListBean.DataBeanX.ListBean.DataBean.ImagesBean> url;


    public HomePhotoAdapter(Context context, List<HomeMsgListBean.DataBeanX.ListBean.DataBean.ImagesBean> url) {
        this.context = context;
        this.url = url;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_photo_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ImageUtils.loadImageNormal(context, url.get(position).path, holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on every tap from the current url list, so it matches the adapter's data
                // at that moment.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < url.size(); i++) {
                    list.add(url.get(i).path);
                }
                Log.e("sadfsdf", position + "");
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The cast succeeds because list is an ArrayList, which is Serializable.
                bundle.putSerializable("urls", (Serializable) list);
                // For example, tapping the second of three images sends position 1 together with
                // all three paths.
                ActivityTools.goNextActivity(context, BigImageActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return url.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_img);
        }
    }
}
