/*
 * Collects free-text feedback and submits it through MineModel, then closes the screen once a
 * success response arrives. setLayout supplies the layout, init binds the views and sets the
 * title, and initData creates the model and registers this screen as its listener. The submit
 * click calls the model, so it depends on initData having run first.
 */
package com.dramevo.papabear.module.bll.ui.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.MineModel;

public class FeedBackActivity extends CommonActivity {
    private MineModel model;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    View two;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.submitBtn)
    Button submitBtn;

    @Override
    protected int setLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText(getString(R.string.hastodaday));
    }

    @Override
    protected void initData() {
        model = new MineModel(this);
        model.addResponseListener(this);
    }

    @OnClick(R.id.submitBtn)
    public void onViewClicked() {
        // Only zero-length input is rejected, and the text actually sent is trimmed of surrounding
        // whitespace.
        if (contentEdit.getText().toString().length() == 0) {
            ToastUtil.showViewToast(this, "请输入内容后提交");
        } else {
            pd.show();
            model.feedBack(getUserName(), contentEdit.getText().toString().trim(),
                    "feedback");
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        super.onResponseSuccess(tag, result);
        // Any success response closes the screen, after the base class has handled it.
        finish();
    }
}
