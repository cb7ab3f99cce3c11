/*
 * Lets the user create a team: the screen fills the avatar and nickname from stored preferences
 * and takes a team name and post. On submit it sends them with the stored uid through
 * HttpAPI.getAddCompany. The reply arrives as a Message on the main-thread handler, which stores
 * the new company and card ids and closes the screen. A camera or gallery path can replace the
 * avatar: a popup checks storage permission and launches the matching intent, then
 * onActivityResult switches fileUrl to the chosen file's local path and shows its bitmap. tempFile
 * is shared by gotoCamera, onActivityResult and the saved-state methods so the camera target
 * survives recreation. uploadImage does a multipart upload and, on a usable reply, submits the
 * team with the returned file id instead.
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
import com.zaldalia.android.bean.home.AddImgBean;
import com.zaldalia.android.bean.mine.AddCompanyBean;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.FileUtils;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddCompanyActivity extends BaseActivity {


    /**
     * Fields without modifiers are assigned by the view binder inside ButterKnife.bind; they are
     * null before that call in onCreate.
     */
    ImageView addCompanyAvatar;
    EditText addCompanyNickname;
    EditText addCompanyName;
    EditText addCompanyPost;
    TextView addCompanySubmit;
    /**
     * Avatar value sent on submit: first the stored avatar URL, then a local file path once a
     * photo has been taken or picked.
     */
    private String fileUrl = "";
    /**
     * Set from the upload reply in uploadImage and sent in place of fileUrl on that path.
     */
    private String fileId = "";
    private PopupWindow popview;
    TextView viewTitle;
    LinearLayout viewClose;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    /**
     * Codes 100 and 101 tell onActivityResult whether a camera or gallery result came back; 103
     * and 104 tag the read and write storage permission requests.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * File the camera writes its photo into, kept across recreation through onSaveInstanceState
     * and onCreate.
     */
    private File tempFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target before the layout is set, because onActivityResult for
        // REQUEST_CAPTURE reads tempFile and the activity may have been recreated while the camera
        // app was in front.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        setContentView(R.layout.activity_add_new_company);
        // Must follow setContentView so the binder can find views by id; initView then relies on
        // the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Created as a field on the main thread, so handleMessage runs there and may touch views and
     * call finish.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // arg2 carries the tag set by the caller; 1000 marks the create-company reply from
                // both onViewClicked and uploadImage, and any other what or arg2 value is ignored.
                switch (msg.arg2) {
                    case 1000:
                        // msg.obj is cast straight to AddCompanyBean, so any message posted with
                        // what 1 and arg2 1000 must carry that type.
                        AddCompanyBean bean = (AddCompanyBean) msg.obj;
                        AddCompanyBean.DataBean data = bean.data;
                        // Saves the new ids under "companyId" and "card_id";
                        // AddCompanyClassActivity reads "companyId" when it builds its category
                        // requests.
                        PreferencesUtils.putString("companyId", data.list.id);
                        PreferencesUtils.putString("card_id", data.list.card_id);
                        ToastUtil.show("创建成功");
                        finish();
                        break;
                }
            }
        }
    };

    private void initView() {
        viewTitle.setText("创建团队");
        // Pre-fills fileUrl with the stored avatar, so submitting without choosing a new picture
        // sends that stored value.
        fileUrl = PreferencesUtils.getString("avatar");
        ImageUtils.loadImageNormalRound(this, fileUrl, addCompanyAvatar);
        addCompanyNickname.setText(PreferencesUtils.getString("name"));
    }


    public void onViewClicked(View view) {
        // Dispatches the three clicks the binder routes here, telling them apart by view id.
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.add_company_avatar:


                break;
            case R.id.add_company_submit:
                // obtainMessage takes a pooled Message aimed at handler; arg2 1000 is the tag
                // handleMessage matches when the reply arrives.
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                // Sends fileUrl together with nickname, post and name; the text is read at tap
                // time, so empty fields go as empty strings.
                HttpAPI.getAddCompany(message, fileUrl, addCompanyNickname.getText().toString(),
                        addCompanyPost.getText().toString(), addCompanyName.getText().toString(), "1", "0", PreferencesUtils.getString("uid"));
                break;
        }
    }

    /**
     * Posts the file at path as multipart form field "file" with type image/png, using the path as
     * the filename, and runs the call asynchronously through enqueue.
     */
    public void uploadImage(String url, String path) {
        OkHttpClient client = HttpAPI.getOKHTTP();
        //上传文件格式 , png
        final File file = new File(path);
        final RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody mulBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", path, imageBody)
                .build();

        Request request = new Request.Builder()
                .url(url)

                .post(mulBody)
                .build();


        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Failure is only logged; no create request is sent on this path.
                Log.e("云帆", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // onResponse runs on an OkHttp worker thread; body().string() reads the whole
                // reply and can be called only once.
                String resStr = response.body().string();
                AddImgBean imgBean = new Gson().fromJson(resStr, new TypeToken<AddImgBean>() {
                }.getType());
                // An empty reply or one without data stops here; otherwise the returned id becomes
                // the avatar value submitted next.
                if (imgBean == null || imgBean.data == null) {
                    return;
                }
                fileId = imgBean.data.id;
                Message message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                // Same create request as the submit button, but with fileId in place of fileUrl,
                // reusing tag 1000 so the same handler branch stores the result.
                HttpAPI.getAddCompany(message, fileId,
                        addCompanyNickname.getText().toString(),
                        addCompanyPost.getText().toString(), addCompanyName.getText().toString(), "1", "0", PreferencesUtils.getString("uid"));
            }
        });

    }


    /**
     * Shows a full-screen, focusable popup anchored to the bottom with cancel, take-photo and
     * choose-photo actions; tapping the backdrop layout also dismisses it.
     */
    private void initAvatorPopup() {//加载popview布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.update_avatar, null);
        popview = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so setOutsideTouchable can dismiss the popup; color 0 is
        // fully transparent.
        popview.setBackgroundDrawable(new ColorDrawable(0));
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.relativeLayout);
        final TextView cancelPicture = (TextView) contentView.findViewById(R.id.photo_cancel);
        final TextView takePhoto = (TextView) contentView.findViewById(R.id.photo_take);
        final TextView choosePhoto = (TextView) contentView.findViewById(R.id.photo_select);

        cancelPicture.setOnClickListener(new View.OnClickListener() {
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

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the permission is missing, this tap only requests it and the camera opens
                // once it is granted. The popup closes in both cases.
                if (ContextCompat.checkSelfPermission(AddCompanyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddCompanyActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                popview.dismiss();
            }
        });


        choosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gallery path: without read permission this tap only asks for it, and the popup
                // closes either way.
                if (ContextCompat.checkSelfPermission(AddCompanyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddCompanyActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popview.dismiss();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted write-storage request is acted on, by opening the camera; grantResults
        // can be empty when the request is interrupted, hence the length check.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gotoCamera();
        }
    }

    /**
     * 打开相机
     */
    private void gotoCamera() {
        Log.d("mira", "*****************打开相机********************");
        // 用于保存调用相机拍照后所生成的文件
        tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        // 跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // 如果在Android7.0以上,使用FileProvider获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddCompanyActivity.this, "com.zaldalia.android", tempFile));

        } else {
            // Below Android 7.0 a plain file Uri can be handed to the camera.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * 打开图库
     */
    private void gotoPhoto() {
        Log.d("mira", "*****************打开图库********************");
        // Opens a chooser over apps that pick from external images; the result returns under
        // REQUEST_PICK with the image Uri in data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the path; onCreate rebuilds the File from it.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A capture written to EXTRA_OUTPUT is read back from tempFile rather than from the result
        // Intent.
        if (requestCode == REQUEST_CAPTURE) { //调用相机后返回
            if (resultCode == RESULT_OK) {
                Uri uri = Uri.fromFile(tempFile);
                if (uri == null) {
                    return;
                }

                //把获取的图片显示到ImageView上
                fileUrl = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                Bitmap bm = BitmapFactory.decodeFile(fileUrl);
                addCompanyAvatar.setImageBitmap(bm);
            }
        } else if (requestCode == REQUEST_PICK) {  //访问相册完成回调
            if (resultCode == RESULT_OK) {
                // For the gallery the picked image's Uri arrives in the result Intent; a null Uri
                // ends handling with the avatar unchanged.
                Uri newUri = data.getData();
                if (newUri == null) {
                    return;
                }
                fileUrl = FileUtils.getRealFilePathFromUri(getApplicationContext(), newUri);
                Bitmap bm = BitmapFactory.decodeFile(fileUrl);
                addCompanyAvatar.setImageBitmap(bm);
            }
        }
    }
}
