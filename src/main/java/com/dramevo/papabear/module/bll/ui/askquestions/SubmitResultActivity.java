/*
 * Confirmation screen shown after a question is posted. It takes the new voice id, shows a
 * progress dialog and fires two count queries whose replies fill currentTopTv and mustTopTv.
 * Clicking mustAskTv sends the id to the server, and selMyAskTv opens the user's question list.
 * Replies are matched by path, and each success or failure hides the progress dialog.
 */
package com.dramevo.papabear.module.bll.ui.askquestions;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.module.bll.model.AskQuestionModel;
import com.dramevo.papabear.module.bll.ui.myquestion.MyQuestionActivity;

import okhttp3.Response;

public class SubmitResultActivity extends CommonActivity implements ResponseLintener {

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.currentTopTv)
    TextView currentTopTv;
    @BindView(R.id.mustTopTv)
    TextView mustTopTv;
    @BindView(R.id.mustAskTv)
    TextView mustAskTv;
    @BindView(R.id.selMyAskTv)
    TextView selMyAskTv;
    private AskQuestionModel model;
    private int voiceId;

    @Override
    protected int setLayout() {
        return R.layout.activity_submit_result;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("提交问题");
    }

    @Override
    protected void initData() {
        // The default is used only when the launching Intent has no "data" extra.
        voiceId = getIntent().getIntExtra("data", 291);
        model = new AskQuestionModel(this);
        model.addResponseListener(this);
        // One dialog covers both requests, so the first reply to arrive dismisses it.
        pd.show();
        model.selCurrentTop(1, "quiz/getQuizNum");
        model.selMustAskTop("quiz/getMustQuizNum");
    }

    @OnClick({R.id.mustAskTv, R.id.selMyAskTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mustAskTv:
                // The reply comes back on path "quiz/", which changes no view.
                model.setMustAsk(String.valueOf(voiceId), "1", "quiz/");
                break;
            case R.id.selMyAskTv:
                startActivity(MyQuestionActivity.class);
                break;
        }
    }

    @Override
    public void onResponseSuccess(String path, Object content) {
        if (path.equals("quiz/getQuizNum")) {
            // Adding "" passes a String, so the value is shown as text even if it is an int, which
            // setText would otherwise take as a resource id.
            currentTopTv.setText(model.getCurrentTop() + "");
        } else if (path.equals("quiz/getMustQuizNum")) {
            mustTopTv.setText(model.getMustAskTop() + "");
        } else if (path.equals("quiz/")) {

        }
        pd.dismiss();
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
    }

}
