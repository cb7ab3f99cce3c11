/*
 * Shows the customer list page in a WebView inside a pull-to-refresh layout and turns links the
 * page fires into native actions. onCreateView binds views, then initView builds the URL from the
 * stored uid and card_id, and initWebView creates, configures and attaches the WebView. Its
 * WebViewClient routes each link. Custom-scheme links open share popups, start a friend-detail
 * request answered through handler, or launch other screens. tel: links open a phone popup or a
 * VIP prompt, and other links open WebActivity. Page metadata read by JavaScript is kept in fields
 * that the share buttons read later, and onDestroyView tears the WebView down before unbinding.
 */
package com.zaldalia.android.fragment.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.WebActivity;
import com.zaldalia.android.activity.mine.MineTgCardActivity;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.activity.radar.RadarActivity;
import com.zaldalia.android.adapter.home.PhoneAdapter;
import com.zaldalia.android.base.App;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.FriendBean;
import com.zaldalia.android.http.API;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.DonwloadSaveImgWeChat;
import com.zaldalia.android.utils.DonwloadSaveImgWeChatFriend;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ShareFileUtils;
import com.zaldalia.android.utils.ShareUtils;
import com.zaldalia.android.utils.StringUtils;
import com.zaldalia.android.utils.ShareView;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.LoadProgressDialog;
import com.zaldalia.android.view.MyWebView1;
import com.zaldalia.android.view.PromptDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomFragment extends BaseFrag {
    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in onCreateView and set back to
     * null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.radar_title)
    TextView radarTitle;
    @Bind(R.id.framelayout_main)
    FrameLayout framelayoutMain;
    @Bind(R.id.web_swipe)
    SwipeRefreshLayout webSwipe;
    /**
     * Title, description and image read from the page's twitter meta tags when a share link is
     * tapped. evaluateJavascript delivers them asynchronously, so the share buttons use whatever
     * values have arrived by then. titleString and descString are unquoted, while imageString
     * keeps the JSON quoting that initShareDialog strips.
     */
    private String titleString = "";
    private String descString = "";
    private String imageString = null;
    /**
     * Created in code by initWebView rather than bound, so onDestroyView must remove and destroy
     * it itself.
     */
    MyWebView1 webWebView;
    /**
     * URLs listed here are loaded in place by shouldOverrideUrlLoading; any other link that
     * reaches the end of the routing opens in WebActivity.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Shared by the phone, image-share and page-share popups; each init method replaces it, and
     * the dismiss listeners close whichever popup was opened last.
     */
    private PopupWindow popview;
    private LoadProgressDialog progressDialog;
    /**
     * Holds the rendered poster in initShareDialog; it is recycled after sharing, so the next tap
     * builds a fresh one.
     */
    private Bitmap bitmap;
    ShareView shareView;
    /**
     * Path of the last JPEG written by saveImageToGallery, set only on success, which is why
     * callers check for the return value 2 before reading it.
     */
    private String sharePath;
    private PromptDialog promptDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the fragment container supplies the layout params when it
        // attaches the view.
        @SuppressLint("InflateParams") View view = LinearLayout.inflate(getActivity(), R.layout.frag_radar_layout, null);
        // The dialogs are built before initView because the link handlers created there use them.
        progressDialog = new LoadProgressDialog(getActivity(), false);
        promptDialog = new PromptDialog(getActivity(), false);
        // Binding must come before initView, which reads radarTitle, webSwipe and framelayoutMain.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        radarTitle.setText("客户");
        // The query carries the stored uid and card_id, for example uid 7 and card 9 give
        // ...kh_lst?uid=7&card_id=9; passing false keeps the WebView's default user agent.
        String url = "http://h5.app.example/h5/Circle/kh_lst?uid=" + PreferencesUtils.getString("uid") + "&card_id=" + PreferencesUtils.getString("card_id");
        initWebView(url, false);
        webSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        webSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reload is the only refresh action; the spinner is stopped later by
                // onProgressChanged when progress reaches 100.
                webWebView.reload();
            }
        });
        webSwipe.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // Lets the swipe gesture start only when the WebView is scrolled to the very top
                // (scrollY 0); at any positive offset the drag scrolls the page instead.
                return webWebView.getScrollY() > 0;
            }
        });
    }

    /**
     * Builds a new WebView on each call, applies settings, installs the link router and progress
     * listener, loads url and adds the view to framelayoutMain. When boo is true, the whole user
     * agent is replaced with the same token the router checks as its scheme.
     */
    private void initWebView(String url, boolean boo) {
        // Uses the application context from App rather than the activity.
        webWebView = new MyWebView1(App.getApp());

        WebSettings settings = webWebView.getSettings();
        if (boo) {
            settings.setUserAgentString("xiuketuoke");
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(0);
        }
        // An 8 MB app cache (1024 * 1024 * 8 bytes) is kept in the activity's cache directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        settings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setAllowFileAccess(true);

        // File URLs may not read other file URLs or other origins, even though plain file access
        // is enabled above.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        //扩大比例的缩放
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // Several settings are set more than once, and the last call wins, so the effective cache
        // mode is LOAD_DEFAULT from the next line, not LOAD_NO_CACHE.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //重写shouldOverrideUrlLoading()方法，可以达到应用内跳转：

        webWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String loadUrl) {
                // Routes every navigation, and returning true stops the WebView from loading the
                // URL itself. Branches are tried in order: the custom scheme first, then the
                // swallowed addresses, then tel: links, and finally urlList or WebActivity.
                Uri uri = Uri.parse(loadUrl);
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String path = uri.getPath();
                Log.e("load url: ", "" + loadUrl);
                Log.e("load scheme: ", "" + scheme);
                Log.e("load hostType: ", "" + host);
                Log.e("load pathId: ", "" + path);
                // For the custom scheme, the host names the action; a host not matched below, or
                // shareimagesrc with no path, falls out of this block to the urlList check at the
                // end.
                if ("xiuketuoke".equals(scheme)) {
                    if ("share.app.example".equals(host)) {
                        // The three meta reads run asynchronously and fill titleString, descString
                        // and imageString; the share popup is opened before they return.
                        webWebView.evaluateJavascript("document.querySelector('meta[name=\"twitter:title\"]').getAttribute('content')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.e("meta2 : ", value);
                                titleString = StringUtils.unquote(value);
                            }
                        });
                        webWebView.evaluateJavascript("document.querySelector('meta[name=\"twitter:description\"]').getAttribute('content')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.e("meta2 : ", value);
                                descString = StringUtils.unquote(value);
                            }
                        });
                        webWebView.evaluateJavascript("document.querySelector('meta[name=\"twitter:image\"]').getAttribute('content')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.e("meta2 : ", value);
                                imageString = value;
                            }
                        });
                        if ("/wechathtml/zhinan.html".equals(path) || "/wechathtml/znDetail.php".equals(path) || loadUrl.contains("s=article/msg/html")) {//指南
                            // Element 1 is the text between the first "//" and any later one, i.e.
                            // everything after the scheme.
                            String url = loadUrl.split("//")[1];
                            if (loadUrl.contains("s=article/msg/html")) {
                                url = url.replace("share.app.example", "index.php");
                            } else {
                                url = url.replace("share.app.example", "/");
                            }
                            initShareDialog(url);
                        } else {
                            // Other share links pass everything after the scheme's "//" unchanged.
                            initShareDialog(loadUrl.split("//")[1]);
                        }
                        return true;
                    } else if ("shareimage".equals(host)) {

                        if (path != null) {
                            // The path minus its leading slash is the friend id, e.g. /123 gives
                            // 123.
                            String id = path.substring(1);
                            final Message msg = new Message();
                            // arg2 1000 tags the reply so handleMessage knows to download and
                            // share the friend's image; the message is targeted at handler and
                            // handed to API.getFriendDetail.
                            msg.arg2 = 1000;
                            msg.setTarget(handler);
                            API.getFriendDetail(msg, id, PreferencesUtils.getString("uid"));
                        }
                        return true;
                    } else if ("shareimagesrc".equals(host)) {

                        if (path != null) {
                            String url = "http://" + path.substring(1);
                            Log.e("分享", url);
                            initShareImgDialog(url);
                            return true;
                        }
                    } else if (host.equals("inviter")) {
                        Bundle bundle = new Bundle();
                        // A path such as /12/x/34 splits into "", 12, x and 34, so c_uid is
                        // element 1 and cid is element 3; the path needs at least three segments.
                        String[] split = path.split("/");
                        bundle.putString("cid", split[3]);
                        bundle.putString("c_uid", split[1]);
                        ActivityTools.goNextActivity(getActivity(), RadarActivity.class, bundle);
                        return true;
                    } else if (host.equals("getposter")) {
                        ActivityTools.goNextActivity(getActivity(), MineTgCardActivity.class);
                        return true;
                    }
                } else if ("www.cnlinfo.net".equals(host)) {
                    // Links to these addresses are swallowed: returning true with no other action
                    // keeps the page where it is.
                    return true;
                } else if ("https://hc360.com/".equals(loadUrl)) {
                    return true;
                } else if (loadUrl.equals("http://m.cnlinfo.net/s_gongsi/-d4ecd0cd.htm")) {
                    return true;
                } else if (loadUrl.startsWith("tel:")) {
                    // A stored end_time_cord of "-1" shows the VIP prompt instead of the phone
                    // popup; any other value, null included, lets the number through.
                    if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                        promptDialog.setTitle("开通会员");
                        promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                        promptDialog.setOpen();
                        promptDialog.show();
                        // Cancel only closes the prompt, while the open button also moves to
                        // OpenVipActivity.
                        promptDialog.setCanCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialog.dismiss();
                            }
                        });
                        promptDialog.setOpen(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialog.dismiss();
                                ActivityTools.goNextActivity(getActivity(), OpenVipActivity.class);
                            }
                        });
                    } else {
                        initPhoneDialog(loadUrl);
                    }
                    return true;
                }
                // Unhandled links open in a new WebActivity titled 客户 unless they are listed in
                // urlList, in which case the WebView loads them normally.
                if (urlList.contains(loadUrl)) {
                    return super.shouldOverrideUrlLoading(view, loadUrl);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "客户");
                    bundle.putString("url", loadUrl);
                    Log.e("asdgasdg", "" + loadUrl);
                    ActivityTools.goNextActivity(getActivity(), WebActivity.class, bundle);
                    return true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            @Nullable
            public Bitmap getDefaultVideoPoster() {
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
        });
        webWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            @Nullable
            public Bitmap getDefaultVideoPoster() {
                // A 1x1 bitmap is returned as the video poster, so no default poster image is
                // drawn.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e("jiazaijindu",newProgress+"");
                // Ends the pull-to-refresh spinner started by onRefresh once loading reaches 100
                // percent; this also fires on the first load.
                if (100 == newProgress) {
                    webSwipe.setRefreshing(false);
                }
            }
        });
        webWebView.loadUrl(url);
        // Added to the bound container, then given MATCH_PARENT params so it fills it.
        framelayoutMain.addView(webWebView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webWebView.setLayoutParams(layoutParams);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {//匿名内部类
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (msg.arg2 == 1000) {
                        FriendBean bean = (FriendBean) msg.obj;
                        FriendBean.DataBean data = bean.data;
                        String img_url = "";
                        if (data.img_url != null && !data.img_url.isEmpty()) {
                            img_url = data.img_url.replace("\"", "");
                        }
                        String content = data.content;
                        DonwloadSaveImgWeChatFriend.donwloadImg(getActivity(), img_url, content);
                    }
                    break;
                case 2:
                    // what 2 carries a BaseEntity whose msg is shown as a toast.
                    ToastUtil.show(((BaseEntity) msg.obj).msg);
                    break;
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is detached from its parent before destroy, and unbind then clears the bound
        // view fields.
        if (webWebView != null) {
            framelayoutMain.removeView(webWebView);
            webWebView.stopLoading();
            webWebView.destroy();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Shows a full-screen popup listing the dialled number; tapping the background or cancel
     * closes it.
     */
    private void initPhoneDialog(String loadUrl) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_phone, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A transparent background drawable lets outside touches dismiss the popup.
        popview.setBackgroundDrawable(new ColorDrawable(0x0));
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        // With clipping off, the popup may extend past the screen edges.
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        RecyclerView recyclerView = view.findViewById(R.id.layout_recycler);
        TextView cancel = view.findViewById(R.id.layout_cancel);
        // 去掉 "tel:" 前缀
        String s = loadUrl.substring(4, loadUrl.length());
        // The adapter takes an array, so the single number is wrapped, e.g. tel:10086 gives the
        // list {"10086"}.
        String[] spinnerItems = {s};
        PhoneAdapter adapter2 = new PhoneAdapter(getActivity(), spinnerItems);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter2);

        //实现点击其他位置取消
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

    /**
     * Opens the share sheet for a ready image URL. After checking that WeChat is installed, the
     * chat and Moments buttons pass the URL to DonwloadSaveImgWeChat and
     * DonwloadSaveImgWeChatFriend respectively.
     */
    private void initShareImgDialog(final String url) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_card_share, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView share_cancel = (TextView) view.findViewById(R.id.share_cancel);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        LinearLayout wx = (LinearLayout) view.findViewById(R.id.share_wx);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                } else {
                    // The progress dialog is shown and dismissed around the download call, and the
                    // popup closes right after.
                    progressDialog.setMessage("正在生成");
                    progressDialog.show();
                    DonwloadSaveImgWeChat.donwloadImg(getActivity(), url, "");
                    progressDialog.dismiss();
                    popview.dismiss();
                }
            }
        });
        LinearLayout pyq = (LinearLayout) view.findViewById(R.id.share_pyq);
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                } else {
                    progressDialog.setMessage("正在生成");
                    progressDialog.show();
                    DonwloadSaveImgWeChatFriend.donwloadImg(getActivity(), url, "");
                    progressDialog.dismiss();
                    popview.dismiss();
                }
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

    /**
     * Stores a new ShareView filled with the poster background, avatar, QR code and name;
     * initShareDialog then asks it for content and an image.
     */
    public void createShareImage(String qrBgUrl, String avatarUrl, String qrUrl, String name) {
        shareView = new ShareView(getActivity());
        shareView.setData(qrBgUrl, avatarUrl, qrUrl, name);
    }

    /**
     * Writes bmp as a quality-100 JPEG into erweima16 on external storage and asks the media
     * scanner to index it. Returns 2 and records sharePath on success, or -1 if the file cannot be
     * opened or written.
     */
    public int saveImageToGallery(Bitmap bmp) {
        FileOutputStream fos = null;
        String attachPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        File appDir = new File(attachPath, "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH-mm-ss");
        // Names follow yyyy-MM-dd HH-mm-ss.jpg to the second, so two saves in the same second
        // reuse one name and the second overwrites the first.
        String currentTime = formatter.format(date) + ".jpg";
        File file = new File(appDir, currentTime);

        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            @SuppressLint("SdCardPath") Uri uri = Uri.fromFile(new File(file.getPath()));
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            sharePath = file.getPath();
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the share sheet for a page link. Each button checks for WeChat first. If the page
     * title contains 海报 or 海報, it renders and shares a poster image; otherwise it shares the link
     * with the page's meta title, description and image.
     */
    private void initShareDialog(final String url) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_card_share, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView share_cancel = (TextView) view.findViewById(R.id.share_cancel);
        RelativeLayout relativeLayout = view.findViewById(R.id.relativeLayout);
        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        LinearLayout wx = (LinearLayout) view.findViewById(R.id.share_wx);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                } else {
                    // On the poster path, Constant.isPost is set to the target first. The image is
                    // shared only if ShareView reports content, createImage returns a bitmap and
                    // the save returns 2.
                    if (titleString.contains("海报") || titleString.contains("海報")) {
                        progressDialog.setMessage("正在生成");
                        progressDialog.show();
                        Constant.isPost = "WEIXIN";
                        createShareImage(imageString, PreferencesUtils.getString("avatar"), PreferencesUtils.getString("codeqr"), PreferencesUtils.getString("name"));
                        if (shareView.getContent()) {
                            bitmap = shareView.createImage();
                            if (bitmap != null) {
                                if (saveImageToGallery(bitmap) == 2) {
                                    ShareFileUtils.shareImageToWeChat(getActivity(), sharePath);
                                }
                            }
                            // Recycling frees the poster bitmap and clears Constant.isPost.
                            if (!(bitmap == null || bitmap.isRecycled())) {
                                bitmap.recycle();
                                Constant.isPost = "";
                            }
                        }
                        progressDialog.dismiss();
                    } else {
                        String shareImage = "null".equals(imageString) ? null : imageString;
                        if (TextUtils.isEmpty(shareImage)) {
                            bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.applogo);
                        } else {
                            shareImage = shareImage.substring(0, shareImage.length() - 1);
                            shareImage = shareImage.substring(1, shareImage.length());
                        }
                        if (url.contains("articleDetail.php")) {

                            ShareUtils.shareWeb(getActivity(), "http://" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN);
                        } else {
                            ShareUtils.shareWeb(getActivity(), "http://share.app.example/" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN);
                        }
                    }
                    popview.dismiss();
                }
            }
        });
        LinearLayout pyq = (LinearLayout) view.findViewById(R.id.share_pyq);
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                } else {
                    if (titleString.contains("海报") || titleString.contains("海報")) {
                        progressDialog.setMessage("正在生成");
                        progressDialog.show();
                        // Same flow as the chat button, but it targets WEIXIN_CIRCLE and shares
                        // the poster through shareImageToWeChatFriend.
                        Constant.isPost = "WEIXIN_CIRCLE";
                        createShareImage(imageString, PreferencesUtils.getString("avatar"), PreferencesUtils.getString("codeqr"), PreferencesUtils.getString("name"));
                        if (shareView.getContent()) {
                            bitmap = shareView.createImage();
                            if (bitmap != null) {
                                if (saveImageToGallery(bitmap) == 2) {
                                    ShareFileUtils.shareImageToWeChatFriend(getActivity(), sharePath);
                                }
                            }
                            if (!(bitmap == null || bitmap.isRecycled())) {
                                bitmap.recycle();
                                Constant.isPost = "";
                            }
                        }
                        progressDialog.dismiss();
                    } else {

                        String shareImage = "null".equals(imageString) ? null : imageString;
                        if (TextUtils.isEmpty(shareImage)) {
                            bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.applogo);
                        } else {
                            shareImage = shareImage.substring(0, shareImage.length() - 1);
                            shareImage = shareImage.substring(1, shareImage.length());
                        }
                        if (url.contains("articleDetail.php")) {
                            ShareUtils.shareWeb(getActivity(), "http://" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else {
                            ShareUtils.shareWeb(getActivity(), "http://share.app.example/" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    }
                    popview.dismiss();
                }
            }
        });
        // Tapping the background outside the sheet closes it.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }
}
