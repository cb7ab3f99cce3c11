/*
 * Manages shop classifications with sort and edit actions on each row. A bean with id 0 is the add
 * entry: plus icon, sort and update hidden, and a row tap calls setOnItemClickAdd. Every other
 * bean gets a minus icon and visible sort and update controls; a row tap calls setOnItemClickDel,
 * and the sort and update taps call setOnItemClickSort and setOnItemClickUpd with the position.
 * The static AddCompanyClassCallback serves all instances and must be set before any tap.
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

public class MyShopClassAdapter  extends ListBaseAdapter<MineShopTypeBean.DataBeanX.ClassifyBean>  {


    public MyShopClassAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shop_class_item;
    }

    private static AddCompanyClassCallback callback;
    public static void setCallback(AddCompanyClassCallback callback) {
        MyShopClassAdapter.callback = callback;
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView sort = ((TextView) holder.getView(R.id.item_sort));
        TextView update = ((TextView) holder.getView(R.id.item_update));
        TextView name = ((TextView) holder.getView(R.id.item_name));
        ImageView image = ((ImageView) holder.getView(R.id.item_image));

        // Visibility is set in both branches because rows are recycled; a row reused from the add
        // entry has to show its controls again.
        if (mDataList.get(position).id == 0){
            ImageUtils.loadImageNormal(mContext,R.mipmap.icon_jia,image);
            sort.setVisibility(View.GONE);
            update.setVisibility(View.GONE);
        }else {
            ImageUtils.loadImageNormal(mContext,R.mipmap.icon_jian,image);
            sort.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);
        }

        // Set even for the add entry, whose label is hidden; a top value of 5 shows 排序(5).
        sort.setText("排序("+mDataList.get(position).top+")");
        name.setText(mDataList.get(position).title);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataList.get(position).id == 0){
                    callback.setOnItemClickAdd();
                }else {
                    callback.setOnItemClickDel(position);
                }
            }
        });

        // These listeners are attached on every row, but a view that is GONE takes no taps, so the
        // add entry never fires them.
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.setOnItemClickSort(position);
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.setOnItemClickUpd(position);
            }
        });
    }



}
