/*
 * Fetches the daily three-answer quiz, its answer lists, the papa bear and baby answers, answer
 * counts and rankings by sending GET requests with OkGo and parsing each JSON reply with Gson.
 * Every request goes to API.BASEURL plus a caller-supplied tag, sometimes with a quiz id appended,
 * and carries the inherited access token as a header. Each success callback reads the meta code.
 * On 1000 it stores the payload in a field and calls onResponseSuccess. On any other code, an
 * empty body or a network error it calls onResponseFailed. Callers wait for the success callback
 * and then read results through the getters, which keep the last stored value until the next
 * successful reply overwrites it.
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
import com.dramevo.papabear.module.bll.bean.RtnBabyAnswer;
import com.dramevo.papabear.module.bll.bean.RtnEveryAnswer;
import com.dramevo.papabear.module.bll.bean.RtnEveryDayList;
import com.dramevo.papabear.module.bll.bean.RtnMyAnswerCount;
import com.dramevo.papabear.module.bll.bean.RtnMyTop;
import com.dramevo.papabear.module.bll.bean.RtnTop;
import com.dramevo.papabear.module.bll.bean.RtnXBBAnswer;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Relies on CommonModel for the token, pageCount, paging and the onResponseSuccess and
 * onResponseFailed callbacks. Every field below is written only inside a network callback, so each
 * getter returns null or 0 until its matching request has succeeded.
 */
public class EveryDayAnwserModel extends CommonModel {
    /**
     * Used as the OkGo request tag, for toasts, for string resources and for exception reporting.
     */
    private Context context;
    /**
     * One Gson instance is reused to parse every response in this model.
     */
    private Gson gson;
    private RtnEveryAnswer.EveryAnswer everyAnswer;
    /**
     * The current page of the daily answer list. Entries that repeat an earlier entry's day have
     * their createDate set to 0.
     */
    private List<RtnEveryDayList.DataBean.EveryDayList> everyDayLists;
    private RtnXBBAnswer.XBBAnswer xbbAnswer;
    /**
     * The total reported by the most recent successful call to either getBabyAnswer overload.
     */
    private int count;
    private List<RtnBabyAnswer.DataBean.BabyAnswer> babyAnswers;
    /**
     * Photo entries from the last non-empty baby answer page loaded with an explicit page size. An
     * empty page leaves the previous list in place, or null if none was loaded.
     */
    private List<String> roundImageList;
    private RtnMyAnswerCount.MyAnswerCount myAnswerCount;
    /**
     * Copied out of myAnswerCount so callers can read the number directly, like totalAnswerCount.
     */
    private int todayAnswerCount;
    private int totalAnswerCount;
    private List<RtnTop.DataBean.UserTop> userTops;
    private RtnMyTop.MyTop myTop;

    /**
     * The Gson instance is created once here and shared by all the callbacks.
     */
    public EveryDayAnwserModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    /**
     * Holds the quiz from the last successful getRandomQuiz call.
     */
    public RtnEveryAnswer.EveryAnswer getEveryAnswer() {
        return everyAnswer;
    }

    /**
     * 获取每日三答题目
     *
     * @param tag
     */
    public void getRandomQuiz(final String tag) {
        LogUtil.e("获取每日三答参数", tag);
        // The tag is both the endpoint path and the key handed to onResponseSuccess, so one
        // listener can tell replies apart by tag. Tagging the request with the context groups it
        // under that context in OkGo.
        OkGo.get(API.BASEURL + tag).tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        LogUtil.d("获取每日三答返回结果:", s);
                        // An empty body shows the generic server-data error toast and is reported
                        // as a failure with no exception.
                        if (!TextUtils.isEmpty(s)) {
                            RtnEveryAnswer rt = gson.fromJson(s, RtnEveryAnswer.class);
                            // Only code 1000 stores data. For code 40001 the server's own message
                            // is toasted before failing, and any other code fails without a toast.
                            if (rt.getMeta().getCode() == 1000) {
                                everyAnswer = rt.getData();
                                onResponseSuccess(tag, rt.getData());
                            } else if (rt.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rt.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // The failure callback gets the exception here, while failures from meta
                        // codes and empty bodies pass null. A listener can use this to tell
                        // network errors from server rejections.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });

    }

    public List<RtnEveryDayList.DataBean.EveryDayList> getEveryDayLists() {
        return everyDayLists;
    }

    /**
     * 每日三答回答列表
     *
     * @param pageNum
     * @param tag
     */
    public void getEveryDayAnswerList(int pageNum, final String tag) {
        LogUtil.e("每日回答列表参数", tag);
        // The endpoint receives a one-based page number as pn, the shared page size as ps, and a
        // fixed type of threeAnswerPerDay.
        OkGo.get(API.BASEURL + tag)
                .tag(context)
                .params("pn", pageNum)
                .params("ps", APIConst.PAGESIZE)
                .params("type", "threeAnswerPerDay")
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        LogUtil.d("每日回答列表返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnEveryDayList rt = gson.fromJson(s, RtnEveryDayList.class);
                            if (rt.getMeta().getCode() == 1000) {
                                // The field is replaced by this page rather than appended to, so
                                // the day grouping below only spans one page.
                                everyDayLists = rt.getData().getList();
                                if (!ArrayUtil.isEmptyList(everyDayLists)) {
                                    // 同一天的条目只保留第一条的日期，其余清零
                                    for (int i = 0; i < everyDayLists.size() - 1; i++) {
                                        // For each i, j walks back from the last entry to i+1.
                                        // Example: dates [day A 10:00, day A 08:00, day B] leave
                                        // entry 1 with createDate 0 and entries 0 and 2 unchanged.
                                        // A list of size 1 skips the outer loop.
                                        for (int j = everyDayLists.size() - 1; j > i; j--) {
                                            // Compares only the date part produced by
                                            // TimeUtil.toTimeNoTime, so different times on the
                                            // same day still match.
                                            if (TimeUtil.toTimeNoTime(everyDayLists.get(j)
                                                    .getCreateDate())
                                                    .equals(TimeUtil.toTimeNoTime(everyDayLists
                                                            .get(i)
                                                            .getCreateDate()))) {
                                                everyDayLists.get(j).setCreateDate(0);
                                            }
                                        }
                                    }
                                }
                                // The listener is told of success only after the dates have been
                                // adjusted.
                                onResponseSuccess(tag, rt.getData());
                            } else if (rt.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rt.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // Same error path as the other requests: report the exception, then fail
                        // with it.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }

                });
    }

    public RtnXBBAnswer.XBBAnswer getXbbAnswer() {
        return xbbAnswer;
    }

    /**
     * 熊爸爸回答
     *
     * @param quizId
     * @param type
     * @param tag
     */
    public void getXBBAnswer(int quizId, int type, final String tag) {
        LogUtil.e("熊爸爸回答参数", tag);
        // The quiz id is joined to the tag with no separator. For example, tag "xbb/" and quizId
        // 12 request BASEURL + "xbb/12", so the tag must already end where the id belongs.
        OkGo.get(API.BASEURL + tag + quizId).tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        LogUtil.d("熊爸爸回答返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnXBBAnswer rt = gson.fromJson(s, RtnXBBAnswer.class);
                            if (rt.getMeta().getCode() == 1000) {
                                // Holds the answer for the quiz most recently fetched
                                // successfully, whatever its id.
                                xbbAnswer = rt.getData();
                                onResponseSuccess(tag, rt.getData());
                            } else if (rt.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rt.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * Total number of baby answers, taken from the server's total rather than from the size of the
     * current page.
     */
    public int getCount() {
        return count;
    }

    public List<RtnBabyAnswer.DataBean.BabyAnswer> getBabyAnswers() {
        return babyAnswers;
    }

    /**
     * 查看全部宝宝回答
     *
     * @param quizId
     * @param pageNum
     * @param type
     * @param tag
     */
    public void getBabyAnswer(long quizId, int pageNum, int type, final String tag) {
        LogUtil.e("熊宝回答参数", tag);
        // Sends type, page number and the shared APIConst.PAGESIZE. The overload below lets the
        // caller pick the page size and also collects photos.
        OkGo.get(API.BASEURL + tag + quizId)
                .tag(context)
                .params("type", type)
                .params("pn", pageNum)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        LogUtil.d("熊宝回答返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnBabyAnswer rt = gson.fromJson(s, RtnBabyAnswer.class);
                            if (rt.getMeta().getCode() == 1000) {
                                // count and babyAnswers are replaced on each page. A caller
                                // building a longer list has to append babyAnswers itself.
                                count = rt.getData().getTotal();
                                babyAnswers = rt.getData().getList();
                                // Success is reported under tag + "every" rather than the bare
                                // tag. For example, tag "baby/" notifies the key "baby/every", and
                                // listeners must match that key.
                                onResponseSuccess(tag + "every", rt.getData());
                            } else if (rt.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rt.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }

                });
    }

    /**
     * Filled only by the five-argument getBabyAnswer, never by the shared-page-size overload.
     */
    public List<String> getRoundImageList() {
        return roundImageList;
    }

    /**
     * 查看全部宝宝回答
     *
     * @param quizId
     * @param pageNum
     * @param pageSize
     * @param type
     * @param tag
     */
    public void getBabyAnswer(long quizId, int pageNum, int pageSize, int type, final String tag) {
        LogUtil.e("熊宝回答参数", tag);
        // Same request as the overload above, but ps comes from the caller's pageSize.
        OkGo.get(API.BASEURL + tag + quizId)
                .tag(context)
                .params("type", type)
                .params("pn", pageNum)
                .params("ps", pageSize)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        LogUtil.d("熊宝回答返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnBabyAnswer rt = gson.fromJson(s, RtnBabyAnswer.class);
                            if (rt.getMeta().getCode() == 1000) {
                                count = rt.getData().getTotal();
                                babyAnswers = rt.getData().getList();
                                // The photo list is rebuilt only when the page has entries. An
                                // empty page keeps whatever list was built before.
                                if (!ArrayUtil.isEmptyList(babyAnswers)) {
                                    // A fresh list is built on each non-empty reply, so a list a
                                    // caller already holds is not changed by later replies.
                                    roundImageList = new ArrayList<>();
                                    for (int i = 0; i < babyAnswers.size(); i++) {
                                        // Photos keep the order of babyAnswers, so index k in both
                                        // lists refers to the same answer.
                                        roundImageList.add(babyAnswers.get(i).getPhoto());
                                    }
                                }
                                // Uses the same tag + "every" key as the other overload, so a
                                // listener cannot tell from the key which overload replied.
                                onResponseSuccess(tag + "every", rt.getData());
                            } else if (rt.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rt.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }

                });
    }

    /**
     * The full count object from the last successful getMyAnswerCount call. The two int getters
     * below copy two of its fields.
     */
    public RtnMyAnswerCount.MyAnswerCount getMyAnswerCount() {
        return myAnswerCount;
    }

    public int getTodayAnswerCount() {
        return todayAnswerCount;
    }

    public int getTotalAnswerCount() {
        return totalAnswerCount;
    }

    /**
     * 我的答题数量
     *
     * @param userId
     * @param tag
     */
    public void getMyAnswerCount(String userId, final String tag) {
        LogUtil.e("我的回答数量参数", tag);
        // The user id is sent as a query parameter, and the tag alone forms the path.
        OkGo.get(API.BASEURL + tag).tag(context)
                .params("userId", userId)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        LogUtil.d("我的回答数量返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnMyAnswerCount rt = gson.fromJson(s, RtnMyAnswerCount.class);
                            if (rt.getMeta().getCode() == 1000) {
                                // Both counts are copied before onResponseSuccess runs, so a
                                // listener can read either getter inside its callback.
                                todayAnswerCount =
                                        rt.getData().getTodayAnswerQuizNum();
                                totalAnswerCount =
                                        rt.getData().getTotalAnswerQuizNum();
                                myAnswerCount = rt.getData();
                                onResponseSuccess(tag, rt.getData());
                            } else if (rt.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rt.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    public List<RtnTop.DataBean.UserTop> getUserTops() {
        return userTops;
    }

    /**
     * 用户排行
     *
     * @param pageNum
     * @param tag
     */
    public void getUserTop(int pageNum, final String tag) {
        LogUtil.e("获取用户排行参数", tag);
        // Requests one page of the user ranking with the shared page size.
        OkGo.get(API.BASEURL + tag)
                .tag(context)
                .params("pn", pageNum)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        LogUtil.d("获取用户排行返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnTop rt = gson.fromJson(s, RtnTop.class);
                            if (rt.getMeta().getCode() == 1000) {
                                // The inherited pageCount is cleared and then set to what the
                                // inherited paging returns for the server's total. Callers can
                                // read it after success to decide whether more pages exist.
                                pageCount = 0;
                                pageCount = paging(rt.getData().getTotal());
                                // Only the current ranking page is kept. Earlier pages are
                                // replaced, not merged.
                                userTops = rt.getData().getList();
                                onResponseSuccess(tag, rt.getData());
                            } else if (rt.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rt.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * The current user's own ranking from the last successful myTop call.
     */
    public RtnMyTop.MyTop getMyTop() {
        return myTop;
    }

    /**
     * 我的排行
     *
     * @param tag
     */
    public void myTop(final String tag) {
        LogUtil.e("我的排行参数", tag);
        // Always asks for page 1 with the shared page size, since only the caller's own entry is
        // stored.
        OkGo.get(API.BASEURL + tag).tag(context)
                .params("pn", 1)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {

                        LogUtil.d("我的行返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnMyTop rt = gson.fromJson(s, RtnMyTop.class);
                            if (rt.getMeta().getCode() == 1000) {
                                // Replaces any earlier ranking, and the listener is then notified
                                // under the plain tag.
                                myTop = rt.getData();
                                onResponseSuccess(tag, rt.getData());
                            } else if (rt.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rt.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        // Like every other request here, a network error is reported through
                        // ExceptionUtil and then passed on with its exception.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }

                });
    }
}
