/*
 * Shows message rows in a list: the base adapter supplies the row layout from getLayoutId and
 * holds mDataList, and each bound row loads the entry's avatar as a rounded image and fills the
 * name, content and created_at text straight from the bean at that position.
 */
package com.zaldalia.android.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.LevelMsgBean;
import com.zaldalia.android.utils.ImageUtils;

public class LevelMsgAdapter extends ListBaseAdapter<LevelMsgBean.DataBean> {

    public LevelMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_level_msg_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView avatar = (ImageView) holder.getView(R.id.item_avatar);
        TextView name = (TextView) holder.getView(R.id.item_name);
        TextView msg = (TextView) holder.getView(R.id.item_content);
        TextView time = (TextView) holder.getView(R.id.item_time);
        // Every field is read from mDataList at the bound position, so the list held by the base
        // adapter must cover that position.
        ImageUtils.loadImageNormalRound(mContext,mDataList.get(position).avatar,avatar);

        name.setText(mDataList.get(position).nickname);
        msg.setText(mDataList.get(position).content);
        time.setText(mDataList.get(position).created_at);
    }
}
