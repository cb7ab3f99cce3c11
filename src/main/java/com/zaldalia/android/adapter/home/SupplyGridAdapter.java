/*
 * Fills each cell of a paged grid from a ClassListBean.DataBean, showing its name as text and
 * loading its photo into the icon, and forwards taps to one SupplyItemCallback. The grid library
 * calls bind for each cell, and the callback is kept in a static field, so it is shared by every
 * instance of this adapter and must be set before a cell is tapped.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.ClassListBean;
import com.zaldalia.android.callback.SupplyItemCallback;
import com.zaldalia.android.utils.ImageUtils;
import com.yhy.gvp.adapter.GVPAdapter;

import java.util.List;

public class SupplyGridAdapter extends GVPAdapter<ClassListBean.DataBean> {

    private Context mContext;
    private static SupplyItemCallback callback;

    /**
     * Because the field is static, the last listener set here replaces any earlier one for all
     * instances.
     */
    public static void setCallback(SupplyItemCallback onItemClickListener) {
        callback = onItemClickListener;
    }

    public SupplyGridAdapter(Context context, int layoutId, List<ClassListBean.DataBean> dataList) {
        super(layoutId, dataList);
        this.mContext = context;
    }

    @Override
    public void bind(View view, int position, ClassListBean.DataBean item) {
        ImageView itemIcon = view.findViewById(R.id.item_icon);
        TextView itemTitle = view.findViewById(R.id.item_title);
        itemTitle.setText(item.name);
        ImageUtils.loadImageNormal(mContext, item.photo, itemIcon);
        // The reported index is the position bind received for this cell.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(position);
            }
        });
    }
}
