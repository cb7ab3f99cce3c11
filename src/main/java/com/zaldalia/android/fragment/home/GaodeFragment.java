/*
 * Shows an AMap map, takes a one-shot location fix on each resume and marks it. When
 * startSelectKeyword is called, it runs a paged POI search and walks the results one item at a
 * time on a Handler. Search results arrive as message 3, which stores the page and starts
 * runnable. For each POI that has a phone number, runnable moves the camera, adds a marker and
 * hands the POI to the static numCallback; it fetches the next page after the last item and
 * reports getGaodeSuccess when a page comes back empty. The fields page, count and poiResult hold
 * the walk's shared state, while Constant.isStart, Constant.numData and a stored preference decide
 * whether the walk goes on or halts on a membership prompt.
 */
package com.zaldalia.android.fragment.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.home.PhoneMapActivity;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.callback.GaodeSelectCallback;
import com.zaldalia.android.callback.GaodeSelectNumCallback;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.PromptDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GaodeFragment extends BaseFrag implements LocationSource, AMapLocationListener, GaodeSelectCallback {
    /**
     * Filled by the generated view binder in onCreateView and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    MapView map;
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private PromptDialog promptDialog;
    /**
     * Static, so one receiver is shared by every instance; it must be set before a walk reaches a
     * POI with a phone number, because runnable calls it without a null check.
     */
    private static GaodeSelectNumCallback numCallback;
    public static void setNumCallback(GaodeSelectNumCallback callback){
        numCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=View.inflate(getActivity(), R.layout.fragment_gaode, null);
        ButterKnife.bind(this,view);

        // Reused by runnable for the membership offer.
        promptDialog = new PromptDialog(getActivity(), false);

        // The MapView needs its lifecycle forwarded. This call comes first, and onResume, onPause,
        // onSaveInstanceState and onDestroyView forward the rest.
        map.onCreate(savedInstanceState);// 此方法必须重写
        // Waits for the first layout pass before reaching into the map's child views, and removes
        // itself so the hiding happens only once.
        map.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 隐藏地图内部容器的第二个子控件
                ((ViewGroup) map.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                map.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        initData();
        // Hands this fragment to PhoneMapActivity as its GaodeSelectCallback so that activity can
        // call startSelectKeyword on it.
        PhoneMapActivity.setCallback(this);
        return view;
    }

    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private AMap aMap;
    private OnLocationChangedListener mListener = null;
    private boolean isFirstLoc = true;
    private int page=1;

    /**
     * Maps each distance choice to a search radius in metres, e.g. "5km" to 5000; Constant.juli
     * must be one of these keys, because an unknown key yields null and unboxing it in
     * startSelectKeyword throws.
     */
    private Map<String,Integer> juliMap=new HashMap<String, Integer>();
    private void initData(){
        juliMap.put("1km",1*1000);
        juliMap.put("2km",2*1000);
        juliMap.put("3km",3*1000);
        juliMap.put("5km",5*1000);
        juliMap.put("10km",10*1000);
        juliMap.put("15km",15*1000);
        juliMap.put("20km",20*1000);
        juliMap.put("30km",30*1000);
    }

    /**
     * The map is configured only on the first call, since aMap stays set afterwards, but
     * location() runs on every call, so each resume starts a fresh fix.
     */
    private void initView() {
        if (aMap == null) {
            aMap = map.getMap();
            UiSettings mUiSettings=aMap.getUiSettings();//实例化UiSettings类对象
            aMap.setLocationSource(this);// 设置定位监听
            mUiSettings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            mUiSettings.setZoomControlsEnabled(false);
        }

        location();


    }
    //重新定位
    private void location(){
        // Stops and destroys the previous client first, so repeated resumes do not leave several
        // clients reporting to this listener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(this);// 设置定位监听
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);// 设置是否需要显示地址信息
        mLocationOption.setOnceLocation(true);// 设置是否只定位一次,默认为false
        mLocationOption.setWifiActiveScan(true);// 设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setMockEnable(false);// 设置是否允许模拟位置,默认为false，不允许模拟位置
        //设置定位间隔
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption); // 给定位客户端对象设置定位参数
        mLocationClient.startLocation();// 启动定位
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before ButterKnife.unbind, which sets the map field to null.
        map.onDestroy();
        ButterKnife.unbind(this);

        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
        // With numData at exactly 10, resuming posts runnable again, which continues from the
        // index after count or returns at once if no page is stored.
        if (Constant.numData == 10) {
            handler.post(runnable);
        }

        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);

    }



    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation!=null){
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Kept as the centre for radius searches in startSelectKeyword; it stays null
                // until the first fix with error code 0.
                latitude=new LatLonPoint(amapLocation.getLatitude(),amapLocation.getLongitude());
                amapLocation.getLocationType();// 获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                amapLocation.getLatitude();// 获取纬度
                amapLocation.getLongitude();// 获取经度
                amapLocation.getAccuracy();// 获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();// 地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                amapLocation.getCountry();// 国家信息
                amapLocation.getProvince();// 省信息
                amapLocation.getCity();// 城市信息
                amapLocation.getDistrict();// 城区信息
                amapLocation.getStreet();// 街道信息
                amapLocation.getStreetNum();// 街道门牌号信息
                amapLocation.getCityCode();// 城市编码
                amapLocation.getAdCode();// 地区编码

                // Only fixes that arrive before message 1 has been handled move the camera;
                // handling that message clears isFirstLoc, so later fixes only add markers.
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(amapLocation.getLatitude(),amapLocation.getLongitude())));
                }

                // The fix goes through the handler, which adds its marker and records
                // Constant.PLACE.
                Message msg=handler.obtainMessage();
                msg.what=1;
                msg.obj=amapLocation;
                handler.sendMessage(msg);
            } else {
                // Error codes 12 and 13 open the GPS prompt, and isDialogShow keeps a second
                // prompt from opening while one is shown.
                if ((amapLocation.getErrorCode() == 12 || amapLocation.getErrorCode() == 13) && !isDialogShow) {
                    openGPSDialog();
                }
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    private AlertDialog.Builder builder;
    private boolean isDialogShow = false;
    /**
     * The two buttons and cancelling the dialog clear isDialogShow again.
     */
    private void openGPSDialog() {
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请打开应用定位权限")
                .setMessage("为了提高定位的准确度，更好的为您服务，请打开GPS")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 1);
                        dialog.dismiss();
                        isDialogShow = false;
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isDialogShow = false;
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isDialogShow = false;
            }
        }).show();
        isDialogShow = true;
    }

    /**
     * The map passes its listener in through this LocationSource hook; it is held until deactivate
     * clears it.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }
    @Override
    public void deactivate() {
        mListener = null;
    }


    private LatLonPoint latitude;
    /**
     * Index of the POI runnable is on within the current page; -1 means before the first item,
     * because runnable increments it before reading.
     */
    private int count = -1;
    /**
     * Runs results on the thread whose looper this Handler was created with: message 1 carries an
     * AMapLocation, message 3 a PoiResult page.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    AMapLocation aMapLocation= (AMapLocation) msg.obj;
                    // Example: province P, city C and district D give "P-C-D".
                    Constant.PLACE = aMapLocation.getProvince()+"-"+aMapLocation.getCity()+"-"+aMapLocation.getDistrict();
                    isFirstLoc = false;
                    LatLng latLng1 = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                    // A new marker is added for each handled fix, so every resume that gets a
                    // successful fix adds another one.
                    MarkerOptions options = new MarkerOptions().position(latLng1).snippet("DefaultMarker").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_icon)));
                    Marker marker = aMap.addMarker(options);
                    marker.setTitle(aMapLocation.getPoiName());
                    marker.setSnippet(aMapLocation.getProvince()+aMapLocation.getDistrict()+aMapLocation.getStreet()+aMapLocation.getStreetNum());
                    marker.showInfoWindow();

                    break;
                case 3:
                    poiResult=(PoiResult) msg.obj;
                    // A new page restarts the walk at index 0, and removing pending runs before
                    // posting keeps two walks from interleaving.
                    count = -1;
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                    break;
            }

        }
    };

    /**
     * Handles one POI per run and reschedules itself: immediately for a POI without a phone
     * number, after 500 ms for one with a number.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Clearing Constant.isStart ends the walk on its next run and resets page and count
            // for the next search.
            if (!Constant.isStart){
                page=1;
                count = -1;
                handler.removeCallbacks(runnable);
                ToastUtil.show("采集完成");
                return;
            }
            // Returns without rescheduling once the fragment is detached, so the walk simply ends.
            if (!isAdded()) {
                return;
            }

            // Nothing is read until message 3 has stored a page with a list.
            if (poiResult == null || poiResult.getPois() == null) {
                return;
            }
            count++;

            Log.e("索引1",count+","+poiResult.getPois().size());
            if (poiResult.getPois()!=null){
                // count reaches size only when the run before it skipped the last item for lacking
                // a number; the final else then fetches the next page.
                if (poiResult.getPois().size()!=0&&count!=poiResult.getPois().size()){
                    if (poiResult.getPois().get(count)!=null){

                        // Example with three POIs where only index 1 lacks a number: index 0 is
                        // shown and the next run comes 500 ms later, index 1 is passed over at
                        // once, and index 2 is shown and, being last, triggers the next page.
                        if (TextUtils.isEmpty(poiResult.getPois().get(count).getTel())){
                            handler.post(runnable);
                        }else {
                            // Scheduled before the work below so the walk keeps going; every
                            // branch that ends the page or halts the walk removes it again.
                            handler.postDelayed(runnable, 500);

                            aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
                            Log.e("索引2",count+","+poiResult.getPois().get(count).getTel());
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(poiResult.getPois().get(count).getLatLonPoint().getLatitude(),poiResult.getPois().get(count).getLatLonPoint().getLongitude())));

                            LatLng latLng = new LatLng(poiResult.getPois().get(count).getLatLonPoint().getLatitude(),poiResult.getPois().get(count).getLatLonPoint().getLongitude());
                            MarkerOptions options = new MarkerOptions().position(latLng).snippet("DefaultMarker").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_icon)));
                            Marker marker = aMap.addMarker(options);
                            marker.setTitle(poiResult.getPois().get(count).getTitle());
                            marker.setSnippet(poiResult.getPois().get(count).getSnippet());
                            marker.showInfoWindow();

                            // When the stored end_time_cord is "-1" and Constant.numData is
                            // exactly 10, the walk halts on a membership prompt instead of
                            // delivering this POI; with any other numData the POI is delivered as
                            // usual.
                            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {

                                if (Constant.numData == 10) {
                                    handler.removeCallbacks(runnable);

                                    promptDialog.setTitle("开通会员");
                                    promptDialog.setMessage("邀请您开通VIP会员，解锁全部权限");
                                    promptDialog.setTextSubmit("开通会员");
                                    promptDialog.setTextCancel("继续采集");
                                    promptDialog.show();
                                    // Continuing restarts the current page at index 0 and raises
                                    // numData past 10, so the check above no longer matches.
                                    promptDialog.setCanCancel(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Log.e("索引3",count+"");
                                            count = -1;
                                            Constant.numData++;

                                            handler.post(runnable);
                                            promptDialog.dismiss();
                                        }
                                    });
                                    // Joining stops the walk where it is and opens OpenVipActivity
                                    // with request code 1000, leaving page and count unchanged.
                                    promptDialog.setSubmit(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            promptDialog.dismiss();
                                            handler.removeCallbacks(runnable);
                                            ActivityTools.goNextActivityForResult(getActivity(), OpenVipActivity.class, 1000);
                                        }
                                    });

                                } else {
                                    numCallback.getGaodeNum(poiResult.getPois().get(count));

                                    // After the last item of the page the next page is requested;
                                    // its result comes back as message 3, which resets count and
                                    // restarts runnable.
                                    if (count == poiResult.getPois().size() - 1) {
                                        page++;
                                        handler.removeCallbacks(runnable);
                                        count = -1;
                                        query.setPageNum(page);
                                        Log.e("setPageNum3",""+page);
                                        poiSearch.searchPOIAsyn();
                                    }
                                }
                            } else {
                                // Without the "-1" preference value no prompt is shown, and every
                                // POI with a number is delivered.
                                numCallback.getGaodeNum(poiResult.getPois().get(count));
                                if (count == poiResult.getPois().size() - 1) {
                                    page++;
                                    handler.removeCallbacks(runnable);
                                    count = -1;
                                    Log.e("setPageNum1",""+page);
                                    query.setPageNum(page);
                                    poiSearch.searchPOIAsyn();
                                }

                            }
                        }
                    }

                }else if (poiResult.getPois().size()==0){
                    page=1;
                    count = -1;
                    handler.removeCallbacks(runnable);
                    numCallback.getGaodeSuccess(latitude);
                }else {
                    page++;
                    count = -1;
                    query.setPageNum(page);
                    Log.e("setPageNum2",""+page);
                    poiSearch.searchPOIAsyn();
                }
            }

        }
    };

    /**
     * Constant.CityName must hold at least two parts joined by "-", since index 1 is read without
     * a length check.
     */
    @Override
    public void startSelectKeyword() {
        if (TextUtils.isEmpty(Constant.CityName)){
            ToastUtil.show("请选择城市");
            return;
        }


        String districtId="";

        // Later matches overwrite earlier ones, so with duplicate names the last entry in
        // Constant.users wins. With "P-全部", the entry named P supplies its citycode, or its adcode
        // when the citycode is empty; with "P-C", the entry named C supplies its citycode.
        for (int i = 0; i < Constant.users.size(); i++) {
            if (Constant.users.get(i).getName().equals(Constant.CityName.split("-")[1])) {
                districtId= Constant.users.get(i).getCitycode();
            }else if ("全部".equals(Constant.CityName.split("-")[1])){
                if (Constant.users.get(i).getName().equals(Constant.CityName.split("-")[0])){
                    if (TextUtils.isEmpty(Constant.users.get(i).getCitycode())){
                        districtId=Constant.users.get(i).getAdcode();
                    }else {
                        districtId=Constant.users.get(i).getCitycode();
                    }
                    Log.e("asldfk22",districtId+","+Constant.users.get(i).getName()+","+Constant.users.get(i).getAdcode()+","+Constant.users.get(i).getCitycode());
                }
            }
        }
        String streetId="";
        // Only three-part names take effect here. For "P-C-D", the entry named D whose citycode
        // equals districtId gives its adcode as streetId, which then replaces districtId; for
        // "P-C-全部", the entry named C gives its adcode straight to districtId.
        for (int i = 0; i < Constant.users.size(); i++) {
            if (Constant.CityName.split("-").length > 2) {
                if (Constant.users.get(i).getName().equals(Constant.CityName.split("-")[2])&&districtId.equals(Constant.users.get(i).getCitycode())) {
                    streetId= Constant.users.get(i).getAdcode();
                }else if ("全部".equals(Constant.CityName.split("-")[2])){
                    if (Constant.users.get(i).getName().equals(Constant.CityName.split("-")[1])){
                        districtId=Constant.users.get(i).getAdcode();
                        Log.e("asldfk11",Constant.users.get(i).getName()+","+Constant.users.get(i).getAdcode()+","+Constant.users.get(i).getCitycode());
                    }
                }
            }

        }
        if (!TextUtils.isEmpty(streetId)){
            districtId=streetId;
        }
        // A non-empty trade_id makes this a type-only search; otherwise Constant.keywords is
        // searched with no type.
        if (!TextUtils.isEmpty(Constant.trade_id)){
            query = new  PoiSearch.Query("", Constant.trade_id, districtId);//参数一keyword传空
            //keyType 为类型传值，如果keyword传空，则只进行keyType的搜索 ，如果keyword传相关值，返回的是keyword的搜索结果
        }else {
            query = new  PoiSearch.Query(Constant.keywords, "", districtId);
        }
        query.setPageSize(10000);// 设置每页最多返回多少条poiitem
        // page is not reset here, so a new search starts on whatever page the last walk left; page
        // returns to 1 only after an empty page or when isStart is off.
        query.setPageNum(page);// 设置查询页码
        poiSearch = new PoiSearch(getActivity(), query);
        if (!TextUtils.isEmpty(Constant.juli)){
            // latitude is the last successful fix and is null until one arrives.
            poiSearch.setBound(new PoiSearch.SearchBound(latitude, juliMap.get(Constant.juli)));//设置周边搜索的中心点以及区域
        }

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {

                // A null result shows a toast and leaves the walk unstarted; the code passed in i
                // is not checked.
                if (poiResult==null){
                    ToastUtil.show("暂未获取到定位");
                    return;
                }

               Message msg=handler.obtainMessage();
                msg.what=3;
                msg.obj=poiResult;
                handler.sendMessage(msg);

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                Log.e("搜索2",""+i);
            }
        });

        poiSearch.searchPOIAsyn();

    }
}
