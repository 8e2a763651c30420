/*
 * Fetches one page of activities of a given type and keeps it for getHotActivities. getHotActivi
 * builds the address from API.BASEURL and the caller's url, and sends type, pn and the fixed
 * APIConst.PAGESIZE as query parameters with the inherited access token. A code 1000 reply stores
 * the list before onResponseSuccess is called with the caller's url. Code 40001 toasts the server
 * message, and every other code, an empty body or a transport error ends in onResponseFailed.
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
import com.dramevo.papabear.module.bll.bean.RtnHotActivi;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HotActivityModel extends CommonModel {

    private Gson gson;
    /**
     * Holds only the page from the latest successful request; earlier pages are replaced, not
     * appended.
     */
    private List<RtnHotActivi.DataBean.HotActivity> hotActivities;
    private Context context;

    public HotActivityModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    public List<RtnHotActivi.DataBean.HotActivity> getHotActivities() {
        return hotActivities;
    }

    /**
     * page goes out as pn and actType as type; the page size is always APIConst.PAGESIZE and
     * cannot be chosen by the caller.
     */
    public void getHotActivi(int page, int actType, final String url) {
        LogUtil.e("地址参数", url);
        OkGo.<String>get(API.BASEURL + url)
                .tag(context)
                .params("type", actType)
                .params("pn", page)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        LogUtil.d("获取地址返回结果:", data);
                        if (!TextUtils.isEmpty(data)) {
                            RtnHotActivi rtnHotActivi = gson.fromJson(data, RtnHotActivi.class);
                            if (rtnHotActivi.getMeta().getCode() == 1000) {
                                hotActivities = rtnHotActivi.getData().getList();
                                onResponseSuccess(url, rtnHotActivi.getData());
                            } else if (rtnHotActivi.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtnHotActivi.getMeta().getMessage());
                                onResponseFailed(response, null);
                            } else {
                                // Codes other than 1000 and 40001 report failure without a toast.
                                onResponseFailed(response, null);
                            }
                        } else {
                            // An empty body shows the toast and reports the failure to the
                            // waiting listener through onResponseFailed.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // ExceptionUtil handles the exception first, then onResponseFailed
                        // receives it together with the response.
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }
}
