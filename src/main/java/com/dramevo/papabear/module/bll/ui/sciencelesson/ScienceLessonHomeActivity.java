/*
 * Shows the science lesson home screen: setMargin turns each Dot from the model into a small
 * numbered TextView placed in rootViewRl by its margins and layout rule. Clicks on those dots go
 * through dotClickListener, which init points at this activity, into onDotClick. onDotClick checks
 * the click against model.getNum() and the lesson list, then opens LessonDetailsActivity with the
 * lesson's id. initData and onRestart both request the max-listened number and the term list from
 * the model, and the response callbacks dismiss pd.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Dot;
import com.dramevo.papabear.module.bll.bean.RtnLessonList;
import com.dramevo.papabear.module.bll.listener.DotClickListener;
import com.dramevo.papabear.module.bll.model.ScienceLessonModel;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

import okhttp3.Response;

public class ScienceLessonHomeActivity extends CommonActivity implements DotClickListener {


    @BindView(R.id.center_text)
    TextView center_text;
    @BindView(R.id.rootViewRl)
    RelativeLayout rootViewRl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Receives clicks from the views built in setMargin. init sets it to this activity, so they
     * land in onDotClick; while it is null, dot clicks are ignored.
     */
    private DotClickListener dotClickListener;
    /**
     * Created in initData and then used by onRestart and onDotClick, so both assume initData has
     * already run.
     */
    private ScienceLessonModel model;

    public void setDotClickListener(DotClickListener dotClickListener) {
        this.dotClickListener = dotClickListener;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_science_lesson_home;
    }

    @Override
    protected void init() {
        // Fills the @BindView fields. setMargin adds views to rootViewRl, so this binding has to
        // be done before it runs.
        ButterKnife.bind(this);

        center_text.setText("我的科学课");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setDotClickListener(this);


        ScreenAdapterTools.init(this);


    }

    /**
     * 屏幕方向改变的时候  使用布局中的属性
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //根据布局属性自动调整屏幕
        ScreenAdapterTools.reset(this);
    }

    @Override
    protected void initData() {
        model = new ScienceLessonModel(this);
        // Registers this activity so the two requests below report back through onResponseSuccess
        // or onResponseFailed, which dismiss pd.
        model.addResponseListener(this);

        //科学课最大收听
        model.getMaxLinsten("11", "lesson/maxLesson");
        //获取所有 term列表
        model.getTermList("lessonterm/");
        pd.show();

        // The dots are added before reset and adaptView, so they are already inside the decor view
        // tree being adapted.
        setMargin(model.getDotData());
        ScreenAdapterTools.reset(this);
        ScreenAdapterTools.adaptView((ViewGroup) getWindow().getDecorView());


    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

//  解决当前页返回需要刷新数据
    @Override
    protected void onRestart() {
        // Repeats the two requests from initData so that returning to this screen reloads the
        // max-listened number and the lesson list; pd is not shown here.
        super.onRestart();
        //科学课最大收听
        model.getMaxLinsten("11", "lesson/maxLesson");
        //获取所有 term列表
        model.getTermList("lessonterm/");

    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        super.onResponseSuccess(tag, result);
        // Dismisses pd for every tag, so whichever of the two responses arrives first closes it.
        pd.dismiss();

    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        pd.dismiss();

    }

    //科学课圆点点击事件
    @Override
    public void onDotClick(int position, View view) {
        // A null count stops here with a retry toast. position is zero-based while getNum counts
        // lessons: with getNum 3, positions 0 to 2 pass, and a click on position 3 (the fourth
        // dot) shows the play-in-order toast naming 3.
        if(model.getNum() == null) {
            ToastUtil.showViewToast(this, "没有此课程，请重试");
            return;
        }
        if(position+1 > model.getNum()) {
            ToastUtil.showViewToast(this, "请按照顺序从第" + model.getNum() + "首开始播放");
        } else {
            // An empty lesson list returns without a message. A position past its end shows an
            // error toast instead of throwing an index exception.
            if(ArrayUtil.isEmptyList(model.getLessonLists())) {
                return;
            }
            if(position >= model.getLessonLists().size()){
                ToastUtil.showViewToast(this, "数据错误");
                return;
            }
            Intent intent = new Intent(this, LessonDetailsActivity.class);
            // The lesson id is sent as a String extra under the key "id".
            intent.putExtra("id",
                    String.valueOf(model.getLessonLists().get(position).getId()));
            startActivity(intent);

        }
    }

    /**
     * Each Dot supplies its label, its left, top and right margins and a RelativeLayout rule. The
     * bottom margin is always 0, and padding is 10 px on the left and right.
     */
    private void setMargin(List<Dot> dotsData) {
        for (int i = 0; i < dotsData.size(); i++) {
            final TextView view = new TextView(this);
            LayoutParams params;

            view.setText(String.valueOf(dotsData.get(i).getId()));
            view.setTextColor(Color.WHITE);
            view.setTextSize(8f);

            view.setBackgroundResource(R.drawable.bg_mysubject_dot);
            view.setPadding(10, 0, 10, 0);

            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(dotsData.get(i).getLeft(),
                    dotsData.get(i).getTop()
                    , dotsData.get(i).getRight(), 0);
            params.addRule(dotsData.get(i).getRule());
            view.setLayoutParams(params);

            rootViewRl.addView(view);
            // Copied into a final local so the anonymous listener can capture the loop index; that
            // index is the position onDotClick uses to index the lesson list.
            final int finalVari = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dotClickListener != null) {
                        dotClickListener.onDotClick(finalVari, v);
                    }
                }
            });

        }
    }

}
