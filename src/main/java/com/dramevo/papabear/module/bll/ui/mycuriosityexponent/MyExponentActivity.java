/*
 * Shows the user's curiosity level: it requests the mine data, then fills a seek bar and two
 * labels from the returned upper limit, value and index. The open-door row first calls the sign
 * request and opens one of two screens depending on its outcome, and other rows start their own
 * screens directly. Both models register the activity as listener, and the success callback does
 * not check which one answered; it always reads from MineModel.
 */
package com.dramevo.papabear.module.bll.ui.mycuriosityexponent;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.view.SignConfigBuilder;
import com.dramevo.papabear.common.view.SignSeekBar;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.ui.babyopendoor.BabyOpenDoorActivity;
import com.dramevo.papabear.module.bll.ui.myquestion.MyQuestionActivity;
import com.dramevo.papabear.module.bll.ui.opendoor.OpenDoorActivity;
import com.dramevo.papabear.module.home.model.HomeModel;
import com.dramevo.papabear.module.home.ui.MainActivity;

public class MyExponentActivity extends CommonActivity implements ResponseLintener {

    @BindView(R.id.ssb)
    SignSeekBar ssb;
    @BindView(R.id.currentLevelTv)
    TextView currentLevelTv;
    @BindView(R.id.nextLevelTv)
    TextView nextLevelTv;
    private MineModel model;
    private HomeModel homeModel;
    /**
     * Taken from the seek bar in init and reused in onResponseSuccess, so init must have run
     * before any response arrives.
     */
    SignConfigBuilder sb;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("我的等级");
        sb = ssb.getConfigBuilder();
    }

    @Override
    protected void initData() {
        getMineInfo();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_exponent;

    }

    @Override
    public void onResponseSuccess(String isSuccess, Object message) {
        int max = model.getMine().getCuriosityUpperLimit();
        int value = model.getMine().getCuriosity();
        int level = model.getMine().getCuriosityIndex();
        LogUtil.e("当前最大值 = ", max);
        LogUtil.e("当前值 = ", value);
        LogUtil.e("当前等级 = ", level);
        LogUtil.e("下一级还需要== ", max - value);
        // The bar spans 0 to the upper limit with progress at the current value, and build applies
        // these settings.
        sb.min(0);
        sb.max(model.getMine().getCuriosityUpperLimit());
        sb.progress(model.getMine().getCuriosity());
        sb.build();
        currentLevelTv.setText("" + model.getMine().getCuriosityIndex());
        // Points still needed for the next level: a limit of 100 and a value of 65 show 35.
        int nextLevelValue = model.getMine().getCuriosityUpperLimit() - model.getMine().getCuriosity();
        nextLevelTv.setText("" + nextLevelValue);

    }

    private void getMineInfo() {
        model = new MineModel(this);
        model.addResponseListener(this);
        // homeModel is created here because the open-door click uses it for the sign request.
        homeModel = new HomeModel(this);

        homeModel.addResponseListener(this);
        model.getMine("my");
    }

    @OnClick({R.id.gotoAskRl, R.id.listenRl, R.id.gotoUseRl,R.id.gotoOpenDoorRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gotoOpenDoorRl:
                pd.show();
                // The dialog is dismissed in both outcomes; success opens OpenDoorActivity and
                // failure opens BabyOpenDoorActivity.
                homeModel.sigin("sign", new HomeModel.OnSiginLinstener() {
                    @Override
                    public void onSiginSuccess() {
                        pd.dismiss();
                        startActivity(OpenDoorActivity.class);
                    }

                    @Override
                    public void onSiginFailed() {
                        pd.dismiss();
                        startActivity(BabyOpenDoorActivity.class);

                    }
                });


                break;
            case R.id.listenRl:
                //进入收听节目
                Intent intent = new Intent(this, MainActivity.class);
                // The "tab2" value is passed under intent_type for MainActivity to act on.
                intent.putExtra("intent_type", "tab2");
                startActivity(intent);

                break;
            case R.id.gotoUseRl:
                startActivity(MyQuestionActivity.class);

                break;
        }
    }
}
