/*
 * Shows the member-benefits screen and sets its title in init. Tapping the bound memberTv opens
 * PlaceOrderActivity with a Bundle that carries a fixed id.
 */
package com.dramevo.papabear.module.bll.ui.member;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity;

public class MemberEquitiesActivity extends CommonActivity {
    @BindView(R.id.memberTv)
    TextView memberTv;
    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("会员权益");
    }

    @Override
    protected void initData() {

    }

    /**
     * 布局id
     *
     * @return
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_member_equities;
    }


    @OnClick(R.id.memberTv)
    public void onViewClicked() {
        Bundle bundle=new Bundle();
        // The "id" key with the fixed value 2 is the only data handed to PlaceOrderActivity.
        // Changing either the key or the value changes what that screen receives.
        bundle.putInt("id",2);
        startActivity(PlaceOrderActivity.class,bundle);
    }
}
