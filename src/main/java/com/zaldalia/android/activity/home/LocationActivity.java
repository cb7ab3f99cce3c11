/*
 * Lets the user pick a place on the Tencent map location picker web page and hands it back to the
 * calling activity. onCreate asks the Tencent location SDK for one fresh fix. onLocationChanged
 * turns a successful fix into a "lat,lng" string and only then calls initView, which opens the
 * picker with that string as its coord parameter. The WebViewClient catches the picker's redirect
 * to the callback URL and stores the latitude, longitude and address in fields. The confirm click
 * copies those fields into the result intent. If the fix fails, a toast shows the SDK's message
 * and the page is never loaded.
 */
package com.zaldalia.android.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseActivity;
import com.zaldalia.android.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LocationActivity extends BaseActivity implements TencentLocationListener {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    WebView mWebView;

    private TencentLocationManager mLocationManager;
    /**
     * Empty until set: coord by a successful fix, and the other three by the picker callback, so
     * confirming before a place is picked returns three empty strings.
     */
    private String coord = "";
    private String address = "";
    private String latitude = "";
    private String longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        mLocationManager = TencentLocationManager.getInstance(this);
        // No request object is passed. This activity is the listener and the callback runs on the
        // main looper, so onLocationChanged can touch the WebView directly.
        mLocationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper());
        viewTitle.setText("位置");
        viewDelete.setText("确定");
        viewDelete.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // coord is appended as it is, so a fix at latitude 39.9 and longitude 116.3 ends the URL
        // with coord=39.9,116.3.
        String url = "https://apis.map.qq.com/tools/locpicker?search=1&type=0&backurl=http://callback&key=YOUR_TENCENT_MAP_KEY&referer=myapp&coord=" + coord;
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The minimum font size is raised by 8 over whatever the WebView's current minimum is.
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);
        webSettings.setAllowFileAccess(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                // The location picker redirects to the back URL with the chosen point and address
                if (str.startsWith("http://callback")) {
                    try {
                        Log.e("1111111", str);
                        // The decoded URL is only logged. The query parameters are read from
                        // the raw URL, and Uri decodes each value on its own.
                        String newstr = URLDecoder.decode(str, "UTF-8");
                        Log.e("2222222222", newstr);
                        Uri uri = Uri.parse(str);
                        // latng carries "lat,lng". For example, latng=39.9,116.3 gives latitude
                        // "39.9" and longitude "116.3", and both are kept as strings.
                        String[] latng = uri.getQueryParameter("latng").split(",");
                        latitude = latng[0];
                        longitude = latng[1];
                        address = uri.getQueryParameter("addr");
                        Log.e("2222222222", uri.getQueryParameter("addr"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every other URL is loaded in this same WebView rather than handed to another
                    // app.
                    webView.loadUrl(str);
                }
                // Returning true in both branches means the WebView never loads a URL on its own:
                // the callback URL is consumed here, and the others go through the loadUrl above.
                return true;
            }
        });
        mWebView.loadUrl(url);
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only ERROR_OK builds coord and loads the picker; any other code leaves the WebView
        // empty.
        if(i==TencentLocation.ERROR_OK){
            coord = tencentLocation.getLatitude() + "," + tencentLocation.getLongitude();
            initView();
        }else {
            ToastUtil.show(s);
        }

    }

    /**
     * Status updates from the location SDK are not used.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.view_delete:
                // The activity's own launch intent is reused as the result, so any extras it was
                // started with go back together with the three set here, under result code 1000.
                Intent intent = getIntent();
                intent.putExtra("address",address);
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                setResult(1000,intent);
                finish();
                break;
        }
    }
}
