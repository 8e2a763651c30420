/*
 * Vertical RecyclerView for chat messages. Before attaching a MsgListAdapter, setAdapter gives it
 * this list's single style object.
 */
package cn.jiguang.imui.messages;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import cn.jiguang.imui.commons.models.IMessage;

/**
 * 消息列表：竖向RecyclerView，把自己的样式交给MsgListAdapter
 */
public class MessageList extends RecyclerView {
    private final MessageListStyle mStyle = new MessageListStyle();

    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short conversation against the bottom edge, the way chat
        // screens fill.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
    }

    public <MESSAGE extends IMessage> void setAdapter(MsgListAdapter<MESSAGE> adapter) {
        adapter.setStyle(mStyle);
        super.setAdapter(adapter);
    }
}
