/*
 * Edits or creates a delivery address. When the launching intent carries a "data" address, its
 * values prefill the form and saving sends that address's ID. Otherwise saving creates a new one.
 * The save button runs four non-empty checks in order, then calls the model, whose success
 * callback shows a toast and closes the screen. The region text is filled by the address picker.
 */
package com.dramevo.papabear.module.bll.ui.addressmanage;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.KeyboardUtil;
import com.dramevo.papabear.common.utils.PickerUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnAddressList;
import com.dramevo.papabear.module.bll.model.AddressModel;

import okhttp3.Response;

/**
 * 编辑收货地址
 */
public class AddAddressActivity extends CommonActivity implements ResponseLintener {


    @BindView(R.id.nameEdit)
    EditText nameEdit;
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.chooseAddressTv)
    TextView chooseAddressTv;
    @BindView(R.id.detailsAddressEdit)
    EditText detailsAddressEdit;
    @BindView(R.id.areaLl)
    LinearLayout areaLl;
    @BindView(R.id.saveBtn)
    Button saveBtn;

    private AddressModel model;
    /**
     * Holds the address passed in as the intent extra "data". Null means a new address is being
     * added, and this value decides which AddAddress overload runs.
     */
    private RtnAddressList.DataBean.ListBean o;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("新增收货地址");

    }

    @Override
    protected void initData() {
        model = new AddressModel(this);
        model.addResponseListener(this);
        // With no such extra this is null and the form stays empty.
        o = (RtnAddressList.DataBean.ListBean) getIntent().getSerializableExtra("data");
        if (o != null) {
            nameEdit.setText(o.getRealName());
            phoneEdit.setText(o.getMobile());
            chooseAddressTv.setText(o.getRegion());
            detailsAddressEdit.setText(o.getAddress());
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_add_address;
    }

    @OnClick({R.id.chooseAddressTv, R.id.saveBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chooseAddressTv:
                // The picker writes the chosen region string straight into chooseAddressTv, which
                // later supplies the region value for saving.
                PickerUtil.showAddressPicker(this, new PickerUtil.AddressPickerLinstener() {
                    @Override
                    public void onAddress(String address) {
                        chooseAddressTv.setText(address);
                    }
                });
                // Hides the soft keyboard, using areaLl as the view, when the picker is opened.
                KeyboardUtil.hidenKeyboard(this, areaLl);
                break;
            case R.id.saveBtn:
                // Saving proceeds only when every field passes. The first empty field shows its
                // own prompt and stops the save.
                if (valide()) {
                    editAddress();
                }
                break;
        }
    }


    @Override
    public void onResponseSuccess(String what, Object obj) {
        ToastUtil.showViewToast(this,"编辑成功");
        finish();
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
    }


    /**
     * 请求网络
     */
    private void editAddress() {

        if (o != null) {
            // With an existing address, sends its ID together with the "address/" path. The other
            // branch uses the overload without an ID and the "address" path. Both pass true and
            // the trimmed field values.
            model.AddAddress(nameEdit.getText().toString().trim(), String.valueOf(o.getId()), detailsAddressEdit.getText().toString().trim(), true, phoneEdit.getText().toString().trim(), chooseAddressTv.getText().toString().trim(), "address/");
        } else {
            model.AddAddress(nameEdit.getText().toString().trim(), detailsAddressEdit.getText().toString().trim(), true, phoneEdit.getText().toString().trim(), chooseAddressTv.getText().toString().trim(), "address");
        }

    }

    private boolean valide() {
        // Checks run in form order on trimmed text, so input made only of whitespace counts as
        // empty.
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtil.showViewToast(this, "请输入您的姓名");
            return false;
        }
        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            ToastUtil.showViewToast(this, "请输入您的手机号");
            return false;
        }
        if (TextUtils.isEmpty(chooseAddressTv.getText().toString().trim())) {
            ToastUtil.showViewToast(this, "选择地址");
            return false;
        }
        if (TextUtils.isEmpty(detailsAddressEdit.getText().toString().trim())) {
            ToastUtil.showViewToast(this, "选择输入详细地址");
            return false;
        }
        return true;
    }
}
