/*
 * Shows a four-column grid of classify entries loaded through ClassifyModel and hands the chosen
 * one back to the calling screen as the "data" extra with RESULT_OK. initData creates the model,
 * registers this activity as its listener, requests page 1 with 20 entries, and then wraps the
 * model's list in the adapter. onResponseSuccess either feeds that list to the adapter or swaps
 * the grid for the empty view. The all button returns a fixed Classify built from 0 and "全部". The
 * close button leaves without setting a result. Every exit plays the bottom_close animation.
 */
package com.dramevo.papabear.module.bll.ui.classify;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.module.bll.adapter.ClassifyChooseAdapter;
import com.dramevo.papabear.module.bll.bean.RtnClassify;
import com.dramevo.papabear.module.bll.model.ClassifyModel;

import okhttp3.Response;

/*******************************************************
 * 类说明：分类-选择器
 *******************************************************/
public class ClassifyChooseActivity extends CommonActivity implements ResponseLintener {

    private ClassifyModel model;
    private ClassifyChooseAdapter adapter;

    @BindView(R.id.classifyRv)
    RecyclerView classifyRv;
    @BindView(R.id.allTv)
    TextView allTv;
    @BindView(R.id.closeTv)
    TextView closeTv;
    @BindView(R.id.titleRl)
    RelativeLayout titleRl;
    @BindView(R.id.emptyLl)
    LinearLayout emptyLl;

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_classify_choose;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        classifyRv.setLayoutManager(new GridLayoutManager(ClassifyChooseActivity.this, 4));
    }

    @Override
    protected void initData() {
        // The model is created and this activity registered before the request, so the response
        // callback has a listener to reach.
        model = new ClassifyModel(this);
        model.addResponseListener(this);
        //获取分类数据
        model.getShowListClassify(1, 20, "class");
        // The adapter is built here over the model's list. onResponseSuccess calls
        // adapter.setNewData, so the adapter must exist by the time a response is delivered.
        initClassifyData();
    }


    @OnClick({R.id.allTv, R.id.closeTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allTv:
                Intent intent = new Intent();
                // Returned under the same "data" key as a tapped item, so the caller reads both
                // the same way.
                intent.putExtra("data", new RtnClassify.DataBean.Classify(0, "全部"));
                setResult(RESULT_OK, intent);
                finish();
                // Called right after finish so the closing activity slides out with bottom_close.
                // The 0 means the screen underneath gets no entry animation.
                overridePendingTransition(0, R.anim.bottom_close);
                break;
            case R.id.closeTv:
                finish();
                overridePendingTransition(0, R.anim.bottom_close);
                break;
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object bean) {
        // The tag is ignored, so any successful response triggers this check against the model's
        // current list.
        if (!ArrayUtil.isEmptyList(model.getClassifyList())) {
            classifyRv.setVisibility(View.VISIBLE);
            emptyLl.setVisibility(View.GONE);
            adapter.setNewData(model.getClassifyList());
        } else {
            classifyRv.setVisibility(View.GONE);
            emptyLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // A failure only dismisses pd. Grid and empty-view visibility stay as they were.
        pd.dismiss();
    }

    /***
     * 初始化 分类 列表
     */
    private void initClassifyData() {
        adapter = new ClassifyChooseAdapter(R.layout.item_classifychoose, model.getClassifyList());
        classifyRv.setAdapter(adapter);
        //设置RV Item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent();
                // The tapped item itself is returned, cast to the same Classify type the all
                // button sends.
                intent.putExtra("data", ((RtnClassify.DataBean.Classify) adapter.getItem(i)));
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(0, R.anim.bottom_close);
            }
        });
    }
}
