/*
 * Lists PhoneBean contacts as rows with a name, an address, a first phone number, a status text, a
 * check icon and three action icons whose images follow each bean's isAdd, isSend and isPost
 * flags. The list passed to the constructor is kept by reference, so setPhoneBeans and insertItem
 * change that same list. onAttachedToRecyclerView stores the RecyclerView and its
 * LinearLayoutManager, and setPhoneBeans and insertItem scroll through them, so the adapter must
 * be attached before either is called. Taps go to the static phoneItemClick, which is shared by
 * every instance. A row tap passes only its position, while a tap on the phone text or the phone
 * icon passes the raw phone string and the position.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.PhoneBean;
import com.zaldalia.android.callback.PhoneItemClick;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoDataAdapter extends RecyclerView.Adapter<PhotoDataAdapter.MyViewHolder> {
    private Context mContext;

    private List<PhoneBean> phoneBeans = new ArrayList<>();
    private static PhoneItemClick phoneItemClick;

    /**
     * Adapter-wide mode, separate from each bean's isCheck. When true, every row hides its check
     * icon and its three action icons. setCheck only stores the value, so rows change at their
     * next bind.
     */
    private boolean isCheck = false;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    public PhotoDataAdapter(Context mContext, List<PhoneBean> list) {
        this.mContext = mContext;
        this.phoneBeans = list;
    }


    public static void setPhoneItemClick(PhoneItemClick phoneItemClick) {
        PhotoDataAdapter.phoneItemClick = phoneItemClick;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setPhoneBeans(List<PhoneBean> list) {
        phoneBeans.clear();
        phoneBeans.addAll(list);
        // Uses mRecyclerView, so this must not run before onAttachedToRecyclerView. The target is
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


        //含有","和";"的需要判断
        //取“,”分隔的第一个号码，如果没有","则取“;”分隔的第一个号码
        String phone1 = "";
        // A phone longer than 10 characters is treated as possibly holding several numbers, and
        // only its first part is kept: split on "," if the string has one, else on ";". A phone of
        // 10 characters or fewer is shown whole, and a null or empty one shows as empty text.
        if (!TextUtils.isEmpty(phoneBeans.get(position).phone)&&phoneBeans.get(position).phone.length()>10) {
            // The first number is masked only when the end_time_cord preference is exactly "-1".
            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                if (phoneBeans.get(position).phone.contains(",")){
                    // A first part shorter than 10 characters is shown unmasked. Otherwise its
                    // characters 3 to 6 become "****", e.g. "13812345678,13900000000" has the
                    // first part "13812345678" and shows "138****5678".
                    String phone3 = phoneBeans.get(position).phone.split(",")[0].length() < 10 ? phoneBeans.get(position).phone.split(",")[0] : phoneBeans.get(position).phone.split(",")[0].substring(0, 3) + "****" + phoneBeans.get(position).phone.split(",")[0].substring(7, phoneBeans.get(position).phone.split(",")[0].length());
                    phone1 = phone3;
                }else {
                    String phone3 = phoneBeans.get(position).phone.split(";")[0].length() < 10 ? phoneBeans.get(position).phone.split(";")[0] : phoneBeans.get(position).phone.split(";")[0].substring(0, 3) + "****" + phoneBeans.get(position).phone.split(";")[0].substring(7, phoneBeans.get(position).phone.split(";")[0].length());
                    phone1 = phone3;
                }
            }else {
                // Without the "-1" preference the first part is shown as it is, e.g.
                // "13812345678;13900000000" shows "13812345678".
                if (phoneBeans.get(position).phone.contains(","))
                    phone1 = phoneBeans.get(position).phone.split(",")[0];
                else
                    phone1 = phoneBeans.get(position).phone.split(";")[0];
            }
        }else{
            if (!TextUtils.isEmpty(phoneBeans.get(position).phone)){
                phone1=phoneBeans.get(position).phone;
            }
        }

        holder.itemPhone.setText(phone1);
        if (phoneBeans.get(position).isCheck) {
            holder.itemCheck.setImageResource(R.mipmap.ic_xuanze1);
        } else {
            holder.itemCheck.setImageResource(R.mipmap.ic_weixuanze);
        }
        // Each listener captures the position given at this bind, so a tap reports that index into
        // phoneBeans.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == phoneItemClick)
                    return;
                phoneItemClick.onPhoneItemClick(position);
            }
        });


        holder.itemPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(phoneBeans.get(position).phone))
                    return;
                if (null == phoneItemClick)
                    return;
                // Passes the full stored phone string, with every separated number in it, not the
                // masked text shown in the row.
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
            // The phone icon sends the same callback as a tap on the phone text and does nothing
            // for an empty phone.
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phoneBeans.get(position).phone))
                    return;
                phoneItemClick.onItemClick(phoneBeans.get(position).phone, position);
            }
        });


        //判断选择
        if (isCheck) {
            // The status text is filled from type in both modes; only the check icon and the
            // action icons depend on the mode.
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


        //判断显示状态
        if ("0".equals(phoneBeans.get(position).type) || TextUtils.isEmpty(phoneBeans.get(position).type) || "null".equals(phoneBeans.get(position).type)) {
            // INVISIBLE, unlike GONE, keeps the status view's space in the row. It is used when
            // type is "0", empty, null or the literal text "null".
            holder.itemStatus.setVisibility(View.INVISIBLE);
        } else {
            holder.itemStatus.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public int getItemCount() {
        return phoneBeans.size();
    }

    //获取选中的对象
    public List<PhoneBean> getPhoneBeans() {
        // Builds a new list of the beans whose isCheck is true, in display order; it is empty when
        // none are checked.
        List<PhoneBean> list = new ArrayList<>();
        for (int i = 0; i < phoneBeans.size(); i++) {
            if (phoneBeans.get(i).isCheck) {
                list.add(phoneBeans.get(i));
            }
        }
        return list;
    }

    //选中的条目数
    public int getItemCount1() {
        // Counts the checked beans by collecting them into a temporary list; returns 0 when none
        // are checked.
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
        // The cast requires the RecyclerView to use a LinearLayoutManager; insertItem uses it to
        // find the last fully visible row.
        mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
    }

    public int insertItem(PhoneBean phoneBean) {

        // Returns -1 and changes nothing when either the list or the new bean is null.
        if (phoneBeans == null || phoneBean == null)
            return -1;
        // The new bean is appended, so its index is the old size.
        int insertPos = phoneBeans.size();
        phoneBeans.add(phoneBean);
        notifyItemInserted(insertPos);
        //原最后一条不完全可见时平滑滚动，否则直接滚动到新条目
        if (mLayoutManager.findLastCompletelyVisibleItemPosition() != (insertPos - 1)) {
            // If the old last row, at insertPos - 1, is not fully visible, the list scrolls
            // smoothly; otherwise it jumps straight to the new row. For example, with 5 rows and
            // row 4 fully on screen, insertPos is 5 and scrollToPosition(5) is used.
            mRecyclerView.smoothScrollToPosition(insertPos);
        } else {
            mRecyclerView.scrollToPosition(insertPos);
        }
        return insertPos;
    }

    /**
     * Finds each child view once when the row is inflated, so every bind reuses these references.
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
        private LinearLayout itemLayout;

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
            itemLayout = itemView.findViewById(R.id.item_status_layout);

        }
    }

}
