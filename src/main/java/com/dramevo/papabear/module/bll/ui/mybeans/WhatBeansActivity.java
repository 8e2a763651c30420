/*
 * The screen only sets its layout and title text; it binds no views and loads no data.
 */
package com.dramevo.papabear.module.bll.ui.mybeans;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

/**
 * @describe 熊豆是什么
 */

public class WhatBeansActivity extends CommonActivity {


    @Override
    protected int setLayout() {
        return R.layout.activity_what_beans;
    }

    @Override
    protected void init() {
        setCenterText("熊豆是什么");
    }

    @Override
    protected void initData() {

    }
}
