/*
 * Loads a category list with a single OkGo GET request and keeps the returned list for
 * getGuoxueList. The request goes to a fixed absolute address instead of one built from
 * API.BASEURL, carries the inherited access token and is tagged with the context. On code 1000 the
 * list is stored before onResponseSuccess runs with that address as its key. Code 40001 shows the
 * server message as a toast, while every other code, an empty body and a transport error all end
 * in onResponseFailed.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnGuoXue;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName: GuoXueModel
 * @Description: 国学
 */
public class GuoXueModel extends CommonModel {

    private Gson gson;
    /**
     * Null until getGuoXue first succeeds; each success replaces the whole list.
     */
    private List<RtnGuoXue.DataBean.GuoXue> guoxueList;
    private Context context;

    public GuoXueModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    public List<RtnGuoXue.DataBean.GuoXue> getGuoxueList() {
        return guoxueList;
    }

    public void getGuoXue() {
        LogUtil.e("国学开始请求");
        // A full address, not a path: this string is both the request target and the url handed to
        // onResponseSuccess.
        String url = "https://api.kidsapp.example/api/iot/course/partner/cat";
        OkGo.<String>get(url)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (!TextUtils.isEmpty(data)) {
                            RtnGuoXue rtnGuoXue = gson.fromJson(data, RtnGuoXue.class);
                            if (rtnGuoXue.getMeta().getCode() == 1000) {
                                LogUtil.e("国学返回", data);
                                guoxueList = rtnGuoXue.getData().getList();
                                onResponseSuccess(url, rtnGuoXue.getData());
                            } else if (rtnGuoXue.getMeta().getCode() == 40001) {
                                ToastUtil.showViewToast(context, rtnGuoXue.getMeta().getMessage());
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
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception goes to ExceptionUtil first, then to onResponseFailed
                        // along with the response.
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }
}
