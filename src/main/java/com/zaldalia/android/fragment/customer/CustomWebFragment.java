/*
 * Shows one web page in a WebView set up with JavaScript, zoom controls and a single-column
 * layout; the address comes from the "url" fragment argument. The custom WebViewClient only logs
 * each link the page navigates to, split into scheme, host and path. It then leaves the loading to
 * the WebView as usual.
 */
package com.zaldalia.android.fragment.customer;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zaldalia.android.R;
import com.zaldalia.android.base.BaseFrag;

public class CustomWebFragment extends BaseFrag {
    private WebView webView;
    private String url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments must carry a "url" entry, which is loaded as soon as the view is built.
        url = bundle.getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_custom_web, null);
        initView(view);

        return view;
    }

    private void initView(View view) {
        webView = (WebView) view.findViewById(R.id.three_web);
        // 得到设置属性
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 使用JS
        settings.setUseWideViewPort(false); // 不使用宽视口
        settings.setSupportZoom(true); // 缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局,一共有四种方式
        settings.supportMultipleWindows(); // 多窗口

        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认缓存模式
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true); // 设置支持缩放
        settings.setLoadWithOverviewMode(true); // 自适应屏幕
        // Lets a secure page also load resources over plain HTTP.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadsImagesAutomatically(true);

        webView.loadUrl(url);

        webView.setWebViewClient(new MyWebViewClient());

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            Log.e("张三", url);
            String scheme = uri.getScheme();

            String host = uri.getHost();

            String path = uri.getPath();

            Log.e("load url: ", url);
            // String.valueOf turns a missing part, such as the host of a URL that has none, into
            // the text null, because Log does not accept a null message.
            Log.e("load url: ", String.valueOf(scheme));
            Log.e("load url: ", String.valueOf(host));
            Log.e("load url: ", String.valueOf(path));
            // The default answer lets the WebView open the link itself instead of handing it to
            // another app.
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Runs after each page finishes loading and sets JavaScript on again before the default
         * handling, although initView has already enabled it.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // 页面加载完毕之后  js交互
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }
}
