/*
 * Shows a map centred on the device position with the user's avatar as a marker. It also places a
 * marker for each nearby question entry that AskMapModel returns. init(Bundle) binds the views,
 * forwards the saved state to the MapView and calls setUpMap once, which registers this activity
 * as the map's location source and listener. The map then calls activate to start a location
 * client, whose callbacks arrive in onLocationChanged. Each finished camera move asks the model
 * for entries around the new centre, and onResponseSuccess turns the model's list into markers and
 * fills the info panel; tapping an entry marker shows that entry there, and tapping the panel
 * plays its audio.
 */
package com.dramevo.papabear.module.bll.ui.askquestions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.ListenUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnUserLocation;
import com.dramevo.papabear.module.bll.model.AskMapModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.askxbb.AskXBBActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * desc 描述 随问随答--提问地图
 */
public class AskMapActivity extends CommonActivity implements LocationSource, AMapLocationListener, AMap.OnMapTouchListener, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener {
    /**
     * Prefix joined to each entry's relative photo and sound paths to build the URLs handed to
     * GlideUtil and ListenUtil.
     */
    private static final String IMAGE_BASE_URL = "https://img.example/";
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.myLocation)
    ImageButton myLocation;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.audioLengthTv)
    TextView audioLengthTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.roundImg)
    RoundedImageView roundImg;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.clickLl)
    LinearLayout clickLl;
    @BindView(R.id.playImg)
    ImageView playImg;
    @BindView(R.id.kkxbbBtn)
    Button kkxbbBtn;
    private AMap aMap;
    /**
     * Position from the first successful fix, passed to AskMapDetailsActivity by the title-bar
     * list button; it stays 0 until that fix arrives.
     */
    private double latitude;
    private double longitude;
    /**
     * Listener the map passed to activate, cleared by deactivate; onLocationChanged does nothing
     * while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Avatar marker at the device position; it is created once, after the avatar bitmap loads, and
     * later fixes move it instead of creating another.
     */
    Marker locationMarker;
    /**
     * Holds only the most recently added entry marker, because each addMarker callback overwrites
     * it.
     */
    private Marker userMarker;
    private RoundedImageView myPic;
    private Bitmap bitmap;
    private String audioPath;
    private AskMapModel model;
    Projection projection;
    /**
     * True while the camera should follow new fixes (set in onResume and by the location button);
     * any map touch or onPause clears it, after which a fix only moves the marker.
     */
    boolean useMoveToLocationWithMapMode = true;
    /**
     * Set once a successful fix has been handled so that later callbacks are ignored; the location
     * button clears it to accept one more fix.
     */
    boolean isLocation = false;
    /**
     * Becomes true after setData first fills the panel, so later responses leave the panel to
     * marker taps.
     */
    private boolean myData = false;
    /**
     * Keys of user entries that already have a marker (or a pending one) on the map.
     */
    private final Set<String> shownMarkerKeys = new HashSet<String>();

    @Override
    protected int setLayout() {
        return R.layout.activity_ask_map;
    }

    @Override
    protected void init() {
        setCenterText("提问地图");
        setRightImg(R.mipmap.ic_right_list);
        // The coordinates are read at click time, so the list opens around the latest fix, or
        // around 0,0 if none has arrived yet.
        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AskMapActivity.this, AskMapDetailsActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivity(intent);
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ButterKnife.bind(this);
        LogUtil.e("头像== ", getUserHeadPhoto());
        // MapView lifecycle calls are forwarded here and in onResume, onPause, onSaveInstanceState
        // and onDestroy.
        mapView.onCreate(savedInstanceState);
        // The null check makes setUpMap run only the first time aMap is obtained, so listeners are
        // not registered twice.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    @Override
    protected void initData() {
        model = new AskMapModel(this);
        // Registering this activity means the model's map-entry responses arrive in
        // onResponseSuccess.
        model.addResponseListener(this);
        myPic = new RoundedImageView(this);
        myPic.setMinimumHeight(30);
        pd.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        useMoveToLocationWithMapMode = true;
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        useMoveToLocationWithMapMode = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The location client only exists between activate and deactivate, hence the null check.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        // Stops any audio started from the info panel when the screen closes.
        MediaManager.stop();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only the first successful fix after start, or after a location-button press, is handled;
        // the client keeps reporting every 2000 ms, but those reports are dropped here.
        if (isLocation) {
            return;
        }
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                final LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // On the first fix the avatar marker is added asynchronously once the photo bitmap
                // loads, while the stored coordinates and the camera (zoom 15) update immediately.
                if (locationMarker == null) {
                    GlideUtil.getBitMap(AskMapActivity.this, getUserHeadPhoto(), new GlideUtil.OnBitMapResponse() {
                        @Override
                        public void loadBitMap(Bitmap resource) {
                            locationMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(resource)));
                        }
                    });
                    latitude = latLng.latitude;
                    longitude = latLng.longitude;
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                } else {
                    // A later fix (after the location button) animates the camera to the point,
                    // unless the map has been touched since; in that case only the marker moves.
                    if (useMoveToLocationWithMapMode) {
                        startMoveLocationAndMap(latLng);
                    } else {
                        startChangeLocation(latLng);
                    }
                }
                // This is set only on success, so failed fixes keep being processed until one
                // succeeds.
                isLocation = true;
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Any touch stops camera following, so a later fix does not pull the view away from where
        // the user panned.
        useMoveToLocationWithMapMode = false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap != null) {
            // setObject is never called on the avatar marker, so tapping it hides the panel and
            // userInfoClick then ignores the null object. Entry markers carry the UserLocation
            // attached in addMarker. Returning false leaves the map's default marker-click
            // behaviour in place.
            if (locationMarker != null && locationMarker.equals(marker)) {
                ll.setVisibility(View.GONE);
            }
            userInfoClick((RtnUserLocation.UserLocation) marker.getObject());
        }
        return false;
    }

    /**
     * Fills the panel from one entry and stores its sound URL, so a later tap on clickLl plays
     * that entry.
     */
    private void userInfoClick(RtnUserLocation.UserLocation location) {
        if (location != null) {
            ll.setVisibility(View.VISIBLE);
            GlideUtil.displayImg(IMAGE_BASE_URL + location.getPhoto(), roundImg);
            userNameTv.setText(location.getRealName());
            audioLengthTv.setText(location.getDuration() + "");
            contentTv.setText(location.getContent());
            audioPath = IMAGE_BASE_URL + location.getSoundUrl();
            timeTv.setText(TimeUtil.toTime(location.getQuizCreateDate()));
        }
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map calls this after setMyLocationEnabled(true); a client is built only when none
        // exists, so repeated activation keeps a single client.
        mListener = listener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // The listener and options are set before starting, so callbacks use high accuracy and
            // the 2000 ms interval from the first report.
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        // The client is destroyed and dropped, so the next activate builds a fresh one.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @OnClick({R.id.myLocation, R.id.kkxbbBtn, R.id.clickLl})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.kkxbbBtn:
                startActivity(AskXBBActivity.class);
                break;
            case R.id.myLocation:
                // Re-arms a single fix by turning following on and clearing isLocation, so the
                // next success goes through startMoveLocationAndMap; if the client was deactivated
                // it is null and nothing starts.
                useMoveToLocationWithMapMode = true;
                isLocation = false;
                if (mlocationClient != null) {
                    mlocationClient.startLocation();
                }
                break;
            case R.id.clickLl:
                LogUtil.e("audioPath == ", audioPath);
                // Plays whichever entry the panel last showed; audioPath is null until the panel
                // has been filled once.
                ListenUtil.tryListenAsync(playImg, audioPath);
                break;
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        super.onResponseSuccess(tag, result);
        // Each successful response adds a marker for every located entry not already shown;
        // markers from earlier responses stay on the map.
        addMarker();
        // setData fills the panel from the first entry, but only on the first non-empty response.
        setData();
    }

    private void setData() {
        // Empty results and any response after the first fill are skipped. Example: if the first
        // response holds entries A and B, the panel shows A, and later camera moves never replace
        // it.
        if (ArrayUtil.isEmptyList(model.getUserPosition()) || myData) {
            return;
        }
        ll.setVisibility(View.VISIBLE);
        userNameTv.setText(model.getUserPosition().get(0).getRealName());
        audioLengthTv.setText(model.getUserPosition().get(0).getDuration() + "");
        contentTv.setText(model.getUserPosition().get(0).getContent());
        audioPath = IMAGE_BASE_URL + model.getUserPosition().get(0).getSoundUrl();
        timeTv.setText(TimeUtil.toTime(model.getUserPosition().get(0).getQuizCreateDate()));
        GlideUtil.displayImg(IMAGE_BASE_URL + model.getUserPosition().get(0).getPhoto(), roundImg);
        myData = true;
    }

    /**
     * Moves the avatar marker without touching the camera; the equality check avoids calling
     * setPosition when the point is unchanged.
     */
    private void startChangeLocation(LatLng latLng) {
        if (locationMarker != null) {
            LatLng curLatlng = locationMarker.getPosition();
            if (null == curLatlng || !curLatlng.equals(latLng)) {
                locationMarker.setPosition(latLng);
            }
        }
    }

    /**
     * Pins the marker to its current screen pixel so it holds still on screen while the camera
     * animates to the fix over 200 ms; MyCancelCallback then sets the real position whether the
     * animation finishes or is cancelled.
     */
    private void startMoveLocationAndMap(LatLng latLng) {
        if (projection == null) {
            projection = aMap.getProjection();
        }
        if (locationMarker != null && projection != null) {
            LatLng markerLocation = locationMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
        myCancelCallback.setTargetLatlng(latLng);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 200, myCancelCallback);
    }

    /**
     * One shared callback; each move overwrites its target, so when a new animation interrupts an
     * old one, both outcomes place the marker at the newest fix.
     */
    MyCancelCallback myCancelCallback = new MyCancelCallback();

    class MyCancelCallback implements AMap.CancelableCallback {

        LatLng targetLatlng;

        public void setTargetLatlng(LatLng target) {
            targetLatlng = target;
        }

        @Override
        public void onFinish() {
            if (null != locationMarker && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }

        @Override
        public void onCancel() {
            if (null != locationMarker && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置缩放控件是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        aMap.setMyLocationEnabled(true);
        // Being the location source makes the map call activate and deactivate; the marker, load
        // and touch listeners route to the methods above.
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Each time the camera settles, its centre is sent to the model with 10 and the
                // "quiz/map" path, and the reply arrives in onResponseSuccess.
                LatLng latLng = cameraPosition.target;
                model.getUserPosition(latLng.latitude, latLng.longitude, 10, "quiz/map");
            }
        });
    }

    private void addMarker() {
        if (ArrayUtil.isEmptyList(model.getUserPosition())) {
            return;
        }
        List<RtnUserLocation.UserLocation> list = model.getUserPosition();
        for (int i = 0; i < list.size(); i++) {
            // Entries whose latitude or longitude is null or empty are skipped; any other
            // non-numeric text makes Double.parseDouble throw NumberFormatException.
            if (model.getUserPosition().get(i).getLatitude() != null && !model.getUserPosition().get(i).getLatitude().equals("") && model.getUserPosition().get(i).getLongitude() != null && !model.getUserPosition().get(i).getLongitude().equals("")) {
                final double latitude = Double.parseDouble(model.getUserPosition().get(i).getLatitude());
                final double longitude = Double.parseDouble(model.getUserPosition().get(i).getLongitude());
                final String photoUrl = IMAGE_BASE_URL + model.getUserPosition().get(i).getPhoto();
                // The key joins coordinates, photo URL and create date, as in
                // "30.5,114.3,<url>,<date>". Set.add returns false for a key already seen, so an
                // entry returned by several camera moves gets one marker. The key is stored before
                // the bitmap loads, so a pending load also counts as shown.
                String markerKey = latitude + "," + longitude + "," + photoUrl + "," + model.getUserPosition().get(i).getQuizCreateDate();
                if (!shownMarkerKeys.add(markerKey)) {
                    continue;
                }
                model.getUserPosition().get(i).getRealName();
                // Captured as a final local for the callback, which attaches it to the new marker
                // so onMarkerClick can read it back.
                final RtnUserLocation.UserLocation userLocation = model.getUserPosition().get(i);
                GlideUtil.getBitMap(AskMapActivity.this, photoUrl, new GlideUtil.OnBitMapResponse() {
                    @Override
                    public void loadBitMap(Bitmap resource) {
                        userMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromBitmap(resource)));
                        userMarker.setObject(userLocation);
                    }
                });
            }
        }
    }

}
