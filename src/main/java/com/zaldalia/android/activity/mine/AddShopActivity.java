/*
 * Lets the user enter a new service listing (name, price, category, description) with two picture
 * grids, covers and details, and submits it. Each grid keeps a path list (fileUrl or fileUrl1)
 * shown by its adapter, with a "000000" marker entry at index 0 until nine pictures are in, and a
 * parallel id list (fileId or fileId1) with one slot per picture. Picking pictures appends paths
 * and null slots, then messages the handler, which starts one asynchronous upload per new path.
 * Replies fill slots from OkHttp threads under a lock on the id list, and failures remove the
 * picture on the main thread. Submit joins the ids into comma lists and passes them to
 * HttpAPI.getOnAddShop.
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.mine.AddShopImg2Adapter;
import com.zaldalia.android.adapter.mine.AddShopImgAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.AddImgBean;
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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The overridden methods onItemClick and onItemRemoveClick serve the cover grid, and onItem2Click
 * and onItem2RemoveClick serve the detail grid.
 */
public class AddShopActivity extends BaseActivity implements ShopAdd1Callback, ShopAdd2Callback {

    // views are bound by AddShopActivity$$ViewBinder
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
    //选择的图片
    private AddShopImgAdapter imgAdapter1;
    private AddShopImg2Adapter imgAdapter2;
    /**
     * Cover paths, handed by reference to imgAdapter1; every change is followed by setList so the
     * grid redraws.
     */
    private ArrayList<String> fileUrl = new ArrayList<>();
    /**
     * Upload ids for cover images, each put in its picture's slot as its response arrives. fileId
     * index i pairs with fileUrl index i+1 while the "000000" entry sits at index 0.
     */
    private List<String> fileId = new ArrayList<>();
    /**
     * Detail-grid path and id lists, kept under the same marker and slot rules as fileUrl and
     * fileId.
     */
    private ArrayList<String> fileUrl1 = new ArrayList<>();
    private List<String> fileId1 = new ArrayList<>();



    //activity请求跳转code
    private static final int REQUEST_CAMERA_CODE_IMG = 1000;//封面上传
    private static final int REQUEST_CAMERA_CODE_IMG_2 = 2000;//详情

    /**
     * Request code for the category picker, whose reply is accepted only with result code 1000.
     */
    private static final int REQUEST_SELECT = 3000;
    private LoadProgressDialog loadProgressDialog;
    /**
     * Stays -1 until a category is chosen, and is sent as text, so "-1" is submitted when none is
     * picked.
     */
    private int typeId = -1;
    EditText addShopEdit;

    /**
     * Built while the activity is constructed, so handleMessage runs on the main thread and may
     * touch views and the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // what 10 uploads the cover paths from index arg1 on, the ones just picked.
                case 10:
                    loadProgressDialog.setMessage("正在上传");
                    loadProgressDialog.show();
                    // Example: the marker plus picture a, with b and c picked, gives a list of
                    // size 4 and arg1 2, so indices 2 and 3 are uploaded. Index 0 is skipped only
                    // while the marker is still in the list.
                    for (int i = msg.arg1; i < fileUrl.size(); i++) {
                        if (fileUrl.contains("000000")){
                            if (i!=0){
                                uploadImage("https://shop-api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture",fileUrl.get(i).toString());

                            }

                        }else{
                            uploadImage("https://shop-api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture",fileUrl.get(i).toString());
                        }
                    }
                    break;
                // Detail-grid counterpart of case 10; uploadImage1 fills fileId1 instead of
                // fileId.
                case 11:
                    loadProgressDialog.setMessage("正在上传");
                    loadProgressDialog.show();
                    for (int i = msg.arg1; i < fileUrl1.size(); i++) {
                        if (fileUrl1.contains("000000")){
                            if (i!=0){
                                uploadImage1("https://shop-api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture",fileUrl1.get(i).toString());

                            }

                        }else{
                            uploadImage1("https://shop-api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture",fileUrl1.get(i).toString());
                        }
                    }
                    break;
                // arg2 1000 is the mark that submit puts on the message it hands to
                // HttpAPI.getOnAddShop. When it is seen, the screen reports success, returns
                // result code REQUEST_CAMERA_CODE_IMG to its caller and closes.
                case 1:
                    if (msg.arg2 == 1000){
                        ToastUtil.show("添加成功");
                        setResult(REQUEST_CAMERA_CODE_IMG);
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Posts one file as multipart field "file", using the full path as the filename. The reply's
     * data.id goes into the file's slot in fileId.
     */
    public  void uploadImage (String url,String path){
        OkHttpClient client = HttpAPI.getOKHTTP();
        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"),file);
        RequestBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",path,fileBody)
                .build();
        Request request = new Request.Builder().url(url).post(multipartBody).build();
        // enqueue returns at once and the callbacks run on OkHttp worker threads, so several
        // uploads run side by side and answer in any order.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("山川",e.getMessage());
                uploadFailed(path, fileUrl, fileId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A reply that Gson cannot map to a bean with data is handled like a network
                // failure, so the picture is dropped instead of leaving its slot null.
                String result = response.body().string();
                AddImgBean share = new Gson().fromJson(result, new TypeToken<AddImgBean>() {
                }.getType());
                Log.e("", result);
                if (share == null || share.data == null) {
                    uploadFailed(path, fileUrl, fileId);
                    return;
                }
                synchronized (fileId) { // uploads answer on several worker threads at once
                // Ids arrive in completion order, so each takes its picture's slot (one less than
                // its index after the "000000" entry); a picture removed meanwhile has none.
                int at = fileUrl.lastIndexOf(path);
                if (at >= 0) {
                    // Example: with ["000000", a, b], the reply for b finds it at 2 and writes
                    // fileId slot 1. Once the marker is gone, the index is used as is.
                    fileId.set(fileUrl.contains("000000") ? at - 1 : at, share.data.id);
                }
                Log.e("山川", share.data.id + "," + fileId.size() + "," + fileUrl.size());
                // The dialog closes once every slot holds its id.
                if (!fileId.contains(null)) {
                    loadProgressDialog.dismiss();
                }
                }

            }
        });
    }

    /**
     * Mirrors uploadImage for the detail grid, writing into fileId1 and reporting failures against
     * fileUrl1.
     */
    public  void uploadImage1(String url, String path){
        OkHttpClient client = HttpAPI.getOKHTTP();
        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"),file);
        RequestBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",path,fileBody)
                .build();
        Request request = new Request.Builder().url(url).post(multipartBody).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("山川",e.getMessage());
                uploadFailed(path, fileUrl1, fileId1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                AddImgBean share = new Gson().fromJson(result, new TypeToken<AddImgBean>() {
                }.getType());
                Log.e("", result);
                if (share == null || share.data == null) {
                    uploadFailed(path, fileUrl1, fileId1);
                    return;
                }
                synchronized (fileId1) {
                int at = fileUrl1.lastIndexOf(path);
                if (at >= 0) {
                    fileId1.set(fileUrl1.contains("000000") ? at - 1 : at, share.data.id);
                }
                Log.e("山川", share.data.id + "," + fileUrl1.size() + "," + fileId1.size());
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
        // Removal is posted to the main thread because the remove callbacks redraw the adapters.
        // The lock on ids keeps it from interleaving with a reply that is writing a slot.
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ids) {
                    int at = urls.lastIndexOf(path);
                    // The path list is compared by identity to pick which grid's remove callback
                    // runs; the callback also drops the matching id slot.
                    if (at >= 0 && urls == fileUrl) {
                        onItemRemoveClick(at);
                    } else if (at >= 0) {
                        onItem2RemoveClick(at);
                    }
                    if (!ids.contains(null)) {
                        loadProgressDialog.dismiss();
                    }
                }
                // The toast is shown once for each failed picture.
                ToastUtil.show("当前网络不佳");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, and initView needs the bound fields.
        // The dialog is created afterwards, which is early enough because uploads start only from
        // onActivityResult.
        setContentView(R.layout.activity_add_shop);
        ButterKnife.bind(this);
        initView();
        loadProgressDialog = new LoadProgressDialog(this, false);
    }

    private void initView() {
        viewTitle.setText("新增服务");
        // Each grid starts with only the marker and no id slot.
        fileUrl.add("000000");
        //管理器
        GridLayoutManager imgManager = new GridLayoutManager(this, 4);
        imgManager.setOrientation(RecyclerView.VERTICAL);
        addShopRecycler1.setLayoutManager(imgManager);
        //适配器
        imgAdapter1 = new AddShopImgAdapter(this);
        imgAdapter1.setCallback(this);
        addShopRecycler1.setAdapter(imgAdapter1);
        imgAdapter1.setList(fileUrl);

        fileUrl1.add("000000");
        //管理器
        GridLayoutManager imgManager1 = new GridLayoutManager(this, 4);
        imgManager1.setOrientation(RecyclerView.VERTICAL);
        addShopRecycler2.setLayoutManager(imgManager1);
        //适配器
        imgAdapter2 = new AddShopImg2Adapter(this);
        imgAdapter2.setCallback(this);
        addShopRecycler2.setAdapter(imgAdapter2);
        imgAdapter2.setList(fileUrl1);


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.add_shop_type_layout:
                Bundle bundle = new Bundle();
                // The current typeId is passed to the picker under "id"; it is -1 when no category
                // has been chosen.
                bundle.putInt("id", typeId);
                ActivityTools.goNextActivityForResult(AddShopActivity.this, SelectShopClassActivity.class, bundle,
                        REQUEST_SELECT);
                break;
            case R.id.add_shop_submit:
                // Checks run in order: name, then price, then at least one cover. A size above 1
                // means at least one picture besides the marker.
                if (TextUtils.isEmpty(addShopName.getText().toString())){
                    ToastUtil.show("未填写标题");
                    return;
                }
                if (TextUtils.isEmpty(addShopPrice.getText().toString())){
                    ToastUtil.show("未填写价格");
                    return;
                }
                if (fileUrl.size()<=1){
                    ToastUtil.show("至少上传一张封面图");
                    return;
                }

                // Example: ids "5" and "7" give "5,7,", and the trailing comma is cut to "5,7".
                String img1 = "";
                for (int i = 0; i < fileId.size(); i++) {
                    img1 = img1 + fileId.get(i).toString() + ",";

                }
                img1 = img1.substring(0, img1.length() - 1);

                String img2 = "";
                for (int i = 0; i < fileId1.size(); i++) {
                    img2 = img2 + fileId1.get(i).toString() + ",";

                }

                // The detail grid may be empty, giving an empty string, so the trailing comma is
                // cut only when there is text.
                if (img2.length() > 0) {
                    img2 = img2.substring(0, img2.length() - 1);
                }
                Log.e("askdg",img1+"---"+img2);

                // The message targets this handler and carries arg2 1000, the mark that case 1
                // checks for.
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                // The first cover id is sent on its own as well as inside the full cover list.
                HttpAPI.getOnAddShop(message,
                        PreferencesUtils.getString("companyId"),
                        fileId.get(0).toString(),
                        img1,
                        addShopName.getText().toString(),
                        addShopPrice.getText().toString(),
                        typeId + "",
                        img2,
                        "0",
                        addShopEdit.getText().toString());
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CAMERA_CODE_IMG:
                if (resultCode == RESULT_OK) {
                    //通过Intent的方法获取图片的List集合
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia s : result) {
                        // The path and its null slot are added together, so the id list keeps one
                        // slot per picture.
                        fileUrl.add(s.getPath());
                        fileId.add(null); // its slot, filled by its upload's reply
                    }
                    // Example: the marker plus eight pictures, with one more picked, gives size
                    // 10, so the marker is removed and nine pictures remain. The id list is
                    // unchanged and no longer needs the one-place offset.
                    if (fileUrl.size()>=10) {
                        fileUrl.remove(0);
                    }
                    imgAdapter1.setList(fileUrl);
                    Message message = handler.obtainMessage();
                    message.what = 10;
                    // This is the index of the first new path after any marker removal. In the
                    // example above, size 9 minus 1 picked gives 8.
                    message.arg1 = fileUrl.size() - result.size();
                    handler.sendMessage(message);
                }
                break;
            case REQUEST_CAMERA_CODE_IMG_2:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia s : result) {
                        fileUrl1.add(s.getPath());
                        fileId1.add(null);
                    }
                    if (fileUrl1.size()>=10) {
                        fileUrl1.remove(0);
                    }
                    Log.e("图片路径",new Gson().toJson(fileUrl1));
                    imgAdapter2.setList(fileUrl1);
                    Message message1 = handler.obtainMessage();
                    message1.what = 11;
                    message1.arg1 = fileUrl1.size() - result.size();
                    handler.sendMessage(message1);

                }
                break;
            case REQUEST_SELECT:
                // The picker's reply carries the category title for display and its id under "id",
                // with -1 as the default when the id is absent.
                if (1000 == resultCode) {
                    String title = data.getStringExtra("title");
                    typeId = data.getIntExtra("id", -1);
                    addShopType.setText(title);
                }
                break;
        }

    }






    @Override
    public void onItemClick(int position) {
        //拍照
        int num = 10 - fileUrl.size();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .maxSelectNum(num)
                .previewImage(false)
                .selectionMode(2)// 多选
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
        //删除图片
        // Offset by one for the "000000" entry at index 0. Removing position 2 from ["000000", a,
        // b] drops fileId index 1; a full grid has no such entry.
        fileId.remove(fileUrl.contains("000000") ? position - 1 : position);
        // The id slot is removed first, while the marker test still reflects the grid before this
        // removal.
        fileUrl.remove(position);
        // A full grid has no marker, so removing one of nine pictures leaves eight and puts the
        // marker back at 0.
        if (!fileUrl.contains("000000")) {
            fileUrl.add(0, "000000");
        }
        imgAdapter1.setList(fileUrl);

    }

    @Override
    public void onItem2Click(int position) {
        //拍照
        if (fileUrl1.size() >= 10) {
            ToastUtil.show("最多上传9张");
            return;
        }
        int num = 10 - fileUrl1.size();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(2)// 多选
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .rotateEnabled(true)
                .forResult(REQUEST_CAMERA_CODE_IMG_2);

    }

    @Override
    public void onItem2RemoveClick(int position) {
        //删除图片
        // Same one-place offset as in onItemRemoveClick.
        fileId1.remove(fileUrl1.contains("000000") ? position - 1 : position);
        fileUrl1.remove(position);

        // As with the cover grid, the marker is restored once a full detail grid loses a picture.
        if (!fileUrl1.contains("000000")) {
            fileUrl1.add(0, "000000");
        }
        imgAdapter2.setList(fileUrl1);

    }

}
