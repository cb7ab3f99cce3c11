/*
 * Lists members as rows with name, job, first avatar and a check icon that reflects each bean's
 * isCheck flag. ListBaseAdapter gets the row layout from getLayoutId and binds each row through
 * onBindItemHolder. A row tap goes to a HandoverCallback held in a static field, so one callback
 * serves every instance and must be set with setCallback before any row is tapped. This adapter
 * never changes isCheck itself.
 */
package com.zaldalia.android.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.mine.AdminsListBean;
import com.zaldalia.android.callback.HandoverCallback;
import com.zaldalia.android.utils.ImageUtils;

public class HandoverAdapter  extends ListBaseAdapter<AdminsListBean.DataBeanX.DataBean> {


    public HandoverAdapter(Context context) {
        super(context);
    }

    /**
     * Static, so the last setCallback call applies to all instances, and the reference outlives
     * any single adapter.
     */
    private static HandoverCallback handoverCallback;
    public static void setCallback(HandoverCallback handoverCallback) {
        HandoverAdapter.handoverCallback = handoverCallback;
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_main_company_handover;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView title = ((TextView) holder.getView(R.id.item_title));
        TextView num = ((TextView) holder.getView(R.id.item_num));
        ImageView icon = ((ImageView) holder.getView(R.id.item_icon));
        ImageView check = ((ImageView) holder.getView(R.id.item_check));

        title.setText(mDataList.get(position).name);
        num.setText(mDataList.get(position).job);

        // Only the first avatar is shown. An empty avatar list clears the icon.
        if (mDataList.get(position).avatar.size()>0){
            ImageUtils.loadImageNormalRound(icon.getContext(),mDataList.get(position).avatar.get(0).path,icon);
        }else {
            icon.setImageDrawable(null);
        }

        // The icon shows isCheck as it was at bind time, so it changes only when the flag changes
        // and the row is bound again.
        if (mDataList.get(position).isCheck){
            check.setImageResource(R.drawable.ic_xuanze);
        }else {
            check.setImageResource(R.drawable.ic_weixuanze);
        }

        // Passes the bound position rather than the bean, so the receiver reads the item back from
        // its own copy of the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handoverCallback.onHandoverItemClick(position);
            }
        });
    }

}
