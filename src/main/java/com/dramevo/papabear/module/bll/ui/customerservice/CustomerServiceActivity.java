package com.dramevo.papabear.module.bll.ui.customerservice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.chat.bean.RtnChat;
import com.dramevo.papabear.module.bll.chat.view.ChatView;
import com.dramevo.papabear.module.bll.model.ChatModel;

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
 * 客服：聊天记录（下拉看更早的），开头一条是可点的常见问题，文字发给客服
 */
public class CustomerServiceActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener,
        ChatInputView.OnMenuClickListener, MsgListAdapter.OnAutoRecevicerItemClickLinstener {

    private static final String RECORDS = "kefu/list";
    private static final String AUTO = "kefu/auto";
    private static final String SEND = "kefu/send";

    ChatView mChatView;
    Toolbar toolbar;
    TextView center_text;
    PullToRefreshLayout pullToRefreshLayout;
    MessageList msg_list;
    ChatInputView chatInputView;

    private ChatModel model;
    private MsgListAdapter<ChatMessage> adapter;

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
        msg_list.setAdapter(adapter);
        pullToRefreshLayout.setOnRefreshListener(this);
        chatInputView.setMenuClickListener(this);
    }

    @Override
    protected void initData() {
        model = new ChatModel(this);
        model.addResponseListener(this);
        model.getAutoRevice(AUTO);
        pd.show();
        page = 1;
        model.getChatRecords(page, RECORDS);
    }

    /**
     * 下拉加载更早的记录
     */
    @Override
    public void onRefresh() {
        page++;
        model.getChatRecords(page, RECORDS);
    }

    @Override
    public boolean onSendTextMessage(CharSequence input) {
        String content = input.toString().trim();
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        send(content);
        return true;
    }

    @Override
    public void onAutoItemClick(String id, String name) {
        send(name);
    }

    private void send(String content) {
        model.sensMeg(content, 0, "", SEND);
        RtnChat.DataBean.ChatData data = new RtnChat.DataBean.ChatData();
        data.setContent(content);
        data.setCreateDate(System.currentTimeMillis());
        adapter.addToEnd(new ChatMessage(data));
    }

    @Override
    public void onResponseSuccess(String url, Object object) {
        pd.dismiss();
        pullToRefreshLayout.setRefreshing(false);
        if (url.equals(AUTO)) {
            adapter.notifyDataSetChanged();
        } else if (url.equals(RECORDS)) {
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
            if (messages.isEmpty() && page > 1) {
                page--;
            }
            adapter.addToStart(messages);
            if (page == 1) {
                msg_list.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
        pullToRefreshLayout.setRefreshing(false);
    }

    /**
     * 一条聊天：常见问题条目显示自动回复列表，其余显示内容
     */
    private class ChatMessage implements IMessage {
        private final RtnChat.DataBean.ChatData data;

        ChatMessage(RtnChat.DataBean.ChatData data) {
            this.data = data;
        }

        @Override
        public List<RtnAutoMessage.AutoMessage> getAutoData() {
            return "auto".equals(data.getType()) ? model.getAutoMessageList() : null;
        }

        @Override
        public String getWebViewData() {
            return data.getContent() == null ? "" : data.getContent();
        }
    }
}
