/*
 * Shows the connection-success screen and relabels it as a bind success when it is started with an
 * intent_type extra. returnHomeBtn calls PApp's finishAllActivity, and startBtn opens a tutorial
 * page in a web activity through IntentUtil.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.IntentUtil;

public class ConnectionSuccessActivity extends CommonActivity {

    @BindView(R.id.connectionTv)
    TextView connectionTv;
    @BindView(R.id.returnHomeBtn)
    Button returnHomeBtn;

    /**
     * Holds the intent_type extra; only whether it is null is used.
     */
    private String onLine;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        PApp.getInstance().addActivity(this);
        setCenterText(getString(R.string.wificonn));
        // Any non-null intent_type value switches connectionTv to the fixed bind-success text,
        // whatever that value is; with no extra, the layout's own text stays.
        onLine = getIntent().getStringExtra("intent_type");
        if (onLine != null) {
            connectionTv.setText("绑定成功");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_connection_success;
    }


    @OnClick({R.id.returnHomeBtn, R.id.startBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnHomeBtn:
                // Unlike finish(), this calls PApp's finishAllActivity; init registered this
                // activity with addActivity before any click could arrive.
                PApp.getInstance().finishAllActivity();
                break;
            case R.id.startBtn:
                // Opens a fixed tutorial URL in a web activity, titled with R.string.lookjc.
                IntentUtil.startX5WebActivity(this, "http://m.app.example/webapp/?#robot/tutorial", getString(R.string.lookjc));
                break;
        }
    }
}
