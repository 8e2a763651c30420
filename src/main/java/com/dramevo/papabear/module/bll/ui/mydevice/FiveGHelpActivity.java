/*
 * Shows a static help screen: setLayout supplies the layout, init sets the title bar text, and
 * initData loads nothing.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

/**
 * 5G help interface
 */
public class FiveGHelpActivity extends CommonActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_five_ghelp;
    }

    @Override
    protected void init() {
        setCenterText("连接WIFi帮助");
    }

    @Override
    protected void initData() {

    }
}
