/*
 * Collects a star rating and a text comment for the item whose id comes in the "id" intent extra,
 * and submits them through MineModel. init binds the views and copies each rating change into
 * mRating. initData creates the model and registers this activity for its responses. A tap on the
 * submit button runs valide, shows the progress dialog and sends the trimmed text, the id and the
 * "mustAnswerAppraise/" path. A success response closes the dialog, shows a toast and finishes the
 * screen.
 */
package com.dramevo.papabear.module.bll.ui.myquestion;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.MineModel;

public class EvaluateActivity extends CommonActivity {


    @BindView(R.id.ratingBar)
    SimpleRatingBar ratingBar;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    private MineModel model;
    /**
     * Stays 0 until the user picks a rating; valide reads 0 as no rating chosen.
     */
    private float mRating = 0f;
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("评价");
        // May be null if the starting intent has no "id" extra; it is passed on unchanged to the
        // request.
        id = getIntent().getStringExtra("id");
        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float ratingCount, boolean fromUser) {
                LogUtil.e("选中-== ", ratingCount + "boolean == " + fromUser);
                mRating = ratingCount;
            }
        });


    }

    @Override
    protected void initData() {
        model = new MineModel(this);
        model.addResponseListener(this);
    }

    @Override
    public void onResponseSuccess(String action, Object result) {
        super.onResponseSuccess(action, result);
        pd.dismiss();
        ToastUtil.showViewToast(this, "评价成功");
        finish();
    }




    @OnClick(R.id.submitBtn)
    public void onViewClicked() {
        if (valide()) {
            pd.show();
            model.submitEvaluate(contentEdit.getText().toString().trim(), id, "mustAnswerAppraise/");


        }
    }

    /**
     * Checks the rating before the text, so one tap shows at most one toast. A comment made only
     * of spaces counts as empty because it is trimmed first.
     */
    private boolean valide() {
        if (mRating == 0) {
            ToastUtil.showViewToast(this, "请选择评价分数");
            return false;
        }
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastUtil.showViewToast(this, "请输入评价内容");
            return false;
        }
        return true;
    }
}
