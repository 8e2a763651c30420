/*
 * Shows a screen with the activity_listen_friend layout and the centered title 听友群; setLayout
 * supplies the layout, init sets the title, and initData does nothing.
 */
package com.dramevo.papabear.module.bll.ui.listenfriend;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

/**
 * Description:听友群
 */
public class ListenFriendActivity extends CommonActivity {
    @Override
    protected void init() {
        setCenterText("听友群");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_listen_friend;
    }
}
