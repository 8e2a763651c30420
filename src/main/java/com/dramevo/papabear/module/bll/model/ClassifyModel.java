/*
 * Fetches a paged list of classifications from the server and keeps the last successful list.
 * getShowListClassify sends a GET to API.BASEURL plus the code, with pn and ps paging and the
 * access-token header. The body is parsed with Gson and passed to CommonModel's onResponseSuccess
 * or onResponseFailed, with a toast when it fails.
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
import com.dramevo.papabear.module.bll.bean.RtnClassify;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能:  获取分类列表和分类对应的节目列别获取
 */

public class ClassifyModel extends CommonModel {

    private Context mContext;
    private Gson gson;
    /**
     * Set only by a response with meta code 1000, so it stays null until then and keeps the
     * previous list when a later request fails.
     */
    private List<RtnClassify.DataBean.Classify> classifyList;

    public List<RtnClassify.DataBean.Classify> getClassifyList() {
        return classifyList;
    }

    public ClassifyModel(Context context) {
        super(context);
        mContext = context;
        gson = new Gson();
    }

    /**
     * code is added to the base URL and is also the key given to onResponseSuccess, so listeners
     * can tell which request answered.
     */
    public void getShowListClassify(final int pn, final int ps,final String code) {

        LogUtil.d("节目列表分类+功能码",pn+ps+" | "+code);
        // Tagging with the context lets OkGo cancel all requests from that context by tag.
        GetRequest stringGetRequest = OkGo.get(API.BASEURL + code)
                .tag(mContext)
                .params("pn", pn)
                .params("ps", ps)
                .headers("access-token",token);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("节目列表分类返回结果:",s);
                // An empty body shows a generic error toast and reports the failure.
                if (!TextUtils.isEmpty(s)){
                    RtnClassify rtnClassify = gson.fromJson(s,RtnClassify.class);
                    // 1000 is the only success code; any other shows the server's message and
                    // reports failure with no exception.
                    if (rtnClassify.getMeta().getCode()==1000){
                        classifyList = rtnClassify.getData().getList();
                        onResponseSuccess(code,rtnClassify);
                    } else {
                        ToastUtil.showViewToast(context,rtnClassify.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    ToastUtil.showViewToast(mContext,mContext.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The exception goes to ExceptionUtil, then to onResponseFailed with the response.
                ExceptionUtil.getException(context,e);
                onResponseFailed(response,e);
            }
        });
    }
}
