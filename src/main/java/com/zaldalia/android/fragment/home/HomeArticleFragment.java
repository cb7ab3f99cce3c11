/*
 * Shows a paged, pull-to-refresh list of articles for the class id passed in the fragment's "id"
 * argument. onCreateView binds the views, initView wraps an ArticleClassTabAdapter in a
 * LuRecyclerViewAdapter and wires the refresh and load-more listeners, and then initHttp asks
 * HttpAPI.getArticleList for the current page with a Message aimed at handler. handler applies the
 * result on its looper, replacing data for page 1 and appending for later pages. The page field is
 * the state they share: refresh sets it to 1, load-more raises it by one, and initHttp reads it to
 * pick the tag.
 */
package com.zaldalia.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.ArticleClassTabAdapter;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.ArticleListBean;
import com.zaldalia.android.http.HttpAPI;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleFragment extends BaseFrag {
    private LuRecyclerViewAdapter adapter;
    SwipeRefreshLayout homeSwipe;
    LuRecyclerView homeWorkRecycler;
    private ArticleClassTabAdapter listAdapter;

    private int page = 1;
    private List<ArticleListBean.DataBeanX.DataBean> data = new ArrayList<>();
    private String class_id = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle, because without one
        // getArguments() returns null and this line throws. A missing "id" key leaves class_id
        // null.
        class_id = getArguments().getString("id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list, null);
        ButterKnife.bind(this, v);
        initView();
        initHttp();
        return v;
    }

    private void initHttp() {
        // handleMessage uses arg2 to tell a reload (1000) from an append (2000). Page 1 is tagged
        // 1000, later pages 2000.
        Message message = handler.obtainMessage();
        message.arg2 = page == 1 ? 1000 : 2000;
        message.setTarget(handler);
        // handler acts only on what == 1 and casts obj to ArticleListBean, so the request must
        // complete the message that way; a message with any other what is ignored.
        HttpAPI.getArticleList(message, class_id, page + "");
    }

    /**
     * Built with the looper of the thread that constructs the fragment, normally the main thread,
     * so handleMessage may touch the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A response that arrives after onDestroyView finds the fields nulled by unbind
                // and is dropped.
                if (homeWorkRecycler == null || homeSwipe == null) {
                    return;
                }
                if (msg.arg2 == 1000) {
                    ArticleListBean articleListBean = (ArticleListBean) msg.obj;
                    // The old list is emptied and then replaced by the response's own list object,
                    // which later appends add to.
                    data.clear();
                    data = articleListBean.data.data;
                    listAdapter.setDataList(data);
                    adapter.notifyDataSetChanged();
                    // Passing the new item count to refreshComplete ends the list's loading state.
                    homeWorkRecycler.refreshComplete(data.size());
                    homeSwipe.setRefreshing(false);
                } else if (msg.arg2 == 2000) {
                    ArticleListBean articleListBean = (ArticleListBean) msg.obj;
                    List<ArticleListBean.DataBeanX.DataBean> orders1 = articleListBean.data.data;
                    data.addAll(orders1);
                    listAdapter.setDataList(data);
                    homeWorkRecycler.refreshComplete(data.size());
                    adapter.notifyDataSetChanged();
                    // An empty page stops further load-more requests: for example, page 3
                    // returning 0 items marks the end.
                    if (orders1.size() < 1) {
                        homeWorkRecycler.setNoMore(true);
                    }

                }
            }

        }
    };

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        homeWorkRecycler.setLayoutManager(linearLayoutManager);
        listAdapter = new ArticleClassTabAdapter(getActivity());
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);
        homeSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        homeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initHttp();
            }
        });
        homeWorkRecycler.setFooterViewColor(R.color.bg_color_13C85F, R.color.bg_color_13C85F, R.color.bg_color_trans);
        homeWorkRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                initHttp();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
