/*
 * Shows a horizontal row of customer tags fetched from the server, a horizontal list of chosen
 * customers and a search box. onCreateView binds the views, builds both adapters in initView, then
 * requests the tag list. The reply reaches the fragment's Handler, which marks the first tag as
 * checked and gives the list to the tag adapter. The keyboard's search action passes the typed
 * text to a static callback, which must be set through setKeyCallback beforehand.
 */
package com.zaldalia.android.fragment.customer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.adapter.custom.CustomTagAdapter;
import com.zaldalia.android.adapter.custom.SelectListAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.custom.LabelListBean;
import com.zaldalia.android.bean.custom.SelectCustomBean;
import com.zaldalia.android.callback.CustomSelectKeyCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签
 */
public class LabelCustomFragment extends BaseFrag {

    RecyclerView labelRecycler;
    EditText labelEdit;
    RecyclerView customAllRecycler;
    private SelectListAdapter listAdapter;
    private List<SelectCustomBean.DataBeanX.DataBean> stringList = new ArrayList<>();
    private CustomTagAdapter tagAdapter;
    private List<LabelListBean.DataBean> data = new ArrayList<>();
    /**
     * Static, so the one callback set here is used by every instance.
     */
    private static CustomSelectKeyCallback keyCallback;

    public static void setKeyCallback(CustomSelectKeyCallback callback) {
        keyCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_lebal_custom_layout, null);
        ButterKnife.bind(this, view);

        initView();
        // The request comes after initView because its reply uses tagAdapter, which initView
        // creates.
        initHttp();
        return view;
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // arg2 1000 tags this reply for the handler's only branch; the request carries card_id and
        // uid from preferences.
        HttpAPI.getAllLabelList(message, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                switch (msg.arg2) {
                    case 1000:
                        // The previous tags are dropped first, so a second load replaces the list
                        // instead of adding to it.
                        data.clear();
                        LabelListBean t = (LabelListBean) msg.obj;
                        data.addAll(t.data);
                        // The first tag starts out selected, and an empty reply leaves nothing
                        // checked.
                        if(data.size()>0){
                            data.get(0).isCheck =true;
                        }
                        tagAdapter.setDataBeans(data);
                        break;
                }
            }
        }
    };

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        customAllRecycler.setLayoutManager(manager);
        // The adapter starts over the empty stringList, and setData later swaps the list it shows.
        listAdapter = new SelectListAdapter(getActivity(), stringList);
        customAllRecycler.setAdapter(listAdapter);

        LinearLayoutManager labelManager = new LinearLayoutManager(getActivity());
        labelManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelRecycler.setLayoutManager(labelManager);
        tagAdapter = new CustomTagAdapter(getActivity());
        labelRecycler.setAdapter(tagAdapter);

        labelEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so the keyboard's
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyCallback.onKeySearch(labelEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Checks listAdapter first, so a call made before onCreateView has run is dropped rather than
     * stored.
     */
    public void setData(List<SelectCustomBean.DataBeanX.DataBean> stringList) {
        if (listAdapter != null) {
            listAdapter.setStrings(stringList);
        }
    }
}
