/*
 * Shows a four-column grid of video categories fetched from a web endpoint and returns the one the
 * user taps to the caller. onCreate inflates the layout, binds the views, starts the request and
 * sets up the grid. The request completes on an OkHttp background thread, which parses the JSON
 * array into beans and passes the list through the handler to the main thread, where an adapter is
 * built and attached. The id in the launching intent decides which item starts checked, and a tap
 * sends back name and id with result code 1000.
 */
package com.zaldalia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.HomeClassAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.HomeHkVideoClassBean;
import com.zaldalia.android.callback.HomeClassCallback;
import com.zaldalia.android.utils.PreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoClassActivity extends BaseActivity implements HomeClassCallback{
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;

    TextView titleLine;
    RecyclerView typeListRecycler;

    private HomeClassAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_list);
        // Binding needs the views that setContentView just inflated, so it must come after it and
        // before anything touches the view fields.
        ButterKnife.bind(this);
        // The request is asynchronous, so starting it before initView works: its result reaches
        // the handler only after onCreate returns, by which time the layout manager is set.
        initHttp();
        initView();
    }

    private void initView(){
        viewTitle.setText("视频分类");
        // 每行的个数
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        typeListRecycler.setLayoutManager(layoutManager);
        // The callback goes to the adapter class through a static setter, before any adapter
        // instance exists; onClassItemClick is the method this activity supplies for it.
        HomeClassAdapter.setCallback(this);
    }

    public void onViewClicked() {
        finish();
    }

    private void initHttp() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时时间
                .build();
        // uid and card_id are read from stored preferences, while type is fixed at "2".
        FormBody body = new FormBody.Builder()
                .add("uid", PreferencesUtils.getString("uid"))
                .add("card_id", PreferencesUtils.getString("card_id"))
                .add("type", "2")
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url("https://xiuke.example//index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/Poster/classAppLst&channel=pc")
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This callback runs on a background thread, so no view is touched here; the
                // parsed list is handed to the handler instead.
                String responseStr = response.body().string();
                List<HomeHkVideoClassBean> lists = new ArrayList<>();
                try {
                    JSONArray jsonArr = new JSONArray(responseStr);
                    for (int i = 0; i < jsonArr.length(); i++) {
                        HomeHkVideoClassBean temp = new HomeHkVideoClassBean();
                        // Each element must be an object holding all eight keys with the right
                        // kind of value. One missing or non-numeric value throws JSONException,
                        // the catch below drops the whole list, no message is sent, and the grid
                        // stays empty.
                        JSONObject classData = (JSONObject) jsonArr.get(i);
                        temp.id =  classData.getInt("id");
                        temp.pid=  classData.getInt("pid");
                        temp.sort=  classData.getInt("sort");
                        temp.userid=  classData.getInt("userid");
                        temp.is_del=  classData.getInt("is_del");
                        temp.created_at=  classData.getString("created_at");
                        temp.name=  classData.getString("name");
                        temp.type=  classData.getInt("type");
                        lists.add(temp);
                    }
                    Message msg = handler.obtainMessage();
                    msg.obj = lists;
                    msg.what = 1;
                    // what = 1 and arg2 = 1000 together form the marker handleMessage checks; a
                    // message lacking either is ignored.
                    msg.arg2 = 1000;
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created without an explicit looper, this handler uses the thread that constructs the
     * activity, so handleMessage runs on the main thread, where views may be changed.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1 && msg.arg2 == 1000){
                //处理视频分类的列表
                List<HomeHkVideoClassBean> list = (List<HomeHkVideoClassBean>) msg.obj;

                // An incoming id of "0" means nothing is preselected. Otherwise ids are compared
                // as strings: with id "5" and categories 3, 5 and 7, only the item with id 5 gets
                // isCheck set.
                if(!getIntent().getStringExtra("id").equals("0")){
                    for(int i=0;i<list.size();i++){
                        if(getIntent().getStringExtra("id").equals(""+list.get(i).id)){
                            list.get(i).isCheck=true;
                        }
                    }
                }

                adapter = new HomeClassAdapter(VideoClassActivity.this,list);
                typeListRecycler.setAdapter(adapter);
            }
        }
    };

    @Override
    public void onClassItemClick(HomeHkVideoClassBean data) {
        Intent intent = getIntent();
        intent.putExtra("name",data.name);
        // The id goes back as a string, the same form handleMessage compares against when reading
        // the intent's id.
        intent.putExtra("id",data.id+"");
        // The launching intent is reused as the result data, so its existing extras go back too;
        // name and id replace any earlier values under those keys.
        setResult(1000,intent);
        finish();
    }
}
