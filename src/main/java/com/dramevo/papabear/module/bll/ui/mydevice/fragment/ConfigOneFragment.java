/*
 * First step of the setup flow. It selects the first step indicator and offers two exits. The next
 * button asks for confirmation in a dialog, and only on confirm replaces this fragment with
 * ConfigTwoFragment in R.id.container. The bind-device link closes the activities PApp tracks and
 * starts StartBindActivity.
 */
package com.dramevo.papabear.module.bll.ui.mydevice.fragment;

import android.content.DialogInterface;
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

import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.module.bll.ui.mydevice.StartBindActivity;

public class ConfigOneFragment extends CommonFragment {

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
        View rootView = inflater.inflate(R.layout.fragment_config_one, null);
        ButterKnife.bind(this, rootView);
        // Only the first of the five step indicators is selected on this step.
        postionOneTv.setSelected(true);
        return rootView;
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.nextBtn, R.id.bindDeviceTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nextBtn:
                // The positive listener moves on to the next step; the negative one only dismisses
                // the dialog, so the user stays here.
                DialogUtil.showDialog(getActivity(), "操作提示", "已进入人工配网模式了吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        replaceFragment(new ConfigTwoFragment(), null, R.id.container, true, getActivity());
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, "确定", "取消").create().show();
                break;
            case R.id.bindDeviceTv:
                // Finishing activities does not take effect at once, so getActivity() still serves
                // as the context for the startActivity call that follows.
                PApp.getInstance().finishAllActivity();
                startActivity(new Intent(getActivity(), StartBindActivity.class));
                break;
        }
    }
}
