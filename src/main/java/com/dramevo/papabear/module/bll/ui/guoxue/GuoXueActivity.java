/*
 * Shows a vertically scrolling list screen and, on start, asks GuoXueModel for its data with this
 * screen registered as the response listener. initData calls pd.show() before the request, and a
 * success response is passed to the base class and then dismisses pd.
 */
package com.dramevo.papabear.module.bll.ui.guoxue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.model.GuoXueModel;

public class GuoXueActivity extends CommonActivity {
    private GuoXueModel model;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int setLayout() {
        return R.layout.activity_guo_xue;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // A LinearLayoutManager lays the items out in a single vertical column.
        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        pd.show();
        model = new GuoXueModel(this);
        model.addResponseListener(this);
        model.getGuoXue();
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        super.onResponseSuccess(tag, result);
        pd.dismiss();
    }

}
