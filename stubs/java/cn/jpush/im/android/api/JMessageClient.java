// Stand-in for JMessage IM (cn.jiguang.sdk:jmessage): only the members this app calls; a small IM
// that keeps its users, conversations and messages in this process. init(Context) starts it empty.
// A message is stored in the sender's conversation (read) and in the receiver's (unread); the
// receiver gets it as a MessageEvent when they next log in. Callbacks and events run on the main
// thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final int USER_NOT_LOGGED_IN = 871300;
    private static final int FILE_NOT_FOUND = 871310;
    private static final int USER_EXISTS = 898001;
    private static final int USER_NOT_EXIST = 898002;
    private static final int LOGIN_USER_NOT_EXIST = 801003;
    private static final int LOGIN_WRONG_PASSWORD = 801004;

    private static class Account {
        final String password;
        final UserInfo info;
        /** By peer user name. */
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        /** Received while not logged in; delivered as MessageEvents at the next login. */
        final List<Message> undelivered = new ArrayList<>();

        Account(String userName, String password) {
            this.password = password;
            this.info = new UserInfo(userName);
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static Account me;

    /** Starts the IM empty: no users, nobody logged in, no receivers. */
    public static void init(Context context) {
        accounts.clear();
        receivers.clear();
        me = null;
    }

    public static void register(String userName, String password, BasicCallback callback) {
        if (accounts.containsKey(userName)) {
            answer(callback, USER_EXISTS, "user exist");
            return;
        }
        accounts.put(userName, new Account(userName, password));
        answer(callback, 0, "Success");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        Account account = accounts.get(userName);
        if (account == null) {
            answer(callback, LOGIN_USER_NOT_EXIST, "user not exist");
            return;
        }
        if (!account.password.equals(password)) {
            answer(callback, LOGIN_WRONG_PASSWORD, "invalid password");
            return;
        }
        me = account;
        answer(callback, 0, "Success");
        for (Message message : account.undelivered) {
            post(new MessageEvent(message));
        }
        account.undelivered.clear();
    }

    public static void logout() {
        me = null;
    }

    public static UserInfo getMyInfo() {
        return me == null ? null : me.info;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (me == null) {
            answer(callback, USER_NOT_LOGGED_IN, "user not logged in");
            return;
        }
        // Only the nickname field is applied here, and any other UserInfo.Field still answers (0,
        // "Success") without changing anything. The real SDK updates whichever field it is given.
        if (field == UserInfo.Field.nickname) {
            me.info.setNickname(info.getNickname());
        }
        answer(callback, 0, "Success");
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        if (me == null) {
            answer(callback, USER_NOT_LOGGED_IN, "user not logged in");
        } else if (avatar == null || !avatar.isFile()) {
            answer(callback, FILE_NOT_FOUND, "file not found");
        } else {
            me.info.setAvatar(avatar.getAbsolutePath());
            answer(callback, 0, "Success");
        }
    }

    public static void getUserInfo(String userName, final GetUserInfoCallback callback) {
        final Account account = accounts.get(userName);
        main().post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    callback.gotResult(USER_NOT_EXIST, "user not exist", null);
                } else {
                    callback.gotResult(0, "Success", account.info);
                }
            }
        });
    }

    /** The logged-in user's conversation with this peer, or null. */
    public static Conversation getSingleConversation(String userName) {
        return me == null ? null : me.conversations.get(userName);
    }

    /** The logged-in user's conversations, latest first; null when nobody is logged in. */
    public static List<Conversation> getConversationList() {
        if (me == null) {
            return null;
        }
        List<Conversation> list = new ArrayList<>(me.conversations.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
        return list;
    }

    public static int getAllUnReadMsgCount() {
        int count = 0;
        if (me != null) {
            for (Conversation conversation : me.conversations.values()) {
                count += conversation.getUnReadMsgCnt();
            }
        }
        return count;
    }

    /** Null when nobody is logged in or the user is not registered. */
    public static Message createSingleTextMessage(String userName, String text) {
        return create(userName, new TextContent(text));
    }

    /** Null when nobody is logged in or the user is not registered. */
    public static Message createSingleImageMessage(String userName, File image) throws FileNotFoundException {
        return create(userName, new ImageContent(image));
    }

    private static Message create(String userName, MessageContent content) {
        Account peer = accounts.get(userName);
        if (me == null || peer == null) {
            return null;
        }
        return new Message(me.info, peer.info, content, System.currentTimeMillis());
    }

    /**
     * Stores the message in the sender's conversation with the peer (read) and in the peer's
     * conversation with the sender (unread), then reports (0, "Success") to the message's callback.
     */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        // The sending options are ignored in this stub, whereas the real SDK applies them to the
        // send.
        Account sender = accounts.get(message.getFromID());
        UserInfo target = (UserInfo) message.getTargetInfo();
        Account peer = accounts.get(target.getUserName());
        if (sender != me || me == null) {
            answer(message.getOnSendCompleteCallback(), USER_NOT_LOGGED_IN, "user not logged in");
            return;
        }
        conversation(sender, peer.info).addMessage(message, false);
        if (peer != sender) {
            Message copy = new Message(sender.info, sender.info, message.getContent(), message.getCreateTime());
            conversation(peer, sender.info).addMessage(copy, true);
            peer.undelivered.add(copy);
        }
        answer(message.getOnSendCompleteCallback(), 0, "Success");
    }

    private static Conversation conversation(Account owner, UserInfo peer) {
        Conversation conversation = owner.conversations.get(peer.getUserName());
        if (conversation == null) {
            conversation = new Conversation(peer);
            owner.conversations.put(peer.getUserName(), conversation);
        }
        return conversation;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Calls each receiver's public onEvent(<event type>) on the main thread. */
    private static void post(final Object event) {
        main().post(new Runnable() {
            @Override
            public void run() {
                for (Object receiver : new ArrayList<>(receivers)) {
                    for (Method method : receiver.getClass().getMethods()) {
                        if (method.getName().equals("onEvent") && method.getParameterTypes().length == 1
                                && method.getParameterTypes()[0].isInstance(event)) {
                            invoke(method, receiver, event);
                        }
                    }
                }
            }
        });
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static void answer(final BasicCallback callback, final int code, final String message) {
        if (callback == null) {
            return;
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, message);
            }
        });
    }
}
