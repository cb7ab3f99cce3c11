/*
 * Binds company search results into rows of ListBaseAdapter, showing a 1-based index, the name,
 * the operator name and one contact number. The number comes from Mtel, else Dtel, else Otel, and
 * is masked when the end_time_cord preference equals "-1". Calling setCheck switches rows into
 * selection mode, where a check box replaces the index. getCheckList counts the beans marked
 * isCheck.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.CompanySearchBean;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends ListBaseAdapter<CompanySearchBean.ListBean> {
    /**
     * Stays false until setCheck is called, and nothing in this class resets it. Rows already on
     * screen only change at their next bind.
     */
    private boolean check=false;
    public CompanyListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_item ;
    }
    public void setCheck(){
        check=true;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView itemCode = (TextView) holder.getView(R.id.item_code);
        TextView itemName = (TextView) holder.getView(R.id.item_name);
        TextView itemNickname = (TextView) holder.getView(R.id.item_nickname);
        TextView itemPhone = (TextView) holder.getView(R.id.item_phone);
        LinearLayout itemCheck=(LinearLayout)holder.getView(R.id.item_check);
        ImageView itemCheckIcon=(ImageView) holder.getView(R.id.item_check_icon);

        //设置数据
        itemCode.setText(""+(position+1));
        itemName.setText(mDataList.get(position).Name);
        if (!TextUtils.isEmpty(mDataList.get(position).Mtel)){
            // Mtel is masked only when it is 10 or more characters long, keeping the first three
            // characters and all from the eighth on. For example, "12345678901" shows as
            // "123****8901", while shorter values are shown whole.
            itemPhone.setText( "-1".equals(PreferencesUtils.getString("end_time_cord"))? (mDataList.get(position).Mtel.length()>=10)?mDataList.get(position).Mtel.substring(0,3) + "****" + mDataList.get(position).Mtel.substring(7, mDataList.get(position).Mtel.length()):mDataList.get(position).Mtel:mDataList.get(position).Mtel);
        }else if (!TextUtils.isEmpty(mDataList.get(position).Dtel)){
            // Dtel and Otel use a lower threshold of 8. For example, "05712345" becomes
            // "057****5", since only the eighth character is left after the mask.
            itemPhone.setText( "-1".equals(PreferencesUtils.getString("end_time_cord"))?(mDataList.get(position).Dtel.length()>=8)?mDataList.get(position).Dtel.substring(0,3) + "****" + mDataList.get(position).Dtel.substring(7, mDataList.get(position).Dtel.length()):mDataList.get(position).Dtel:mDataList.get(position).Dtel);
        }else if (!TextUtils.isEmpty(mDataList.get(position).Otel)){
            itemPhone.setText( "-1".equals(PreferencesUtils.getString("end_time_cord"))?(mDataList.get(position).Otel.length()>=8)?mDataList.get(position).Otel.substring(0,3) + "****" + mDataList.get(position).Otel.substring(7, mDataList.get(position).Otel.length()):mDataList.get(position).Otel:mDataList.get(position).Otel);
        }else {
            itemPhone.setText("");
        }
        itemNickname.setText(mDataList.get(position).OperName);

        if (mDataList.get(position).isCheck){
            itemCheckIcon.setImageResource(R.mipmap.ic_xuanze1);
        }else {
            itemCheckIcon.setImageResource(R.mipmap.ic_weixuanze);
        }

        //设置值
        if (check){
            itemCheck.setVisibility(View.VISIBLE);
            itemCode.setVisibility(View.GONE);
        }else {
            itemCheck.setVisibility(View.GONE);
            itemCode.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Returns the number of checked rows, not the rows themselves, and 0 when nothing is checked.
     */
    public int getCheckList(){
        List<CompanySearchBean.ListBean> list=new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isCheck){
                list.add(mDataList.get(i));
            }
        }
        return list.size();
    }
}
