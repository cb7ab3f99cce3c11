/*
 * Shows contact entries (name, phone, address, status) in a RecyclerView, with per-row icons for
 * selection, book, message and call state. Callers supply data through setPhoneBeans, insertItem
 * and removeItem. The adapter keeps its own list and, once attached, caches the RecyclerView and
 * its LinearLayoutManager so it can scroll after each change. An adapter-wide check flag hides the
 * four icon columns. Phone values are cut to their first entry and may be partly masked, depending
 * on a stored preference. Selected rows are read back through getItemCount1 and getPhoneBeans.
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
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoMapAdapter extends RecyclerView.Adapter<PhotoMapAdapter.MyViewHolder> {
    private Context mContext;
    private List<PhoneBean> phoneBeans = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * When true, bound rows hide the check, book, send and post icons; this is separate from each
     * bean's own isCheck, which picks the selected or unselected icon.
     */
    private boolean isCheck = false;

    /**
     * Only stores the flag; rows change on their next bind, so call a notify method or
     * setPhoneBeans afterwards.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen; needs onAttachedToRecyclerView to have run first, because it uses
     * mRecyclerView.
     */
    public void setPhoneBeans(List<PhoneBean> phoneBean_List) {
        phoneBeans.clear();
        phoneBeans.addAll(phoneBean_List);
        mRecyclerView.scrollToPosition(phoneBeans.size());
        notifyDataSetChanged();
    }

    public PhotoMapAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_phone_data_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        myViewHolder.itemName.setText(phoneBeans.get(i).name);
        String strPhone = "";
        // Values longer than 10 characters may hold several numbers joined by "," or ";", and only
        // the first is shown; shorter non-empty values are shown whole, and null or empty gives
        // "".
        if (!TextUtils.isEmpty(phoneBeans.get(i).phone) && phoneBeans.get(i).phone.length() > 10) {
            // "-1" 时对号码做部分隐藏
            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                // A comma takes priority and the value splits on ","; otherwise it splits on ";",
                // which returns the whole string when there is no ";" either.
                if (phoneBeans.get(i).phone.contains(",")) {
                    if (phoneBeans.get(i).phone.split(",")[0].length() < 10) {
                        strPhone = phoneBeans.get(i).phone.split(",")[0];
                    } else {
                        // Keeps the first 3 characters and everything from index 7, with "****" in
                        // place of indexes 3–6, e.g. "12345678901" becomes "123****8901"; parts
                        // shorter than 10 are shown unmasked.
                        strPhone = phoneBeans.get(i).phone.split(",")[0].substring(0, 3) + "****" + phoneBeans.get(i).phone.split(",")[0].substring(7, phoneBeans.get(i).phone.split(",")[0].length());
                    }
                } else {
                    if (phoneBeans.get(i).phone.split(";")[0].length() < 10) {
                        strPhone = phoneBeans.get(i).phone.split(";")[0];
                    } else {
                        strPhone = phoneBeans.get(i).phone.split(";")[0].substring(0, 3) + "****" + phoneBeans.get(i).phone.split(";")[0].substring(7, phoneBeans.get(i).phone.split(";")[0].length());
                    }
                }
            } else {
                // Without masking only the first entry shows, e.g. "12345678901;10987654321" shows
                // "12345678901".
                if (phoneBeans.get(i).phone.contains(",")) {
                    strPhone = phoneBeans.get(i).phone.split(",")[0];
                } else {
                    strPhone = phoneBeans.get(i).phone.split(";")[0];
                }

            }


        } else {
            if (!TextUtils.isEmpty(phoneBeans.get(i).phone)) {
                strPhone = phoneBeans.get(i).phone;
            }
        }
        myViewHolder.itemPhone.setText(strPhone);
        myViewHolder.itemDz.setText(phoneBeans.get(i).wz);
        //单选多选
        if (phoneBeans.get(i).isCheck) {
            myViewHolder.itemCheck.setImageResource(R.mipmap.ic_xuanze1);
        } else {
            myViewHolder.itemCheck.setImageResource(R.mipmap.ic_weixuanze);
        }
        if (phoneBeans.get(i).isAdd) {
            myViewHolder.itemBook.setImageResource(R.mipmap.book_02);
        } else {
            myViewHolder.itemBook.setImageResource(R.mipmap.book_01);
        }
        if (phoneBeans.get(i).isSend) {
            myViewHolder.itemSend.setImageResource(R.mipmap.sns_02);
        } else {
            myViewHolder.itemSend.setImageResource(R.mipmap.sns_01);
        }
        if (phoneBeans.get(i).isPost) {
            myViewHolder.itemPost.setImageResource(R.mipmap.dianhua_11);
        } else {
            myViewHolder.itemPost.setImageResource(R.mipmap.mapflagphone);
        }

        // GONE frees the icons' space in check mode; the status text is set the same way in both
        // modes.
        if (isCheck) {
            myViewHolder.itemCheck.setVisibility(View.GONE);
            myViewHolder.itemStatus.setText(phoneBeans.get(i).type);
            myViewHolder.itemBook.setVisibility(View.GONE);
            myViewHolder.itemSend.setVisibility(View.GONE);
            myViewHolder.itemPost.setVisibility(View.GONE);
        } else {
            myViewHolder.itemCheck.setVisibility(View.VISIBLE);
            myViewHolder.itemBook.setVisibility(View.VISIBLE);
            myViewHolder.itemSend.setVisibility(View.VISIBLE);
            myViewHolder.itemPost.setVisibility(View.VISIBLE);
            myViewHolder.itemStatus.setText(phoneBeans.get(i).type);
        }
        // A type of "0", empty or null, or the literal text "null" hides the status with
        // INVISIBLE, which keeps its space so the row layout doesn't shift.
        if ("0".equals(phoneBeans.get(i).type) || TextUtils.isEmpty(phoneBeans.get(i).type) || "null".equals(phoneBeans.get(i).type)) {
            myViewHolder.itemStatus.setVisibility(View.INVISIBLE);
        } else {
            myViewHolder.itemStatus.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return phoneBeans.size();
    }

    /**
     * Counts rows whose bean has isCheck set, e.g. 3 checked out of 10 returns 3; getItemCount
     * still returns the full row count.
     */
    public int getItemCount1() {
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
        // Cached for setPhoneBeans, insertItem and removeItem; the cast throws ClassCastException
        // unless the layout manager is a LinearLayoutManager or a subclass.
        mRecyclerView = recyclerView;
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    //增加
    public int insertItem(PhoneBean data) {
        if (phoneBeans == null || data == null) {
            return -1;
        }
        // The new item goes at the end, so its index is the old size, e.g. 5 items gives position
        // 5, which is also the return value.
        int position = phoneBeans.size();
        phoneBeans.add(data);
        notifyItemInserted(position);
        // findLastCompletelyVisibleItemPosition returns -1 when no item is fully visible, and that
        // case also takes the smooth-scroll path.
        int lastVisibleItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
        if (lastVisibleItemPosition != position - 1) {//原最后一项未完整可见时平滑滚动
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        return position;
    }

    //删除
    public int removeItem(int position) {
        if (phoneBeans == null) {
            return -1;
        }
        int size = phoneBeans.size();
        // position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException; the
        // return value is the size before removal, e.g. removing from 6 items returns 6.
        phoneBeans.remove(position);
        notifyItemRemoved(position);
        int lastVisibleItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
        if (lastVisibleItemPosition != size - 1) {
            mRecyclerView.smoothScrollToPosition(size);
        } else {
            mRecyclerView.scrollToPosition(size);
        }
        return size;
    }

    /**
     * Looks up each row's views once, so onBindViewHolder can fill them without repeated
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView itemName;//名字
        private TextView itemStatus;//状态
        private TextView itemPhone;//电话
        private ImageView itemPost;
        private ImageView itemSend;//发送短信
        private ImageView itemBook;
        private TextView itemDz;//地址
        private ImageView itemCheck;//选择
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

    /**
     * Returns a new list holding only the checked beans, in display order, or an empty list when
     * nothing is checked; the full list is not handed out.
     */
    public List<PhoneBean> getPhoneBeans() {
        List<PhoneBean> list = new ArrayList<>();
        for (int i = 0; i < phoneBeans.size(); i++) {
            if (phoneBeans.get(i).isCheck) {
                list.add(phoneBeans.get(i));
            }
        }
        return list;
    }
}
