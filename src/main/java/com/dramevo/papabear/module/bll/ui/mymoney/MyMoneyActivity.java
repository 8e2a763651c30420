/*
 * Shows the user's cash balance: initData asks MineModel for "my" with the progress dialog up, and
 * the success callback writes model.getMyMoney() into moneyTv with two decimals. Both callbacks
 * dismiss the dialog.
 */
package com.dramevo.papabear.module.bll.ui.mymoney;

import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.model.MineModel;

import java.util.Locale;

import okhttp3.Response;

/**
 * 我的余额：GET my 取回现金余额并显示
 */
public class MyMoneyActivity extends CommonActivity {

    private TextView moneyTv;
    private MineModel model;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_money;
    }

    @Override
    protected void init() {
        setCenterText(getString(R.string.screens_my_money));
        moneyTv = (TextView) findViewById(R.id.moneyTv);
    }

    @Override
    protected void initData() {
        model = new MineModel(this);
        // Registering before getMine ensures the reply reaches onResponseSuccess or
        // onResponseFailed.
        model.addResponseListener(this);
        pd.show();
        model.getMine("my");
    }

    @Override
    public void onResponseSuccess(String url, Object object) {
        pd.dismiss();
        // Replies for any other url only close the dialog.
        if (url.equals("my")) {
            // Always two decimals, e.g. 12.5 is shown as "12.50"; the fixed locale keeps the
            // format the same on every device.
            moneyTv.setText(String.format(Locale.CHINA, "%.2f", model.getMyMoney()));
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // On failure moneyTv keeps the text from the layout.
        pd.dismiss();
    }
}
