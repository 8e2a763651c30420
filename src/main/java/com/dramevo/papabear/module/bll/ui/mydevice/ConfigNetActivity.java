/*
 * Provisions a device onto the phone's current Wi‑Fi network. The SSID is read from the active
 * connection and the user types the password. The connect button then starts three things at once:
 * an AirKissTask that broadcasts the credentials as UDP packet lengths, a BLE GATT connection that
 * writes "ssid\npassword" to a device found by scanning, and a server poll through
 * UserJoinDeviceModel that repeats until the device reports a status other than OFFLINE. openBle
 * must run first (it is called from init), because it builds the GATT callback and starts the scan
 * that fills ble with the address connecBle needs. The shared dialog, ble, mbluetoothGatt and
 * configSuccess fields tie these paths together.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.NetWorkUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.airkiss.AirKissEncoder;
import com.dramevo.papabear.module.bll.bean.Ble;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class ConfigNetActivity extends CommonActivity {
    /**
     * Name and address of the last scanned device named "wifi_scs", written by addBleItem. It is
     * created lazily in initWifi, so the scan callback can only fill it after initData or onResume
     * has run.
     */
    Ble ble;
    //设备通过蓝牙返回的WiFi状态
    private String wifiState;
    //蓝牙连接状态值（true=连接 false=断开）
    private boolean connected = false;
    private static final String TAG = "ConfigNetActivity";
    private BluetoothGatt mbluetoothGatt;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Filled during service discovery: the AP-info characteristic receives the credentials, and
     * the state characteristic is later subscribed to for the device's Wi‑Fi result.
     */
    private BluetoothGattCharacteristic mGattCharApInfo = null;
    private BluetoothGattCharacteristic mGattCharWifiState = null;
    private BluetoothGattCallback mBluetoothGattCb;
    /**
     * Set to true on the UI thread once the credential write succeeds. After that, a reconnect
     * does not rediscover services and a disconnect is not logged as a failure.
     */
    private boolean configSuccess = false;
    //蓝牙地址
    private String strBleAddr;
    private ProgressDialog dialog;
    private BroadcastReceiver mReceiver;
    private UserJoinDeviceModel model;
    /**
     * The most recently started task, kept so the progress dialog's cancel handler can stop its
     * broadcasting.
     */
    private AirKissTask airKissTask;

    @BindView(R.id.configLl)
    LinearLayout configLl;
    @BindView(R.id.connectButton)
    Button connectButton;
    @BindView(R.id.helpBtn)
    Button helpBtn;
    @BindView(R.id.llStart)
    LinearLayout llStart;
    @BindView(R.id.ssidTv)
    EditText ssidTv;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.testImg)
    ImageView testImg;

    @Override
    protected int setLayout() {
        return R.layout.activity_config_net;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void init() {
        ButterKnife.bind(this);
        PApp.getInstance().addActivity(this);
        openBle();
        setCenterText("配置网络");
        setRightText("人工配网");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ArtificialConfigNetActivity.class);
            }
        });
        // Progress dialog for the whole connect attempt. Cancelling it cancels the AirKiss task
        // and opens the failure screen. While it is showing, onResponseSuccess keeps polling the
        // server.
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在连接，请稍等···");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(getApplicationContext(), "取消连接", Toast.LENGTH_LONG).show();
                if (airKissTask != null) {
                    airKissTask.cancel(true);
                }
                startActivity(ConnectionFaildActivity.class);
            }
        });
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only changes the button's look; onConnectBtnClick checks the password again and
                // refuses an empty one.
                if (TextUtils.isEmpty(passwordEditText.getText().toString())) {
                    connectButton.setBackgroundResource(R.drawable.bg_binddevice_btn_grey);
                } else {
                    connectButton.setBackgroundResource(R.drawable.bg_binddevice_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // The model's responses come back through onResponseSuccess because the activity registers
        // itself as the listener.
        model = new UserJoinDeviceModel(this);
        model.addResponseListener(this);
        initWifi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again on every resume, so the SSID field picks up a network the user switched to in
        // system settings.
        initWifi();
        //判断是5GWifi的情况
        if (NetWorkUtil.isWifi5G(this)) {
            connectButton.setText("暂不支持5G频段的WIFI");
            connectButton.setClickable(false);
            connectButton.setEnabled(false);
            passwordEditText.setEnabled(false);
            passwordEditText.setVisibility(View.GONE);
            helpBtn.setVisibility(View.VISIBLE);
        } else {
            connectButton.setText("连接WIFI");
            connectButton.setClickable(true);
            connectButton.setEnabled(true);
            passwordEditText.setEnabled(true);
            helpBtn.setVisibility(View.GONE);
            passwordEditText.setVisibility(View.VISIBLE);
        }

        if (!NetWorkUtil.getWifiEnabled()) {
            ToastUtil.showViewToast(this, "请打开WIFI后操作");
        }
    }

    /**
     * Puts the connected network's SSID into the field, creates ble if needed, and moves focus and
     * the cursor to the end of the password.
     */
    private void initWifi() {
        if (ble == null) {
            ble = new Ble();
        }
        Context appContext = getApplicationContext();
        ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info.isConnected()) {
            WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();
                // On API 17 and above getSSID wraps the name in quotes. For example, "\"Home\""
                // becomes Home after the leading and trailing quotes are removed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.replaceAll("^\"|\"$", "");
                    }
                }
                ssidTv.setText(ssid);
            }
        }
        if (passwordEditText.getText().toString().length() > 0) {
            passwordEditText.setSelection(passwordEditText.getText().toString().length());
        }
        ssidTv.clearFocus();
        passwordEditText.requestFocus();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @OnClick({R.id.startBtn, R.id.connectButton, R.id.helpBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startBtn:
                //点击开始
                llStart.setVisibility(View.GONE);
                configLl.setVisibility(View.VISIBLE);
                // 动画资源文件,用于获取下面的Animation对象
                Animation mLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_layout);
                // 获取一个layoutAnimationController对象
                LayoutAnimationController mLayoutAnimationCotroller = new LayoutAnimationController(mLoadAnimation);
                mLayoutAnimationCotroller.setInterpolator(new AccelerateInterpolator());
                // Each child starts its animation 0.1 of the animation's duration after the
                // previous one, in random order.
                mLayoutAnimationCotroller.setDelay((float) 0.1);
                mLayoutAnimationCotroller.setOrder(LayoutAnimationController.ORDER_RANDOM);
                configLl.setLayoutAnimation(mLayoutAnimationCotroller);
                break;
            case R.id.connectButton:
                // connecBle runs after onConnectBtnClick whether or not the input was accepted, so
                // the BLE write is attempted even when the AirKiss path was refused.
                onConnectBtnClick();
                connecBle();
                break;
            case R.id.helpBtn:
                startActivity(FiveGHelpActivity.class);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void connecBle() {
        try {
            //获取设备蓝牙地址
            strBleAddr = ble.getAddress();
            if (strBleAddr != null) {
                //连接蓝牙
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
                if (mbluetoothGatt != null) {
                    mbluetoothGatt.close();
                }
                mbluetoothGatt = mBluetoothAdapter.getRemoteDevice(strBleAddr).connectGatt(this, false, mBluetoothGattCb, BluetoothDevice.TRANSPORT_LE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both fields must be non-empty. Each accepted click builds a new encoder and task and starts
     * the first server status query.
     */
    public void onConnectBtnClick() {
        String ssid = ssidTv.getText().toString();
        String networkPasswd = passwordEditText.getText().toString();
        // Airkiss config
        if (ssid.length() > 0 && networkPasswd.length() > 0) {
            AirKissEncoder airKissEncoder = new AirKissEncoder(ssid, networkPasswd);
            airKissTask = new AirKissTask(this, airKissEncoder);
            airKissTask.execute();
            dialog.show();
            customConnection();
        } else {
            Toast.makeText(getApplicationContext(), "请输入密码", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object response) {
        super.onResponseSuccess(tag, response);
        if (model.getMyDevice() != null) {
            if (model.getMyDevice().getDeviceInfo() != null) {
                if (!model.getMyDevice().getDeviceInfo().getDeviceStatus().equals("OFFLINE")) {
                    ToastUtil.showViewToast(this, "连接成功");
                    dialog.dismiss();
                    startActivity(ConnectionSuccessActivity.class);
                } else if (dialog.isShowing()) {
                    customConnection();
                }
            }
        }
    }

    /**
     * 查询设备的在线状态
     */
    private void customConnection() {
        model = new UserJoinDeviceModel(this);
        model.addResponseListener(this);
        model.deviceStatus(9, "my/deviceInfo");
    }

    @Override
    protected void onDestroy() {
        // Cancelling all OkGo requests stops the polling loop from delivering responses to a
        // destroyed activity. The scan and GATT are also released.
        super.onDestroy();
        dialog.dismiss();
        OkGo.getInstance().cancelAll();
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
        if (mbluetoothGatt != null) {
            mbluetoothGatt.close();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void openBle() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            ToastUtil.showViewToast(this, "抱歉，您的手机蓝牙不支持Ble");
        } else {
            final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager.getAdapter();
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
        mBluetoothGattCb = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                // On the first connection, service discovery starts the credential write. Once
                // configSuccess is set, reconnecting skips discovery.
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!configSuccess) {
                        gatt.discoverServices();
                    }
                    Log.d(TAG, "connect ble device success");
                    connected = true;
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!configSuccess) {
                                if (!connected) {
                                    Log.d(TAG, "connect to ble device failed");
                                    LogUtil.e("设备连接失败");
                                }
                            }
                        }
                    });
                    connected = false;
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                // Looks for the service with UUID 0000fee7. Inside it, the fec7 characteristic
                // receives the trimmed credentials joined by a newline, for example SSID "Home"
                // and password "abc123" give "Home\nabc123", and the fec8 characteristic is saved
                // for status updates.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    boolean found_service = false;

                    List<BluetoothGattService> services = gatt.getServices();
                    BluetoothGattService service;
                    Iterator<BluetoothGattService> serV = services.iterator();
                    while (serV.hasNext()) {
                        service = serV.next();
                        String srv_uuid = service.getUuid().toString();
                        Log.d(TAG, "got service " + srv_uuid);
                        if (srv_uuid.equals("0000fee7-0000-1000-8000-00805f9b34fb")) {
                            found_service = true;
                            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                            BluetoothGattCharacteristic characteristic;
                            Iterator<BluetoothGattCharacteristic> charAct = characteristics.iterator();
                            while (charAct.hasNext()) {
                                boolean foundValidCharacteristic = false;
                                characteristic = charAct.next();
                                String char_uuid = characteristic.getUuid().toString();
                                Log.d(TAG, "got characteristic " + char_uuid);
                                if (char_uuid.equals("0000fec7-0000-1000-8000-00805f9b34fb")) {
                                    foundValidCharacteristic = true;
                                    mGattCharApInfo = characteristic;
                                    String data = ssidTv.getText().toString().trim() + "\n" + passwordEditText.getText().toString().trim();
                                    characteristic.setValue(data);
                                } else if (char_uuid.equals("0000fec8-0000-1000-8000-00805f9b34fb")) {
                                    mGattCharWifiState = characteristic;
                                }

                                if (foundValidCharacteristic) {
                                    // The write is posted to the UI thread and goes through
                                    // mbluetoothGatt, the same connection whose callback this is.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mGattCharApInfo != null) {
                                                Log.d(TAG, "going to write SSID ");
                                                mbluetoothGatt.writeCharacteristic(mGattCharApInfo);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }

                    // Disconnects when the device offers no matching service, because it cannot
                    // take the credentials.
                    if (!found_service) {
                        mbluetoothGatt.disconnect();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.e(TAG, "找不到对应的服务，请重新选择设备");
                            }
                        });
                    }
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                // After the credentials are written, enables local notification for the state
                // characteristic and writes ENABLE_INDICATION_VALUE to its Client Characteristic
                // Configuration descriptor (0x2902), so the device will push its Wi‑Fi result. The
                // field is cleared once the descriptor is written, so this happens only once.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.d(TAG, "onCharacteristicWrite success!");
                    //尝试使能状态改变通知
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            configSuccess = true;
                            if (mGattCharWifiState != null) {
                                Log.d(TAG, "enable wifi's state notification");
                                mbluetoothGatt.setCharacteristicNotification(mGattCharWifiState, true);
                                BluetoothGattDescriptor descriptor = mGattCharWifiState.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                                List<BluetoothGattDescriptor> descriptors = mGattCharWifiState.getDescriptors();
                                if (descriptor != null) {
                                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                                    mbluetoothGatt.writeDescriptor(descriptor);
                                    mGattCharWifiState = null;
                                }
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e(TAG, "配置网络信息失败");
                        }
                    });
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                // Reads the result as a string from offset 0. More than 7 characters is shown as
                // success and anything shorter as failure, so an 8-character reply counts as
                // success. Either way the GATT link is then dropped.
                wifiState = characteristic.getStringValue(0);
                Log.d(TAG, "got result: " + wifiState);
                if (wifiState != null && wifiState.length() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (wifiState.length() > 7) {
                                ToastUtil.showViewToast(ConfigNetActivity.this, "设备连接成功" + wifiState);
                            } else {
                                ToastUtil.showViewToast(ConfigNetActivity.this, "设备连接失败" + wifiState);
                            }
                            mbluetoothGatt.disconnect();
                        }
                    });
                }
            }
        };
        //扫描蓝牙
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        }
    }

    /**
     * Scan results arrive off the main thread, so the device is handed to the UI thread before ble
     * is updated.
     */
    BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addBleItem(device.getName(), device.getAddress());
                }
            });
        }
    };

    /**
     * Only a device named exactly "wifi_scs" is kept. Each later match overwrites the address, so
     * the most recently seen one is used.
     */
    public void addBleItem(String name, String address) {
        if (name != null && name.equals("wifi_scs")) {
            ble.setName(name);
            ble.setAddress(address);
        }
    }

    /**
     * Sends the AirKiss encoding as a series of UDP broadcasts whose lengths carry the data. A
     * separate listener thread waits for the device's reply bytes that equal the encoder's random
     * char.
     */
    private class AirKissTask extends AsyncTask<Void, Void, Void> implements DialogInterface.OnDismissListener {
        private final static int PORT = 10000;
        private AirKissEncoder mAirKissEncoder;
        /**
         * Only the lengths taken from this 1500-byte buffer are sent; its contents are never set.
         */
        private final byte[] DUMMY_DATA = new byte[1500];
        private Context mContext;
        private ProgressDialog mDialog;
        private DatagramSocket mSocket;
        // Set once the device has replied with enough confirmation bytes.
        private volatile boolean mDone = false;
        /**
         * The count must exceed 2, so the third matching reply byte confirms the device.
         */
        private final static int REPLY_BYTE_CONFIRM_TIMES = 2;
        // Random char for airkiss protocol
        private char mRandomChar;

        /**
         * The random char is read from the same encoder whose data is broadcast, so the listener
         * matches what this task's packets announced.
         */
        public AirKissTask(final Activity context, AirKissEncoder encoder) {
            this.mContext = context;
            mDialog = new ProgressDialog(this.mContext);
            mDialog.setOnDismissListener(this);
            mDialog.setMessage("正在连接,请稍后···");
            mRandomChar = encoder.getRandomChar();
            this.mAirKissEncoder = encoder;
        }

        /**
         * Runs on the UI thread before doInBackground and starts the listener on port 9999.
         * Address reuse lets a new task bind the port while an earlier socket may still hold it.
         * The 20-second timeout makes receive throw, and the error is swallowed, so the loop keeps
         * checking whether the task has FINISHED, whether cancelled or completed.
         */
        @Override
        protected void onPreExecute() {
            mDialog.setMessage("正在连接,请稍后···");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] receivedData = new byte[1024];
                    DatagramSocket serverSocket = null;
                    try {
                        serverSocket = new DatagramSocket(null);
                        serverSocket.setReuseAddress(true);
                        serverSocket.bind(new InetSocketAddress(9999));
                        DatagramPacket receivePacket = new DatagramPacket(receivedData, receivedData.length);
                        serverSocket.setSoTimeout(20000);
                        int replyByteCounter = 0;
                        while (true) {
                            LogUtil.e("进入While循环", "replyByteCounter == " + replyByteCounter);
                            if (getStatus() == AsyncTask.Status.FINISHED) {
                                Log.e(" receivedData[]", "receivedData----FINISHED");
                                break;
                            }
                            try {
                                serverSocket.receive(receivePacket);
                                byte[] data = receivePacket.getData();
                                // Every byte in the buffer is compared, so a single packet can
                                // supply several matches. For example, three matching bytes in one
                                // reply set mDone at once.
                                for (byte b : data) {
                                    if (b == mRandomChar) {
                                        ++replyByteCounter;
                                        Log.w(" receivedData[]", "packet.getData()----b == mRandomChar----" + b);
                                    }
                                }
                                Log.e(" receivedData[]", "receivedData---replyByteCounter ====" + replyByteCounter);
                                if (replyByteCounter > REPLY_BYTE_CONFIRM_TIMES) {
                                    mDone = true;
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }
                        LogUtil.e("循环外", "replyByteCounter == " + replyByteCounter);
                        serverSocket.close();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        private void sendPacketAndSleep(int size) {
            try {
                DatagramPacket packet = new DatagramPacket(DUMMY_DATA, size, InetAddress.getByName("255.255.255.255"), PORT);
                mSocket.send(packet);
                Thread.sleep(4);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        /**
         * Sends one packet per encoded value in order. Cancellation and mDone are checked only
         * when i is 0, 200, 400 and so on, so up to 199 further packets can go out after the
         * listener confirms. The socket is closed in finally on every exit path.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                mSocket = new DatagramSocket();
                mSocket.setBroadcast(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int[] intervalDataArray = mAirKissEncoder.getEncodedData();
            try {
                for (int i = 0; i < intervalDataArray.length; i++) {
                    sendPacketAndSleep(intervalDataArray[i]);
                    if (i % 200 == 0) {
                        if (isCancelled() || mDone) {
                            return null;
                        }
                    }
                }
            } finally {
                if (mSocket != null) {
                    mSocket.close();
                }
            }
            return null;
        }

        @Override
        protected void onCancelled(Void result) {
            Toast.makeText(getApplicationContext(), "取消连接", Toast.LENGTH_LONG).show();
        }

        @Override
        protected void onPostExecute(Void arg0) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (mDone)
                startActivity(ConnectionSuccessActivity.class);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (mDone) {
                return;
            } else {
                cancel(true);
            }
        }
    }
}
