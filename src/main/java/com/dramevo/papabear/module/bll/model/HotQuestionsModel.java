/*
 * Fetches question, count and search data from the server with OkGo GET requests. Each reply is
 * parsed by one shared Gson instance, and the result is cached in fields that callers read back
 * through the matching getters. Every request is tagged with the context and carries the inherited
 * access token header. Every callback except the hot-question one reports its outcome through the
 * inherited onResponseSuccess or onResponseFailed, and passes the caller's url or code string as
 * the key on success. A getter holds new data only after its request's success callback has run,
 * and a repeated request replaces the cached fields rather than merging with them.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnHotSearch;
import com.dramevo.papabear.module.bll.bean.RtnQuestionBottomDetails;
import com.dramevo.papabear.module.bll.bean.RtnQuestionDatails;
import com.dramevo.papabear.module.bll.bean.RtnQuestionLeftNum;
import com.dramevo.papabear.module.bll.bean.RtnSearchResult;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HotQuestionsModel extends CommonModel {

    /**
     * Used both as the OkGo tag for every request and as the source of toasts and string resources
     * inside the callbacks.
     */
    private Context context;
    /**
     * One parser shared by all callbacks to turn the JSON bodies into the response beans.
     */
    private Gson gson;

    /**
     * Page of question details from the last successful getQuestionDetails reply; null until a
     * success assigns it.
     */
    private List<RtnQuestionDatails.DataBean.QuestionDetails> questionDetailses;

    /**
     * Page from the last successful getQuestionBottomDetails reply; null until a success assigns
     * it, and replaced, not extended, by later pages.
     */
    private List<RtnQuestionBottomDetails.DataBean.QuestionBottomDetails> questionBottomDetailses;

    //热门搜索集合
    private List<RtnHotSearch.DataBean.HotSearch> hotSearchList;
    //专辑总条数
    private int albumsNum;
    //联播总条数
    private int showNum;
    //问答总条数
    private int hqxNum;

    //专辑集合
    private List<RtnSearchResult.DataBean.AlbumListBean.ListBean> albumList;
    //新闻集合
    private List<RtnSearchResult.DataBean.NewsListBean.ListBeanX> newsList;
    //节目回顾集合
    private List<RtnSearchResult.DataBean.ProgramListBean.ListBeanXX> programList;

    //左边数字
    private long total;

    //右边数字
    private long rightTotal;

    /**
     * Passes the context to CommonModel, keeps it for tagging and toasts, and creates the parser
     * the callbacks share.
     */
    public HotQuestionsModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    //获取热门问题，结果只记录日志
    public void getHotQuestion(int qid, int pn, int type, String url){
        // The URL is url with qid appended directly, so url "q/" and qid 7 request BASEURL +
        // "q/7"; the page size comes from APIConst.PAGESIZE.
        LogUtil.e("热门问题参数",url);
        OkGo.get(API.BASEURL + url + qid)
                .tag(context)
                .params("pn", pn)
                .params("ps",APIConst.PAGESIZE)
                .params("type",0)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is only logged: no field is set and onResponseSuccess is not
                        // called, so listeners hear from this request only when it fails.
                        LogUtil.d("热门问题返回结果:", s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The superclass handler runs first, then ExceptionUtil handles the
                        // exception with the context, and only then is the failure passed on with
                        // both the response and the exception.
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response,e);
                    }
                });
    }

    /**
     * Count stored by the last successful getQuestionLeftNum; it stays 0 until one succeeds.
     */
    public long getTotal() {
        return total;
    }

    /**
     * 左边数字统计
     */
    public void getQuestionLeftNum(long id, String code) {
        // id is both appended to the code path and sent as an id parameter, so code "a/" and id 42
        // address BASEURL + "a/42" with id=42 attached.
        LogUtil.e("左边数字参数", code + "id == " + id);
        OkGo.get(API.BASEURL + code + id)
                .tag(context)
                .params("id", id)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("左边数字返回结果:", s);
                        // A body that is empty or isn't valid JSON is reported as a failure.
                        if (!TextUtils.isEmpty(s)) {
                            RtnQuestionLeftNum rtnQuestionLeftNum;
                            try {
                                // Malformed JSON raises JsonParseException here; the handler
                                // toasts, reports the failure with that exception and returns, so
                                // total keeps its old value.
                                rtnQuestionLeftNum = gson.fromJson(s, RtnQuestionLeftNum.class);
                            } catch (JsonParseException e) {
                                ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                                onResponseFailed(response, e);
                                return;
                            }
                            // Meta code 1000 is the only value treated as success; any other code
                            // toasts the server's own message and fails with no exception.
                            if (rtnQuestionLeftNum.getMeta().getCode() == 1000) {
                                // total is written before onResponseSuccess so that a listener
                                // calling getTotal from the success notification sees this reply's
                                // count.
                                total = rtnQuestionLeftNum.getData().getTotal();
                                onResponseSuccess(code, rtnQuestionLeftNum.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnQuestionLeftNum.getMeta().getMessage());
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
     * Count stored by the last successful getQuestionRightNum; it stays 0 until one succeeds.
     */
    public long getRightTotal() {
        return rightTotal;
    }

    /**
     * 右边数字统计
     */
    public void getQuestionRightNum(long id, long type, String code) {
        // Same URL layout as the left count, code followed by id with id repeated as a parameter,
        // plus the caller's type.
        LogUtil.e("右边数字参数", code + "id == " + id);
        OkGo.get(API.BASEURL + code + id)
                .tag(context)
                .params("id", id)
                .params("type", type)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("右边数字返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnQuestionLeftNum rtnQuestionLeftNum = gson.fromJson(s, RtnQuestionLeftNum.class);
                            if (rtnQuestionLeftNum.getMeta().getCode() == 1000) {
                                // The reply uses the same RtnQuestionLeftNum bean as the left
                                // count, but its total goes into rightTotal, so the two counts are
                                // cached independently.
                                rightTotal = rtnQuestionLeftNum.getData().getTotal();
                                onResponseSuccess(code, rtnQuestionLeftNum.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnQuestionLeftNum.getMeta().getMessage());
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
     * Holds only the last fetched page, not every page requested so far.
     */
    public List<RtnHotSearch.DataBean.HotSearch> getHotSearchList() {
        return hotSearchList;
    }

    //获取热门搜索
    public void getHotSearch(int pn, String url){
        // url is used as given with nothing appended; only pn, the page size from
        // APIConst.PAGESIZE and type 0 are sent.
        LogUtil.e("热门搜索参数",url);
        OkGo.get(API.BASEURL + url)
                .tag(context)
                .params("pn", pn)
                .params("ps",APIConst.PAGESIZE)
                .params("type",0)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("热门搜索返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnHotSearch rtnHotSearch = gson.fromJson(s, RtnHotSearch.class);
                            if (rtnHotSearch.getMeta().getCode() == 1000) {
                                // Replaces the cached list with this page, so asking for page 2
                                // drops page 1's entries.
                                hotSearchList = rtnHotSearch.getData().getList();
                                // The url string doubles as the key handed to onResponseSuccess,
                                // so listeners tell requests apart by the string they passed in.
                                onResponseSuccess(url, rtnHotSearch.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnHotSearch.getMeta().getMessage());
                                onResponseFailed(response,null);
                            }
                        } else {
                            // An empty body shows a toast and reports the failure.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response,e);
                    }
                });
    }

    /**
     * Album page from the last successful search; the matching server total is in getAlbumsNum,
     * separate from this list's size.
     */
    public List<RtnSearchResult.DataBean.AlbumListBean.ListBean> getAlbumList() {
        return albumList;
    }

    public List<RtnSearchResult.DataBean.NewsListBean.ListBeanX> getNewsList() {
        return newsList;
    }

    public List<RtnSearchResult.DataBean.ProgramListBean.ListBeanXX> getProgramList() {
        return programList;
    }

    /**
     * Filled by search from the album group's total.
     */
    public int getAlbumsNum() {
        return albumsNum;
    }

    /**
     * Filled by search from the program group's total.
     */
    public int getShowNum() {
        return showNum;
    }

    /**
     * Filled by search from the news group's total.
     */
    public int getHqxNum() {
        return hqxNum;
    }

    //搜索
    public void search(String content, int pn, int ps, String url) {
        // Unlike the other requests here, the page size ps comes from the caller; the search text
        // goes out as the content parameter.
        LogUtil.e("搜索参数",url);
        OkGo.get(API.BASEURL + url)
                .tag(context)
                .params("content", content)
                .params("pn", pn)
                .params("ps", ps)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("搜索返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnSearchResult rtnSearchResult = gson.fromJson(s, RtnSearchResult.class);
                            if (rtnSearchResult.getMeta().getCode() == 1000) {
                                // A success reply is read for all three groups; the three totals
                                // and three lists are all written before onResponseSuccess so
                                // every getter reflects the same search.
                                albumsNum = rtnSearchResult.getData().getAlbumList().getTotal();
                                showNum = rtnSearchResult.getData().getProgramList().getTotal();
                                hqxNum = rtnSearchResult.getData().getNewsList().getTotal();
                                albumList = rtnSearchResult.getData().getAlbumList().getList();
                                newsList = rtnSearchResult.getData().getNewsList().getList();
                                programList = rtnSearchResult.getData().getProgramList().getList();
                                onResponseSuccess(url, rtnSearchResult.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnSearchResult.getMeta().getMessage());
                                onResponseFailed(response,null);
                            }
                        } else {
                            // An empty body shows a toast and reports the failure here as well.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response,e);
                    }
                });
    }

    /**
     * Holds only the page from the last successful getQuestionDetails call.
     */
    public List<RtnQuestionDatails.DataBean.QuestionDetails> getQuestionDetailses() {
        return questionDetailses;
    }

    /**
     * 问题详情
     */
    public void getQuestionDetails(int pn, int id, String code) {
        // Here id travels only as a parameter: the URL is BASEURL + code with nothing appended,
        // even though the log line joins code and id.
        LogUtil.e("问题详情", code + id);
        OkGo.get(API.BASEURL + code)
                .tag(context)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .params("id", id)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("问题详情返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnQuestionDatails rtnQuestionDatails = gson.fromJson(s, RtnQuestionDatails.class);
                            if (rtnQuestionDatails.getMeta().getCode() == 1000) {
                                // The cached list is replaced, so each page request overwrites the
                                // previous page.
                                questionDetailses = rtnQuestionDatails.getData().getList();
                                onResponseSuccess(code, rtnQuestionDatails.getData());

                            } else {
                                ToastUtil.showViewToast(context, rtnQuestionDatails.getMeta().getMessage());
                                onResponseFailed(response,null);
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
                        onResponseFailed(response,e);

                    }
                });
    }

    /**
     * Holds only the page from the last successful getQuestionBottomDetails call.
     */
    public List<RtnQuestionBottomDetails.DataBean.QuestionBottomDetails> getQuestionBottomDetailses() {
        return questionBottomDetailses;
    }

    /**
     * 问题详情底部
     */
    public void getQuestionBottomDetails(int pn, int channelId, int type, String code) {
        LogUtil.e("问题详情底部", code + channelId);
        // channelId is appended to the code path and also sent as id, with pn, the page size from
        // APIConst.PAGESIZE and the caller's type.
        OkGo.get(API.BASEURL + code + channelId)
                .tag(context)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .params("id", channelId)
                .params("type", type)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("问题详情底部返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnQuestionBottomDetails rtnQuestionBottomDetails = gson.fromJson(s, RtnQuestionBottomDetails.class);
                            if (rtnQuestionBottomDetails.getMeta().getCode() == 1000) {
                                // The list is stored before onResponseSuccess so that listeners
                                // can read it back through the getter.
                                questionBottomDetailses = rtnQuestionBottomDetails.getData().getList();
                                onResponseSuccess(code, rtnQuestionBottomDetails.getData());

                            } else {
                                ToastUtil.showViewToast(context, rtnQuestionBottomDetails.getMeta().getMessage());
                                onResponseFailed(response,null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same error path as the other requests: superclass handler, then
                        // ExceptionUtil, then onResponseFailed with the exception.
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response,e);

                    }
                });
    }
}
