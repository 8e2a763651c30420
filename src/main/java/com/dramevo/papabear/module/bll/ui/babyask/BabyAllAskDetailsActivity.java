/*
 * Shows one question's title and requests its answers from BabyAllAskMoel, using the id and title
 * passed in the intent. Both response callbacks only dismiss the progress dialog. The bottom input
 * bar switches between a message icon and a send label, depending on whether the text box holds
 * any non-blank text. Clicks on the speak icon, message icon and send label all arrive in one
 * handler, keyed by view id.
 */
package com.dramevo.papabear.module.bll.ui.babyask;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.module.bll.model.BabyAllAskMoel;

import okhttp3.Response;

/**
 * 宝宝都在问
 */

public class BabyAllAskDetailsActivity extends CommonActivity implements ResponseLintener {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.questionNumTv)
    TextView questionNumTv;
    @BindView(R.id.messageNumTv)
    TextView messageNumTv;
    @BindView(R.id.lookAllRl)
    RelativeLayout lookAllRl;
    @BindView(R.id.headLl)
    LinearLayout headLl;
    @BindView(R.id.showTipTv)
    TextView showTipTv;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.swipeRefresh)
    NoConflictSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycleViewLl)
    LinearLayout recycleViewLl;
    @BindView(R.id.speakImg)
    ImageView speakImg;
    @BindView(R.id.messageImg)
    ImageView messageImg;
    @BindView(R.id.bottomRl)
    RelativeLayout bottomRl;
    @BindView(R.id.bottomLl)
    LinearLayout bottomLl;
    @BindView(R.id.snedTv)
    TextView snedTv;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    private BabyAllAskMoel model;
    private int id;
    private String title;

    @Override
    protected int setLayout() {
        return R.layout.activity_baby_all_ask;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("热门问题");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        editChangeListener();

    }

    @Override
    protected void initData() {
        // A missing "id" extra falls back to 1.
        id = getIntent().getIntExtra("id", 1);
        title = getIntent().getStringExtra("title");
        model = new BabyAllAskMoel(this);
        model.addResponseListener(this);
        // Asks for page 1 of the question's answers by id. The result comes back through
        // onResponseSuccess or onResponseFailed.
        model.getBabyAllAskDetails(1, id, "quiz/findQuizByAnswer/");
        titleTv.setText(title);
    }


    /**
     * One method serves all three clickable views, and the clicked view's id selects the case.
     */
    @OnClick({R.id.speakImg, R.id.messageImg, R.id.snedTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.speakImg:
                break;
            case R.id.messageImg:
                break;
            case R.id.snedTv:
                break;
        }
    }


    @Override
    public void onResponseSuccess(String where, Object response) {
        // The response object is not read here; only the progress dialog is closed.
        pd.dismiss();
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
    }

    private void editChangeListener() {
        // Only afterTextChanged does any work, once the edit has been applied.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before the check, so input of only spaces counts as empty.
                // The message icon stays visible and the send label stays hidden.
                if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                    messageImg.setVisibility(View.VISIBLE);
                    snedTv.setVisibility(View.GONE);
                } else {
                    messageImg.setVisibility(View.GONE);
                    snedTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
