/*
 * Drives a question flow against the backend: submitting a question, querying the current and the
 * must-answer ranking, marking a question as must-answer, and uploading a recorded audio file.
 * Each call sends an OkGo request to API.BASEURL plus an endpoint name, tagged with the context
 * and carrying the inherited access token, and parses the body with Gson. On meta success it
 * stores the useful values in fields before calling onResponseSuccess, so listeners can read them
 * through the getters. Those fields hold zero or null before a success. Failures show the server
 * message or a generic error string and call onResponseFailed, except in setMustAsk, where some
 * non-success codes are still reported as success.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.dramevo.papabear.API;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnMustAskError;
import com.dramevo.papabear.module.bll.bean.RtnMustAskTop;
import com.dramevo.papabear.module.bll.bean.RtnNewAskQuesion;
import com.dramevo.papabear.module.bll.bean.RtnQeustionTop;
import com.dramevo.papabear.module.bll.bean.RtnSubmitQuestion;
import com.dramevo.papabear.module.bll.ui.mustaskcard.BuyMustAskCardActivity;
import com.dramevo.papabear.module.constants.APIConst;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class AskQuestionModel extends CommonModel {

    private Context context;
    private Gson gson;
    /**
     * Id returned by a successful submitQuestion; stays 0 until then and keeps its last value
     * after a failure.
     */
    private int voiceId;
    /**
     * 当前排名
     */
    private int currentTop;
    /**
     * 必达排名
     */
    private int mustAskTop;
    /**
     * audioPath, title, askContent and playTime are filled together from one successful
     * uploadBaiduAudio reply and stay null or 0 before it.
     */
    private String audioPath;
    private String title;
    private String askContent;
    private int playTime;


    public AskQuestionModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    public int getVoiceId() {
        return voiceId;
    }

    public void submitQuestion(String content, String mediaId, final String interfaceName) {
        LogUtil.e("提交问题",interfaceName);
        // source is the constant 7 on every submission, while uploadBaiduAudio takes its source
        // from the caller.
        PostRequest postRequest = OkGo.post(API.BASEURL + interfaceName)
                .tag(context)
                .params("content", content)
                .params("mediaId", mediaId)
                .params("source",7)
                .headers("access-token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("提交问题返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnSubmitQuestion rtnSubmitQuestion = gson.fromJson(s, RtnSubmitQuestion.class);
                    // Success here is judged by meta.isSuccess() rather than by comparing the code
                    // with 1000.
                    if (rtnSubmitQuestion.getMeta().isSuccess()) {
                        // The id is stored before notifying, so a listener can call getVoiceId()
                        // while handling the success.
                        voiceId = rtnSubmitQuestion.getData();
                        onResponseSuccess(interfaceName, rtnSubmitQuestion.getData());
                    }else if (rtnSubmitQuestion.getMeta().getCode()==40001){
                        ToastUtil.showViewToast(context,rtnSubmitQuestion.getMeta().getMessage());
                        onResponseFailed(response,null);
                    }else {
                        ToastUtil.showViewToast(context,rtnSubmitQuestion.getMeta().getMessage());
                        onResponseFailed(response,null);
                    }
                }else {
                    ToastUtil.showViewToast(context,context.getString(R.string.server_data_error));
                    onResponseFailed(response,null);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context,e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * 获取当前排名
     */
    public int getCurrentTop() {
        // Returns 0 until selCurrentTop succeeds, then the total from the latest reply.
        return currentTop;
    }

    /**
     * 获取当前排名
     */
    public void selCurrentTop(int pn, final String interfaceName){
        LogUtil.e("查询当前排名",interfaceName);
        GetRequest getRequest = OkGo.get(API.BASEURL + interfaceName)
                .tag(context)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("查询当前排名返回结果:",s);
                if (!TextUtils.isEmpty(s)){
                    RtnQeustionTop rtnQeustionTop=gson.fromJson(s, RtnQeustionTop.class);
                    if (rtnQeustionTop.getMeta().isSuccess()){
                        // The ranking is the total count of the paged result, not an item from its
                        // list. For example, a reply with total 12 gives getCurrentTop() 12
                        // whatever pn was sent.
                        currentTop=rtnQeustionTop.getData().getTotal();
                        onResponseSuccess(interfaceName, rtnQeustionTop.getData());
                    }else if (rtnQeustionTop.getMeta().getCode()==40001){
                        ToastUtil.showViewToast(context,rtnQeustionTop.getMeta().getMessage());
                        onResponseFailed(response,null);
                    }else {
                        ToastUtil.showViewToast(context,rtnQeustionTop.getMeta().getMessage());
                        onResponseFailed(response,null);
                    }
                }else {
                    ToastUtil.showViewToast(context,context.getString(R.string.server_data_error));
                    onResponseFailed(response,null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context,e);
                onResponseFailed(response, e);
            }
        });

    }

    /**
     * 获取必达排名
     */
    public int getMustAskTop() {
        // Returns 0 until selMustAskTop succeeds.
        return mustAskTop;
    }

    /**
     * 查询必达排名
     */
    public void selMustAskTop(final String interfaceName){
        LogUtil.e("查询必达排名",interfaceName);
        GetRequest getRequest=OkGo.get(API.BASEURL+ interfaceName)
                .tag(context)
                .headers("access-token",token);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("查询必达排名返回结果:",s);
                if (!TextUtils.isEmpty(s)){
                    RtnMustAskTop rtnMustAskTop=gson.fromJson(s, RtnMustAskTop.class);
                    if (rtnMustAskTop.getMeta().isSuccess()){
                        // Here the data field itself is the ranking number, which is why no paging
                        // parameters are sent.
                        mustAskTop=rtnMustAskTop.getData();
                        onResponseSuccess(interfaceName, rtnMustAskTop.getData());
                    }else if (rtnMustAskTop.getMeta().getCode()==40001){
                        ToastUtil.showViewToast(context,rtnMustAskTop.getMeta().getMessage());
                        onResponseFailed(response,null);
                    }else {
                        ToastUtil.showViewToast(context,rtnMustAskTop.getMeta().getMessage());
                        onResponseFailed(response,null);
                    }
                }else {
                    ToastUtil.showViewToast(context,context.getString(R.string.server_data_error));
                    onResponseFailed(response,null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context,e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * 设置必答
     */
    public void setMustAsk(String id, String type, final String interfaceName){
        LogUtil.e("设为必答",interfaceName);
        // The id is appended to the endpoint name with no separator, so interfaceName must end
        // with any delimiter the path needs. For example, the name "x/" with id "5" requests
        // BASEURL + "x/5".
        PutRequest putRequest=OkGo.put(API.BASEURL+ interfaceName +id)
                .tag(context)
                .params("type",type)
                .headers("access-token",token);
        putRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("设为必答返回结果:",s);
                if (!TextUtils.isEmpty(s)){
                    RtnMustAskError rtnMustAskError=gson.fromJson(s, RtnMustAskError.class);
                    if (rtnMustAskError.getMeta().isSuccess()){
                        // This toast text is fixed rather than taken from meta; it says one
                        // must-answer card was deducted.
                        ToastUtil.showViewToast(context,"设置成功,扣除一张必答卡");
                        onResponseSuccess(interfaceName, rtnMustAskError.getData());

                    }else if (rtnMustAskError.getMeta().getCode()==2002){
                        ToastUtil.showViewToast(context,rtnMustAskError.getMeta().getMessage());
                        // Code 2002 shows the server message yet is still reported to the listener
                        // as success, with whatever data the reply holds.
                        onResponseSuccess(interfaceName, rtnMustAskError.getData());
                    }else if (rtnMustAskError.getMeta().getCode()==2003){
                        // Code 2003 reports failure with neither response nor exception, so a
                        // failure handler must accept null for both. The toast is shown after the
                        // callback.
                        onResponseFailed(null,null);
                        ToastUtil.showViewToast(context,rtnMustAskError.getMeta().getMessage());
                    }else {
                        // Any other non-success code is reported as success, shows the message and
                        // opens BuyMustAskCardActivity from the stored context.
                        onResponseSuccess(interfaceName, rtnMustAskError.getData());
                        ToastUtil.showViewToast(context,rtnMustAskError.getMeta().getMessage());
                        context.startActivity(new Intent(context, BuyMustAskCardActivity.class));
                    }
                }else {
                    ToastUtil.showViewToast(context,context.getString(R.string.server_data_error));
                    onResponseFailed(response,null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context,e);
                onResponseFailed(response, e);
            }
        });
    }

    public String getAskContent() {
        return askContent;
    }

    public int getPlayTime() {
        return playTime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 获取语音路径
     */
    public String getAudioPath(){
        return audioPath;
    }

    /**
     * 百度语音上传
     */
    public void uploadBaiduAudio(final String content, final String source, final String filePath, final String code){
        LogUtil.e("百度音频上传参数:","content=="+content +"source== "
                +source +"filePath == " +filePath +"code == "+code);
        // The endpoint name arrives as code and is also the key given to onResponseSuccess.
        // Because a File is added as a parameter, OkGo sends the request as multipart, with
        // content and source alongside the file part.
        PostRequest postRequest=OkGo.post(API.BASEURL +code)
                .tag(context)
                .params("file", new File(filePath))
                .params("content",content)
                .params("source",source)
                .headers("access-token",token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // An empty or null body reports failure.
                if (!TextUtils.isEmpty(s)){
                    LogUtil.e("百度音频上传返回返回:","s=="+s);
                    RtnNewAskQuesion rtnNewAskQuesion=gson.fromJson(s, RtnNewAskQuesion.class);
                    if (rtnNewAskQuesion.getMeta().isSuccess()){
                        // All four fields come from the same data object before notifying, so once
                        // success is reported the getters agree with one another.
                        audioPath=rtnNewAskQuesion.getData().getSoundUrl();
                        playTime=rtnNewAskQuesion.getData().getPlayTime();
                        title=rtnNewAskQuesion.getData().getTitle();
                        askContent=rtnNewAskQuesion.getData().getContent();
                        // The listener gets the raw JSON string, not the parsed object.
                        onResponseSuccess(code,s);
                    }else {
                        // This toast uses the application context from PApp instead of the stored
                        // context.
                        ToastUtil.showViewToast(PApp.getContext(),rtnNewAskQuesion.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }

                }else {
                    ToastUtil.showViewToast(context,context.getString(R.string.server_data_error));
                    onResponseFailed(response,null);
                }
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network errors here go straight to onResponseFailed without passing through
                // ExceptionUtil.
                onResponseFailed(response, e);
            }
        });
    }
}
