/*
 * Shows the activity_member_center layout under a centered title set in init; initData is empty,
 * so no data is loaded.
 */
package com.dramevo.papabear.module.bll.ui.setting;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class MemberCenterActivity extends CommonActivity {


    @Override
    protected void init() {
        setCenterText("会员中心");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void initData() {

    }
}
