/*
 * Shows the voice-chat introduction screen: setLayout() supplies the layout, init() only sets the
 * title, and initData() loads nothing.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class WChatInfoActivity extends CommonActivity {


    @Override
    protected int setLayout() {
        return R.layout.activity_wchat_info;
    }

    @Override
    protected void init() {
        setCenterText("微聊介绍");
    }

    @Override
    protected void initData() {

    }
}
