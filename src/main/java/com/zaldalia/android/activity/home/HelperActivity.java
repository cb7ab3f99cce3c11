/*
 * Lists posts fetched from the server for the stored uid and lets the user copy one: its text goes
 * to the clipboard and each of its images is downloaded with Aria behind a progress dialog. The
 * OkHttp callback parses the JSON array into HomeHelperBean objects and passes them to handler as
 * a what=1 message, which refills the list on the main thread. ItemClickCopy stores the chosen
 * post in helperBean and resets mum. taskComplete counts that post's finished images and closes
 * the dialog when all of them are done.
 */
package com.zaldalia.android.activity.home;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.Helperadapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.HomeHelperBean;
import com.zaldalia.android.callback.HelperCopyCallback;
import com.zaldalia.android.utils.FileUtils;
import com.zaldalia.android.utils.PreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelperActivity extends BaseActivity implements HelperCopyCallback {
    /**
     * Package-private so HelperActivity$$ViewBinder can assign these views and null them again on
     * unbind.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LuRecyclerView helperRecycler;
    LinearLayout helperClick;
    private Helperadapter helperAdapter;
    private LuRecyclerViewAdapter adapter;
    private ProgressDialog dialog; //进度条
    /**
     * The post copied most recently; taskComplete ignores every event while this is still null.
     */
    private HomeHelperBean helperBean;
    /**
     * Number of the copied post's images whose download has finished; ItemClickCopy sets it back
     * to 0.
     */
    private int mum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper);
        // Views must be bound before initView, which writes to viewTitle and helperRecycler.
        ButterKnife.bind(this);
        // Registering makes Aria deliver this activity's download events to the task methods
        // below. Without it taskComplete never runs and the progress dialog is never dismissed.
        Aria.download(this).register();
        initView();//初始化
        // The request is sent after initView so that helperAdapter and adapter exist by the time
        // handler receives the parsed list.
        initHttp();//数据加载
    }

    private void initHttp() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RequestBody formBody = new FormBody.Builder()
                .add("duid", PreferencesUtils.getString("uid"))
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .url("https://api.example//index.php?i=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=manage_new/circle/app_lst&channel=pc")
                .build();
        // enqueue returns at once and runs the callback on an OkHttp worker thread, so the parsed
        // list is handed to handler instead of touching views here.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                List<HomeHelperBean> list = new ArrayList<>();
                try {
                    // Expects a top-level array of post objects. A missing key or a wrong type
                    // anywhere throws JSONException, which drops the whole batch and sends no
                    // message, so the list on screen stays as it was.
                    JSONArray array = new JSONArray(string);
                    for (int i = 0; i < array.length(); i++) {
                        HomeHelperBean homeHelperBean = new HomeHelperBean();
                        JSONObject object = (JSONObject) array.get(i);
                        homeHelperBean.id = object.getInt("id");
                        homeHelperBean.content = object.getString("content");
                        // img_id is always a list, possibly empty, and ItemClickCopy and
                        // taskComplete rely on its size.
                        homeHelperBean.img_id = new ArrayList<>();
                        JSONArray jsonArray = object.getJSONArray("img_id");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            HomeHelperBean.ImgIdBean imgIdBean = new HomeHelperBean.ImgIdBean();
                            JSONObject jsonObject = (JSONObject) jsonArray.get(j);
                            imgIdBean.id = jsonObject.getString("id");
                            imgIdBean.path = jsonObject.getString("path");
                            imgIdBean.path_thumb = jsonObject.getString("path_thumb");
                            homeHelperBean.img_id.add(imgIdBean);
                        }
                        homeHelperBean.is_del = object.getInt("is_del");
                        homeHelperBean.ctime = object.getInt("ctime");
                        homeHelperBean.utime = object.getInt("utime");
                        list.add(homeHelperBean);
                    }
                    Message message = handler.obtainMessage();
                    message.obj = list;
                    message.what = 1;
                    handler.sendMessage(message);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("请求成功", string);
            }
        });
    }

    private void initView() {
        //初始化标题
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        viewTitle.setText(title);

        // 设置列表数据
        LinearLayoutManager manager = new LinearLayoutManager(HelperActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        helperRecycler.setLayoutManager(manager);
        helperAdapter = new Helperadapter(HelperActivity.this);
        // Registers this activity as the HelperCopyCallback, so a copy action in a row calls
        // ItemClickCopy.
        helperAdapter.setCallback(this);
        adapter = new LuRecyclerViewAdapter(helperAdapter);
        helperRecycler.setAdapter(adapter);
    }

    /**
     * Created during construction on the main thread without an explicit Looper, so handleMessage
     * runs on the main thread, where the adapter may be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Clearing first makes each load replace the rows: with 5 rows shown and 3
                // returned, 3 remain. The wrapper adapter is the one notified, since it is what
                // helperRecycler displays.
                helperAdapter.clear();
                List<HomeHelperBean> obj = (List<HomeHelperBean>) msg.obj;
                helperAdapter.addAll(obj);
                adapter.notifyDataSetChanged();
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();//关闭
                break;
            case R.id.helper_click:
                initHttp();//刷新所有
                break;
        }
    }

    @Override
    public void ItemClickCopy(HomeHelperBean helperBean) {
        // Reset before queuing so completions counted for an earlier copy do not shorten the wait
        // for this one.
        mum = 0;
        this.helperBean = helperBean;

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //创建ClipData,并设置内容和标签
        ClipData clipData = ClipData.newPlainText("Label", helperBean.content);
        //传递clipData对象
        clipboard.setPrimaryClip(clipData);

        //复制图片
        for (int i = 0; i < helperBean.img_id.size(); i++) {
            String[] split = helperBean.img_id.get(i).path.split("/");

            // Each queued download later reaches taskComplete with this path as its download URL,
            // which is how the download is matched back to the post.
            Aria.download(this)
                    .load(helperBean.img_id.get(i).path)     //读取下载地址
                    .setFilePath(FileUtils.createFile(FileUtils.VIDEO_PATH, split[8])) //设置文件保存的完整路径
                    .create();   //启动下载
        }

        // The dialog is shown after all downloads have been queued; a post without images has
        // none to wait for.
        if (helperBean.img_id.isEmpty()) {
            return;
        }
        dialog = new ProgressDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("正在下载");
        dialog.show();
    }

    /**
     * 任务状态
     */
    void taskStart(DownloadTask task) {

    }

    void taskStop(DownloadTask task) {

    }

    void taskCancel(DownloadTask task) {

    }

    void taskFail(DownloadTask task) {
        if (task == null || task.getEntity() == null) {
            return;
        }
    }

    void taskComplete(DownloadTask task) {
        // Aria reports every download of the app here, the image viewer's too: only the copied
        // post's images are counted.
        if (helperBean == null) {
            return;
        }
        for (HomeHelperBean.ImgIdBean img : helperBean.img_id) {
            // Because of &&, mum only grows on a URL match. With three distinct images, three
            // completions take mum to 1, 2 and 3, and the third one dismisses the dialog. If two
            // entries share a URL, a single completion counts for both.
            if (img.path.equals(task.getDownloadUrl()) && ++mum == helperBean.img_id.size()) {
                dialog.dismiss();
            }
        }
    }

    void taskWait(DownloadTask task) {

    }

    void taskResume(DownloadTask task) {

    }
}
