/*
 * Shows category tags in a grid and toggles a tag's selection once a request made on tap replies.
 * A tap builds a message from the adapter's handler, tags it with arg2 1000, retargets it to a
 * one-off handler and hands it to the request call. When it arrives, the one-off handler finds the
 * bean's current position and runs the adapter handler's logic directly. That logic flips is_xuan,
 * reports the bean to the shared static callback and redraws that tag.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.ArticleClassBean;
import com.zaldalia.android.callback.ArticleAddClassCallback;
import com.zaldalia.android.http.HttpAPI;

import java.util.ArrayList;
import java.util.List;

public class ArticleClassAdapter extends RecyclerView.Adapter<ArticleClassAdapter.ViewHolder> {

    private Context mContext;

    private List<ArticleClassBean.DataBean.ClassBean> beans = new ArrayList<>();

    /**
     * Static, so one registration serves every instance and the last one wins. It must be set
     * before any reply arrives, because the handler calls it without a check.
     */
    private static ArticleAddClassCallback classCallback;

    /**
     * Position of the tapped tag; each reply sets it to its own tag's current position before the
     * handler toggles whatever position this holds.
     */
    private int index;

    public static void setClassCallback(ArticleAddClassCallback callback) {
        classCallback = callback;
    }

    public ArticleClassAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setBeans(List<ArticleClassBean.DataBean.ClassBean> beans) {
        this.beans.clear();
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LinearLayout.inflate(mContext, R.layout.layout_class_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(beans.get(position).title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = position;
                // The bean is captured, not just the position, because the list may be replaced or
                // reordered before the reply arrives.
                final ArticleClassBean.DataBean.ClassBean bean = beans.get(position);
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                // The no-argument Handler binds to the looper of the thread running onClick, so
                // the reply is handled on that thread.
                message.setTarget(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Example: if the tapped bean moved from position 3 to 1 before the reply,
                        // pos is 1. If setBeans replaced the list and the bean is gone, pos is -1
                        // and nothing changes.
                        int pos = beans.indexOf(bean);
                        if (pos >= 0) {
                            index = pos;
                            // Called directly rather than sent, so the toggle runs immediately
                            // with the index just resolved.
                            handler.handleMessage(msg);
                        }
                    }
                });
                HttpAPI.getMyAddClass(message, beans.get(position).id + "", "2");
            }
        });
        if (beans.get(position).is_xuan == 1) {
            holder.textView.setBackgroundResource(R.drawable.bg_13cb5f);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.bg_color_white));
        } else {
            holder.textView.setBackgroundResource(R.drawable.bg_f6f5fa);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.bg_color_333333));
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_class);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 together with the 1000 tag causes a toggle; any other message is
            // ignored.
            if (msg.what == 1) {
                if (msg.arg2 == 1000) {
                    // toggle the selection state of the clicked class
                    if (beans.get(index).is_xuan == 1) {
                        beans.get(index).is_xuan = 0;
                    } else {
                        beans.get(index).is_xuan = 1;
                    }
                    classCallback.onItemAddClick(beans.get(index), index);
                    notifyItemChanged(index);
                }
            }
        }
    };

}
