/*
 * Drives a chat message list from HomeChatBean records, choosing one of four row layouts by
 * message type and by whether the sender matches the signed-in user's IM id. Text rows show the
 * message content; image rows draw either a local file or a JMessage thumbnail, downloading the
 * thumbnail when none is cached, and open ImageViewActivity on tap. Other senders' avatars come
 * from JMessageClient user info, while the user's own rows use the "avatar" preference.
 * onAttachedToRecyclerView captures the RecyclerView and its layout manager, which scrollToBottom
 * and insertItem depend on.
 */
package com.zaldalia.android.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.UserInfo;

import com.zaldalia.android.R;
import com.zaldalia.android.activity.ImageViewActivity;
import com.zaldalia.android.bean.home.HomeChatBean;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.StringUtils;
import com.zaldalia.android.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeChatAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes produced by getItemViewType and matched in onCreateViewHolder; left rows are
     * messages from others, right rows are the current user's.
     */
    private final static int TYPE_LEFT_TEXT = 0;
    private final static int TYPE_RIGHT_TEXT = 1;
    private final static int TYPE_LEFT_IMAGE = 2;
    private final static int TYPE_RIGHT_IMAGE = 3;
    private Context mContext;

    private List<HomeChatBean> dataList = new ArrayList<>();
    /**
     * IM form of the stored user id, compared with each bean's fromId to decide left or right.
     */
    private String uid;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    public HomeChatAdapter(Context context) {
        this.mContext = context;
        // The stored "uid" must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on anything else.
        uid = StringUtils.setUidIm(Integer.parseInt(PreferencesUtils.getString("uid")));
    }

    /**
     * Replaces the list with a copy of lists, requests a scroll to the last row, then rebinds all
     * rows.
     */
    public void setDataList(List<HomeChatBean> lists) {
        dataList.clear();
        dataList.addAll(lists);
        scrollToBottom();
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the list is empty or the adapter has not been attached yet, since
     * mLayoutManager is only set in onAttachedToRecyclerView.
     */
    public void scrollToBottom() {
        if (dataList.size() > 0) {
            if (mLayoutManager != null) {
                // With 5 messages this targets position 4; the negative offset places that row's
                // top edge 20dp above the list's start edge.
                mLayoutManager.scrollToPositionWithOffset(dataList.size() - 1, -UIUtils.dp2px(20));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the three tested codes falls through to the right-image layout;
        // getItemViewType only returns the four codes.
        if (viewType == TYPE_LEFT_TEXT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_message_left, parent, false);
            return new ChatLeftText(view);
        } else if (viewType == TYPE_RIGHT_TEXT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_message_right, parent, false);
            return new ChatRightText(view);
        } else if (viewType == TYPE_LEFT_IMAGE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_image_left, parent, false);
            return new ChatLeftImage(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_image_right, parent, false);
            return new ChatRightImage(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder class created in onCreateViewHolder, so each branch
        // fills exactly one of the four holder types.
        if (holder instanceof ChatLeftText) {
            final ChatLeftText leftText = (ChatLeftText) holder;
            leftText.text.setText(dataList.get(position).content);
            // The sender's avatar is fetched asynchronously by fromId: an avatar string containing
            // "https:" is loaded as a URL, any other non-empty value asks the SDK for the bitmap
            // (status 0 draws it, other statuses show moren), an empty value shows moren, and a
            // null userInfo leaves the avatar as it was.
            JMessageClient.getUserInfo(dataList.get(position).fromId, new GetUserInfoCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(userInfo.getAvatar())){
                            if (userInfo.getAvatar().contains("https:")) {
                                ImageUtils.loadImageCircleAvater(mContext, userInfo.getAvatar(), leftText.avatar);
                            } else {
                                userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                                    @Override
                                    public void gotResult(int status, String desc, Bitmap bitmapAvatar) {
                                        Log.e("gotResult", status + "");
                                        if (status == 0) {
                                            ImageUtils.loadImageCircleAvater(mContext, bitmapAvatar, leftText.avatar);
                                        } else {
                                            leftText.avatar.setImageResource(R.mipmap.moren);
                                        }
                                    }
                                });
                            }
                        }else {
                            leftText.avatar.setImageResource(R.mipmap.moren);
                        }
                    }
                }
            });
        } else if (holder instanceof ChatRightText) {
            ChatRightText rightText = (ChatRightText) holder;
            rightText.text.setText(dataList.get(position).content);
            // Own messages never query the IM server; the avatar comes straight from the "avatar"
            // preference.
            ImageUtils.loadImageCircleAvater(mContext, PreferencesUtils.getString("avatar"), rightText.avatar);
        } else if (holder instanceof ChatRightImage) {
            final ChatRightImage rightImage = (ChatRightImage) holder;
            ImageUtils.loadImageCircleAvater(mContext, PreferencesUtils.getString("avatar"), rightImage.avatar);
            // A non-empty file path takes priority over the message object; the loading view is
            // shown while isOk is true and hidden otherwise.
            if (!TextUtils.isEmpty(dataList.get(position).file)) {
                ImageView view = setPictureScale(dataList.get(position).file, rightImage.image);
                ImageUtils.loadImageNormalFileRound(mContext, new File(dataList.get(position).file), view);
                if (dataList.get(position).isOk) {
                    rightImage.loading.setVisibility(View.VISIBLE);
                } else {
                    rightImage.loading.setVisibility(View.GONE);
                }
            } else {
                // Without a file path the bean's message must be non-null and hold ImageContent,
                // otherwise this cast or call fails.
                ImageContent imageContent = (ImageContent) dataList.get(position).message.getContent();
                String thumbPath = imageContent.getLocalThumbnailPath();
                if (thumbPath == null) {
                    // When no thumbnail is cached locally it is downloaded; the result is applied
                    // only if the download succeeded (code 0) and the holder still sits at this
                    // position, so a reused row does not show another message's image.
                    imageContent.downloadThumbnailImage(dataList.get(position).message, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int i, String s, File file) {
                            if (i == 0 && rightImage.getAdapterPosition() == position) {
                                ImageView view = setPictureScale(file.getPath(), rightImage.image);
                                ImageUtils.loadImageNormalFileRound(mContext, file, view);
                            }
                        }
                    });
                } else {
                    ImageView view = setPictureScale(thumbPath, rightImage.image);
                    ImageUtils.loadImageNormalFileRound(mContext, new File(thumbPath), view);
                }
            }
            // A tap works out the same image source as binding, then opens ImageViewActivity with
            // its path in the "url" extra.
            rightImage.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A one-element array lets the anonymous download callback store the path,
                    // since captured locals must be effectively final.
                    final String[] fileUrl = new String[1];
                    if (!TextUtils.isEmpty(dataList.get(position).file)) {
                        ImageView view = setPictureScale(dataList.get(position).file, rightImage.image);
                        ImageUtils.loadImageNormalFileRound(mContext, new File(dataList.get(position).file), view);
                        if (dataList.get(position).isOk) {
                            rightImage.loading.setVisibility(View.VISIBLE);
                        } else {
                            rightImage.loading.setVisibility(View.GONE);
                        }
                        fileUrl[0] = dataList.get(position).file;
                    } else {
                        ImageContent imageContent = ((ImageContent) dataList.get(position).message.getContent());
                        String thumbPath = imageContent.getLocalThumbnailPath();
                        if (thumbPath == null) {
                            imageContent.downloadThumbnailImage(dataList.get(position).message, new DownloadCompletionCallback() {
                                @Override
                                public void onComplete(int i, String s, File file) {
                                    if (i == 0) {
                                        fileUrl[0] = file.getPath();
                                        Intent intent = new Intent(v.getContext(), ImageViewActivity.class);
                                        intent.putExtra("url", fileUrl[0]);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                            // Returns here so the viewer is not opened with a null url; the
                            // download callback opens it once the thumbnail exists, and does
                            // nothing if the download fails.
                            return;
                        } else {
                            fileUrl[0] = thumbPath;
                        }
                    }
                    Intent intent = new Intent(v.getContext(), ImageViewActivity.class);
                    intent.putExtra("url", fileUrl[0]);
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof ChatLeftImage) {
            final ChatLeftImage leftImage = (ChatLeftImage) holder;
            // A left image row with no message object keeps whatever image the held view already
            // shows.
            if (dataList.get(position).message != null) {
                ImageContent imageContent = ((ImageContent) dataList.get(position).message.getContent());
                String thumbPath = imageContent.getLocalThumbnailPath();
                if (thumbPath == null) {
                    imageContent.downloadThumbnailImage(dataList.get(position).message, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int i, String s, File file) {
                            if (i == 0 && leftImage.getAdapterPosition() == position) {
                                ImageView view = setPictureScale(file.getPath(), leftImage.image);
                                ImageUtils.loadImageNormalFileRound(mContext, file, view);
                            }
                        }
                    });
                } else {
                    ImageView view = setPictureScale(thumbPath, leftImage.image);
                    ImageUtils.loadImageNormalFileRound(mContext, new File(thumbPath), view);
                }
            }
            leftImage.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] fileUrl = new String[1];
                    // Without a message there is nothing to open, so the tap is ignored rather
                    // than failing on the cast below.
                    if (dataList.get(position).message == null) {
                        return;
                    }
                    ImageContent imageContent = ((ImageContent) dataList.get(position).message.getContent());
                    String thumbPath = imageContent.getLocalThumbnailPath();
                    if (thumbPath == null) {
                        imageContent.downloadThumbnailImage(dataList.get(position).message, new DownloadCompletionCallback() {
                            @Override
                            public void onComplete(int i, String s, File file) {
                                if (i == 0) {
                                    fileUrl[0] = file.getPath();
                                    Intent intent = new Intent(v.getContext(), ImageViewActivity.class);
                                    intent.putExtra("url", fileUrl[0]);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                        // As in the right-image branch, the viewer is opened from the download
                        // callback only after a successful download.
                        return;
                    } else {
                        fileUrl[0] = thumbPath;
                    }

                    Intent intent = new Intent(v.getContext(), ImageViewActivity.class);
                    intent.putExtra("url", fileUrl[0]);
                    mContext.startActivity(intent);
                }
            });
            // Same avatar rules as the left text row: https URL, SDK bitmap, or moren when the
            // avatar is empty or the bitmap request fails.
            JMessageClient.getUserInfo(dataList.get(position).fromId, new GetUserInfoCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                    if (userInfo != null) {
                        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                            if (userInfo.getAvatar().contains("https:")) {
                                ImageUtils.loadImageCircleAvater(mContext, userInfo.getAvatar(), leftImage.avatar);
                            } else {
                                userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                                    @Override
                                    public void gotResult(int status, String desc, Bitmap bitmapAvatar) {
                                        Log.e("gotResult", status + "");
                                        if (status == 0) {
                                            ImageUtils.loadImageCircleAvater(mContext, bitmapAvatar, leftImage.avatar);
                                        } else {
                                            leftImage.avatar.setImageResource(R.mipmap.moren);
                                        }
                                    }
                                });
                            }
                        }else {
                            leftImage.avatar.setImageResource(R.mipmap.moren);
                        }
                    }
                }
            });
        }
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the image's dimensions into opts without
     * allocating pixels; the view is then sized by setDensity and returned so callers can load
     * into it directly.
     */
    private ImageView setPictureScale(String file, ImageView image) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, opts);
        return setDensity(image);
    }

    /**
     * The view must already have layout params, which inflation with a parent provides; width 200
     * and height 280 are pixels, so every chat image is shown at 200 by 280 px whatever the source
     * shape.
     */
    private ImageView setDensity(ImageView image) {
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        layoutParams.width = 200;
        layoutParams.height = 280;
        image.setLayoutParams(layoutParams);
        return image;
    }

    /**
     * Example: a text bean whose fromId equals uid gives TYPE_RIGHT_TEXT (1); a non-text bean from
     * someone else gives TYPE_LEFT_IMAGE (2). Every non-text type is treated as an image, and
     * fromId must be non-null.
     */
    @Override
    public int getItemViewType(int position) {
        HomeChatBean bean = dataList.get(position);
        if (ContentType.text == bean.type) {
            if (bean.fromId.equals(uid)) {
                return TYPE_RIGHT_TEXT;
            }
            return TYPE_LEFT_TEXT;
        }
        if (bean.fromId.equals(uid)) {
            return TYPE_RIGHT_IMAGE;
        }
        return TYPE_LEFT_IMAGE;
    }

    /**
     * The RecyclerView needs a LinearLayoutManager, or a subclass, set before the adapter is
     * attached; otherwise the cast fails or mLayoutManager stays null.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    /**
     * Appends bean and returns its new index, or -1 when bean is null; the adapter must already be
     * attached because the scroll uses both captured references.
     */
    public int insertItem(HomeChatBean bean) {
        if (dataList == null || bean == null) {
            return -1;
        }
        // With 10 messages the new bean gets position 10, and the visibility check below compares
        // against 9, the row that was last before the insert.
        int position = dataList.size();
        dataList.add(bean);
        notifyItemInserted(position);
        //之前的最后一项完全可见时直接滚动，否则平滑滚动
        if (mLayoutManager.findLastCompletelyVisibleItemPosition() != position - 1) {
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holder for text from another user: avatar plus message text.
     */
    public class ChatLeftText extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView text;

        public ChatLeftText(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_left_avatar);
            text = itemView.findViewById(R.id.item_left_text);
        }
    }

    /**
     * Holder for the current user's text: avatar plus message text.
     */
    public class ChatRightText extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private TextView text;

        public ChatRightText(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_right_avatar);
            text = itemView.findViewById(R.id.item_right_text);
        }
    }

    /**
     * Holder for an image from another user; the image view is resized by setDensity before
     * loading.
     */
    public class ChatLeftImage extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private ImageView image;

        public ChatLeftImage(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_left_avatar);
            image = itemView.findViewById(R.id.item_left_image);
        }
    }

    /**
     * Holder for the current user's image; loading is the view toggled by the bean's isOk flag.
     */
    public class ChatRightImage extends RecyclerView.ViewHolder {

        private ImageView avatar;
        private ImageView image;
        private View loading;

        public ChatRightImage(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_right_avatar);
            image = itemView.findViewById(R.id.item_right_image);
            loading = itemView.findViewById(R.id.loading);
        }
    }
}
