/*
 * Binds PhoneBean contacts to rows showing a name, an address, one phone number, a status text, a
 * check icon and three action icons whose images follow each bean's isAdd, isSend and isPost
 * flags. The constructor keeps the caller's list by reference, and setPhoneBeans and insertItem
 * both modify that list. Both methods also scroll through the RecyclerView and LinearLayoutManager
 * stored by onAttachedToRecyclerView, which therefore must run first. Taps on a row, the phone
 * text or the phone icon go to the static phoneItemClick, which is shared by every instance and
 * must be set before any tap. The adapter-wide isCheck mode decides which icons each row shows.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.callback.PhoneItemClick;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoDataAdapter1 extends RecyclerView.Adapter<PhotoDataAdapter1.MyViewHolder> {
    private Context mContext;

    private List<PhoneBean> phoneBeans = new ArrayList<>();
    private static PhoneItemClick phoneItemClick;

    /**
     * When true, rows hide the check icon and the three action icons. setCheck only stores the
     * value, so rows change at their next bind.
     */
    private boolean isCheck = false;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    public PhotoDataAdapter1(Context mContext, List<PhoneBean> list) {
        this.mContext = mContext;
        this.phoneBeans = list;
    }


    public static void setPhoneItemClick(PhoneItemClick phoneItemClick) {
        PhotoDataAdapter1.phoneItemClick = phoneItemClick;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setPhoneBeans(List<PhoneBean> list) {
        phoneBeans.clear();
        phoneBeans.addAll(list);
        // Needs mRecyclerView, so the adapter must be attached before this runs. The target is
        // size(), one past the last index.
        mRecyclerView.scrollToPosition(phoneBeans.size());
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_phone_data_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //姓名
        holder.itemName.setText(phoneBeans.get(position).name);

        //地址
        holder.itemDz.setText(phoneBeans.get(position).wz);


        //取第一个号码，end_time_cord为-1时号码中间改为****
        String phone;
        // Picks the shown number in order: null or empty gives empty text, 10 characters or fewer
        // are shown whole, and longer strings keep only the first number, split on "," if present,
        // else on ";".
        if (TextUtils.isEmpty(phoneBeans.get(position).phone)){
            phone="";
        }else if (phoneBeans.get(position).phone.length() <= 10) {
            phone=phoneBeans.get(position).phone;
        }else if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
            // Masking applies only when the end_time_cord preference is exactly "-1". A first
            // number of 10 or more characters keeps its first 3 characters and those from index 7,
            // e.g. "1381234567" becomes "138****567". A 9-character first number stays whole.
            String phone2 ;
            if (phoneBeans.get(position).phone.contains(",")){
                phone2=phoneBeans.get(position).phone.split(",")[0].length() < 10 ? phoneBeans.get(position).phone.split(",")[0] : phoneBeans.get(position).phone.split(",")[0].substring(0, 3) + "****" + phoneBeans.get(position).phone.split(",")[0].substring(7, phoneBeans.get(position).phone.split(",")[0].length());
            }else {
                phone2= phoneBeans.get(position).phone.split(";")[0].length() < 10 ? phoneBeans.get(position).phone.split(";")[0] : phoneBeans.get(position).phone.split(";")[0].substring(0, 3) + "****" + phoneBeans.get(position).phone.split(";")[0].substring(7, phoneBeans.get(position).phone.split(";")[0].length());
            }
            phone=phone2;
        }else {
            // Otherwise the first number is shown unmasked, e.g. "13812345678;13900000000" shows
            // "13812345678".
            String phone3;
            if (phoneBeans.get(position).phone.contains(",")){
                phone3=phoneBeans.get(position).phone.split(",")[0];
            }else {
                phone3=phoneBeans.get(position).phone.split(";")[0];
            }
            phone=phone3;
        }
        holder.itemPhone.setText(phone);


        if (phoneBeans.get(position).isCheck) {
            holder.itemCheck.setImageResource(R.mipmap.ic_xuanze1);
        } else {
            holder.itemCheck.setImageResource(R.mipmap.ic_weixuanze);
        }
        // The listeners capture this bind's position; a row tap reports only that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneItemClick.onPhoneItemClick(position);
            }
        });


        holder.itemPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(phoneBeans.get(position).phone))
                    return;
                // Sends the full stored phone string, not the masked text on screen.
                phoneItemClick.onItemClick(phoneBeans.get(position).phone, position);
            }
        });

        //图标颜色显示

        //1.添加到通讯录
        if (phoneBeans.get(position).isAdd) {
            holder.itemBook.setImageResource(R.mipmap.book_02);
        } else {
            holder.itemBook.setImageResource(R.mipmap.book_01);
        }
        //2.发送信息
        if (phoneBeans.get(position).isSend) {
            holder.itemSend.setImageResource(R.mipmap.sns_02);
        } else {
            holder.itemSend.setImageResource(R.mipmap.sns_01);
        }
        //3.拨打电话
        if (phoneBeans.get(position).isPost) {
            holder.itemPost.setImageResource(R.mipmap.dianhua_11);
        } else {
            holder.itemPost.setImageResource(R.mipmap.mapflagphone);
        }


        //点击电话图标
        holder.itemPost.setOnClickListener(new View.OnClickListener() {
            // The phone icon triggers the same callback as the phone text and does nothing when
            // phone is empty.
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneBeans.get(position).phone))
                    return;
                phoneItemClick.onItemClick(phoneBeans.get(position).phone, position);
            }
        });


        //判断选择
        if (isCheck) {
            // In selection mode the check icon and the action icons are GONE and take no space;
            // the status text is filled from type either way.
            holder.itemCheck.setVisibility(View.GONE);
            holder.itemStatus.setText(phoneBeans.get(position).type);
            holder.itemBook.setVisibility(View.GONE);
            holder.itemSend.setVisibility(View.GONE);
            holder.itemPost.setVisibility(View.GONE);
        } else {
            holder.itemCheck.setVisibility(View.VISIBLE);
            holder.itemBook.setVisibility(View.VISIBLE);
            holder.itemSend.setVisibility(View.VISIBLE);
            holder.itemPost.setVisibility(View.VISIBLE);
            holder.itemStatus.setText(phoneBeans.get(position).type);
        }

    }


    @Override
    public int getItemCount() {
        return phoneBeans.size();
    }

    //选中的条目数
    public int getItemCount1() {
        // Counts the beans whose isCheck is true; returns 0 for an empty list.
        List<PhoneBean> list = new ArrayList<>();
        for (int i = 0; i < phoneBeans.size(); i++) {
            if (phoneBeans.get(i).isCheck) {
                list.add(phoneBeans.get(i));
            }
        }
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The cast needs a LinearLayoutManager on the RecyclerView, and insertItem relies on it.
        mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
    }

    public int insertItem(PhoneBean phoneBean) {

        // A null list or a null bean gives -1 and changes nothing.
        if (phoneBeans == null || phoneBean == null)
            return -1;
        // Appending makes the new index equal to the old size, and notifyItemInserted redraws only
        // that row.
        int insertPos = phoneBeans.size();
        phoneBeans.add(phoneBean);
        notifyItemInserted(insertPos);
        //原最后一条不完全可见时平滑滚动，否则直接滚动到新条目
        if (mLayoutManager.findLastCompletelyVisibleItemPosition() != (insertPos - 1)) {
            // When the old last row, at index insertPos - 1, is not fully visible, the list
            // scrolls smoothly to the new row; otherwise it jumps there. For example, with 3 rows
            // and row 2 fully shown, the list jumps to row 3.
            mRecyclerView.smoothScrollToPosition(insertPos);
        } else {
            mRecyclerView.scrollToPosition(insertPos);
        }
        return insertPos;
    }

    //获取选中的对象
    public List<PhoneBean> getPhoneBeans() {
        // Returns a new list of the checked beans in display order; the beans are the same objects
        // the adapter holds.
        List<PhoneBean> list = new ArrayList<>();
        for (int i = 0; i < phoneBeans.size(); i++) {
            if (phoneBeans.get(i).isCheck) {
                list.add(phoneBeans.get(i));
            }
        }
        return list;
    }

    /**
     * Caches the row's child views, found once at inflation, so each bind reuses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView itemName;
        private TextView itemStatus;
        private TextView itemPhone;
        private TextView itemDz;
        private ImageView itemCheck;
        private ImageView itemBook;
        private ImageView itemSend;
        private ImageView itemPost;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
            itemStatus = itemView.findViewById(R.id.item_status);
            itemPhone = itemView.findViewById(R.id.item_phone);
            itemDz = itemView.findViewById(R.id.item_dz);
            itemCheck = itemView.findViewById(R.id.itemCheck);
            itemBook = itemView.findViewById(R.id.item_book);
            itemSend = itemView.findViewById(R.id.item_send);
            itemPost = itemView.findViewById(R.id.item_post);

        }
    }

}
