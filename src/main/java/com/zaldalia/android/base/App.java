package com.zaldalia.android.base;

import android.app.Application;
import android.content.Context;

import com.arialyy.aria.core.Aria;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.ContextUtil;
import com.yechaoa.yutils.YUtils;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.wxapi.WxLogin;

import cn.jpush.im.android.api.JMessageClient;

/**
 * The application: holds the context the utils and http classes read, and sets up the SDKs the
 * screens expect ready (IM, image loaders, downloads, WeChat).
 */
public class App extends Application {
    public static Context mContext;
    private static App app;
    private static IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        mContext = getApplicationContext();
        JMessageClient.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Aria.init(this);
        YUtils.initialize(this);
        ContextUtil.setContext(this);
        // one WeChat API for the whole app; WxLogin.api is the same object
        iwxapi = WXAPIFactory.createWXAPI(this, Constant.APP_ID, true);
        iwxapi.registerApp(Constant.APP_ID);
        WxLogin.api = iwxapi;
    }

    public static App getApp() {
        return app;
    }

    public static IWXAPI getIwxapi() {
        return iwxapi;
    }
}
