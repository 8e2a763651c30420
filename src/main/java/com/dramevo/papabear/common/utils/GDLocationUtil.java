/*
 * Wraps one shared AMap location client so callers can get a position fix through a callback. init
 * must run first: it creates the client and builds a high-accuracy option set. Until then
 * getCurrentLocation returns without doing anything. getLocation answers from the cached fix in
 * sLocation when one exists; otherwise it starts the client. The listener stops the client after
 * the first non-null result and caches that result only when it succeeded.
 */
package com.dramevo.papabear.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dramevo.papabear.PApp;

public class GDLocationUtil {

    //声明AMapLocationClient类对象
    private static AMapLocationClient mlocationClient;
    //定位参数
    public static  AMapLocationClientOption mLocationOption;

    /**
     * Last successful fix. This class never clears it, so once it is set, getLocation keeps
     * returning it without starting a new request.
     */
    public static AMapLocation sLocation = null;

    public static void init(Context context) {
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
        //注意：只有在高精度模式下的单次定位有效，其他方式无效
        mLocationOption.setGpsFirst(false);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(30000);
        //设置定位间隔
        mLocationOption.setInterval(2000);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(false);
        //设置是否使用传感器
        mLocationOption.setSensorEnable(false);
        //设置是否开启wifi扫描，如果设置为false时同时会停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mLocationOption.setWifiScan(true);
        //设置是否使用缓存定位,默认为true
        mLocationOption.setLocationCacheEnable(true);

        //定位请求使用http协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

    }



    /**
     * A cached fix is delivered synchronously on the caller's thread; otherwise the result arrives
     * later through the client's listener callback.
     */
    public static void getLocation(final MyLocationListener myLocationListener){
        if (sLocation==null){
            getCurrentLocation(myLocationListener);
        }else {
            myLocationListener.result(sLocation);
        }

    }

    /**
     * The client holds one listener, so each call replaces the previous one. If two calls overlap,
     * only the latest caller's listener receives the next result.
     */
    public static void getCurrentLocation(final MyLocationListener listener){
        if (mlocationClient == null){
            return;
        }
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation!=null){
                    // Stopping on the first non-null callback makes each call a single request;
                    // without it the listener would keep firing for later updates.
                    mlocationClient.stopLocation();
                    // Only a result with error code 0 is cached. Any non-null result is passed on
                    // as is.
                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        sLocation = aMapLocation;
                    }
                    listener.result(aMapLocation);
                }else {
                    // On a null result the caller's listener is never called and the client is not
                    // stopped; only the toast is shown.
                    Toast.makeText(PApp.getContext().getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mlocationClient.startLocation();
    }

    public static void destroy(){
        mlocationClient.onDestroy();
    }

    /**
     * 回调接口
     */
    public interface MyLocationListener {
        void result(AMapLocation location);
    }

}
