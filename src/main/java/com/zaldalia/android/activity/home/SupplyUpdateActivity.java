/*
 * Edits an existing supply listing: it fills a form from the SupplyBean.DataBean passed in the
 * intent, lets the user change class, address, text and photos, then saves through
 * XjAPI.getSupplyEdit. Photos live in two lists: fileUrl holds what the grid shows, with a
 * "000000" marker at index 0 while there is room, and fileId holds the id sent for each photo,
 * where an existing photo's path is its own id. On submit, photos lacking an id are compressed
 * with Luban and posted with OkHttp; each reply fills its slot in fileId, and the one that fills
 * the last slot calls onUpdateImg. The handler receives the edit result, closing the page on
 * success and otherwise showing the server's message.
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
import com.zaldalia.android.bean.home.SupplyBean;
import com.zaldalia.android.callback.TrendsAddCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.http.XjAPI;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @describe 编辑资料页面
 */

public class SupplyUpdateActivity extends BaseActivity implements TrendsAddCallback {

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
    TextView labelCancel;

    private GridImgAdapter imgAdapter;
    /**
     * Shown when saving starts; dismissed on a failed upload, on a failed edit and on success.
     */
    private LoadProgressDialog loadProgressDialog;
    /**
     * Class picked in SupplyClassActivity; only its id and name are read.
     */
    private ClassListBean.DataBean dataBean;

    /**
     * Request code for the gallery picker, matched in onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE_IMG = 1000;
    /**
     * Grid contents: the marker and photo paths, existing ones from bean.photos first and newly
     * picked ones appended after them.
     */
    private List<String> fileUrl = new ArrayList<>();
    /**
     * Ids to submit, one per real photo in fileUrl order; a null marks a slot whose upload reply
     * has not arrived yet.
     */
    private List<String> fileId = new ArrayList<>();
    /**
     * The listing being edited; its id and type are sent unchanged with every save.
     */
    private SupplyBean.DataBean bean;
    /**
     * Class id to save: first the listing's own class_id, replaced when another class is picked.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, which writes to the bound views, and initData
        // before initView, which reads bean.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_supply_info);
        ButterKnife.bind(this);
        loadProgressDialog = new LoadProgressDialog(this, false);

        initData();
        initView();

    }

    /**
     * Index 0 always starts as the "000000" marker, so existing photos sit at fileUrl 1..n while
     * fileId holds them at 0..n-1.
     */
    private void initData() {
        fileUrl.add(0, "000000");
        // Callers must pass the listing under "bean"; it is dereferenced right away on the next
        // line.
        bean = (SupplyBean.DataBean) getIntent().getSerializableExtra("bean");
        id = bean.class_id + "";
    }

    /**
     * Fills the form from bean, seeds both photo lists, sets up the four-column grid and caps the
     * name at 8 and the phone at 11 characters.
     */
    private void initView() {
        viewTitle.setText("编辑信息");
        addInfoType.setText(bean.class_name);
        addInfoTitle.setText(bean.title);
        addInfoName.setText(bean.consigne);
        addInfoPhone.setText(bean.consigne_phone);
        addInfoEdit.setText(bean.content);
        cardMyAddress.setText(bean.address);

        // Each existing photo goes into both lists, so it counts as already uploaded and is sent
        // back as-is on save; with two photos fileUrl becomes [marker, p1, p2] and fileId [p1,
        // p2].
        for (int i = 0; i < bean.photos.size(); i++) {
            fileUrl.add(bean.photos.get(i));
            fileId.add(bean.photos.get(i));
        }

        viewDelete.setTextColor(getResources().getColor(R.color.bg_color_357BF5));
        // The delete button is hidden on this page, so its click branch in onViewClicked does not
        // run while it stays hidden.
        viewDelete.setVisibility(View.GONE);

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        addInfoRecycler.setLayoutManager(manager);

        imgAdapter = new GridImgAdapter(this);
        imgAdapter.setCallback(this);
        addInfoRecycler.setAdapter(imgAdapter);

        // The adapter is handed fileUrl, and every later change to the list is followed by another
        // setList call.
        imgAdapter.setList(fileUrl);

        // Keeps the name at no more than 8 characters: once the text grows past that, the
        // character just before the cursor is deleted, e.g. typing a 9th character at the end
        // deletes range 8..9.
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
                System.out.println("s="+s);
            }

            @Override
            public void afterTextChanged(Editable s) {

                selectionStart = addInfoName.getSelectionStart();
                selectionEnd = addInfoName.getSelectionEnd();
                if (temp.length() > 8) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // setText re-enters this watcher; after one typed character the length is back
                    // at the limit, so the branch does not run again.
                    addInfoName.setText(s);
                    addInfoName.setSelection(tempSelection);
                }
            }
        });

        // Same trimming as the name field, with an 11-character limit for the phone.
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
                System.out.println("s="+s);
            }

            @Override
            public void afterTextChanged(Editable s) {

                selectionStart = addInfoPhone.getSelectionStart();
                selectionEnd = addInfoPhone.getSelectionEnd();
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
     * One handler for the five views given click listeners by the binder, chosen by view id.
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
                // type goes over as a string; SupplyClassActivity answers request 2000 with result
                // code 2000 and the picked class.
                bundle.putString("type", bean.type + "");
                ActivityTools.goNextActivityForResult(this, SupplyClassActivity.class, bundle, 2000);
                break;
            case R.id.add_info_submit:
                // A repeated tap on submit reuses the dialog that is already showing instead of
                // showing it again.
                if (!loadProgressDialog.isShowing()) {
                    loadProgressDialog.setMessage("正在保存");
                    loadProgressDialog.show();
                }
                // Photos without an id in fileId (newly picked ones) are uploaded; ids of an
                // earlier, failed try go first. Each upload fills its photo's slot in fileId, and
                // onUpdateImg submits the edit once every slot is filled.
                fileId.retainAll(fileUrl);
                // Compares ids held with real photos: marker + 2 existing + 1 new gives fileId 2 <
                // 4 - 1 = 3, so the new one is uploaded; when the counts match, every photo has an
                // id and the edit goes out straight away.
                if (fileId.size() < fileUrl.size() - (fileUrl.contains("000000") ? 1 : 0)) {
                    for (int i = 0; i < fileUrl.size(); i++) {
                        // A photo whose path is already in fileId is an existing one and needs no
                        // upload.
                        if (fileId.contains(fileUrl.get(i))) continue;
                        if (fileUrl.contains("000000")) {
                            // With the marker present, index 0 is the marker and is never
                            // uploaded.
                            if (i != 0) {
                                fileId.add(null); // its slot, filled by its upload's reply
                                uploadImage("https://upload.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture",
                                        fileUrl.get(i).toString());
                            }
                        } else {
                            // Without the marker every index is a real photo, so each one missing
                            // an id is uploaded.
                            fileId.add(null);
                            uploadImage("https://upload.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture",
                                    fileUrl.get(i).toString());
                        }
                    }
                } else {
                    // Joins the ids with commas and trims the last one, so [a, b] becomes "a,b";
                    // with no photos the string stays empty.
                    String Id = "";
                    for (int i = 0; i < fileId.size(); i++) {
                        Id = Id + fileId.get(i) + ",";
                    }
                    if (!TextUtils.isEmpty(Id)) {
                        Id = Id.substring(0, Id.length() - 1);
                    }
                    Log.e("asdge", Id);
                    Message message = handler.obtainMessage();
                    // arg2 1000 tags the reply so the handler's success branch recognises this
                    // edit request.
                    message.arg2 = 1000;
                    message.setTarget(handler);
                    // Sends the same fields as onUpdateImg: listing id, stored uid, type, class
                    // id, the four text fields, the photo ids and the address.
                    XjAPI.getSupplyEdit(message, bean.id + "", PreferencesUtils.getString("uid"), bean.type + "", id + "",
                            addInfoTitle.getText().toString(), addInfoEdit.getText().toString(),
                            addInfoName.getText().toString(), addInfoPhone.getText().toString(),
                            Id, cardMyAddress.getText().toString());
                }
                break;
            case R.id.card_my_address:
                Bundle bundle1 = new Bundle();
                bundle1.putString("address", cardMyAddress.getText().toString());
                // LocationActivity gets the current address and answers request 3000 with result
                // code 1000 and the new one.
                ActivityTools.goNextActivityForResult(this, LocationActivity.class, bundle1, 3000);
                break;
        }
    }

    /**
     * Compresses one picked image and posts it to url as a multipart "file" field; whether
     * compression works or fails, a good reply fills the image's slot in fileId.
     */
    public void uploadImage(final String url, final String imagePath) {
        Log.e("图片", imagePath);
        // ignoreBy(100) sets Luban's size threshold below which an image is left uncompressed;
        // compressed copies are written to the external storage root.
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
                        OkHttpClient okhttp = HttpAPI.getOKHTTP();
                        File files = new File(file.getPath());
                        // Every upload is sent with the image/png media type, whatever the picked
                        // file's format.
                        RequestBody imgBody = RequestBody.create(MediaType.parse("image/png"), files);
                        MultipartBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", file.getPath(), imgBody)
                                .build();
                        Request request = new Request.Builder()
                                .url(url)
                                .post(requestBody)
                                .build();
                        // enqueue runs these callbacks on OkHttp's worker threads, not the main
                        // thread.
                        okhttp.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e("山川222", e.getMessage());
                                ToastUtil.show("网络超时");
                                // The photo's slot stays null, so no edit is sent; the next submit
                                // drops the nulls through retainAll and uploads again.
                                loadProgressDialog.dismiss();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body can be read only once, so its text is kept in data for
                                // parsing and for the failure message.
                                String data = response.body().string();
                                Gson gson = new Gson();
                                AddImgBean addImgBean = gson.fromJson(data, new TypeToken<AddImgBean>() {
                                }.getType());

                                if (addImgBean == null || addImgBean.data == null) { // a refused upload fails like a lost one
                                    onFailure(call, new IOException(data));
                                    return;
                                }
                                // Stores the returned src_thumb as the photo's id, in its slot
                                // (its index less the marker), whatever order replies come in; the
                                // edit is submitted once every slot is filled.
                                synchronized (fileId) { // uploads answer on several worker threads at once
                                // Looks up imagePath, the picked path, not the compressed file's
                                // path, since only the picked one is in fileUrl. With fileUrl
                                // [marker, p1, p2, n1], n1's reply goes to fileId index 3 - 1 = 2.
                                // If the photo was removed meanwhile, at is -1 and the reply is
                                // dropped.
                                int at = fileUrl.lastIndexOf(imagePath);
                                if (at >= 0) {
                                    fileId.set(fileUrl.contains("000000") ? at - 1 : at, addImgBean.data.src_thumb);
                                }
                                Log.e("山川111", addImgBean.data.src_thumb + "," + fileId.size() + "," + fileUrl.size());
                                // Only the reply that fills the last null slot sends the edit, so
                                // the edit request goes out once per successful round.
                                if (!fileId.contains(null)) {
                                    onUpdateImg();
                                }
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        OkHttpClient okhttp = HttpAPI.getOKHTTP();
                        File files = new File(imagePath);
                        RequestBody imgBody = RequestBody.create(MediaType.parse("image/png"), files);
                        MultipartBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", imagePath, imgBody)
                                .build();
                        Request request = new Request.Builder()
                                .url(url)
                                .post(requestBody)
                                .build();
                        okhttp.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e("山川444", e.getMessage());
                                ToastUtil.show("网络超时");
                                loadProgressDialog.dismiss();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String data = response.body().string();
                                Gson gson = new Gson();
                                AddImgBean addImgBean = gson.fromJson(data, new TypeToken<AddImgBean>() {
                                }.getType());
                                Log.e("", data);
                                if (addImgBean == null || addImgBean.data == null) { // a refused upload fails like a lost one
                                    onFailure(call, new IOException(data));
                                    return;
                                }
                                synchronized (fileId) {
                                int at = fileUrl.lastIndexOf(imagePath);
                                if (at >= 0) {
                                    fileId.set(fileUrl.contains("000000") ? at - 1 : at, addImgBean.data.src_thumb);
                                }
                                Log.e("山川333", addImgBean.data.src_thumb);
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
     * Joins fileId into a comma list, e.g. [a, b] into "a,b", and sends the same edit request as
     * the direct branch of the submit click; the upload reply that fills the last slot calls it.
     */
    public void onUpdateImg() {
        String Id = "";
        for (int i = 0; i < fileId.size(); i++) {
            Id = Id + fileId.get(i) + ",";
        }
        if (!TextUtils.isEmpty(Id)) {
            Id = Id.substring(0, Id.length() - 1);
        }
        Log.e("asdge11", Id);
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        XjAPI.getSupplyEdit(message, bean.id + "", PreferencesUtils.getString("uid"), bean.type + "", id + "",
                addInfoTitle.getText().toString(), addInfoEdit.getText().toString(),
                addInfoName.getText().toString(), addInfoPhone.getText().toString(),
                Id, cardMyAddress.getText().toString());
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity, the
     * main thread; XjAPI replies for arg2 1000 arrive here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        // A successful edit: result code 1000 goes back to the caller and the page
                        // closes.
                        case 1000:
                            loadProgressDialog.dismiss();
                            setResult(1000);
                            ToastUtil.show("编辑成功");
                            finish();
                            break;
                    }
                    break;
                // A failed edit carries a BaseEntity whose message is shown; the page stays open
                // so the user can submit again.
                case 2:
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    ToastUtil.show(baseEntity.message);
                    loadProgressDialog.dismiss();
                    break;
            }
        }
    };

    // 监听图片回调
    @Override
    public void onItemClick(int position) {
        // Room left in the grid: with the marker and 3 photos, fileUrl has 4 entries, so up to 6
        // more can be picked.
        int maxNum = 10 - fileUrl.size();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.MULTIPLE)
                // 是否调用摄像头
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
        // position indexes fileUrl; an existing photo's path is also its id in fileId and goes
        // too, a newly picked one is only in fileUrl.
        fileId.remove(fileUrl.remove(position));

        if (!fileUrl.contains("000000")) {
            fileUrl.add(0, "000000");
        }
        imgAdapter.setList(fileUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA_CODE_IMG:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : images) {
                        fileUrl.add(media.getPath());
                    }
                    // With the marker at index 0, reaching 10 entries drops it: marker + 3 photos
                    // + 6 picked gives 10, leaving 9 photos and no marker.
                    if (fileUrl.size() >= 10) {
                        fileUrl.remove(0);
                    }
                    imgAdapter.setList(fileUrl);
                }
                break;
            case 2000:
                if (resultCode == 2000) {
                    // The picked class replaces id, so the next save sends the new class, and its
                    // name is shown.
                    dataBean = (ClassListBean.DataBean) data.getSerializableExtra("bean");
                    id = dataBean.id + "";
                    addInfoType.setText(dataBean.name);
                }
                break;
            case 3000:
                // Only result code 1000 carries a new address; any other result leaves the current
                // one.
                if (resultCode == 1000) {
                    cardMyAddress.setText(data.getStringExtra("address"));
                }
                break;
            default:
                break;
        }
    }
}
