/*
 * Shows a swipeable full-screen gallery of the image addresses passed in the "imageuri" extra,
 * opening on the index given by the "code" extra. init reads both extras and builds a pager
 * adapter that creates one ImageView per page when that page is needed. It keeps the
 * "current/total" label in step through the page-change listener, plus one direct call for the
 * first page. Tapping any image finishes the activity.
 */
package com.dramevo.papabear.common.photoview;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;

import java.util.ArrayList;

/**
 * 大图浏览："imageuri" 中的图片左右滑动，从第 "code" 张开始，显示 当前/总数，点图片关闭
 */
public class BrowseImageActivity extends CommonActivity {

    private ViewPager viewPager;
    private TextView indexTv;
    private ArrayList<String> urls;

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_browse_image;
    }

    @Override
    protected void init() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indexTv = (TextView) findViewById(R.id.indexTv);
        // A missing extra becomes an empty list, so the adapter reports zero pages instead of
        // failing on size().
        urls = getIntent().getStringArrayListExtra("imageuri");
        if (urls == null) {
            urls = new ArrayList<>();
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a view matches
                // its key only when both are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(BrowseImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.displayImg(BrowseImageActivity.this, urls.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are created and dropped as the user swipes. Removing the view here stops
                // the container from growing with every page visited.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int start = getIntent().getIntExtra("code", 0);
        // An out-of-range start falls back to the first page. For example, code 5 with three
        // images opens image 1.
        if (start < 0 || start >= urls.size()) {
            start = 0;
        }
        viewPager.setCurrentItem(start, false);
        // The label is set directly because no page-selected event arrives when the pager stays on
        // its initial item, as with start 0.
        showIndex(start);
    }

    private void showIndex(int position) {
        // The label is hidden when there are zero or one images. Position 1 of 5 shows "2/5".
        indexTv.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
        indexTv.setText((position + 1) + "/" + urls.size());
    }

    @Override
    protected void initData() {
    }
}
