/*
 * Shows the leads web page for the logged-in user inside a swipe-to-refresh container and turns
 * the page's links into native actions. onCreateView binds the views, and initView then builds the
 * WebView and loads a URL made from the stored uid and card_id. The WebViewClient inspects each
 * navigation. Custom-scheme links open share popups, start other screens or request friend details
 * through the Handler. tel: links open a phone popup or a VIP prompt, and other links open
 * WebActivity. The share popups read the title, description and image fields that page scripts
 * fill asynchronously, and popview holds whichever popup is open.
 */
package com.zaldalia.android.fragment.radar;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.zaldalia.android.view.MyWebView;
import com.zaldalia.android.view.PromptDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RadarFragment extends BaseFrag {

    /**
     * Filled by the ViewBinder during ButterKnife.bind and set back to null by unbind in
     * onDestroyView.
     */
    TextView radarTitle;
    FrameLayout framelayoutMain;
    SwipeRefreshLayout webSwipe;
    /**
     * Built in code rather than inflated, then added to framelayoutMain. onDestroyView removes it
     * from there and destroys it.
     */
    MyWebView webWebView;
    /**
     * Share title and description, read from the page's twitter:title and twitter:description meta
     * tags when a share link is tapped. They stay empty until those script callbacks return.
     */
    private String titleString = "";
    private String descString = "";
    /**
     * Raw script result for the twitter:image tag, still wrapped in quotes or holding the text
     * null. The share handlers strip or reject it before use.
     */
    private String imageString = null;
    /**
     * A URL listed here loads inside this WebView. Any other URL not handled earlier in
     * shouldOverrideUrlLoading opens in WebActivity instead.
     */
    private List<String> urlList = new ArrayList<>();

    private PromptDialog promptDialog;
    private LoadProgressDialog progressDialog;
    /**
     * Holds whichever popup was shown last. Each popup's buttons dismiss through this field, so
     * showing a new popup replaces the reference.
     */
    private PopupWindow popview;
    /**
     * Poster bitmap made by shareView; it is recycled after saving.
     */
    private Bitmap bitmap;
    ShareView shareView;
    /**
     * Path of the last file that saveImageToGallery wrote successfully, passed on to the WeChat
     * image share.
     */
    private String sharePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_radar_layout, null);
        // The dialogs are created before binding and initView because the WebView callbacks use
        // them. Binding must come before initView, which writes to radarTitle, webSwipe and
        // framelayoutMain.
        progressDialog = new LoadProgressDialog(getActivity(), false);
        promptDialog = new PromptDialog(getActivity(), false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        radarTitle.setText("线索");
        // uid and card_id come from stored preferences and are appended unencoded. For example,
        // uid 7 and card_id 3 give ...wo_lst?uid=7&card_id=3.
        String url = "http://h5.leads.example/h5/Circle/wo_lst?uid=" + PreferencesUtils.getString("uid") +
                "&card_id=" + PreferencesUtils.getString("card_id");
        // false keeps the WebView's default user agent.
        initWebView(url, false);
        webSwipe.setColorSchemeColors(getResources().getColor(R.color.bg_color_13C85F));
        webSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reload keeps the current page. The spinner is cleared in onProgressChanged once
                // progress reaches 100.
                webWebView.reload();
            }
        });
        webSwipe.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                // Reporting that the child can scroll up while the page is scrolled down means the
                // pull gesture only starts a refresh when the page is at its top.
                return webWebView.getScrollY() > 0;
            }
        });
    }

    /**
     * 初始化WebView
     *
     * @param url 要加载的地址
     * @param b   是否设置自定义UserAgent
     */
    private void initWebView(String url, boolean b) {
        // A new WebView is built on each call. It is attached to framelayoutMain only after its
        // settings, its clients and its first URL are in place.
        webWebView = new MyWebView(getActivity());
        final WebSettings webSettings = webWebView.getSettings();
        if (b) {
            webSettings.setUserAgentString("xiuketuoke");
        }
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //注意安全问题
        }
        // 1024 * 1024 * 8 is 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);  //设置缓冲大小 8M
        webSettings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 缓存模式
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        //允许javascript打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        //缓存模式  LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据  LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。  LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.  LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // Of the repeated cache-mode calls, this last one is the mode in effect: LOAD_DEFAULT
        // follows the page's cache-control headers.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//按照缓存规则
        webWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String hostType = uri.getHost();
                String pathId = uri.getPath();
                Log.e("load url: ", "" + url);
                Log.e("load scheme: ", "" + scheme);
                Log.e("load hostType: ", "" + hostType);
                Log.e("load pathId: ", "" + pathId);
                if ("xiuketuoke".equals(scheme)) {
                    if ("share.leads.example".equals(hostType)) {
                        //读取页面的分享标题、描述和图片
                        String js1 = "document.querySelector('meta[name=\"twitter:title\"]').getAttribute('content')";
                        webWebView.evaluateJavascript(js1, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.e("meta2 : ", value);
                                titleString = StringUtils.unquote(value);
                            }
                        });
                        String js2 = "document.querySelector('meta[name=\"twitter:description\"]').getAttribute('content')";
                        webWebView.evaluateJavascript(js2, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.e("meta2 : ", value);
                                descString = StringUtils.unquote(value);
                            }
                        });
                        String js3 = "document.querySelector('meta[name=\"twitter:image\"]').getAttribute('content')";
                        webWebView.evaluateJavascript(js3, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.e("meta2 : ", value);
                                // Stored raw, unlike the title and description. initShareDialog
                                // removes the surrounding quotes and treats the text null as no
                                // image.
                                imageString = value;
                            }
                        });

                        // The two guide paths and any link containing s=article/msg/html get their
                        // host rewritten. Every other share link keeps its host.
                        if ("/wechathtml/zhinan.html".equals(pathId) || "/wechathtml/znDetail.php".equals(pathId) || url.contains("s=article/msg/html")) {
                            String shareUrl = url.split("//")[1];
                            if (url.contains("s=article/msg/html")) {
                                // Article links swap the host for index.php, which turns the
                                // example above into index.php?s=article/msg/html&id=3.
                                String s = shareUrl.replace("share.leads.example", "index.php");
                                initShareDialog(s);
                            } else {
                                // The guide paths swap the host for /, so
                                // share.leads.example/wechathtml/zhinan.html becomes
                                // //wechathtml/zhinan.html.
                                String s = shareUrl.replace("share.leads.example", "/");
                                initShareDialog(s);
                            }
                        } else {
                            //分享 dialog
                            String s = url.split("//")[1];
                            initShareDialog(s);
                        }
                        return true;
                    } else if ("shareimage".equals(hostType)) {//点击分享图片
                        if (pathId != null) {
                            // The path without its leading slash is the friend id, so /15 gives
                            // 15. The message targets handler, and arg2 1000 marks it so that
                            // handleMessage, on a reply with what 1, downloads the friend's image.
                            String id = pathId.substring(1);
                            Message msg = new Message();
                            msg.arg2 = 1000;
                            msg.setTarget(handler);
                            API.getFriendDetail(msg, id, PreferencesUtils.getString("uid"));
                        }
                        return true;
                    } else if ("shareimagesrc".equals(hostType)) {//直接分享图片
                        if (pathId != null) {
                            String s = "http://" + pathId.substring(1);
                            Log.e("分享", s);
                            initShareImgDialog(s);
                            return true;
                        }
                    } else if (hostType.equals("inviter")) {  //邀请
                        Bundle bundle = new Bundle();
                        // split("/") on a path that starts with / yields an empty first element,
                        // so /7/card/42 gives c_uid 7 and cid 42. A path with fewer than three
                        // segments throws here.
                        bundle.putString("cid", pathId.split("/")[3]);
                        bundle.putString("c_uid", pathId.split("/")[1]);
                        ActivityTools.goNextActivity(getActivity(), RadarActivity.class, bundle);
                        return true;
                    } else if (hostType.equals("getposter")) {  //推广海报
                        ActivityTools.goNextActivity(getActivity(), MineTgCardActivity.class);
                        return true;
                    }
                } else {
                    // These host and URL matches are swallowed: returning true means nothing loads
                    // and nothing opens.
                    if ("www.cnlinfo.net".equals(hostType)) {
                        return true;
                    }
                    if ("https://hc360.com/".equals(url)) {
                        return true;
                    }
                    if (url.equals("http://m.cnlinfo.net/s_gongsi/-d4ecd0cd.htm")) {
                        return true;
                    }
                    if (url.startsWith("tel:")) {
                        // A stored end_time_cord of -1 gets the VIP prompt instead of the phone
                        // popup. Any other value goes to the popup.
                        if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                            promptDialog.setTitle("开通会员");
                            promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                            promptDialog.setOpen();
                            promptDialog.show();

                            // The listeners are attached right after show, before the user can
                            // tap. Cancel only closes the prompt, while open also starts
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
                            initPhoneDialog(url);
                        }

                        return true;
                    }
                }
                // Reached by http links that matched nothing above, and by custom-scheme links
                // whose host matched no branch or whose path was null. Those not in urlList open
                // in WebActivity with the title 线索, and this page stays where it is.
                if (!urlList.contains(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "线索");
                    bundle.putString("url", url);
                    ActivityTools.goNextActivity(getActivity(), WebActivity.class, bundle);
                    return true;
                } else {
                    // For listed URLs the superclass decides, which lets the WebView load the page
                    // itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            /**
             * 证书校验失败时停止加载
             *
             * @param view
             * @param handler 处理响应 handler.cancel() 停止加载 handler.proceed() 继续加载
             * @param error   错误
             */
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Cancelling on every certificate error leaves such pages unloaded rather than
                // showing them.
                handler.cancel();
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
        });

        // A WebView keeps only one chrome client. This one is in effect: it has the same 1x1 blank
        // video poster and also tracks load progress.
        webWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                Log.e("jiazaijindu", "" + newProgress);
                // Stopping the spinner only at 100 covers both the first load and pull-to-refresh
                // reloads.
                if (100 == newProgress) {
                    webSwipe.setRefreshing(false);
                }
            }
        });
        webWebView.loadUrl(url);
        framelayoutMain.addView(webWebView);
        // MATCH_PARENT in both directions makes the WebView fill framelayoutMain.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webWebView.setLayoutParams(layoutParams);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is taken out of the view tree before stopLoading and destroy. unbind comes
        // last because the removal still reads framelayoutMain.
        if (webWebView != null) {
            framelayoutMain.removeView(webWebView);
            webWebView.stopLoading();
            webWebView.destroy();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Receives replies to requests that use this handler as their target. what 1 with arg2 1000 is
     * the friend detail requested from a shareimage link, and what 2 carries a BaseEntity whose
     * msg is shown as a toast.
     */
    Handler handler = new Handler() {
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
                        String friend_name = data.content;
                        DonwloadSaveImgWeChatFriend.donwloadImg(getActivity(), img_url, friend_name);
                    }
                    break;
                case 2:
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    ToastUtil.show(baseEntity.msg);
                    break;
            }
        }
    };

    /**
     * 拨打电话dialog
     *
     * @param url tel: 开头的地址
     */
    private void initPhoneDialog(String url) {
        // Shows a full-screen popup that lists the single number from the tel: link. Both the
        // outer area and the cancel view close it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_phone, null);
        RelativeLayout ivForward;
        RecyclerView recyclerView;
        TextView tvDelete;
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The literal 00000000 is octal zero, a fully transparent color, so the page stays visible
        // around the popup content.
        popview.setBackgroundDrawable(new ColorDrawable(00000000));
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ivForward = view.findViewById(R.id.relativeLayout);
        recyclerView = view.findViewById(R.id.layout_recycler);
        tvDelete = view.findViewById(R.id.layout_cancel);

        // substring(4) drops the tel: prefix, so tel:12345 gives 12345. Any text after the number,
        // such as parameters, stays in the string.
        String phone = url.substring(4, url.length());
        String[] phones = {phone};
        PhoneAdapter photoAdapter = new PhoneAdapter(getActivity(), phones);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(photoAdapter);
        ivForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
    }

    /**
     * 分享图片
     *
     * @param url 图片地址
     */
    private void initShareImgDialog(String url) {
        // Uses the same popup layout as initShareDialog, but each button shares the image at url
        // directly instead of a web link.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_card_share, null);
        TextView tvCancel;//取消
        LinearLayout llyWx, llyPyq;//微信，朋友圈
        RelativeLayout ivOutSide;
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        tvCancel = view.findViewById(R.id.share_cancel);
        ivOutSide = view.findViewById(R.id.relativeLayout);
        llyWx = view.findViewById(R.id.share_wx);
        llyPyq = view.findViewById(R.id.share_pyq);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        //微信
        llyWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks installation first. If WeChat is missing, a toast appears and the early
                // return keeps the popup open.
                if (App.getIwxapi().isWXAppInstalled()) {
                    progressDialog.setMessage("正在生成");
                    progressDialog.show();
                    // The progress dialog is dismissed as soon as donwloadImg returns, so it only
                    // covers the work done synchronously inside that call.
                    DonwloadSaveImgWeChat.donwloadImg(getActivity(), url, "");
                    progressDialog.dismiss();
                } else {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }
                popview.dismiss();
            }
        });
        //朋友圈
        llyPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getIwxapi().isWXAppInstalled()) {
                    progressDialog.setMessage("正在生成");
                    progressDialog.show();
                    // The Moments button differs from the WeChat one only in using
                    // DonwloadSaveImgWeChatFriend.
                    DonwloadSaveImgWeChatFriend.donwloadImg(getActivity(), url, "");
                    progressDialog.dismiss();
                } else {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }
                popview.dismiss();
            }
        });

        //取消
        ivOutSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });

    }

    /**
     * 创建分享图片
     *
     * @param shareImg
     * @param headimg
     * @param qrcode
     * @param data
     */
    public void createShareImage(String shareImg, String headimg, String qrcode, String data) {
        // A fresh ShareView is built on each call and stored in shareView. The poster share
        // handlers read it straight after this call.
        shareView = new ShareView(getActivity());
        shareView.setData(shareImg, headimg, qrcode, data);
    }

    /**
     * 保存图片
     *
     * @param bitmap
     * @return 成功返回2，失败返回-1
     */
    public int saveImageToGallery(Bitmap bitmap) {
        // Writes the bitmap as a JPEG at quality 100 into an erweima16 folder under the external
        // storage root, asks the media scanner to index it, and records the path in sharePath.
        String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();  //SD卡根目录
        File dir = new File(sdCardPath, "erweima16");  //保存到SD卡根目录下的erweima16目录
        if (!dir.exists()) {
            // The result of mkdirs is not checked. If the folder cannot be created, the
            // FileOutputStream below throws FileNotFoundException and the method returns -1.
            dir.mkdirs();
        }
        long dataTake = System.currentTimeMillis();    //以当前时间生成唯一的名字
        // Names have one-second resolution, so two saves within the same second write to the same
        // file and the later one replaces it.
        String filename = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date(dataTake)) + ".jpg";
        File file = new File(dir, filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //发送广播刷新图库
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));

            // sharePath is set only after the write and the scan request succeed, so a -1 result
            // leaves the previous path in place.
            sharePath = file.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            // finally closes the stream on both success and failure. A close error is only printed
            // and does not change the return value.
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 2;
    }

    /**
     * 分享dialog
     *
     * @param url 不带协议头的分享地址
     */
    private void initShareDialog(String url) {
        // url arrives without a scheme, as built in shouldOverrideUrlLoading. The share buttons
        // turn it back into a full http link.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_card_share, null);
        TextView tvCancel;//取消
        LinearLayout llyWx, llyPyq;//微信，朋友圈
        RelativeLayout ivOutSide;
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        tvCancel = view.findViewById(R.id.share_cancel);
        ivOutSide = view.findViewById(R.id.relativeLayout);
        llyWx = view.findViewById(R.id.share_wx);
        llyPyq = view.findViewById(R.id.share_pyq);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });

        llyWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否安装微信
                if (App.getIwxapi().isWXAppInstalled()) {

                    // A title containing 海报 or 海報 (simplified or traditional) switches to building
                    // a poster image from imageString and the stored avatar, codeqr and name, then
                    // saving and sharing that file. Any other title shares a web link.
                    if (titleString.contains("海报") || titleString.contains("海報")) {
                        //海报：生成图片后分享
                        progressDialog.setMessage("正在生成");
                        progressDialog.show();
                        // Constant.isPost holds WEIXIN while the poster is built. It is cleared
                        // only when a non-null, unrecycled bitmap gets recycled.
                        Constant.isPost = "WEIXIN";
                        createShareImage(imageString, PreferencesUtils.getString("avatar"), PreferencesUtils.getString("codeqr"), PreferencesUtils.getString("name"));
                        // If getContent is false, createImage returns null or the save fails,
                        // nothing is shared, yet the progress dialog still closes and the popup is
                        // dismissed.
                        if (shareView.getContent()) {
                            bitmap = shareView.createImage();
                            if (bitmap != null) {
                                if (saveImageToGallery(bitmap) == 2) {
                                    ShareFileUtils.shareImageToWeChat(getActivity(), sharePath);
                                }
                            }
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                                Constant.isPost = "";
                            }
                        }
                        progressDialog.dismiss();
                    } else {
                        // A script null arrives as the text null and counts as no image, in which
                        // case shareImage stays null.
                        String shareImage = "null".equals(imageString) ? null : imageString;
                        if (TextUtils.isEmpty(shareImage)) {
                            bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.applogo);
                        } else {
                            //去掉JS返回值两端的引号
                            shareImage = shareImage.substring(0, shareImage.length() - 1);
                            shareImage = shareImage.substring(1, shareImage.length());
                        }
                        if (url.contains("articleDetail.php")) {
                            //把url拼接后 直接进行微信分享
                            ShareUtils.shareWeb(getActivity(), "http://" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN);
                        } else {
                            //分享指南  和  产品
                            ShareUtils.shareWeb(getActivity(), "http://share.leads.example/" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN);
                        }
                    }

                } else {
                    // The early return skips dismissal, so the popup stays open for another
                    // choice.
                    ToastUtil.show("请先安装微信应用");
                    return;
                }
                popview.dismiss();

            }
        });
        //朋友圈
        llyPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getIwxapi().isWXAppInstalled()) {

                    // Same flow as the WeChat button, but the target is WEIXIN_CIRCLE and the
                    // poster goes through shareImageToWeChatFriend.
                    if (titleString.contains("海报") || titleString.contains("海報")) {
                        //海报：生成图片后分享
                        progressDialog.setMessage("正在生成");
                        progressDialog.show();
                        Constant.isPost = "WEIXIN_CIRCLE";
                        createShareImage(imageString, PreferencesUtils.getString("avatar"), PreferencesUtils.getString("codeqr"), PreferencesUtils.getString("name"));
                        if (shareView.getContent()) {
                            bitmap = shareView.createImage();
                            if (bitmap != null) {
                                if (saveImageToGallery(bitmap) == 2) {
                                    ShareFileUtils.shareImageToWeChatFriend(getActivity(), sharePath);
                                }
                            }
                            if (bitmap != null && !bitmap.isRecycled()) {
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
                            //去掉JS返回值两端的引号
                            shareImage = shareImage.substring(0, shareImage.length() - 1);
                            shareImage = shareImage.substring(1, shareImage.length());
                        }
                        if (url.contains("articleDetail.php")) {
                            //把url拼接后 直接进行微信分享
                            ShareUtils.shareWeb(getActivity(), "http://" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else {
                            //分享指南  和  产品
                            ShareUtils.shareWeb(getActivity(), "http://share.leads.example/" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    }

                } else {
                    ToastUtil.show("请先安装微信应用");
                    return;
                }
                popview.dismiss();
            }
        });

        //取消
        ivOutSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the outer area closes the popup without sharing.
                popview.dismiss();
            }
        });

    }


}
