/*
 * Hosts the manual network setup flow in one container view: it sets the title, then places
 * ConfigOneFragment into R.id.container as the first step. The toolbar home button walks back
 * through the fragment back stack one entry at a time and closes the activity only once that stack
 * is empty.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.bean.RtnWiFIList;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;
import com.dramevo.papabear.module.bll.ui.mydevice.fragment.ConfigOneFragment;

/**
 * 人工配网
 */
public class ArtificialConfigNetActivity extends CommonActivity {


    @BindView(R.id.container)
    FrameLayout container;
    private CommonRecyclerViewAdapter<RtnWiFIList.DataBean.WifiBodyBean.ApListBean> adapter;
    private UserJoinDeviceModel model;

    @Override
    protected int setLayout() {
        return R.layout.activity_artificial_config_net;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);

        setCenterText("人工配网");

        PApp.getInstance().addActivity(this);
    }

    @Override
    protected void initData() {
        addFragment(new ConfigOneFragment(), R.id.container);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With two fragments on the back stack, home pops one, then the other, and a third press
        // finishes; returning true keeps the base class from also handling home.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                } else {
                    popStack();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
