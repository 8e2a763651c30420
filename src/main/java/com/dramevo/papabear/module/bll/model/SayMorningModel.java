/*
 * Loads one page of morning entries from the server using an OkGo GET request that carries the
 * inherited access token, and parses the body with Gson. On success it caches the list for
 * getMorningList(), sets the inherited pageCount, and then calls the inherited onResponseSuccess.
 * Error replies and transport failures show a toast or an exception message and report through
 * onResponseFailed.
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
import com.dramevo.papabear.module.bll.bean.RtnSayMorning;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SayMorningModel extends CommonModel {
    private Context context;
    private Gson    gson;
    /**
     * Null until the first successful request; a failed request keeps the previous page.
     */
    private List<RtnSayMorning.DataBean.Morning> morningList;

    public SayMorningModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    public List<RtnSayMorning.DataBean.Morning> getMorningList() {
        return morningList;
    }

    /**
     * requestCode is used as the path after API.BASEURL and is passed back as the identifier of
     * the result.
     */
    public void getMorningList(int pn, final String requestCode) {
        LogUtil.e("叫早详情参数", requestCode);
        OkGo.<String>get(API.BASEURL + requestCode)
                .tag(context)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String str, Call call, Response response) {
                        LogUtil.d("叫早详情返回结果:", str);
                        if (!TextUtils.isEmpty(str)) {
                            RtnSayMorning rtnSayMorning = gson.fromJson(str, RtnSayMorning.class);
                            // Only meta code 1000 counts as success; any other code shows the
                            // server's message and reports failure without an exception.
                            if (rtnSayMorning.getMeta().getCode() == 1000) {
                                pageCount = 0;
                                //总页数
                                pageCount = (rtnSayMorning.getData().getTotal() + 19) / 20;
                                // The list is cached before notifying, so the success callback can
                                // already read it through getMorningList().
                                morningList = rtnSayMorning.getData().getList();
                                onResponseSuccess(requestCode, rtnSayMorning.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnSayMorning.getMeta().getMessage());
                                onResponseFailed(response, null);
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
                        // Transport failures pass the exception on, while the reply-handling
                        // branches above pass null.
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }
}
