/*
 * initData loads the FAQ list from AUTO and page 1, the newest page, of history from RECORDS.
 * Pulling down asks for the next, older page. Text, FAQ taps and voice clips all go through send.
 * A voice clip is first uploaded to Qiniu and its key is sent. send posts to SEND and shows the
 * message locally at once. Each successful SEND reloads page 1. onResponseSuccess then compares
 * the server's total with the count already shown to append only the newer entries. The fields
 * total, reloads, sent, loadingMore and the inherited page are shared between these paths, while
 * ChatModel holds the lists from the latest response.
 */
package com.dramevo.papabear.module.bll.ui.customerservice;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.module.bll.chat.bean.RtnChat;
import com.dramevo.papabear.module.bll.chat.view.ChatView;
import com.dramevo.papabear.module.bll.model.ChatModel;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import butterknife.ButterKnife;
import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;
import cn.jiguang.imui.messages.RtnAutoMessage;
import cn.jiguang.imui.messages.ptr.PullToRefreshLayout;
import okhttp3.Response;

/**
 * 客服：聊天记录（下拉看更早的），开头一条是可点的常见问题，文字和语音（先传七牛）发给客服，点语音条播放
 */
public class CustomerServiceActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener,
        ChatInputView.OnMenuClickListener, MsgListAdapter.OnAutoRecevicerItemClickLinstener {

    /**
     * These request paths also serve as keys: onResponseSuccess tells responses apart by comparing
     * url with them.
     */
    private static final String RECORDS = "kefu/list";
    private static final String AUTO = "kefu/auto";
    private static final String SEND = "kefu/send";

    /**
     * These package-private view fields are filled by ButterKnife.bind in init and are null before
     * it runs.
     */
    ChatView mChatView;
    Toolbar toolbar;
    TextView center_text;
    PullToRefreshLayout pullToRefreshLayout;
    MessageList msg_list;
    ChatInputView chatInputView;

    private ChatModel model;
    private MsgListAdapter<ChatMessage> adapter;
    private PermissionHelper mHelper;
    private int total;//已显示的服务器记录条数
    private boolean sent;//发送后取回最新一页
    private int reloads;//尚未返回的最新一页请求数
    private boolean loadingMore;//下拉加载更早的记录中

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_customer_service_chat;
    }

    @Override
    protected void init() {
        // This must run before the view fields below are used.
        ButterKnife.bind(this);
        center_text.setText(R.string.screens_customer_service);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter = new MsgListAdapter<>();
        adapter.setOnAutoRecevicerItemClickLinstener(this);
        adapter.setOnMsgClickListener(new MsgListAdapter.OnMsgClickListener<ChatMessage>() {
            @Override
            public void onMessageClick(ChatMessage message) {
                if (TextUtils.isEmpty(message.getSoundUrl())) {
                    return;
                }
                // Voice messages store only a key, so the host prefix is added here before
                // playback.
                MediaManager.playAudio("https://img.media-host.example/" + message.getSoundUrl(), null, null);
            }
        });
        msg_list.setAdapter(adapter);
        pullToRefreshLayout.setOnRefreshListener(this);
        chatInputView.setMenuClickListener(this);
        // 授予录音和读写权限后才能录音
        final AudioRecordButton recordBtn = chatInputView.getRecordVoiceButton();
        // Recording stays disabled until both permissions are granted.
        recordBtn.setHasRecordPromission(false);
        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions("请授予[录音]，[读写]权限，否则无法录音", new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permissions) {
                recordBtn.setHasRecordPromission(true);
            }

            @Override
            public void doAfterDenied(String... permission) {
                recordBtn.setHasRecordPromission(false);
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result so the PermissionHelper listener set in init learns the outcome.
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initData() {
        model = new ChatModel(this);
        model.addResponseListener(this);
        // Requests the upload token here; onSendVoice reads it later through getQiNiuToken.
        QiNiuTokenModel.getInstance(this).get7NiuToken(); //获取qiniuToken
        model.getAutoRevice(AUTO);
        pd.show();
        // page is not declared in this class but inherited; page 1 holds the newest records.
        page = 1;
        model.getChatRecords(page, RECORDS);
    }

    /**
     * 下拉加载更早的记录
     */
    @Override
    public void onRefresh() {
        // loadingMore lets onResponseFailed undo this page increment.
        loadingMore = true;
        page++;
        model.getChatRecords(page, RECORDS);
    }

    @Override
    public boolean onSendTextMessage(CharSequence input) {
        String content = input.toString().trim();
        if (TextUtils.isEmpty(content)) {
            // Blank or whitespace-only text is not sent, and false is returned.
            return false;
        }
        send(content, "", 0);
        return true;
    }

    /**
     * 录好的语音先传到七牛，再把七牛的key作为语音消息发出
     */
    @Override
    public void onSendVoice(final float seconds, String filePath) {
        QiNiuTokenModel qiNiu = QiNiuTokenModel.getInstance(this);
        qiNiu.uploadTo7Niu2(new File(filePath), qiNiu.getQiNiuToken(), new QiNiuTokenModel.OnQiNiuResponse() {
            @Override
            public void onResult(String url) {
                // If the screen is closing by the time the upload returns, the voice message is
                // dropped.
                if (!isFinishing()) {
                    // Seconds are rounded, so 2.6 becomes 3, and the uploaded key becomes the
                    // soundUrl.
                    send("", url, Math.round(seconds));
                }
            }
        });
    }

    @Override
    public void onAutoItemClick(String id, String name) {
        // Tapping an FAQ item sends its name as an ordinary text message.
        send(name, "", 0);
    }

    /**
     * 文字消息msgType为0，语音消息为1
     */
    private void send(String content, String soundUrl, int playTime) {
        model.sensMeg(content, TextUtils.isEmpty(soundUrl) ? 0 : 1, soundUrl, SEND);
        RtnChat.DataBean.ChatData data = new RtnChat.DataBean.ChatData();
        data.setContent(content);
        data.setSoundUrl(soundUrl);
        data.setPlayTime(playTime);
        data.setCreateDate(System.currentTimeMillis());
        // The message is shown before the server answers. That is why a successful SEND raises
        // total by one: the shown count already includes it.
        adapter.addToEnd(new ChatMessage(data));
    }

    @Override
    public void onResponseSuccess(String url, Object object) {
        // Every response, of any kind, closes the dialog and the pull spinner.
        pd.dismiss();
        pullToRefreshLayout.setRefreshing(false);
        if (url.equals(AUTO)) {
            adapter.notifyDataSetChanged();
        } else if (url.equals(SEND)) {
            total++;
            reloads++;
            sent = true;
            // Each successful send triggers a page-1 reload, and reloads counts the ones still
            // pending.
            model.getChatRecords(1, RECORDS);
        } else if (url.equals(RECORDS) && sent) {
            // 最新一页新的在前，比已显示的多出来的几条是服务器对发送的自动回复
            if (--reloads <= 0) {
                reloads = 0;
                sent = false;
            }
            int now = ((RtnChat.DataBean) object).getTotal();
            // Example: total is 10 after a send and the server now reports 12, so now - total = 2
            // and the entries at indexes 1 and then 0 are appended, older first. The count is
            // capped at the size of the returned page.
            for (int i = Math.min(now - total, model.getChatDatas().size()) - 1; i >= 0; i--) {
                adapter.addToEnd(new ChatMessage(model.getChatDatas().get(i)));
            }
            // total now matches the server, so the next reload adds only what arrives after this.
            total = now;
        } else if (url.equals(RECORDS)) {
            loadingMore = false;
            // The list is copied before sorting, so the model's own list keeps its order.
            List<RtnChat.DataBean.ChatData> datas = new ArrayList<>(model.getChatDatas());
            // 按时间先后排列，常见问题（时间为 0）在最前
            Collections.sort(datas, new Comparator<RtnChat.DataBean.ChatData>() {
                @Override
                public int compare(RtnChat.DataBean.ChatData o1, RtnChat.DataBean.ChatData o2) {
                    return Long.compare(o1.getCreateDate(), o2.getCreateDate());
                }
            });
            List<ChatMessage> messages = new ArrayList<>();
            for (RtnChat.DataBean.ChatData data : datas) {
                messages.add(new ChatMessage(data));
            }
            // An empty older page means there is no more history, so page steps back and the next
            // pull asks for the same page again.
            if (messages.isEmpty() && page > 1) {
                page--;
            }
            // Older pages go above the messages already shown.
            adapter.addToStart(messages);
            // Only the first load sets total and scrolls to the newest message.
            if (page == 1) {
                total = ((RtnChat.DataBean) object).getTotal();
                msg_list.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // A failed pull-down restores page so the same page is requested next time; other failures
        // leave page unchanged.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        pd.dismiss();
        pullToRefreshLayout.setRefreshing(false);
    }

    /**
     * 一条聊天：常见问题条目显示自动回复列表，语音显示"[语音]"和秒数，其余显示内容
     */
    private class ChatMessage implements IMessage {
        private final RtnChat.DataBean.ChatData data;

        ChatMessage(RtnChat.DataBean.ChatData data) {
            this.data = data;
        }

        @Override
        public List<RtnAutoMessage.AutoMessage> getAutoData() {
            // Only records of type "auto" carry the model's FAQ list; every other record returns
            // null.
            return "auto".equals(data.getType()) ? model.getAutoMessageList() : null;
        }

        @Override
        public String getWebViewData() {
            if (!TextUtils.isEmpty(data.getSoundUrl())) {
                // Example: playTime 3 shows [语音] 3" and playTime 0 shows only [语音].
                return "[语音]" + (data.getPlayTime() > 0 ? " " + data.getPlayTime() + "\"" : "");
            }
            // Null content shows as an empty string.
            return data.getContent() == null ? "" : data.getContent();
        }

        @Override
        public String getSoundUrl() {
            return data.getSoundUrl();
        }
    }
}
