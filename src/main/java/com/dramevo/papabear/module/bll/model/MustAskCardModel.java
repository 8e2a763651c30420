/*
 * Fetches one page of card goods from BASEURL + apiCode and keeps the first listed item in store.
 * getStore() reads that item, and setStore() can overwrite it. A successful fetch assigns store
 * before calling onResponseSuccess with the whole data bean. A bad code or an empty body shows a
 * toast and calls onResponseFailed.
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
import com.dramevo.papabear.module.bll.bean.RtnStore;
import com.dramevo.papabear.module.constants.APIConst;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <p>使用说明：必答卡购买M层</p>
 */

public class MustAskCardModel extends CommonModel {

    /**
     * The same Context that is passed to super, used here for the request tag, for toasts and for
     * string resources.
     */
    private Context context;
    private Gson gson;
    /**
     * Null until a successful price response arrives or setStore is called. A response with an
     * empty list sets it back to null.
     */
    private RtnStore.DataBean.Store store;

    public MustAskCardModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    public RtnStore.DataBean.Store getStore() {
        return store;
    }

    public void setStore(RtnStore.DataBean.Store store) {
        this.store = store;
    }

    /**
     *<p>获取必答卡商品价格<p>
     */

    public void getMustCardPrice(int page, int type, final String apiCode){
        // Sends GET with pn = page, ps = APIConst.PAGESIZE, goodsType = type and a fixed type of
        // 1, plus the access-token header.
        LogUtil.e("必答卡商品价格参数", apiCode);
        OkGo.get(API.BASEURL + apiCode)
                .tag(context)
                .params("pn", page)
                .params("ps", APIConst.PAGESIZE)
                .params("goodsType", type)
                .params("type", 1)
                .headers("access-token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("必答卡商品价格返回结果:", s);
                        if(!TextUtils.isEmpty(s)){
                            RtnStore rtnStore = gson.fromJson(s, RtnStore.class);
                            if(rtnStore.getMeta().getCode() == 1000){
                                // Only the first listed item is kept; an empty list leaves none.
                                store = rtnStore.getData().getList().isEmpty() ? null : rtnStore.getData().getList().get(0);
                                // store is assigned before this call, so a listener can read
                                // getStore() at once. The listener receives the full data bean,
                                // including every listed item.
                                onResponseSuccess(apiCode , rtnStore.getData());
                            }else {
                                ToastUtil.showViewToast(context, rtnStore.getMeta().getMessage());
                                onResponseFailed(response,null);
                            }
                        }else {
                            // An empty body shows a toast and calls onResponseFailed.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response,null);
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The network exception goes to ExceptionUtil and is then passed on to
                        // onResponseFailed.
                        ExceptionUtil.getException(context , e);
                        onResponseFailed(response,e);
                    }
                });
    }
}
