/*
 * Builds a list of date rows, each showing its date text above a nested vertical list of radar
 * entries. DateUtils.dateToStamp turns a row's date string into a key, and that key picks the
 * row's entries from a map shared by all rows. The dates come through the base adapter's data list
 * and the map comes through the constructor or setList, so the two must stay in step.
 */
package com.zaldalia.android.adapter.radar;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.radar.RadarTimeListBean;
import com.zaldalia.android.utils.DateUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadarTopAdapter extends ListBaseAdapter<String> {

    private Map<Long, List<RadarTimeListBean.DataBeanX.DataBean>> list = new HashMap<>();
    /**
     * Keeps the caller's map itself, not a copy, and replaces the empty default map.
     */
    public RadarTopAdapter(Context context, Map<Long, List<RadarTimeListBean.DataBeanX.DataBean>> mList) {
        super(context);
        this.list = mList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_time_item_top;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView time = holder.getView(R.id.item_time);
        RecyclerView recyclerView = holder.getView(R.id.item_time_recycler);
        time.setText(mDataList.get(position));

        //item列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RadarBottomAdapter adapter = null;
        try {
            adapter = new RadarBottomAdapter(mContext, list.get(DateUtils.dateToStamp(mDataList.get(position))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The adapter is still null if the date failed to parse, so the inner list is left empty.
        recyclerView.setAdapter(adapter);
    }

    /**
     * 更新数据
     * @param data
     */
    public void setList(Map<Long, List<RadarTimeListBean.DataBeanX.DataBean>> data) {
        // Only the map changes here; the date rows stay, and each visible row builds its inner
        // adapter again.
        list = data;
        notifyDataSetChanged();
    }
}
