/*
 * Lists goods with cover, name, price and a sort label built from the item's top value. Three
 * taps, on the row, sort and update, go to a static MyShopClickCallback, and each call passes the
 * bean itself rather than its position. The isCheck flag shows or hides the sort and update
 * controls on every row together. setCheck changes the flag and calls notifyDataSetChanged so all
 * rows are bound again. The callback must be set with setClickCallback before any control is
 * tapped.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.mine.MineShopListBean;
import com.zaldalia.android.callback.MyShopClickCallback;
import com.zaldalia.android.utils.ImageUtils;

/**
 * 商品列表
 */

public class MineGoodsListAdapter  extends ListBaseAdapter<MineShopListBean.DataBeanX.DataBean> {


    /**
     * Defaults to true, so the edit controls show until setCheck(false) is called.
     */
    private boolean isCheck = true;

    /**
     * notifyDataSetChanged is needed because visibility is applied only in onBindItemHolder;
     * without it, rows already on screen would keep the old state.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        notifyDataSetChanged();
    }

    public MineGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shop_manager_item;
    }

    /**
     * Static, so the last setClickCallback call applies to every instance.
     */
    private static MyShopClickCallback clickCallback;
    public static void setClickCallback(MyShopClickCallback clickCallback) {
        MineGoodsListAdapter.clickCallback = clickCallback;
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        ImageView image = ((ImageView) holder.getView(R.id.item_image));
        TextView name = ((TextView) holder.getView(R.id.item_name));
        TextView price = ((TextView) holder.getView(R.id.item_price));
        TextView update = ((TextView) holder.getView(R.id.item_update));
        TextView sort = ((TextView) holder.getView(R.id.item_sort));

        // Only the first cover is loaded; a null or empty cover list leaves the image view
        // untouched.
        if (mDataList.get(position).cover!=null && mDataList.get(position).cover.size()>0){
            ImageUtils.loadImageNormalRound(mContext,mDataList.get(position).cover.get(0).path,image);
        }

        if (isCheck){
            sort.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);
        }else {
            sort.setVisibility(View.GONE);
            update.setVisibility(View.GONE);
        }

        name.setText(mDataList.get(position).name);
        price.setText(mDataList.get(position).price);
        // A top value of 3 shows 排序(3).
        sort.setText("排序("+mDataList.get(position).top+")");

        // The bean is read from mDataList when the control is tapped, at the position captured at
        // bind time.
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallback.onItemSortClick(mDataList.get(position));
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCallback.onItemUpdateClick(mDataList.get(position));
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallback.onItemClick(mDataList.get(position));
            }
        });
    }

}
