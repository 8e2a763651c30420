/*
 * Shows the activity_standby4 layout with empty setup hooks, so it binds no views and loads no
 * data.
 */
package com.dramevo.papabear.module.bll.ui.other2;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class Standby4Activity extends CommonActivity{
    @Override
    protected int setLayout() {
        return R.layout.activity_standby4;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {

    }
}
