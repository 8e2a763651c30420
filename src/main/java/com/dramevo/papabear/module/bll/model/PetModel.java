/*
 * Fetches the current user's pet and sends a feed action over OkGo, using API.BASEURL plus the
 * caller's code as the URL and the inherited token as the access-token header. Parsed replies are
 * kept in fields that getMyPet and getRtn expose, and results go to onResponseSuccess or
 * onResponseFailed under the same code. The two requests differ on rejection: a failed pet lookup
 * toasts and reports failure, while a rejected feed still reaches onResponseSuccess, with the
 * whole response instead of its data.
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
import com.dramevo.papabear.module.bll.bean.RtnFeedPet;
import com.dramevo.papabear.module.bll.bean.RtnMyPet;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 宠物相关
 */
public class PetModel extends CommonModel {

    private Context context;
    private Gson gson;
    /**
     * The pet from the last successful getMyPetInfo; it is null before that.
     */
    private RtnMyPet.MyPet myPet;
    /**
     * The last parsed feedPet reply, kept whether its meta succeeded or not; getMyPetInfo parses
     * into a local of the same name and never touches this field.
     */
    private RtnFeedPet rtn;


    public PetModel(Context context) {
        super(context);
        this.context = context;
        this.gson = new Gson();
    }

    public RtnMyPet.MyPet getMyPet() {
        return myPet;
    }

    /**
     * 我的宠物信息
     *
     * @param code
     */
    public void getMyPetInfo(final String code) {
        LogUtil.e("我的宠物信息", code);
        // A GET with no parameters beyond the token header; the code alone selects what is
        // fetched.
        OkGo.get(API.BASEURL + code).tag(this.context).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我的宠物信息:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMyPet rtn = gson.fromJson(s, RtnMyPet.class);
                    if (rtn.getMeta().isSuccess()) {
                        myPet = rtn.getData();
                        onResponseSuccess(code, rtn.getData());
                    } else {
                        // Any failed meta, whatever its code, toasts the server message and
                        // reports failure with no exception.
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
     * Lets a listener read the full feed reply, meta included, after either outcome, since the
     * success callback gets only the data.
     */
    public RtnFeedPet getRtn() {
        return rtn;
    }

    /**
     * 喂食宠物
     *
     * @param isHunger 是否是饿的时候吃
     * @param code
     */
    public void feedPet(boolean isHunger,final String code) {
        LogUtil.e("喂食", code);
        OkGo.post(API.BASEURL + code).tag(this.context)
                .params("isHunger", isHunger)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("喂食返回:", s);
                        if (!TextUtils.isEmpty(s)) {
                            // Assigned to the field before branching, so getRtn reflects this
                            // reply in both the success and the rejected case.
                            rtn = gson.fromJson(s, RtnFeedPet.class);
                            if (rtn.getMeta().isSuccess()) {
                                onResponseSuccess(code, rtn.getData());
                            } else {
                                // A rejected feed is reported through onResponseSuccess with the
                                // whole RtnFeedPet instead of its data, and with no toast, so the
                                // listener must tell the two cases apart by the object it
                                // receives.
                                onResponseSuccess(code, rtn);
                            }
                        } else {
                            // An empty body skips parsing, leaves the rtn field at its previous
                            // value and is reported as a server data error.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport errors follow the same path as in the pet lookup, and the rtn
                        // field is left unchanged.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }


}
