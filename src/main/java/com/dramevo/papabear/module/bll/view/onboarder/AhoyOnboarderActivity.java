/*
 * Builds an onboarding screen entirely in code, without a layout file: a full-screen ViewPager of
 * cards, a bottom row with previous and next links, and a finish button. A subclass supplies the
 * cards through setOnboardPages and must implement onFinishButtonPressed. It may also set
 * background colours, the finish label and whether the navigation row is shown. Every page change
 * runs onPageSelected, which picks the background colour and shows either the navigation row or,
 * on the last page, the finish button. The setters use views created in onCreate, so they must be
 * called only after super.onCreate has run.
 */
package com.dramevo.papabear.module.bll.view.onboarder;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 引导页基类：左右翻页的卡片，底部有上一页/下一页和完成按钮，
 * 完成按钮只在最后一页显示，点它回调onFinishButtonPressed
 */
public abstract class AhoyOnboarderActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private FrameLayout root;
    private ViewPager viewPager;
    private LinearLayout navigation;
    private Button finishButton;
    /**
     * Starts empty and is replaced, not copied, by setOnboardPages; the pager adapter and the
     * navigation links read it each time they run.
     */
    private List<AhoyOnboarderCard> pages = new ArrayList<>();
    private List<Integer> colorList;
    /**
     * Remembers the caller's choice so that onPageSelected does not bring the navigation row back
     * after showNavigationControls(false).
     */
    private boolean showNavigation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = dp(16);
        root = new FrameLayout(this);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        navigation = new LinearLayout(this);
        navigation.setPadding(pad, pad, pad, pad);
        TextView prev = navButton("上一页", -1);
        TextView next = navButton("下一页", 1);
        // Zero width with a weight of 1 splits the row evenly between the two links.
        navigation.addView(prev, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        navigation.addView(next, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(navigation, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        finishButton = new Button(this);
        finishButton.setText("完成");
        finishButton.setVisibility(View.GONE);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishButtonPressed();
            }
        });
        FrameLayout.LayoutParams finishParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Raised 40 dp above the bottom edge, over the area of the navigation row, which is hidden
        // on the last page where this button appears.
        finishParams.bottomMargin = dp(40);
        root.addView(finishButton, finishParams);
        setContentView(root);
    }

    private TextView navButton(String text, final int step) {
        TextView tv = new TextView(this);
        tv.setText(text);
        // A step of -1 makes the left-aligned previous link, and +1 makes the right-aligned next
        // link.
        tv.setGravity(step < 0 ? Gravity.START : Gravity.END);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int target = viewPager.getCurrentItem() + step;
                // Taps past either end are ignored; for example, next on the last of 3 pages
                // targets 3 and does nothing.
                if (target >= 0 && target < pages.size()) {
                    viewPager.setCurrentItem(target);
                }
            }
        });
        return tv;
    }

    private int dp(int value) {
        // Converts dp to px and drops the fraction; for example, at a density of 1.5, 16 dp gives
        // 24 px and 15 dp gives 22.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setOnboardPages(List<AhoyOnboarderCard> pages) {
        this.pages = pages;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return AhoyOnboarderActivity.this.pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page view is built from its card when needed and removed in destroyItem, so
                // no page views are kept.
                View page = createPage(AhoyOnboarderActivity.this.pages.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called directly so that page 0 gets its background colour and button state straight
        // away.
        onPageSelected(0);
    }

    private View createPage(AhoyOnboarderCard card) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        // The 96 dp bottom padding leaves room for the navigation row and the finish button, which
        // lie over the page.
        page.setPadding(dp(24), dp(48), dp(24), dp(96));
        ImageView image = new ImageView(this);
        image.setImageResource(card.imageResourceId);
        image.setAdjustViewBounds(true);
        // Zero height with a weight of 1 gives the image whatever height the two texts leave.
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView title = new TextView(this);
        title.setText(card.title);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        // A colour resource id of 0 means none was set and falls back to black; the description
        // below falls back to gray the same way.
        title.setTextColor(card.titleColor != 0 ? ContextCompat.getColor(this, card.titleColor) : Color.BLACK);
        page.addView(title);
        TextView description = new TextView(this);
        description.setText(card.description);
        description.setGravity(Gravity.CENTER);
        description.setTextColor(card.descriptionColor != 0 ? ContextCompat.getColor(this, card.descriptionColor) : Color.GRAY);
        page.addView(description);
        return page;
    }

    /**
     * 每页的背景色，按页循环取颜色资源
     */
    public void setColorBackground(List<Integer> colorList) {
        this.colorList = colorList;
        // Applied straight away to the current page, because onPageSelected runs only on the next
        // change.
        updateBackground(viewPager.getCurrentItem());
    }

    public void setFinishButtonTitle(String title) {
        finishButton.setText(title);
    }

    public void showNavigationControls(boolean show) {
        showNavigation = show;
        navigation.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void updateBackground(int position) {
        if (colorList != null && !colorList.isEmpty()) {
            // Colours repeat through the list; for example, 2 colours over 5 pages give colours 0,
            // 1, 0, 1, 0. A null or empty list leaves the background unchanged.
            root.setBackgroundColor(ContextCompat.getColor(this, colorList.get(position % colorList.size())));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateBackground(position);
        // With 3 pages, positions 0 and 1 show the navigation row and position 2 shows the finish
        // button; with no pages, pages.size() - 1 is -1, so position 0 already counts as last.
        boolean last = position >= pages.size() - 1;
        finishButton.setVisibility(last ? View.VISIBLE : View.GONE);
        // The row is hidden on the last page even when showNavigation is true, so the finish
        // button takes its place there.
        navigation.setVisibility(showNavigation && !last ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Called when the finish button is tapped; that button is visible only on the last page.
     */
    public abstract void onFinishButtonPressed();
}
