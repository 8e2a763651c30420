package cn.jiguang.imui.messages;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.R;
import cn.jiguang.imui.commons.models.IMessage;

/**
 * 消息列表Adapter：带自动回复条目的消息用AutoReciverHolder，其余消息把getWebViewData()
 * 的内容交给AutoReciverWebViewHolder显示。新消息加在末尾并滚到底部，历史消息加在开头
 */
public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<BaseMessageViewHolder<MESSAGE>> {
    private static final int TYPE_AUTO = 0;
    private static final int TYPE_WEB = 1;

    private final List<MESSAGE> mItems = new ArrayList<>();
    private MessageListStyle mStyle = new MessageListStyle();
    private OnAutoRecevicerItemClickLinstener mAutoItemClickListener;
    private RecyclerView mRecyclerView;

    public void setOnAutoRecevicerItemClickLinstener(OnAutoRecevicerItemClickLinstener listener) {
        mAutoItemClickListener = listener;
    }

    void setStyle(MessageListStyle style) {
        mStyle = style;
    }

    /**
     * 新消息加到末尾并滚到最后
     */
    public void addToEnd(MESSAGE message) {
        mItems.add(message);
        notifyItemInserted(mItems.size() - 1);
        scrollToBottom();
    }

    /**
     * 下拉加载的历史消息（按时间先后）加到开头
     */
    public void addToStart(List<MESSAGE> messages) {
        mItems.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    private void scrollToBottom() {
        if (mRecyclerView != null && !mItems.isEmpty()) {
            mRecyclerView.scrollToPosition(mItems.size() - 1);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public int getItemViewType(int position) {
        List<?> autoData = mItems.get(position).getAutoData();
        return autoData != null && !autoData.isEmpty() ? TYPE_AUTO : TYPE_WEB;
    }

    @Override
    public BaseMessageViewHolder<MESSAGE> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseMessageViewHolder<MESSAGE> holder;
        if (viewType == TYPE_AUTO) {
            View view = inflater.inflate(R.layout.item_receive_auto, parent, false);
            holder = new AutoReciverHolder<>(view, false);
        } else {
            View view = inflater.inflate(R.layout.item_receive_webview, parent, false);
            holder = new AutoReciverWebViewHolder<>(view, false);
        }
        holder.messageOnAutoRecevicerItemClickLinstener = mAutoItemClickListener;
        ((DefaultMessageViewHolder) holder).applyStyle(mStyle);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseMessageViewHolder<MESSAGE> holder, int position) {
        holder.messageOnAutoRecevicerItemClickLinstener = mAutoItemClickListener;
        holder.onBind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * 默认消息ViewHolder：接受列表样式
     */
    public interface DefaultMessageViewHolder {
        void applyStyle(MessageListStyle style);
    }

    /**
     * 自动回复条目被点击
     */
    public interface OnAutoRecevicerItemClickLinstener {
        void onAutoItemClick(String id, String name);
    }
}
