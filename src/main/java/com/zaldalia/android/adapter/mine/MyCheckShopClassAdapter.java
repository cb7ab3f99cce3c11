/*
 * Lists shop classifications for selection, with the sort and update controls always hidden. A
 * bean with id 0 is the add entry: it shows a plus icon, and a tap calls setOnItemClickAdd. Every
 * other bean shows a selected or unselected icon from isCheck, and a tap calls setOnItemClickDel
 * with its position. The AddCompanyClassCallback is held in a static field, so one callback serves
 * all instances and must be set before any tap.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.mine.MineShopTypeBean;
import com.zaldalia.android.callback.AddCompanyClassCallback;
import com.zaldalia.android.utils.ImageUtils;

/**
 * //展示都隐藏
 */

public class MyCheckShopClassAdapter  extends ListBaseAdapter<MineShopTypeBean.DataBeanX.ClassifyBean>  {


    public MyCheckShopClassAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shop_class_item;
    }

    private static AddCompanyClassCallback callback;
    public static void setCallback(AddCompanyClassCallback callback) {
        MyCheckShopClassAdapter.callback = callback;
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView sort = ((TextView) holder.getView(R.id.item_sort));
        TextView update = ((TextView) holder.getView(R.id.item_update));
        TextView name = ((TextView) holder.getView(R.id.item_name));
        ImageView image = ((ImageView) holder.getView(R.id.item_image));

        // Hidden on every bind, because MyShopClassAdapter uses the same row layout and shows
        // these controls.
        sort.setVisibility(View.GONE);
        update.setVisibility(View.GONE);

        // An id of 0 marks the add entry, and that entry's isCheck is never read.
        if (mDataList.get(position).id == 0){
            ImageUtils.loadImageNormal(mContext,R.mipmap.icon_jia,image);
        }else {
            if (mDataList.get(position).isCheck){
                ImageUtils.loadImageNormal(mContext,R.mipmap.ic_xuanze1,image);
            }else {
                ImageUtils.loadImageNormal(mContext,R.mipmap.ic_weixuanze,image);
            }
        }

        name.setText(mDataList.get(position).title);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is checked again when tapped, so the branch follows whatever bean sits at
                // the bound position at that moment.
                if (mDataList.get(position).id == 0){
                    callback.setOnItemClickAdd();
                }else {
                    callback.setOnItemClickDel(position);
                }
            }
        });

    }



}
