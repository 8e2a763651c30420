/*
 * Sends the settings-screen requests (wake-up and sleep push times, notification types and pages,
 * read and delete actions) and turns each reply into a callback. Every request method builds its
 * URL by appending the caller's code to API.BASEURL, sends it through OkGo tagged with the context
 * and carrying the inherited token as the access-token header, and parses the body with the shared
 * Gson. Every reply ends in onResponseSuccess or onResponseFailed from CommonModel, keyed by the
 * code, sometimes with a suffix. The two time fetches and the two notification reads also cache
 * their data in fields. Requests are asynchronous, so those getters hold fresh values only once
 * the matching success callback has run.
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
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Rtn;
import com.dramevo.papabear.module.bll.bean.RtnMorningTime;
import com.dramevo.papabear.module.bll.bean.RtnNotific;
import com.dramevo.papabear.module.bll.bean.RtnNotificType;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Builds on CommonModel for the token, pageCount, paging() and the two response callbacks that
 * every request here ends in.
 */
public class SettingModel extends CommonModel {
    /**
     * Used both as the OkGo request tag and for toasts and string resources, so it must stay valid
     * while requests are in flight.
     */
    private Context context;
    /**
     * One Gson instance, created in the constructor and reused by every response callback.
     */
    private Gson gson;
    /**
     * Morning and sleep push times as last returned by gettintMorningTime; the two setters do not
     * update them.
     */
    private String mt, sleepTime;
    /**
     * Whole data object from the last successful gettintMorningTime, kept so callers can read
     * fields beyond the two times.
     */
    private RtnMorningTime.DataBean dataBean;
    /**
     * Holds only the page from the latest getNotific call; each success replaces it rather than
     * appending.
     */
    private List<RtnNotific.DataBean.Notific> notificList;
    /**
     * Type list from the latest successful getNotificType; null before then.
     */
    private List<RtnNotificType.NotificType> notificTypes;


    /**
     * Calls super first so the inherited state (including the token sent as a header) is set up
     * before any request method runs.
     */
    public SettingModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    /**
     * Returns null until gettintMorningTime has succeeded; after settintMorningTime it still holds
     * the old value until the time is fetched again.
     */
    public String getMorningTime() {
        return mt;
    }

    public String getSleepTime() {
        return sleepTime;
    }

    /**
     * Same lifetime as mt and sleepTime: set only in gettintMorningTime's success branch.
     */
    public RtnMorningTime.DataBean getDataBean() {
        return dataBean;
    }

    /**
     * Fetches both push times with a GET to BASEURL + code. On success it fills mt, sleepTime and
     * dataBean, then reports under the bare code.
     */
    public void gettintMorningTime(final String code) {
        String url = API.BASEURL + code;
        LogUtil.e("获取叫早时间", code);
        // Tagging with the context groups this model's requests so OkGo can cancel them together
        // by that tag.
        OkGo.<String>get(url)
                .tag(context)
                .headers("access-token", this.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("获取叫早时间返回结果:", s);
                        // An empty body cannot be parsed, so it is treated as a server data error
                        // rather than passed to Gson.
                        if (!TextUtils.isEmpty(s)) {
                            RtnMorningTime rtn = gson.fromJson(s, RtnMorningTime.class);
                            // The fields are assigned before onResponseSuccess so a listener
                            // reacting to the callback already sees the new values through the
                            // getters.
                            if (rtn.getMeta().isSuccess()) {
                                mt = rtn.getData().getCustomMorningPushTime();
                                sleepTime = rtn.getData().getCustomSleepPushTime();
                                dataBean = rtn.getData();
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            // Failure for an empty body: a generic resource message is shown and
                            // onResponseFailed gets a null exception, as in the meta-failure
                            // branches.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network or transport errors: the base handler runs first, then
                        // ExceptionUtil reports the exception and the listener gets it.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * Posts the new wake-up time as the morningTime form field. Success is reported as code +
     * "set", e.g. "x" becomes "xset", so listeners can tell it from the fetch that uses the same
     * code.
     */
    public void settintMorningTime(String time, final String code) {
        String url = API.BASEURL + code;
        LogUtil.e("设置叫早时间", code);
        OkGo.<String>post(url)
                .tag(context)
                .params("morningTime", time)
                .headers("access-token", this.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("设置叫早时间返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnMorningTime rtn = gson.fromJson(s, RtnMorningTime.class);
                            if (rtn.getMeta().isSuccess()) {
                                // No cached field changes here, so getMorningTime() stays stale
                                // until gettintMorningTime runs again.
                                onResponseSuccess(code + "set", rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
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
     * Same flow as settintMorningTime, but the time goes in the sleepPushTime field; success is
     * also reported as code + "set".
     */
    public void settintSleepTime(String time, final String code) {
        String url = API.BASEURL + code;
        LogUtil.e("设置哄睡时间", code);
        OkGo.<String>post(url)
                .tag(context)
                .params("sleepPushTime", time)
                .headers("access-token", this.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("设置哄睡时间返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnMorningTime rtn = gson.fromJson(s, RtnMorningTime.class);
                            if (rtn.getMeta().isSuccess()) {
                                // Shares the "set" suffix with settintMorningTime, so a listener
                                // that uses the same code for both cannot tell which one finished.
                                onResponseSuccess(code + "set", rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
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
     * Null before the first successful getNotific; afterwards it is the list from the latest page.
     */
    public List<RtnNotific.DataBean.Notific> getNotificList() {
        return notificList;
    }

    /**
     * Fetches one page of notifications of the given type: pn is the page number and ps the fixed
     * APIConst.PAGESIZE. It stores the page and the page count before reporting under the bare
     * code.
     */
    public void getNotific(int pn, String type, final String code) {
        String url = API.BASEURL + code;
        LogUtil.e("系统消息", code);
        OkGo.<String>get(url)
                .tag(context)
                .params("type", type)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", this.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("系统消息返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnNotific rtn = gson.fromJson(s, RtnNotific.class);
                            if (rtn.getMeta().isSuccess()) {
                                // pageCount is cleared and then set from paging() applied to the
                                // server's total item count, which callers can use to decide
                                // whether to request pn + 1.
                                pageCount = 0;
                                pageCount = paging(rtn.getData().getTotal());
                                // Replaces the cached list with this page only, so a caller that
                                // wants a growing list must merge pages itself.
                                notificList = rtn.getData().getList();
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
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

    public List<RtnNotificType.NotificType> getNotificTypes() {
        return notificTypes;
    }

    /**
     * Fetches the available notification types with a GET and no parameters; on success it caches
     * them in notificTypes and reports under the bare code.
     */
    public void getNotificType(final String code) {
        String url = API.BASEURL + code;
        LogUtil.e("系统消息类型", code);
        OkGo.<String>get(url)
                .tag(context)
                .headers("access-token", this.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("系统消息类型返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnNotificType rtn = gson.fromJson(s, RtnNotificType.class);
                            if (rtn.getMeta().isSuccess()) {
                                // The data element is the type list itself, not a wrapper object,
                                // which is why it is assigned directly.
                                notificTypes = rtn.getData();
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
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
     * Cancels wake-up and sleep pushes by posting empty strings for both times plus the two push
     * flags. Success is reported as code + "cancle".
     */
    public void cancleMorning_Sleep(Boolean pushMorning, Boolean pushSleep, final String code) {
        String url = API.BASEURL + code;
        LogUtil.e("取消叫早哄睡", code);
        OkGo.<String>post(url)
                .tag(context)
                .params("morningTime", "")
                .params("sleepPushTime", "")
                .params("pushMorning", pushMorning.booleanValue())
                .params("pushSleep", pushSleep.booleanValue())
                .headers("access-token", this.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("取消叫早哄睡返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess()) {
                                // Only the generic Rtn is parsed here, since only the meta status
                                // is needed and the data is passed on untyped.
                                onResponseSuccess(code + "cancle", rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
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
     * Marks one message read with a PUT. The id is joined to the code without a separator, so the
     * code must end with one.
     */
    public void read(String id, final String code) {
        // Example: code "msg/" and id "42" give BASEURL + "msg/42/read"; code "msg" would give
        // "msg42/read".
        String url = API.BASEURL + code + id + "/read";
        OkGo.<String>put(url)
                .tag(context)
                .headers("access-token", this.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("已读返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess()) {
                                // Reported as code + "cancle", the same suffix cancleMorning_Sleep
                                // uses, so listeners key on the code to tell them apart.
                                onResponseSuccess(code + "cancle", rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                // Unlike every other method here, a non-40001 meta failure on read
                                // shows no toast and only reports failure.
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
     * Deletes one message by sending a PUT to BASEURL + code + id; as in read, the code must end
     * with its own separator.
     */
    public void delete(String id, final String code) {
        String url = API.BASEURL + code + id;
        OkGo.<String>put(url)
                .tag(context)
                .headers("access-token", this.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("删除返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess()) {
                                // Success uses the bare code with no suffix.
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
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
     * Marks all messages read with a parameterless PUT to BASEURL + code and reports under the
     * bare code.
     */
    public void readAll(final String code) {
        String url = API.BASEURL + code;
        OkGo.<String>put(url)
                .tag(context)
                .headers("access-token", this.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("一键已读返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess()) {
                                // Uses the bare code like delete and deleteAll, so a shared
                                // listener relies on distinct codes to tell these calls apart.
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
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
     * Deletes all messages of one type with a PUT to BASEURL + code; the type travels as a request
     * parameter instead of in the path.
     */
    public void deleteAll(String type, final String code) {
        String url = API.BASEURL + code;
        OkGo.<String>put(url)
                .tag(context)
                .params("type", type)
                .headers("access-token", this.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("一键删除返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess()) {
                                // The reply's data is forwarded untouched, and no cached list is
                                // cleared, so getNotificList() keeps the old page until getNotific
                                // runs again.
                                onResponseSuccess(code, rtn.getData());
                            } else if (rtn.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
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
                        // As in the other methods, the base handler runs before the error is
                        // reported and passed on to the listener.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }


}
