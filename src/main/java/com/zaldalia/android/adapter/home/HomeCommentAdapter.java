/*
 * Renders a post's comments, one home_msg_item line each, as the commenter's nickname in colour
 * followed by a colon and the comment text.
 */
package com.zaldalia.android.adapter.home;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.bean.home.HomeMsgListBean;

import java.util.List;

public class HomeCommentAdapter extends RecyclerView.Adapter<HomeCommentAdapter.MyViewHolder> {
    private Context context;
    /**
     * Holds the reference passed to the constructor, so later changes the caller makes to that
     * list are what this adapter shows after a notify call. A null list fails in getItemCount.
     */
    private List<HomeMsgListBean.DataBeanX.ListBean.DataBean.CommentBean> commentBeans;

    public HomeCommentAdapter(Context context, List<HomeMsgListBean.DataBeanX.ListBean.DataBean.CommentBean> commentBeans) {
        this.context = context;
        this.commentBeans = commentBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_msg_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Html.fromHtml turns the font tag into a colour span for the nickname only. The content
        // is appended after the closing tag, so it keeps the default colour.
        holder.comment.setText(Html.fromHtml("<font color=#53628b>" + commentBeans.get(position).nickName + "</font>:" + commentBeans.get(position).content));
    }

    @Override
    public int getItemCount() {
        return commentBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView comment;
        public MyViewHolder(View itemView) {
            super(itemView);
            comment=itemView.findViewById(R.id.item_msg_comment);
        }
    }
}
