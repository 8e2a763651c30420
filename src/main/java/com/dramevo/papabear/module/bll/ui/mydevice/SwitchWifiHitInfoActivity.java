/*
 * Shows a network-setup prompt whose image opens ConfigNetActivity when tapped. setLayout()
 * supplies the layout, init() binds the annotated view and its click handler and sets the title,
 * and initData() loads nothing.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class SwitchWifiHitInfoActivity extends CommonActivity {

    @BindView(R.id.startConfigNetImg)
    ImageView startConfigNetImg;

    @Override
    protected int setLayout() {
        return R.layout.activity_switch_wifi_hit_info;
    }

    @Override
    protected void init() {
        // Binding runs first so startConfigNetImg and its click handler exist before use.
        ButterKnife.bind(this);
        setCenterText("配网提醒");
    }


    @Override
    protected void initData() {

    }

    @OnClick(R.id.startConfigNetImg)
    public void click(View view) {
        startActivity(ConfigNetActivity.class);
    }
}
