/*
 * Shows the activity_service_agreement layout with no title, bindings or data; init and initData
 * are both empty.
 */
package com.dramevo.papabear.module.bll.ui.setting;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class ServiceAgreementActivity extends CommonActivity {


    @Override
    protected void init() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_service_agreement;
    }
}
