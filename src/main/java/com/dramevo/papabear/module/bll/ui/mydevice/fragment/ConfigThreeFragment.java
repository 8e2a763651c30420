/*
 * Third step of the setup flow, with the first three step indicators selected. The next button
 * opens ArtificialConfigNetConnecActivity. The start button opens a tutorial page in an in-app web
 * activity whose title comes from R.string.lookjc.
 */
package com.dramevo.papabear.module.bll.ui.mydevice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.module.bll.ui.mydevice.ArtificialConfigNetConnecActivity;

public class ConfigThreeFragment extends CommonFragment {


    @BindView(R.id.postionOneTv)
    TextView postionOneTv;
    @BindView(R.id.postionTwoTv)
    TextView postionTwoTv;
    @BindView(R.id.postionThreeTv)
    TextView postionThreeTv;
    @BindView(R.id.postionFourTv)
    TextView postionFourTv;
    @BindView(R.id.postionFiveTv)
    TextView postionFiveTv;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @BindView(R.id.bindDeviceTv)
    TextView bindDeviceTv;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_config_three, null);
        ButterKnife.bind(this, rootView);
        postionOneTv.setSelected(true);
        postionTwoTv.setSelected(true);
        postionThreeTv.setSelected(true);
        return rootView;
    }

    @Override
    protected void initData() {
        postionOneTv.setSelected(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * startBtn has no field in this class, and only its click is routed here, by id.
     */
    @OnClick({R.id.nextBtn, R.id.bindDeviceTv, R.id.startBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nextBtn:
                startActivity(new Intent(getActivity(), ArtificialConfigNetConnecActivity.class));
                break;
            case R.id.bindDeviceTv:
                break;
            case R.id.startBtn:
                // The page title comes from string resources, while the page address is fixed in
                // the code.
                IntentUtil.startX5WebActivity(getActivity(), "http://m.tutorial-site.example/webapp/?#robot/tutorial", getString(R.string.lookjc));
                break;
        }
    }


}
