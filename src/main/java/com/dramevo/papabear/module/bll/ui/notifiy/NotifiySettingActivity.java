/*
 * Shows the activity_notifiy_setting layout with empty setup hooks, so it binds no views and loads
 * no data.
 */
package com.dramevo.papabear.module.bll.ui.notifiy;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class NotifiySettingActivity extends CommonActivity{
    @Override
    protected int setLayout() {
        return R.layout.activity_notifiy_setting;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {

    }
}
