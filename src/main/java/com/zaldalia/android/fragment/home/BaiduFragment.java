/*
 * Shows a map that locates the device once, then steps through merchant search results one at a
 * time, panning to each entry and passing entries that have a phone number to a static callback.
 * startSelect picks the mode from Constant.juli: when it is empty, a paged city keyword search
 * runs through the map SDK's PoiSearch; otherwise a radius search goes to the web place-search
 * endpoint around the first location fix. Results reach the handler as message 3 or 4, which
 * resets count and posts runnable or runnable1, and each run handles one entry before reposting
 * itself. The runnables, search listener and HTTP callbacks share page, count, obj, results and
 * the static Constant flags. A run that exhausts its results reports getBaiduSuccess, while one
 * that finds Constant.isStart false stops with a toast instead.
 */
package com.zaldalia.android.fragment.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.BaiduBean;
import com.zaldalia.android.callback.BaiduSelectNumCallback;
import com.zaldalia.android.http.HttpAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.MyLog;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.view.PromptDialog;
import com.yechaoa.yutils.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 商家采集
 */

public class BaiduFragment extends BaseFrag {

    /**
     * Filled by the generated binder during ButterKnife.bind in onCreateView, and initMap reads
     * it, so nothing may touch it before the view is bound.
     */
    TextureMapView bmapView;

    /**
     * Map controller taken from bmapView in initMap; the location listener, the handler and both
     * runnables all draw through it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Set only on the first fix; radius searches are centred on it, and startSelect starts no
     * radius search while it is still null.
     */
    private LatLng latLng;//当前经纬度；
    /**
     * Registered in initMap before the client starts and unregistered in onDestroy; both calls
     * must use this same instance.
     */
    public BDLocationListener myListener = new MyLocationListener();

    public LocationClient mLocationClient;
    /**
     * Limits the centring, the first marker, the radius-search start and the error toasts to a
     * single fix.
     */
    private boolean isFirstLoc = true;

    /**
     * Maps distance labels to metres for the radius query; for example "5km" gives 5000, which is
     * sent as radius=5000.
     */
    private Map<String,Integer> juliMap = new HashMap<>();

    /**
     * Static, so it is shared by every instance of this fragment; it must be set before any search
     * result arrives, because the result paths call it directly.
     */
    private static BaiduSelectNumCallback numCallback;

    /**
     * Replaces the shared callback for all instances, so the most recent call wins.
     */
    public static void setNumCallback(BaiduSelectNumCallback numCallback1){
        numCallback = numCallback1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here; the returned view is what
        // the fragment displays.
        View rootView = LinearLayout.inflate(getActivity(), R.layout.fragment_baidu, null);

        // Binding has to come before initMap, which reads bmapView.
        ButterKnife.bind(this, rootView);

        // Created here because both runnables show this dialog at the count limit and expect it to
        // exist.
        promptDialog = new PromptDialog(getActivity(), false);

        // initData runs before initMap so the distance table is full before the listener
        // registered there can receive a fix and look up Constant.juli.
        initData();
        initMap();

        return rootView;
    }

    /**
     * Puts the eight label-to-metre pairs; HashMap.put replaces values under existing keys, so the
     * repeat call from startSelect leaves the table unchanged.
     */
    private void initData(){
        juliMap.put("1km",1000);
        juliMap.put("2km",2000);
        juliMap.put("3km",3000);
        juliMap.put("5km",5000);
        juliMap.put("10km",10000);
        juliMap.put("15km",15000);
        juliMap.put("20km",20000);
        juliMap.put("30km",30000);
    }

    /**
     * Prepares the map and starts one location request; the result arrives later in
     * MyLocationListener.onReceiveLocation.
     */
    private void initMap(){
        mBaiduMap = bmapView.getMap();
        //普通地图 ,mBaiduMap是地图控制器对象
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(false);
        // 开启定位图层
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The location layer ends up switched on here; the listener switches it off again after
        // setting each fix's data.
        mBaiduMap.setMyLocationEnabled(true);
        // The client must exist before initLocation, which ends by handing its options to this
        // client.
        mLocationClient = new LocationClient(getActivity());     //声明LocationClient类
        //配置定位SDK参数
        initLocation();
        // Registering before start means the fix produced by start and requestLocation already has
        // a listener to reach.
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    /**
     * Builds options for one high-accuracy fix in bd09ll coordinates, with address, description
     * and nearby-POI data; it writes to mLocationClient, so it must run after that field is set.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式：高精度

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型：百度经纬度坐标

        option.setScanSpan(0);
        //可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息

        option.setOpenGps(true);
        //可选，设置是否使用gps

        option.setLocationNotify(true);
        //可选，设置是否当gps有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要地址描述

        option.setIsNeedLocationPoiList(true);
        //可选，设置是否需要周边POI信息

        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个SERVICE，并放到了独立进程。
//设置是否在stop的时候杀死这个进程

        option.setOpenGps(true);
//可选，设置是否使用gps

        option.SetIgnoreCacheException(false);
//可选，设置是否收集Crash信息，参数为false时收集

        option.setEnableSimulateGps(false);
//可选，设置是否需要过滤gps仿真结果，参数为false时过滤

        mLocationClient.setLocOption(option);
    }

    /**
     * Handles each fix from the location SDK: the location layer is updated every time, but the
     * map move, the marker message and the radius-search start happen only on the first fix.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Accuracy and position come from the fix, while direction is the constant 100 degrees
            // rather than a value read from the fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100f).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            mBaiduMap.setMyLocationEnabled(false);
            if (isFirstLoc) {
                // Cleared before the work below, so any fix after the first skips the whole block.
                isFirstLoc = false;
                // This stored point becomes the centre for radius searches started later from
                // startSelect.
                latLng = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 14 matches the level the runnables use when they pan to each result.
                builder.target(latLng).zoom(14.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
                // Radius mode starts here. juliMap.get is unboxed to int, so Constant.juli must be
                // one of its keys, or this line throws.
                if (!TextUtils.isEmpty(Constant.juli)){
                    initAddress(latLng,juliMap.get(Constant.juli));
                }
                // Drawing is passed to the handler as message 1 with the fix as payload; case 1
                // adds a marker and an info window showing the location description and the
                // address.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = location;
                handler.sendMessage(msg);

                // Only the three error types show a toast; GPS, network and offline results need
                // nothing more, and any other type passes silently. Because this check sits inside
                // the first-fix branch, errors on later fixes are not shown.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    // GPS定位结果
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    // 网络定位结果
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    // 离线定位结果
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    ToastUtil.show("服务器错误，请检查");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    ToastUtil.show("网络错误，请检查");
                }  else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    ToastUtil.show("手机模式错误，请检查是否飞行");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the fragment's resume; onPause and onDestroy forward their events
        // to it the same way.
        bmapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    /**
     * Releases the map view, stops location updates after unregistering the listener, and frees
     * the search object if startSelect created one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bmapView.onDestroy();
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        // poiSearch stays null until the first startSelect call, hence the check.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    /**
     * A new search object is made for each startSelect call; runnable reuses it to request further
     * pages, so it has to last until the run ends.
     */
    private PoiSearch poiSearch;

    /**
     * Starts a collection. In radius mode the first location fix starts the search, and a later
     * call searches from that fix's position.
     */
    public void startSelect(LatLonPoint location){
        // Refills the distance table before the radius branch below looks up Constant.juli.
        initData();
        // Any earlier search object is destroyed first, so only one is active at a time.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        poiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            // Called for the first page and for each later page request; a page with POIs whose
            // error does not equal "RESULT_NOT_FOUND" goes to the handler as message 3, and
            // anything else ends the run.
            @Override
            public void onGetPoiResult(PoiResult result) {
                MyLog.e("casd",new Gson().toJson(result));
                if(result.getAllPoi()!=null) {
                    if ("RESULT_NOT_FOUND".equals(result.error)){
                        // Ending the run: isStart goes back to true, paging resets to page 1 and
                        // count -1, any pending step is cancelled, and the callback is told the
                        // collection finished.
                        Constant.isStart = true;
                        page=1;
                        count=-1;
                        handler.removeCallbacks(runnable);
                        numCallback.getBaiduSuccess();
                    }else{
                        // Sending through the handler moves the page onto the handler's thread,
                        // where runnable reads obj and count.
                        Message msg = handler.obtainMessage();
                        msg.what = 3;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                }else{
                    Constant.isStart = true;
                    page=1;
                    count=-1;
                    handler.removeCallbacks(runnable);
                    numCallback.getBaiduSuccess();
                    Log.e("百度","11111111111111");
                }
            }

            // The detail and indoor callbacks only log their result as JSON.
            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
                Log.e("onGetPoiDetailResult",new Gson().toJson(result));
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult result) {
                Log.e("onGetPoiIndoorResult",new Gson().toJson(result));

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult result) {
                Log.e("onGetPoiDetailResult",new Gson().toJson(result));
            }
        };
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        // An empty Constant.juli selects city mode and a non-empty one selects radius mode.
        if (TextUtils.isEmpty(Constant.juli)){
            // When Constant.trade_id is set, the keyword is also passed as the tag; otherwise only
            // the keyword is sent. Later pages requested from runnable never set a tag.
            if (!TextUtils.isEmpty(Constant.trade_id)){
                // Constant.CityName is split on "-" to build the city: with two parts, a second
                // part containing "全部" searches part 0 alone, otherwise parts 0 and 1 joined; with
                // three parts, a third part containing "全部" searches parts 0 and 1, otherwise
                // parts 1 and 2. "A-B-C" gives "BC" and "A-B-全部" gives "AB". Any other number of
                // parts issues no search, so no result callback follows.
                String[] createArr=Constant.CityName.split("-");
                if (createArr.length==2){
                    if (createArr[1].contains("全部")){
                        // cityLimit(false) does not restrict results to the named city; pageNum
                        // takes the current page, which is 1 after any reset.
                        poiSearch.searchInCity(new PoiCitySearchOption()
                                .city(Constant.CityName.split("-")[0])
                                .cityLimit(false)
                                .keyword(Constant.keywords)
                                .tag(Constant.keywords)
                                .pageNum(page));
                    }else{
                        poiSearch.searchInCity(new PoiCitySearchOption()
                                .city(Constant.CityName.split("-")[0]+Constant.CityName.split("-")[1])
                                .cityLimit(false)
                                .keyword(Constant.keywords)
                                .tag(Constant.keywords)
                                .pageNum(page));
                    }
                }else if (createArr.length==3){
                    if (createArr[2].contains("全部")){
                        poiSearch.searchInCity(new PoiCitySearchOption()
                                .city(Constant.CityName.split("-")[0]+Constant.CityName.split("-")[1])
                                .cityLimit(false)
                                .keyword(Constant.keywords)
                                .tag(Constant.keywords)
                                .pageNum(page));
                    }else{
                        poiSearch.searchInCity(new PoiCitySearchOption()
                                .city(Constant.CityName.split("-")[1]+Constant.CityName.split("-")[2])
                                .cityLimit(false)
                                .keyword(Constant.keywords)
                                .tag(Constant.keywords)
                                .pageNum(page));
                    }
                }
            }else{
                // Same city rules as the branch above, but without the tag option.
                String[] createArr=Constant.CityName.split("-");
                if (createArr.length==2){
                    if (createArr[1].contains("全部")){
                        poiSearch.searchInCity(new PoiCitySearchOption()
                                .city(Constant.CityName.split("-")[0])
                                .cityLimit(false)
                                .keyword(Constant.keywords)
                                .pageNum(page));
                    }else{
                        poiSearch.searchInCity(new PoiCitySearchOption()
                                .city(Constant.CityName.split("-")[0]+Constant.CityName.split("-")[1])
                                .cityLimit(false)
                                .keyword(Constant.keywords)
                                .pageNum(page));
                    }
                }else if (createArr.length==3){
                    if (createArr[2].contains("全部")){
                        poiSearch.searchInCity(new PoiCitySearchOption()
                                .city(Constant.CityName.split("-")[0]+Constant.CityName.split("-")[1])
                                .cityLimit(false)
                                .keyword(Constant.keywords)
                                .pageNum(page));
                    }else{
                        poiSearch.searchInCity(new PoiCitySearchOption()
                                .city(Constant.CityName.split("-")[1]+Constant.CityName.split("-")[2])
                                .cityLimit(false)
                                .keyword(Constant.keywords)
                                .pageNum(page));
                    }
                }
            }
        } else if (latLng != null) {
            // A later run in radius mode: the first fix has passed, so search from its position.
            initAddress(latLng, juliMap.get(Constant.juli));
        }
    }

    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates the fragment; the location listener, the search listener and the HTTP callback all
     * pass their data through it. Message 1 draws the first fix, 3 starts stepping a city page,
     * and 4 starts stepping a radius list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    BDLocation loc = ((BDLocation) msg.obj);
                    LatLng point = new LatLng(loc.getLatitude(),
                            loc.getLongitude());
                    //构建Marker图标
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.location_icon);
                    //构建MarkerOption，用于在地图上添加Marker
                    OverlayOptions option = new MarkerOptions()
                            .position(point)
                            .icon(bitmap);
                    //在地图上添加Marker，并显示
                    mBaiduMap.addOverlay(option);
                    Button button = new Button(getActivity());
                    button.setBackgroundResource(R.drawable.bg_action_white);
                    button.setText(loc.getLocationDescribe() + "\n" + loc.getAddrStr());
                    InfoWindow mInfoWindow = new InfoWindow(button, point, -100);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                    break;
                case 2:
                    initMap();
                    break;
                case 3:// 城市检索结果
                    // count is set to -1 because each step increments it before reading, so the
                    // first step reads index 0.
                    obj = ((PoiResult) msg.obj);
                    count = -1;
                    // Removing before posting leaves a single queued copy of the runnable, so a
                    // new page does not start a second chain alongside an old one.
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                    break;
                case 4:// 周边检索结果
                    // Same restart for the radius list, using runnable1.
                    results = ((List<BaiduBean.ResultsBean>) msg.obj);
                    count = -1;
                    handler.removeCallbacks(runnable1);
                    handler.post(runnable1);
                    break;
            }
        }
    };

    /**
     * Steps through the current city page, one entry per run. Each run cancels its own pending
     * copy and advances count, then does one of four things: skips the entry at once, shows it and
     * schedules the next step in 500 ms, requests the next page, or ends the run.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A false Constant.isStart stops the chain with a toast and resets paging without
            // calling the callback.
            if (!Constant.isStart){
                page=1;
                count=-1;
                handler.removeCallbacks(runnable);
                ToastUtil.show("采集完成");
                return;
            }
            // Cancelling first means the only pending copy afterwards is one that this run posts
            // itself.
            handler.removeCallbacks(runnable);
            count++;
            if (obj.getAllPoi()!=null) {
                if (count < obj.getAllPoi().size()) {
                    if (obj.getAllPoi().get(count) != null) {
                        // Filters by district: when CityName has a third part other than "全部", an
                        // entry whose area differs from that part is skipped. For "A-B-C", an
                        // entry with area "D" is skipped and one with area "C" goes on.
                        String[] areaNames = Constant.CityName.split("-");
                        // 选定了具体区县时，跳过其它区县的结果
                        if (areaNames.length > 2 && !obj.getAllPoi().get(count).area.equals(areaNames[2]) && !"全部".equals(areaNames[2])){
                            Log.e("lakjsdf",count+","+obj.getAllPoi().size());
                            // Skipped entries repost with no delay, so the chain moves straight on
                            // to the next index.
                            handler.post(runnable);
                        } else if (TextUtils.isEmpty(obj.getAllPoi().get(count).phoneNum)) {
                            handler.post(runnable);
                        } else {
                            // The next step is queued before the map work, so the chain keeps
                            // going unless a branch below cancels it.
                            handler.postDelayed(runnable, 500);
                            // Pans to the entry at zoom 14, adds a marker and shows an info window
                            // with the entry's name and address.
                            LatLng loc = new LatLng(obj.getAllPoi().get(count).location.latitude, obj.getAllPoi().get(count).location.longitude);
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.target(loc).zoom(14.0f);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                                    .newMapStatus(builder.build()));

                            LatLng point = new LatLng(loc.latitude,
                                    loc.longitude);
                            //构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.drawable.location_icon);
                            //构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(point)
                                    .icon(bitmap);
                            //在地图上添加Marker，并显示
                            mBaiduMap.addOverlay(option);
                            Button button = new Button(getActivity());
                            button.setBackgroundResource(R.drawable.bg_action_white);
                            button.setText(obj.getAllPoi().get(count).name + "\n" + obj.getAllPoi().get(count).address);
                            InfoWindow mInfoWindow = new InfoWindow(button, point, -100);
                            mBaiduMap.showInfoWindow(mInfoWindow);
                            PoiInfo shopBean = obj.getAllPoi().get(count);
                            // A stored end_time_cord of "-1" turns on the count limit; with any
                            // other value, entries are passed on without it.
                            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                // At exactly 10, the step is cancelled and the current entry is
                                // not passed on; the dialog decides whether the chain continues.
                                if (Constant.numData == 10) {
                                    handler.removeCallbacks(runnable);
                                    promptDialog.setTitle("开通会员");
                                    promptDialog.setMessage("邀请您开通VIP会员，解锁全部权限");
                                    promptDialog.setTextSubmit("开通会员");
                                    promptDialog.setTextCancel("继续采集");
                                    promptDialog.show();
                                    promptDialog.setCanCancel(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Continuing restarts from index 0 of the current
                                            // page, because the next step increments -1, and
                                            // raises numData from 10 to 11 so the == 10 check no
                                            // longer matches that value.
                                            count = -1;
                                            Constant.numData++;
                                            handler.post(runnable);
                                            promptDialog.dismiss();
                                        }
                                    });
                                    promptDialog.setSubmit(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Submitting leaves the chain stopped and opens
                                            // OpenVipActivity with request code 1000.
                                            promptDialog.dismiss();
                                            handler.removeCallbacks(runnable);
                                            ActivityTools.goNextActivityForResult(getActivity(), OpenVipActivity.class, 1000);
                                        }
                                    });
                                } else {
                                    // Each shown entry below the limit is passed to the callback.
                                    numCallback.getBaiduNum(shopBean);
                                    // After the last index, the chain is stopped and the next page
                                    // is requested with the same city rules as startSelect but
                                    // without the tag; the reply comes back as message 3 and
                                    // restarts the chain. For a page of 10 entries, this fires at
                                    // count 9 and moves page from 1 to 2.
                                    if (count == obj.getAllPoi().size() - 1) {
                                        count = -1;
                                        handler.removeCallbacks(runnable);
                                        page++;
                                        String [] createArr=Constant.CityName.split("-");
                                        if (createArr.length==2){
                                            if (createArr[1].contains("全部")){
                                                poiSearch.searchInCity(new PoiCitySearchOption()
                                                        .city(Constant.CityName.split("-")[0])
                                                        .cityLimit(false)
                                                        .keyword(Constant.keywords)
                                                        .pageNum(page));
                                            }else{
                                                poiSearch.searchInCity(new PoiCitySearchOption()
                                                        .city(Constant.CityName.split("-")[0]+Constant.CityName.split("-")[1])
                                                        .cityLimit(false)
                                                        .keyword(Constant.keywords)
                                                        .pageNum(page));
                                            }
                                        }else if (createArr.length==3){
                                            if (createArr[2].contains("全部")){
                                                poiSearch.searchInCity(new PoiCitySearchOption()
                                                        .city(Constant.CityName.split("-")[0]+Constant.CityName.split("-")[1])
                                                        .cityLimit(false)
                                                        .keyword(Constant.keywords)
                                                        .pageNum(page));
                                            }else{
                                                poiSearch.searchInCity(new PoiCitySearchOption()
                                                        .city(Constant.CityName.split("-")[1]+Constant.CityName.split("-")[2])
                                                        .cityLimit(false)
                                                        .keyword(Constant.keywords)
                                                        .pageNum(page));
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Without the limit, every shown entry is passed on, and the last
                                // one triggers the next page in the same way.
                                numCallback.getBaiduNum(shopBean);
                                if (count == obj.getAllPoi().size() - 1) {
                                    count = -1;
                                    handler.removeCallbacks(runnable);
                                    page++;
                                    String [] createArr=Constant.CityName.split("-");
                                    if (createArr.length==2){
                                        if (createArr[1].contains("全部")){
                                            poiSearch.searchInCity(new PoiCitySearchOption()
                                                    .city(Constant.CityName.split("-")[0])
                                                    .cityLimit(false)
                                                    .keyword(Constant.keywords)
                                                    .pageNum(page));
                                        }else{
                                            poiSearch.searchInCity(new PoiCitySearchOption()
                                                    .city(Constant.CityName.split("-")[0]+Constant.CityName.split("-")[1])
                                                    .cityLimit(false)
                                                    .keyword(Constant.keywords)
                                                    .pageNum(page));
                                        }
                                    }else if (createArr.length==3){
                                        if (createArr[2].contains("全部")){
                                            poiSearch.searchInCity(new PoiCitySearchOption()
                                                    .city(Constant.CityName.split("-")[0]+Constant.CityName.split("-")[1])
                                                    .cityLimit(false)
                                                    .keyword(Constant.keywords)
                                                    .pageNum(page));
                                        }else{
                                            poiSearch.searchInCity(new PoiCitySearchOption()
                                                    .city(Constant.CityName.split("-")[1]+Constant.CityName.split("-")[2])
                                                    .cityLimit(false)
                                                    .keyword(Constant.keywords)
                                                    .pageNum(page));
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A null entry ends the whole run, not just the current page.
                        Constant.isStart = true;
                        page=1;
                        count=-1;
                        handler.removeCallbacks(runnable);
                        numCallback.getBaiduSuccess();
                    }
                } else {
                    // Reached when the final entries were skipped, so count went past the end
                    // without matching the last index; for 10 entries, a skipped index 9 leads to
                    // count 10 here, and the next page is requested. No step is pending on this
                    // path.
                    count=-1;
                    page++;
                    String[]createArr=Constant.CityName.split("-");
                    if (createArr.length==2){
                        if (createArr[1].contains("全部")){
                            poiSearch.searchInCity(new PoiCitySearchOption()
                                    .city(Constant.CityName.split("-")[0])
                                    .cityLimit(false)
                                    .keyword(Constant.keywords)
                                    .pageNum(page));
                        }else{
                            poiSearch.searchInCity(new PoiCitySearchOption()
                                    .city(Constant.CityName.split("-")[0]+Constant.CityName.split("-")[1])
                                    .cityLimit(false)
                                    .keyword(Constant.keywords)
                                    .pageNum(page));
                        }
                    }else if (createArr.length==3){
                        if (createArr[2].contains("全部")){
                            poiSearch.searchInCity(new PoiCitySearchOption()
                                    .city(Constant.CityName.split("-")[0]+Constant.CityName.split("-")[1])
                                    .cityLimit(false)
                                    .keyword(Constant.keywords)
                                    .pageNum(page));
                        }else{
                            poiSearch.searchInCity(new PoiCitySearchOption()
                                    .city(Constant.CityName.split("-")[1]+Constant.CityName.split("-")[2])
                                    .cityLimit(false)
                                    .keyword(Constant.keywords)
                                    .pageNum(page));
                        }
                    }
                }
            }else {
                    // A page whose POI list is null ends the run.
                    Constant.isStart = true;
                    page = 1;
                    count=-1;
                    handler.removeCallbacks(runnable);
                    numCallback.getBaiduSuccess();
                }
        }
    };
    /**
     * Created in onCreateView and reused by both runnables for the limit dialog.
     */
    private PromptDialog promptDialog;
    /**
     * City-search page number: it starts at 1, goes up by one each time a page is used up, and
     * resets put it back to 1.
     */
    private int page = 1;
    /**
     * Index of the entry being stepped, shared by both runnables; -1 means before the first entry,
     * since each step increments first.
     */
    private int count = 0;
    /**
     * The latest city page, stored by handler message 3.
     */
    private PoiResult obj;

    /**
     * Radius counterpart of runnable, stepping over results: there is no area filter and no
     * paging, the phone comes from telephone, entries go through getBaiduNum1, and reaching the
     * last index or the end of the list reports getBaiduSuccess.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            if (!Constant.isStart){
                page=1;
                count=-1;
                handler.removeCallbacks(runnable1);
                ToastUtil.show("采集完成");
                return;
            }
            handler.removeCallbacks(runnable1);
            count++;
            Log.e("asdgasdg",""+count);
            if (results!=null) {
                if (count < results.size()) {
                    // A null entry ends the run here as well; unlike runnable, the end paths here
                    // leave Constant.isStart as it is.
                    if (results.get(count) == null) {
                        page=1;
                        count=-1;
                        handler.removeCallbacks(runnable1);
                        numCallback.getBaiduSuccess();
                    }else{
                        if (TextUtils.isEmpty(results.get(count).telephone)){
                            handler.post(runnable1);
                        }else {
                            // As in runnable, the next step is queued first, and the entry is then
                            // shown on the map.
                            handler.postDelayed(runnable1, 500);
                            LatLng loc = new LatLng(results.get(count).location.lat, results.get(count).location.lng);
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.target(loc).zoom(14.0f);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                                    .newMapStatus(builder.build()));

                            LatLng point = new LatLng(loc.latitude,
                                    loc.longitude);
                            //构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.drawable.location_icon);
                            //构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(point)
                                    .icon(bitmap);
                            //在地图上添加Marker，并显示
                            mBaiduMap.addOverlay(option);
                            Button button = new Button(getActivity());
                            button.setBackgroundResource(R.drawable.bg_action_white);
                            button.setText(results.get(count).name + "\n" + results.get(count).address);
                            InfoWindow mInfoWindow = new InfoWindow(button, point, -100);
                            mBaiduMap.showInfoWindow(mInfoWindow);
                            // Same limit rule as runnable; choosing to continue restarts from
                            // index 0 of the list.
                            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
                                if (Constant.numData == 10) {
                                    handler.removeCallbacks(runnable1);
                                    promptDialog.setTitle("开通会员");
                                    promptDialog.setMessage("邀请您开通VIP会员，解锁全部权限");
                                    promptDialog.setTextSubmit("开通会员");
                                    promptDialog.setTextCancel("继续采集");
                                    promptDialog.show();
                                    promptDialog.setCanCancel(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            count = -1;
                                            Constant.numData++;
                                            handler.post(runnable1);
                                            promptDialog.dismiss();
                                        }
                                    });
                                    promptDialog.setSubmit(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            promptDialog.dismiss();
                                            handler.removeCallbacks(runnable1);
                                            ActivityTools.goNextActivityForResult(getActivity(), OpenVipActivity.class, 1000);
                                        }
                                    });
                                } else {
                                    numCallback.getBaiduNum1(results.get(count));
                                    // The last entry finishes the run at once, because a radius
                                    // search has no further pages; count stays at the last index
                                    // until the next message 4 sets it to -1.
                                    if (count == results.size() - 1) {
                                        handler.removeCallbacks(runnable1);
                                        numCallback.getBaiduSuccess();
                                    }
                                }
                            } else {
                                numCallback.getBaiduNum1(results.get(count));
                                if (count == results.size() - 1) {
                                    handler.removeCallbacks(runnable1);
                                    numCallback.getBaiduSuccess();
                                }
                            }
                        }
                    }
                } else {
                    // Running past the end, which happens when the trailing entries lack a phone
                    // number, also finishes the run.
                    page = 1;
                    count=-1;
                    handler.removeCallbacks(runnable1);
                    numCallback.getBaiduSuccess();
                }
            }else {
                // A null list finishes the run the same way.
                page = 1;
                count=-1;
                handler.removeCallbacks(runnable1);
                numCallback.getBaiduSuccess();
            }
        }
    };
    /**
     * The radius result list, stored by handler message 4 from initAddress.
     */
    private List<BaiduBean.ResultsBean> results;

    /**
     * Cancels queued steps of both runnables so neither one runs against the map after the view is
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnable1);
    }

    /**
     * Sends one radius search to the web place-search endpoint centred on Poi, with the keyword
     * URL-encoded and the radius in metres; for "3km" the URL carries radius=3000. The call is
     * enqueued on the OkHttp client from HttpAPI, so its callbacks run off the main thread.
     */
    private void initAddress(LatLng Poi,int poiRaidus) {
        Request request = new Request.Builder()
                .url("http://api.map.baidu.com/place/v2/search?query="+ Uri.encode(Constant.keywords) +"&location="+Poi.latitude+","+Poi.longitude+"&radius="+poiRaidus+"&output=json&ak=YOUR_BAIDU_AK")
                .get()
                .build();
        Log.e("地址链接","http://api.map.baidu.com/place/v2/search?query="+ Uri.encode(Constant.keywords) +"&location="+Poi.latitude+","+Poi.longitude+"&radius="+poiRaidus+"&output=json");
        HttpAPI.getOKHTTP().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request ends the run, and the callback is posted to the handler so it
                // runs on the handler's thread.
                Log.e("onFailure", String.valueOf(e));
                page=1;
                count=-1;
                handler.removeCallbacks(runnable1);
                handler.post(() -> numCallback.getBaiduSuccess());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string and parsed into BaiduBean with Gson.
                String res = response.body().string();
                Log.e("onResponse", res);
                BaiduBean baiduBean = new Gson().fromJson(res,BaiduBean.class);
                List<BaiduBean.ResultsBean> baiduDetailBeanList = new ArrayList<>();
                // A missing or empty results list ends the run.
                if (baiduBean.results==null){
                    page=1;
                    count=-1;
                    handler.removeCallbacks(runnable1);
                    numCallback.getBaiduSuccess();
                }else {
                    if (baiduBean.results.size() == 0) {
                        page=1;
                        count=-1;
                        handler.removeCallbacks(runnable1);
                        numCallback.getBaiduSuccess();
                    } else {
                        // Copies the results into a new list and, at the last index, sends that
                        // list as message 4 so runnable1 starts on the handler's thread.
                        for (int i = 0; i < baiduBean.results.size(); i++) {
                            baiduDetailBeanList.add(baiduBean.results.get(i));
                            if (i == baiduBean.results.size() - 1) {
                                if (baiduDetailBeanList.size() > 0) {
                                    Message message = handler.obtainMessage();
                                    message.what = 4;
                                    message.obj = baiduDetailBeanList;
                                    handler.sendMessage(message);
                                } else {
                                    page=1;
                                    count=-1;
                                    handler.removeCallbacks(runnable1);
                                    numCallback.getBaiduSuccess();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

}
