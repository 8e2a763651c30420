/*
 * Shows the activity_my_subscribe layout and binds three of its views into fields through
 * ButterKnife; no code here reads or changes those views, since initData is empty.
 */
package com.dramevo.papabear.module.bll.ui.setting;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.view.ToggleButton;

public class MySubscribeActivity extends CommonActivity {


    @BindView(R.id.priceDesTv)
    TextView priceDesTv;
    @BindView(R.id.toggleBtn)
    ToggleButton toggleBtn;
    @BindView(R.id.toggleRl)
    RelativeLayout toggleRl;

    @Override
    protected void init() {
        // The three fields below stay null until this bind call runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected void initData() {

    }
}
