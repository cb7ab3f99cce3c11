/*
 * Runs an in-app browser that stacks a new WebView in framelayoutMain for most new links, and
 * routes the app's own link scheme to sharing, image-download and native screens. Phone links and
 * supply details are gated behind a VIP flag read from preferences. For four directory start URLs,
 * a keyword bar starts background collectors (Jsoup threads or OkHttp callbacks) that post each
 * company to the main-thread Handler as message 11 and end with message 12, saving
 * keyword-to-results JSON in preferences. Page file uploads wait in mUM or mUMA until
 * onActivityResult answers them. Collector threads and the main thread share isStart, page, num,
 * companyBeans and stringListMap without locking.
 */
package com.zaldalia.android.activity;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.home.ChatRoomActivity;
import com.zaldalia.android.activity.home.LevelMsgActivity;
import com.zaldalia.android.activity.home.MyCollectActivity;
import com.zaldalia.android.activity.home.ReportActivity;
import com.zaldalia.android.activity.home.SupplyUpdateActivity;
import com.zaldalia.android.activity.mine.MineTgCardActivity;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.activity.radar.RadarActivity;
import com.zaldalia.android.adapter.home.PhoneAdapter;
import com.zaldalia.android.base.App;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.base.BaseEntity;
import com.zaldalia.android.bean.FriendBean;
import com.zaldalia.android.bean.home.NetCompanyBean;
import com.zaldalia.android.bean.home.SupplyBean;
import com.zaldalia.android.bean.home.YwListBean;
import com.zaldalia.android.http.API;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.ClipBoardUtil;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.DonwloadSaveImgWeChat;
import com.zaldalia.android.utils.DonwloadSaveImgWeChatFriend;
import com.zaldalia.android.utils.FileUtils;
import com.zaldalia.android.utils.GsonUtil;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ShareFileUtils;
import com.zaldalia.android.utils.ShareUtils;
import com.zaldalia.android.utils.ShareView;
import com.zaldalia.android.utils.StringUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.utils.ToastViewUtil;
import com.zaldalia.android.view.LoadProgressDialog;
import com.zaldalia.android.view.PromptDialog;
import com.zaldalia.android.wxapi.WxLogin;
import com.yechaoa.yutils.YUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements ShareView.shareInterface so that shareCode() is called back when a poster's images
 * are ready. onCreate registers this activity through the static ShareView.setAnInterface before
 * any poster is built.
 */
public class WebActivity extends BaseActivity implements ShareView.shareInterface {
    private static final String TAG = "WebActivity";
    /**
     * A result with this request code and RESULT_OK is ignored in onActivityResult. Any other
     * outcome for it falls into the file-chooser branches.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    @BindView(R.id.web_webView)
    WebView webWebView;
    @BindView(R.id.web_edit_edit)
    EditText webEditEdit;
    @BindView(R.id.web_edit_get)
    TextView webEditGet;
    @BindView(R.id.web_edit_all)
    TextView webEditAll;
    /**
     * Shown only when the start URL is one of the four directory sites, so the keyword search and
     * collect controls appear only there.
     */
    @BindView(R.id.web_edit_layout)
    LinearLayout webEditLayout;
    /**
     * Holds the stack of WebViews, with the newest on top. onBackPressed removes the last child to
     * return to the page beneath it.
     */
    @BindView(R.id.framelayout_main)
    FrameLayout framelayoutMain;
    @BindView(R.id.web_share)
    TextView webShare;
    /**
     * Bottom bar for supply detail pages; it is visible only when the "supply" extra is non-empty.
     */
    @BindView(R.id.supply_layout)
    LinearLayout supplyLayout;
    @BindView(R.id.supply_layout1)
    LinearLayout supplyLayout1;
    @BindView(R.id.supply_layout2)
    LinearLayout supplyLayout2;
    @BindView(R.id.supply_layout3)
    LinearLayout supplyLayout3;
    @BindView(R.id.supply_layout4)
    LinearLayout supplyLayout4;
    @BindView(R.id.view_shape)
    LinearLayout viewShape;
    @BindView(R.id.view_title)
    TextView viewTitle;
    /**
     * Used for delete on editable supplies, for the custom-poster button and for the help button.
     * Which role it has depends on the extras and on the page title.
     */
    @BindView(R.id.view_delete)
    TextView viewDelete;
    @BindView(R.id.view_update)
    TextView viewUpdate;
    @BindView(R.id.view_close)
    LinearLayout viewClose;
    @BindView(R.id.view_select_icon)
    ImageView viewSelectIcon;
    @BindView(R.id.view_select)
    LinearLayout viewSelect;
    @BindView(R.id.view_share_icon)
    ImageView viewShareIcon;
    @BindView(R.id.title_line)
    TextView titleLine;
    ShareView shareView;
    /**
     * Filled later by evaluateJavascript callbacks from the page's twitter meta tags, when a share
     * link is tapped. The share buttons read it at click time.
     */
    private String titleString = "";
    private String descString = "";
    /**
     * Holds the raw JavaScript result: a JSON-quoted string, or the text "null" when the tag is
     * missing. The share dialog strips the quotes before use.
     */
    private String imageString = null;
    private Bitmap bitmap;
    /**
     * Callback from the older openFileChooser hooks; it takes one Uri. It must be answered, even
     * with null, before the page can open another chooser.
     */
    private ValueCallback<Uri> mUM;
    /**
     * Callback from onShowFileChooser (Lollipop and up); it takes a Uri array. onShowFileChooser
     * answers any pending one with null before replacing it.
     */
    private ValueCallback<Uri[]> mUMA;
    /**
     * Request code used by take(), so chooser and camera results arrive under this value.
     */
    private final static int FILECHOOSER_RESULTCODE = 10;
    /**
     * Request code of a second chooser path; onActivityResult reads camera output for it through
     * mCM and filePath.
     */
    private final static int FCR = 1;
    private String mCM;
    /**
     * URLs that already have their own WebView layer. A link found here loads in the current
     * WebView instead of opening another layer; back removes the last entry.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Page titles pushed on each page finish. After back removes a layer, the title bar shows the
     * last remaining entry.
     */
    private List<String> textList = new ArrayList<>();
    private int childCount = 0;
    private String filePath = "";
    String compressPath = "";
    /**
     * Results of the current collect run. setDataStart replaces it with a new list when a run
     * starts; collector threads append to it.
     */
    private List<NetCompanyBean> companyBeans = new ArrayList<>();
    /**
     * Maps a search keyword to its collected companies. initView loads it from this site's
     * preference key, and it is saved as JSON when a run progresses or ends.
     */
    private Map<String, List<NetCompanyBean>> stringListMap = new HashMap<>();
    private String collectKey;   // this site's store of collected leads (collectList1…4, chosen in onCreate)
    /**
     * True while a collect run is active. setDataStart toggles it, collector loops check it to
     * stop, and back or destroy clear it.
     */
    private boolean isStart = false;
    private LoadProgressDialog progressDialog;
    private PromptDialog promptDialog;
    private PopupWindow popview;
    /**
     * Province or city text from the picker; it is prepended to the keyword in every search URL.
     */
    private String cityName = "";
    /**
     * Path of the last image written by saveImageToGallery. The WeChat image-share helpers read it
     * right after a successful save.
     */
    private String sharePath;
    /**
     * Count of listing entries a run has processed. Collectors compare it with the site's reported
     * total to decide that the run is complete.
     */
    private int num = 0;
    /**
     * Next listing page number. Each collector increments it as soon as it has fetched a page,
     * before building the next page's URL.
     */
    private int page = 1;
    /**
     * Base listing URL of the first directory site without its ".htm" suffix. Pages are formed as
     * base + "_p" + page + ".htm".
     */
    private String netInfoUrl = "";
    private OptionsPickerView pvOptions;
    /**
     * True while the activity is in the foreground. When false, message 11 still saves results but
     * skips the on-screen toast.
     */
    private boolean isShow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that every @BindView field resolves.
        // initWebView then adds its WebView to framelayoutMain.
        setContentView(R.layout.activity_web);
        ShareView.setAnInterface(this);
        ButterKnife.bind(this);
        // Only this one start URL is loaded with the default user agent (isUser false); every
        // other start URL gets the custom agent string.
        if ("https://aiqicha.baidu.com".equals(getIntent().getStringExtra("url"))) {
            initWebView(getIntent().getStringExtra("url"), false);
        } else {
            initWebView(getIntent().getStringExtra("url"), true);
        }
        // Both dialogs are created after initWebView, but the WebView callbacks that use
        // promptDialog only run after a page or link event, by which time they exist.
        progressDialog = new LoadProgressDialog(this, false);
        promptDialog = new PromptDialog(this, false);
        // initView runs after initWebView because, for supply pages, it calls loadUrl on
        // webWebView.
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes are checked in order: scanner, supply edit, then the file-chooser paths.
        // Anything else reaches the chooser logic.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            // 扫码返回不做处理
        } else if (requestCode == 5000 && resultCode == 1000) {
            // Request 5000 comes from the edit button's SupplyUpdateActivity; result code 1000
            // from it closes this page.
            finish();
        } else {
            // On Lollipop and up, any non-OK result answers both pending callbacks with null and
            // clears them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (resultCode != RESULT_OK) {
                    // A closed chooser answers the page with nothing, so that its next chooser opens.
                    if (mUMA != null) mUMA.onReceiveValue(null);
                    if (mUM != null) mUM.onReceiveValue(null);
                    mUMA = null;
                    mUM = null;
                    return;
                }

                // FCR branch. A null intent means a camera capture, so the photo at filePath is
                // compressed into compressPath; otherwise the picked content URI is used.
                if (requestCode == FCR) {
                    if (null == mUMA) {
                        return;
                    }
                    Uri[] results = null;
                    if (intent == null) {
                        if (mCM != null) {
                            results = new Uri[]{afterChosePic(filePath, compressPath)};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    // results may still be null here (no data string and no mCM); passing null
                    // tells the page that nothing was chosen.
                    mUMA.onReceiveValue(results);
                    mUMA = null;
                } else if (requestCode == FILECHOOSER_RESULTCODE) {

                    // take() starts with this request code, so both old and new chooser callbacks
                    // are answered here.
                    if (null == mUM && null == mUMA) {
                        return;
                    }
                    // resultCode is already RESULT_OK at this point, so result is null only when
                    // there is no intent or it carries no data.
                    Uri result = intent == null || resultCode != RESULT_OK ? null
                            : intent.getData();
                    // The array callback goes through onActivityResultAboveL, which handles
                    // multi-select and falls back to the camera file.
                    if (mUMA != null) {
                        onActivityResultAboveL(requestCode, resultCode, intent);
                    } else if (mUM != null) {
                        Uri uriData = null;
                        if (null != result) {
                            // The legacy callback gets a file URI: the picked content URI is
                            // resolved to a real path by PictureFileUtils and wrapped with
                            // Uri.fromFile.
                            String realFilePath = PictureFileUtils.getPath(getApplicationContext(), intent.getData());
                            File file = new File(realFilePath);
                            uriData = Uri.fromFile(file);
                            mUM.onReceiveValue(uriData);
                        } else {
                            // No data URI means a camera app wrote to imageUri, which take() set
                            // just before launching the chooser.
                            mUM.onReceiveValue(imageUri);
                        }

                        mUM = null;
                    }
                    // onActivityResultAboveL has already cleared mUMA when it ran; this also
                    // covers the legacy path.
                    mUMA = null;


                }
            } else if (requestCode == FCR) {
                // Below Lollipop only the FCR request is answered here, and only through the
                // single-Uri callback.
                if (null == this.mUM) {
                    return;
                }
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                mUM.onReceiveValue(result);
                mUM = null;
            }
        }

    }

    /**
     * File URI that camera apps were told to write to (EXTRA_OUTPUT) in take(). It is returned
     * when a chooser result carries no data.
     */
    private Uri imageUri;

    /**
     * Compresses the image at imagePath into compressF through FileUtils.compressFile, then
     * returns a file URI for the compressed result.
     */
    private Uri afterChosePic(String imagePath, String compressF) {
        File imageFile = null;
        try {
            imageFile = FileUtils.compressFile(imagePath, compressF);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = Uri.fromFile(imageFile);
        return uri;
    }



    /**
     * Builds a chooser whose main entry is a GET_CONTENT image picker, with one explicit capture
     * intent per installed camera activity. Every camera entry is told to write to the same
     * timestamped JPEG in Pictures/MyApp, so onActivityResult can return imageUri when the result
     * intent has no data.
     */
    private void take() {
        File imageStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }

        // The file name uses the current milliseconds, for example "IMG_" + millis + ".jpg", so
        // each chooser opening gets a new target.
        File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System
                .currentTimeMillis()) + ".jpg");

        imageUri = Uri.fromFile(file);

        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        // Every activity that handles ACTION_IMAGE_CAPTURE becomes its own targeted intent, so
        // each camera app appears as a separate chooser entry.
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(i);

        }

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        // EXTRA_INITIAL_INTENTS adds the camera entries to the chooser alongside the apps that
        // handle the image picker intent.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    /**
     * createTempFile adds random characters between the timestamp prefix and ".jpg", so two calls
     * in the same second still get different names.
     */
    private File createImageFile() throws IOException {
        Date now = new Date();
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String timeStamp = ft.format(now);
        String imageFileName = "img_" + timeStamp + "_";
        return File.createTempFile(imageFileName, ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Picks the Uri array for the page. An OK result with no intent gives imageUri; clip data
     * gives every item; a data string replaces those with its single URI. For example, three
     * picked images in clipData and no data string give three URIs. If nothing is found, imageUri
     * is sent.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE
                || mUMA == null)
            return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();

                // Multi-select pickers return their items in ClipData. Each item's URI fills one
                // slot, in order.
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A data string overrides the ClipData results, so a picker that sets both yields
                // one URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Both branches deliver a value and clear mUMA, so the page is never left waiting after
        // this method.
        if (results != null) {
            mUMA.onReceiveValue(results);
            mUMA = null;
        } else {
            results = new Uri[]{imageUri};
            mUMA.onReceiveValue(results);
            mUMA = null;
        }
    }

    /**
     * Sets compressPath to a fixed compress.png under the QWB/temp folder on external storage. It
     * creates the folder if needed and deletes an old file so the next compression starts from
     * nothing.
     */
    private void selectImage() {
        compressPath = Environment.getExternalStorageDirectory().getPath() + "/QWB/temp";
        File compressDirPath = new File(compressPath);
        if (!compressDirPath.exists()) {
            compressDirPath.mkdirs();
        }
        compressPath = compressPath + File.separator + "compress.png";
        File cFile = new File(compressPath);
        if (cFile.exists()) {
            cFile.delete();
        }
    }



    /**
     * Sends a WeChat webpage message through WxLogin.api. The link target is fixed; the url
     * argument is used only to download a thumbnail, which is scaled to 120×150. sence "0" selects
     * a chat session and any other integer the timeline; a non-numeric sence throws
     * NumberFormatException.
     */
    public void share(String sence, String title, String content, String url) throws MalformedURLException {
        Log.e(TAG, url);
        WXWebpageObject webpageObject = new WXWebpageObject();

        webpageObject.webpageUrl = "https://download.app.example/app";
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = content;
        try {
            // The thumbnail is read over the network on the calling thread. An IOException is
            // printed and the message is sent without thumbData.
            URL url1 = new URL(url);
            Bitmap bitmap = BitmapFactory.decodeStream(url1.openStream());
            // The full-size bitmap is recycled once the scaled copy exists; bmpToByteArray then
            // recycles the copy after encoding it.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 150, true);
            bitmap.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        } catch (IOException e) {
            e.printStackTrace();//处理url出错
        }
        Log.e(TAG, msg.title);
        Log.e(TAG, msg.description);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        Log.e(TAG, sence);
        if (Integer.parseInt(sence) == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        WxLogin.api.sendReq(req);
        Log.e(TAG, "share###### END ####################");
    }

    /**
     * Encodes the bitmap as PNG and returns the bytes. PNG is lossless, so the quality value 100
     * has no effect. needRecycle frees the bitmap only after compress has finished reading it.
     */
    public byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns type followed by the current milliseconds, for example "webpage" + millis; a null
     * type gives just the milliseconds. Requests made in different milliseconds get different
     * transaction ids.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Creates a fresh WebView for url, configures it, attaches the link router and chrome client,
     * starts loading, and adds it on top of framelayoutMain at full size. Each call adds one
     * layer; the caller adds the URL to urlList so later links to it do not stack again. isUser
     * chooses the custom user-agent string.
     */
    private void initWebView(String url, boolean isUser) {
        // Replacing the field means later evaluateJavascript and loadUrl calls target this newest
        // layer.
        webWebView = new WebView(WebActivity.this);
        WebSettings settings = webWebView.getSettings();
        // Pages can detect the app through this agent string. Directory sites and one start URL
        // are loaded with isUser false and keep the default agent.
        if (isUser) {
            settings.setUserAgentString("xiuketuoke");
        }

        //适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadWithOverviewMode(true);

        // setMediaPlaybackRequiresUserGesture exists from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= 17) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content (HTTP resources inside HTTPS pages) is allowed on Lollipop and up.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //离线缓存
        WebSettings ws = settings;
        // App cache limit is 1024 × 1024 × 8 = 8,388,608 bytes, stored in the app's cache
        // directory.
        ws.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        ws.setAppCachePath(appCachePath);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        //设置  缓存模式
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setSupportZoom(true);
        ws.setDisplayZoomControls(false);
        ws.setBuiltInZoomControls(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setAllowFileAccess(true);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        // The cache mode is set three times in a row; only the last call counts, so LOAD_DEFAULT
        // is in effect.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Routes every navigation. Returning true means the app handled the URL and the WebView
        // does not load it.
        webWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Scheme, host and path decide the route; the app's own links use the "xiuketuoke"
                // scheme with commands in the host.
                Uri parse = Uri.parse(url);
                String scheme = parse.getScheme();
                String host = parse.getHost();
                String path = parse.getPath();
                Log.e("load url: ", "" + url);
                Log.e("load scheme: ", "" + scheme);
                Log.e("load hostType: ", "" + host);
                Log.e("load pathId: ", "" + path);
                if ("xiuketuoke".equals(scheme)) {
                    // Share command. Three JavaScript reads of twitter meta tags fill titleString,
                    // descString and imageString asynchronously. initShareDialog opens before they
                    // reply, but its buttons read the fields only when tapped.
                    if ("share.app.example".equals(host)) {

                        webWebView.evaluateJavascript("document.querySelector('meta[name=\"twitter:title\"]').getAttribute('content')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.e("meta2 : ", s);
                                titleString = StringUtils.unquote(s);
                            }
                        });
                        webWebView.evaluateJavascript("document.querySelector('meta[name=\"twitter:description\"]').getAttribute('content')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.e("meta2 : ", s);
                                descString = StringUtils.unquote(s);
                            }
                        });
                        webWebView.evaluateJavascript("document.querySelector('meta[name=\"twitter:image\"]').getAttribute('content')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                Log.e("meta2 : ", s);
                                imageString = s;
                            }
                        });
                        // Guide and article links are rewritten into a share path. split("//")
                        // keeps everything after the scheme's double slash, and the host text is
                        // replaced by "/" (guides) or "index.php" (articles). For other share
                        // links split[1] is passed on unchanged.
                        if ("/wechathtml/zhinan.html".equals(path) || "/wechathtml/znDetail.php".equals(path) || url.contains("s=article/msg/html")) {
                            String[] split = url.split("//");
                            String urls = "";
                            if (url.contains("s=article/msg/html")) {
                                urls = split[1].replace("share.app.example", "index.php");
                            } else {
                                urls = split[1].replace("share.app.example", "/");
                            }
                            initShareDialog(urls);
                        } else {
                            String[] split = url.split("//");
                            initShareDialog(split[1]);
                        }
                        return true;
                    }
                    // Image share for a friend item: the path "/<id>" gives the id. The reply
                    // comes back as arg2 1000, and handler case 1 downloads its image and text for
                    // WeChat.
                    if ("shareimage".equals(host)) {
                        if (path != null) {
                            // substring(1) drops the leading slash, so a path of "/57" gives
                            // friendId "57".
                            String friendId = path.substring(1);
                            Message message = new Message();
                            message.arg2 = 1000;
                            message.setTarget(handler);
                            API.getFriendDetail(message, friendId, PreferencesUtils.getString("uid"));
                        }
                        return true;
                    }
                    if ("shareimagesrc".equals(host)) {
                        if (path != null) {
                            // The rest of the path becomes an http image URL for
                            // initShareImgDialog. With a null path nothing is returned here, and
                            // the URL falls through to the urlList logic at the end.
                            String imageSrc = "http://" + path.substring(1);
                            initShareImgDialog(imageSrc);
                            return true;
                        }
                    } else if (host.equals("inviter")) {
                        // Opens the radar screen from an invite link.
                        Bundle bundle = new Bundle();
                        // Splitting a path that starts with "/" gives an empty first element. For
                        // "/7/x/42", str[1] is "7" (c_uid) and str[3] is "42" (cid).
                        String[] str = path.split("/");
                        bundle.putString("cid", str[3]);
                        bundle.putString("c_uid", str[1]);
                        ActivityTools.goNextActivity(WebActivity.this, RadarActivity.class, bundle);
                        return true;
                    } else if (host.equals("getposter")) {
                        // Poster command: opens the native promotion-card screen instead of
                        // loading the link.
                        ActivityTools.goNextActivity(WebActivity.this, MineTgCardActivity.class);
                        return true;
                    }
                } else {
                    // These three targets on the directory sites are swallowed: returning true
                    // without loading keeps the user on the current page.
                    if ("www.cnlinfo.net".equals(host)) {
                        return true;
                    }
                    if ("https://hc360.com/".equals(url)) {
                        return true;
                    }
                    if (url.equals("http://m.cnlinfo.net/s_gongsi/-d4ecd0cd.htm")) {
                        return true;
                    }
                    // Phone links never go to the dialer directly. A value of "-1" under
                    // end_time_cord marks a non-VIP user, who sees the upgrade prompt; others get
                    // the number popup.
                    if (url.startsWith("tel:")) {
                        if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                            promptDialog.setTitle("开通会员");
                            promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                            promptDialog.setOpen();
                            promptDialog.show();
                            promptDialog.setCanCancel(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    promptDialog.dismiss();
                                }
                            });
                            promptDialog.setOpen(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    promptDialog.dismiss();
                                    ActivityTools.goNextActivity(WebActivity.this, OpenVipActivity.class);
                                }
                            });
                        } else {
                            initPhoneDialog(url);
                        }

                        return true;
                    }
                    // Supply detail links on the supply host. Non-VIP users are stopped with the
                    // upgrade prompt before anything opens.
                    if (path.contains("/supply/Supply/detail") && "supply.app.example".equals(host)) {
                        if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                            promptDialog.setTitle("开通会员");
                            promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                            promptDialog.setOpen();
                            promptDialog.show();
                            promptDialog.setCanCancel(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    promptDialog.dismiss();
                                }
                            });
                            promptDialog.setOpen(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    promptDialog.dismiss();
                                    ActivityTools.goNextActivity(WebActivity.this, OpenVipActivity.class);
                                }
                            });
                            return true;
                        }
                        // Links without '#' open LevelMsgActivity. The id is the text after "id="
                        // up to the next '&', so "detail?id=35&uid=9" gives "35". Links with '#'
                        // fall through to the layering logic below.
                        if (!url.contains("#")) {
                            String id = url.split("id=")[1].split("&")[0];
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            ActivityTools.goNextActivity(WebActivity.this, LevelMsgActivity.class, bundle);
                            return true;
                        }

                    }
                }


                // A URL already in urlList loads in the current WebView through default handling.
                // A new URL gets its own layer and is recorded.
                if (urlList.contains(url)) {
                    return super.shouldOverrideUrlLoading(webView, url);
                } else if ("m.cnlinfo.net".equals(host) || "https://hc360.com/".equals(url) || url.contains("https://m.hc360.com") || getIntent().getStringExtra("url").equals("https://aiqicha.baidu.com")) {
                    // Directory-site URLs, and everything when the activity started on the one
                    // start URL loaded with the default agent, keep the default user agent.
                    initWebView(url, false);
                    urlList.add(url);
                } else {
                    initWebView(url, true);
                    urlList.add(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load, so the page does not open.
                handler.cancel();
            }


            @Override
            public void onPageFinished(WebView webView, String url) {// 页面加载完成
                // Sets the header from the finished page and pushes it onto textList. One guide
                // title is shown under another name, and supply pages always show the detail
                // label.
                if ("星河拓客使用指南".equals(webView.getTitle())) {
                    viewTitle.setText("嗅客使用指南");
                    textList.add("嗅客使用指南");
                } else {
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("supply")) || url.contains("/supply/Supply/detail")) {
                        viewTitle.setText("详情");
                        textList.add("详情");
                    } else {
                        viewTitle.setText(webView.getTitle());
                        textList.add(webView.getTitle());
                    }
                }
                // On the poster page, viewDelete becomes a custom-poster button that opens another
                // WebActivity for the customize page with this user's uid. This setOnClickListener
                // replaces the @OnClick binding on that view.
                if ("海报".equals(viewTitle.getText().toString())) {
                    viewDelete.setText("自定义海报");
                    viewDelete.setTextColor(getResources().getColor(R.color.bg_color_white));
                    viewDelete.setBackgroundResource(R.drawable.bg_green_cricle_4);
                    viewDelete.setVisibility(View.VISIBLE);
                    viewDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "自定义海报");
                            bundle.putString("url", "http://share.app.example//wechathtml/friends/customizeCard.html?uid=" + PreferencesUtils.getString("uid") + "&end=0");
                            ActivityTools.goNextActivity(WebActivity.this, WebActivity.class, bundle);
                        }
                    });
                } else {
                    // Otherwise viewDelete shows only for editable supplies or the friend-circle
                    // helper title, and is hidden for every other page.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("update")) || "朋友圈助手".equals(getIntent().getStringExtra("title"))) {
                        viewDelete.setVisibility(View.VISIBLE);
                    } else {
                        viewDelete.setVisibility(View.GONE);
                    }
                }

                // On the add-customers page with a "msg" extra, the page's pastehref function is
                // called with the message. JSONObject.quote escapes quotes and backslashes so the
                // text is a valid JavaScript string literal.
                if (url.contains("card/view/addCustomers.html") && !TextUtils.isEmpty(getIntent().getStringExtra("msg"))) {
                    webWebView.evaluateJavascript("javascript:pastehref(" + JSONObject.quote(getIntent().getStringExtra("msg")) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                    // The same call is also made through a javascript: URL, so pastehref runs
                    // twice after each such page finish.
                    webWebView.loadUrl("javascript:pastehref(" + JSONObject.quote(getIntent().getStringExtra("msg")) + ")");
                }

                super.onPageFinished(webView, url);
            }
        });
        /**
         * WebChromeClient主要处理解析，渲染网页等浏览器做的事情
         */
        webWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                // A 1×1 ARGB bitmap starts fully transparent, so no placeholder image shows before
                // a video plays.
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
        });
        // A WebView keeps only one WebChromeClient, so this one replaces the client set just above
        // and is the one in effect.
        webWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public Bitmap getDefaultVideoPoster() {
                return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }

            // These openFileChooser overloads carry no @Override; older WebView versions look for
            // them by signature. Each stores the single-Uri callback and opens take().
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUM = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUM = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUM = uploadMsg;
                take();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // An older pending array callback is answered with null first, so that page
                // request is closed before the new one replaces it.
                if (mUMA != null) {
                    mUMA.onReceiveValue(null);
                }
                mUMA = filePathCallback;
                take();
                // Returning true tells the WebView that the app will call filePathCallback later,
                // which onActivityResult does.
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
            }
        });


        if (url.contains("searchPara") || url.contains("慧聪网")) {
            webWebView.loadDataWithBaseURL("http://null", url, "text/html", "utf-8", null);
        } else {
            webWebView.loadUrl(url);
        }
        // The new layer is added after loading has started. It fills the frame because -1 is
        // MATCH_PARENT for both width and height.
        framelayoutMain.addView(webWebView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                -1, -1);
        webWebView.setLayoutParams(layoutParams);
    }

    /**
     * Returns true only when a HEAD request to url answers 200, with a 5-second connect timeout.
     * Any other code gives false, as does any exception, including a malformed URL or no network.
     */
    private boolean exist(String url) {
        boolean flag = false;
        try {
            URL urls = new URL(url);
            HttpURLConnection co = (HttpURLConnection) urls.openConnection();
            // HEAD asks only for headers, so no page body is downloaded just to test whether the
            // page exists.
            co.setRequestMethod("HEAD");
            co.setConnectTimeout(5000);
            co.connect();
            if (co.getResponseCode() == 200) {
                return true;
            }

        } catch (Exception e1) {
            return false;
        }
        return flag;
    }


    /**
     * 根据Jsoup获取网络数据
     *
     * @param url 网址
     */

    private void getDataByJsoup(String url) {
        // Collector for the first directory site, run on a new thread. It fetches a listing page,
        // treats each link as a company candidate, and reads the second span as the total count.
        // Matching links lead to a detail page whose list lines give mobile, phone and address;
        // each company is posted as message 11. At the end of a page it shows and scrapes the next
        // page; it finishes with message 12 when the total is reached or the user stops. Results
        // are saved under "collectList1".
        final Message message = new Message();
        //子线程中通过Jsoup进行网络数据获取
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Jsoup.connect(...).get() blocks on the network, which is why all of this
                    // runs off the main thread.
                    Document document = Jsoup.connect(url).get();

                    Elements element = document.getElementsByTag("a");
                    // 第二个span为总条数
                    Element elementById = document.getElementsByTag("span").get(1);
                    // page is raised before the loop, so a run that started with page 1 builds the
                    // next URL with "_p2.htm".
                    page++;
                    for (int i = 0; i < element.size(); i++) {
                        // num counts every anchor on the page, including navigation links the
                        // filter below skips.
                        num++;
                        if (isStart) {
                            // A 300 ms pause before each anchor spaces out the detail-page
                            // requests.
                            Thread.sleep(300);
                            NetCompanyBean bean = new NetCompanyBean();
                            Element element1 = element.get(i);
                            String href = element1.attr("href");
                            String text = element1.ownText();
                            bean.name = text;
                            // Only absolute http links are followed; links whose text is empty or
                            // one of the listed site navigation labels are skipped.
                            if (href.startsWith("http") && !"留言咨询".equals(text) && !"地址位置".equals(text) && !TextUtils.isEmpty(text)
                                    && !"首页".equals(text) && !"公司库".equals(text) && !"登录".equals(text) && !"注册".equals(text) && !"电脑版".equals(text)) {
                                Connection connect = Jsoup.connect(href);
                                try {
                                    Document document1 = connect.get();
                                    Elements elements = document1.getElementsByTag("li");
                                    for (int j = 0; j < elements.size(); j++) {
                                        Element element2 = elements.get(j);
                                        String textNum = element2.text();
                                        // The labels sit at the start of each list line, and
                                        // substring removes them by length. The mobile and phone
                                        // labels are three characters and the address label five,
                                        // so "手机：12345" gives "12345".
                                        if (textNum.contains("手机：")) {
                                            bean.phone = textNum.substring(3, textNum.length());
                                        } else if (textNum.contains("电话：")) {
                                            bean.tel = textNum.substring(3, textNum.length());
                                        } else if (textNum.contains("公司地址：")) {
                                            bean.address = textNum.substring(5, textNum.length());
                                        }
                                    }

                                    // When back or destroy has set handler to null, the company is
                                    // neither posted nor added to companyBeans.
                                    if (handler != null) {
                                        Message message1 = handler.obtainMessage();
                                        message1.what = 11;
                                        message1.obj = bean;
                                        handler.sendMessage(message1);
                                        companyBeans.add(bean);
                                    }
                                } catch (Exception e) {
                                }
                            }

                            // Completion check. With a span total of "25", the 25th anchor posts
                            // message 12 and saves the keyword's list as JSON under
                            // "collectList1".
                            if (num >= Integer.parseInt(elementById.text()) && handler != null) {
                                Message message1 = handler.obtainMessage();
                                message1.what = 12;
                                handler.sendMessage(message1);
                                stringListMap.put(webEditEdit.getText().toString(), companyBeans);
                                PreferencesUtils.putString("collectList1", new Gson().toJson(stringListMap));
                                return;
                            }
                            // At the last anchor, message 10 opens the next listing page as a new
                            // WebView on the main thread, and a new collector thread starts on it.
                            if (i == element.size() - 1) {
                                if (handler != null) {
                                    Message message1 = handler.obtainMessage();
                                    message1.what = 10;
                                    message1.obj = netInfoUrl + "_p" + page + ".htm";
                                    handler.sendMessage(message1);
                                    getDataByJsoup(netInfoUrl + "_p" + page + ".htm");
                                }
                            }
                        } else {
                            // Stopped by the user: message 12 is posted and the partial list
                            // saved, then the thread returns without reading further anchors.
                            if (handler != null) {
                                Message message1 = handler.obtainMessage();
                                message1.what = 12;
                                handler.sendMessage(message1);
                                stringListMap.put(webEditEdit.getText().toString(), companyBeans);
                                PreferencesUtils.putString("collectList1", new Gson().toJson(stringListMap));
                            }
                            return;
                        }

                    }


                } catch (Exception e) {
                    // Any parse or network failure sets what to 20. handleMessage has no case for
                    // 20, so the failure shows nowhere but the log.
                    message.what = 20;
                    e.printStackTrace();
                }
                // A loop that ends without returning also posts this message; its what is 0, which
                // handleMessage has no case for either.
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        });
        thread.start();
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs on the main
     * thread. It receives API replies and posts from collector threads. onBackPressed and
     * onDestroy may set the field to null, and every background sender checks for null first.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Cases 10, 14 and 15 all open the URL in obj as a new default-agent WebView and
            // record it in urlList. Case 11 is one collected company and case 12 is the end of a
            // run.
            switch (msg.what) {
                // API replies on what 1 are told apart by the arg2 set by the caller: 1000 for
                // friend detail, 2000 for supply deletion. arg2 3000 from setForward has no case.
                case 1:
                    switch (msg.arg2) {
                        case 1000:
                            FriendBean friendBean = (FriendBean) msg.obj;
                            FriendBean.DataBean bean = friendBean.data;
                            String end_url = "";
                            // Double quotes are removed from the image URL before the WeChat
                            // friend helper downloads it with the item's text.
                            if (bean.img_url != null && !bean.img_url.isEmpty()) {
                                end_url = bean.img_url.replace("\"", "");
                            }
                            DonwloadSaveImgWeChatFriend.donwloadImg(WebActivity.this, end_url, bean.content);
                            break;
                        // Reply to the delete confirmed through view_delete: a toast, then this
                        // page closes.
                        case 2000:
                            ToastUtil.show("删除成功");
                            finish();
                            break;
                    }
                    break;
                case 2:
                    // A BaseEntity reply on what 2 shows its msg text as a toast.
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    ToastUtil.show(baseEntity.msg);
                    break;
                case 10:
                    String id = (String) msg.obj;
                    initWebView(id, false);
                    urlList.add(id);
                    break;
                case 11:
                    NetCompanyBean dataBean = (NetCompanyBean) msg.obj;
                    // Companies with no mobile number or one shorter than 11 characters return
                    // here, before the map is saved.
                    if (TextUtils.isEmpty(dataBean.phone)) return;
                    if (dataBean.phone.length() < 11) return;
                    String text1;
                    // The toast shows a masked number: the first 3 characters, four stars, then
                    // everything from index 7. "12345678901" becomes "123****8901". It is shown
                    // only while the activity is in the foreground.
                    if (isShow) {
                        text1 = dataBean.phone.substring(0, 3);
                        text1 = text1 + "****";
                        text1 = text1 + dataBean.phone.substring(7, dataBean.phone.length());
                        ToastViewUtil.show(dataBean.name, text1, dataBean.address);
                    }
                    // The whole current list is saved under this site's collectKey after each
                    // accepted company.
                    stringListMap.put(webEditEdit.getText().toString(), companyBeans);
                    PreferencesUtils.putString(collectKey, new Gson().toJson(stringListMap));
                    break;
                case 12:
                    // Pending company messages are dropped and the run marked stopped, so no
                    // toasts follow the completion dialog. A null handler field or a finishing
                    // activity skips the rest.
                    if (handler != null) {
                        handler.removeMessages(11);
                        isStart = false;
                    } else {
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    // The button text returns to "采集", and the dialog's submit button opens
                    // MyCollectActivity with this page's title and the current keyword.
                    webEditGet.setText("采集");
                    promptDialog.setTitle("温馨提示");
                    promptDialog.setMessage("您的采集已完成，请前往客源管理页面查看采集结果");
                    promptDialog.setTextSubmit("去查看");
                    promptDialog.show();
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", getIntent().getStringExtra("title"));
                            bundle.putString("name", webEditEdit.getText().toString());
                            ActivityTools.goNextActivity(WebActivity.this, MyCollectActivity.class, bundle);
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                    break;
                // Used by the second site's search page and by the third and fourth site
                // collectors to show the page being collected.
                case 14: {
                    String s = (String) msg.obj;
                    initWebView(s, false);
                    urlList.add(s);
                }
                break;
                case 15: {
                    String s = (String) msg.obj;
                    initWebView(s, false);
                    urlList.add(s);
                }
            }
        }
    };

    /**
     * 根据Jsoup获取网络数据
     *
     * @param url 网址
     */

    private void getDataByJsoup1(String url) {
        // Collector for the third directory site, run on a new thread. The article with class
        // pageBox gives the page count, and the links in the fourth article are companies. For
        // each non-empty link it checks a company page with a HEAD request and, if present, reads
        // address and phone from its dd items. At the last link it either finishes (page past
        // maxPage) or opens and scrapes the next page. Results are saved under "collectList3".
        final Message message = new Message();
        //子线程中通过Jsoup进行网络数据获取
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Document document = Jsoup.connect(url).get();

                    Elements element = document.getElementsByTag("article");
                    page++;
                    // maxPage stays 1 when no pageBox article exists, so after the first page page
                    // (2) exceeds it and the run ends.
                    int maxPage = 1;
                    for (int j = 0; j < element.size(); j++) {
                        if ("pageBox".equals(element.get(j).className())) {
                            for (int k = 0; k < element.get(j).children().size(); k++) {
                                if (k == 2) {
                                    // The third child of pageBox holds text like "1/12"; the part
                                    // after '/' gives maxPage 12. Text without a '/' throws,
                                    // ending the run through the catch.
                                    maxPage = Integer.parseInt(element.get(j).children().get(k).text().split("/")[1]);
                                }
                            }
                        }
                    }
                    for (int i = 0; i < element.size(); i++) {
                        Elements elements = element.get(i).getElementsByTag("a");
                        // Only the article at index 3 holds the company links.
                        if (i == 3) {
                            for (int l = 0; l < elements.size(); l++) {
                                if (!TextUtils.isEmpty(elements.get(l).text())) {
                                    if (isStart) {
                                        Thread.sleep(400);
                                        String href = elements.get(l).attr("href");
                                        // Links are scheme-relative, so the company page URL is
                                        // "https:" + href + "company.html", and it is checked with
                                        // exist() before fetching.
                                        String href1 = href + "company.html";
                                        NetCompanyBean bean = new NetCompanyBean();
                                        bean.name = elements.get(l).text();
                                        if ((exist("https:" + href1))) {
                                            Document document1 = Jsoup.connect("https:" + href1).get();
                                            Elements elements1 = document1.getElementsByTag("dd");
                                            for (int k = 0; k < elements1.size(); k++) {
                                                Element element1 = elements1.get(k);
                                                // The address is the 8th dd item and the phone the
                                                // 11th. The phone keeps only the text before the
                                                // first space.
                                                if (k == 7) {
                                                    bean.address = element1.text();
                                                } else if (k == 10) {
                                                    String tel = element1.text();
                                                    bean.phone = tel.split(" ")[0];
                                                }
                                            }

                                            if (handler != null) {
                                                Message message1 = handler.obtainMessage();
                                                message1.what = 11;
                                                message1.obj = bean;
                                                handler.sendMessage(message1);
                                                companyBeans.add(bean);
                                            }
                                        }

                                    } else if (handler != null) {
                                        // Stop requested: queued company messages are dropped,
                                        // then message 12 is posted and the list saved.
                                        handler.removeMessages(11);
                                        Message message1 = handler.obtainMessage();
                                        message1.what = 12;
                                        handler.sendMessage(message1);
                                        stringListMap.put(webEditEdit.getText().toString(), companyBeans);
                                        PreferencesUtils.putString("collectList3", new Gson().toJson(stringListMap));
                                        return;
                                    }
                                }
                                // This check runs on the last link even when that link's text is
                                // empty.
                                if (l == elements.size() - 1) {
                                    // page was raised after the fetch. A page count of 3 therefore
                                    // stops the run after page 3 has been processed, when page
                                    // becomes 4.
                                    if (page > maxPage && handler != null) {
                                        handler.removeMessages(11);
                                        Message message1 = handler.obtainMessage();
                                        message1.what = 12;
                                        handler.sendMessage(message1);
                                        stringListMap.put(webEditEdit.getText().toString(), companyBeans);
                                        PreferencesUtils.putString("collectList3", new Gson().toJson(stringListMap));
                                        return;
                                    }
                                    // The next page's collector reads isStart to decide whether to
                                    // collect, so it is set to true here before that collector
                                    // starts.
                                    isStart = true;
                                    // The keyword is URL-encoded twice. "鞋" becomes "%E9%9E%8B"
                                    // and then "%25E9%259E%258B"; pnum carries the page number.
                                    String url1 = "https://m.hc360.com/search/shop?keyword=" + toURLEncoded(toURLEncoded(cityName + webEditEdit.getText().toString()))
                                            + "&pnum=" + page;
                                    if (handler != null) {
                                        Message message1 = handler.obtainMessage();
                                        message1.what = 15;
                                        message1.obj = url1;
                                        handler.sendMessage(message1);
                                        getDataByJsoup1(url1);
                                    }
                                }
                            }


                        }
                    }


                } catch (Exception e) {
                    message.what = 20;
                    e.printStackTrace();
                }
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        });
        thread.start();
    }

    /**
     * Collector for the fourth directory site, run on a new thread with a 10-second timeout. Each
     * h3 except the first and last is a company. Its link gives a showroom id, from which a
     * contact page URL is built; the phone comes from a meta tag and the address from around a dd
     * item. At the last h3 the next page is opened and collected. Each h3 also compares num with
     * the total from the list-result div. Results are saved under "collectList4".
     */
    private void getDataByJsoup2(String url) {
        final Message message = new Message();
        //子线程中通过Jsoup进行网络数据获取
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Connection connect = Jsoup.connect(url);
                    connect.timeout(10000);
                    Document document = connect.get();
                    // h3 elements hold the company names and links; div elements are scanned later
                    // for the result total.
                    Elements element = document.getElementsByTag("h3");
                    Elements element1 = document.getElementsByTag("div");

                    page++;

                    for (int i = 0; i < element.size(); i++) {
                        if (isStart) {
                            // The first and last h3 on the page are skipped and not counted in
                            // num.
                            if (i == 0 || i == element.size() - 1) {

                            } else {
                                num++;
                                Thread.sleep(300);
                                NetCompanyBean bean = new NetCompanyBean();
                                connect.timeout(10000);
                                bean.name = element.get(i).text();
                                // Splitting the h3 HTML on '"' puts the first attribute value (the
                                // link) at index 1.
                                String htm = element.get(i).html();
                                String[] split = htm.split("\"");
                                // The showroom id is the text after the first '-' in the link,
                                // minus its last character. For "a-shop1/", split1[1] is "shop1/",
                                // and the id is "shop1".
                                String[] split1 = split[1].split("-");
                                String url = split1[1];
                                String href = "https://cn.made-in-china.com/showroom/" + url.substring(0, url.length() - 1) + "-contact.html";
                                Connection connect1 = Jsoup.connect(href);
                                connect.timeout(10000);
                                Document document1 = connect1.get();
                                // The phone is read from the third meta tag's content, after the
                                // "联系电话：" label. It is set only when that label is present.
                                Elements elements = document1.getElementsByTag("meta");
                                if (elements.size() > 1) {
                                    // The size check is greater than 1, but the tag read is index
                                    // 2.
                                    Attributes attributes = elements.get(2).attributes();
                                    if (attributes.get("content").contains("联系电话")) {
                                        String[] split2 = attributes.get("content").split("联系电话：");
                                        bean.phone = split2[1];
                                    }
                                }
                                // The address comes from the 4th dd item's parents. If the first
                                // parent's text mentions the homepage label, the address is taken
                                // from the second parent between "地址： " and that label. Otherwise
                                // three leading characters and one trailing character are cut off.
                                Elements elements1 = document1.getElementsByTag("dd");
                                if (elements1.size() > 2) {
                                    Element element2 = elements1.get(3);
                                    Elements element3 = element2.parents();
                                    if (element3.size() > 0) {
                                        String address = element3.get(0).text();
                                        if (address.contains("公司主页")) {
                                            address = element3.get(1).text();
                                            String[] split2 = address.split("地址： ");
                                            String[] split3 = split2[1].split("公司主页");
                                            address = split3[0];
                                        } else {
                                            address = address.substring(3, address.length() - 1);
                                        }
                                        bean.address = address;
                                    }

                                }

                                if (handler != null) {
                                    Message message1 = handler.obtainMessage();
                                    message1.what = 11;
                                    message1.obj = bean;
                                    handler.sendMessage(message1);
                                    companyBeans.add(bean);
                                }
                            }
                        } else if (handler != null) {
                            // Stop requested: queued company messages are dropped, then message 12
                            // is posted and the list saved under "collectList4".
                            handler.removeMessages(11);
                            Message message1 = handler.obtainMessage();
                            message1.what = 12;
                            handler.sendMessage(message1);
                            stringListMap.put(webEditEdit.getText().toString(), companyBeans);
                            PreferencesUtils.putString("collectList4", new Gson().toJson(stringListMap));
                            return;
                        }

                        // The next page is opened and a new collector started before this thread
                        // reaches the total check below.
                        if (i == element.size() - 1) {
                            isStart = true;
                            String url1 = "https://3g.made-in-china.com/companies/?keyword="
                                    + cityName + webEditEdit.getText().toString() + "&page=" + page;
                            if (handler != null) {
                                Message message1 = handler.obtainMessage();
                                message1.what = 15;
                                message1.obj = url1;
                                handler.sendMessage(message1);
                                getDataByJsoup2(url1);
                            }
                        }
                        // The total is the first space-separated token of the list-result div,
                        // with three leading characters and the last character removed to leave
                        // digits. If no such div exists, text stays empty and parseInt throws,
                        // ending the thread through the catch.
                        String text = "";
                        for (int j = 0; j < element1.size(); j++) {
                            Element ele = element1.get(j);
                            if ("list-result".equals(ele.className())) {
                                text = ele.text().split(" ")[0];
                                text = text.substring(3, text.length() - 1);
                            }

                        }
                        // This check runs for every h3, including the skipped first and last ones.
                        if (num >= Integer.parseInt(text) && handler != null) {
                            handler.removeMessages(11);
                            Message message1 = handler.obtainMessage();
                            message1.what = 12;
                            handler.sendMessage(message1);
                            stringListMap.put(webEditEdit.getText().toString(), companyBeans);
                            PreferencesUtils.putString("collectList4", new Gson().toJson(stringListMap));
                            return;
                        }
                    }

                } catch (Exception e) {
                    message.what = 20;
                    e.printStackTrace();
                }
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        });
        thread.start();
    }

    /**
     * On a directory start URL, back stops any run, drops queued company and completion messages,
     * and sets handler to null so collector threads stop posting; then the activity finishes. On
     * other pages it removes the top WebView layer with its urlList and textList entries, restores
     * the previous title, and stops a run. With only one layer it does the default back.
     */
    @Override
    public void onBackPressed() {
        if ("http://m.cnlinfo.net".equals(getIntent().getStringExtra("url")) || "http://wap.yiwugo.com".equals(getIntent().getStringExtra("url"))
                || "https://m.hc360.com".equals(getIntent().getStringExtra("url")) || "https://3g.made-in-china.com".equals(getIntent().getStringExtra("url"))
                || "https://aiqicha.baidu.com".equals(getIntent().getStringExtra("url"))) {
            isStart = false;
            if (handler != null) {
                handler.removeMessages(11);
                handler.removeMessages(12);
                // Setting handler to null makes every later "handler != null" check in background
                // threads false, so running collectors stop posting and adding results.
                handler = null;
            }
            finish();
        } else {
            // Example: three layers give childCount 3, and the child at index 2 is removed,
            // leaving the second page visible.
            childCount = framelayoutMain.getChildCount();
            if (childCount > 1) {
                framelayoutMain.removeViewAt(childCount - 1);
                if (urlList.size() > 0) {
                    urlList.remove(urlList.size() - 1);
                }
                if (textList.size() > 0) {
                    textList.remove(textList.size() - 1);
                }
                if (textList.size() > 0) {
                    viewTitle.setText(textList.get(textList.size() - 1));
                }
                isStart = false;
                if (handler != null) {
                    handler.removeMessages(11);
                    handler.removeMessages(12);
                }

            } else {
                // With one layer left, default back handling runs for the activity.
                super.onBackPressed();
            }
        }


    }


    /**
     * Mirrors onBackPressed without finishing: directory pages drop queued messages and set
     * handler to null. Other pages remove one layer and set handler to null only when more than
     * one layer exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ("http://m.cnlinfo.net".equals(getIntent().getStringExtra("url")) || "http://wap.yiwugo.com".equals(getIntent().getStringExtra("url"))
                || "https://m.hc360.com".equals(getIntent().getStringExtra("url")) || "https://3g.made-in-china.com".equals(getIntent().getStringExtra("url"))
                || "https://aiqicha.baidu.com".equals(getIntent().getStringExtra("url"))) {
            isStart = false;
            if (handler != null) {
                handler.removeMessages(11);
                handler.removeMessages(12);
                handler = null;
            }
        } else {
            childCount = framelayoutMain.getChildCount();
            if (childCount > 1) {
                framelayoutMain.removeViewAt(childCount - 1);
                if (urlList.size() > 0) {
                    urlList.remove(urlList.size() - 1);
                }
                if (textList.size() > 0) {
                    textList.remove(textList.size() - 1);
                }
                if (textList.size() > 0) {
                    viewTitle.setText(textList.get(textList.size() - 1));
                }
                isStart = false;
                if (handler != null) {
                    handler.removeMessages(11);
                    handler.removeMessages(12);
                    handler = null;
                }

            }
        }
    }

    /**
     * Shows a full-screen popup listing the number from a tel: link through PhoneAdapter. Tapping
     * the backdrop layout or cancel dismisses it.
     */
    private void initPhoneDialog(String url) {
        View promptView = LayoutInflater.from(this).inflate(R.layout.layout_phone, null);
        popview = new PopupWindow(promptView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A zero-alpha background lets the page show through around the popup's own content.
        popview.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popview.setFocusable(true);// 设置PopupWindow可获得焦点
        popview.setOutsideTouchable(true);// 设置PopupWindow可触摸补充界面
        popview.setClippingEnabled(false);// 设置是否剪切弹出的布局
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(promptView, Gravity.BOTTOM, 0, 0);
        RelativeLayout relativeLayout = promptView.findViewById(R.id.relativeLayout);
        RecyclerView layoutRecycler = promptView.findViewById(R.id.layout_recycler);
        TextView layoutCancel = promptView.findViewById(R.id.layout_cancel);
        String[] strings = new String[1];
        // Removing the four characters of "tel:" leaves the number, so "tel:12345" gives "12345".
        strings[0] = url.substring(4, url.length());
        PhoneAdapter phoneAdapter = new PhoneAdapter(WebActivity.this, strings);
        LinearLayoutManager manager = new LinearLayoutManager(WebActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutRecycler.setLayoutManager(manager);
        layoutRecycler.setAdapter(phoneAdapter);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });

        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
    }

    /**
     * Shows the share sheet with chat and timeline buttons for the share-path string url. Poster
     * titles build an image through ShareView and share it as a file; other pages share a web link
     * through ShareUtils. The link, title and description depend on the start URL and the extras.
     * Tapping the backdrop or cancel dismisses it.
     */
    private void initShareDialog(String url) {
        View promptView = LayoutInflater.from(this).inflate(R.layout.layout_card_share, null);
        popview = new PopupWindow(promptView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);// 设置PopupWindow可获得焦点
        popview.setOutsideTouchable(true);// 设置PopupWindow可触摸补充界面
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(promptView, Gravity.BOTTOM, 0, 0);
        TextView shareCancel = promptView.findViewById(R.id.share_cancel);
        LinearLayout shareWx = promptView.findViewById(R.id.share_wx);
        LinearLayout sharePyq = promptView.findViewById(R.id.share_pyq);
        RelativeLayout relativeLayout = promptView.findViewById(R.id.relativeLayout);
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share first checks that WeChat is installed and shows a toast if it is not.
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                } else {
                    // Poster pages are detected by the simplified or traditional word in the meta
                    // title read from the page.
                    if (titleString.contains("海报") || titleString.contains("海報")) {
                        progressDialog.setMessage("正在生成");
                        progressDialog.show();
                        // Constant.isPost records the target, so shareCode() shares to the chat
                        // when ShareView reports its images later.
                        Constant.isPost = "WEIXIN";
                        createShareImage(imageString, PreferencesUtils.getString("avatar"), PreferencesUtils.getString("codeqr"), PreferencesUtils.getString("name"));
                        // If ShareView already has its content, the image is rendered, saved and
                        // shared right away; a return value of 2 from the save means success and
                        // sharePath is set.
                        if (shareView.getContent()) {
                            bitmap = shareView.createImage();
                            if (bitmap != null) {
                                if (saveImageToGallery(bitmap) == 2) {
                                    ShareFileUtils.shareImageToWeChat(WebActivity.this, sharePath);
                                }
                            }
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                                Constant.isPost = "";
                            }
                        }
                        progressDialog.dismiss();
                    } else {
                        // The page answers "null" when the image tag is missing. Otherwise the
                        // JSON quotes are cut off both ends: "\"abc\"" becomes "abc".
                        String shareImage = "null".equals(imageString) ? null : imageString;
                        if (TextUtils.isEmpty(shareImage)) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.applogo);
                        } else {
                            shareImage = shareImage.substring(0, shareImage.length() - 1);
                            shareImage = shareImage.substring(1, shareImage.length());
                        }
                        // For guide detail pages the title is fixed and the description comes from
                        // the header text.
                        if (getIntent().getStringExtra("url").contains("znDetail.php")) {
                            titleString = "首页";
                            descString = viewTitle.getText().toString();
                        }

                        if (getIntent().getStringExtra("url").contains("znDetail.php")) {
                            ShareUtils.shareWeb(WebActivity.this, url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN);
                        }else if (!TextUtils.isEmpty(getIntent().getStringExtra("supply"))) {
                            // For supply shares the title and description come from the intent
                            // extras, not from the page's meta tags.
                            titleString = getIntent().getStringExtra("title");
                            descString = getIntent().getStringExtra("content");
                            setForward("1", getIntent().getStringExtra("id"));
                            ShareUtils.shareWeb(WebActivity.this, "http://supply.app.example/supply/Supply/detail?id=" + getIntent().getStringExtra("id") + "&uid=" + PreferencesUtils.getString("uid") + "&from=share&card_id=" + PreferencesUtils.getString("card_id"), titleString, descString, shareImage, SHARE_MEDIA.WEIXIN);
                        } else if (url.contains("articleDetail.php")) {
                            // The article id is the text after "id=" up to the next '&';
                            // setForward reports it with type "2".
                            String id = url.split("id=")[1].split("&")[0];
                            setForward("2", id);
                            ShareUtils.shareWeb(WebActivity.this, "http://" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN);
                        } else {
                            ShareUtils.shareWeb(WebActivity.this, "http://share.app.example/" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN);
                        }
                    }
                }
                popview.dismiss();
            }
        });
        // Same flow as the chat button, but it targets the WeChat timeline and sets
        // Constant.isPost to "WEIXIN_CIRCLE".
        sharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                } else {
                    if (titleString.contains("海报") || titleString.contains("海報")) {
                        progressDialog.setMessage("正在生成");
                        progressDialog.show();
                        Constant.isPost = "WEIXIN_CIRCLE";
                        createShareImage(imageString, PreferencesUtils.getString("avatar"), PreferencesUtils.getString("codeqr"), PreferencesUtils.getString("name"));

                        if (shareView.getContent()) {
                            bitmap = shareView.createImage();
                            if (bitmap != null) {
                                if (saveImageToGallery(bitmap) == 2) {
                                    ShareFileUtils.shareImageToWeChatFriend(WebActivity.this, sharePath);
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
                            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.applogo);
                        } else {
                            shareImage = shareImage.substring(0, shareImage.length() - 1);
                            shareImage = shareImage.substring(1, shareImage.length());
                        }
                        if (getIntent().getStringExtra("url").contains("znDetail.php")) {
                            titleString = "首页";
                            descString = viewTitle.getText().toString();
                        }

                        if (getIntent().getStringExtra("url").contains("znDetail.php")) {
                            ShareUtils.shareWeb(WebActivity.this, url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN_CIRCLE);
                         }else if (!TextUtils.isEmpty(getIntent().getStringExtra("supply"))) {
                            titleString = getIntent().getStringExtra("title");
                            descString = getIntent().getStringExtra("content");
                            setForward("1", getIntent().getStringExtra("id"));
                            ShareUtils.shareWeb(WebActivity.this, "http://supply.app.example/supply/Supply/detail?id=" + getIntent().getStringExtra("id") + "&uid=" + PreferencesUtils.getString("uid") + "&from=share&card_id=" + PreferencesUtils.getString("card_id"), titleString, descString, shareImage, SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else if (url.contains("articleDetail.php")) {
                            String id = url.split("id=")[1].split("&")[0];
                            setForward("2", id);
                            ShareUtils.shareWeb(WebActivity.this, "http://" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else {
                            ShareUtils.shareWeb(WebActivity.this, "http://share.app.example/" + url, titleString, descString, shareImage, SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    }
                }

                popview.dismiss();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
    }

    /**
     * Reports a share of item id with the given type to the server. An empty or null id is sent as
     * "1". The reply arrives on handler with arg2 3000, which has no case there.
     */
    public void setForward(String type, String id){
        Message message = new Message();
        message.arg2 = 3000;
        message.setTarget(handler);
        if (TextUtils.isEmpty(id)){
            API.getForward(message, type, "1");
        } else {
            API.getForward(message, type, id);
        }
    }


    /**
     * Share sheet for a single image URL. The chat and timeline buttons pass it to the matching
     * download-and-save helper, with empty text.
     */
    private void initShareImgDialog(String url) {
        View promptView = LayoutInflater.from(this).inflate(R.layout.layout_card_share, null);
        popview = new PopupWindow(promptView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setFocusable(true);// 设置PopupWindow可获得焦点
        popview.setOutsideTouchable(true);// 设置PopupWindow可触摸补充界面
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(promptView, Gravity.BOTTOM, 0, 0);
        TextView shareCancel = promptView.findViewById(R.id.share_cancel);
        LinearLayout shareWx = promptView.findViewById(R.id.share_wx);
        LinearLayout sharePyq = promptView.findViewById(R.id.share_pyq);
        RelativeLayout relativeLayout = promptView.findViewById(R.id.relativeLayout);
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                } else {
                    progressDialog.setMessage("正在生成");
                    progressDialog.show();
                    // The progress dialog is shown and then dismissed right after this call
                    // returns.
                    DonwloadSaveImgWeChat.donwloadImg(WebActivity.this, url, "");
                    progressDialog.dismiss();
                }
                popview.dismiss();
            }
        });
        sharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!App.getIwxapi().isWXAppInstalled()) {
                    ToastUtil.show("请先安装微信应用");
                    return;
                } else {
                    progressDialog.setMessage("正在生成");
                    progressDialog.show();
                    DonwloadSaveImgWeChatFriend.donwloadImg(WebActivity.this, url, "");
                    progressDialog.dismiss();


                }

                popview.dismiss();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
    }

    /**
     * Each call builds a new ShareView from the page image, the avatar, the QR code and the name
     * in preferences. setData loads them, and the registered interface calls shareCode() when they
     * are ready.
     */
    public void createShareImage(String string, String imagePath1, String imagePath2, String name) {
        shareView = new ShareView(this);
        //采取接口回调方式
        shareView.setData(string, imagePath1, imagePath2, name);
    }

    /**
     * Callback from ShareView. It renders the poster, saves it, and shares it to the target stored
     * in Constant.isPost; any other value does nothing.
     */
    @Override
    public void shareCode() {
        progressDialog.dismiss();
        if ("WEIXIN".equals(Constant.isPost)) {
            bitmap = shareView.createImage();
            if (bitmap != null) {
                if (saveImageToGallery(bitmap) == 2) {
                    ShareFileUtils.shareImageToWeChat(WebActivity.this, sharePath);
                }
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } else if ("WEIXIN_CIRCLE".equals(Constant.isPost)) {
            bitmap = shareView.createImage();
            if (bitmap != null) {
                if (saveImageToGallery(bitmap) == 2) {
                    ShareFileUtils.shareImageToWeChatFriend(WebActivity.this, sharePath);
                }
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Writes the bitmap as a 100-quality JPEG into the erweima16 folder on external storage, then
     * asks the media scanner to index it so galleries see it. Returns 2 and sets sharePath on
     * success, or -1 when writing fails.
     */
    public int saveImageToGallery(Bitmap bitmap) {
        //新建文件存储图片
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "erweima16");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // 文件名以当前时间命名，防止图片覆盖
        long current = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        // Names have one-second resolution, for example "yyyy-MM-dd HH-mm-ss.jpg", so two saves in
        // the same second use the same file.
        String fileName = simpleDateFormat.format(new Date(current)) + ".jpg";
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The scan broadcast is sent after flush, so the scanner reads a complete file.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            sharePath = file.getPath();
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return -1;
    }

    /**
     * Routes the bound buttons. setOnClickListener calls in initView and onPageFinished replace
     * this binding on view_delete for the help and poster titles.
     */
    @OnClick({R.id.view_close, R.id.web_edit_all, R.id.web_edit_get, R.id.web_share, R.id.supply_layout1, R.id.supply_layout2, R.id.supply_layout3, R.id.supply_layout4, R.id.view_delete, R.id.view_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The collect button closes the keyboard and toggles a run, the same as the search key
            // in the keyword field.
            case R.id.web_edit_get:
                YUtils.closeSoftKeyboard();
                setDataStart();
                break;
            case R.id.web_edit_all:
                // The picker only has options if initView found city data in Constant.
                pvOptions.show();
                break;
            case R.id.web_share:
                // The share button passes the start URL; initShareDialog uses it as given for
                // guide detail pages.
                initShareDialog(getIntent().getStringExtra("url"));
                break;
            case R.id.supply_layout1:
                Bundle bundle = new Bundle();
                bundle.putString("id", getIntent().getStringExtra("id"));
                ActivityTools.goNextActivity(this, ReportActivity.class, bundle);
                break;
            case R.id.supply_layout2:
                // Chat with the supply's poster is VIP-only, and chatting with yourself is refused
                // by comparing the stored uid with the bean's uid as strings.
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                    promptDialog.setOpen();
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setOpen(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(WebActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }
                SupplyBean.DataBean bean = (SupplyBean.DataBean) getIntent().getSerializableExtra("bean");
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", bean.consigne);
                if (!TextUtils.isEmpty(bean.avatar)) {
                    bundle2.putString("avatar", bean.avatar);
                }
                bundle2.putString("uid", StringUtils.setUidIm(bean.uid));
                bundle2.putString("card_id", "" + bean.card_id);
                if (PreferencesUtils.getString("uid").equals("" + bean.uid)) {
                    ToastUtil.show("无法与自己对话");
                    return;
                }
                ActivityTools.goNextActivity(WebActivity.this, ChatRoomActivity.class, bundle2);
                break;
            case R.id.supply_layout3:
                // An empty url works here because supply pages share a link built from the extras
                // in initShareDialog.
                initShareDialog("");
                break;
            case R.id.supply_layout4:
                if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                    promptDialog.setTitle("开通会员");
                    promptDialog.setMessage("抱歉，该功能只对VIP用户开放");
                    promptDialog.setOpen();
                    promptDialog.show();
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                    promptDialog.setOpen(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            ActivityTools.goNextActivity(WebActivity.this, OpenVipActivity.class);
                        }
                    });
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", getIntent().getStringExtra("id"));
                ActivityTools.goNextActivity(WebActivity.this, LevelMsgActivity.class, bundle1);
                break;
            case R.id.view_close:
                onBackPressed();
                break;
            case R.id.view_delete:
                // Delete asks for confirmation only for editable supplies. The reply to
                // XjAPI.getMySupplyListDel arrives with arg2 2000, which shows a toast and closes
                // the page.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("update"))) {
                    promptDialog.setTitle("温馨提示");
                    promptDialog.setMessage("是否删除改信息");
                    promptDialog.setTextSubmit("确定");
                    promptDialog.show();
                    promptDialog.setSubmit(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                            Message message = handler.obtainMessage();
                            message.arg2 = 2000;
                            message.setTarget(handler);
                            XjAPI.getMySupplyListDel(message, getIntent().getStringExtra("id"));
                        }
                    });
                    promptDialog.setCanCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            promptDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.view_update:
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("bean", getIntent().getSerializableExtra("bean"));
                // Started for result with request 5000; onActivityResult finishes this page when
                // the editor returns result code 1000.
                ActivityTools.goNextActivityForResult(WebActivity.this, SupplyUpdateActivity.class, bundle3, 5000);
                break;
        }

    }

    /**
     * For the two article-capture titles, the clipboard is checked on each resume for a WeChat
     * article link.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("文章截流".equals(getIntent().getStringExtra("title")) || "获客文章".equals(getIntent().getStringExtra("title"))) {
            getClipboardData();
        }
        // Collected companies are toasted again from here on; onPause and onStop turn this off.
        isShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShow = false;
    }

    /**
     * Posting to the decor view runs the clipboard read in a later main-thread pass instead of
     * inside onResume. A clipboard text containing the WeChat article host opens PasteActivity
     * with it.
     */
    private void getClipboardData() {
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(ClipBoardUtil.paste()) && ClipBoardUtil.paste().contains("https://mp.weixin.qq.com")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", ClipBoardUtil.paste());
                    ActivityTools.goNextActivity(WebActivity.this, PasteActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Sets the header and the help button, shows the keyword bar for the four directory start
     * URLs, and loads that site's saved results. It also loads the supply detail URL when needed,
     * builds the city picker, and shows delete and edit for editable supplies.
     */
    private void initView() {
        viewShape.setVisibility(View.GONE);
        viewTitle.setText(getIntent().getStringExtra("title"));
        if ("朋友圈助手".equals(getIntent().getStringExtra("title"))) {
            viewDelete.setVisibility(View.VISIBLE);
            viewDelete.setText("使用帮助");
            viewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "使用帮助");
                    bundle.putString("url", "http://share.app.example//wechathtml/friendsuse.html?uid=813");
                    ActivityTools.goNextActivity(WebActivity.this, WebActivity.class, bundle);
                }
            });

        }
        // Each directory start URL picks its own preference key, stored in collectKey, and its
        // saved keyword map. The city picker button is shown for every site except the first.
        if ("http://m.cnlinfo.net".equals(getIntent().getStringExtra("url"))) {
            webEditLayout.setVisibility(View.VISIBLE);
            String collectList = PreferencesUtils.getString(collectKey = "collectList1");
            if (!TextUtils.isEmpty(collectList)) {
                stringListMap = GsonUtil.json2map(collectList);
            }
        } else if ("http://wap.yiwugo.com".equals(getIntent().getStringExtra("url"))) {
            webEditLayout.setVisibility(View.VISIBLE);
            String collectList = PreferencesUtils.getString(collectKey = "collectList2");
            if (!TextUtils.isEmpty(collectList)) {
                stringListMap = GsonUtil.json2map(collectList);
            }
            webEditAll.setVisibility(View.VISIBLE);
        } else if ("https://m.hc360.com".equals(getIntent().getStringExtra("url"))) {
            webEditLayout.setVisibility(View.VISIBLE);
            String collectList = PreferencesUtils.getString(collectKey = "collectList3");
            if (!TextUtils.isEmpty(collectList)) {
                stringListMap = GsonUtil.json2map(collectList);
            }
            webEditAll.setVisibility(View.VISIBLE);
        } else if ("https://3g.made-in-china.com".equals(getIntent().getStringExtra("url"))) {
            webEditLayout.setVisibility(View.VISIBLE);
            String collectList = PreferencesUtils.getString(collectKey = "collectList4");
            if (!TextUtils.isEmpty(collectList)) {
                stringListMap = GsonUtil.json2map(collectList);
            }
            webEditAll.setVisibility(View.VISIBLE);
        } else {
            webEditLayout.setVisibility(View.GONE);
        }
        // The separate share button is shown only for guide detail pages.
        if (getIntent().getStringExtra("url").contains("znDetail.php")) {
            webShare.setVisibility(View.VISIBLE);
        }

        webEditEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard's search key starts or stops
                // a run.
                if (actionId == 3) {
                    YUtils.closeSoftKeyboard();
                    setDataStart();
                    return true;
                }
                return false;
            }
        });
        if (!TextUtils.isEmpty(getIntent().getStringExtra("supply"))) {
            supplyLayout.setVisibility(View.VISIBLE);
            // Supply pages load the detail URL with id, uid and card_id into the layer created by
            // initWebView, replacing its start page.
            webWebView.loadUrl("http://supply.app.example/supply/Supply/detail?id=" + getIntent().getStringExtra("id") + "&uid=" + PreferencesUtils.getString("uid") + "&from=share&card_id=" + PreferencesUtils.getString("card_id"));
        } else {
            supplyLayout.setVisibility(View.GONE);
        }
        // The city picker sets cityName from the chosen province and city. If the city text
        // already contains the province name only the province is used; otherwise the two are
        // joined. Province "A" with city "A City" gives "A", and "A" with "B" gives "AB".
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, OptionsPickerView v) {

                String province = "";
                if (Constant.options1Items.size() > 0) {
                    province = Constant.options1Items.get(options1).getPickerViewText();
                }
                String s = "";
                if (Constant.options2Items.size() > 0) {
                    if (Constant.options2Items.get(options1).size() > 0) {
                        s = Constant.options2Items.get(options1).get(options2);
                    }
                }
                if (s.contains(province)) {
                    cityName = province;
                } else {
                    cityName = province + s;
                }

                webEditAll.setText(cityName);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Options are set only when both static lists are non-empty; otherwise the picker opens
        // with no data.
        if (Constant.options1Items.size() != 0 && Constant.options2Items.size() != 0) {
            pvOptions.setPicker(Constant.options1Items, Constant.options2Items);//二级选择器
        }
        // Editable supplies show delete and edit; this sets up the bar before any page has
        // finished.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("update"))) {
            viewDelete.setText("删除");
            viewUpdate.setText("编辑");
            viewDelete.setVisibility(View.VISIBLE);
            viewUpdate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles a collect run for the current directory site. An empty keyword shows a toast and
     * changes nothing. Starting resets num and companyBeans, sets the button to "停止", shows the
     * search page and launches that site's collector. Stopping only resets the label; the
     * collectors see isStart false at their next check.
     */
    private void setDataStart() {
        if (TextUtils.isEmpty(webEditEdit.getText().toString())) {
            ToastUtil.show("请输入采集关键字");
            return;
        }
        // Flipping isStart is the stop signal; running collectors read it between items.
        isStart = !isStart;
        // page is reset on both start and stop, so the next run begins at the first page.
        page = 1;
        if (isStart) {
            num = 0;
            companyBeans = new ArrayList<>();
        }
        if ("http://m.cnlinfo.net".equals(getIntent().getStringExtra("url"))) {
            if (isStart) {
                webEditGet.setText("停止");
                // The first site's own service turns the search text into a listing URL. The
                // request runs asynchronously on OkHttp, and a failure is ignored.
                Request request = new Request.Builder().url("http://www.cnlinfo.net/ashx/BianMa.ashx?TypeNum=3&ZhongWen=" + cityName + webEditEdit.getText().toString()).get().build();
                HttpAPI.getOKHTTP().newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The response is the listing URL itself. Its host is switched to the
                        // mobile site and its last four characters dropped: ".../abc.htm" becomes
                        // ".../abc", which is stored in netInfoUrl.
                        netInfoUrl = response.body().string();
                        netInfoUrl = netInfoUrl.replace("www.cnlinfo.net", "m.cnlinfo.net");
                        netInfoUrl = netInfoUrl.substring(0, netInfoUrl.length() - 4);
                        // Message 10 shows the first listing page in a new layer while
                        // getDataByJsoup collects from the same URL.
                        if (handler != null) {
                            Message message = handler.obtainMessage();
                            message.what = 10;
                            message.obj = netInfoUrl + ".htm";
                            handler.sendMessage(message);
                            getDataByJsoup(netInfoUrl + ".htm");
                        }
                    }
                });
            } else {
                webEditGet.setText("采集");
            }
        } else if ("http://wap.yiwugo.com".equals(getIntent().getStringExtra("url"))) {
            if (isStart) {
                webEditGet.setText("停止");
                // The second site's search page is shown through message 14, while results come
                // from its JSON API in yWHttp.
                Message message = handler.obtainMessage();
                message.what = 14;
                message.obj = "http://wap.yiwugo.com/search?currentTab=shop&q=" + cityName + webEditEdit.getText().toString();
                handler.sendMessage(message);
                page = 1;
                yWHttp();
            } else {
                webEditGet.setText("采集");
            }
        } else if ("https://m.hc360.com".equals(getIntent().getStringExtra("url"))) {
            if (isStart) {
                webEditGet.setText("停止");
                // The keyword is double-encoded here as in getDataByJsoup1; no pnum is added, so
                // the first page is fetched.
                String url1 = "https://m.hc360.com/search/shop?keyword=" + toURLEncoded(toURLEncoded(cityName + webEditEdit.getText().toString()));
                Message message = handler.obtainMessage();
                message.what = 15;
                message.obj = url1;
                handler.sendMessage(message);
                getDataByJsoup1(url1);
            } else {
                webEditGet.setText("采集");
            }
        } else if ("https://3g.made-in-china.com".equals(getIntent().getStringExtra("url"))) {
            if (isStart) {
                webEditGet.setText("停止");
                // The fourth site's keyword is appended without encoding; the next-page URLs in
                // getDataByJsoup2 add "&page=".
                String url1 = "https://3g.made-in-china.com/companies/?keyword="
                        + cityName + webEditEdit.getText().toString();
                if (handler != null) {
                    Message message = handler.obtainMessage();
                    message.what = 15;
                    message.obj = url1;
                    handler.sendMessage(message);
                    getDataByJsoup2(url1);
                }
            } else {
                webEditGet.setText("采集");
            }
        }
    }

    /**
     * Fetches one page of up to 50 shops from the second site's JSON API on an OkHttp callback
     * thread. Each shop becomes a NetCompanyBean added to companyBeans and posted as message 11
     * one second apart. It finishes when num equals numfound, moves to the next page after the
     * last item, and stops early when isStart is false. Results are saved under "collectList2".
     */
    public void yWHttp() {
        Request request = new Request.Builder().url("http://wap.yiwugo.com/api/search/sshop.htm?q=" + webEditEdit.getText().toString() + "&cpage=" + page + "&pageSize=50&st=0&m=&f=&s=").get().build();
        HttpAPI.getOKHTTP().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A null parse result returns here without posting anything, so the button stays
                // "停止" until the user taps it again.
                String string = response.body().string();
                YwListBean ywListBean = new Gson().fromJson(string, YwListBean.class);
                if (ywListBean == null) {
                    return;
                }
                for (int i = 0; i < ywListBean.resultlist.size(); i++) {
                    num++;
                    try {
                        // The one-second sleep runs on OkHttp's callback thread and sets the pace
                        // of toasts to one per second.
                        Thread.sleep(1000);
                        NetCompanyBean dataList = new NetCompanyBean();
                        dataList.address = ywListBean.resultlist.get(i).marketinfo;
                        dataList.tel = ywListBean.resultlist.get(i).telephone;
                        dataList.phone = ywListBean.resultlist.get(i).mobile;
                        dataList.name = ywListBean.resultlist.get(i).shopName;
                        companyBeans.add(dataList);
                        if (handler != null) {
                            // Each company is posted from its own short thread. Posting from
                            // another thread does not change the order in which the list is built,
                            // since the bean was already added above.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Message message1 = handler.obtainMessage();
                                    message1.what = 11;
                                    message1.obj = dataList;
                                    handler.sendMessage(message1);
                                }
                            }).start();
                        }
                        // The run completes only when num exactly equals numfound, the API's
                        // total. It then posts 12, saves the list, clears isStart and drops queued
                        // company messages.
                        if (num == ywListBean.numfound && handler != null) {
                            // 停止
                            Message message = handler.obtainMessage();
                            message.what = 12;
                            handler.sendMessage(message);
                            stringListMap.put(webEditEdit.getText().toString(), companyBeans);
                            PreferencesUtils.putString("collectList2", new Gson().toJson(stringListMap));
                            isStart = false;
                            handler.removeMessages(11);
                            return;
                        } else if (i == ywListBean.resultlist.size() - 1) {

                            // After the last item of a page the next page is requested, and this
                            // callback returns.
                            page++;
                            i = -1;
                            yWHttp();
                            return;
                        } else {
                            // A stop found on any item except the page's last posts message 12 and
                            // saves the partial list.
                            if (!isStart && handler != null) {
                                //停止
                                Message message = handler.obtainMessage();
                                message.what = 12;
                                handler.sendMessage(message);
                                stringListMap.put(webEditEdit.getText().toString(), companyBeans);
                                PreferencesUtils.putString("collectList2", new Gson().toJson(stringListMap));
                                isStart = false;
                                return;
                            }
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * URL-encodes paramString as UTF-8. An empty or null input is logged and gives "", and an
     * encoding error gives "". For "a b" the result is "a+b", since URLEncoder uses '+' for
     * spaces.
     */
    public String toURLEncoded(String paramString) {
        if (paramString == null || paramString.equals("")) {
            Log.e("toURLEncoded error:", paramString);
            return "";
        }
        try {
            // getBytes() uses the default charset, which is UTF-8 on Android, so decoding the
            // bytes as UTF-8 gives back the same string before encoding.
            String str = URLEncoder.encode(new String(paramString.getBytes(), "UTF-8"), "UTF-8");
            return str;
        } catch (Exception localException) {
            Log.e("toURLEncoded error:" + paramString, localException.getMessage());
        }

        return "";
    }

}
