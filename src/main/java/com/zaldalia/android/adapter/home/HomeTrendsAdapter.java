/*
 * Binds the home feed of posts: each row shows author name, time, HTML content, a round avatar, an
 * image grid, a comment list and a tag line with its own area. Nested adapters are created again
 * on every bind, HomePhotoAdapter in a three-column grid and HomeCommentAdapter in a vertical
 * list, so each row reflects the current item's images and comments. User actions are not handled
 * here: three listeners forward the row position to a TrendsMackCallback held in a static field,
 * which all instances of this adapter share.
 */
package com.zaldalia.android.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.R;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.home.HomeMsgListBean;
import com.zaldalia.android.callback.TrendsMackCallback;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.StringUtils;
import com.zaldalia.android.view.ExpandTextView;

public class HomeTrendsAdapter extends ListBaseAdapter<HomeMsgListBean.DataBeanX.ListBean.DataBean> {
    /**
     * Static, so the last setCallback call applies to every instance; it has to be set before any
     * row control is tapped, because the listeners call it directly.
     */
    private static TrendsMackCallback callback;

    public HomeTrendsAdapter(Context context) {
        super(context);
    }

    public static void setCallback(TrendsMackCallback callback) {
        HomeTrendsAdapter.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_trends_list_item;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView itemName = (TextView) holder.getView(R.id.item_name);
        final TextView itemDelete = (TextView) holder.getView(R.id.item_delete);

        View itemLine = holder.getView(R.id.item_line);
        LinearLayout zanLayout = (LinearLayout) holder.getView(R.id.item_zan_layout);
        ImageView ltemAvater = (ImageView) holder.getView(R.id.item_avatar);
        final ImageView itemMakeClick = (ImageView) holder.getView(R.id.item_make_click);
        ImageView itemZan = (ImageView) holder.getView(R.id.item_zan);
        ExpandTextView itemMsg = (ExpandTextView) holder.getView(R.id.item_msg);
        TextView ltemTime = (TextView) holder.getView(R.id.item_time);
        RecyclerView ltemPhotoList = (RecyclerView) holder.getView(R.id.item_photo_list);
        RecyclerView ltemCommentList = (RecyclerView) holder.getView(R.id.item_comment_list);
        LinearLayout ltemMakeArea = (LinearLayout) holder.getView(R.id.item_make_area);
        TextView itemTag = (TextView) holder.getView(R.id.item_tag);

        itemName.setText(mDataList.get(position).nickName);
        ltemTime.setText(mDataList.get(position).create_time2);
        // ExpandTextView receives the content after HTML parsing, so tags in content are rendered.
        itemMsg.setText(Html.fromHtml(mDataList.get(position).content));

        String url = "";
        // Only the first avatar entry is used. When the list is null or empty, an empty path is
        // passed to the loader instead.
        if (mDataList.get(position).avatar != null && !mDataList.get(position).avatar.isEmpty()) {
            url = mDataList.get(position).avatar.get(0).path;
        }

        ImageUtils.loadImageNormalRound(mContext, url, ltemAvater);
        // Three columns: five images, for example, fill one full row and two cells of a second
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ltemPhotoList.setLayoutManager(gridLayoutManager);
        // A new adapter is made on each bind; the item's images list is handed over as it is.
        HomePhotoAdapter homePhotoAdapter = new HomePhotoAdapter(mContext, mDataList.get(position).images);
        ltemPhotoList.setAdapter(homePhotoAdapter);

        // The thumb entries are joined with commas, so two entries "a" and "b" become "a,b".
        itemTag.setText(StringUtils.arrToStr(mDataList.get(position).thumb, ","));

        // The check reads back the text just set, so when the joined result is empty both the like
        // area and the separator line are hidden.
        if (TextUtils.isEmpty(itemTag.getText().toString())) {
            zanLayout.setVisibility(View.GONE);
            itemLine.setVisibility(View.GONE);
        } else {
            zanLayout.setVisibility(View.VISIBLE);
            itemLine.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ltemCommentList.setLayoutManager(manager);
        HomeCommentAdapter homeCommentAdapter = new HomeCommentAdapter(mContext, mDataList.get(position).comment);
        ltemCommentList.setAdapter(homeCommentAdapter);

        itemMakeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button view is forwarded together with the position.
                callback.onItemMakeClick(itemMakeClick, position);
            }
        });

        itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is left to the callback; this adapter's list is not changed here.
                callback.onItemDeleteClick(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere else on the row reports onItemCopy for its position.
                callback.onItemCopy(position);
            }
        });

    }

}
