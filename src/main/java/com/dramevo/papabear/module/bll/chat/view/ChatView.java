/*
 * A RelativeLayout with no behavior of its own, giving the chat screen's root a named type.
 */
package com.dramevo.papabear.module.bll.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 聊天页面的根布局，放标题栏、下拉刷新的消息列表和输入栏
 */
public class ChatView extends RelativeLayout {

    public ChatView(Context context) {
        super(context);
    }

    /**
     * XML inflation calls this two-argument constructor.
     */
    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
