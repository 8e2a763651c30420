/*
 * Sends recorded voice questions and fetches question cards from the app server, keeping the
 * latest results in fields for callers to read. upload posts the audio file with its text, source
 * and recording time, and on success copies the answer's sound URL, title, type, content, id,
 * match-log id and exact-match flag into the model before notifying listeners. uploadEveryAsk
 * sends the same form plus an image id and keeps nothing, while getAskCard fetches a card list
 * into askCards. Each call reports through the inherited callbacks tagged with the endpoint code
 * passed in, handing the raw JSON string to onResponseSuccess.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.dramevo.papabear.API;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Rtn;
import com.dramevo.papabear.module.bll.bean.RtnAskCard;
import com.dramevo.papabear.module.bll.bean.RtnAskXbb;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UploadModel extends CommonModel {
    /**
     * 判断是否精准匹配
     */
    private Boolean isExact;
    private Gson gson;
    private String audioPath;
    private String title;
    private int type;
    private String askContent;
    /**
     * Reset to 0 by every successful upload; nothing shown here sets it to anything else.
     */
    private int playTime;
    private RtnAskXbb.DataBean rtnAskXbb;
    private String id;
    private String matchLogId;
    /**
     * Replaced wholesale by each successful getAskCard and null before the first one.
     */
    private List<RtnAskCard.AskCard> askCards;

    public UploadModel(Context context) {
        super(context);
        gson = new Gson();
    }

    public String getMatchLogId() {
        return matchLogId;
    }

    public int getType() {
        return type;
    }

    public Boolean getExact() {
        return isExact;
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

    public String getAudioPath() {
        return audioPath;
    }

    public String getId() {
        return id;
    }

    public RtnAskXbb.DataBean getRtnAskXbb() {
        return rtnAskXbb;
    }

    public void upload(final String content, final String source, final String filePath, final String time, final String code) {
        LogUtil.e("开始上传语音= : ", "参数" + source + "filpath" + filePath + "code== " + code);
        PostRequest postRequest = OkGo.post(API.BASEURL + code).tag(context)
                .params("file", new File(filePath))
                .params("content", content)
                .params("source", source)
                .params("recordingTime", time);
        postRequest.headers("access-token", super.token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A null or empty body returns without calling either listener callback, so a
                // waiting caller hears nothing.
                if (s == null || s.equals("")) {
                    return;
                }
                LogUtil.e("上传返回返回:", "s" + s);
                RtnAskXbb rtnAskXbb = gson.fromJson(s, RtnAskXbb.class);
                // Success is read from meta.isSuccess() here rather than from a numeric code.
                if (rtnAskXbb.getMeta().isSuccess()) {
                    // Every field is filled before onResponseSuccess, so listeners reading the
                    // getters see this answer's values.
                    audioPath = rtnAskXbb.getData().getSoundUrl();
                    playTime = 0;
                    title = rtnAskXbb.getData().getTitle();
                    type = rtnAskXbb.getData().getType();
                    askContent = rtnAskXbb.getData().getContent();
                    // The qualified name is needed because the local variable shadows the field of
                    // the same name.
                    UploadModel.this.rtnAskXbb = rtnAskXbb.getData();
                    // Kept as text so getId() returns a String.
                    id = String.valueOf(rtnAskXbb.getData().getId());
                    matchLogId = rtnAskXbb.getData().getMatchLogId();
                    isExact = rtnAskXbb.getData().getExact();
                    // Listeners receive the raw JSON string, not the parsed bean.
                    onResponseSuccess(code, s);
                } else {
                    // A failed meta here shows no toast, unlike uploadEveryAsk and getAskCard.
                    onResponseFailed(response, null);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Unlike the other two calls, ExceptionUtil is not invoked; only the default
                // handling runs before listeners are told.
                super.onError(call, response, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * This works like upload() but also sends imgId and stores nothing from the response. Only a
     * null or empty body returns silently. On failure the server's message is shown as a toast.
     */
    public void uploadEveryAsk(final String imgId, final String content, final String source, final String filePath, final String time, final String code) {
        PostRequest postRequest = OkGo.post(API.BASEURL + code).tag(context)
                .params("imgId", imgId)
                .params("file", new File(filePath))
                .params("content", content)
                .params("source", source)
                .params("recordingTime", time);
        postRequest.headers("access-token", super.token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (s == null || s.equals("")) {
                    return;
                }
                LogUtil.e("上传返回返回:", "s==" + s);

                Rtn rtn = gson.fromJson(s, Rtn.class);
                if (rtn.getMeta().isSuccess()) {
                    onResponseSuccess(code, s);
                } else {
                    // The server's message is shown through the application context from PApp, not
                    // the model's own context.
                    ToastUtil.showViewToast(PApp.getContext(), rtn.getMeta().getMessage());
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

    public List<RtnAskCard.AskCard> getAskCards() {
        return askCards;
    }

    public void getAskCard(final String code) {
        OkGo.get(API.BASEURL + code).tag(context)
                .headers("access-token", super.token)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Unlike the two uploads, an empty body here is reported to listeners as a
                        // failure.
                        if (s == null || s.equals("")) {
                            onResponseFailed(response, null);
                            return;
                        }
                        LogUtil.e("获取提问卡返回:", "s" + s);
                        RtnAskCard rtnAskCard = gson.fromJson(s, RtnAskCard.class);
                        if (rtnAskCard.getMeta().isSuccess()) {
                            // Stored before listeners are notified, so getAskCards() already
                            // returns the new list inside the success handler.
                            askCards = rtnAskCard.getData();
                            onResponseSuccess(code, s);
                        } else {
                            ToastUtil.showViewToast(PApp.getContext(), rtnAskCard.getMeta().getMessage());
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
