/*
 * Shows a map and walks place-search results one item at a time, adding a marker for items that
 * have a phone number and passing them to a static callback. With no radius label, startSelect
 * runs a keyword search limited to a region, and the result arrives through the SDK listener. With
 * a radius label, the first location fix, or a later startSelect, sends an HTTP nearby search
 * through initAddress instead. Both result paths post a message to the handler, which stores the
 * list and restarts runnable or runnable1. Each tick advances the shared count and num, then
 * reposts itself (at once for items without a phone number, after 500 ms otherwise), requests the
 * next page, or ends the run. The fields page, count, num and numTop are shared by both paths, and
 * the end paths reset them together to 1, -1, 0 and 0.
 */
package com.zaldalia.android.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.zaldalia.android.R;
import com.zaldalia.android.activity.mine.OpenVipActivity;
import com.zaldalia.android.base.BaseFrag;
import com.zaldalia.android.bean.home.TengXunBean;
import com.zaldalia.android.callback.TxSelectNumCallback;
import com.zaldalia.android.http.XjAPI;
import com.zaldalia.android.utils.ActivityTools;
import com.zaldalia.android.utils.Constant;
import com.zaldalia.android.utils.PreferencesUtils;
import com.zaldalia.android.utils.ToastUtil;
import com.zaldalia.android.view.PromptDialog;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public
class
TengxunFragment
	extends
		BaseFrag
	implements
		TencentLocationListener
{

	/**
	 * Filled by the generated ViewBinder during ButterKnife.bind, so it stays package-visible and
	 * is null again after unbind.
	 */
	MapView mapView;

	private TencentMap tencentMap;
	private TencentLocationManager mLocationManager;
	private boolean isFirstLoc = true; // 是否首次定位
	private PromptDialog promptDialog;
	/**
	 * Current distance-filtered list from the HTTP nearby search; runnable1 walks it.
	 */
	private List<TengXunBean.DataBean> dataBeans;
	private TencentSearch tencentSearch;
	/**
	 * Current SDK result page; runnable reads object.data and the total object.count from it.
	 */
	private SearchResultObject object;
	/**
	 * Position of the first successful fix; radius searches from startSelect and runnable1 use it
	 * as the centre.
	 */
	private LatLng latLng;

	/**
	 * Region search parameters built by the last region-mode startSelect; later page requests
	 * reuse them with a new page index.
	 */
	private
	SearchParam
		suggestionParam;
	/**
	 * Maps the radius labels that Constant.juli may hold to metres; initData puts exactly eight
	 * keys.
	 */
	private Map<String , Integer> juliMap = new HashMap<>();
	/**
	 * 1-based page index for the next request, raised by one on each page advance.
	 */
	private int page = 1;
	/**
	 * Index into the current list. It starts at -1 because each tick increments it before reading,
	 * so the first tick reads item 0.
	 */
	private
	int
		count = -
			1;
	//腾讯使用数量
	private
	int
		num = 0;
	/**
	 * Total match count from the last SDK search response; a zero there ends the run.
	 */
	private
	int
		numTop = 0;

	@Override
	public
	View
	onCreateView (
			final LayoutInflater inflater , final ViewGroup container , final Bundle savedInstanceState ) {
		View view = LinearLayout.inflate ( getActivity () ,
		                                   R.layout.fragment_tengxun ,
		                                   null );

		// Binding must come before getMap, because only the ViewBinder sets mapView.
		ButterKnife.bind ( this , view );
		tencentMap = mapView.getMap ();
		mLocationManager = TencentLocationManager.getInstance ( getActivity () );
		promptDialog = new PromptDialog ( getActivity () , false );
		tencentSearch = new TencentSearch ( getActivity () );
		initData ();
		initView ();
		// Starts only when keyword, city and the start flag are all set. With a radius chosen, the
		// first location fix starts the search, as no position is known yet.
		if (!TextUtils.isEmpty (  Constant.keywords ) && !TextUtils.isEmpty ( Constant.CityName ) && Constant.isStart)
		startSelect ();

		return view;
	}

	private
	void
	initView () {
		// Asks for a single location fix, delivered on the main looper to onLocationChanged.
		mLocationManager.requestSingleFreshLocation ( null , this , Looper.getMainLooper () );

	}

	private
	void
	initData () {
		juliMap.put ( "1km" , 1000 );
		juliMap.put ( "2km" , 2000 );
		juliMap.put ( "3km" , 3000 );
		juliMap.put ( "5km" , 5000 );
		juliMap.put ( "10km" , 10000 );
		juliMap.put ( "15km" , 15000 );
		juliMap.put ( "20km" , 20000 );
		juliMap.put ( "30km" , 30000 );
	}
	/**
	 * Starts a run. With no radius label, it runs a keyword search limited to a region taken from
	 * CityName; with a radius and a known position, it runs an HTTP nearby search. With a radius
	 * but no fix yet, nothing happens here.
	 */
	public
	void
	startSelect () {
		Log.e ( "jasldfj" , Constant.juli );

		if (TextUtils.isEmpty ( Constant.juli )) {

			SearchParam.Region region = null;
			// CityName is split on '-'. For "A-B" the region is "AB", or "A" if B contains "全部".
			// For "A-B-C" it is "BC", or "B" if C contains "全部". Any other part count leaves
			// region null.
			String[] split = Constant.CityName.split ( ( "-" ) );
			if (split.length == 2) {
				if (split[1].contains ( "全部" )) {
					region = new SearchParam.Region ( Constant.CityName.split ( ( "-" ) )[0] ).autoExtend ( false );
				} else {
					region = new SearchParam.Region ( Constant.CityName.split ( ( "-" ) )[0] + Constant.CityName.split ( ( "-" ) )[1] ).autoExtend ( false );
				}
			} else if (split.length == 3) {
				if (split[2].contains ( "全部" )) {
					region = new SearchParam.Region ( Constant.CityName.split ( ( "-" ) )[1] ).autoExtend ( false );
				} else {
					region = new SearchParam.Region ( Constant.CityName.split ( ( "-" ) )[1] + Constant.CityName.split ( ( "-" ) )[2] ).autoExtend ( false );
				}
			}
			 suggestionParam = new SearchParam ( Constant.keywords , region );
			suggestionParam.pageIndex ( page );
			// When a trade_id is set, the keyword is also passed as the search filter.
			if (!TextUtils.isEmpty ( Constant.trade_id ))
				suggestionParam.filter ( Constant.keywords );
			if (tencentSearch != null)
				tencentSearch.search ( suggestionParam , listener );
		}
		else if (latLng != null) {
			// A later run in radius mode: the first fix has passed, so search from its position.
			initAddress ( latLng , juliMap.get ( Constant.juli ) );
		}

	}
	/**
	 * Static, so every instance shares it. It must be set before a run ends, since the end paths
	 * call it without a null check.
	 */
	private static TxSelectNumCallback numCallback;

	public
	static
	void
	setNumCallback ( final TxSelectNumCallback numCallback ) {
		TengxunFragment.numCallback = numCallback;
	}

	@Override
	public
	void
	onDestroyView () {
		super.onDestroyView ();
		// Stops both ticking loops when the view goes; queued result messages stay until onDestroy
		// clears them.
		handler.removeCallbacks ( runnable );
		handler.removeCallbacks ( runnable1 );
	}

	@Override
	public
	void
	onDestroy () {
		super.onDestroy ();
		TencentLocationManager.getInstance ( getActivity () ).removeUpdates ( this );
		// A null token drops every pending message and runnable on this handler.
		handler.removeCallbacksAndMessages ( null );
		mapView.onDestroy ();
		ButterKnife.unbind ( this );
	}

	@Override
	public
	void
	onStart () {
		super.onStart ();
		mapView.onStart ();
	}

	@Override
	public
	void
	onResume () {
		super.onResume ();
		mapView.onResume ();
	}

	@Override
	public
	void
	onPause () {
		super.onPause ();
		mapView.onPause ();
	}

	@Override
	public
	void
	onStop () {
		super.onStop ();
		mapView.onStop ();
	}

	/**
	 * Only code 0 is treated as a fix; any other code shows the text s as a toast.
	 */
	@Override
	public
	void
	onLocationChanged ( final TencentLocation tencentLocation , final int i , final String s ) {
		if (i == 0) {
			// Only the first fix moves the camera, adds the own-position marker and can start a
			// radius search; later fixes change nothing.
			if (isFirstLoc) {
				isFirstLoc = false;
				latLng = new LatLng ( tencentLocation.getLatitude () , tencentLocation.getLongitude () );
				BitmapDescriptor iconA = BitmapDescriptorFactory.fromResource ( R.drawable.location_icon );
				// Zoom 13 is set first, then the camera is centred on the fix.
				tencentMap.moveCamera ( CameraUpdateFactory.zoomTo ( 13.0F ) );
				tencentMap.moveCamera ( CameraUpdateFactory.newLatLng ( new LatLng ( tencentLocation
						                                                                     .getLatitude () , tencentLocation.getLongitude () ) ) );

				// No isStart check is made here, so a radius label alone starts the nearby search
				// on the first fix.
				if (!TextUtils.isEmpty ( Constant.juli )) {
					Log.e ( "jasldfj" , Constant.juli );
					initAddress ( latLng , juliMap.get ( Constant.juli ) );

				}
				// The own-position marker takes the fix's name and address as title and snippet,
				// and it is added after the nearby search is queued.
				tencentMap.addMarker ( new MarkerOptions ( latLng ).icon ( iconA ).alpha ( 0.7F ).flat (
						true ).title ( tencentLocation.getName () ).snippet ( tencentLocation.getAddress () )
				                               .clockwise ( false ) ).showInfoWindow ();
			}
		} else {
			ToastUtil.show ( s );
		}
	}

	@Override
	public
	void
	onStatusUpdate ( final String s , final int i , final String s1 ) {

	}

	/**
	 * Bound to the looper of the thread that creates the fragment. Message what 1 carries an SDK
	 * result page for runnable, and what 2 carries a filtered nearby list for runnable1.
	 */
	Handler handler = new Handler () {
		@Override
		public
		void
		handleMessage ( final Message msg ) {
			super.handleMessage ( msg );
			switch (msg.what) {
				case 1:
					object = (SearchResultObject) msg.obj;
					// Removing before posting keeps at most one queued copy of the loop, even when
					// a new page arrives while a delayed tick is pending.
					handler.removeCallbacks ( runnable );
					handler.post ( runnable );
					break;
				case 2:
					dataBeans = (List<TengXunBean.DataBean>) msg.obj;
					handler.removeCallbacks ( runnable1 );
					handler.post ( runnable1 );
					break;
			}
		}
	};
/**
 * Receives the SDK region searches started from startSelect and from the page advances in
 * runnable.
 */
HttpResponseListener listener = new HttpResponseListener < BaseObject > () {
	@Override
	public
	void
	onSuccess ( final int i , final BaseObject baseObject ) {
		if (baseObject == null) {
			return;
		}
		SearchResultObject searchResultObject = (SearchResultObject) baseObject;
		// count is the total number of matches, not the page size; runnable compares num with it
		// to end the run.
		numTop = searchResultObject.count;

		Log.e ( "腾讯地图搜索" ,
		        i + "," + new Gson ().toJson ( baseObject ) + "," + numTop + "," + page );
		// A non-zero total hands the page to the handler. A zero total resets paging and calls
		// getTxSuccess without showing anything.
		if (numTop != 0) {
			Message msg = handler.obtainMessage ();
			msg.what = 1;
			msg.obj = searchResultObject;
			handler.sendMessage ( msg );

		}
		else {
			numTop = 0;
			num = 0;
			page = 1;
			count = -
					1;
			handler.removeCallbacks ( runnable );
			numCallback.getTxSuccess ();
		}
	}
	@Override
	public
	void
	onFailure ( final int i , final String s , final Throwable throwable ) {
		Log.e ( "onFailure" , i + "," + s );
		numTop = 0;
		num = 0;
		page = 1;
		count = -
				1;
		handler.removeCallbacks ( runnable );
		numCallback.getTxSuccess ();
	}
};
	/**
	 * One tick of the region-result walk. It handles object.data at count, then reposts itself,
	 * requests the next page, shows the prompt dialog, or ends the run.
	 */
	Runnable runnable = new Runnable () {
		@Override
		public
		void
		run ( ) {
			// When Constant.isStart is off, the walk stops at the next tick, resets paging and
			// shows a toast instead of calling getTxSuccess.
			if (!Constant.isStart) {
				numTop = 0;
				num = 0;
				page = 1;
				count = -
				1;
				handler.removeCallbacks ( runnable );
				ToastUtil.show ( "采集完成" );
				return;
			}

			handler.removeCallbacks ( runnable );
			// Both grow on every tick, skipped items included. count indexes the current page,
			// while num counts across pages against object.count.
			count++;
			num++;
			if (null != object.data) {
				if (object.data.size () == 0) {
					numTop = 0;
					num = 0;
					page = 1;
					count = -
							1;
					handler.removeCallbacks ( runnable );
					numCallback.getTxSuccess ();
					return;
				}
				// count equals the size only after the last item was skipped for an empty phone
				// number; the branch below then requests the next page.
				if (count < object.data.size ()) {
					Log.e ( "ksif" , new Gson ().toJson ( object.data.get ( count ).ad_info.district ) );
					if (object.data.get ( count ) != null) {
						// Items without a phone number are skipped at once, with no delay and no
						// marker.
						if (TextUtils.isEmpty ( object.data.get ( count ).tel )) {
							handler.post ( runnable );
							return;
						} else {
							// The next tick is queued before this item is handled, so the paths
							// below that fetch a page, show the dialog or end the run must remove
							// it.
							handler.postDelayed ( runnable , 500 );

							// Only items whose district equals the third part of CityName, or any
							// item when that part is "全部" or missing, are shown and reported. The
							// others still count toward num.
							String[] cityParts = Constant.CityName.split ( ( "-" ) );
							if (cityParts.length < 3 || object.data.get ( count ).ad_info.district
									    .equals ( cityParts[2] ) || "全部".equals ( cityParts[2] )) {
								BitmapDescriptor iconA = BitmapDescriptorFactory
										                         .fromResource ( R.drawable.location_icon );
								tencentMap.moveCamera ( CameraUpdateFactory.zoomTo ( 13.0F ) );
								tencentMap.moveCamera ( CameraUpdateFactory.newLatLng ( object.data.get ( count ).latLng ) );
								tencentMap.addMarker ( new MarkerOptions ( object.data.get ( count ).latLng )
										                       .icon ( iconA ).alpha ( 0.7F )
										                       .flat ( true )
										                       .title ( object.data.get ( count ).title )
										                       .snippet ( object.data.get ( count ).address )
										                       .clockwise ( false ) ).showInfoWindow ();

								// When end_time_cord reads "-1" and Constant.numData is exactly
								// 10, the walk pauses on the dialog instead of reporting the item.
								if ("-1".equals ( PreferencesUtils.getString ( "end_time_cord" ) )) {
									if (Constant.numData == 10) {
										handler.removeCallbacks ( runnable );
										promptDialog.setTitle ( "开通会员" );
										promptDialog.setMessage ( "邀请您开通VIP会员，解锁全部权限" );
										promptDialog.setTextSubmit ( "开通会员" );
										promptDialog.setTextCancel ( "继续采集" );
										promptDialog.show ();
										promptDialog
												.setCanCancel ( new View.OnClickListener () {
													@Override
													public
													void
													onClick ( final View v ) {
														// Continuing sets count to -1 and raises numData to
														// 11. The walk therefore restarts at item 0 of the
														// current page, and the equality with 10 no longer
														// holds.
														count = -
														1;
														Constant.numData++;
														handler.post ( runnable );
														promptDialog.dismiss ();
													}
												} );
										promptDialog
												.setSubmit ( new View.OnClickListener () {
													@Override
													public
													void
													onClick ( final View v ) {
														// Opening the VIP screen leaves the walk stopped,
														// with count, num and page kept as they were.
														promptDialog.dismiss ();
														handler
																.removeCallbacks ( runnable );
														ActivityTools
																.goNextActivityForResult (
																		getActivity () ,
																		OpenVipActivity.class ,
																		1000 );
													}
												} );
									} else {
										numCallback.getTxNum ( object.data.get ( count ) );
										// num reaching the response total ends the run before any
										// page advance. For example, with object.count 25, the run
										// ends on the 25th tick counted across pages.
										if (num == object.count) {
											numTop = 0;
											num = 0;
											page = 1;
											count = -
											1;
											handler.removeCallbacks ( runnable );
											numCallback.getTxSuccess ();
											return;
										}
										// After the last item of a page, the queued tick is
										// removed and the next page is requested; its result
										// restarts the walk through message 1.
										if (count == object.data.size () - 1) {
											handler.removeCallbacks ( runnable );
											page++;
											count = -
													1;

											suggestionParam.pageIndex ( page );
											tencentSearch.search ( suggestionParam , listener );
											return;
										}
									}
								} else {

									// For any other end_time_cord value, every in-district item is
									// reported, with the same end and page-advance rules as above.
									numCallback.getTxNum ( object.data.get ( count ) );
									if (num == object.count) {
										numTop = 0;
										num = 0;
										page = 1;
										count = -
										1;
										handler.removeCallbacks ( runnable );
										numCallback.getTxSuccess ();
										return;
									}
									if (count == object.data.size () - 1) {
										handler.removeCallbacks ( runnable );
										page++;
										count = -
												1;

										suggestionParam.pageIndex ( page );
										tencentSearch.search ( suggestionParam , listener );
									}
								}
							} else if (count == object.data.size () - 1) {
								// result outside the selected district: still move on to the next page
								handler.removeCallbacks ( runnable );
								page++;
								count = -
										1;
								suggestionParam.pageIndex ( page );
								tencentSearch.search ( suggestionParam , listener );
							}
						}

					} else {
						numTop = 0;
						num = 0;
						page = 1;
						count = -
						1;
						handler.removeCallbacks ( runnable );
						numCallback.getTxSuccess ();
						return;
					}
				} else if (count == object.data.size ()) {
					page++;
					count = -
							1;
					suggestionParam.pageIndex ( page );
					tencentSearch.search ( suggestionParam , listener );
				}
			} else {
				numTop = 0;
				num = 0;
				page = 1;
				count = -
				1;
				handler.removeCallbacks ( runnable );
				numCallback.getTxSuccess ();
				return;
			}

		}
	};

	/**
	 * One tick of the nearby-result walk over dataBeans. It follows the same skip, dialog and end
	 * rules as runnable but reports through getTxNum1.
	 */
	Runnable runnable1 = new Runnable () {
		@Override
		public
		void
		run ( ) {
			if (!Constant.isStart){
				numTop = 0;
				num = 0;
				page = 1;
				count = -
				1;
				handler.removeCallbacks ( runnable1 );
				ToastUtil.show ( "采集完成" );
				return;
			}
			handler.removeCallbacks ( runnable1 );
			count++;
			num++;
			if (null != dataBeans) {
				if (count < dataBeans.size ()) {
					if (dataBeans.get ( count ) != null) {
						if (dataBeans.size () >= 0) {
							if (TextUtils.isEmpty ( dataBeans.get ( count ).tel )) {
								handler.post ( runnable1 );
								return;
							} else {
								handler.postDelayed ( runnable1 , 500 );
								BitmapDescriptor iconA = BitmapDescriptorFactory
										                         .fromResource ( R.drawable.location_icon );
								tencentMap.moveCamera ( CameraUpdateFactory.zoomTo ( 13.0F ) );
								// Each item carries its position as separate lat and lng values,
								// which are built into a LatLng for both the camera and the
								// marker.
								TengXunBean.DataBean.LocationBean location = dataBeans.get ( count ).location;
								tencentMap.moveCamera ( CameraUpdateFactory
										                        .newLatLng ( new LatLng ( location.lat ,
										                                                  location.lng ) ) );
								tencentMap.addMarker ( new MarkerOptions ( new LatLng ( new LatLng ( location.lat ,
								                                                                     location.lng ) ) )
										                       .icon ( iconA ).alpha ( 0.7F )
										                       .flat ( true )
										                       .title ( dataBeans.get ( count ).title )
										                       .snippet ( dataBeans.get ( count ).address )
										                       .clockwise ( false ) ).showInfoWindow ();
								Log.e("asdgasg",Constant.numData+","+PreferencesUtils.getString ( "end_time_cord" ));
								if ("-1".equals ( PreferencesUtils.getString ( "end_time_cord" ) )) {
									if (Constant.numData == 10) {
										handler.removeCallbacks ( runnable1 );
										promptDialog.setTitle ( "开通会员" );
										promptDialog.setMessage ( "邀请您开通VIP会员，解锁全部权限" );
										promptDialog.setTextSubmit ( "开通会员" );
										promptDialog.setTextCancel ( "继续采集" );
										promptDialog.show ();
										promptDialog
												.setCanCancel ( new View.OnClickListener () {
													@Override
													public
													void
													onClick ( final View v ) {
														count = -
														1;
														Constant.numData++;
														handler.post ( runnable1 );
														promptDialog.dismiss ();
													}
												} );
										promptDialog
												.setSubmit ( new View.OnClickListener () {
													@Override
													public
													void
													onClick ( final View v ) {
														promptDialog.dismiss ();
														handler
																.removeCallbacks ( runnable1 );
														ActivityTools
																.goNextActivityForResult (
																		getActivity () ,
																		OpenVipActivity.class ,
																		1000 );
													}
												} );
									} else {
										numCallback.getTxNum1 ( dataBeans.get ( count ) );

										// num grows on every tick, skipped items included. Without
										// a dialog restart it equals count + 1, so this test holds
										// at the last index of the list, and the page advance
										// below runs only once a restart has shifted the two
										// apart.
										if (num == dataBeans.size ()) {
											numTop = 0;
											num = 0;
											page = 1;
											count = -
											1;
											handler.removeCallbacks ( runnable1 );
											numCallback.getTxSuccess ();
											return;
										}
										if (count == dataBeans.size () - 1) {
											page++;
											count = -
											1;
											// The HTTP request reads the page field, not
											// suggestionParam, so the raised page is what
											// initAddress asks for next.
											if (suggestionParam != null) {
												suggestionParam.pageIndex ( 2 );
												suggestionParam.pageSize ( numTop );
											}
											initAddress ( latLng , juliMap.get ( Constant.juli ) );
											return;
										}

									}

								} else {
									numCallback.getTxNum1 ( dataBeans.get ( count ) );

									if (num == dataBeans.size ()) {
										numTop = 0;
										num = 0;
										page = 1;
										count = -
										1;
										handler.removeCallbacks ( runnable1 );
										numCallback.getTxSuccess ();
										return;
									}
									if (count == dataBeans.size () - 1) {
										page++;
										count = -
										1;
										if (suggestionParam != null) {
											suggestionParam.pageIndex ( 2 );
											suggestionParam.pageSize ( numTop );
										}
										initAddress ( latLng , juliMap.get ( Constant.juli ) );
										return;
									}

								}

							}

						} else {
							numTop = 0;
							num = 0;
							page = 1;
							count = -
							1;
							handler.removeCallbacks ( runnable1 );
							numCallback.getTxSuccess ();

						}

					} else {
						numTop = 0;
						num = 0;
						page = 1;
						count = -
						1;
						handler.removeCallbacks ( runnable1 );
						numCallback.getTxSuccess ();
						return;
					}

				} else {
					// Reached when count passes the end of the list, which happens after a skipped
					// last item. Unlike runnable, this ends the run instead of fetching another
					// page.
					numTop = 0;
					num = 0;
					page = 1;
					count = -
					1;
					handler.removeCallbacks ( runnable1 );
					numCallback.getTxSuccess ();
				}
			} else {
				numTop = 0;
				num = 0;
				page = 1;
				count = -
				1;
				handler.removeCallbacks ( runnable1 );
				numCallback.getTxSuccess ();
			}

		}
	};
	/**
	 * Nearby search over HTTP: radius in metres, page size 200, current page, sorted by distance.
	 * The response is parsed on the OkHttp thread, and a non-empty filtered list is handed to the
	 * handler as message 2. A network failure resets paging and ends collection through
	 * numCallback.
	 */
	private
	void
	initAddress ( final LatLng latLng , final int juli )
	{
		// The keyword goes through toURLEncoded, while the coordinates and the radius in metres
		// are appended as plain decimal text.
		okhttp3.Request request = new okhttp3.Request.Builder ()
				                          .url ( "https://apis.map.qq.com/ws/place/v1/search?boundary=nearby(" + latLng.latitude + "," + latLng.longitude + "," + juli + ")&keyword=" + toURLEncoded(Constant.keywords ) + "&page_size=200&page_index=" + page + "&orderby=_distance&key=YOUR_TENCENT_MAP_KEY" )
				                          .get ()
				                          .build ();
		// The logged URL leaves out the key parameter.
		Log.e("asdg","https://apis.map.qq.com/ws/place/v1/search?boundary=nearby(" + latLng.latitude + "," + latLng.longitude + ","+juli+")&keyword="+toURLEncoded(Constant.keywords ) +"&page_size=200&page_index="+page+"&orderby=_distance");
		// enqueue runs these callbacks on an OkHttp worker thread, so results reach the loops only
		// through a handler message, while the end paths call numCallback on that worker thread.
		XjAPI.getOKHTTP ().newCall ( request ).enqueue ( new okhttp3.Callback () {
			@Override
			public
			void
			onFailure ( final Call call , final IOException e ) {
				Log.e ( "asdf" , e.getMessage () );
				numTop = 0;
				num = 0;
				page = 1;
				count = -
				1;
				handler.removeCallbacks ( runnable1 );

				numCallback.getTxSuccess ();
			}

			@Override
			public
			void
			onResponse ( final Call call , final Response response )
			throws
				IOException
			{
				// string() reads the whole body once and closes it.
				String s = response.body ().string ();
				Log.e ( "alksdf" , s );
				// A JSON body without a data array leaves tengXunBean.data null, which ends the
				// run in the else branch.
				TengXunBean tengXunBean = new Gson ().fromJson ( s , TengXunBean.class );
				List < TengXunBean.DataBean > dataBeanList = new ArrayList <> ();
				if (null != tengXunBean.data) {
					if (tengXunBean.data.size () <= 0) {
						numTop = 0;
						num = 0;
						page = 1;
						count = -
						1;
						handler.removeCallbacks ( runnable1 );

						numCallback.getTxSuccess ();

					} else {
						for (int j = 0; j < tengXunBean.data.size (); j++) {
							// Keeps items within twice the chosen radius: for "3km", juliMap gives
							// 3000, so items with _distance up to 6000 metres are kept.
							// Constant.juli must be one of the eight keys here.
							if (tengXunBean.data.get ( j )._distance <= juliMap.get ( Constant.juli ) * 2)
								dataBeanList.add ( tengXunBean.data.get ( j ) );
							// The send-or-end decision is made once, at the loop's last index,
							// after every item has been filtered.
							if (j == tengXunBean.data.size () - 1) {
								if (dataBeanList.size () > 0) {
									Message msg = handler.obtainMessage ();
									msg.what = 2;
									msg.obj = dataBeanList;
									handler.sendMessage ( msg );
								}
								else {
									numTop = 0;
									num = 0;
									page = 1;
									count = -
									1;
									handler.removeCallbacks ( runnable1 );

									numCallback.getTxSuccess ();
								}
							}
						}

					}

				} else {
					numTop = 0;
					num = 0;
					page = 1;
					count = -
					1;
					handler.removeCallbacks ( runnable1 );

					numCallback.getTxSuccess ();
				}
			}
		} );
	}
	/**
	 * Returns "" for null or empty input and on any exception; otherwise it URL-encodes the string
	 * as UTF-8, so "a b&c" becomes "a+b%26c".
	 */
	public
	String toURLEncoded(String paramString) {
		if (paramString == null || paramString.equals("")) {
			Log.e("toURLEncoded error:",paramString);

			return "";
		}

		try
		{
			// The string is turned into bytes with the platform default charset, and those bytes
			// are read back as UTF-8 before encoding.
			String str = new String(paramString.getBytes(), "UTF-8");
			str = URLEncoder.encode(str, "UTF-8");
			return str;
		}
		catch (Exception localException)
		{
			Log.e("toURLEncoded error:"+paramString, localException.getMessage());
		}

		return "";
	}
}
