/*
 * Base for message rows in the RecyclerView. It keeps the item view's Context for subclasses and
 * carries the auto-reply click listener, which MsgListAdapter assigns both when creating a holder
 * and on every bind.
 */
package cn.jiguang.imui.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jiguang.imui.commons.models.IMessage;

/**
 * 消息ViewHolder基类：onBind绑定一条消息，自动回复条目的点击交给messageOnAutoRecevicerItemClickLinstener
 */
public abstract class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected MsgListAdapter.OnAutoRecevicerItemClickLinstener messageOnAutoRecevicerItemClickLinstener;

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public abstract void onBind(MESSAGE message);
}
