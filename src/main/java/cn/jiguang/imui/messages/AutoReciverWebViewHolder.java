/*
 * Shows a message's HTML content in a web view inside a chat row, loading the message's web view
 * data as UTF-8 HTML with no base URL.
 */
package cn.jiguang.imui.messages;

import android.view.View;

import cn.jiguang.imui.R;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.view.X5WebView;

public class AutoReciverWebViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {

    private X5WebView webView;
    private boolean isSender = false;

    public AutoReciverWebViewHolder(View itemView, boolean isSender) {
        super(itemView);
        webView = (X5WebView) itemView.findViewById(R.id.webView);

    }


    @Override
    public void onBind(MESSAGE message) {
        // Each bind replaces whatever page the recycled view showed before.
        webView.loadDataWithBaseURL(null, message.getWebViewData(), "text/html", "UTF-8", null);

    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
