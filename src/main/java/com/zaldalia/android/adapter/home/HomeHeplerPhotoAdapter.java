/*
 * Shows the helper images as a list, loading each one through ImageUtils with the GIF loader when
 * its path contains "gif" and the normal loader otherwise. Tapping any image collects the paths of
 * every item in list order and opens BigImageActivity with that list and the tapped position, so
 * the viewer can start at the chosen picture.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.BigImageActivity;
import com.zaldalia.android.bean.home.HomeHelperBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获客助手图片
 */
public class HomeHeplerPhotoAdapter extends RecyclerView.Adapter<HomeHeplerPhotoAdapter.MyViewHolder> {
    private List<HomeHelperBean.ImgIdBean> url;
    private Context context;
    public HomeHeplerPhotoAdapter(Context context,List<HomeHelperBean.ImgIdBean> url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent without attaching, so the row's layout parameters come from
        // the RecyclerView while the RecyclerView stays in charge of adding it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_helper_photo_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // The test is a plain substring match anywhere in the path, not an extension check, so
        // "a/gif/b.png" also takes the GIF loader.
        if(url.get(position).path.contains("gif")){
            ImageUtils.loadImageNormalGif(context, url.get(position).path, myViewHolder.img);
        }else {
            ImageUtils.loadImageNormal(context, url.get(position).path, myViewHolder.img);
        }
        // The progress value is written and then hidden on every bind, so it never shows in this
        // list.
        myViewHolder.progress.setText(url.get(position).progress + "");
        myViewHolder.progress.setVisibility(View.GONE);

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path list is rebuilt from the current items on each tap, so images added or
                // removed since binding are reflected.
                List<String> imgPath = new ArrayList<>();
                for (HomeHelperBean.ImgIdBean beans : url){
                    imgPath.add(beans.path);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position",position);
                // The cast holds because the list built above is an ArrayList, which implements
                // Serializable.
                bundle.putSerializable("urls",(Serializable) imgPath);
                ActivityTools.goNextActivity(context, BigImageActivity.class,bundle);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView progress;
        public MyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_img);
            progress = (TextView) itemView.findViewById(R.id.item_progress);
        }
    }

    @Override
    public int getItemCount() {
        return url.size();
    }
}
