/*
 * One step of a multi-screen flow: it shows five position labels and highlights the first two.
 * When the next button is pressed, it asks the user to confirm before replacing itself with
 * ConfigThreeFragment in the container view. initView inflates the layout and calls
 * ButterKnife.bind, which fills the annotated fields. Every later use of those fields depends on
 * that happening first.
 */
package com.dramevo.papabear.module.bll.ui.mydevice.fragment;

import android.content.DialogInterface;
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
import com.dramevo.papabear.common.utils.DialogUtil;

public class ConfigTwoFragment extends CommonFragment {


    /**
     * Five labels that mark positions in the flow; only their selected state is changed here.
     */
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

        // ButterKnife.bind must come before the setSelected calls because until then every
        // @BindView field is still null.
        View view=inflater.inflate(R.layout.fragment_config_two,null);
        ButterKnife.bind(this,view);
        // Marks positions one and two as selected and leaves positions three to five unselected.
        postionOneTv.setSelected(true);
        postionTwoTv.setSelected(true);
        return view;
    }

    @Override
    protected void initData() {

        // Sets position one as selected again during data setup, separately from the view setup
        // above.
        postionOneTv.setSelected(true);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler serves both bound views; the view id picks the branch.
     */
    @OnClick({R.id.nextBtn, R.id.bindDeviceTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nextBtn:
                // The flow moves forward only on the positive button; the negative button just
                // dismisses the dialog and leaves this fragment shown.
                DialogUtil.showDialog(getActivity(), "操作提示", "确定已按要求设置了吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Puts a fresh ConfigThreeFragment into the R.id.container view in place
                        // of this one.
                        replaceFragment(new ConfigThreeFragment(),null,R.id.container,true,getActivity());
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                },"确定","取消").create().show();
                break;
            case R.id.bindDeviceTv:
                break;
            default:
                break;
        }
    }
}
