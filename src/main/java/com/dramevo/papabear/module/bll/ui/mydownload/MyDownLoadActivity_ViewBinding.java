/*
 * Binds MyDownLoadActivity's tab layout, pager, four bulk-action buttons, list and two containers
 * to its fields. Clicks on the four buttons go to the single onViewClicked method, which switches
 * on the view id. The one-argument constructor searches the window's decor view, so the layout
 * must already be set. unbind clears every field, detaches the four listeners, and throws if it is
 * called a second time.
 */
package com.dramevo.papabear.module.bll.ui.mydownload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramevo.papabear.R;

public class MyDownLoadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses a null here to detect a repeat call.
   */
  private MyDownLoadActivity target;

  /**
   * These four fields keep the bulk-action buttons only so that unbind can later detach their
   * click listeners.
   */
  private View view2131297087;

  private View view2131297175;

  private View view2131297332;

  private View view2131297345;

  @UiThread
  public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target) {
    // Searches the whole window, so setContentView must have placed the layout there before this
    // call; otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDownLoadActivity_ViewBinding(final MyDownLoadActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field if the id is absent or the
    // view has the wrong type, so layout and activity must stay in step.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.removeAll, "field 'removeAll' and method 'onViewClicked'");
    target.removeAll = Utils.castView(view, R.id.removeAll, "field 'removeAll'", Button.class);
    view2131297175 = view;
    // Debouncing drops a second click delivered before the main thread's next pass; this stops a
    // double tap from running a bulk action such as remove-all twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pauseAll, "field 'pauseAll' and method 'onViewClicked'");
    target.pauseAll = Utils.castView(view, R.id.pauseAll, "field 'pauseAll'", Button.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stopAll, "field 'stopAll' and method 'onViewClicked'");
    target.stopAll = Utils.castView(view, R.id.stopAll, "field 'stopAll'", Button.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four button blocks follow the same pattern: find, cast into the field, keep the view,
    // then attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.startAll, "field 'startAll' and method 'onViewClicked'");
    target.startAll = Utils.castView(view, R.id.startAll, "field 'startAll'", Button.class);
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handling, so only their fields are set.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.downMangeLl = Utils.findRequiredViewAsType(source, R.id.downMangeLl, "field 'downMangeLl'", LinearLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.emptyLl, "field 'emptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownLoadActivity target = this.target;
    // Repeat calls fail here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from a layout that is being torn
    // down.
    target.tab = null;
    target.viewPager = null;
    target.removeAll = null;
    target.pauseAll = null;
    target.stopAll = null;
    target.startAll = null;
    target.listView = null;
    target.downMangeLl = null;
    target.emptyLl = null;

    // The anonymous listeners capture the activity, so removing them cuts the last link from these
    // views back to it.
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
  }
}
