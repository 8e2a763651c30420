/*
 * Shows the activity_faq layout under a centered title set in init; initData is empty, so no data
 * is loaded.
 */
package com.dramevo.papabear.module.bll.ui.setting;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class FAQActivity extends CommonActivity {


    @Override
    protected void init() {
        setCenterText("常见问题");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_faq;
    }

    @Override
    protected void initData() {

    }
}
