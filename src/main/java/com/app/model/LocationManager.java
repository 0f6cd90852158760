/*
 * Gets a one-shot position from the Baidu location client. start builds a fresh client with
 * high-accuracy bd09ll settings and registers this listener. The first usable fix stops the
 * client, stores the result in RuntimeData and hands it to the caller's callback once.
 */
package com.app.model;

import android.content.Context;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Location;
import com.app.util.MLog;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.location.LocationListener;

/**
 * 定位管理器，基于百度定位
 */
public class LocationManager extends LocationListener {

    public LocationClient mLocationClient = null;
	private Context context = null;
	private final static double GET_LOCATION_FAIL = Double.MIN_VALUE;
	private RequestDataCallback<Location> dataCallback = null;
	/**
	 * 扫描时间
	 */
	private final static int SCAN_TIME = 5 * 60 * 1000;

	public LocationManager(Context context) {
		this.context = context;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null) {
			return;
		}
		double longitude = location.getLongitude();
		double latitude = location.getLatitude();

		MLog.i("location","Latitude:"+latitude + " Longitude:"+longitude);
		// Double.MIN_VALUE counts as the no-fix value; a fix is accepted when either coordinate
		// differs from it.
		if (longitude != GET_LOCATION_FAIL || latitude != GET_LOCATION_FAIL) {
			stop();
			Location loc = new Location(longitude, latitude, location.getCity());
			loc.setAddrStr(location.getAddrStr());
			RuntimeData.getInstance().updateLocation(loc);
			Location.LATEST_UPDATE_TIME = System.currentTimeMillis();
			if(dataCallback != null){
				dataCallback.dataCallback(loc);
				// Clearing the callback means each start delivers at most one result.
				dataCallback = null;
			}
		}
	}

	/**
	 * 开始定位
	 */
	public synchronized void start(RequestDataCallback<Location> dataCallback) {
		this.dataCallback = dataCallback;
		// stop discards any earlier client, so each start creates a new one and the listener is
		// never registered twice.
		stop();
		try {
			if (mLocationClient == null) {
				mLocationClient = new LocationClient(context);
			}
			LocationClientOption option = new LocationClientOption();

			// 配置百度定位参数
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			option.setCoorType("bd09ll");
			option.setScanSpan(3000);
			option.xm(true);
			option.gg(true);
			option.kj(false);
			option.bo(true);
			option.kv(true);
			option.gg(true);
			option.fa(true);
			option.lv(false);
			option.ul(true);
			option.yt(false);
			// This later call overrides the 3000 ms span set above, so the interval used is
			// SCAN_TIME, 5 * 60 * 1000 = 300000 ms.
			option.setScanSpan(SCAN_TIME);


			mLocationClient.setLocOption(option);
			mLocationClient.registerLocationListener(this);
			mLocationClient.start();
			MLog.i("location","start baidu location");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		if (mLocationClient != null) {
			mLocationClient.stop();
			mLocationClient.unRegisterLocationListener(this);
			// Nulling the client lets the next start build a fresh one.
			mLocationClient = null;
		}
	}

}
