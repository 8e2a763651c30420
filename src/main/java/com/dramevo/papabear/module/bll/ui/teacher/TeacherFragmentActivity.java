/*
 * Shows a teacher's profile passed in the intent under "data": a rounded photo, the name, a
 * blurred copy of the photo as background, and a two-page pager. Page 0 is an info fragment built
 * from the same profile, and page 1 is a list fragment. Each tab has a plain label and a chosen
 * label, and switchInfoTxt and switchListTxt swap their visibility. Tab clicks and page swipes
 * both call these methods, so the labels follow the current page either way. init binds the views
 * before initData reads the profile and builds the pager.
 */
package com.dramevo.papabear.module.bll.ui.teacher;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.StatusBarUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.bean.RtnRecommend;
import com.dramevo.papabear.module.bll.ui.teacher.fragment.TeacherInfoFragment;
import com.dramevo.papabear.module.bll.ui.teacher.fragment.TeacherListFragment;
import com.dramevo.papabear.module.home.adapter.HomeFragmentPageAdapter;

import java.util.ArrayList;

/**
 * @Package com.dramevo.papabear.module.bll.ui.teacher
 */

public class TeacherFragmentActivity extends CommonActivity {

    /**
     * These fields are filled by ButterKnife.bind in init and stay null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.infoTv)
    TextView infoTv;
    @BindView(R.id.listTv)
    TextView listTv;
    @BindView(R.id.infoChooseTv)
    TextView infoChooseTv;
    @BindView(R.id.listChooseTv)
    TextView listChooseTv;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.teacherNameTv)
    TextView teacherNameTv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.bgImg)
    ImageView bgImg;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.nameRl)
    RelativeLayout nameRl;
    @BindView(R.id.infoLl)
    LinearLayout infoLl;
    /**
     * Set in initData from the intent and handed to the info fragment.
     */
    private RtnRecommend.DataBean.Recommend recommend;

    @Override
    protected boolean isShowToolBar() {
        // The layout carries its own toolbar, so the base toolbar is turned off.
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_teacher_fragment2;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when no "data" extra exists, and the next line would
        // then throw on getPhoto().
        recommend=(RtnRecommend.DataBean.Recommend)getIntent().getSerializableExtra("data");
        GlideUtil.displayImg("https://img.media-host.example/"+recommend.getPhoto(),img);
        teacherNameTv.setText(recommend.getTeacherName());
        // The blurred photo fills the header background behind the avatar and name.
        GlideUtil.displayBlurImg(this,recommend.getPhoto(),bgImg);
        initViewPagerFragment();


    }


    @OnClick({R.id.infoTv,   R.id.listTv, R.id.shareImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.infoTv:
                // The labels are switched here as well as in onPageSelected because no selection
                // callback fires when the tapped page is already current.
                switchInfoTxt();
                // false jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(0,false);
                break;
            case R.id.listTv:
                switchListTxt();
                viewPager.setCurrentItem(1,false);
                break;
            case R.id.shareImg:
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Makes the status bar translucent over the coordinator layout and sets light mode for the
        // bar.
        StatusBarUtil.setTranslucentForCoordinatorLayout(this,0);
        StatusBarUtil.setLightMode(this);
    }

    private void initViewPagerFragment(){
        // Marks the info tab before the adapter is attached, so the labels match page 0 from the
        // start.
        switchInfoTxt();
        // List order fixes the page indexes: 0 is info and 1 is the list, which the click handler
        // and onPageSelected rely on.
        ArrayList<Fragment>fragments=new ArrayList<>();
        TeacherInfoFragment teacherInfoFragment=TeacherInfoFragment.newInstance(recommend);
        TeacherListFragment teacherListFragment=TeacherListFragment.newInstance();
        fragments.add(teacherInfoFragment);
        fragments.add(teacherListFragment);

        HomeFragmentPageAdapter adapter=new HomeFragmentPageAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // Pages up to two positions away are kept alive, so with two pages neither fragment is
        // destroyed when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0,false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 counts as the list page, which holds because the
                // adapter has exactly two fragments.
                if (position == 0) {
                    switchInfoTxt();
                } else {
                    switchListTxt();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * GONE removes the plain info label and its space, so the chosen label takes its place, and
     * the list tab returns to its plain form.
     */
    private void switchInfoTxt(){
        infoTv.setVisibility(View.GONE);
        infoChooseTv.setVisibility(View.VISIBLE);
        listTv.setVisibility(View.VISIBLE);
        listChooseTv.setVisibility(View.GONE);
    }

    /**
     * The mirror of switchInfoTxt: the list tab shows its chosen label and the info tab its plain
     * one.
     */
    private void switchListTxt(){
        infoTv.setVisibility(View.VISIBLE);
        infoChooseTv.setVisibility(View.GONE);
        listTv.setVisibility(View.GONE);
        listChooseTv.setVisibility(View.VISIBLE);
    }


}
