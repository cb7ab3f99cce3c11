package com.zaldalia.android.adapter.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.home.ChatRoomActivity;
import com.zaldalia.android.base.ListBaseAdapter;
import com.zaldalia.android.base.SuperViewHolder;
import com.zaldalia.android.bean.message.MessageBean;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.DateUtils;
import com.zaldalia.android.utils.ImageUtils;

/**
 * Lists chat conversations. Each MessageBean wraps a JMessage Conversation plus a local red_point
 * unread count.
 */
public class MessageAdapter extends ListBaseAdapter<MessageBean> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView avatarImg = holder.getView(R.id.item_message_avatar);
        TextView titleView = holder.getView(R.id.item_message_title);
        TextView msgView = holder.getView(R.id.item_message_msg);
        TextView timeView = holder.getView(R.id.item_message_time);
        TextView numView = holder.getView(R.id.item_message_num);

        // The target info is cast to UserInfo and may be null. When it is, the title gets a null
        // name and the default avatar is shown.
        UserInfo targetInfo = (UserInfo) mDataList.get(position).conversation.getTargetInfo();
        String uid = mDataList.get(position).conversation.getTargetId();
        String name = targetInfo != null ? targetInfo.getNickname() : null;
        if (targetInfo != null) {
            if (!TextUtils.isEmpty(targetInfo.getAvatar())) {
                // An avatar string containing "https:" is loaded as a URL. Anything else is
                // fetched as a bitmap through the SDK.
                if (targetInfo.getAvatar().contains("https:")) {
                    ImageUtils.loadImageCircleAvater(mContext, targetInfo.getAvatar(), avatarImg);
                } else {
                    targetInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage, Bitmap bitmap) {
                            // A response code of 0 means the bitmap arrived. Any other code falls
                            // back to the default avatar.
                            if (responseCode == 0) {
                                ImageUtils.loadImageCircleAvater(mContext, bitmap, avatarImg);
                            } else {
                                avatarImg.setImageResource(R.mipmap.moren);
                            }

                        }
                    });
                }
            } else {
                avatarImg.setImageResource(R.mipmap.moren);
            }
        } else {
            avatarImg.setImageResource(R.mipmap.moren);
        }

        titleView.setText(name);
        // Only text and image messages set a preview. Text needs TextContent, and images show a
        // fixed label instead of content.
        if (ContentType.text == mDataList.get(position).conversation.getLatestType()) {
            MessageContent messageContent = mDataList.get(position).conversation.getLatestMessage().getContent();
            if (messageContent != null) {
                if (messageContent instanceof TextContent) {
                    msgView.setText(((TextContent) messageContent).getText());
                }
            }
        } else if (ContentType.image == mDataList.get(position).conversation.getLatestType()) {
            msgView.setText("[图片]");
        }
        timeView.setText(DateUtils.getNewChatTime(Long.valueOf(mDataList.get(position).conversation.getLastMsgDate())));
        // A count of zero or less hides the badge with INVISIBLE, so the row keeps its space.
        if (mDataList.get(position).red_point <= 0) {
            numView.setVisibility(View.INVISIBLE);
        } else {
            numView.setVisibility(View.VISIBLE);
        }
        numView.setText("" + mDataList.get(position).red_point);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the unread count both in the SDK conversation and in the local item, then
                // rebinds this row so the badge goes away.
                setUnReadMsg(mDataList.get(position).conversation.getTargetId());
                mDataList.get(position).red_point = 0;
                notifyItemChanged(position);
                Bundle bundle = new Bundle();
                // uid, name and avatar are the values captured at bind time. Name and avatar may
                // be null.
                bundle.putString("uid", uid);
                bundle.putString("name", name);
                bundle.putString("avatar", targetInfo != null ? targetInfo.getAvatar() : null);
                ActivityTools.goNextActivity(mContext, ChatRoomActivity.class, bundle);
            }
        });
    }

    /**
     * Does nothing when no single conversation exists for this uid.
     */
    public void setUnReadMsg(String uid) {
        Conversation single = JMessageClient.getSingleConversation(uid);
        if (single != null)
            single.setUnReadMessageCnt(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_item;
    }
}
