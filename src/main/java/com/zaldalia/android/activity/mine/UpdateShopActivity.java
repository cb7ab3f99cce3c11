/*
 * Screen for editing an existing shop entry: it loads the entry's detail and the type list, lets
 * the user change name, price, type, text and two picture grids, then saves the change or deletes
 * the entry. Replies to the detail, type, save and delete requests, and the trigger that starts
 * uploads, all pass through handler on the main thread. Each grid keeps a path list (fileUrl,
 * fileUrl1) that holds an add-tile placeholder "000000" at index 0 while it has room, and a
 * parallel id list (fileId, fileId1) without it. Each picked picture gets a null id that its
 * upload reply later fills. Submit joins the id lists into comma strings for the update request.
 */
package com.zaldalia.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.AddShopImg2Adapter;
import com.zaldalia.android.adapter.mine.AddShopImgAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.AddImgBean;
import com.zaldalia.android.bean.mine.MineShopListBean;
import com.zaldalia.android.bean.mine.MineShopTypeBean;
import com.zaldalia.android.bean.mine.ShopDatailBean;
import com.zaldalia.android.callback.ShopAdd1Callback;
import com.zaldalia.android.callback.ShopAdd2Callback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpdateShopActivity extends BaseActivity implements ShopAdd1Callback, ShopAdd2Callback {
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText addShopName;
    EditText addShopPrice;
    TextView addShopType;
    LinearLayout addShopTypeLayout;
    RecyclerView addShopRecycler1;
    RecyclerView addShopRecycler2;
    TextView addShopSubmit;
    TextView addShopDelete;
    EditText addShopEdit;
    private AddShopImgAdapter imgAdapter1;
    private AddShopImg2Adapter imgAdapter2;
    /**
     * Paths shown by the first grid, whose ids are sent as carousel; index 0 is the placeholder
     * until the grid holds nine pictures, so entry i+1 (or i when full) pairs with fileId entry i.
     */
    private ArrayList<String> fileUrl = new ArrayList<>();
    /**
     * Server ids for fileUrl's pictures in the same order, null while an upload is pending; upload
     * replies write to it while holding its monitor.
     */
    private List<String> fileId = new ArrayList<>();
    /**
     * Same pairing for the second grid, whose ids are sent as images.
     */
    private ArrayList<String> fileUrl1 = new ArrayList<>();
    private List<String> fileId1 = new ArrayList<>();
    /**
     * Selected type id; it stays -1 until the type list reply or the selection screen sets it, and
     * it is sent as-is on submit.
     */
    private int typeId = -1;

    /**
     * Request codes for the two picture pickers and the type selection screen, told apart in
     * onActivityResult; 1000, 2000 and 3000 also serve as arg2 codes in handler, but the two sets
     * are read in different places.
     */
    private final static int REQUEST_CAMERA_CODE_IMG = 1000;
    private final static int REQUEST_CAMERA_CODE_IMG_2 = 2000;
    private final static int REQUEST_SELECT = 3000;
    private LoadProgressDialog loadProgressDialog;
    /**
     * Entry passed in under the "bean" extra; its id drives the detail request, its type picks the
     * shown type, and its top value is resent on submit.
     */
    private MineShopListBean.DataBeanX.DataBean dataBean;
    /**
     * Detail reply data; null until the arg2 2000 reply arrives, and its id is what submit and
     * delete send.
     */
    private ShopDatailBean.DataBean data;

    /**
     * Created on the thread that builds the activity, so its messages are handled on the main
     * thread; what 10 and 11 start uploads for the two grids from index arg1, and what 1 is
     * dispatched on its arg2 code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    loadProgressDialog.setMessage("正在上传");
                    loadProgressDialog.show();

                    // Uploads the entries picked last, from index arg1 on, never the placeholder.
                    // Skipping index 0 is correct only because the placeholder is always kept at
                    // the head of the list.
                    for (int i = msg.arg1; i < fileUrl.size(); i++) {
                        if (fileUrl.contains("000000")) {//第0位是添加图片的占位
                            if (i != 0) {
                                uploadImage("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrl.get(i).toString());
                            }
                        } else {
                            uploadImage("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrl.get(i).toString());
                        }
                    }
                    break;
                // Same upload loop for the second grid's new pictures.
                case 11:
                    loadProgressDialog.setMessage("正在上传");
                    loadProgressDialog.show();
                    for (int i = msg.arg1; i < fileUrl1.size(); i++) {
                        if (fileUrl1.contains("000000")) {//第0位是添加图片的占位
                            if (i != 0) {
                                uploadImage1("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrl1.get(i).toString());
                            }
                        } else {
                            uploadImage1("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrl1.get(i).toString());
                        }
                    }
                    break;
                // arg2 is the code set on the message before its request was sent in initHttp or
                // onViewClicked.
                case 1:
                    switch (msg.arg2) {
                        case 1000:
                            ToastUtil.show("编辑成功");
                            // Edit and delete both end the screen with result code 1000.
                            setResult(1000);
                            finish();
                            break;
                        case 2000:
                            // Fills the form from the detail; carousel paths and ids are appended
                            // after the placeholder, so two carousel pictures give fileUrl
                            // ["000000", p1, p2] and fileId [id1, id2].
                            data = ((ShopDatailBean) msg.obj).data;
                            addShopName.setText(data.name);
                            addShopPrice.setText(data.price);
                            for (int i = 0; i < data.carousel.size(); i++) {
                                fileUrl.add(data.carousel.get(i).path);
                                fileId.add(data.carousel.get(i).id+"");
                            }
                            if(!TextUtils.isEmpty(data.content)){
                                addShopEdit.setText(data.content);
                            }
                            imgAdapter1.setList(fileUrl);

                            for (int i = 0; i < data.images.size(); i++) {
                                fileUrl1.add(data.images.get(i).path);
                                fileId1.add(data.images.get(i).id+"");
                            }
                            imgAdapter2.setList(fileUrl1);
                            break;
                        case 3000:
                            MineShopTypeBean.DataBeanX data1 = ((MineShopTypeBean) msg.obj).data;
                            for (int i = 0; i < data1.classify.size(); i++) {
                                // Picks the type whose id equals the passed entry's type; with no
                                // match, typeId stays -1 and the label is left unchanged.
                                if (dataBean.type == data1.classify.get(i).id) {
                                    typeId = data1.classify.get(i).id;
                                    addShopType.setText(data1.classify.get(i).title);
                                }
                            }
                            break;
                        case 4000:
                            ToastUtil.show("删除成功");
                            setResult(1000);
                            finish();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Posts one file as the multipart "file" part and stores the returned id in the file's slot in
     * fileId. The callback runs off the main thread. A failed or refused upload goes to
     * uploadFailed.
     */
    public void uploadImage(String url, String filePath) {
        OkHttpClient okHttpClient = HttpAPI.getOKHTTP();
        File file = new File(filePath);
        // Every file is sent with the image/png media type and its full path as the part's file
        // name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("file", filePath, fileBody)
                .build();
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(multipartBody);

        //异步请求方式
        okHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("山川", e.getMessage());
                uploadFailed(filePath, fileUrl, fileId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, as a string, then parsed; a reply that parses to no data
                // counts as a failure.
                String s = response.body().string();
                final AddImgBean addImgBean = new Gson().fromJson(s, new TypeToken<AddImgBean>() {
                }.getType());
                Log.e("", s);
                if (addImgBean == null || addImgBean.data == null) {
                    uploadFailed(filePath, fileUrl, fileId);
                    return;
                }
                synchronized (fileId) { // uploads answer on several worker threads at once
                // Replies come in any order, so each id takes its picture's slot (one less than
                // its index after the placeholder); a picture removed meanwhile has none.
                int at = fileUrl.lastIndexOf(filePath);
                if (at >= 0) {
                    // For fileUrl ["000000", a, b], a reply for b lands at index 2 - 1 = 1 of
                    // fileId; with a full grid of nine pictures, the index is used unchanged.
                    fileId.set(fileUrl.contains("000000") ? at - 1 : at, addImgBean.data.id);
                }
                Log.e("山川", addImgBean.data.id + "," + fileId.size() + "," + fileUrl.size());
                // The dialog closes once every slot holds its id.
                if (!fileId.contains(null)) {
                    loadProgressDialog.dismiss();
                }
                }
            }
        });
    }

    /**
     * Same upload as uploadImage for the second grid, writing ids into fileId1 and reporting
     * failures against fileUrl1.
     */
    public void uploadImage1(String url, String filePath) {
        OkHttpClient okHttpClient = HttpAPI.getOKHTTP();
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("file", filePath, fileBody)
                .build();
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(multipartBody);

        //异步请求方式
        okHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("山川", e.getMessage());
                uploadFailed(filePath, fileUrl1, fileId1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                final AddImgBean addImgBean = new Gson().fromJson(s, new TypeToken<AddImgBean>() {
                }.getType());
                Log.e("", s);
                if (addImgBean == null || addImgBean.data == null) {
                    uploadFailed(filePath, fileUrl1, fileId1);
                    return;
                }
                synchronized (fileId1) {
                int at = fileUrl1.lastIndexOf(filePath);
                if (at >= 0) {
                    fileId1.set(fileUrl1.contains("000000") ? at - 1 : at, addImgBean.data.id);
                }
                Log.e("山川", addImgBean.data.id + "," + fileId1.size() + "," + fileUrl1.size());
                if (!fileId1.contains(null)) {
                    loadProgressDialog.dismiss();
                }
                }
            }
        });
    }


    /**
     * A picture whose upload failed or was refused leaves its grid, so the save waits for no id of
     * it; the dialog closes once the grid's other pictures have theirs.
     */
    private void uploadFailed(final String path, final List<String> urls, final List<String> ids) {
        // Posted to handler so that the removal and the adapter refresh run on the main thread,
        // where the grids' remove callbacks otherwise run.
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ids) {
                    int at = urls.lastIndexOf(path);
                    // Which list urls is decides the grid the failed picture leaves; a path no
                    // longer present is left alone.
                    if (at >= 0 && urls == fileUrl) {
                        onItemRemoveClick(at);
                    } else if (at >= 0) {
                        onItem2RemoveClick(at);
                    }
                    if (!ids.contains(null)) {
                        loadProgressDialog.dismiss();
                    }
                }
                // One toast per failed picture, whether or not it was still in its grid.
                ToastUtil.show("当前网络不佳");
            }
        });
    }

    /**
     * Binding must precede initView, which touches the bound views, and dataBean must be read
     * before initHttp uses its id; the dialog exists before any upload message can reach handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop);
        ButterKnife.bind(this);
        dataBean = (MineShopListBean.DataBeanX.DataBean) getIntent().getSerializableExtra("bean");
        initView();
        loadProgressDialog = new LoadProgressDialog(this, false);
        initHttp();
    }

    /**
     * Sends the detail and type-list requests together; their replies may come back in either
     * order, and each reply touches only its own fields.
     */
    private void initHttp() {
        Message msg = handler.obtainMessage();
        msg.arg2 = 2000;
        msg.setTarget(handler);
        HttpAPI.getShopDetail(msg, dataBean.id+"", PreferencesUtils.getString("uid"));
        Message msg1 = handler.obtainMessage();
        msg1.arg2 = 3000;
        msg1.setTarget(handler);
        HttpAPI.getOnShopTypeList(msg1, "1", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));

    }

    private void initView() {
        viewTitle.setText("编辑服务");
        // The placeholder goes in before the detail reply, so loaded pictures follow it from index
        // 1 on.
        fileUrl.add("000000");
        addShopDelete.setVisibility(View.VISIBLE);
        // Both grids show four tiles per row.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        gridLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        addShopRecycler1.setLayoutManager(gridLayoutManager1);
        imgAdapter1 = new AddShopImgAdapter(this);
        imgAdapter1.setCallback(this);
        addShopRecycler1.setAdapter(imgAdapter1);
        imgAdapter1.setList(fileUrl);


        fileUrl1.add("000000");
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        addShopRecycler2.setLayoutManager(gridLayoutManager2);
        imgAdapter2 = new AddShopImg2Adapter(this);
        imgAdapter2.setCallback(this);
        addShopRecycler2.setAdapter(imgAdapter2);
        imgAdapter2.setList(fileUrl1);

    }

    /**
     * Click target for the four views given a listener in bind.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.add_shop_type_layout:
                // Sends the current typeId, -1 when none is set, to the selection screen; its
                // answer returns through REQUEST_SELECT.
                Bundle bundle = new Bundle();
                bundle.putInt("id", typeId);
                ActivityTools.goNextActivityForResult(UpdateShopActivity.this, SelectShopClassActivity.class, bundle, REQUEST_SELECT);
                break;
            case R.id.add_shop_submit:
                // Name and price must be non-empty before anything is sent; each empty field stops
                // the save with its own toast.
                if (TextUtils.isEmpty(addShopName.getText().toString())) {
                    ToastUtil.show("未填写标题");
                    return;
                }
                if (TextUtils.isEmpty(addShopPrice.getText().toString())) {
                    ToastUtil.show("未填写价格");
                    return;
                }
                // A size above one means at least one picture besides the placeholder; a full grid
                // of nine has no placeholder and also passes.
                if (fileUrl.size() > 1) {
                    String carousel = "";
                    for (int i = 0; i < fileId.size(); i++) {
                        carousel += fileId.get(i).toString() + ",";
                    }
                    // Drops the trailing comma: ids ["5", "8"] give "5,8," and then "5,8".
                    carousel = carousel.substring(0, carousel.length() - 1);

                    String images = "";
                    for (int i = 0; i < fileId1.size(); i++) {
                        images += fileId1.get(i).toString() + ",";
                    }
                    // The second grid may hold no pictures, which leaves images empty, so its trim
                    // is guarded.
                    if (images.length() > 0) {
                        images = images.substring(0, images.length() - 1);
                    }
                    //请求数据
                    Message msg = handler.obtainMessage();
                    msg.arg2 = 1000;
                    msg.setTarget(handler);
                    // The first carousel id goes in its own argument as well as in the joined
                    // list; typeId, dataBean.top and data.id are sent as text, and data comes from
                    // the detail reply.
                    HttpAPI.getOnUpdShopSort(msg, PreferencesUtils.getString("companyId"), fileId.get(0).toString(), carousel, addShopName.getText().toString(), addShopPrice.getText().toString(), typeId + "", images, dataBean.top + "", PreferencesUtils.getString("uid"), data.id + "", addShopEdit.getText().toString());
                } else {
                    ToastUtil.show("至少上传一张封面图");
                }
                break;
            // Deletes the entry by the detail's id; the arg2 4000 reply shows a toast and closes
            // the screen.
            case R.id.add_shop_delete:
                Message msg = handler.obtainMessage();
                msg.arg2 = 4000;
                msg.setTarget(handler);
                HttpAPI.getDeleteShop(msg, PreferencesUtils.getString("companyId"), data.id + "", PreferencesUtils.getString("uid"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA_CODE_IMG:
                // -1 is Activity.RESULT_OK; a cancelled picker adds nothing.
                if (-1 == resultCode) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        fileUrl.add(media.getPath());
                        fileId.add(null); // its slot, filled by its upload's reply
                    }
                    // When the new pictures fill the grid, the placeholder is dropped: the
                    // placeholder plus six pictures plus three picked gives ten entries, and
                    // removing index 0 leaves the nine pictures. fileId has no placeholder and is
                    // left as is.
                    if (fileUrl.size() >= 10) {
                        fileUrl.remove(0);
                    }
                    imgAdapter1.setList(fileUrl);
                    Message msg = handler.obtainMessage();
                    msg.what = 10;
                    // Index of the first newly picked path: in the example above, 9 - 3 = 6; with
                    // the placeholder kept, 1 + 2 existing + 2 picked gives 5 - 2 = 3.
                    msg.arg1 = fileUrl.size() - selectList.size();
                    handler.sendMessage(msg);
                }
                break;
            case REQUEST_CAMERA_CODE_IMG_2:
                if (-1 == resultCode) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        fileUrl1.add(media.getPath());
                        fileId1.add(null);
                    }
                    // Same placeholder drop and start index as in the first grid.
                    if (fileUrl1.size() >= 10) {
                        fileUrl1.remove(0);
                    }
                    Log.e("图片路径", new Gson().toJson(fileUrl1));
                    imgAdapter2.setList(fileUrl1);
                    Message msg = handler.obtainMessage();
                    msg.what = 11;
                    msg.arg1 = fileUrl1.size() - selectList.size();
                    handler.sendMessage(msg);
                }
                break;
            case REQUEST_SELECT:
                // The selection screen answers with result code 1000 carrying the chosen title and
                // id; any other result keeps the current type.
                if (1000 == resultCode) {
                    String title = data.getStringExtra("title");
                    typeId = data.getIntExtra("id", -1);
                    addShopType.setText(title);
                }
                break;
        }
    }

    /**
     * Opens the picker for the first grid and allows only as many pictures as fit within nine:
     * with the placeholder and three pictures (size 4), up to six more can be picked.
     */
    @Override
    public void onItemClick(int position) {
        if (fileUrl.size() < 10) {
            int maxCount = 10 - fileUrl.size();
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)// 最小选择数量
                    .maxSelectNum(maxCount)// 最大图片选择数量
                    .previewImage(false)// 是否可预览图片
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)// 是否显示拍照按钮 ture or false
                    .enableCrop(false)
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .rotateEnabled(true)
                    .forResult(REQUEST_CAMERA_CODE_IMG);//结果回调onActivityResult code

        } else {
            ToastUtil.show("最多上传9张");
        }
    }

    @Override
    public void onItemRemoveClick(int position) {
        // position indexes fileUrl, which includes the placeholder at 0, hence position - 1 for
        // fileId; a full grid has no placeholder.
        fileId.remove(fileUrl.contains("000000") ? position - 1 : position);
        // Removing from a full grid leaves room again, so the placeholder returns at index 0.
        fileUrl.remove(position);
        if (!fileUrl.contains("000000")) {
            fileUrl.add(0, "000000");
        }
        imgAdapter1.setList(fileUrl);
    }

    /**
     * Picker for the second grid, with the same count rule as onItemClick, answering through
     * REQUEST_CAMERA_CODE_IMG_2.
     */
    @Override
    public void onItem2Click(int position) {
        if (fileUrl1.size() < 10) {
            int maxCount = 10 - fileUrl1.size();
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .minSelectNum(1)// 最小选择数量
                    .maxSelectNum(maxCount)// 最大图片选择数量
                    .previewImage(false)// 是否可预览图片
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)// 是否显示拍照按钮 ture or false
                    .enableCrop(false)
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .rotateEnabled(true)
                    .forResult(REQUEST_CAMERA_CODE_IMG_2);//结果回调onActivityResult code

        } else {
            ToastUtil.show("最多上传9张");
        }
    }

    /**
     * Removes from the second grid by the same index rule as onItemRemoveClick.
     */
    @Override
    public void onItem2RemoveClick(int position) {
        fileId1.remove(fileUrl1.contains("000000") ? position - 1 : position);
        fileUrl1.remove(position);
        if (!fileUrl1.contains("000000")) {
            fileUrl1.add(0, "000000");
        }
        imgAdapter2.setList(fileUrl1);
    }
}
