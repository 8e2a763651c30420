/*
 * Holds chat messages in one list and chooses a row type for each. A non-empty auto-reply list
 * wins. Otherwise a non-empty sound URL gives a voice row, and everything else gets a web-view
 * row. Holders receive the style at creation and the auto-reply listener on every bind, so a
 * listener set later still reaches recycled rows. addToEnd appends one message and scrolls to it
 * through the RecyclerView remembered on attach. addToStart prepends a batch without scrolling.
 */
package cn.jiguang.imui.messages;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.R;
import cn.jiguang.imui.commons.models.IMessage;

/**
 * 消息列表Adapter：带自动回复条目的消息用AutoReciverHolder，其余消息把getWebViewData()
 * 的内容交给AutoReciverWebViewHolder显示，有声音的消息显示为可点的语音条。新消息加在末尾并滚到底部，历史消息加在开头
 */
public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<BaseMessageViewHolder<MESSAGE>> {
    /**
     * Row types returned by getItemViewType. onCreateViewHolder treats any value other than
     * TYPE_AUTO and TYPE_VOICE as a web-view row.
     */
    private static final int TYPE_AUTO = 0;
    private static final int TYPE_WEB = 1;
    private static final int TYPE_VOICE = 2;

    private final List<MESSAGE> mItems = new ArrayList<>();
    /**
     * Replaced through setStyle by MessageList.setAdapter. Holders read it only in
     * onCreateViewHolder, so a later change reaches only holders created after it.
     */
    private MessageListStyle mStyle = new MessageListStyle();
    private OnAutoRecevicerItemClickLinstener mAutoItemClickListener;
    private OnMsgClickListener<MESSAGE> mMsgClickListener;
    /**
     * Set only while attached. A null value makes scrollToBottom do nothing.
     */
    private RecyclerView mRecyclerView;

    public void setOnAutoRecevicerItemClickLinstener(OnAutoRecevicerItemClickLinstener listener) {
        mAutoItemClickListener = listener;
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        mMsgClickListener = listener;
    }

    void setStyle(MessageListStyle style) {
        mStyle = style;
    }

    /**
     * 新消息加到末尾并滚到最后
     */
    public void addToEnd(MESSAGE message) {
        mItems.add(message);
        // The insert is announced before scrolling, so the last position already exists when
        // scrollToPosition runs.
        notifyItemInserted(mItems.size() - 1);
        scrollToBottom();
    }

    /**
     * 下拉加载的历史消息（按时间先后）加到开头
     */
    public void addToStart(List<MESSAGE> messages) {
        // The batch keeps its own order ahead of the old items. For example, existing [c, d] plus
        // [a, b] gives [a, b, c, d], announced as 2 rows inserted at 0.
        mItems.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    public void clear() {
        mItems.clear();
        // Every position is gone, so a full refresh is announced rather than a range.
        notifyDataSetChanged();
    }

    private void scrollToBottom() {
        // Skips scrolling when detached, and when the list is empty, where size - 1 would be -1.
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
        MESSAGE message = mItems.get(position);
        List<?> autoData = message.getAutoData();
        // A null or empty auto-reply list falls through to the sound check.
        if (autoData != null && !autoData.isEmpty()) {
            return TYPE_AUTO;
        }
        // A null or empty sound URL counts as no sound, so the message becomes a web-view row.
        return TextUtils.isEmpty(message.getSoundUrl()) ? TYPE_WEB : TYPE_VOICE;
    }

    @Override
    public BaseMessageViewHolder<MESSAGE> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseMessageViewHolder<MESSAGE> holder;
        if (viewType == TYPE_AUTO) {
            View view = inflater.inflate(R.layout.item_receive_auto, parent, false);
            holder = new AutoReciverHolder<>(view, false);
        } else if (viewType == TYPE_VOICE) {
            // The voice row is a bare TextView built in code, with no layout file.
            holder = new VoiceHolder(new TextView(parent.getContext()));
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
        // Reassigned on every bind, so rows created before setOnAutoRecevicerItemClickLinstener
        // pick up the current listener.
        holder.messageOnAutoRecevicerItemClickLinstener = mAutoItemClickListener;
        holder.onBind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * 语音消息：显示getWebViewData()的文字，点击交给OnMsgClickListener
     */
    private class VoiceHolder extends BaseMessageViewHolder<MESSAGE> implements DefaultMessageViewHolder {

        VoiceHolder(TextView view) {
            super(view);
            // Converts 10 dp to pixels. For example, at density 2.0 this gives 20 px on each side.
            int padding = (int) (10 * view.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
        }

        @Override
        public void onBind(final MESSAGE message) {
            ((TextView) itemView).setText(message.getWebViewData());
            // A fresh listener on each bind captures the message bound now, so a recycled row
            // reports its current message rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no OnMsgClickListener set, the tap does nothing.
                    if (mMsgClickListener != null) {
                        mMsgClickListener.onMessageClick(message);
                    }
                }
            });
        }

        @Override
        public void applyStyle(MessageListStyle style) {
        }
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

    /**
     * 消息被点击
     */
    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }
}
