/*
 * Groups the app's device, chat and profile HTTP requests into one model. Each public request
 * method builds an OkGo GET or POST on a base URL from API with the caller's code appended, sends
 * the inherited token in an access-token header and tags the request with the stored context. Each
 * callback parses the body with the shared Gson into a response bean and branches on its meta code
 * or success flag. It then hands the parsed data, or the raw string, to the inherited
 * onResponseSuccess keyed by that code, or calls onResponseFailed. Several methods cache parts of
 * the last good response in fields that the getters return, so a getter reflects the server only
 * after its matching request has succeeded. Most failures show a toast, and most network errors
 * are also passed to ExceptionUtil.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.dramevo.papabear.API;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Rtn;
import com.dramevo.papabear.module.bll.bean.RtnDeviceTime;
import com.dramevo.papabear.module.bll.bean.RtnDeviceUserList;
import com.dramevo.papabear.module.bll.bean.RtnIsAdmin;
import com.dramevo.papabear.module.bll.bean.RtnMyDevice;
import com.dramevo.papabear.module.bll.bean.RtnStore;
import com.dramevo.papabear.module.bll.bean.RtnWchat;
import com.dramevo.papabear.module.bll.bean.RtnWiFIList;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserJoinDeviceModel extends CommonModel {
    /**
     * Serves as the OkGo tag of every request and as the context for toasts and string resources
     * inside the callbacks.
     */
    private Context context;
    /**
     * A single parser shared by every callback below to turn response bodies into beans.
     */
    private Gson gson;

    /**
     * The same context goes to the superclass and into the local field, so tagging and toasts use
     * what the caller passed.
     */
    public UserJoinDeviceModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    /**
     * Posts the device's mac to bind it to the current user. Unlike most methods here, it tests
     * the meta success flag rather than code 1000, and it reports the raw JSON string, not a
     * parsed bean.
     */
    public void useBindDevice(String mac, String code) {
        // The mac goes as a form parameter. The code completes the URL and also becomes the key
        // that onResponseSuccess receives.
        PostRequest request = OkGo.post(API.DEVICEBASEURL + code)
                .tag(context)
                .params("mac", mac)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Only null is checked here, not an empty string. A null body reaches neither
                // onResponseSuccess nor onResponseFailed, so the caller gets no callback at all.
                if (s != null) {
                    LogUtil.e("绑定设备返回: ", "s==" + s);
                    Rtn rtn = gson.fromJson(s, Rtn.class);
                    if (rtn.getMeta().isSuccess()) {
                        ToastUtil.showViewToast(context, "绑定成功");
                        onResponseSuccess(code, s);
                    } else {
                        // Meta code 2006 is sent to onResponseSuccess with the same raw body as a
                        // true success, only without the toast. A caller that must tell the two
                        // apart has to read the meta in the string.
                        if (rtn.getMeta().getCode() == 2006) {
                            onResponseSuccess(code, s);
                        } else {
                            // A server-side rejection passes null as the exception, while onError
                            // below passes the thrown one. That null is the only marker of which
                            // path failed.
                            onResponseFailed(response, null);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Unlike most methods in this class, a network error is not handed to
                // ExceptionUtil here. It only goes to onResponseFailed.
                super.onError(call, response, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Posts with no form parameters and the token header, so the request is identified only by the
     * URL built from code. On success it reports the raw JSON string.
     */
    public void unBindDevice(String code) {
        PostRequest request = OkGo.post(API.DEVICEBASEURL + code)
                .tag(context)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (s != null) {
                    LogUtil.e("解绑设备返回: ", "s==" + s);
                    Rtn rtn = gson.fromJson(s, Rtn.class);
                    if (rtn.getMeta().isSuccess()) {
                        onResponseSuccess(code, s);
                    } else {
                        // The failure toast uses the application context from PApp, not the stored
                        // context. The message text comes straight from the server's meta.
                        ToastUtil.showViewToast(PApp.getContext(), rtn.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Sends one audio url with an action number as GET query parameters. Success is judged by the
     * meta success flag, and the raw body is reported.
     */
    public void playDevicesAudio(int action, String url, String code) {
        GetRequest request = OkGo.get(API.DEVICEBASEURL + code)
                .tag(context)
                .params("action", action)
                .params("url", url)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (s != null) {
                    LogUtil.e("播放单个音频返回: ", "s==" + s);
                    Rtn rtn = gson.fromJson(s,Rtn.class);
                    if (rtn.getMeta().isSuccess()) {
                        onResponseSuccess(code,s);
                    } else {
                        ToastUtil.showViewToast(PApp.getContext(), rtn.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Overload that sends a start value, a target id string and a target type instead of a single
     * url. Its result handling is identical to the one-url form.
     */
    public void playDevicesAudio(int action, String begin, String targetIds, int targetType, String code) {
        GetRequest request = OkGo.get(API.DEVICEBASEURL + code)
                .tag(context)
                .params("action", action)
                .params("begin", begin)
                .params("targetIds", targetIds)
                .params("targetType", targetType);
        // The header is added on the built request rather than inside the chain. The effect is the
        // same, because OkGo builder calls change the request they are made on.
        request.headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (s != null) {
                    LogUtil.e("播放多个音频返回: ", "s==" + s);
                    Rtn rtn = gson.fromJson(s,Rtn.class);
                    if (rtn.getMeta().isSuccess()) {
                        onResponseSuccess(code,s);
                    } else {
                        ToastUtil.showViewToast(PApp.getContext(), rtn.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Returns the online flag from the last deviceStatus or deviceStatusPlay response with code
     * 1000. It stays false until one arrives, and a later 1002 response does not reset it.
     */
    public boolean isLine() {
        return isLine;
    }

    /**
     * Returns the device bean from the last 1000 response, or null before any response and after a
     * 1002 response.
     */
    public RtnMyDevice.MyDevice getMyDevice() {
        return myDevice;
    }

    private boolean isLine;
    private RtnMyDevice.MyDevice myDevice;

    /**
     * Queries device state with an action number. Meta 1000 stores the device and its online flag.
     * Meta 1002 clears the stored device but still reports success with whatever data the server
     * sent, after toasting the server message. Any other code, or an empty body, ends in
     * onResponseFailed.
     */
    public void deviceStatus(int action, String code) {
        LogUtil.e("我的设备参数", "action " + action + code);
        GetRequest request = OkGo.get(API.DEVICEBASEURL + code)
                .tag(context)
                .params("action", action)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("我的设备返回结果:", s);
                // TextUtils.isEmpty catches both null and an empty string, so Gson never sees a
                // blank body on this path.
                if (!TextUtils.isEmpty(s)) {
                    RtnMyDevice rtnMyDevice = gson.fromJson(s, RtnMyDevice.class);
                    if (rtnMyDevice.getMeta().getCode() == 1000) {
                        // Reads the flag through getData() before storing the bean. A 1000
                        // response without data would fail here before any callback fires.
                        isLine = rtnMyDevice.getData().isIsLine();
                        myDevice = rtnMyDevice.getData();
                        onResponseSuccess(code, rtnMyDevice.getData());
                    } else if (rtnMyDevice.getMeta().getCode() == 1002) {
                        // isLine is deliberately left untouched, so isLine() can still report the
                        // earlier state while getMyDevice() returns null.
                        myDevice = null;
                        ToastUtil.showViewToast(context, rtnMyDevice.getMeta().getMessage());
                        onResponseSuccess(code, rtnMyDevice.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnMyDevice.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    // An empty body shows the app's own server_data_error string rather than a
                    // server message.
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Sends the same request as deviceStatus and updates the same fields on 1000 and 1002, but
     * shows no toast on any path. This makes it usable for checks where messages would disturb the
     * user.
     */
    public void deviceStatusPlay(int action, String code) {
        LogUtil.e("我的设备参数", "action " + action + code);
        GetRequest request = OkGo.get(API.DEVICEBASEURL + code)
                .tag(context)
                .params("action", action)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("我的设备返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMyDevice rtnMyDevice = gson.fromJson(s, RtnMyDevice.class);
                    if (rtnMyDevice.getMeta().getCode() == 1000) {
                        isLine = rtnMyDevice.getData().isIsLine();
                        myDevice = rtnMyDevice.getData();
                        onResponseSuccess(code, rtnMyDevice.getData());
                    } else if (rtnMyDevice.getMeta().getCode() == 1002) {
                        myDevice = null;
                        onResponseSuccess(code, rtnMyDevice.getData());
                    } else {
                        onResponseFailed(response, null);
                    }
                } else {
                    onResponseFailed(response, null);
                }
            }

            // Network errors show no toast and are reported to the listener with the exception.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Sends a control action with a desired volume, passed as a string query parameter. Only meta
     * code 1000 counts as success, and the parsed Rtn data is passed on.
     */
    public void control(int action, String desiredVolume, String code) {
        LogUtil.e("控制设备参数", "action " + action + code);
        GetRequest request = OkGo.get(API.DEVICEBASEURL + code)
                .tag(context)
                .params("action", action)
                .params("desiredVolume", desiredVolume)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("控制设备返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtn = gson.fromJson(s, Rtn.class);
                    if (rtn.getMeta().getCode() == 1000) {
                        onResponseSuccess(code, rtn.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // ExceptionUtil receives the exception first. onResponseFailed is then still
                // called with it, so both run on every network error.
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Returns the chat list from the last successful wchatList call, sorted oldest first. It is
     * null before any success.
     */
    public List<RtnWchat.DataBean.ListBean> getWchatList() {
        return wchatList;
    }

    private List<RtnWchat.DataBean.ListBean> wchatList;

    /**
     * Fetches one page of chat messages from the chat base URL. pn is the page number, and the
     * page size is fixed by APIConst.PAGESIZE. On code 1000 it updates the inherited pageCount,
     * caches the list sorted by creation date, and reports the whole data bean.
     */
    public void wchatList(int pn, String code) {
        LogUtil.e("微聊参数", code);
        GetRequest request = OkGo.get(API.WCHATBASEURL + code)
                .tag(context)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("微聊返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnWchat rtnWchat = gson.fromJson(s, RtnWchat.class);
                    if (rtnWchat.getMeta().getCode() == 1000) {
                        pageCount = 0;
                        // pageCount is derived by the inherited paging method from the server's
                        // total count, so it changes on every successful page request.
                        pageCount = paging(rtnWchat.getData().getTotal());
                        wchatList = rtnWchat.getData().getList();
                        // The sort is skipped for a null or empty list, which
                        // ArrayUtil.isEmptyList covers. In that case wchatList may be stored as
                        // null.
                        if (!ArrayUtil.isEmptyList(wchatList)) {
                            // Sorts ascending by createDate. With o1 at 5 and o2 at 3, o2 is not
                            // greater and not equal, so 1 is returned and 5 is placed after 3.
                            // Collections.sort is stable, so entries with equal dates keep the
                            // server's order.
                            Collections.sort(wchatList, new Comparator<RtnWchat.DataBean.ListBean>() {
                                @Override
                                public int compare(RtnWchat.DataBean.ListBean o1, RtnWchat.DataBean.ListBean o2) {
                                    if (o2.getCreateDate() > o1.getCreateDate()) {
                                        return -1;
                                    } else if (o2.getCreateDate() == o1.getCreateDate()) {
                                        return 0;
                                    } else {
                                        return 1;
                                    }
                                }
                            });
                        }
                        onResponseSuccess(code, rtnWchat.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnWchat.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Returns the access-point list from the last successful getHotSpot call, or null before one.
     */
    public List<RtnWiFIList.DataBean.WifiBodyBean.ApListBean> getWifiBodyList() {
        return wifiBodyList;
    }

    private List<RtnWiFIList.DataBean.WifiBodyBean.ApListBean> wifiBodyList;

    /**
     * Asks the device for nearby Wi-Fi hotspots with an action number. On code 1000 it caches the
     * nested access-point list and reports the full data bean.
     */
    public void getHotSpot(int action, String code) {
        LogUtil.e("周边热点", code);
        GetRequest request = OkGo.get(API.DEVICEBASEURL + code)
                .tag(context)
                .params("action", action)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("周边热点返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnWiFIList rtnWiFIList = gson.fromJson(s, RtnWiFIList.class);
                    if (rtnWiFIList.getMeta().getCode() == 1000) {
                        // Walks data, then wifiBody, then apList. A 1000 response missing either
                        // level stops here before onResponseSuccess is called.
                        wifiBodyList = rtnWiFIList.getData().getWifiBody().getApList();
                        onResponseSuccess(code, rtnWiFIList.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnWiFIList.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Sends Wi-Fi credentials for the device as GET query parameters, together with an action
     * number. Meta 1000 and 1001 both end in onResponseSuccess, and only 1001 shows a fixed toast
     * first.
     */
    public void configDevice(int action, String pwd, String ssid, String code) {
        // The password is left out of this log line, while ssid and code are written.
        LogUtil.e("配置设备网络 参数", "action = " + action + " ssid= " + ssid + " code= " + code);
        GetRequest request = OkGo.get(API.DEVICEBASEURL + code)
                .tag(context)
                .params("password", pwd)
                .params("ssid", ssid)
                .params("action", action)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("配置设备网络返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtn = gson.fromJson(s, Rtn.class);
                    if (rtn.getMeta().getCode() == 1000) {
                        onResponseSuccess(code, rtn.getData());
                    } else if (rtn.getMeta().getCode() == 1001) {
                        ToastUtil.showViewToast(context, "请重启熊爸爸机器人");
                        onResponseSuccess(code, rtn.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Returns the custom morning push time from the last successful getDeviceTime(String), or null
     * before one.
     */
    public String getMorningTime() {
        return morningTime;
    }

    private String morningTime;
    private String sleepTime;

    /**
     * Getter for the whole time bean. It shares its name with the request method below, which
     * takes a code argument.
     */
    public RtnDeviceTime.DeviceTime getDeviceTime() {
        return deviceTime;
    }

    private RtnDeviceTime.DeviceTime deviceTime;

    /**
     * Returns the custom sleep push time from the last successful getDeviceTime(String), or null
     * before one.
     */
    public String getSleepTime() {
        return sleepTime;
    }

    /**
     * Fetches the morning and sleep push settings with no query parameters. On code 1000 it stores
     * both time strings and the whole bean, so the three getters above stay consistent with each
     * other.
     */
    public void getDeviceTime(String code) {
        LogUtil.e("获取叫早哄睡", code);
        GetRequest request = OkGo.get(API.DEVICEBASEURL + code).tag(context)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("获取叫早哄睡返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnDeviceTime rtnDeviceTime = gson.fromJson(s, RtnDeviceTime.class);
                    if (rtnDeviceTime.getMeta().getCode() == 1000) {
                        morningTime = rtnDeviceTime.getData().getCustomMorningPushTime();
                        sleepTime = rtnDeviceTime.getData().getCustomSleepPushTime();
                        deviceTime = rtnDeviceTime.getData();
                        onResponseSuccess(code, rtnDeviceTime.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnDeviceTime.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Posts new morning and sleep push times. Success is reported under the key code + "set"
     * rather than plain code. With code "abc" the key is "abcset", so a listener that also handles
     * getDeviceTime("abc") can tell the reply to this write from the reply to the read.
     */
    public void setDeviceTime(String mTime, String sTime, String code) {
        LogUtil.e("获取叫早哄睡", code);
        PostRequest request = OkGo.post(API.DEVICEBASEURL + code).tag(context)
                .params("morningTime", mTime)
                .params("sleepPushTime", sTime)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("获取叫早哄睡返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtn = gson.fromJson(s, Rtn.class);
                    if (rtn.getMeta().getCode() == 1000) {
                        onResponseSuccess(code+"set", rtn.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Returns the admin flag from the last successful isDeviceManager call. It is false until then
     * and also whenever the server says false.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    private boolean isAdmin;

    /**
     * Asks whether the current user manages the device, with no query parameters. On code 1000 it
     * stores the returned flag for isAdmin() and reports the bean.
     */
    public void isDeviceManager(String code) {
        LogUtil.e("是否是管理员", code);
        GetRequest request = OkGo.get(API.DEVICEBASEURL + code).tag(context)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("是否是管理员返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnIsAdmin rtnWiFIList = gson.fromJson(s, RtnIsAdmin.class);
                    if (rtnWiFIList.getMeta().getCode() == 1000) {
                        isAdmin = rtnWiFIList.getData().isIsAdmin();
                        onResponseSuccess(code, rtnWiFIList.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnWiFIList.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Returns the user list from the last successful getDeviceList call, or null before one.
     */
    public List<RtnDeviceUserList.DeviceUserList> getDeviceUserLists() {
        return deviceUserLists;
    }

    private List<RtnDeviceUserList.DeviceUserList> deviceUserLists;

    /**
     * Fetches the list of users attached to the device. On code 1000 it caches that list for
     * getDeviceUserLists() and reports the same list.
     */
    public void getDeviceList(String code) {
        LogUtil.e("设备用户列表", code);
        GetRequest request = OkGo.get(API.DEVICEBASEURL + code).tag(context)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("设备用户列表返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnDeviceUserList rtnDeviceUserList = gson.fromJson(s, RtnDeviceUserList.class);
                    if (rtnDeviceUserList.getMeta().getCode() == 1000) {
                        deviceUserLists = rtnDeviceUserList.getData();
                        onResponseSuccess(code, rtnDeviceUserList.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnDeviceUserList.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Posts the id of a user to detach from the device. Only meta code 1000 counts as success, and
     * the plain code is the result key.
     */
    public void unBindUserDevice(String userId, String code) {
        LogUtil.e("解除用户列表", code);
        PostRequest request = OkGo.post(API.DEVICEBASEURL + code).tag(context)
                .headers("access-token", token)
                .params("userId", userId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("解除户列表返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtnDeviceUserList = gson.fromJson(s, Rtn.class);
                    if (rtnDeviceUserList.getMeta().getCode() == 1000) {
                        onResponseSuccess(code, rtnDeviceUserList.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnDeviceUserList.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Posts the boolean as the pushMorning form field. Success is keyed code + "cancle", so with
     * code "abc" the key is "abccancle". cancleSleep uses the same suffix, so the key alone does
     * not show which of the two finished.
     */
    public void cancleMorning(boolean b,String code){
        LogUtil.e("取消叫早", code);
        PostRequest request = OkGo.post(API.DEVICEBASEURL + code).tag(context)
                .headers("access-token", token)
                .params("pushMorning", b);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("取消叫早回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtnDeviceUserList = gson.fromJson(s, Rtn.class);
                    if (rtnDeviceUserList.getMeta().getCode() == 1000) {
                        onResponseSuccess(code+"cancle", rtnDeviceUserList.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnDeviceUserList.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Posts the boolean as the pushSleep form field. It reports success under the same code +
     * "cancle" key as cancleMorning.
     */
    public void cancleSleep(boolean b,String code){
        LogUtil.e("取消哄睡", code);
        PostRequest request = OkGo.post(API.DEVICEBASEURL + code).tag(context)
                .headers("access-token", token)
                .params("pushSleep", b);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("取消哄睡返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtnDeviceUserList = gson.fromJson(s, Rtn.class);
                    if (rtnDeviceUserList.getMeta().getCode() == 1000) {
                        onResponseSuccess(code+"cancle", rtnDeviceUserList.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnDeviceUserList.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * A POST with only the token header and no form fields. Its meaning rests entirely on the URL
     * formed from code, and success passes the Rtn data under the plain code.
     */
    public void getMorningAndSleepServer(String code){
        LogUtil.e("机器人叫早哄睡", code);
        PostRequest request = OkGo.post(API.DEVICEBASEURL + code).tag(context)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("机器人叫早哄睡返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtnDeviceUserList = gson.fromJson(s, Rtn.class);
                    if (rtnDeviceUserList.getMeta().getCode() == 1000) {
                        onResponseSuccess(code, rtnDeviceUserList.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnDeviceUserList.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Posts the id of a user to appoint. Only meta code 1000 counts as success. No cached field is
     * changed, so isAdmin() and getDeviceUserLists() keep old values until they are fetched again.
     */
    public void assignManager(String userId, String code){
        LogUtil.e("指定为管理员", code);
        PostRequest request = OkGo.post(API.DEVICEBASEURL + code).tag(context)
                .headers("access-token", token)
                .params("userId", userId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("指定为管理员返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtnDeviceUserList = gson.fromJson(s, Rtn.class);
                    if (rtnDeviceUserList.getMeta().getCode() == 1000) {
                        onResponseSuccess(code, rtnDeviceUserList.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnDeviceUserList.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Fetches a page of history from the general base URL with a fixed type of 2 and the page size
     * from APIConst. Results are not cached, and the parsed store data goes straight to
     * onResponseSuccess.
     */
    public void deviceAskHistory(int pn, String code) {
        LogUtil.e("机器人提问历史参数", code);
        GetRequest request = OkGo.get(API.BASEURL + code)
                .tag(context)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .params("type", 2)
                .params("time", System.currentTimeMillis())
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("机器人提问历史返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnStore rtnStore = gson.fromJson(s, RtnStore.class);
                    if (rtnStore.getMeta().getCode() == 1000) {
                        onResponseSuccess(code, rtnStore.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnStore.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Posts a recorded sound's url as the soundUrl form field to the general base URL. It reports
     * the Rtn data only on meta code 1000.
     */
    public void sendDeviceMsg(String url, String code) {
        LogUtil.e("微聊发消息参数", code);
        PostRequest request = OkGo.post(API.BASEURL + code)
                .tag(context)
                .params("soundUrl", url)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("微聊发消息返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtnStore = gson.fromJson(s, Rtn.class);
                    if (rtnStore.getMeta().getCode() == 1000) {
                        onResponseSuccess(code, rtnStore.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnStore.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Posts the new nickname to the general base URL. Nothing is cached, so callers must update
     * their own display after the success callback.
     */
    public void updateNickName(String name, String code) {
        LogUtil.e("修改昵称参数", code);
        PostRequest request = OkGo.post(API.BASEURL + code)
                .tag(context)
                .params("nickName", name)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("修改昵称返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtnStore = gson.fromJson(s, Rtn.class);
                    if (rtnStore.getMeta().getCode() == 1000) {
                        onResponseSuccess(code, rtnStore.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnStore.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

}
