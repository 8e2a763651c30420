/*
 * Shows an about screen that only sets the title text and inflates activity_about_us, with nothing
 * to load.
 */
package com.dramevo.papabear.module.bll.ui;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class AboutUsActivity extends CommonActivity {
    @Override
    protected void init() {
        setCenterText("关于熊爸爸为什么");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_about_us;
    }
}
