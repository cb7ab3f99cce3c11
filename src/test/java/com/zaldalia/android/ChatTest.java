/*
 * Tests chat between two freshly logged-in users through the IM client. twoUsers creates the peer
 * and sets its nickname, then logs in as me. peerSends briefly logs the IM client in as the peer
 * to send, then back in as me, so the message arrives as incoming. The tests read rows of the
 * conversation list and the chat history by adapter position, waiting until each holder is bound.
 * They check unread counts, the tab badge, started intents and the image viewer.
 */
package com.zaldalia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalia.android.activity.ImageViewActivity;
import com.zaldalia.android.activity.MainActivity;
import com.zaldalia.android.activity.home.ChatRoomActivity;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.StringUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/** The messages tab, the chat, its rows and pictures, the unread badge. */
public class ChatTest extends AppTest {

    /**
     * The results of IM login and profile updates are ignored; the tests wait on app state
     * instead.
     */
    private static final BasicCallback IGNORE = new BasicCallback() {
        @Override
        public void gotResult(int code, String message) {
        }
    };

    private String me;
    private String peer;

    /** Logs in a second app user named 老王 (the peer), then a new user (me), as the app does. */
    private void twoUsers() {
        login(newPhone());
        // The IM account name is derived from the app uid that login saved, and messages to the
        // peer are later addressed to it.
        peer = StringUtils.setUidIm(Integer.parseInt(PreferencesUtils.getString("uid")));
        UserInfo info = JMessageClient.getMyInfo();
        // Set while the peer is still logged in, so the nickname lands on the peer's own IM
        // profile.
        info.setNickname("老王");
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, info, IGNORE);
        login(newPhone());
        me = StringUtils.setUidIm(Integer.parseInt(PreferencesUtils.getString("uid")));
        // Drains the activities the two logins queued, so later nextStarted checks see only what
        // each test triggers.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    /** The peer, on another device, sends to me; the IM hands it over as a MessageEvent. */
    private void peerSends(Object textOrImage) throws IOException {
        // Both accounts use the same password scheme: the IM user name followed by "PUSH".
        JMessageClient.login(peer, peer + "PUSH", IGNORE);
        // Sends an image message when given a File and a text message otherwise, with no
        // completion callback.
        JMessageClient.sendMessage(textOrImage instanceof File
                ? JMessageClient.createSingleImageMessage(me, (File) textOrImage)
                : JMessageClient.createSingleTextMessage(me, (String) textOrImage), null);
        // Logging back in as me turns the sent message into an incoming one; idle runs the app's
        // handlers for it.
        JMessageClient.login(me, me + "PUSH", IGNORE);
        idle();
    }

    private static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a blank 40 by 30 PNG into the cache directory; the name only identifies the file
        // later, as in the viewer's path check.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private ChatRoomActivity chatWithPeer() {
        // Extras are passed as key/value pairs, with an empty avatar.
        return start(ChatRoomActivity.class, "uid", peer, "name", "老王", "avatar", "");
    }

    private static View row(RecyclerView list, int position) {
        // A row's holder exists only after the list has laid it out, so it is waited for before
        // being read.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int rows(Activity chat) {
        return ((RecyclerView) chat.findViewById(R.id.chat_recycler)).getAdapter().getItemCount();
    }

    /** A message from the peer shows in the tab and the list; opening the chat clears both. */
    @Test
    public void aPeersMessageIsListedWithItsUnreadCountUntilTheChatOpens() throws IOException {
        twoUsers();
        peerSends("你好");
        // The controller is kept so the same MainActivity can be paused and resumed at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.main_message_num);
        // One unread message so far, so the badge shows 1 once the app has handled the event.
        waitFor(() -> "1".equals(badge.getText().toString()));
        click(main, R.id.redio_message);
        RecyclerView list = main.findViewById(R.id.message_recycler);
        View conversation = row(list, 0);
        assertEquals("老王", text(conversation, R.id.item_message_title));
        assertEquals("你好", text(conversation, R.id.item_message_msg));
        assertEquals("1", text(conversation, R.id.item_message_num));

        peerSends("在吗");
        waitFor(() -> "在吗".equals(text(row(list, 0), R.id.item_message_msg)));
        // After the second message, both the row and the tab badge count 2.
        assertEquals("2", text(row(list, 0), R.id.item_message_num));
        assertEquals("2", badge.getText().toString());

        click(row(list, 0));
        Intent open = nextStarted(main, ChatRoomActivity.class);
        assertEquals(peer, open.getStringExtra("uid"));
        assertEquals("老王", open.getStringExtra("name"));
        // Tapping the row marks the conversation read and hides its count before the chat even
        // opens.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.item_message_num).getVisibility());
        ChatRoomActivity chat = start(ChatRoomActivity.class, open);
        assertEquals("老王", ((TextView) chat.findViewById(R.id.view_title)).getText().toString());
        RecyclerView history = chat.findViewById(R.id.chat_recycler);
        assertEquals("你好", text(row(history, 0), R.id.item_left_text));
        assertEquals("在吗", text(row(history, 1), R.id.item_left_text));
        // The badge is checked after a pause and resume of the main screen, when no unread
        // messages are left.
        controller.pause().resume();
        idle();
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    /** An empty text isn't sent; a text appears at once in the chat and the list; a reply arrives live. */
    @Test
    public void aTextIsSentAndAReplyArrivesWhileTheChatIsOpen() throws IOException {
        twoUsers();
        ChatRoomActivity chat = chatWithPeer();
        // An empty field sends nothing and only toasts.
        click(chat, R.id.chat_send);
        assertEquals("请输入聊天内容", toast());
        type(chat, R.id.chat_edit, "报价单已发");
        click(chat, R.id.chat_send);
        RecyclerView history = chat.findViewById(R.id.chat_recycler);
        assertEquals("报价单已发", text(row(history, 0), R.id.item_right_text));
        // A successful send clears the input field.
        assertEquals("", ((TextView) chat.findViewById(R.id.chat_edit)).getText().toString());

        peerSends("收到");
        // With the chat open, the reply is appended as a left-hand row and counted as read, so the
        // unread total stays 0.
        assertEquals("收到", text(row(history, 1), R.id.item_left_text));
        assertEquals(0, JMessageClient.getAllUnReadMsgCount());

        MainActivity main = start(MainActivity.class);
        click(main, R.id.redio_message);
        assertEquals("收到", text(row(main.findViewById(R.id.message_recycler), 0), R.id.item_message_msg));

        // No user has uid 0, so sending to the IM account derived from it fails with the
        // user-not-found toast.
        ChatRoomActivity nobody = start(ChatRoomActivity.class, "uid", StringUtils.setUidIm(0), "name", "无");
        type(nobody, R.id.chat_edit, "在吗");
        click(nobody, R.id.chat_send);
        assertEquals("当前用户不存在", toast());
    }

    /** A picked picture follows a text, shows its thumbnail, stops loading and opens full size. */
    @Test
    public void aPickedPictureIsSentAndOpensInTheViewer() throws IOException {
        twoUsers();
        ChatRoomActivity chat = chatWithPeer();
        type(chat, R.id.chat_edit, "看图");
        click(chat, R.id.chat_send);
        click(chat, R.id.btn_add);
        // The add button reveals the attachment panel that holds the picture button.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_room_layout).getVisibility());
        click(chat, R.id.btn_img);
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        File photo = picture("photo.jpg");
        // Returns the file's URI to the chat as if the user had chosen it in the picker.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        RecyclerView history = chat.findViewById(R.id.chat_recycler);
        // Two rows: the text sent first and then the picture.
        waitFor(() -> rows(chat) == 2);
        View image = row(history, 1);
        assertNotNull(image.findViewById(R.id.item_right_image));
        // A hidden loading indicator shows the picture's send has completed.
        assertEquals(View.GONE, image.findViewById(R.id.loading).getVisibility());
        assertEquals(ContentType.image, JMessageClient.getSingleConversation(peer).getLatestType());

        click(image.findViewById(R.id.item_right_image));
        Intent view = nextStarted(chat, ImageViewActivity.class);
        // The viewer gets the local file path of the sent picture.
        assertEquals(photo.getPath(), view.getStringExtra("url"));
        ImageViewActivity viewer = start(ImageViewActivity.class, view);
        click(viewer, R.id.imageView2);
        // Tapping the full-size image closes the viewer.
        assertTrue(viewer.isFinishing());
    }

    /** The history shows my text and picture on the right, the peer's on the left. */
    @Test
    public void theHistoryHasFourKindsOfRows() throws IOException {
        twoUsers();
        // Sent directly through the IM client while logged in as me, so these become my outgoing
        // messages.
        JMessageClient.sendMessage(JMessageClient.createSingleTextMessage(peer, "我的字"), null);
        JMessageClient.sendMessage(JMessageClient.createSingleImageMessage(peer, picture("mine.jpg")), null);
        peerSends("他的字");
        peerSends(picture("theirs.jpg"));

        ChatRoomActivity chat = chatWithPeer();
        RecyclerView history = chat.findViewById(R.id.chat_recycler);
        // Rows follow sending order: my text, my picture, then the peer's text and picture.
        assertEquals("我的字", text(row(history, 0), R.id.item_right_text));
        assertNotNull(row(history, 1).findViewById(R.id.item_right_image));
        assertEquals("他的字", text(row(history, 2), R.id.item_left_text));
        assertNotNull(row(history, 3).findViewById(R.id.item_left_image));
        click(row(history, 3).findViewById(R.id.item_left_image));
        // The peer's picture opens the viewer with a path that ends in the sent file's name.
        assertTrue(nextStarted(chat, ImageViewActivity.class).getStringExtra("url").endsWith("theirs.jpg"));
    }

    /** BaseActivity: tapping the notification of a message opens the chat with its sender and clears the count. */
    @Test
    public void aNotificationTapOpensTheSendersChat() throws IOException {
        twoUsers();
        peerSends("有空吗");
        MainActivity main = start(MainActivity.class);
        Message received = JMessageClient.getSingleConversation(peer).getLatestMessage();
        // Delivers the tap by calling onEvent directly with the received message.
        main.onEvent(new NotificationClickEvent(received));
        Intent open = nextStarted(main, ChatRoomActivity.class);
        assertEquals(peer, open.getStringExtra("uid"));
        assertEquals("老王", open.getStringExtra("name"));
        // Opening the sender's chat from the notification leaves no unread messages anywhere.
        assertEquals(0, JMessageClient.getAllUnReadMsgCount());
    }
}
