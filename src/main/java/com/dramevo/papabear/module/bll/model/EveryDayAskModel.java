/*
 * Fetches daily-question data from the server with OkGo GET requests and keeps the latest results
 * in fields that the matching getters expose. Each request method adds the inherited access token,
 * tags the call with the context and parses the body with the shared Gson instance. On code 1000
 * it stores the data before calling onResponseSuccess with the caller's url, so the getters
 * already return the new values while that call runs. Code 40001 shows the server message as a
 * toast before onResponseFailed, an empty body shows a generic error toast, and transport errors
 * pass through ExceptionUtil before onResponseFailed. quizNum and answerNum are written by both
 * schedule and getSchedule, so they hold whichever of those responses arrived last.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Rtn;
import com.dramevo.papabear.module.bll.bean.RtnAskAnswerSchedule;
import com.dramevo.papabear.module.bll.bean.RtnEveryDayAsk;
import com.dramevo.papabear.module.bll.bean.RtnEveryDayAskOther;
import com.dramevo.papabear.module.bll.bean.RtnMyAskHistory;
import com.dramevo.papabear.module.bll.bean.RtnTaskNum;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName: EveryDayAskModel
 * @Description: 每日三问
 */
public class EveryDayAskModel extends CommonModel {


    /**
     * One Gson instance, created in the constructor, parses every response body in this class.
     */
    private Gson gson;
    /*Data*/
    private RtnEveryDayAsk.EveryDayAsk everyDayAsk;
    /**
     * Replaced on each successful askHistory call, so it holds only the most recently fetched
     * page, with repeated same-day dates already set to 0.
     */
    private List<RtnMyAskHistory.DataBean.MyAskHistory> myAskHistories;
    /**
     * Replaced by both getEveryAskOther overloads with the page just fetched; entries from earlier
     * pages are not appended.
     */
    private List<RtnEveryDayAskOther.DataBean.EveryDayOther> everyDayOthers;
    /**
     * Photo of each entry in everyDayOthers, in the same order; only the four-argument
     * getEveryAskOther fills it, and only when that page is non-empty.
     */
    private List<String> roundImgList;

    private Context context;
    /**
     * Written by schedule from the per-day fields of RtnTaskNum and by getSchedule from today's
     * counts in RtnAskAnswerSchedule; both stay 0 until one of them succeeds.
     */
    private int quizNum, answerNum;
    /**
     * Total item count from the last successful four-argument getEveryAskOther call; it stays 0
     * until then, and the three-argument overload never changes it.
     */
    private int count = 0;

    /**
     * The context is kept for request tags, toasts and string lookups, and it is also handed to
     * the parent constructor.
     */
    public EveryDayAskModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();

    }

    /*GetData*/
    public RtnEveryDayAsk.EveryDayAsk getEveryDayAsk() {
        // Null until getEveryDayAsk(url) has succeeded once; after that it holds the most recent
        // successful result.
        return everyDayAsk;
    }

    /**
     * The request goes to API.BASEURL plus url, but only the bare url is passed to
     * onResponseSuccess together with the data.
     */
    public void getEveryDayAsk(final String url) {
        LogUtil.e("获取每日三问参数", url);
        // tag(context) files the request under the context, so OkGo can cancel all requests with
        // that tag together.
        OkGo.<String>get(API.BASEURL + url)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        LogUtil.d("获取每日三问返回结果:", data);
                        if (!TextUtils.isEmpty(data)) {
                            RtnEveryDayAsk rtnEveryDayAsk = gson.fromJson(data, RtnEveryDayAsk.class);
                            if (rtnEveryDayAsk.getMeta().getCode() == 1000) {
                                // The field is assigned before onResponseSuccess so that code
                                // reached from that call already sees the new question through the
                                // getter.
                                everyDayAsk = rtnEveryDayAsk.getData();
                                onResponseSuccess(url, rtnEveryDayAsk.getData());
                            } else if (rtnEveryDayAsk.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtnEveryDayAsk.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            // An empty body counts as a failure: a generic toast from
                            // R.string.server_data_error is shown, then onResponseFailed gets a
                            // null exception.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // ExceptionUtil handles the exception first; onResponseFailed then
                        // receives the same exception alongside the response.
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    public List<RtnEveryDayAskOther.DataBean.EveryDayOther> getEveryDayOthers() {
        return everyDayOthers;
    }

    /**
     * Uses the fixed page size APIConst.PAGESIZE; the path is url + "/" + activiId, so url "a/b"
     * with id 7 requests API.BASEURL + "a/b/7".
     */
    public void getEveryAskOther(long activiId, int page, final String url) {
        LogUtil.e("获取其他小朋友参数", url);
        OkGo.<String>get(API.BASEURL + url + "/" + activiId)
                .tag(context)
                .params("pn", page)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        LogUtil.d("获取其他小朋友返回结果:", data);
                        if (!TextUtils.isEmpty(data)) {
                            RtnEveryDayAskOther rtnEveryDayAsk = gson.fromJson(data, RtnEveryDayAskOther.class);
                            if (rtnEveryDayAsk.getMeta().getCode() == 1000) {
                                pageCount = 0;
                                // pageCount is derived from the server's total by the inherited
                                // paging() on every page, so it follows any change in that total.
                                pageCount = paging(rtnEveryDayAsk.getData().getTotal());
                                everyDayOthers = rtnEveryDayAsk.getData().getList();
                                onResponseSuccess(url, rtnEveryDayAsk.getData());
                            } else if (rtnEveryDayAsk.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtnEveryDayAsk.getMeta().getMessage());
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

    public List<String> getRoundImgList() {
        return roundImgList;
    }

    /**
     * Only the four-argument getEveryAskOther updates this value.
     */
    public int getCount() {
        return count;
    }

    /**
     * Same request as the three-argument overload but with a caller-chosen page size; it also
     * records the total in count and collects photos into roundImgList.
     */
    public void getEveryAskOther(long activiId, int page, int pageSize, final String url) {
        LogUtil.e("获取其他小朋友参数", url);
        OkGo.<String>get(API.BASEURL + url + "/" + activiId)
                .tag(context)
                .params("pn", page)
                .params("ps", pageSize)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        LogUtil.d("获取其他小朋友返回结果:", data);
                        if (!TextUtils.isEmpty(data)) {
                            RtnEveryDayAskOther rtnEveryDayAsk = gson.fromJson(data, RtnEveryDayAskOther.class);
                            if (rtnEveryDayAsk.getMeta().getCode() == 1000) {
                                pageCount = 0;
                                count = rtnEveryDayAsk.getData().getTotal();
                                pageCount = paging(rtnEveryDayAsk.getData().getTotal());
                                everyDayOthers = rtnEveryDayAsk.getData().getList();
                                if (!ArrayUtil.isEmptyList(everyDayOthers)) {
                                    // A new list is built for each non-empty page, so photos from
                                    // earlier pages are not kept; after an empty page roundImgList
                                    // keeps its previous value.
                                    roundImgList = new ArrayList<>();
                                    for (int i = 0; i < everyDayOthers.size(); i++) {
                                        // Index i here matches index i in everyDayOthers; a page
                                        // of three entries yields three photo strings in the same
                                        // order.
                                        roundImgList.add(everyDayOthers.get(i).getUserPhoto());
                                    }
                                }
                                onResponseSuccess(url, rtnEveryDayAsk.getData());
                            } else if (rtnEveryDayAsk.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtnEveryDayAsk.getMeta().getMessage());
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

    /*<--------------点赞-------------->*/
    public void like(String dataId, String dataType, String type, final String url) {
        // dataId is appended straight after url with no separator added, so url must already end
        // with whatever separator the endpoint needs; dataType, type and the page size go as query
        // parameters.
        LogUtil.e("点赞参数", url);
        OkGo.<String>get(API.BASEURL + url + dataId)
                .tag(context)
                .params("dataType", dataType)
                .params("type", type)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        LogUtil.d("点赞返回结果:", data);
                        if (!TextUtils.isEmpty(data)) {
                            Rtn rtn = gson.fromJson(data, Rtn.class);
                            if (rtn.getMeta().getCode() == 1000) {
                                onResponseSuccess(url, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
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
     * Same request as the four-argument like, plus a search flag sent as a query parameter.
     */
    public void like(String dataId, String dataType, String type, boolean search, final String url) {
        LogUtil.e("点赞参数", url);
        OkGo.<String>get(API.BASEURL + url + dataId)
                .tag(context)
                .params("dataType", dataType)
                .params("type", type)
                .params("search", search)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        LogUtil.d("点赞返回结果:", data);
                        if (!TextUtils.isEmpty(data)) {
                            Rtn rtn = gson.fromJson(data, Rtn.class);
                            if (rtn.getMeta().getCode() == 1000) {
                                onResponseSuccess(url, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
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

    public List<RtnMyAskHistory.DataBean.MyAskHistory> getMyAskHistories() {
        return myAskHistories;
    }

    /**
     * Fetches a page of the user's own history filtered by dataType, recomputes pageCount from the
     * reported total and blanks repeated day dates before reporting success.
     */
    public void askHistory(int page, String dataType, final String url) {
        OkGo.<String>get(API.BASEURL + url)
                .tag(context)
                .params("dataType", dataType)
                .params("pn", page)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (!TextUtils.isEmpty(data)) {
                            RtnMyAskHistory rtnAskHistory = gson.fromJson(data, RtnMyAskHistory.class);
                            if (rtnAskHistory.getMeta().getCode() == 1000) {
                                pageCount = 0;
                                pageCount = paging(rtnAskHistory.getData().getTotal());
                                myAskHistories = rtnAskHistory.getData().getList();
                                if (!ArrayUtil.isEmptyList(myAskHistories)) {
                                    // later entries on the same day get their date cleared
                                    for (int i = 0; i < myAskHistories.size() - 1; i++) {
                                        // Each entry i is compared with every later entry j, not
                                        // just its neighbour. Days [d1, d2, d1, d1] become [d1,
                                        // d2, 0, 0] during pass i=0, and later passes change
                                        // nothing more, so the first entry of each day keeps its
                                        // date. The cost is about n*n/2 comparisons for n entries.
                                        for (int j = myAskHistories.size() - 1; j > i; j--) {
                                            if (TimeUtil.toTimeNoTime(myAskHistories.get(j).getCreateDate())
                                                    .equals(TimeUtil.toTimeNoTime(myAskHistories.get(i).getCreateDate()))) {
                                                // The entries are changed in place before
                                                // onResponseSuccess runs, so getMyAskHistories
                                                // returns the same cleared dates.
                                                myAskHistories.get(j).setCreateDate(0L);
                                            }
                                        }
                                    }
                                }
                                onResponseSuccess(url, rtnAskHistory.getData());
                            } else if (rtnAskHistory.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtnAskHistory.getMeta().getMessage());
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
     * Value from whichever of schedule or getSchedule succeeded last, or 0 if neither has.
     */
    public int getQuizNum() {
        return quizNum;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    /**
     * Fills quizNum and answerNum from the QUESTION_PER_DAY and ANSWER_PER_DAY fields of
     * RtnTaskNum, read directly rather than through getters.
     */
    public void schedule(final String url) {
        OkGo.<String>get(API.BASEURL + url)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (!TextUtils.isEmpty(data)) {
                            LogUtil.e("用户提问返回记录", data);
                            RtnTaskNum rtnTaskNum = gson.fromJson(data, RtnTaskNum.class);
                            if (rtnTaskNum.getMeta().getCode() == 1000) {
                                quizNum = rtnTaskNum.getData().QUESTION_PER_DAY;
                                answerNum = rtnTaskNum.getData().ANSWER_PER_DAY;
                                onResponseSuccess(url, rtnTaskNum.getData());
                            } else if (rtnTaskNum.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtnTaskNum.getMeta().getMessage());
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
     * Fills the same quizNum and answerNum fields that schedule writes, this time with today's
     * asked and answered counts from RtnAskAnswerSchedule.
     */
    public void getSchedule(final String url) {
        OkGo.<String>get(API.BASEURL + url)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (!TextUtils.isEmpty(data)) {
                            LogUtil.e("用户答问进度返回", data);
                            RtnAskAnswerSchedule rtnAskAnswerSchedule = gson.fromJson(data, RtnAskAnswerSchedule.class);
                            if (rtnAskAnswerSchedule.getMeta().getCode() == 1000) {
                                // Both counts are set before onResponseSuccess, so getQuizNum and
                                // getAnswerNum already return today's values during that call.
                                quizNum = rtnAskAnswerSchedule.getData().getTodayQuizNum();
                                answerNum = rtnAskAnswerSchedule.getData().getTodayAnswerQuizNum();
                                onResponseSuccess(url, rtnAskAnswerSchedule.getData());
                            } else if (rtnAskAnswerSchedule.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtnAskAnswerSchedule.getMeta().getMessage());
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
