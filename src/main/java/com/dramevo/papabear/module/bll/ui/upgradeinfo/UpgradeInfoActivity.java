/*
 * Displays a titled notice screen with an image whose tap opens FeedBackActivity; it loads no
 * data.
 */
package com.dramevo.papabear.module.bll.ui.upgradeinfo;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.ui.feedback.FeedBackActivity;

/**
 * 更新提示Activity
 */

public class UpgradeInfoActivity extends CommonActivity {
    @BindView(R.id.pinfengTv)
    ImageView pinfengTv;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // The title is set in init, after the views are bound.
        setCenterText("更新公告");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_upgrade_info;
    }

    /**
     * The click is wired by the binding class, which calls this method without passing the view.
     */
    @OnClick(R.id.pinfengTv)
    public void onViewClicked() {
        startActivity(FeedBackActivity.class);
    }
}
