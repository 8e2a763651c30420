/*
 * Supplies only its layout to CommonActivity; init and initData do nothing, so no views are bound
 * and no data is loaded.
 */
package com.dramevo.papabear.module.bll.ui.wdjx;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class WDJXCommentActivity extends CommonActivity {
    @Override
    protected void init() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_wdjxcomment;
    }
}
