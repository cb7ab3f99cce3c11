/*
 * Shows and edits a team profile made of a name, a category list and a logo image. onCreate binds
 * the views and asks HttpAPI for the current info with arg2 1000. The shared handler then fills
 * the screen and remembers the admin's user id, the logo's file id and the comma-joined category
 * titles and ids. The avatar opens a popup to take or pick a photo, whose path ends up in fileUrl
 * through onActivityResult; the category row opens CompanyClassActivity and reads back its list.
 * Submit is allowed only for the admin and posts what=14, which saves directly or first compresses
 * and uploads the new image, then saves with arg2 2000 and closes on success.
 */
package com.zaldalia.android.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.home.AddImgBean;
import com.zaldalia.android.bean.mine.CompanyClassBean;
import com.zaldalia.android.bean.mine.MyCompanyInfoBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.FileUtils;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;

import java.io.File;
import java.io.IOException;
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

public class CompanyInfoActivity extends BaseActivity {

    /**
     * Package-visible so the generated view binder can assign it; null until ButterKnife.bind
     * runs.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    ImageView companyAvatar;
    EditText companyName;
    TextView companyClass;
    TextView companySubmit;
    /**
     * Shown by submit and dismissed by the save result, by the save failure message or by an
     * upload failure, whichever comes first.
     */
    private LoadProgressDialog loadProgressDialog;
    private PopupWindow popview;
    /**
     * Request codes for startActivityForResult and requestPermissions; onActivityResult and
     * onRequestPermissionsResult switch on them. The category screen uses the literal 1000
     * instead.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_PICKER_AND_CROP = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Camera output file. Its path survives activity recreation through onSaveInstanceState, so
     * the capture result can still be read.
     */
    private File tempFile;
    /**
     * Output file created by crop and read back when REQUEST_PICKER_AND_CROP returns.
     */
    private File smallFilePath;
    /**
     * Server id of the current logo, sent on every save; it stays empty if the loaded info has no
     * logo and nothing is uploaded.
     */
    private String fileId = "";
    /**
     * Comma-joined ids in the same order as titleName, for example "3,7" beside "A,B".
     */
    private String categoryId = "";
    /**
     * Local path of a newly chosen image. Empty means the logo is unchanged, so the save skips
     * compression and upload.
     */
    private String fileUrl = "";
    /**
     * Admin user id from the loaded info, compared with the stored uid before saving.
     */
    private String userId = "";
    private String titleName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity can be destroyed while the camera app runs, so the pending output path is
        // restored here before any result arrives.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        setContentView(R.layout.activity_company_info);
        // Binding has to come before initView and initData, because both end up writing to bound
        // views.
        ButterKnife.bind(this);
        loadProgressDialog = new LoadProgressDialog(this, false);
        initView();
        initData();
    }

    private void initData() {
        // The handler reads what as 1 for success and 2 for failure, and arg2 tells the load
        // (1000) apart from the save (2000).
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getCompanyInfo(message, PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
    }

    private void initView() {
        viewTitle.setText("团队信息");
    }

    /**
     * A Handler built without a Looper uses the creating thread's looper, here the main thread, so
     * everything handled below touches the views on the UI thread. what 1 covers load or save
     * success, 14 starts a save and 2 covers a failed save.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 1000:
                            MyCompanyInfoBean bean = (MyCompanyInfoBean) msg.obj;
                            MyCompanyInfoBean.DataBean dataBean = bean.data;
                            companyName.setText(dataBean.company.name);
                            // Appends "title," and "id," for each entry, then cuts off the last
                            // character. Titles A and B give "A,B," and then "A,B". The size check
                            // keeps substring from getting -1 when the list is empty.
                            if (dataBean.company.category.size() > 0) {
                                for (int i = 0; i < dataBean.company.category.size(); i++) {
                                    titleName += dataBean.company.category.get(i).title + ",";
                                    categoryId += dataBean.company.category.get(i).id + ",";
                                }
                                titleName = titleName.substring(0, titleName.length() - 1);
                                categoryId = categoryId.substring(0, categoryId.length() - 1);
                                companyClass.setText(titleName);
                            }
                            // The + "" turns the numeric id into a String so onViewClicked can
                            // compare it with equals.
                            userId = dataBean.company.admin_user + "";
                            // Only the first logo is used; its id becomes fileId, so saving
                            // without a new image resends the same logo.
                            if (dataBean.company.logo.size() > 0) {
                                fileId = dataBean.company.logo.get(0).id + "";
                                ImageUtils.loadImageNormalRound(CompanyInfoActivity.this, dataBean.company.logo.get(0).path, companyAvatar);
                            }
                            break;
                        case 2000:
                            loadProgressDialog.dismiss();
                            ToastUtil.show("保存成功");
                            // Stores the saved name in preferences under companyName before
                            // closing the screen.
                            PreferencesUtils.putString("companyName", companyName.getText().toString());
                            finish();
                            break;
                        default:
                            break;
                    }
                    break;
                case 14:
                    // what 14 comes only from submit. With no new image, the save goes straight to
                    // HttpAPI with the existing fileId and arg2 2000.
                    if (TextUtils.isEmpty(fileUrl)) {
                        Message message = handler.obtainMessage();
                        message.arg2 = 2000;
                        message.setTarget(handler);
                        HttpAPI.setCompanyInfo(message, fileId, companyName.getText().toString(), categoryId, PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
                    } else {
                        // Luban writes the compressed copy to the external storage root. Both
                        // callbacks go to uploadImage, so when compression fails the original file
                        // at fileUrl is uploaded instead.
                        Luban.with(CompanyInfoActivity.this)
                                .load(fileUrl)  //被压缩的图片路徑
                                .ignoreBy(100)  // 小于 100 kb 不压缩
                                .setTargetDir(Environment.getExternalStorageDirectory().getPath())
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        //压缩成功后调用，返回压缩后的图片文件
                                        uploadImage("https://upload.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", file.getPath());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        //压缩失败时上传原图
                                        uploadImage("https://upload.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrl);
                                    }
                                }).launch();    //启动压缩
                    }
                    break;
                case 2:
                    // Only a failed save is acted on: the dialog closes and the server's msg is
                    // shown. Other failures leave the screen as it is.
                    if (msg.arg2 == 2000) {
                        loadProgressDialog.dismiss();
                        BaseEntity baseEntity = (BaseEntity) msg.obj;
                        ToastUtil.show(baseEntity.msg);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives the four click listeners set by the view binder and branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.company_avatar:
                initAvatorPopup();
                break;
            case R.id.company_class:
                Bundle bundle = new Bundle();
                bundle.putString("id", categoryId);
                // The current ids go in as "id" so the next screen can know what is selected. The
                // result comes back under request code 1000.
                ActivityTools.goNextActivityForResult(this, CompanyClassActivity.class, bundle, 1000);
                break;
            case R.id.company_submit:
                // userId stays empty until the load finishes, so a non-empty stored uid fails this
                // check until then.
                if (!userId.equals(PreferencesUtils.getString("uid"))) {
                    ToastUtil.show("此操作需要团队管理员权限");
                    return;
                }
                if (TextUtils.isEmpty(companyName.getText().toString())) {
                    ToastUtil.show("请填写团队名称");
                } else {
                    loadProgressDialog.setMessage("正在保存");
                    loadProgressDialog.show();
                    // Posting what=14 runs the save on a later handler turn, after the dialog is
                    // already showing.
                    Message message = handler.obtainMessage();
                    message.what = 14;
                    handler.sendMessage(message);
                }
                break;
        }
    }

    /**
     * Uploads the file at path as multipart form field "file", using the path as the file name and
     * declaring the part image/png. On a usable reply it stores the returned id in fileId and
     * saves with arg2 2000, so the handler finishes the same way as a direct save.
     */
    public void uploadImage(String url, String path) {
        OkHttpClient okHttpClient = HttpAPI.getOKHTTP();
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody requestBody1 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", path, requestBody)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody1)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, not the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("阿明", e.getMessage());
                loadProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                AddImgBean bean = new Gson().fromJson(string, new TypeToken<AddImgBean>() {
                }.getType());
                // A null bean or data ends the attempt: the dialog closes and fileId keeps its
                // earlier value.
                if (bean == null || bean.data == null) {
                    loadProgressDialog.dismiss();
                    return;
                }
                fileId = bean.data.id;
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                // Reads the name field at upload completion, so edits made during the upload are
                // saved too.
                HttpAPI.setCompanyInfo(message, fileId, companyName.getText().toString(), categoryId, PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
            }
        });
    }

    /**
     * 初始化上传头像popupwindow
     */
    private void initAvatorPopup() {
        // The popup fills the screen. Tapping the backdrop relativeLayout or cancel dismisses it,
        // and take or select checks the storage permission before launching. Each button also
        // dismisses the popup whether or not it launched anything.
        View view = LayoutInflater.from(this).inflate(R.layout.update_avatar, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setBackgroundDrawable(new ColorDrawable(0));
        popview.setFocusable(true);//可以获取点击事件等相关信息
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        TextView tvPhotoCancel = view.findViewById(R.id.photo_cancel);
        TextView tvPhotoTake = view.findViewById(R.id.photo_take);
        TextView tvPhotoSelect = view.findViewById(R.id.photo_select);
        tvPhotoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        tvPhotoTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo is written to a file under external storage, so write permission comes
                // first. Without it, the request goes out and the camera opens from
                // onRequestPermissionsResult if granted.
                if (ContextCompat.checkSelfPermission(CompanyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CompanyInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                popview.dismiss();
            }
        });
        tvPhotoSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading gallery files needs read permission. The picker opens here only when it
                // is already granted.
                if (ContextCompat.checkSelfPermission(CompanyInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CompanyInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                    // 申请授权。
                } else {
                    // 有权限，进行相应操作。
                    gotoPhoto();
                }
                popview.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The length check matters because an interrupted request returns empty arrays. Only a
        // grant for the write request leads to an action.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gotoCamera();
        }
    }

    /**
     * 打开照相机
     */
    private void gotoCamera() {
        Log.d("jordan", "*****************打开相机********************");
        // A timestamped name under external storage's image folder gives each capture its own
        // file, for example 1700000000000.jpg.
        tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7.0, file URIs can't be handed to another app, so a FileProvider content
        // URI with write permission is passed instead. The authority string has to match the app's
        // declared provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            it.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            it.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(this, "com.zaldalia.android", tempFile));
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(it, REQUEST_CAPTURE);
    }

    /**
     * 从图库获取图片
     */
    private void gotoPhoto() {
        Log.d("jordan", "*****************打开图库********************");
        //用于打开手机自带的图片管理功能
        Intent intentPick = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser's result comes back under REQUEST_PICK with the picked image's URI in data.
        startActivityForResult(Intent.createChooser(intentPick, "请选择图片"), REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Pairs with the restore in onCreate and keeps the camera output path across recreation.
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE://调用相机后返回
                if (resultCode == RESULT_OK) {
                    // With EXTRA_OUTPUT set, the camera returns no image in data, so the result is
                    // read from tempFile.
                    Uri uri = Uri.fromFile(tempFile);
                    if (uri == null) {
                        return;
                    }
                    // A filesystem path is kept because the later compression and upload both take
                    // a path. Nothing is sent until submit.
                    fileUrl = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                    ImageUtils.loadImageNormalRound(this, fileUrl, companyAvatar);

                }
                break;
            case REQUEST_PICK:  //调用图库后返回
                if (resultCode == RESULT_OK) {
                    // The picked image comes back as a content URI in data.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    fileUrl = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                    ImageUtils.loadImageNormalRound(this, fileUrl, companyAvatar);
                }
                break;
            case REQUEST_PICKER_AND_CROP:   //裁剪后返回
                if (data == null) {
                    return;
                }
                //图片会放回到裁剪的路径

                Uri uri = Uri.fromFile(smallFilePath);
                if (uri == null) {
                    return;
                }
                fileUrl = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                //获取相关的bitmap对象
                Bitmap bitmap = BitmapFactory.decodeFile(fileUrl);
                companyAvatar.setImageBitmap(bitmap);
                break;
            case 1000:
                // The category screen also returns 1000 as its result code. Both strings are reset
                // first so the new selection isn't appended to the old one; an empty list leaves
                // both empty and clears the label. Ids 4 and 9 give "4,9".
                if (1000 == resultCode) {
                    List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean> list = (List<CompanyClassBean.DataBean.ContactsCategoryBean.ChildBean>) data.getSerializableExtra("list");
                    titleName = "";
                    categoryId = "";
                    for (int i = 0; i < list.size(); i++) {
                        titleName += list.get(i).title + ",";
                        categoryId += list.get(i).id + ",";
                    }
                    if (list.size() > 0) {
                        titleName = titleName.substring(0, titleName.length() - 1);
                        categoryId = categoryId.substring(0, categoryId.length() - 1);
                    }
                    companyClass.setText(titleName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 裁剪图片方法实现
     */
    public void crop(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Asks the system crop activity for a 1:1 square scaled to 300×300. It writes a JPEG to a
        // new timestamped smallFilePath, read back under REQUEST_PICKER_AND_CROP.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        //将剪切的图片保存到目标Uri中
        smallFilePath = new File(FileUtils.checkDirPath(Environment
                .getExternalStorageDirectory().getPath()
                + "/image/"), System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(smallFilePath));
        // return-data false keeps the bitmap out of the result intent; the image is taken only
        // from the EXTRA_OUTPUT file.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // face detection
        startActivityForResult(Intent.createChooser(intent, "裁剪图片"), REQUEST_PICKER_AND_CROP);
    }

}
