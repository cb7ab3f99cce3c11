/*
 * Lists customers with an avatar, a name and a check image for picking among them. The check image
 * looks selected when isCheck or isClick is set. Tapping it reports the position to a static
 * callback shared by all instances. An entry marked isClick ignores the tap.
 */
package com.zaldalia.android.adapter.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.custom.SelectCustomBean;
import com.zaldalia.android.callback.CustomSelectItemClickCallback;
import com.zaldalia.android.utils.ImageUtils;

public class CustomSelectListAdapter extends ListBaseAdapter<SelectCustomBean.DataBeanX.DataBean> {

    /**
     * Static, so the last callback set serves every instance; it must be set before a tap on an
     * entry without isClick.
     */
    private static CustomSelectItemClickCallback callback;

    public static void setCallback(CustomSelectItemClickCallback callback) {
        CustomSelectListAdapter.callback = callback;
    }

    public CustomSelectListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_select_custom_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        ImageView avatar = (ImageView) holder.getView(R.id.item_avatar);
        TextView name = (TextView) holder.getView(R.id.item_name);
        ImageView check = (ImageView) holder.getView(R.id.item_check);

        if (mDataList.get(position).isCheck || mDataList.get(position).isClick) {
            check.setImageResource(R.mipmap.ic_xuanze1);
        } else {
            check.setImageResource(R.mipmap.ic_weixuanze);
        }

        ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).person_avatar, avatar);
        name.setText(mDataList.get(position).nick_name);

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries with isClick are locked: they always look checked and ignore taps.
                if (mDataList.get(position).isClick) {

                } else {
                    callback.onItemClick(position);
                }

            }
        });
    }
}
