/*
 * A one-to-one chat screen built on JMessage for the user whose id and display name come in as the
 * "uid" and "name" intent extras. onCreate restores a pending camera file path, registers for SDK
 * events, binds the views and then fills the list from the stored conversation with that user.
 * Text sends and incoming messages add rows by posting to the handler. Gallery and camera images
 * are inserted as rows straight away and refreshed when the SDK reports the send result. tempFile
 * is shared across gotoCamera, onSaveInstanceState, onCreate and onActivityResult so that the
 * photo path survives the trip to the camera app.
 */
package com.zaldalia.android.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.message.HomeChatAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.home.HomeChatBean;
import com.zaldalia.android.utils.DoubleClickListener;
import com.zaldalia.android.utils.FileUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.StringUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Its view fields stay package-private and unannotated because the generated ViewBinder assigns
 * them directly.
 */
public class ChatRoomActivity extends BaseActivity {

  LinearLayout viewClose;
  TextView viewTitle;
  TextView viewDelete;
  ImageView viewSelectIcon;
  LinearLayout viewSelect;
  ImageView viewShareIcon;
  LinearLayout viewShape;
  TextView titleLine;
  RecyclerView chatRecycler;
  EditText chatEdit;
  TextView chatSend;
  ImageView btnAdd;
  FrameLayout btnImg;
  FrameLayout btnCamera;
  FrameLayout btnVoice;
  FrameLayout btnLocation;
  FrameLayout btnPaper;
  ImageView btnVideoImg;
  TextView btnVideoText;
  LinearLayout btnVideo;
  LinearLayout btnZz;
  LinearLayout chatRoomLayout;
  LinearLayout chatLayout;

  /**
   * Both values are read from the intent in initData. uid identifies the peer for every
   * conversation lookup, message creation and incoming-message filter.
   */
  private String uid, name;
  private LinearLayoutManager mLayoutManager;
  /**
   * Set by the text-send callback on each successful send before it is posted to the handler.
   */
  private HomeChatBean bean;
  private HomeChatAdapter chatAdapter;
  /**
   * Filled only once, in initView, from stored history. Its size is also used as the scroll target
   * when the keyboard shrinks the list.
   */
  private List<HomeChatBean> homeChatBeans = new ArrayList<>();
  /**
   * True while the extras panel (chatRoomLayout) should be shown. btn_add toggles it, and handler
   * case 11 resets it to false.
   */
  private boolean isCheck = false;

  /**
   * The two request codes let onActivityResult tell a camera capture apart from a gallery
   * selection.
   */
  private static final int REQUEST_CAPTURE = 100; //跳转到相机Activity的请求Code
  private static final int REQUEST_CAMERA_CODE_IMG = 1000; //图片选择器的请求Code

  /**
   * The camera app writes the photo to this file. The path is kept across recreation so the result
   * can still find the file.
   */
  private File tempFile;

  /**
   * Listeners and SDK callbacks post here so that view updates run on the looper this handler was
   * built on. what 2 shows a BaseEntity error, 10 inserts the HomeChatBean carried in msg.obj,
   * and 11 closes the extras panel.
   */
  @SuppressLint("HandlerLeak")
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 2:
          //错误信息
          BaseEntity baseEntity = (BaseEntity) msg.obj;
          ToastUtil.show(baseEntity.msg);
          break;
        case 10://发送消息
          chatAdapter.insertItem((HomeChatBean) msg.obj);
          break;
        case 11:
          isCheck = false;
          checkLayout();
          break;
      }
    }
  };


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The activity can be recreated while the camera app is open, so the photo path saved in
    // onSaveInstanceState is read back before any result arrives.
    if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
      tempFile = new File(savedInstanceState.getString("tempFile"));
    }
    setContentView(R.layout.activity_chat_room);
    //注册接收消息事件
    JMessageClient.registerEventReceiver(this);
    //这个是ButterKnife 注解实例化，必须添加
    ButterKnife.bind(this);
    // initData must run before initView, because initView uses name for the title and uid for the
    // conversation lookup. checkLayout then hides the panel, since isCheck starts false.
    initData();
    initView();
    checkLayout();
  }

  /**
   * Maps isCheck straight to visibility. GONE rather than INVISIBLE, so the hidden panel takes no
   * space below the input row.
   */
  public void checkLayout() {
    if (isCheck) {
      chatRoomLayout.setVisibility(View.VISIBLE);
    } else {
      chatRoomLayout.setVisibility(View.GONE);
    }
  }

  private void initData() {
    uid = getIntent().getStringExtra("uid");
    name = getIntent().getStringExtra("name");
  }

  /**
   * Sets up the list, loads stored history, and installs listeners for touch, the IME send action,
   * and two layout-change checks that detect the soft keyboard.
   */
  private void initView() {
    viewTitle.setText(name);

    // Null when no stored conversation exists with uid, in which case the list starts empty.
    Conversation conversation = JMessageClient.getSingleConversation(uid);


    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    chatRecycler.setLayoutManager(manager);
    chatRecycler.setHasFixedSize(true);

    chatAdapter = new HomeChatAdapter(ChatRoomActivity.this);
    chatRecycler.setAdapter(chatAdapter);

    if (conversation != null) {
      List<cn.jpush.im.android.api.model.Message> messageList = conversation.getAllMessage();
      if (messageList != null) {
        for (int i = 0; i < messageList.size(); i++) {
          HomeChatBean chatBean = new HomeChatBean();
          MessageContent content = messageList.get(i).getContent();
          if (ContentType.text == content.getContentType()) {
            if (content != null && content instanceof TextContent) {
              //这个消息内容就是用户发送的消息
              chatBean.content = ((TextContent) content).getText();
            }
          } else if (ContentType.image == content.getContentType()) {
            if (content != null && content instanceof ImageContent) {
              chatBean.message = messageList.get(i);
            }
          }
          // Type and sender are filled for every message. Text rows carry content, and image rows
          // carry the whole SDK message for the adapter to read.
          chatBean.type = content.getContentType();
          chatBean.fromId = messageList.get(i).getFromID();
          // Only messages whose target is a UserInfo with a username equal to uid are kept, so
          // other conversations' messages are dropped.
          if (messageList.get(i).getTargetInfo() instanceof UserInfo) {
            if (((UserInfo) messageList.get(i).getTargetInfo()).getUserName().equals(uid))
              homeChatBeans.add(chatBean);
          }
        }
        chatAdapter.setDataList(homeChatBeans);
      }
    }

    // Returning false leaves the touch to the RecyclerView, so scrolling still works while the
    // keyboard is closed and the panel is hidden via message 11.
    chatRecycler.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        YUtils.closeSoftKeyboard();
        Message msg = handler.obtainMessage();
        msg.what = 11;
        handler.sendMessage(msg);
        return false;
      }
    });

    chatEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME send action is consumed. Other editor actions return false and keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
          sendText();
          return true;
        }
        return false;
      }
    });

    chatRecycler.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A smaller bottom means the list was squeezed, for example by the keyboard. The 100 ms
        // delay lets the new layout settle before scrolling to the last index derived from
        // homeChatBeans.
        if (bottom < oldBottom) {
          chatRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
              chatRecycler.scrollToPosition(homeChatBeans.size() - 1);
            }
          }, 100);
        }
      }
    });

    // One third of the display height is the threshold for keyboard detection. On a
    // 1920-pixel-tall display that is 640, so the layout must shrink by more than 640 pixels to
    // count as a keyboard opening.
    final int keyHeight = getWindowManager().getDefaultDisplay().getHeight() / 3;

    chatLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are skipped because they come from layouts not yet measured. When the
        // keyboard opens, the panel is closed through message 11 so the two never show together.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
          Log.i("onLayoutChange", "=======软键盘弹起");
          Message msg = handler.obtainMessage();
          msg.what = 11;
          handler.sendMessage(msg);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
          Log.i("onLayoutChange", "=======软键盘关闭");
        }
      }
    });

  }

  /**
   * Checks run in order: empty input, then a null message, then the fast-click guard. When the
   * guard rejects, the message has already been created but is never sent.
   */
  private void sendText() {
    if (TextUtils.isEmpty(chatEdit.getText().toString())) {
      ToastUtil.show("请输入聊天内容");
      return;
    }
    final String text = chatEdit.getText().toString();
    cn.jpush.im.android.api.model.Message message = JMessageClient.createSingleTextMessage(uid, text);
    if (message == null) {
      ToastUtil.show("当前用户不存在");
      return;
    }
    if (DoubleClickListener.isFastClick()) {
      ToastUtil.show("禁止频繁点击");
      return;
    }
    message.setOnSendCompleteCallback(new BasicCallback() {
      @Override
      public void gotResult(int i, String s) {
        // A result code of 0 means success. Only then is a row added, so failed text sends leave
        // no row.
        if (i == 0) {
          bean = new HomeChatBean();
          bean.content = text;
          bean.type = ContentType.text;
          // Integer.parseInt throws NumberFormatException if the stored "uid" preference is not
          // numeric.
          bean.fromId = StringUtils.setUidIm(Integer.parseInt(PreferencesUtils.getString("uid")));
          String current = chatEdit.getText().toString();
          // Removes only the sent prefix, so text typed while the send was in flight is kept. For
          // example, after sending "hi" with the box now holding "hi there", the box becomes "
          // there".
          if (current.startsWith(text)) {
            chatEdit.setText(current.substring(text.length()));
          }
          // Goes through the handler so the insertion happens on the handler's looper; case 10
          // reads the bean carried in msg.obj.
          Message msg = new Message();
          msg.what = 10;
          msg.obj = bean;
          handler.sendMessage(msg);
          Log.e("发送成功", s + "," + i + "," + new Gson().toJson(bean) + "," + PreferencesUtils.getString("uid"));
        } else {
          // This code shows the same toast as a null message. Other failures are only logged.
          if (898002 == i) {
            ToastUtil.show("当前用户不存在");
          } else {
            Log.e("发送失败", s + "," + i);
          }
        }
      }
    });
    MessageSendingOptions options = new MessageSendingOptions();
    options.setNeedReadReceipt(true);//是否需要对方用户发送消息已读回执
    options.setRetainOffline(true);//是否当对方用户不在线时让后台服务区保存这条消息的离线消息
    options.setShowNotification(true);//是否让对方展示sdk内部默认的通知栏通知
    options.setNotificationTitle("消息通知");//自定义推送的通知栏标题
    // The notification text reads the edit box when sendMessage is called, before the callback
    // clears it, so it includes the full message.
    options.setNotificationText(PreferencesUtils.getString("name") + ":" + chatEdit.getText().toString());//自定义推送的通知栏内容
    options.setCustomNotificationEnabled(true);//是否需要自定义对方收到消息时的通知栏内容

    JMessageClient.sendMessage(message, options);
  }

  //接收消息
  public void onEvent(MessageEvent event) {
    final cn.jpush.im.android.api.model.Message msg = event.getMessage();
    //获取消息内容
    MessageContent content = msg.getContent();
    HomeChatBean bean = new HomeChatBean();
    if (ContentType.text == content.getContentType()) {
      if (content != null && content instanceof TextContent) {
        //这个消息内容就是用户发送的消息
        bean.content = ((TextContent) content).getText();
      }
    } else if (ContentType.image == content.getContentType()) {
      if (content != null && content instanceof ImageContent) {
        //这个消息内容就是用户发送的图片
        bean.message = msg;
      }
    }
    bean.type = content.getContentType();
    bean.fromId = msg.getFromID();
    Log.e("asdg", uid + "," + bean.fromId);
    // Because the conversation is open on screen, its unread count is reset to 0 before the row is
    // added.
    if (bean.fromId.equals(uid)) {
      // Sender ids containing "cu" are used as-is for the conversation lookup. Any other id goes
      // through Integer.parseInt and setUnReadMsg, and parseInt throws if that id is not numeric.
      if (!msg.getFromID().contains("cu")) {
        setUnReadMsg(Integer.parseInt(msg.getFromID()));
      } else {
        Conversation conversation = JMessageClient.getSingleConversation(msg.getFromID());
        if (conversation != null) {
          conversation.setUnReadMessageCnt(0);
        }
      }
      Message message = new Message();
      message.what = 10;
      message.obj = bean;
      handler.sendMessage(message);
    }
  }

  /**
   * Converts the numeric id with StringUtils.setUidIm, then resets that conversation's unread
   * count to 0 if the conversation exists.
   */
  public void setUnReadMsg(int uid) {
    Conversation conversation = JMessageClient.getSingleConversation(StringUtils.setUidIm(uid));
    if (conversation != null) {
      conversation.setUnReadMessageCnt(0);
    }
  }

  /**
   * Called by the generated ViewBinder for every wired view. Ids with no case here, such as
   * chat_edit, are ignored.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.view_close:
        finish();
        break;
      case R.id.chat_send:
        sendText();
        break;
      case R.id.btn_add:
        YUtils.closeSoftKeyboard();
        // Flips the panel's visibility after closing the keyboard. Message 11 is the only other
        // path that changes isCheck, and it always sets it false.
        isCheck = !isCheck;
        checkLayout();
        break;
      case R.id.btn_img://彈出圖片
        // Opens a multi-select image picker for 1 to 9 compressed images, with a camera entry. The
        // selection comes back in onActivityResult under REQUEST_CAMERA_CODE_IMG.
        PictureSelector.create(ChatRoomActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .previewImage(false)// 是否可预览图片
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(true)// 裁剪是否可旋转图片
                .forResult(REQUEST_CAMERA_CODE_IMG);//结果回调onActivityResult code
        break;
      // The photo file lives on external storage, so the write permission is checked first. If it
      // is missing, the request is made and onRequestPermissionsResult continues to gotoCamera
      // once it is granted.
      case R.id.btn_camera:
        //弹出相机
        //判断是否获得确认权限
        if (ContextCompat.checkSelfPermission(ChatRoomActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(ChatRoomActivity.this,
                  new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                  WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
          gotoCamera();
        }
        break;
    }
  }

  private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is checked, because exactly one permission is requested under this
    // code.
    if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      gotoCamera();
    }
  }

  /**
   * 相机调起
   */
  private void gotoCamera() {
    Log.d("evan", "*****************打开相机********************");
    //用于保存调用相机拍照后所生成的文件
    tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/")
            , System.currentTimeMillis() + ".jpg");
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    //如果在Android7.0以上,使用FileProvider获取Uri
    if (Build.VERSION.SDK_INT >= 24) {
      // Lets the camera app write through the content Uri it receives.
      intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ChatRoomActivity.this, "com.zaldalia.android", tempFile));
    } else {
      intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
    }

    // The photo ends up in tempFile, not in the result intent, which is why the REQUEST_CAPTURE
    // branch reads tempFile.
    startActivityForResult(intent, REQUEST_CAPTURE);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (tempFile != null) {
      outState.putString("tempFile", tempFile.getPath());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_CAPTURE://调用相机拍照
        // A cancelled capture or a lost tempFile sends nothing and adds no row.
        if (resultCode != RESULT_OK || tempFile == null) {
          return;
        }
        Uri originalUri = Uri.fromFile(tempFile);
        if (originalUri == null) {
          return;
        }
        final String filePath2 = FileUtils.getRealFilePathFromUri(getApplicationContext(), originalUri);
        try {
          // Throws FileNotFoundException if the file is missing. The catch below only logs it, so
          // no row is added.
          final cn.jpush.im.android.api.model.Message message = JMessageClient.createSingleImageMessage(uid, new File(filePath2));
          HomeChatBean sendBean = new HomeChatBean();
          sendBean.file = filePath2;
          sendBean.type = ContentType.image;
          sendBean.isOk = true;
          sendBean.fromId = StringUtils.setUidIm(Integer.parseInt(PreferencesUtils.getString("uid")));
          if (message == null) {
            ToastUtil.show("当前用户不存在");
            return;
          }
          // pos is the row's index in the adapter. The callback uses it to refresh that row, so
          // rows must not be reordered before the result arrives.
          int pos = chatAdapter.insertItem(sendBean);
          message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
              // isOk is true while the image is pending and stays true on failure. A successful
              // send (i == 0) leaves it false, and the row at pos is redrawn with a payload either
              // way.
              sendBean.isOk = false;
              Log.e("aslkd", i + "," + s + "," + new Gson().toJson(sendBean));
              if (i != 0) {
                sendBean.isOk = true;
                ToastUtil.show("发送失败");
              }
              chatAdapter.notifyItemChanged(pos, "payload");
            }
          });
          MessageSendingOptions options = new MessageSendingOptions();
          options.setNeedReadReceipt(true);//是否需要对方用户发送消息已读回执
          options.setRetainOffline(true);//是否当对方用户不在线时让后台服务区保存这条消息的离线消息
          options.setShowNotification(true);//是否让对方展示sdk内部默认的通知栏通知
          options.setNotificationTitle("消息通知");//自定义推送的通知栏标题
          options.setNotificationText(PreferencesUtils.getString("name") + ":[图片]");//自定义推送的通知栏内容
          options.setCustomNotificationEnabled(true);//是否需要自定义对方收到消息时的通知栏内容
          JMessageClient.sendMessage(message, options);
        } catch (FileNotFoundException e) {
          e.printStackTrace();
        }
        break;
      case REQUEST_CAMERA_CODE_IMG:
        if (resultCode == RESULT_OK) {
          // Each selected file gets its own message, row and callback, so an image that fails does
          // not affect the others.
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          String filePath;
          for (LocalMedia media : selectList) {
            Log.i("TAG", "图片路径" + media.getPath());
            filePath = media.getPath();
            try {
              final cn.jpush.im.android.api.model.Message message = JMessageClient.createSingleImageMessage(uid, new File(filePath));

              HomeChatBean sendBean = new HomeChatBean();
              sendBean.file = filePath;
              sendBean.type = ContentType.image;
              sendBean.isOk = true;
              sendBean.fromId = StringUtils.setUidIm(Integer.parseInt(PreferencesUtils.getString("uid")));
              if (message == null) {
                ToastUtil.show("当前用户不存在");
                // Returning here also stops the loop, so the remaining selected images are not
                // sent.
                return;
              }
              // Made final so the callback can capture it. It refers to this image's own row in
              // the adapter.
              final int pos = chatAdapter.insertItem(sendBean);
              message.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                  sendBean.isOk = false;
                  Log.e("aslkd", i + "," + s + "," + new Gson().toJson(sendBean));
                  if (i != 0) {
                    sendBean.isOk = true;
                    ToastUtil.show("发送失败");
                  }
                  chatAdapter.notifyItemChanged(pos, "payload");
                }
              });
              MessageSendingOptions options = new MessageSendingOptions();
              options.setNeedReadReceipt(true);//是否需要对方用户发送消息已读回执
              options.setRetainOffline(true);//是否当对方用户不在线时让后台服务区保存这条消息的离线消息
              options.setShowNotification(true);//是否让对方展示sdk内部默认的通知栏通知
              options.setNotificationTitle("消息通知");//自定义推送的通知栏标题
              options.setNotificationText(PreferencesUtils.getString("name") + ":[图片]");//自定义推送的通知栏内容
              options.setCustomNotificationEnabled(true);//是否需要自定义对方收到消息时的通知栏内容

              JMessageClient.sendMessage(message, options);
            } catch (FileNotFoundException e) {
              e.printStackTrace();
            }
          }
        }
        break;
    }
  }
}
