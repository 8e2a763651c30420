/*
 * Shows a static FAQ screen: setLayout supplies the layout, init only sets a hard-coded title, and
 * initData loads nothing.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class DeviceFAQActivity extends CommonActivity {
    @Override
    protected void init() {
        setCenterText("常见问题");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_device_faq;
    }
}
