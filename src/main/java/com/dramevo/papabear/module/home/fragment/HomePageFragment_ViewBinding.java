/*
 * Binds a HomePageFragment's view fields to views found by id in a layout and wires two of them to
 * the fragment's click handler, then reverses all of it on unbind. The constructor fills every
 * field from the source view through ButterKnife's Utils lookups, which fail if a required view is
 * absent or of the wrong type. The two clickable views are also kept in this object so unbind can
 * detach their listeners. Construction must come before unbind, and unbind works only once.
 */
package com.dramevo.papabear.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.MyRecyclerView;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.common.view.ObservableScrollView;
import com.dramevo.papabear.module.bll.view.MarqueeView;
import com.youth.banner.Banner;

/**
 * Holds the link between one fragment and its inflated views for the lifetime of that view
 * hierarchy.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private HomePageFragment target;

  /**
   * Keeps the recommendation "more" view so unbind can remove the listener set on it.
   */
  private View view2131297078;

  /**
   * Keeps the search view so unbind can remove the listener set on it.
   */
  private View view2131297238;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the error raised when the id is missing or the
    // view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.menuGv = Utils.findRequiredViewAsType(source, R.id.menuGv, "field 'menuGv'", NestedGridView.class);
    target.autoScroviewTv = Utils.findRequiredViewAsType(source, R.id.autoScroviewTv, "field 'autoScroviewTv'", MarqueeView.class);
    target.guessLikeRv = Utils.findRequiredViewAsType(source, R.id.guessLikeRv, "field 'guessLikeRv'", MyRecyclerView.class);
    // Lookup and cast are split here because the raw view is needed both for the field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.papabear_recommendation_more_view, "field 'papabearRecommendationMoreView' and method 'onViewClicked'");
    target.papabearRecommendationMoreView = Utils.castView(view, R.id.papabear_recommendation_more_view, "field 'papabearRecommendationMoreView'", TextView.class);
    view2131297078 = view;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call this same handler, so the fragment must tell them apart by the
        // view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.recommendationRv = Utils.findRequiredViewAsType(source, R.id.recommendationRv, "field 'recommendationRv'", MyRecyclerView.class);
    target.papabearMorningCallText = Utils.findRequiredViewAsType(source, R.id.papabear_morning_call_text, "field 'papabearMorningCallText'", TextView.class);
    target.morningCallRv = Utils.findRequiredViewAsType(source, R.id.morningCallRv, "field 'morningCallRv'", MyRecyclerView.class);
    target.papabearSleepText = Utils.findRequiredViewAsType(source, R.id.papabear_sleep_text, "field 'papabearSleepText'", TextView.class);
    target.sleepRecyclerRv = Utils.findRequiredViewAsType(source, R.id.sleepRecyclerRv, "field 'sleepRecyclerRv'", MyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.searchEdit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.searchEdit, "field 'searchEdit'", TextView.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRightImg = Utils.findRequiredViewAsType(source, R.id.searchRightImg, "field 'searchRightImg'", ImageView.class);
    target.searchReal = Utils.findRequiredViewAsType(source, R.id.searchReal, "field 'searchReal'", RelativeLayout.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.searchRl, "field 'searchRl'", RelativeLayout.class);
    target.searchLineTv = Utils.findRequiredViewAsType(source, R.id.searchLineTv, "field 'searchLineTv'", TextView.class);
    target.visibleLl = Utils.findRequiredViewAsType(source, R.id.visibleLl, "field 'visibleLl'", LinearLayout.class);
    target.hotQuestionLl = Utils.findRequiredViewAsType(source, R.id.hotQuestionLl, "field 'hotQuestionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above.
    this.target = null;

    target.banner = null;
    target.menuGv = null;
    target.autoScroviewTv = null;
    target.guessLikeRv = null;
    target.papabearRecommendationMoreView = null;
    target.recommendationRv = null;
    target.papabearMorningCallText = null;
    target.morningCallRv = null;
    target.papabearSleepText = null;
    target.sleepRecyclerRv = null;
    target.scrollView = null;
    target.swipeRefresh = null;
    target.searchEdit = null;
    target.searchRightImg = null;
    target.searchReal = null;
    target.searchRl = null;
    target.searchLineTv = null;
    target.visibleLl = null;
    target.hotQuestionLl = null;

    // Detaching the listeners matters because each anonymous listener captures the fragment, which
    // the views would otherwise keep reachable.
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
  }
}
