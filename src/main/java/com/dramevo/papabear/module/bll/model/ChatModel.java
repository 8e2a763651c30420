/*
 * Supplies chat data. It builds a fixed local list of suggested questions and talks to the server
 * for chat history, automatic replies, sending a message and two further question-log lists. Each
 * network method sends a GET or POST to API.BASEURL plus itm, with the inherited token as the
 * access-token header, and reports itm to onResponseSuccess or calls onResponseFailed. The methods
 * that parse their body use Gson in the callback and store the result in a field. getChatRecords
 * and getXBBAskLogList both write chatDatas, so getChatDatas returns whichever of those lists
 * arrived last. isLoad puts the placeholder "auto" entry only into the first chat page an instance
 * loads.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.imui.messages.AutoResonse;
import cn.jiguang.imui.messages.RtnAutoMessage;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.chat.bean.RtnChat;
import com.dramevo.papabear.module.constants.APIConst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChatModel extends CommonModel {

    private Gson gson;
    private Context context;
    /**
     * Starts as an empty list, so getChatDatas returns an empty list rather than null before
     * anything loads. Each successful getChatRecords or getXBBAskLogList replaces it.
     */
    private List<RtnChat.DataBean.ChatData> chatDatas = new ArrayList<>();
    private List<RtnChat.DataBean.ChatData> myQuestionList;
    /**
     * Set after the first successful getChatRecords response, so only that page gets the
     * placeholder. Nothing here resets it, so loading page 1 again later adds none.
     */
    private boolean isLoad = false;

    public ChatModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    /**
     * 获取本地固定问题列表
     */
    public List<AutoResonse> getAutoData() {
        // Each call builds a new list, so callers may change it without affecting later calls. Ten
        // entries are made: only the first has a title, and the other nine have an empty title.
        List<AutoResonse> resonses = new ArrayList<>();
        AutoResonse autoResonse = new AutoResonse();
        autoResonse.setTitle("你可以这样问：");
        autoResonse.setContent("1.熊豆是什么？熊豆有什么用呢？");
        resonses.add(autoResonse);
        AutoResonse autoResonse1 = new AutoResonse();
        autoResonse1.setTitle("");
        autoResonse1.setContent("2.我的熊豆在哪？我有几颗熊豆呢？");
        resonses.add(autoResonse1);
        AutoResonse autoResonse2 = new AutoResonse();
        autoResonse2.setTitle("");
        autoResonse2.setContent("3.VIP会员有什么用呢？");
        resonses.add(autoResonse2);
        AutoResonse autoResonse3 = new AutoResonse();
        autoResonse3.setTitle("");
        autoResonse3.setContent("4.熊爸爸思维训练机器人介绍？");
        resonses.add(autoResonse3);
        AutoResonse autoResonse4 = new AutoResonse();
        autoResonse4.setTitle("");
        autoResonse4.setContent("5.成长指数是什么？");
        resonses.add(autoResonse4);
        AutoResonse autoResonse5 = new AutoResonse();
        autoResonse5.setTitle("");
        autoResonse5.setContent("6.叫早哄睡什么？");
        resonses.add(autoResonse5);
        AutoResonse autoResonse6 = new AutoResonse();
        autoResonse6.setTitle("");
        autoResonse6.setContent("7.思维体操是干什么的？");
        resonses.add(autoResonse6);
        AutoResonse autoResonse7 = new AutoResonse();
        autoResonse7.setTitle("");
        autoResonse7.setContent("8.小宠物在哪？每天都要喂吗？");
        resonses.add(autoResonse7);
        AutoResonse autoResonse8 = new AutoResonse();
        autoResonse8.setTitle("");
        autoResonse8.setContent("9.为什么叫早和哄睡现在要收费了呢？");
        resonses.add(autoResonse8);
        AutoResonse autoResonse9 = new AutoResonse();
        autoResonse9.setTitle("");
        autoResonse9.setContent("10.如何退换货？");
        resonses.add(autoResonse9);
        return resonses;
    }


    public List<RtnChat.DataBean.ChatData> getChatDatas() {
        return chatDatas;
    }

    /**
     * 获取客服聊天列表
     */
    public void getChatRecords(int pn, final String itm) {
        LogUtil.e("客服聊天记录", itm);
        // Requests page pn of the chat history. Read the result through getChatDatas after
        // onResponseSuccess for itm.
        OkGo.get(API.BASEURL + itm)
                .tag(context)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("客服聊天记录返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnChat rtnChat = gson.fromJson(s, RtnChat.class);
                            // Success here is decided by meta.isSuccess() rather than by checking
                            // a numeric code.
                            if (rtnChat.getMeta().isSuccess()) {
                                // Rounds up: a total of 45 gives 3, and a total from 1 to 20
                                // gives 1.
                                pageCount = (rtnChat.getData().getTotal() + 19) / 20;
                                chatDatas = rtnChat.getData().getList();
                                if (!isLoad) {
                                    // The placeholder carries only msgType and type set to "auto",
                                    // with no content or date.
                                    RtnChat.DataBean.ChatData chatData = new RtnChat.DataBean.ChatData();
                                    chatData.setMsgType("auto");
                                    chatData.setType("auto");
                                    // Inserting at index 0 puts the placeholder ahead of every
                                    // record. For example, a page of 20 records becomes 21 entries
                                    // with the placeholder first.
                                    chatDatas.add(0, chatData);
                                    isLoad = true;
                                }
                                onResponseSuccess(itm, rtnChat.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnChat.getMeta().getMessage());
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
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * Null until the first successful getAutoRevice, and each later success replaces it.
     */
    private List<RtnAutoMessage.AutoMessage> autoMessageList;

    public List<RtnAutoMessage.AutoMessage> getAutoMessageList() {
        return autoMessageList;
    }

    /**
     * 获取自动回复列表
     */
    public void getAutoRevice(final String itm) {
        LogUtil.e("自动回复", itm);
        // Sends no page parameters and leaves pageCount alone, because the response's data field
        // is the reply list itself.
        OkGo.get(API.BASEURL + itm)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("自动回复返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnAutoMessage rtnAutoMessage = gson.fromJson(s, RtnAutoMessage.class);
                            if (rtnAutoMessage.getMeta().isSuccess()) {
                                autoMessageList = rtnAutoMessage.getData();
                                // The listener gets the list directly here, not a bean with a
                                // total.
                                onResponseSuccess(itm, rtnAutoMessage.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnAutoMessage.getMeta().getMessage());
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
     * 发送信息
     */
    public void sensMeg(String content, int msgType, String qiniuUrl, final String itm) {
        // source is always sent as 1. The success body is only logged and never parsed; a send
        // answered reports onResponseSuccess with itm, and an error onResponseFailed.
        LogUtil.e("发送消息", itm);
        // OkGo sends these params as form fields of the POST body.
        OkGo.post(API.BASEURL + itm)
                .tag(context)
                .params("content", content)
                .params("msgType", msgType)
                .params("qiniuUrl", qiniuUrl)
                .params("source", 1)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("发送消息返回结果:", s);
                        onResponseSuccess(itm, s);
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
     * 小白医记录列表
     */
    public void getXBBAskLogList(int pn, String type, final String itm) {
        LogUtil.e("客服聊天记录", itm);
        // Uses the same request shape as getChatRecords, plus type and a time value from
        // System.currentTimeMillis(). Because of the time value, repeated requests for the same
        // page differ in their query string.
        OkGo.get(API.BASEURL + itm)
                .tag(context)
                .params("pn", pn)
                .params("time", System.currentTimeMillis())
                .params("type", type)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("客服聊天记录返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnChat rtnChat = gson.fromJson(s, RtnChat.class);
                            if (rtnChat.getMeta().isSuccess()) {
                                pageCount = 1;
                                // The page count comes from the inherited paging helper, not from
                                // the inline round-up used in getChatRecords.
                                pageCount = paging(rtnChat.getData().getTotal());
                                // Overwrites the same chatDatas that getChatRecords fills, but
                                // never adds the auto placeholder.
                                chatDatas = rtnChat.getData().getList();
                                if (!ArrayUtil.isEmptyList(chatDatas)) {
                                    // Sorts oldest first by createDate, so dates 300, 100, 200
                                    // come out as 100, 200, 300. Collections.sort is stable, so
                                    // records with equal dates keep the server's order.
                                    Collections.sort(chatDatas, new Comparator<RtnChat.DataBean.ChatData>() {
                                        @Override
                                        public int compare(RtnChat.DataBean.ChatData o1, RtnChat.DataBean.ChatData o2) {
                                            // Returning -1 when o2 is later puts o1 first, which
                                            // gives ascending order.
                                            if (o2.getCreateDate() > o1.getCreateDate()) {
                                                return -1;
                                            } else if (o2.getCreateDate() == o1.getCreateDate()) {
                                                return 0;
                                            } else {
                                                return 1;
                                            }
                                        }
                                    });
                                }
                                onResponseSuccess(itm, rtnChat.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnChat.getMeta().getMessage());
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
     * Null until the first successful getMyQuestionLogList.
     */
    public List<RtnChat.DataBean.ChatData> getMyQuestionList() {
        return myQuestionList;
    }


    /**
     * 我的提问记录列表
     */
    public void getMyQuestionLogList(int pn, final String itm) {
        LogUtil.e("客服聊天记录", itm);
        // Works like getXBBAskLogList without type, but stores the page in its own myQuestionList,
        // keeps the order as received and never touches chatDatas.
        OkGo.get(API.BASEURL + itm)
                .tag(context)
                .params("pn", pn)
                .params("time", System.currentTimeMillis())
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("客服聊天记录返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnChat rtnChat = gson.fromJson(s, RtnChat.class);
                            if (rtnChat.getMeta().isSuccess()) {
                                pageCount = 1;
                                // pageCount is shared with the other paged methods here, so the
                                // last list to answer sets it.
                                pageCount = paging(rtnChat.getData().getTotal());
                                myQuestionList = rtnChat.getData().getList();
                                onResponseSuccess(itm, rtnChat.getData());
                            } else {
                                ToastUtil.showViewToast(context, rtnChat.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }

                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // As in every method here, a transport error passes its exception, while
                        // the server-reported failures above pass null.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

}
