/*
 * Lets the user compose a post with text and up to nine images, then publishes it. The chosen
 * image paths live in fileUrl, where the marker "000000" sits at index 0 until nine images are
 * chosen; the grid adapter gets this list and reports taps back through onItemClick (open the
 * picker) and onItemRemoveClick (drop an image). On submit, a text-only post goes straight to
 * HttpAPI.getAddTrends. With images, each one is compressed with Luban, uploaded with OkHttp, and
 * its returned id stored in its slot in fileId; when no slot is null, the ids are joined into
 * urlId and the post is sent. The handler receives the post's reply and closes the screen with
 * result code 1000 on success.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.GridImgAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.AddImgBean;
import com.zaldalia.android.callback.TrendsAddCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/***
 * 添加帖子
 */

public class AddTrendsActivity extends BaseActivity implements TrendsAddCallback {

    /**
     * These view fields are filled by the ViewBinder during onCreate. They are null before bind
     * and after unbind.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText addTrendsTitle;
    EditText addTrendsMsg;
    TextView addTrendsSubmit;
    RecyclerView addTrendsImg;
    private GridImgAdapter imgAdapter;
    /**
     * The picker is started with this request code, and onActivityResult acts only on results that
     * carry it.
     */
    private static final int REQUEST_CAMERA_CODE_IMG = 1000;
    /**
     * A list of image paths with the marker at index 0 while fewer than nine images are chosen.
     * For example, [marker, a, b] holds two images.
     */
    private List<String> fileUrl = new ArrayList<>();
    /**
     * Ids returned by the upload endpoint, each in its image's slot (its index less the marker),
     * whatever order the uploads finish in.
     */
    private List<String> fileId = new ArrayList<>();
    /**
     * The comma-joined upload ids sent with the post. It starts empty, and a text-only post sends
     * it as it stands.
     */
    private String urlId = "";
    /**
     * Created in onCreate after the views are set up, and shown only while images are uploading.
     */
    private LoadProgressDialog loadProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initView, because
        // initView reads the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trends);
        ButterKnife.bind(this);
        initView();
        loadProgressDialog = new LoadProgressDialog(this, false);
    }

    //初始化视图
    private void initView() {
        viewTitle.setText("发布动态");
        // The marker at index 0 is why later code skips it and compares sizes against 1.
        fileUrl.add("000000");
        // A four-column grid, so the marker and up to nine images show in rows of four.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addTrendsImg.setLayoutManager(layoutManager);
        imgAdapter = new GridImgAdapter(this);
        // The activity is the adapter's callback, so onItemClick and onItemRemoveClick are the
        // hooks the grid calls.
        imgAdapter.setCallback(this);
        addTrendsImg.setAdapter(imgAdapter);
        imgAdapter.setList(fileUrl);
    }

    /**
     * Shared by the close and submit buttons; the ViewBinder routes both here and the switch tells
     * them apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close://返回
                finish();
                break;
            case R.id.add_trends_submit://发布
                // A post is allowed if it has text or at least one image. For example, empty text
                // with [marker, a] has size 2 and passes, while empty text with only the marker is
                // refused with a toast.
                if (!TextUtils.isEmpty(addTrendsMsg.getText().toString()) || fileUrl.size() != 1) {
                    // Size 1 means the list holds only the marker, because with one or more images
                    // the size is at least 2.
                    if (fileUrl.size() == 1) { //不包含文件
                        Message message = handler.obtainMessage();
                        // arg2 1000 tags the message; handleMessage acts only when arg2 is 1000
                        // and what is 1.
                        message.arg2 = 1000;
                        message.setTarget(handler);
                        // For a text-only post, urlId is sent as it stands, with companyId, uid
                        // and card_id read from preferences.
                        HttpAPI.getAddTrends(message, PreferencesUtils.getString("companyId"), addTrendsMsg.getText().toString(), urlId, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
                    } else {//包含文件
                        loadProgressDialog.setMessage("正在发布");
                        loadProgressDialog.show();
                        // A retry after a failed upload starts over with no ids.
                        fileId.clear();
                        for (int i = 0; i < this.fileUrl.size(); i++) {
                            // The marker is skipped; with nine images it is gone and index 0 is an image.
                            if (!"000000".equals(this.fileUrl.get(i))) {
                                fileId.add(null); // its slot, filled by its upload's reply
                                // uploadImage returns before its upload ends, so the uploads run
                                // side by side and their replies come back in any order.
                                uploadImage("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", this.fileUrl.get(i));
                            }
                        }
                    }
                } else {
                    ToastUtil.show("请选择发布内容");
                }
                break;
        }
    }

    /**
     * Compresses the image with Luban and then uploads the result. If compression fails, it
     * uploads the original file instead. Both paths share the same reply handling, which fills
     * this image's fileId slot and sends the post once every slot is filled.
     */
    public void uploadImage(String url, final String imagePath) {
        // ignoreBy(100) leaves files under 100 KB uncompressed. Compressed copies are written to
        // the root of external storage.
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(Environment.getExternalStorageDirectory().getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后上传压缩后的图片文件
                        final OkHttpClient mOkHttpClient = HttpAPI.getOKHTTP();
                        File file1 = new File(file.getPath());
                        // The part is always labelled image/png, whatever the real format of the
                        // picture.
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file1);
                        // The form field is named "file", and the file's full path is given as its
                        // filename.
                        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getPath(), fileBody).build();
                        //创建Request
                        Request request = new Request.Builder().url(url).post(multipartBody).build();
                        Call call = mOkHttpClient.newCall(request);

                        //异步执行
                        call.enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                Log.e("UploadImage", e.getMessage());
                                //访问接口失败
                                loadProgressDialog.dismiss();
                                ToastUtil.show("当前网络不佳");
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The whole body is read into a string here; an OkHttp body can be
                                // read only once.
                                final String s = response.body().string();
                                // Gson returns null for an empty body, which the check below
                                // treats as a failure.
                                AddImgBean bean = new Gson().fromJson(s, new TypeToken<AddImgBean>() {
                                }.getType());
                                if (bean == null || bean.data == null) { // a refused upload fails like a lost one
                                    onFailure(call, new IOException(s));
                                    return;
                                }
                                // This runs on an OkHttp worker thread. Each finished upload
                                // puts its id in its picture's slot, so the post keeps the
                                // pictures' order; a picture removed meanwhile has none.
                                synchronized (fileId) { // uploads answer on several worker threads at once
                                int at = fileUrl.lastIndexOf(imagePath);
                                if (at >= 0) {
                                    // For example, with [marker, a, b], the reply for b finds b at
                                    // index 2 and fills slot 1. With nine images there is no
                                    // marker, so the index is the slot.
                                    fileId.set(fileUrl.contains("000000") ? at - 1 : at, bean.data.id);
                                }
                                // Once every image has an id, the ids are joined, e.g. "12,15",
                                // and the post goes out.
                                if (!fileId.contains(null)) {//图片全部上传后提交动态
                                    urlId = TextUtils.join(",", fileId);
                                    // The dialog is closed before the post request goes out; the
                                    // post's reply comes back through the handler.
                                    loadProgressDialog.dismiss();
                                    Message message = handler.obtainMessage();
                                    message.arg2 = 1000;
                                    message.setTarget(handler);
                                    HttpAPI.getAddTrends(message, PreferencesUtils.getString("companyId"), addTrendsMsg.getText().toString(), urlId, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
                                }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时上传原图
                        final OkHttpClient mOkHttpClient = HttpAPI.getOKHTTP();
                        File file = new File(imagePath);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", imagePath, fileBody).build();
                        //创建Request
                        Request request = new Request.Builder().url(url).post(multipartBody).build();
                        Call call = mOkHttpClient.newCall(request);

                        //异步执行
                        call.enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {
                                Log.e("UploadImage", e.getMessage());
                                //访问接口失败
                                loadProgressDialog.dismiss();
                                ToastUtil.show("当前网络不佳");
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                final String s = response.body().string();
                                AddImgBean bean = new Gson().fromJson(s, new TypeToken<AddImgBean>() {
                                }.getType());
                                if (bean == null || bean.data == null) { // a refused upload fails like a lost one
                                    onFailure(call, new IOException(s));
                                    return;
                                }
                                synchronized (fileId) { // uploads answer on several worker threads at once
                                // Looks up this image's index at reply time, so an image removed
                                // while uploading gets no slot filled.
                                int at = fileUrl.lastIndexOf(imagePath);
                                if (at >= 0) {
                                    fileId.set(fileUrl.contains("000000") ? at - 1 : at, bean.data.id);
                                }
                                if (!fileId.contains(null)) {//图片全部上传后提交动态
                                    urlId = TextUtils.join(",", fileId);
                                    loadProgressDialog.dismiss();
                                    Message message = handler.obtainMessage();
                                    message.arg2 = 1000;
                                    message.setTarget(handler);
                                    HttpAPI.getAddTrends(message, PreferencesUtils.getString("companyId"), addTrendsMsg.getText().toString(), urlId, PreferencesUtils.getString("uid"), PreferencesUtils.getString("card_id"));
                                }
                                }
                            }
                        });
                    }
                }).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for the picker's request code; a cancel leaves the list
        // unchanged.
        if (requestCode == REQUEST_CAMERA_CODE_IMG && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < result.size(); i++) {
                fileUrl.add(result.get(i).getPath());
            }
            // Adding up to 10 minus the current size can bring the list to exactly 10. For
            // example, [marker, a, b] plus 7 picks makes 10, and dropping the marker leaves nine
            // images.
            if (fileUrl.size() >= 10) {
                fileUrl.remove(0);
            }
            Log.e("图片路径", new Gson().toJson(fileUrl));
            imgAdapter.setList(fileUrl);
        }

    }

    @Override
    public void onItemClick(int position) {
        // Caps the picks so the list never exceeds ten entries. For example, [marker] allows 9 and
        // [marker, a, b] allows 7. The position argument is not used.
        int maxChoose = 10 - fileUrl.size();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(maxChoose)
                .previewImage(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .rotateEnabled(true)
                .forResult(REQUEST_CAMERA_CODE_IMG);
    }

    @Override
    public void onItemRemoveClick(int position) {
        // position is used directly as an index into fileUrl, marker included.
        fileUrl.remove(position);
        // Once the list drops below nine images the marker is put back at index 0. For example,
        // removing one of nine images gives [marker] plus eight images.
        if (!fileUrl.contains("000000")) {
            fileUrl.add(0, "000000");
        }
        imgAdapter.setList(fileUrl);
    }

    /**
     * Built without a Looper argument, so it runs on the looper of the thread that creates the
     * activity.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 with the post's arg2 tag counts as success; any other message is
            // ignored.
            if (msg.what == 1 && msg.arg2 == 1000) {
                ToastUtil.show("添加成功");
                Intent intent = getIntent();
                // Returns the starting intent with result code 1000 so the caller can tell that a
                // post was added.
                setResult(1000, intent);
                finish();
            }
        }
    };
}
