package com.zaldalia.android.fragment.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.message.MessageAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every JMessage conversation with its unread count. The whole list is rebuilt on resume,
 * when the fragment is shown again, on pull-to-refresh and on each incoming message event.
 */
public class MessageFragment extends BaseFrag {

    LuRecyclerView messageRecycler;
    SwipeRefreshLayout messageSwipe;
    private MessageAdapter messageAdapter;
    private LuRecyclerViewAdapter adapter;
    private List<MessageBean> messageBeans = new ArrayList<>();

    /**
     * Returns 0 when no single conversation exists for target_id, so a missing conversation shows
     * no red point.
     */
    public int getUnReadMsgCount(String target_id) {
        Conversation conv = JMessageClient.getSingleConversation(target_id);
        if (conv != null) {
            return conv.getUnReadMsgCnt();
        }
        return 0;
    }

    /**
     * Created on the main thread, so handleMessage runs there. A message with what 10 means a
     * message event arrived and the list must be rebuilt.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                initHttp();
            }
        }
    };
    TextView workMsg;
    LinearLayout activityApplyLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LinearLayout.inflate(getActivity(), R.layout.frag_message_layout, null);
        JMessageClient.registerEventReceiver(this);
        ButterKnife.bind(this, root);
        initView();
        return root;
    }


    /**
     * JMessage delivers onEvent off the main thread, so the rebuild is posted to handler instead
     * of touching views here.
     */
    public void onEvent(MessageEvent e) {
        Message msg = handler.obtainMessage();
        msg.what = 10;
        handler.sendMessage(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        initHttp();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {//hidden为true时代表隐藏，false显示
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initHttp();
        }
    }

    private void initView() {
        LinearLayoutManager my_layoutManager = new LinearLayoutManager(getActivity());
        my_layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messageRecycler.setLayoutManager(my_layoutManager);

        messageAdapter = new MessageAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(messageAdapter);
        messageRecycler.setAdapter(adapter);

        messageSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        messageSwipe.setOnRefreshListener(() -> {
            initHttp();
        });
    }

    private void initHttp() {
        // The adapter and the backing list are cleared first, so every call rebuilds from scratch.
        // A null conversation list leaves both empty.
        messageAdapter.clear();
        messageBeans.clear();
        List<Conversation> conversations = JMessageClient.getConversationList();
        if (conversations != null) {
            for (int i = 0; i < conversations.size(); i++) {
                MessageBean bean = new MessageBean();
                bean.conversation = conversations.get(i);
                bean.red_point = getUnReadMsgCount(conversations.get(i).getTargetId());
                messageBeans.add(bean);
            }
        }

        // The apply layout is shown only when there are no conversations. The null checks cover
        // calls made after unbind has nulled the views, such as a queued event.
        if(messageBeans.size()>0){
            if(activityApplyLayout != null){
                activityApplyLayout.setVisibility(View.GONE);
            }
        }else{
            if(activityApplyLayout != null){
                activityApplyLayout.setVisibility(View.VISIBLE);
            }
        }

        messageAdapter.addAll(messageBeans);
        if(messageSwipe != null){
            messageSwipe.setRefreshing(false);
        }

        Log.e("asjdljg", new Gson().toJson(messageBeans));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
