/*
 * Screen for posting a supply entry: the user picks an industry category, enters a title, contact
 * name, phone and description, attaches up to nine pictures and an address, then submits. fileUrl
 * drives the picture grid, and while it still holds the marker entry at index 0, that entry stands
 * for the add cell. On submit, every picture is compressed and uploaded in parallel. Each reply
 * writes its thumbnail into the matching slot of fileId, and the reply that fills the last slot
 * calls onUpdateImg, which sends the form through XjAPI. handler receives the result and either
 * closes the screen or shows the server's message, while a one-shot location fix pre-fills the
 * address.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.GridImgAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.home.AddImgBean;
import com.zaldalia.android.bean.home.ClassListBean;
import com.zaldalia.android.callback.TrendsAddCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SupplyInfoActivity extends BaseActivity implements TrendsAddCallback, LocationSource, AMapLocationListener {

    /**
     * Request code for the picture picker; onActivityResult tells it apart from the category
     * (2000) and address (3000) requests.
     */
    private static final int REQUEST_CAMERA_CODE_IMG = 1000;
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView addInfoType;
    LinearLayout addShopTypeLayout;
    EditText addInfoTitle;
    EditText addInfoName;
    EditText addInfoPhone;
    RecyclerView addInfoRecycler;
    EditText addInfoEdit;
    TextView addInfoSubmit;
    TextView cardMyAddress;
    /**
     * Shares the same fileUrl list instance, so each change to fileUrl is followed by setList to
     * refresh the grid.
     */
    private GridImgAdapter imgAdapter;
    private LoadProgressDialog loadProgressDialog;
    /**
     * Local picture paths in grid order; index 0 holds the marker while the add cell is shown, and
     * pictures follow it.
     */
    private List<String> fileUrl = new ArrayList<>();
    /**
     * Server-side thumbnail paths, each in its picture's slot as its upload returns, so they keep
     * the order in fileUrl.
     */
    private List<String> fileId = new ArrayList<>();
    /**
     * Category chosen on the category screen; it stays null until that screen returns, and submit
     * refuses to proceed while it is null.
     */
    private ClassListBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_info);
        ButterKnife.bind(this);
        // The dialog is created before the first click can show it; the upload callbacks and the
        // handler both dismiss it.
        loadProgressDialog = new LoadProgressDialog(this, false);
        initData();
        initView();
        // Location runs after the views are bound, because its callback writes into cardMyAddress.
        location();
    }

    private AMapLocationClient mLocationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Requests one high-accuracy fix with address data; the result arrives in onLocationChanged,
     * because this activity is the listener.
     */
    private void location() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位参数
        mLocationOption.setNeedAddress(true);//返回地址信息
        // With a one-shot fix, the interval set below has no repeating effect.
        mLocationOption.setOnceLocation(true);//只执行一次，执行完SDK不会再运行
        mLocationOption.setWifiActiveScan(true);//连续定位，是否强制刷新WiFi
        mLocationOption.setMockEnable(false);//是否允许模拟位置
        mLocationOption.setInterval(2000);//单次定位间隔
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    private void initData() {
        // Seeds the marker at index 0 so the grid starts with only the add cell and the submit
        // check can tell that no picture is chosen.
        fileUrl.add(0, "000000");
    }

    private void initView() {
        viewTitle.setText("填写信息");
        // Four columns per row; with up to nine pictures plus the add cell, the grid is at most
        // three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        addInfoRecycler.setLayoutManager(layoutManager);
        imgAdapter = new GridImgAdapter(this);
        imgAdapter.setCallback(this);
        addInfoRecycler.setAdapter(imgAdapter);
        imgAdapter.setList(fileUrl);
        addInfoName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = addInfoName.getSelectionStart();
                selectionEnd = addInfoName.getSelectionEnd();
                // Caps the contact name at 8 characters: a ninth character makes the length 9, so
                // the character just before the cursor is deleted and the cursor is put back in
                // place. Pasting several characters at once removes only one of them.
                if (temp.length() > 8) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // setText fires this watcher again, but by then the text is back within the
                    // limit, so the branch is skipped.
                    addInfoName.setText(s);
                    addInfoName.setSelection(tempSelection);
                }
            }
        });
        addInfoPhone.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = addInfoPhone.getSelectionStart();
                selectionEnd = addInfoPhone.getSelectionEnd();
                // The same cap for the phone number at 11 characters, the length of a mainland
                // mobile number.
                if (temp.length() > 11) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    addInfoPhone.setText(s);
                    addInfoPhone.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * Single entry for the five clicks bound in the view binder; the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.view_delete:
                ActivityTools.goNextActivity(this, SupplyMyListActivity.class);
                break;
            case R.id.add_info_type:
                Bundle bundle = new Bundle();
                // Passes along the type that started this screen, so the category list matches it;
                // the reply comes back with request code 2000.
                bundle.putString("type", getIntent().getStringExtra("type"));
                ActivityTools.goNextActivityForResult(this, SupplyClassActivity.class, bundle, 2000);
                break;
            case R.id.card_my_address:
                Bundle address = new Bundle();
                // Sends the current address text so the location screen can start from it; the
                // reply comes back with request code 3000.
                address.putString("address", cardMyAddress.getText().toString());
                ActivityTools.goNextActivityForResult(this, LocationActivity.class, address, 3000);
                break;
            case R.id.add_info_submit:
                // The checks run in on-screen order and stop at the first missing field, so only
                // one toast shows at a time.
                if (dataBean == null) {
                    ToastUtil.show("请选择行业类别");
                    return;
                }
                if (TextUtils.isEmpty(addInfoTitle.getText().toString())) {
                    ToastUtil.show("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(addInfoName.getText().toString())) {
                    ToastUtil.show("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(addInfoPhone.getText().toString())) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(addInfoEdit.getText().toString())) {
                    ToastUtil.show("请输入内容描述");
                    return;
                }
                // Only the marker left means no picture has been chosen.
                if (fileUrl.size() == 1 && fileUrl.contains("000000")) {
                    ToastUtil.show("请选择图片");
                    return;
                }
                // The dialog stays up until the handler or an upload failure dismisses it.
                if (!loadProgressDialog.isShowing()) {
                    loadProgressDialog.setMessage("正在保存");
                    loadProgressDialog.show();
                }
                // Any entry beyond the first means at least one picture besides the marker, or
                // several pictures after the marker was dropped.
                if (fileUrl.size() > 1) {
                    synchronized (fileId) {
                        // Clearing under the lock drops thumbnails from an earlier attempt before
                        // new slots are created.
                        fileId.clear();
                    }
                    // Every real picture gets one null slot plus one upload. For example, with
                    // [marker, a, b], i=0 is skipped and a and b get slots 0 and 1.
                    for (int i = 0; i < fileUrl.size(); i++) {
                        if (fileUrl.contains("000000")) {
                            if (i != 0) {
                                fileId.add(null); // its slot, filled by its upload's reply
                                uploadImage("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrl.get(i).toString());
                            }
                        } else {
                            fileId.add(null);
                            uploadImage("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrl.get(i).toString());
                        }
                    }
                } else {
                    // Reached when fileUrl holds at most one entry; the form is sent with an empty
                    // picture list.
                    String s = "";
                    if (!TextUtils.isEmpty(s)) {
                        s = s.substring(0, -1);
                    }
                    Message message = handler.obtainMessage();
                    // arg2 tags the reply so that the handler's 1000 branch treats it as the
                    // result of this submission.
                    message.arg2 = 1000;
                    message.setTarget(handler);
                    XjAPI.getSupplyAdd(message, PreferencesUtils.getString("uid"), getIntent().getStringExtra("type"),
                            dataBean.id + "", addInfoTitle.getText().toString(), addInfoEdit.getText().toString(),
                            addInfoName.getText().toString(), addInfoPhone.getText().toString(), s, cardMyAddress.getText().toString());
                }
                break;
        }
    }

    /**
     * Compresses the picture with Luban before upload; Luban leaves files under 100 KB
     * uncompressed. If compression fails, the original file is uploaded instead. Every successful
     * response puts its thumbnail in its picture's slot in fileId. The submit fires once every
     * slot is filled.
     */
    public void uploadImage(final String url, final String path) {
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(Environment.getExternalStorageDirectory().getPath())
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    // Compression succeeded; the compressed file is posted as multipart form field
                    // "file".
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        //创建okhttpClient对象
                        OkHttpClient mOkHttpClient = HttpAPI.getOKHTTP();
                        //新建一个File，传入文件夹目录
                        File file1 = new File(file.getPath());
                        //解析file文件,创建RequestBody来包含要上传的文件
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file1);
                        //创建RequestBody,设置类型等，与MultipartBody.Part搭配使用
                        RequestBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", file.getPath(), fileBody)
                                .build();
                        //创建Request，设置url地址，上传方式POST
                        Request request = new Request.Builder()
                                .url(url)
                                .post(requestBody)
                                .build();
                        //创建call
                        Call call = mOkHttpClient.newCall(request);
                        //把call加入执行队列,执行
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(final Call call, final IOException e) {
                                // Any transport error ends the whole submission: the dialog closes
                                // even though other uploads may still be running, and the user
                                // must submit again.
                                Log.e("upload", e.getMessage());
                                ToastUtil.show("网络超时");
                                loadProgressDialog.dismiss();
                            }

                            @Override
                            public void onResponse(final Call call, final Response response) throws IOException {
                                // The body is read once here; a second read of response.body()
                                // would fail.
                                String json = response.body().string();
                                final AddImgBean bean = new Gson().fromJson(json, new TypeToken<AddImgBean>() {
                                }.getType());
                                if (bean == null || bean.data == null) { // a refused upload fails like a lost one
                                    onFailure(call, new IOException(json));
                                    return;
                                }
                                synchronized (fileId) {
                                // Replies come in any order, so each takes its picture's slot
                                // (its index, less one for the marker); a picture removed
                                // meanwhile has none.
                                int at = fileUrl.lastIndexOf(path);
                                // For example, with [marker, a, b] the reply for b finds index 2
                                // and writes slot 1; without the marker, index 2 would map to slot
                                // 2.
                                if (at >= 0) {
                                    fileId.set(fileUrl.contains("000000") ? at - 1 : at, bean.data.src_thumb);
                                }
                                Log.e("upload", bean.data.src_thumb);
                                // The last reply to arrive submits.
                                if (!fileId.contains(null)) {
                                    onUpdateImg();
                                }
                                }
                            }
                        });
                    }

                    // Compression failed; the original file at path is uploaded, with the same
                    // reply handling as above.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用，上传原图
                        OkHttpClient mOkHttpClient = HttpAPI.getOKHTTP();
                            //新建一个File，传入文件夹目录
                            File file = new File(path);
                            //解析file文件,创建RequestBody来包含要上传的文件
                            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                            //创建RequestBody,设置类型等，与MultipartBody.Part搭配使用
                            RequestBody requestBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("file", path, fileBody)
                                    .build();
                            //创建Request，设置url地址，上传方式POST
                            Request request = new Request.Builder()
                                    .url(url)
                                    .post(requestBody)
                                    .build();
                            //创建call
                            Call call = mOkHttpClient.newCall(request);
                            //把call加入执行队列,执行
                            call.enqueue(new Callback() {
                                @Override
                                public void onFailure(final Call call, final IOException e) {
                                    Log.e("upload", e.getMessage());
                                    ToastUtil.show("网络超时");
                                    loadProgressDialog.dismiss();
                                }

                                @Override
                                public void onResponse(final Call call, final Response response) throws IOException {
                                    String json = response.body().string();
                                    final AddImgBean bean = new Gson().fromJson(json, new TypeToken<AddImgBean>() {
                                    }.getType());
                                    if (bean == null || bean.data == null) { // a refused upload fails like a lost one
                                        onFailure(call, new IOException(json));
                                        return;
                                    }
                                    Log.e("", json);
                                    synchronized (fileId) {
                                    // Same slot mapping as for the compressed upload, so the two
                                    // paths fill fileId in the same way.
                                    int at = fileUrl.lastIndexOf(path);
                                    if (at >= 0) {
                                        fileId.set(fileUrl.contains("000000") ? at - 1 : at, bean.data.src_thumb);
                                    }
                                    Log.e("upload", bean.data.src_thumb);
                                    // Runs under the lock, so only one reply can find that no null
                                    // slots remain and submit.
                                    if (!fileId.contains(null)) {
                                        onUpdateImg();
                                    }
                                    }
                                }
                            });
                    }
                }).launch();
    }

    /**
     * Joins the thumbnails in picture order with commas and drops the trailing comma; for example
     * [x, y] gives "x,y," and then "x,y". It is called from an upload callback once every slot is
     * filled.
     */
    public void onUpdateImg() {
        String s = "";
        for (int i = 0; i < fileId.size(); i++) {
            s += fileId.get(i) + ",";
        }
        if (!TextUtils.isEmpty(s)) {
            s = s.substring(0, s.length() - 1);
        }
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        // Sends the same fields as the picture-free submit; only the picture string differs.
        XjAPI.getSupplyAdd(message, PreferencesUtils.getString("uid"), getIntent().getStringExtra("type"),
                dataBean.id + "", addInfoTitle.getText().toString(), addInfoEdit.getText().toString(),
                addInfoName.getText().toString(), addInfoPhone.getText().toString(), s, cardMyAddress.getText().toString());
    }


    @Override
    public void onItemClick(int i) {
        // Limits the selection so that the total number of pictures stays at nine; for example,
        // with the marker plus 3 pictures the size is 4, so 6 more are allowed.
        int maxSelectNum = 10 - fileUrl.size();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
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
    public void onItemRemoveClick(int index) {
        // index is the grid position, which counts the marker when it is present.
        fileUrl.remove(index);
        // Removing any picture leaves fewer than nine, so the add cell returns at index 0. For
        // example, nine pictures without the marker drop to eight, and the marker is inserted in
        // front.
        if (!fileUrl.contains("000000")) {
            fileUrl.add(0, "000000");
        }
        imgAdapter.setList(fileUrl);
    }

    /**
     * Receives the reply to the Message given to XjAPI.getSupplyAdd; what 1 means success and what
     * 2 carries a BaseEntity whose message is shown.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 1000:
                            if (loadProgressDialog.isShowing()) {
                                loadProgressDialog.dismiss();
                            }
                            // Result code 1000 tells the calling screen that an entry was added.
                            setResult(1000);
                            ToastUtil.show("添加成功");
                            finish();
                            break;
                    }
                    break;
                case 2:
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    ToastUtil.show(baseEntity.message);
                    // The form stays filled in after a failed submission, so the user can correct
                    // it and retry.
                    loadProgressDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA_CODE_IMG://选择图片
                if (resultCode != RESULT_OK) {
                    return;
                }
                List<LocalMedia> imageList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia local : imageList) {
                    fileUrl.add(local.getPath());
                }
                // Reaching nine pictures makes the size 10 with the marker, so the marker at index
                // 0 is removed and the add cell disappears.
                if (fileUrl.size() >= 10) {
                    fileUrl.remove(0);
                }
                imgAdapter.setList(fileUrl);
                break;
            case 2000:
                // The category screen replies with result code 2000 and the chosen item in the
                // "bean" extra; any other result leaves the current choice in place.
                if (resultCode == 2000) {
                    dataBean = (ClassListBean.DataBean) data.getSerializableExtra("bean");
                    addInfoType.setText(dataBean.name);
                }
                break;
            case 3000:
                // The location screen replies with result code 1000 and the new text in the
                // "address" extra.
                if (resultCode == 1000) {
                    cardMyAddress.setText(data.getStringExtra("address"));
                }
                break;
        }
    }

    /**
     * activate and deactivate do nothing; the location client is started directly in location()
     * instead.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Error code 0 means a valid fix; otherwise only the code and message are logged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {

                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                String address = aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码
                Log.e("lkjsd", aMapLocation.getAddress());
                // If the province name contains 市, that name is shown; otherwise the city name is
                // shown.
                if (aMapLocation.getProvince().contains("市")) {
                    cardMyAddress.setText(aMapLocation.getProvince());
                } else {
                    cardMyAddress.setText(aMapLocation.getCity());
                }

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                if (aMapLocation.getErrorCode() == 12) {

                } else {
                    aMapLocation.getErrorCode();
                }
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
