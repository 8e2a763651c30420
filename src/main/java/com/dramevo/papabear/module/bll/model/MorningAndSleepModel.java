/*
 * Loads program details, a paged list for the home morning section, paged listen history and paged
 * collections, checks and toggles collection state, and records plays in listen history, all as
 * asynchronous OkGo requests whose JSON replies Gson parses. Each success callback first stores
 * its result in a field (showListInfo, morings, listenHistoryList, myCollectionList or isCollec)
 * and then calls onResponseSuccess with the request's apiCode, or with that code plus a suffix for
 * collect and cancel. Server errors and empty bodies usually show a toast and end in
 * onResponseFailed. Callers should read the getters only after the matching success callback has
 * fired.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnCollection;
import com.dramevo.papabear.module.bll.bean.RtnIsCollec;
import com.dramevo.papabear.module.bll.bean.RtnListenerHistory;
import com.dramevo.papabear.module.bll.bean.RtnMyCollection;
import com.dramevo.papabear.module.constants.APIConst;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <p>使用说明：首页（叫早专区，节目详情）+我的（收听历史，我的收藏）M层</p>
 */

public class MorningAndSleepModel extends CommonModel {

    /**
     * One Gson instance, reused by every callback to parse response bodies into the Rtn* beans.
     */
    private Gson gson;
    /**
     * The same Context that is passed to super. Only getHomeMoring uses it, for its tag and for
     * its empty-body toast; the other requests use the inherited context.
     */
    private Context mContext;
    /**
     * Starts as an empty bean, so getShowListInfo() returns an object before any detail response
     * arrives. A successful detail response replaces it.
     */
    private RtnShowList.DataBean.ShowListBean showListInfo = new RtnShowList.DataBean.ShowListBean();

    /**
     * Starts empty. Each successful getHomeMoring response replaces it rather than appending to
     * it, so it holds only the latest page.
     */
    private List<RtnShowList.DataBean.ShowListBean> morings = new ArrayList<>();

    /**
     * Null until the first successful getListenerHistory response. Each later success replaces it
     * with that page's list.
     */
    private List<RtnListenerHistory.DataBean.ListenHistory> listenHistoryList;
    /**
     * Null until the first successful getMyCollec response. Each later success replaces it with
     * that page's list.
     */
    private List<RtnMyCollection.DataBean.MyCollection> myCollectionList;
    /**
     * Result of the last successful isCollect request; false before any has succeeded.
     */
    private boolean isCollec;

    public MorningAndSleepModel(Context context) {
        super(context);
        mContext = context;
        gson = new Gson();
    }

    /**
     * Returns the bean stored by the last successful getShowListInfo(String, String) request.
     */
    public RtnShowList.DataBean.ShowListBean getShowListInfo() {
        return showListInfo;
    }

    /**
     * Builds the URL as BASEURL + apiCode + showId with no separator added, so apiCode must end
     * where the id begins. For example, showId "12" is placed directly after apiCode.
     */
    public void getShowListInfo(String showId, final String apiCode) {
        LogUtil.e("节目详情" ,  apiCode );
        // The request is tagged with the inherited context, which lets OkGo cancel it by that tag,
        // and the token is sent in the access-token header.
        OkGo.get(API.BASEURL+apiCode+ showId)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("节目详情返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            // The whole body is parsed first, only to read its meta code and
                            // message.
                            RtnShowList rtnShowList = gson.fromJson(s, RtnShowList.class);
                            // Only meta code 1000 counts as success here. Any other code shows a
                            // toast and reports failure through onResponseFailed.
                            if (rtnShowList.getMeta().getCode() == 1000) {
                                // The same body is parsed a second time as RtnShowList.DataBean,
                                // and its data becomes showListInfo, while the listener receives
                                // the full RtnShowList.
                                RtnShowList.DataBean dataBean = gson.fromJson(s, RtnShowList.DataBean.class);
                                showListInfo = dataBean.getData();
                                // Called after showListInfo has been assigned, so a listener can
                                // read getShowListInfo() inside this callback.
                                onResponseSuccess(apiCode, rtnShowList);
                            } else {
                                ToastUtil.showViewToast(context, rtnShowList.getMeta().getMessage());
                                onResponseFailed(response,null);
                            }
                        } else {
                            // An empty body counts as a server data error: it shows the resource
                            // string as a toast and fails with no exception.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // ExceptionUtil receives the network exception before the failure is
                        // reported, and the same exception is also passed to onResponseFailed.
                        ExceptionUtil.getException(context , e);
                        onResponseFailed(response,e);
                    }
                });
    }

    public List<RtnListenerHistory.DataBean.ListenHistory> getListenHistoryList() {
        // Null until a history page has loaded successfully.
        return listenHistoryList;
    }

    /**
     * <p>说明：收听历史<p>
     */
    public void getListenerHistory(int pn, int programType, final String apiCode) {
        // Sends GET to BASEURL + apiCode with the query parameters type, pn and ps, where ps is
        // always APIConst.PAGESIZE. The result is a single page.
        LogUtil.e("收听历史",apiCode);;
        OkGo.get(API.BASEURL+apiCode)
                .tag(context)
                .params("type", programType)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("收听历史返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnListenerHistory rtnListenerHistory = gson.fromJson(s, RtnListenerHistory.class);
                            if (rtnListenerHistory.getMeta().isSuccess()) {//表示success
                                // pageCount is reset and then recomputed by paging() from the
                                // server's total on every successful page, so it follows the
                                // latest response.
                                pageCount = 0;
                                pageCount = paging(rtnListenerHistory.getData().getTotal());

                                //设置列表数据是否为免费 (列表图标显示)  设置为true
                                if(!ArrayUtil.isEmptyList(rtnListenerHistory.getData().getList())){
                                    // Every returned item is marked free so that the list shows
                                    // the matching icon. If ArrayUtil reports the list as empty,
                                    // the loop is skipped.
                                    for (int i = 0; i < rtnListenerHistory.getData().getList().size(); i++) {
                                        rtnListenerHistory.getData().getList().get(i).setFree(true);
                                    }
                                }

                                // The list is stored after the flags are set, so
                                // getListenHistoryList() returns the flagged items. The listener
                                // receives the whole data bean, which includes the total.
                                listenHistoryList = rtnListenerHistory.getData().getList();
                                onResponseSuccess(apiCode, rtnListenerHistory.getData());
                            } else if(rtnListenerHistory.getMeta().getCode() == 40001){
                                ToastUtil.showViewToast(context,rtnListenerHistory.getMeta().getMessage());
                                onResponseFailed(response,null);
                            }else {
                                ToastUtil.showViewToast(context, rtnListenerHistory.getMeta().getMessage());
                                onResponseFailed(response,null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response,null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Unlike the detail request, a network error here skips ExceptionUtil and
                        // goes straight to onResponseFailed.
                        onResponseFailed(response,e);
                    }
                });
    }

    public boolean isCollec() {
        // Read only after isCollect has succeeded; otherwise it still holds the previous value or
        // false.
        return isCollec;
    }

    /**
     * <p>说明：是否收藏<p>
     */
    public void isCollect(final String collectType, long id, final String apiCode) {
        // Sends GET to BASEURL + apiCode + id with the collect type as a query parameter. None of
        // this method's outcomes shows a toast.
        OkGo.get(API.BASEURL+apiCode+ id)
                .tag(context)
                .params("type", collectType)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!TextUtils.isEmpty(s)) {
                            RtnIsCollec rtnIsCollec = gson.fromJson(s, RtnIsCollec.class);
                            if (rtnIsCollec.getMeta().isSuccess()) {
                                // The flag is stored before onResponseSuccess, so the getter is
                                // already up to date inside the callback.
                                isCollec = rtnIsCollec.getData().isBooleanVul();
                                onResponseSuccess(apiCode, rtnIsCollec.getData());
                            } else if(rtnIsCollec.getMeta().getCode() == 40001){
                                // Code 40001 is reported as a failure without showing the server
                                // message.
                                onResponseFailed(response,null);
                            }
                        } else {
                            onResponseFailed(response,null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onResponseFailed(response,e);
                    }
                });
    }

    /**
     * <p>说明：收藏，回调时在apiCode后面拼接collec做区分<p>
     */
    public void setCollec(long collectId, final String collectType, final String apiCode) {
        LogUtil.e("收藏", apiCode + collectId);
        // Sends POST to BASEURL + apiCode + collectId, with the collect type as a parameter.
        OkGo.post(API.BASEURL+apiCode+ collectId)
                .tag(context)
                .params("type", collectType)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("收藏返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnCollection rtnCollection = gson.fromJson(s, RtnCollection.class);
                            if (rtnCollection.getMeta().isSuccess()) {//表示success
                                // The success key has "collec" appended: for apiCode "A" the
                                // listener sees "Acollec". This separates it from cancleCollec's
                                // "Acancle" when both use the same apiCode.
                                onResponseSuccess(apiCode + "collec", rtnCollection.getData());
                            }else if(rtnCollection.getMeta().getCode() == 40001){
                                ToastUtil.showViewToast(context,rtnCollection.getMeta().getMessage());
                                onResponseFailed(response,null);
                            } else {
                                ToastUtil.showViewToast(context, rtnCollection.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response,null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network errors go through ExceptionUtil here, while cancleCollec passes
                        // them straight to onResponseFailed.
                        ExceptionUtil.getException(context , e);
                        onResponseFailed(response,e);
                    }
                });
    }

    /**
     * <p>说明：取消收藏，回调时在apiCode后面拼接cancle做区分<p>
     */
    public void cancleCollec(long collectId, String collectType, final String apiCode) {
        LogUtil.e("取消收藏", apiCode + collectId);
        // Sends DELETE to the same BASEURL + apiCode + collectId form that setCollec uses for
        // POST.
        OkGo.delete(API.BASEURL+apiCode+ collectId)
                .tag(context)
                .params("type", collectType)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("取消收藏返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnCollection rtnCollection = gson.fromJson(s, RtnCollection.class);
                            if (rtnCollection.getMeta().isSuccess()) {//表示success
                                // The suffix "cancle" lets one listener tell a cancel success
                                // apart from a collect success.
                                onResponseSuccess(apiCode + "cancle", rtnCollection.getData());
                            } else if(rtnCollection.getMeta().getCode() == 40001){
                                // Code 40001 is reported as a failure with no toast, unlike
                                // setCollec.
                                onResponseFailed(response,null);
                            }
                        } else {
                            onResponseFailed(response,null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onResponseFailed(response,e);
                    }
                });
    }

    /**
     * Null until a collections page has loaded successfully.
     */
    public List<RtnMyCollection.DataBean.MyCollection> getMyCollectionList() {
        return myCollectionList;
    }

    /**
     * <p>说明：获取我的收藏<p>
     */
    public void getMyCollec(String collectType, int pn, final String apiCode) {
        LogUtil.e("我的收藏" ,  apiCode );
        // Sends GET for one page of collections, with the query parameters type, pn and ps (ps
        // fixed at APIConst.PAGESIZE).
        OkGo.get(API.BASEURL+apiCode)
                .tag(context)
                .params("type", collectType)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("我的收藏返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnMyCollection rtnMyCollection = gson.fromJson(s, RtnMyCollection.class);
                            if (rtnMyCollection.getMeta().isSuccess()) {//表示success
                                pageCount = 0;
                                // Recomputed from the server's total on each success, the same way
                                // as in getListenerHistory.
                                pageCount = paging(rtnMyCollection.getData().getTotal());

                                //设置列表数据是否为免费,是则按限免显示
                                if(!ArrayUtil.isEmptyList(rtnMyCollection.getData().getList())){
                                    // Each collection item is flagged free so that the list shows
                                    // it as a limited-time free item.
                                    for (int i = 0; i < rtnMyCollection.getData().getList().size(); i++) {
                                        rtnMyCollection.getData().getList().get(i).setFree(true);
                                    }
                                }

                                // Stored before onResponseSuccess, so getMyCollectionList()
                                // already returns this page when the listener runs.
                                myCollectionList = rtnMyCollection.getData().getList();
                                onResponseSuccess(apiCode, rtnMyCollection.getData());
                            } else if(rtnMyCollection.getMeta().getCode() == 40001){
                                ToastUtil.showViewToast(context,rtnMyCollection.getMeta().getMessage());
                                onResponseFailed(response,null);
                            }else {
                                ToastUtil.showViewToast(context, rtnMyCollection.getMeta().getMessage());
                                onResponseFailed(response,null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response,null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context , e);
                        onResponseFailed(response , e);
                    }
                });
    }

    /**
     * <p>说明：添加至收听历史<p>
     */
    public void addLinstenHistory(long id, int type, final String apiCode) {
        // The id goes both into the path (BASEURL + apiCode + id) and into the "id" query
        // parameter, along with type.
        OkGo.get(API.BASEURL+apiCode+ id)
                .tag(context)
                .params("id", id)
                .params("type", type)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (!TextUtils.isEmpty(s)) {
                            // A non-empty body is only logged. No success callback fires, so
                            // listeners hear only about failures from this request.
                            LogUtil.e("添加播放历史返回", s);
                        } else {
                            onResponseFailed(response,null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onResponseFailed(response , e);
                    }
                });
    }

    public List<RtnShowList.DataBean.ShowListBean> getMorings() {
        // Returns the list from the latest successful getHomeMoring page, with every item's pType
        // set to 0.
        return morings;
    }

    /**
     * <p>说明：首页-叫早专区<p>
     */
    public void getHomeMoring(int pn, int ps, int programType, final String type) {
        LogUtil.d("叫早专区参数+功能码" , pn + ps +" | " + type );
        // Unlike the other paged requests, the caller supplies ps, the type filter is sent under
        // the name programType, and the token comes from getToken().
        OkGo.get(API.BASEURL+type)
                .tag(mContext)
                .params("pn", pn)
                .params("ps", ps)
                .params("programType", programType)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("叫早专区返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnShowList rtnShowList = gson.fromJson(s, RtnShowList.class);
                            if (rtnShowList.getMeta().getCode() == 1000) {//表示success
                                pageCount = 0;
                                // pageCount is recomputed from the server's total for this page.
                                pageCount = paging(rtnShowList.getData().getTotal());

                                // The server's list replaces morings, so the earlier page is
                                // dropped.
                                morings = rtnShowList.getData().getList();
                                //设置Item布局
                                if(!ArrayUtil.isEmptyList(morings)){
                                    for (int i = 0; i < morings.size(); i++) {
                                        // Sets each item's pType to 0, which selects the item
                                        // layout used for these entries.
                                        morings.get(i).setpType(0);
                                    }
                                }

                                // The listener receives the whole RtnShowList and is keyed by the
                                // type argument, which also formed the URL.
                                onResponseSuccess(type, rtnShowList);
                            } else {
                                ToastUtil.showViewToast(context, rtnShowList.getMeta().getMessage());
                                onResponseFailed(response,null);
                            }
                        } else {
                            // Empty bodies use mContext for the toast, while a non-1000 code above
                            // uses the inherited context.
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
                            onResponseFailed(response,null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context , e);
                        onResponseFailed(response,e);
                    }
                });
    }


    /**
     * <p>说明：异步加载(AsyncHttpClient)<p>
     */
    public void getHomeMoringByAsynchttp(int pn, int ps, int programType, final String type){
        // A new client is created on every call, so the access-token header applies only to this
        // request.
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("pn",pn);
        params.put("ps",ps);
        params.put("programType",programType);
        asyncHttpClient.addHeader("access-token", getToken());
        // Sends the same GET URL and query parameters as getHomeMoring, but through
        // AsyncHttpClient and without a tag.
        asyncHttpClient.get(API.BASEURL +type, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                //请求成功的方法
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                //请求失败的方法
            }
        });
    }
}
