/*
 * Shows a full-screen pager of the images in PAGES with one dot per page beneath it. The page
 * listener dims every dot except the current one. Tapping the last page opens MainActivity and
 * finishes the guide.
 */
package com.dramevo.papabear.module.home.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

import butterknife.ButterKnife;

/**
 * 引导页：左右滑动的几张图，下方圆点标出当前页，点最后一页进入首页
 */
public class GuideActivity extends CommonActivity {

    ViewPager guideViewPager;
    LinearLayout guideLinearLayout;

    /**
     * The page order and count come from this array. The adapter count, the number of dots and
     * which page leads on all follow its length.
     */
    private static final int[] PAGES = {R.drawable.scene_morning, R.drawable.scene_sleep, R.drawable.scene_go};

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_guide_pager;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // Dot size is 8 dp converted to pixels. At density 3.0 that is 24 px, with 12 px margins
        // on both sides, so neighbouring dots are 24 px apart.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PAGES.length; i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            dot.setBackgroundResource(R.drawable.bg_mysubject_dot);
            guideLinearLayout.addView(dot, lp);
        }
        guideViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(PAGES[position]);
                // Only the last page gets a click listener; earlier pages just swipe.
                if (position == PAGES.length - 1) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(MainActivity.class);
                            finish();
                        }
                    });
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pager removes pages it no longer keeps. A removed page is rebuilt by
                // instantiateItem, including its click listener, when it is needed again.
                container.removeView((View) object);
            }
        });
        guideViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        // onPageSelected does not fire for the starting page, so the first dot is highlighted
        // here.
        selectDot(0);
    }

    private void selectDot(int position) {
        for (int i = 0; i < guideLinearLayout.getChildCount(); i++) {
            // The selected dot gets full opacity and the others 0.4. Dot index equals page index
            // because dots were added in page order.
            guideLinearLayout.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }

    /**
     * Nothing to load, since every page is a local drawable.
     */
    @Override
    protected void initData() {
    }
}
