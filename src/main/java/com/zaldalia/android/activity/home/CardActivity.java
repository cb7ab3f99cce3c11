/*
 * Shows and edits the user's card: three alternative card faces filled from a MineInfoBean, a form
 * of EditTexts, an avatar picker and a four-column grid of extra images. onCreate binds the views
 * and restores the camera temp file. initView then builds the grid adapter, and initData fills
 * everything from the "mineinfo" JSON in preferences. Grid images picked with PictureSelector are
 * compressed with Luban and uploaded one at a time, and their server ids are collected in fileId.
 * On submit, a newly chosen avatar is uploaded first, then its id and the comma-joined fileId go
 * to HttpAPI.setInfo. Replies come back through the Handler keyed by what and arg2. fileUrl and
 * fileId are shared by the adapter callbacks, the upload callbacks and the handler, and fileUrl
 * may start with a "000000" marker that is never uploaded.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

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
import com.zaldalia.android.bean.mine.AddCompanyBean;
import com.zaldalia.android.bean.mine.MineInfoBean;
import com.zaldalia.android.callback.TrendsAddCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.FileUtils;
import com.zaldalia.android.utils.GsonUtil;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;
import com.zaldalia.android.view.UserDefinedCircleImageView;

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

/**
 * The activity is also the grid's TrendsAddCallback. initView registers it with
 * imgAdapter.setCallback, and the adapter's onItemClick and onItemRemoveClick land here, where
 * they change fileUrl and fileId.
 */
public class CardActivity extends BaseActivity implements TrendsAddCallback {
    /**
     * CardActivity$$ViewBinder assigns these view fields from the activity_card layout and clears
     * them in unbind. They stay package-private for that, and any rename or type change must be
     * matched in the binder.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    /**
     * The cardLayout1, cardLayout2 and cardLayout3 groups are three alternative card faces. Only
     * the container chosen by plate_type is visible, yet initData and the handler fill all three.
     */
    ImageView cardLayout1Img;
    TextView cardLayout1Name;
    TextView cardLayout1Post;
    ImageView cardLayout1Avatar;
    TextView cardLayout1CompanyName;
    TextView cardLayout1Phone;
    TextView cardLayout1Address;
    RelativeLayout cardLayout1;
    UserDefinedCircleImageView cardLayout2Img;
    TextView cardLayout2Name;
    TextView cardLayout2Post;
    TextView cardLayout2Company;
    TextView cardLayout2Phone;
    ImageView cardLayout2Avatar;
    LinearLayout cardLayout2;
    ImageView cardLayout3Img;
    TextView cardLayout3Company;
    TextView cardLayout3Name;
    TextView cardLayout3Post;
    TextView cardLayout3Phone;
    TextView cardLayout3Email;
    TextView cardLayout3Address;
    UserDefinedCircleImageView cardLayout3Avatar;

    /**
     * cardImg1 to cardImg3 choose the face. The chosen one gets bg_white_green and the other two
     * get bg_white_small_line.
     */
    ImageView cardImg1;
    ImageView cardImg2;
    ImageView cardImg3;
    RelativeLayout cardLayout3;
    ImageView cardMyAvatar;
    /**
     * The cardMy EditTexts, cardMyAddress and addTrendsMsg are read afresh at the moment each
     * setInfo call is built, so edits made during an avatar upload are still sent.
     */
    EditText cardMyName;
    EditText cardMyZw;
    EditText cardMyPhone;
    EditText cardMyZj;
    TextView cardMyAddress;
    EditText cardTitle;
    EditText addTrendsMsg;
    RecyclerView cardRecycler;
    TextView cardSubmit;
    EditText cardMyEmail;
    EditText cardMyWx;

    //获取照片后的第一个返回
    private static final int REQUEST_CAPTURE = 100;
    //选择照片后的第一个返回
    private static final int REQUEST_PICK = 101;
    //读写权限申请返回码
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    /**
     * Of the two permission codes, this is the only one onRequestPermissionsResult acts on.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    /**
     * Request code for the PictureSelector grid picker. onActivityResult tests the literal 1000
     * for it, so the two must change together. It has nothing to do with arg2 1000 in the handler.
     */
    private static final int REQUEST_CAMERA_CODE_IMG = 1000;


    //自定义的临时文件,原图
    private File tempFile;

    //弹窗的view
    private PopupWindow popview;

    //加载对话框
    private LoadProgressDialog loadProgressDialog;

    /**
     * The profile parsed from the "mineinfo" preference, later replaced by a what 1 / arg2 1000
     * message. The handler's 3000 branch declares a local named data of another type that hides
     * this field inside that case.
     */
    private MineInfoBean.DataBean data;

    /**
     * Grid contents, in adapter order: server paths of saved images, then local paths from
     * PictureSelector. The list may start with the "000000" marker, which is never uploaded and
     * has no id in fileId.
     */
    private List<String> fileUrl = new ArrayList<>();
    /**
     * Server ids of the grid images. initData adds one per saved image, and each finished upload
     * appends one more as its reply arrives. Each save joins them into urlId.
     */
    private List<String> fileId = new ArrayList<>();
    private GridImgAdapter imgAdapter;
    /**
     * Rebuilt from fileId right before each setInfo. For example, ["12","15"] gives "12,15," and
     * the trailing comma is cut to "12,15". It stays "" when fileId is empty.
     */
    private String urlId = "";
    /**
     * Starts as the first avatar id of the profile, so a save without a new photo resends the
     * current avatar. A usable avatar upload reply replaces it.
     */
    private String avatarId = "";
    /**
     * Latitude and longitude come from the profile, and the location screen result (request 2000)
     * overwrites both.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * "3" is the fallback when the profile has no plate_type. Any value other than "1", "2" or "3"
     * leaves the visibility exactly as the layout declares it.
     */
    private String plate_type = "3";

    /**
     * Local path of a newly taken or picked avatar. While it is empty, submit goes straight to
     * setInfo. The 2000 success branch also passes it to updateUserAvatar.
     */
    private String fileUrlText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tempFile is where the camera writes its photo. Restoring it before anything else lets
        // REQUEST_CAPTURE find the photo when the activity was recreated while the camera was
        // open.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        setContentView(R.layout.activity_card);
        // Binding needs the views that setContentView has just inflated.
        ButterKnife.bind(this);
        loadProgressDialog = new LoadProgressDialog(this, false);
        // initView must run first: initData ends with imgAdapter.setList, and imgAdapter is
        // created in initView.
        initView();
        initData();
    }

    private void initData() {
        // Gson returns null for a missing or empty preference. In that case nothing is filled and
        // the grid adapter is never given a list.
        data = new Gson().fromJson(PreferencesUtils.getString(this, "mineinfo"), MineInfoBean.DataBean.class);
        if (data == null) return;
        // The first avatar entry feeds four image views, the round one being the editable avatar.
        // Its id is kept so that a save without a new photo keeps the avatar.
        if (data.avatar != null) {
            if (data.avatar.size() > 0)
                avatarId = data.avatar.get(0).id;
            if (data.avatar.size() > 0) {
                ImageUtils.loadImageNormal(this, data.avatar.get(0).path, cardLayout1Img);
                ImageUtils.loadImageNormal(this, data.avatar.get(0).path, cardLayout2Img);
                ImageUtils.loadImageNormalRound(this, data.avatar.get(0).path, cardMyAvatar);
                ImageUtils.loadImageNormal(this, data.avatar.get(0).path, cardLayout3Avatar);
            }
        }
        // The first logo entry goes to the logo slot of each of the three faces.
        if (data.logo != null) {
            if (data.logo.size() > 0) {
                ImageUtils.loadImageNormal(this, data.logo.get(0).path, cardLayout1Avatar);
                ImageUtils.loadImageNormal(this, data.logo.get(0).path, cardLayout2Avatar);
                ImageUtils.loadImageNormal(this, data.logo.get(0).path, cardLayout3Img);
            }
        }
        cardLayout1Name.setText(data.name);
        cardLayout2Name.setText(data.name);
        cardLayout3Name.setText(data.name);

        cardLayout1Post.setText(data.job);
        // Only the second face prefixes its labels; faces one and three show the bare values.
        cardLayout2Post.setText("职位：" + data.job);
        cardLayout3Post.setText(data.job);

        cardMyZw.setText(data.job);
        cardLayout2Phone.setText("电话：" + data.xphone);
        cardLayout1Phone.setText(data.xphone);
        cardLayout3Phone.setText(data.xphone);
        cardMyPhone.setText(data.xphone);

        // The company name comes from preferences, not from the profile. Here it is set without
        // the end_time_cord check that the handler's 1000 branch applies.
        cardLayout1CompanyName.setText(PreferencesUtils.getString("companyName"));
        cardLayout3Company.setText(PreferencesUtils.getString("companyName"));
        cardLayout2Company.setText("公司：" + PreferencesUtils.getString("companyName"));

        cardLayout3Email.setText(data.email);
        cardLayout3Address.setText(data.address);
        cardLayout1Address.setText(data.address);

        if (!TextUtils.isEmpty(PreferencesUtils.getString("name"))) {
            cardMyName.setText(PreferencesUtils.getString("name"));
        } else {
            String phoneMiddle = PreferencesUtils.getString("phone");
            // With no stored name, the stored phone is masked: its first three characters, then
            // "****", then everything from index 7. An 11-character number thus shows 3 + 4 of its
            // characters. A string shorter than 7 makes substring throw.
            String phone = phoneMiddle.substring(0, 3) + "****" + phoneMiddle.substring(7, phoneMiddle.length());
            cardMyName.setText(phone);
        }
        cardMyZj.setText(data.tel);
        cardMyWx.setText(data.wechat);
        cardMyEmail.setText(data.email);

        // An empty address leaves whatever text the layout gives cardMyAddress.
        if (!TextUtils.isEmpty(data.address))
            cardMyAddress.setText(data.address);

        latitude = data.latitude;
        longitude = data.longitude;
        // Only a non-empty stored value replaces the current plate_type.
        if (!TextUtils.isEmpty(data.plate_type))
            plate_type = data.plate_type;
        // Same visibility and highlight rules as the card_img cases in onViewClicked and the
        // handler's 1000 branch, so a change of look has to be made in all three places.
        if ("1".equals(plate_type)) {
            cardLayout1.setVisibility(View.VISIBLE);
            cardLayout2.setVisibility(View.GONE);
            cardLayout3.setVisibility(View.GONE);

            cardImg1.setBackgroundResource(R.drawable.bg_white_green);
            cardImg2.setBackgroundResource(R.drawable.bg_white_small_line);
            cardImg3.setBackgroundResource(R.drawable.bg_white_small_line);
        } else if ("2".equals(plate_type)) {
            cardLayout1.setVisibility(View.GONE);
            cardLayout2.setVisibility(View.VISIBLE);
            cardLayout3.setVisibility(View.GONE);
            cardImg2.setBackgroundResource(R.drawable.bg_white_green);
            cardImg1.setBackgroundResource(R.drawable.bg_white_small_line);
            cardImg3.setBackgroundResource(R.drawable.bg_white_small_line);
        } else if ("3".equals(plate_type)) {
            cardLayout1.setVisibility(View.GONE);
            cardLayout2.setVisibility(View.GONE);
            cardLayout3.setVisibility(View.VISIBLE);
            cardImg3.setBackgroundResource(R.drawable.bg_white_green);
            cardImg1.setBackgroundResource(R.drawable.bg_white_small_line);
            cardImg2.setBackgroundResource(R.drawable.bg_white_small_line);
        }
        addTrendsMsg.setText(data.desc);

        if (data.images != null) {
            // Path and id are appended together, so before any marker is added, index i of both
            // lists names the same saved image.
            for (int i = 0; i < data.images.size(); i++) {
                fileUrl.add("" + data.images.get(i).path);
                fileId.add(data.images.get(i).id);
            }
        }

        // The marker is added only to an empty list. A profile with two images gives ["p1","p2"];
        // one with none gives ["000000"].
        if (fileUrl.size() == 0 || fileUrl == null) {
            fileUrl.add(0, "000000");
        }
        imgAdapter.setList(fileUrl);
    }

    private void initView() {
        viewTitle.setText("信息");

        // Both circle image views are configured before initData loads images into them. Each gets
        // corner radius 5 with its own setType arguments.
        cardLayout2Img.setType(1, 5, 3);
        cardLayout2Img.setBorderRadius(5);

        cardLayout3Avatar.setType(1, 3, 2);
        cardLayout3Avatar.setBorderRadius(5);

        // Four columns scrolling vertically; the adapter draws one cell per fileUrl entry it is
        // given.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cardRecycler.setLayoutManager(manager);
        // The adapter is created empty. initData fills it, and it calls back into this activity
        // through TrendsAddCallback.
        imgAdapter = new GridImgAdapter(this);
        imgAdapter.setCallback(this);
        cardRecycler.setAdapter(imgAdapter);

    }

    /**
     * Handles the seven views wired by CardActivity$$ViewBinder and tells them apart by id. Any
     * other id falls through without effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.card_img1:
                // Choosing a face only changes plate_type and the visibility on screen. The choice
                // reaches the server with the next setInfo.
                plate_type = "1";
                cardLayout1.setVisibility(View.VISIBLE);
                cardLayout2.setVisibility(View.GONE);
                cardLayout3.setVisibility(View.GONE);

                cardImg1.setBackgroundResource(R.drawable.bg_white_green);
                cardImg2.setBackgroundResource(R.drawable.bg_white_small_line);
                cardImg3.setBackgroundResource(R.drawable.bg_white_small_line);
                break;
            case R.id.card_img2:
                plate_type = "2";
                cardLayout1.setVisibility(View.GONE);
                cardLayout2.setVisibility(View.VISIBLE);
                cardLayout3.setVisibility(View.GONE);
                cardImg2.setBackgroundResource(R.drawable.bg_white_green);
                cardImg1.setBackgroundResource(R.drawable.bg_white_small_line);
                cardImg3.setBackgroundResource(R.drawable.bg_white_small_line);
                break;
            case R.id.card_img3:
                plate_type = "3";
                cardLayout1.setVisibility(View.GONE);
                cardLayout2.setVisibility(View.GONE);
                cardLayout3.setVisibility(View.VISIBLE);
                cardImg3.setBackgroundResource(R.drawable.bg_white_green);
                cardImg1.setBackgroundResource(R.drawable.bg_white_small_line);
                cardImg2.setBackgroundResource(R.drawable.bg_white_small_line);
                break;
            // Taking or picking a photo here only previews it. Upload waits for submit.
            case R.id.card_my_avatar:
                initAvatorPopup();
                break;
            case R.id.card_my_address:
                //跳转到位置编辑界面
                Bundle bundle = new Bundle();
                bundle.putString("address", cardMyAddress.getText().toString());
                // The location screen answers with result code 1000 carrying address, latitude and
                // longitude, which onActivityResult case 2000 reads.
                ActivityTools.goNextActivityForResult(CardActivity.this, LocationActivity.class, bundle, 2000);
                break;
            case R.id.card_submit:
                //提交数据
                if (!loadProgressDialog.isShowing()) {
                    loadProgressDialog.setMessage("正在保存");
                    loadProgressDialog.show();
                }
                // With a new avatar, setInfo is called from uploadAvatar's reply callback instead.
                // Either way a submit makes one setInfo call, and only after the avatar id is
                // known.
                if (!TextUtils.isEmpty(fileUrlText)) {
                    uploadAvatar("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrlText);
                } else {

                    urlId = "";
                    // Same join as in the upload callbacks and the 3000 branch: ids with commas,
                    // then the last comma cut off.
                    if (fileId.size() > 0) {
                        for (int i = 0; i < fileId.size(); i++) {
                            urlId += fileId.get(i) + ",";
                        }
                        urlId = urlId.substring(0, urlId.length() - 1);
                    }
                    Message message = handler.obtainMessage();
                    // arg2 2000 selects the save branches under what 1 and what 2 in the handler,
                    // and setTarget keeps the message bound to this handler.
                    message.arg2 = 2000;
                    message.setTarget(handler);
                    // Arguments are positional and must follow HttpAPI.setInfo's order. card_id,
                    // uid and companyId come from preferences written elsewhere, and the final
                    // argument is an empty string.
                    HttpAPI.setInfo(message, avatarId, cardMyName.getText().toString(), cardMyZw.getText().toString(), cardMyPhone.getText().toString(), cardMyWx.getText().toString(), cardMyZj.getText().toString(), cardMyEmail.getText().toString(),
                            cardMyAddress.getText().toString(), latitude, longitude, addTrendsMsg.getText().toString(), urlId, plate_type, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"), PreferencesUtils.getString("companyId"), "");
                }
                break;
        }
    }

    private void initAvatorPopup() {
        // A new popup and view are inflated on every avatar tap. Only the latest is held in
        // popview, which all four listeners below dismiss.
        View view = LayoutInflater.from(this).inflate(R.layout.update_avatar, null);

        // Full-screen and focusable, so the popup's layer covers the whole activity and takes the
        // key events.
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //点击空白处时，隐藏掉pop窗口
        popview.setBackgroundDrawable(new ColorDrawable(0x0000000));
        // With a background drawable set, touches outside the content dismiss the popup. Because
        // the popup fills the screen, the relativeLayout listener below handles taps on the empty
        // area.
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // The cancel text and the surrounding relativeLayout both just close the popup without
        // choosing anything.
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        TextView cancel = view.findViewById(R.id.photo_cancel);
        TextView take = view.findViewById(R.id.photo_take);
        TextView select = view.findViewById(R.id.photo_select);

        cancel.setOnClickListener(new View.OnClickListener() {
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

        //拍照，同时允许读写权限
        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo is written to external storage, so write permission is requested
                // first. The camera opens at once if the permission is already granted, otherwise
                // once it is granted, and the popup closes either way.
                if (ContextCompat.checkSelfPermission(CardActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CardActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                popview.dismiss();
            }
        });

        //选择照片
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a read-permission request the gallery is not opened automatically, since
                // onRequestPermissionsResult reacts only to the write request. The user taps
                // select again once it is granted.
                if (ContextCompat.checkSelfPermission(CardActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CardActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popview.dismiss();
            }
        });
    }

    /**
     * 打开图库
     */
    private void gotoPhoto() {
        // ACTION_PICK on the external image collection, wrapped in a chooser. The returned content
        // Uri is turned into a file path in onActivityResult's REQUEST_PICK case.
        Log.d("dev", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted write request continues, by opening the camera. A denial, an empty result
        // or the read request just return.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gotoCamera();
        }
    }

    /**
     * 打开相机
     */
    private void gotoCamera() {
        Log.d("dev", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");

        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //如果在Android7.0以上,使用FileProvider获取Uri
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(this, "com.zaldalia.android", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Uploads one grid image: it is compressed, posted as multipart, and the returned id is
     * appended to fileId. The what 10 branch calls this once per new image, so several uploads can
     * run at the same time.
     */
    public void uploadImage(String url, String img) {
        // Luban passes files under about 100 KB through uncompressed and writes compressed copies
        // into the external storage root.
        Luban.with(this)
                .load(img)
                .ignoreBy(100)
                .setTargetDir(Environment.getExternalStorageDirectory().getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        OkHttpClient okHttpClient = HttpAPI.getOKHTTP();
                        File file1 = new File(file.getPath());
                        // Sent as image/png whatever the real format, because the type is fixed
                        // here.
                        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file1);

                        // The form field is "file", and its filename is the full local path of the
                        // compressed copy.
                        RequestBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", file.getPath(), body)
                                .build();

                        Request request = new Request.Builder()
                                .url(url)
                                .post(requestBody)
                                .build();

                        Call call = okHttpClient.newCall(request);
                        // OkHttp runs these callbacks on a background thread. The "poor network"
                        // toast therefore goes through the handler to the main thread.
                        call.enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e("山川", e.getMessage());
                                if (loadProgressDialog.isShowing()) {
                                    loadProgressDialog.dismiss();
                                }
                                Message message = handler.obtainMessage();
                                message.what = 15;
                                message.obj = "当前网络不佳";
                                handler.sendMessage(message);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // string() reads the whole body once and closes it, so json is the
                                // only copy.
                                String json = response.body().string();
                                AddImgBean addImgBean = new Gson().fromJson(json, new TypeToken<AddImgBean>() {
                                }.getType());
                                Log.e("", json);
                                if (addImgBean == null || addImgBean.data == null) { // a refused upload fails like a lost one
                                    onFailure(call, new IOException(json));
                                    return;
                                }
                                fileId.add(addImgBean.data.id);
                                Log.e("山川", addImgBean.data.id);
                                // The dialog closes once every non-marker entry has an id. For
                                // ["p1","/a.jpg","/b.jpg"] with one saved id, that happens when
                                // the second reply brings fileId to 3; with the marker present,
                                // one fewer id is needed.
                                if (fileUrl.contains("000000")) {
                                    if (fileId.size() == fileUrl.size() - 1) {
                                        loadProgressDialog.dismiss();
                                    }
                                } else {
                                    if (fileId.size() == fileUrl.size()) {
                                        loadProgressDialog.dismiss();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时上传原图
                        OkHttpClient okHttpClient = HttpAPI.getOKHTTP();
                        // Compression failed, so the original file at img is posted instead; the
                        // reply is handled exactly as in onSuccess.
                        File file = new File(img);
                        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);

                        RequestBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", img, body)
                                .build();

                        Request request = new Request.Builder()
                                .url(url)
                                .post(requestBody)
                                .build();

                        Call call = okHttpClient.newCall(request);
                        call.enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e("山川", e.getMessage());
                                if (loadProgressDialog.isShowing()) {
                                    loadProgressDialog.dismiss();
                                }
                                Message message = handler.obtainMessage();
                                message.what = 15;
                                message.obj = "当前网络不佳";
                                handler.sendMessage(message);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String json = response.body().string();
                                AddImgBean addImgBean = new Gson().fromJson(json, new TypeToken<AddImgBean>() {
                                }.getType());
                                Log.e("", json);
                                if (addImgBean == null || addImgBean.data == null) { // a refused upload fails like a lost one
                                    onFailure(call, new IOException(json));
                                    return;
                                }
                                fileId.add(addImgBean.data.id);
                                Log.e("山川", addImgBean.data.id);
                                if (fileUrl.contains("000000")) {
                                    if (fileId.size() == fileUrl.size() - 1) {
                                        loadProgressDialog.dismiss();
                                    }
                                } else {
                                    if (fileId.size() == fileUrl.size()) {
                                        loadProgressDialog.dismiss();
                                    }
                                }
                            }
                        });

                    }
                }).launch();

    }

    /**
     * Uploads the new avatar from fileUrlText and, on a usable reply, stores its id and calls
     * setInfo. A failed upload therefore also means the profile is not saved, and the dialog
     * closes with a toast.
     */
    public void uploadAvatar(String url, String imgs) {
        //压缩后上传头像，成功后提交信息
        Luban.with(this)
                .load(imgs)
                .ignoreBy(100)
                .setTargetDir(Environment.getExternalStorageDirectory().getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Log.e("gaag", file.length() + "," + new File(imgs).length());
                        OkHttpClient okHttpClient = HttpAPI.getOKHTTP();
                        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);

                        RequestBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", file.getPath(), body)
                                .build();

                        Request request = new Request.Builder()
                                .url(url)
                                .post(requestBody)
                                .build();

                        Call call = okHttpClient.newCall(request);
                        call.enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e("山川", e.getMessage());
                                if (loadProgressDialog.isShowing()) {
                                    loadProgressDialog.dismiss();
                                }
                                Message message = handler.obtainMessage();
                                message.what = 15;
                                message.obj = "当前网络不佳";
                                handler.sendMessage(message);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // Kept final so the same text can be checked as JSON and then
                                // parsed.
                                final String body = response.body().string();
                                Log.e("asdgas", body);
                                // Only a JSON body goes on to setInfo. Any other body closes the
                                // dialog and shows a toast.
                                if (GsonUtil.isJson(body)) {
                                    AddImgBean addImgBean = new Gson().fromJson(body, new TypeToken<AddImgBean>() {
                                    }.getType());
                                    if (addImgBean == null || addImgBean.data == null) {
                                        showSaveFailed();
                                        return;
                                    }
                                    // The new avatar id replaces the one read from the profile and
                                    // is the id sent in this save.
                                    avatarId = addImgBean.data.id;
                                    // fileId is read here, at reply time, so grid uploads that
                                    // finished meanwhile are included.
                                    urlId = "";
                                    if (fileId.size() > 0) {
                                        for (int i = 0; i < fileId.size(); i++) {
                                            urlId += fileId.get(i) + ",";
                                        }
                                        urlId = urlId.substring(0, urlId.length() - 1);
                                    }
                                    Message message = handler.obtainMessage();
                                    message.arg2 = 2000;
                                    message.setTarget(handler);
                                    HttpAPI.setInfo(message, avatarId, cardMyName.getText().toString(), cardMyZw.getText().toString(), cardMyPhone.getText().toString(), cardMyWx.getText().toString(), cardMyZj.getText().toString(), cardMyEmail.getText().toString(),
                                            cardMyAddress.getText().toString(), latitude, longitude, addTrendsMsg.getText().toString(), urlId, plate_type, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"), PreferencesUtils.getString("companyId"), "");
                                } else {
                                    showSaveFailed();
                                }

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时上传原图
                        OkHttpClient okHttpClient = HttpAPI.getOKHTTP();
                        // Compression failed, so the original avatar file is posted under its own
                        // path as filename.
                        File file = new File(imgs);
                        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);

                        RequestBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", imgs, body)
                                .build();

                        Request request = new Request.Builder()
                                .url(url)
                                .post(requestBody)
                                .build();

                        Call call = okHttpClient.newCall(request);
                        call.enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e("山川", e.getMessage());
                                if (loadProgressDialog.isShowing()) {
                                    loadProgressDialog.dismiss();
                                }
                                Message message = handler.obtainMessage();
                                message.what = 15;
                                message.obj = "当前网络不佳";
                                handler.sendMessage(message);

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String json = response.body().string();
                                AddImgBean addImgBean = new Gson().fromJson(json, new TypeToken<AddImgBean>() {
                                }.getType());
                                if (addImgBean == null || addImgBean.data == null) {
                                    showSaveFailed();
                                    return;
                                }
                                // As in onSuccess: the new avatar id is stored, then urlId and
                                // setInfo are built the same way.
                                avatarId = addImgBean.data.id;
                                urlId = "";
                                if (fileId.size() > 0) {
                                    for (int i = 0; i < fileId.size(); i++) {
                                        urlId += fileId.get(i) + ",";
                                    }
                                    urlId = urlId.substring(0, urlId.length() - 1);
                                }
                                Message message = handler.obtainMessage();
                                message.arg2 = 2000;
                                message.setTarget(handler);
                                HttpAPI.setInfo(message, avatarId, cardMyName.getText().toString(), cardMyZw.getText().toString(), cardMyPhone.getText().toString(), cardMyWx.getText().toString(), cardMyZj.getText().toString(), cardMyEmail.getText().toString(),
                                        cardMyAddress.getText().toString(), latitude, longitude, addTrendsMsg.getText().toString(), urlId, plate_type, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"), PreferencesUtils.getString("companyId"), "");
                            }
                        });
                    }
                }).launch();

    }

    /**
     * A Handler made with no Looper argument binds to the thread that constructs the activity, the
     * main thread, so OkHttp callbacks post here to touch views and show toasts. Messages are
     * dispatched first on what, then on arg2.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Under what 1, obj carries a parsed reply object whose type depends on arg2.
                case 1:
                    switch (msg.arg2) {
                        case 1000:
                            // Refills the screen like initData does, with two differences: the
                            // company name is set only when end_time_cord is not "-1", and fileUrl
                            // and fileId are appended to without being cleared first.
                            data = ((MineInfoBean) msg.obj).data;
                            if (data.avatar != null) {
                                if (data.avatar.size() > 0)
                                    avatarId = data.avatar.get(0).id;
                                if (data.avatar.size() > 0) {
                                    ImageUtils.loadImageNormal(CardActivity.this, data.avatar.get(0).path, cardLayout1Img);
                                    ImageUtils.loadImageNormal(CardActivity.this, data.avatar.get(0).path, cardLayout2Img);
                                    ImageUtils.loadImageNormalRound(CardActivity.this, data.avatar.get(0).path, cardMyAvatar);
                                    ImageUtils.loadImageNormal(CardActivity.this, data.avatar.get(0).path, cardLayout3Avatar);
                                }
                            }
                            if (data.logo != null) {
                                if (data.logo.size() > 0) {
                                    ImageUtils.loadImageNormal(CardActivity.this, data.logo.get(0).path, cardLayout1Avatar);
                                    ImageUtils.loadImageNormal(CardActivity.this, data.logo.get(0).path, cardLayout2Avatar);
                                    ImageUtils.loadImageNormal(CardActivity.this, data.logo.get(0).path, cardLayout3Img);
                                }
                            }
                            cardLayout1Name.setText(data.name);
                            cardLayout2Name.setText(data.name);
                            cardLayout3Name.setText(data.name);

                            cardLayout1Post.setText(data.job);
                            cardLayout2Post.setText("职位：" + data.job);
                            cardLayout3Post.setText(data.job);

                            cardMyZw.setText(data.job);
                            cardLayout2Phone.setText("电话：" + data.xphone);
                            cardLayout1Phone.setText(data.xphone);
                            cardLayout3Phone.setText(data.xphone);
                            cardMyPhone.setText(data.xphone);

                            cardLayout3Email.setText(data.email);
                            cardLayout3Address.setText(data.address);
                            cardLayout1Address.setText(data.address);

                            if (!"-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                cardLayout1CompanyName.setText(PreferencesUtils.getString("companyName"));
                                cardLayout3Company.setText(PreferencesUtils.getString("companyName"));
                                cardLayout2Company.setText("公司：" + PreferencesUtils.getString("companyName"));
                            }

                            if (!TextUtils.isEmpty(PreferencesUtils.getString("name"))) {
                                cardMyName.setText(PreferencesUtils.getString("name"));
                            } else {
                                String phoneMiddle = PreferencesUtils.getString("phone");
                                String phone = phoneMiddle.substring(0, 3) + "****" + phoneMiddle.substring(7, phoneMiddle.length());
                                cardMyName.setText(phone);
                            }
                            cardMyZj.setText(data.tel);
                            cardMyWx.setText(data.wechat);
                            cardMyEmail.setText(data.email);

                            if (!TextUtils.isEmpty(data.address))
                                cardMyAddress.setText(data.address);

                            latitude = data.latitude;
                            longitude = data.longitude;
                            if (!TextUtils.isEmpty(data.plate_type))
                                plate_type = data.plate_type;
                            if ("1".equals(plate_type)) {
                                cardLayout1.setVisibility(View.VISIBLE);
                                cardLayout2.setVisibility(View.GONE);
                                cardLayout3.setVisibility(View.GONE);

                                cardImg1.setBackgroundResource(R.drawable.bg_white_green);
                                cardImg2.setBackgroundResource(R.drawable.bg_white_small_line);
                                cardImg3.setBackgroundResource(R.drawable.bg_white_small_line);
                            } else if ("2".equals(plate_type)) {
                                cardLayout1.setVisibility(View.GONE);
                                cardLayout2.setVisibility(View.VISIBLE);
                                cardLayout3.setVisibility(View.GONE);
                                cardImg2.setBackgroundResource(R.drawable.bg_white_green);
                                cardImg1.setBackgroundResource(R.drawable.bg_white_small_line);
                                cardImg3.setBackgroundResource(R.drawable.bg_white_small_line);
                            } else if ("3".equals(plate_type)) {
                                cardLayout1.setVisibility(View.GONE);
                                cardLayout2.setVisibility(View.GONE);
                                cardLayout3.setVisibility(View.VISIBLE);
                                cardImg3.setBackgroundResource(R.drawable.bg_white_green);
                                cardImg1.setBackgroundResource(R.drawable.bg_white_small_line);
                                cardImg2.setBackgroundResource(R.drawable.bg_white_small_line);
                            }
                            addTrendsMsg.setText(data.desc);

                            if (data.images != null) {
                                for (int i = 0; i < data.images.size(); i++) {
                                    fileUrl.add("" + data.images.get(i).path);
                                    fileId.add(data.images.get(i).id);
                                }

                            }
                            // Here the marker always goes to index 0: two saved images give
                            // ["000000","p1","p2"].
                            fileUrl.add(0, "000000");
                            imgAdapter.setList(fileUrl);
                            break;
                        case 2000:
                            // The saved form values are written back to preferences so later reads
                            // of name, job, email, phone and address see them.
                            PreferencesUtils.putString("name", cardMyName.getText().toString());
                            PreferencesUtils.putString("job", cardMyZw.getText().toString());
                            PreferencesUtils.putString("email", cardMyEmail.getText().toString());//电子邮件
                            PreferencesUtils.putString("phone", cardMyPhone.getText().toString());
                            PreferencesUtils.putString("address", cardMyAddress.getText().toString());

                            if (loadProgressDialog.isShowing()) {
                                loadProgressDialog.dismiss();
                            }
                            UserInfo userInfo = JMessageClient.getMyInfo();
                            // A non-empty name is stored again unchanged. Otherwise the stored
                            // phone is masked the same way as in initData and stored as the name.
                            if (!TextUtils.isEmpty(PreferencesUtils.getString("name")))
                                PreferencesUtils.putString("name", "" + PreferencesUtils.getString("name"));
                            else {
                                String phoneMiddle = PreferencesUtils.getString("phone");
                                String phone = phoneMiddle.substring(0, 3) + "****" + phoneMiddle.substring(7, phoneMiddle.length());
                                PreferencesUtils.putString("name", "" + phone);
                            }
                            // The chat profile is updated only when getMyInfo returns a user. Both
                            // results are only logged and never block finish.
                            if (userInfo != null) {
                                userInfo.setNickname(PreferencesUtils.getString("name"));
                                JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        Log.e("更新用户", i + "," + s);
                                    }
                                });
                                // The avatar file comes from fileUrlText, the local path of the
                                // last taken or picked photo.
                                JMessageClient.updateUserAvatar(new File(fileUrlText), new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        Log.e("保存", i + "," + s);
                                    }
                                });
                            }

                            ToastUtil.show("编辑成功");
                            // The success toast is shown before the activity closes itself.
                            finish();

                            break;
                        case 3000:
                            // obj is an AddCompanyBean here. Its ids are stored first because
                            // setInfo reads companyId and card_id from preferences, and then the
                            // same save as submit follows.
                            AddCompanyBean.DataBean data = ((AddCompanyBean) msg.obj).data;
                            PreferencesUtils.putString("companyId", data.list.id);
                            PreferencesUtils.putString("card_id", data.list.card_id);
                            if (!TextUtils.isEmpty(fileUrlText)) {
                                uploadAvatar("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrlText);
                            } else {
                                urlId = "";
                                if (fileId.size() > 0) {
                                    for (int i = 0; i < fileId.size(); i++) {
                                        urlId += fileId.get(i) + ",";
                                    }
                                    urlId = urlId.substring(0, urlId.length() - 1);
                                }
                                Message message = handler.obtainMessage();
                                message.arg2 = 2000;
                                message.setTarget(handler);
                                HttpAPI.setInfo(message, avatarId, cardMyName.getText().toString(), cardMyZw.getText().toString(), cardMyPhone.getText().toString(), cardMyWx.getText().toString(), cardMyZj.getText().toString(), cardMyEmail.getText().toString(),
                                        cardMyAddress.getText().toString(), latitude, longitude, addTrendsMsg.getText().toString(), urlId, plate_type, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"), PreferencesUtils.getString("companyId"), "");
                            }
                            break;
                    }
                    break;
                // Under what 2 both branches close the dialog and toast the msg of the BaseEntity
                // in obj.
                case 2:
                    switch (msg.arg2) {
                        case 2000:
                            if (loadProgressDialog.isShowing()) {
                                loadProgressDialog.dismiss();
                            }
                            ToastUtil.show(((BaseEntity) msg.obj).msg);
                            break;
                        case 3000:
                            if (loadProgressDialog.isShowing()) {
                                loadProgressDialog.dismiss();
                            }
                            ToastUtil.show(((BaseEntity) msg.obj).msg);
                            break;
                    }
                    break;
                case 10:
                    // The upload dialog is dismissed from the uploadImage callbacks once the id
                    // count catches up with fileUrl, or on a failed upload.
                    loadProgressDialog.setMessage("正在上传");
                    loadProgressDialog.show();
                    // The entries picked last, from index arg1 on, are uploaded, never the
                    // "000000" marker, which sits at index 0 whenever it is present. Each upload
                    // appends one id to fileId when its reply arrives.
                    for (int i = msg.arg1; i < fileUrl.size(); i++) {
                        // The marker test is repeated on every pass. Since the marker can only sit
                        // at index 0, only i equal to 0 is skipped.
                        if (fileUrl.contains("000000")) {
                            if (i != 0) {
                                uploadImage("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrl.get(i).toString());
                            }
                        } else {
                            uploadImage("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture", fileUrl.get(i).toString());
                        }
                    }
                    break;
                // Shows the text in obj. Upload failures and showSaveFailed post here from
                // background threads.
                case 15:
                    ToastUtil.show((String) msg.obj);
                    break;
            }
        }
    };

    /** An avatar upload whose reply can't be used: the saving dialog closes and a toast says so. */
    private void showSaveFailed() {
        // Callers are OkHttp callbacks, so the toast goes through the handler instead of being
        // shown directly.
        if (loadProgressDialog.isShowing()) {
            loadProgressDialog.dismiss();
        }
        Message message = handler.obtainMessage();
        message.what = 15;
        message.obj = "保存失败";
        handler.sendMessage(message);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the camera path so onCreate can restore tempFile if the activity is destroyed
        // while the camera is open.
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1000 for PictureSelector, REQUEST_CAPTURE and REQUEST_PICK for the
        // avatar, 2000 for the location screen, 10 for a screen that can close this one.
        switch (requestCode) {
            // PictureSelector grid picks: the paths are appended, the marker is dropped, the grid
            // is refreshed, and a what 10 message uploads only the new entries.
            case 1000:
                if (resultCode == RESULT_OK) {
                    //加载图片
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    //把本地的资源放进去
                    for (LocalMedia media : images) {
                        fileUrl.add(media.getPath());
                    }
                    // Once the picked paths have been appended, the "000000" marker is dropped if
                    // present, so ["000000", "/a.jpg"] becomes ["/a.jpg"].
                    fileUrl.remove("000000");
                    imgAdapter.setList(fileUrl);
                    Log.e("图片路径", new Gson().toJson(fileUrl));

                    Message message = handler.obtainMessage();
                    message.what = 10;
                    // Index of the first new entry. For ["p1"] plus two picks, the list becomes
                    // ["p1","/a","/b"], and 3 - 2 = 1 uploads indexes 1 and 2. For ["000000"] plus
                    // "/a", the list becomes ["/a"] and 1 - 1 = 0.
                    message.arg1 = fileUrl.size() - images.size();
                    handler.sendMessage(message);
                }
                break;
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // tempFile was set by gotoCamera, or restored in onCreate if the activity was
                    // recreated while the camera was open.
                    Uri imageUri = Uri.fromFile(tempFile);
                    if (imageUri == null) {
                        return;
                    }
                    // The path is kept for the next submit, and the four avatar views preview it
                    // now. Nothing is uploaded until card_submit.
                    fileUrlText = FileUtils.getRealFilePathFromUri(getApplicationContext(), imageUri);
                    ImageUtils.loadImageNormalRound(this, fileUrlText, cardMyAvatar);
                    ImageUtils.loadImageNormal(this, fileUrlText, cardLayout1Img);
                    ImageUtils.loadImageNormal(this, fileUrlText, cardLayout2Img);
                    ImageUtils.loadImageNormal(this, fileUrlText, cardLayout3Avatar);
                }
                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // The gallery returns a content Uri, which is resolved to a file path before
                    // being stored like a camera photo.
                    Uri imageUri = data.getData();
                    if (imageUri == null) {
                        return;
                    }
                    fileUrlText = FileUtils.getRealFilePathFromUri(getApplicationContext(), imageUri);
                    ImageUtils.loadImageNormalRound(this, fileUrlText, cardMyAvatar);
                    ImageUtils.loadImageNormal(this, fileUrlText, cardLayout1Img);
                    ImageUtils.loadImageNormal(this, fileUrlText, cardLayout2Img);
                    ImageUtils.loadImageNormal(this, fileUrlText, cardLayout3Avatar);
                }
                break;
            case 2000:
                // Only result code 1000 from the location screen carries address, latitude and
                // longitude; any other result leaves the current values.
                if (resultCode == 1000) {
                    cardMyAddress.setText(data.getStringExtra("address"));
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                }
                break;
            case 10:
                // A result code of 10 closes this screen as well.
                if (resultCode == 10) {
                    finish();
                }
                break;
        }
    }


    @Override
    public void onItemClick(int position) {
        // The limit depends on how many entries the grid already holds: ["000000"] or ["p1"] both
        // give 2 - 1 = 1, and at least one image must be chosen.
        int maxSize = 2 - fileUrl.size();
        //打开图库
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSize)
                .minSelectNum(1)// 最小选择数量
                .previewImage(false)// 是否可预览图片
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .rotateEnabled(true)
                .forResult(REQUEST_CAMERA_CODE_IMG);
    }

    /**
     * The tapped position is removed from fileUrl, and the matching id, offset by one when the
     * marker sits at index 0, from fileId. The marker is then put back at index 0 if it is gone.
     */
    @Override
    public void onItemRemoveClick(int position) {
        // For ["000000","/a","/b"], position 2 removes fileId[1]. For ["p1","p2"], position 0
        // removes fileId[0] and then puts the marker back, giving ["000000","p2"].
        int idIndex = "000000".equals(fileUrl.get(0)) ? position - 1 : position;
        fileUrl.remove(position);
        if (idIndex >= 0 && idIndex < fileId.size())
            fileId.remove(idIndex);
        if (!fileUrl.contains("000000"))
            fileUrl.add(0, "000000");
        imgAdapter.setList(fileUrl);
        Log.e("asdfasdg", new Gson().toJson(fileId));
        Log.e("asdfasdg1", new Gson().toJson(fileUrl));
    }
}
