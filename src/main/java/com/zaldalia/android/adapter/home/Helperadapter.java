/*
 * Binds helper posts into rows of ListBaseAdapter. Each row shows a fixed nickname, the post text,
 * its formatted creation time and a three-column grid of the post's images. A copy button on each
 * row passes the whole bean to the HelperCopyCallback.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.HomeHelperBean;
import com.zaldalia.android.callback.HelperCopyCallback;
import com.zaldalia.android.utils.DateUtils;

public class Helperadapter extends ListBaseAdapter<HomeHelperBean> {
    /**
     * Replaced on every bind, so it only refers to the adapter of the row bound most recently.
     */
    private HomeHeplerPhotoAdapter photoAdapter;
    /**
     * Must be set through setCallback before any copy tap, since the click handler calls it
     * without a null check.
     */
    private HelperCopyCallback callback;
    public void setCallback(HelperCopyCallback callback){
        this.callback=callback;
    }

    public Helperadapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_helper_item ;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView head=(ImageView)holder.getView(R.id.item_helper_avatar);
        TextView name=(TextView)holder.getView(R.id.item_helper_nickname);
        TextView copy=(TextView)holder.getView(R.id.item_helper_copy);
        TextView des=(TextView)holder.getView(R.id.item_helper_title);
        TextView time=(TextView)holder.getView(R.id.item_helper_time);
        RecyclerView photoView=(RecyclerView)holder.getView(R.id.item_helper_photo);

        name.setText("嗅客");
        des.setText(mDataList.get(position).content);
        time.setText(DateUtils.timeStampToStr(mDataList.get(position).ctime));
        // A new vertical GridLayoutManager and photo adapter are created each time a row is bound,
        // including when a recycled row is rebound. The nested grid therefore always shows this
        // position's img_id.
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        photoView.setLayoutManager(layoutManager);
        photoAdapter=new HomeHeplerPhotoAdapter(mContext,mDataList.get(position).img_id);
        photoView.setAdapter(photoAdapter);

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ItemClickCopy(mDataList.get(position));
            }
        });
    }
}
