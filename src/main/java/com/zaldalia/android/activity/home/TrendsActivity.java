/*
 * Shows a company's timeline. onCreate binds the views, registers the activity as the static
 * callback of HomeTrendsAdapter, and requests the list through HttpAPI with a Message aimed at the
 * field handler. Every server request carries a code in arg2 (1000 list, 2000 like, 3000 comment,
 * 4000 delete, 5000 cover). handleMessage dispatches replies whose what is 1 on that code, usually
 * by reloading the list or editing listBeans, which the adapter shares. The cover image opens a
 * camera-or-gallery popup whose result is uploaded with OkHttp and then set as the cover, with
 * index and tempFile carrying state between a popup and its later dialog or activity result.
 */
package com.zaldalia.android.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalia.android.R;
import com.zaldalia.android.adapter.home.HomeTrendsAdapter;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.bean.home.AddImgBean;
import com.zaldalia.android.bean.home.HomeMsgListBean;
import com.zaldalia.android.callback.TrendsMackCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.FileUtils;
import com.zaldalia.android.utils.ImageUtils;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.GradationScrollView;
import com.zaldalia.android.view.PromptDialog;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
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

/**
 * 时间轴
 */
public class TrendsActivity extends BaseActivity implements TrendsMackCallback {

    /**
     * Filled by TrendsActivity$$ViewBinder when ButterKnife.bind runs, so these stay null until
     * onCreate reaches that call.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView trendsAddress;
    ImageView trendsAvatar;
    LuRecyclerView trendsRecycler;
    SwipeRefreshLayout trendsSwipe;
    ImageView trendsAdd;
    GradationScrollView trendsScrollview;
    ImageView trendsImage;
    LinearLayout trendsTitleLayout;

    private LuRecyclerViewAdapter recyclerViewAdapter;
    private HomeTrendsAdapter trendsAdapter;
    /**
     * Rows shown by the list. It starts empty and is replaced wholesale by each 1000 reply, so
     * positions from the adapter index into whichever list arrived last.
     */
    private List<HomeMsgListBean.DataBeanX.ListBean.DataBean> listBeans = new ArrayList<>();
    /**
     * Position of the row whose action popup was last opened; the comment dialog reads it on
     * submit to pick the row id.
     */
    private int index = 0;

    private PromptDialog promptDialog;
    private PopupWindow popupWindow;

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    /**
     * Local file path of the image picked or shot, set in onActivityResult. setTrendsImage uploads
     * it, and the 5000 reply shows it as the cover.
     */
    private String fileUrlText = "";// 图片名字地址
    /**
     * File the camera writes to. It is saved in onSaveInstanceState and restored in onCreate, so
     * the capture result still finds it if the activity was recreated while the camera was open.
     */
    private File tempFile;
    private PopupWindow popview;
    private Dialog dialog;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first because onActivityResult for REQUEST_CAPTURE builds its Uri from
        // tempFile.
        if (savedInstanceState != null && savedInstanceState.getString("tempFile") != null) {
            tempFile = new File(savedInstanceState.getString("tempFile"));
        }
        setContentView(R.layout.activity_trends);
        // Must come before initViewList and initView, which use the bound views.
        ButterKnife.bind(this);
        // The callback is set through the adapter class rather than on trendsAdapter, so row
        // popups, copies and deletes reach this activity.
        HomeTrendsAdapter.setCallback(this);
        promptDialog = new PromptDialog(TrendsActivity.this, false);
        initViewList();
        initView();
        initHttp();
    }

    /**
     * Asks for the timeline with reply code 1000. It also runs on pull-to-refresh, after a like or
     * comment reply, and when AddTrendsActivity returns with result 1000.
     */
    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getHomeTimeList(message,
                PreferencesUtils.getString("companyId"), PreferencesUtils.getString("card_id"), "0", PreferencesUtils.getString("uid"));
    }

    private int imageHeight;

    /**
     * Waits for the first layout so trendsImage has a real height before the scroll listener,
     * which divides by it, is installed. The layout listener removes itself, so this setup happens
     * once.
     */
    private void initView() {
        trendsImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                trendsImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                imageHeight = trendsImage.getHeight();
                trendsScrollview.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        numberFormat.setMaximumFractionDigits(0);
                        numberFormat.setGroupingUsed(false);
                        // Turns y into a rounded percentage of the cover height. With imageHeight
                        // 300 and y 150 the string is "50", so the bar gets alpha 0.50 × 255 =
                        // 127.
                        String result = numberFormat.format((float) y / (float) imageHeight * 100);
                        // Grouping is turned off, so values from 1000 upward stay readable by
                        // parseInt in every locale.
                        if (!result.contains(",")) {
                            int alpha = Integer.parseInt(result);//百分比
                            // A negative percentage matches none of the branches and leaves the
                            // background as it was; 100 or more gives a fully opaque bar.
                            if (alpha == 0) {
                                trendsTitleLayout.setBackgroundColor(Color.argb(0, 236, 236, 236));
                            } else if (alpha > 0 && alpha < 100) {
                                // Rounding to two places gives alpha steps of one hundredth: 37
                                // becomes 0.37, and 255 × 0.37 truncates to 94.
                                BigDecimal b = new BigDecimal((float) alpha / 100);
                                double alp = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                int alph = (int) (255.0 * alp);
                                trendsTitleLayout.setBackgroundColor(Color.argb(alph, 236, 236, 236));
                            } else if (alpha >= 100) {
                                trendsTitleLayout.setBackgroundColor(Color.argb(255, 236, 236, 236));
                            }
                        }
                    }
                });
            }
        });
        trendsSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        trendsSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initHttp();
            }
        });
    }

    /**
     * Wraps HomeTrendsAdapter in LuRecyclerViewAdapter, which is the adapter the list shows.
     * Replies must therefore call notifyDataSetChanged on the wrapper after setDataList on the
     * inner adapter.
     */
    private void initViewList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        trendsRecycler.setLayoutManager(manager);
        trendsAdapter = new HomeTrendsAdapter(this);
        recyclerViewAdapter = new LuRecyclerViewAdapter(trendsAdapter);
        trendsRecycler.setAdapter(recyclerViewAdapter);
        // listBeans is still empty here; rows arrive with the 1000 reply.
        trendsAdapter.addAll(listBeans);
    }

    /**
     * Target of the three debounced listeners set in the view binder; any other id falls through
     * unhandled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.trends_add:
                Bundle bundle = new Bundle();
                // Request code 1000 pairs with onActivityResult, which reloads the list only when
                // the result code is also 1000.
                ActivityTools.goNextActivityForResult(this, AddTrendsActivity.class, bundle, 1000);
                break;
            case R.id.trends_image:
                initAvatorPopup();
                break;
        }
    }

    /**
     * Opens a full-screen popup with take, select and cancel choices. Tapping the outer
     * relativeLayout or cancel closes it.
     */
    private void initAvatorPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.update_avatar, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popview.setBackgroundDrawable(dw);
        //设置弹出窗体可点击
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        //防止虚拟软键盘被弹出菜单遮住
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        TextView photo_cancel = (TextView) view.findViewById(R.id.photo_cancel);
        TextView photo_take = view.findViewById(R.id.photo_take);
        TextView photo_select = view.findViewById(R.id.photo_select);
        photo_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        photo_take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing this tap only asks for it. The camera opens once it is
                // granted, and the popup closes either way.
                if (ContextCompat.checkSelfPermission(TrendsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(TrendsActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                popview.dismiss();
            }
        });
        photo_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for read access first. onRequestPermissionsResult only continues the
                // write-storage request, so after this grant the gallery opens on the next tap.
                if (ContextCompat.checkSelfPermission(TrendsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(TrendsActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            READ_EXTERNAL_STORAGE_REQUEST_CODE);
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
        Log.d("evan", "*****************打开图库********************");
        // Uses ACTION_PICK on external images, wrapped in a chooser. The chosen content Uri comes
        // back in onActivityResult under REQUEST_PICK.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(pickIntent, "请选择图片"), REQUEST_PICK);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check before
        // reading the first entry.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gotoCamera();
        }
    }

    /**
     * 打开相机
     */
    private void gotoCamera() {
        Log.d("evan", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件
        tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(TrendsActivity.this, "com.zaldalia.android", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onItemMakeClick(View view, int position) {
        // Opens the like/comment popup beside the tapped row view.
        initPopupWindowRun(view, position);
    }

    @Override
    public void onItemDeleteClick(int pos) {
        Message message = handler.obtainMessage();
        message.arg1 = listBeans.get(pos).id;
        message.arg2 = 4000;
        message.setTarget(handler);
        // The id rides along in arg1 so that the 4000 reply removes this same row locally instead of reloading.
        HttpAPI.onDeleteTrend(message, listBeans.get(pos).id + "", PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
    }

    @Override
    public void onItemCopy(int position) {
        // Shows a confirmation dialog; the row's content goes to the clipboard only when the user
        // submits.
        promptDialog.setTitle("系统提示");
        promptDialog.setMessage("确定复制该段文字吗？");
        promptDialog.setTextSubmit("确定");
        promptDialog.show();
        promptDialog.setSubmit(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);  //获取ClipboardManager实例
                ClipData clipData = ClipData.newPlainText("Label", listBeans.get(position).content); //设置剪切板的内容
                cm.setPrimaryClip(clipData); //复制到剪切板
                promptDialog.dismiss();
                ToastUtil.show("复制成功");
            }
        });
        promptDialog.setCanCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
    }

    /**
     * Records position in index for the comment dialog. It then measures the popup before showing
     * it, so the popup's size can be used to place it left of the tapped view.
     */
    private void initPopupWindowRun(View v, int position) {
        index = position;
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_make_popup, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View contentView = popupView;//设置内容视图
        // measure(0, 0) passes UNSPECIFIED for both sides, which gives the content's natural size
        // before it is attached.
        contentView.measure(0, 0);
        int popupHeight = contentView.getMeasuredHeight();//获取测量后的高度
        int popWidth = contentView.getMeasuredWidth();//获取测量后的宽度
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//设置外部可触摸
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        int x = xy[0];
        int y = xy[1];
        //设置悬浮窗的显现位置
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenHeight = display.getHeight();
        // Gravity.LEFT sets no vertical side, so the window is centred vertically and its y offset
        // counts from the screen's middle. For a view at y 1200 on a 2000-pixel screen with a
        // 100-pixel popup, 1200 − 1000 − 100 = 100, which puts the popup above the view. x −
        // popWidth ends the popup at the view's left edge.
        popupWindow.showAtLocation(v, Gravity.LEFT, x - popWidth, y - screenHeight / 2 - popupHeight);
        TextView zan_text = contentView.findViewById(R.id.item_zan_text);
        LinearLayout zan_click = contentView.findViewById(R.id.item_zan_click);
        LinearLayout comment_click = contentView.findViewById(R.id.item_comment_click);
        // is_thumb 1 shows the cancel label. The same onClickzan request is sent either way, and
        // its 2000 reply reloads the list, so the label follows the server the next time the popup
        // opens.
        if (listBeans.get(position).is_thumb == 1) {
            zan_text.setText("取消");
        } else {
            zan_text.setText("赞");
        }
        zan_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = handler.obtainMessage();
                message.arg2 = 2000;
                message.setTarget(handler);
                HttpAPI.onClickzan(message, listBeans.get(position).id + "", PreferencesUtils.getString("uid"));
                popupWindow.dismiss();
            }
        });
        comment_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Uploads fileUrlText as a multipart form part named file. On the OkHttp worker thread it then
     * reads the returned image id and asks HttpAPI to make it the cover, with reply code 5000. A
     * failed call is only logged, and a non-success status or a body without data ends the chain,
     * leaving the old cover.
     */
    public void setTrendsImage() {
        OkHttpClient client = HttpAPI.getOKHTTP();
        File file = new File(fileUrlText);
        // Sent as image/png whatever the file's real format.
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody requestBody = new MultipartBody.Builder()  //建造者模式
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileUrlText, imgBody)
                .build();
        //上传路径
        Request request = new Request.Builder()
                .url("https://api.example/index.php?uniacid=26&t=26&v=1.12&from=wxapp&c=entry&a=wxapp&do=api&m=longbing_multi&s=article/api/upload&channel=pc&type=picture")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("山川", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                // Read once here; an OkHttp body cannot be read again after string().
                String json = response.body().string();
                AddImgBean bean = new Gson().fromJson(json, new TypeToken<AddImgBean>() {
                }.getType());
                if (bean == null || bean.data == null) {
                    return;
                }
                // The message targets handler, which was created with the activity on the main
                // thread. Whatever HttpAPI sends back through it is therefore handled there,
                // although this callback runs on a worker thread.
                Message message = handler.obtainMessage();
                message.arg2 = 5000;
                message.setTarget(handler);
                HttpAPI.getSetTrendsCover(message, bean.data.id, PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
            }
        });
    }

    /**
     * Builds a bottom-anchored, full-width comment sheet with no dim behind it. Submit posts the
     * text for the row at index with reply code 3000, and the dialog stays open until that reply
     * dismisses it.
     */
    public void show() {
        dialog = new Dialog(this, R.style.custom_dialog);
        View contentView = null;
        contentView = LayoutInflater.from(this).inflate(R.layout.dialog_make_comment, null);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        editText = contentView.findViewById(R.id.dialog_comment_edit);
        TextView textView = contentView.findViewById(R.id.dialog_comment_submit);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = handler.obtainMessage();
                message.arg2 = 3000;
                message.setTarget(handler);
                HttpAPI.onClickComment(message, listBeans.get(index).id + "", PreferencesUtils.getString("uid"), editText.getText().toString());
            }
        });
        dialog.show();
        // Posted so focus and the soft keyboard are requested on a later pass of the main loop,
        // after dialog.show has attached the edit text's window.
        handler.postDelayed(new Runnable() {
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager m = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(editText, 0);
            }
        }, 0);
    }

    public void showInput(EditText et) {
    }

    /**
     * Created as an activity field, so it is bound to the main thread's looper and every branch
     * may touch views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    switch (msg.arg2) {
                        case 1000:
                            // obj is cast to the parsed HomeMsgListBean. Its list object itself
                            // becomes listBeans, so later row lookups and deletes act on it.
                            HomeMsgListBean bean = (HomeMsgListBean) msg.obj;
                            HomeMsgListBean.DataBeanX detailsData = bean.data;
                            listBeans = detailsData.list.data;
                            trendsAdapter.setDataList(listBeans);
                            recyclerViewAdapter.notifyDataSetChanged();
                            // Only the first cover image and the first logo are used; empty lists
                            // leave whatever the views already show.
                            if (detailsData.cover_image.size() > 0) {
                                ImageUtils.loadImageNormal(TrendsActivity.this, detailsData.cover_image.get(0).path_thumb, trendsImage);
                            }
                            if (detailsData.company.logo.size() > 0) {
                                ImageUtils.loadImageNormal(TrendsActivity.this, detailsData.company.logo.get(0).path, trendsAvatar);
                            }
                            trendsAddress.setText(detailsData.company.name);
                            // Stops the pull-to-refresh spinner started by onRefresh.
                            trendsSwipe.setRefreshing(false);
                            break;
                        case 4000:
                            // Removes the row whose id the delete sent in arg1, wherever that row
                            // now stands.
                            for (int i = listBeans.size() - 1; i >= 0; i--) {
                                if (listBeans.get(i).id == msg.arg1) {
                                    listBeans.remove(i);
                                }
                            }
                            trendsAdapter.setDataList(listBeans);
                            recyclerViewAdapter.notifyDataSetChanged();
                            break;
                        case 2000:
                            initHttp();
                            break;
                        case 3000:
                            // Hides the keyboard opened for the comment, then closes the dialog
                            // and reloads the list so the new comment shows.
                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                //隐藏输入法
                                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            dialog.dismiss();
                            initHttp();
                            break;
                        case 5000:
                            // Shows the local file just uploaded rather than fetching the cover
                            // back from the server.
                            ImageUtils.loadImageNormalRound(TrendsActivity.this, fileUrlText, trendsImage);
                            break;
                    }
                    break;
                case 100:
                    showInput(editText);
                    break;
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a path string; onCreate rebuilds the File from it under the same key.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        // Reloads only when AddTrendsActivity returns result code 1000; any other result leaves
        // the list as it is.
        if (1000 == requestCode && 1000 == resultCode) {
            initHttp();
        } else if (REQUEST_CAPTURE == requestCode && resultCode == RESULT_OK) {
            // The image is read back from tempFile, the file the camera was told to write through
            // EXTRA_OUTPUT.
            uri = Uri.fromFile(tempFile);
            if (uri == null) {
                return;
            }
            fileUrlText = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
            setTrendsImage();
        } else if (REQUEST_PICK == requestCode && resultCode == RESULT_OK) {
            // The gallery returns the content Uri of the chosen image in data.
            // getRealFilePathFromUri turns it into a file path for the upload.
            uri = data.getData();
            if (uri == null) {
                return;
            }
            fileUrlText = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
            setTrendsImage();
        }
    }
}
