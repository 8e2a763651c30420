/*
 * Loads the positions of users for a map view from the backend and keeps the last successful
 * result for later reads. Each loader builds an OkGo GET to API.BASEURL plus the caller's endpoint
 * name. The request is tagged with the context, carries the inherited access token, and its JSON
 * reply is parsed with Gson. Meta code 1000 stores the data in a field and passes it to
 * onResponseSuccess under the endpoint name. Any other code or an empty body shows a toast and
 * calls onResponseFailed. A mock variant fills the position list from an embedded JSON string
 * without any network call.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnUserLocation;
import com.dramevo.papabear.module.bll.bean.RtnUserLocationList;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AskMapModel extends CommonModel {

    /**
     * Last position list from getUserPosition or its mock variant. It is overwritten on every
     * successful load and left unchanged on failure, so it can hold data from an earlier call.
     */
    private List<RtnUserLocation.UserLocation> userPosition;
    /**
     * Holds only the page from the most recent successful getUserPositionList call; earlier pages
     * are not accumulated.
     */
    private List<RtnUserLocationList.DataBean.UserLocationList> userLocationLists;

    /**
     * Used as the OkGo request tag, as the toast target and to read string resources.
     */
    private Context context;
    private Gson gson;


    public AskMapModel(Context context) {
        super(context);
        this.context = context;
        this.gson = new Gson();
    }

    /**
     * 获取用户位置
     */
    public List<RtnUserLocation.UserLocation> getUserPosition() {
        // Returns null until a load succeeds. OkGo completes the request asynchronously, so read
        // this after the success callback has fired, not right after starting the request.
        return userPosition;
    }

    /**
     * 获取用户位置
     */
    public void getUserPosition(Double latitude, Double longitude, int level, final String interfaceName){

        LogUtil.e("获取用户位置参数","经度 " +latitude+"维度 "+longitude +" " + interfaceName);

        // Coordinates and level go as the query parameters lat, lng and level. Tagging with the
        // context lets OkGo cancel all requests under that tag together.
        GetRequest getRequest = OkGo.get(API.BASEURL + interfaceName)
                .tag(context)
                .params("lat",latitude)
                .params("lng",longitude)
                .params("level",level)
                .headers("access-token", token);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("获取用户位置返回结果:",s);
                if (!TextUtils.isEmpty(s)){
                    // Parsing happens on the success path only when the body is non-empty. Gson
                    // throws on text that is not valid JSON.
                    RtnUserLocation rtnUserLocation=gson.fromJson(s, RtnUserLocation.class);
                    // Only meta code 1000 counts as success here, and meta's message is shown for
                    // any other code.
                    if (rtnUserLocation.getMeta().getCode()==1000){
                        // The field is stored before notifying, so a listener reacting to
                        // onResponseSuccess can already read getUserPosition().
                        userPosition=rtnUserLocation.getData();
                        onResponseSuccess(interfaceName,rtnUserLocation.getData());
                    }else{
                        ToastUtil.showViewToast(context,rtnUserLocation.getMeta().getMessage());
                        onResponseFailed(response,null);
                    }
                }else {
                    ToastUtil.showViewToast(context,context.getString(R.string.server_data_error));
                    onResponseFailed(response,null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // ExceptionUtil gets the exception with the context before failure is reported to
                // the listener.
                ExceptionUtil.getException(context,e);
                onResponseFailed(response,e);
            }
        });
    }

    /**
     * 获取用户位置列表
     */
    public List<RtnUserLocationList.DataBean.UserLocationList> getUserLocationLists() {
        return userLocationLists;
    }

    /**
     * 获取用户位置列表
     */
    public void getUserPositionList(int pn, final String interfaceName) {
        LogUtil.e("获取用户位置列表参数",interfaceName);
        // pn is passed through unchanged, and ps is always APIConst.PAGESIZE, so every page has
        // the same requested size.
        GetRequest getRequest = OkGo.get(API.BASEURL + interfaceName)
                .tag(context)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("获取用户位置列表返回结果:",s);
                if(!TextUtils.isEmpty(s)){
                    RtnUserLocationList rtnUserLocationList=gson.fromJson(s,RtnUserLocationList.class);
                    if (rtnUserLocationList.getMeta().getCode()==1000){
                        pageCount=0;
                        // pageCount is recomputed from the server's total through the inherited
                        // paging method. It therefore follows the latest total on each page load,
                        // even if the total changed between pages.
                        pageCount=paging(rtnUserLocationList.getData().getTotal());
                        userLocationLists=rtnUserLocationList.getData().getList();
                        // The listener receives the whole data object with the total and the list,
                        // not only the list stored above.
                        onResponseSuccess(interfaceName,rtnUserLocationList.getData());
                    }else{
                        ToastUtil.showViewToast(context,rtnUserLocationList.getMeta().getMessage());
                        onResponseFailed(response,null);
                    }

                }else {
                    ToastUtil.showViewToast(context,context.getString(R.string.server_data_error));
                    onResponseFailed(response,null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context,e);
                onResponseFailed(response,e);
            }
        });
    }

    /**
     * 使用Mock数据获取用户位置
     */
    public void getUserPosition(final String interfaceName){

        // Parses the embedded mockJson, a fixed reply with four location entries and meta code
        // 1000, and reports success under the given name without checking the code. No network is
        // used and this runs synchronously, so the success callback fires before the method
        // returns.
        RtnUserLocation rtnUserLocation=gson.fromJson(mockJson, RtnUserLocation.class);
        userPosition=rtnUserLocation.getData();
        onResponseSuccess(interfaceName,rtnUserLocation.getData());
    }

    // 地图Mock数据
    String mockJson="{\"data\":[{\"birthday\":\"2017-12-15\",\"content\":\"海水是蓝色的吗。\"" +
            ",\"duration\":4,\"id\":7,\"latitude\":\"37.799712\",\"longitude\":\"112.573585\",\"mobile\":\"13000000000\"" +
            ",\"nickName\":\"214\",\"photo\":\"photo_FgraYeBVHkPRNeO3fv0fY7_BzmpI\",\"realName\":\"林木\"" +
            ",\"sex\":\"female\",\"soundUrl\":\"wechatvoice_BpSqOgneyzggvEzc--4_4PmqtKNKiQWlG_I1RbAC0GXac8ORt_iCEexz7nAzGi3u.m4a\"}" +
            ",{\"birthday\":\"2018-06-02\"" +
            ",\"content\":\"为什么鸟会飞。\",\"duration\":3,\"id\":8,\"latitude\":\"37.799021\",\"longitude\":\"112.573638\"" +
            ",\"mobile\":\"1\",\"nickName\":\"\",\"photo\":\"cute_bear_avatar-06.png\",\"realName\":\"豆豆\",\"sex\":null" +
            ",\"soundUrl\":\"wechatvoice_LobbX22s0xXGKECzzhiCpzbl_cyofb37zU9pBZEwr7MU0Zosrq7HyhaNCvLrY5vt.m4a\"}," +
            "{\"birthday\":\"2018-06-02\",\"content\":\"星爸爸你好我叫米米，我想问你个问题，为什么风扇能吹出风吗？\"" +
            ",\"duration\":8,\"id\":9,\"latitude\":\"37.797998\",\"longitude\":\"112.574739\",\"mobile\":\"1\"" +
            ",\"nickName\":\"\",\"photo\":\"cute_bear_avatar-06.png\",\"realName\":\"果果\",\"sex\":null" +
            ",\"soundUrl\":\"wechatvoice_Mpxt4vZTzV5H8tnpESE3wqsYSOzQuL5TGu96a26TmCcCXj_4lj-uPl1koqhAYP7g.m4a\"}," +
            "{\"birthday\":\"2015-07-27\",\"content\":\"为什么鸟会飞。\",\"duration\":3,\"id\":36,\"latitude\":" +
            "\"37.799049\",\"longitude\":\"112.572677\",\"mobile\":\"13000000001\"," +
            "\"nickName\":\"\",\"photo\":\"cute_bear_avatar-06.png\",\"realName\":\"小朋友\"" +
            ",\"sex\":\"male\",\"soundUrl\":\"wechatvoice_OAl9tqZGabCo6qHxfKi9-v0Yie4ke_XfFuBXQhMz2mQomIN_ZVj4XYvRkHXYhXUO.m4a\"}]" +
            ",\"meta\":{\"code\":1000,\"message\":\"ok\",\"success\":true}}\n";
}
