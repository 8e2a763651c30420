/*
 * Connects BabyOpenDoorActivity's annotated fields to views from its layout and routes clicks on
 * activityshuomingTv, leftTv, rightTv and feedPetImg to its onViewClicked. The constructor fills
 * every field and holds each clickable view in a numbered field. unbind later uses those fields to
 * remove the listeners, clears the activity's fields and drops the activity reference.
 */
package com.dramevo.papabear.module.bll.ui.babyopendoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dramevo.papabear.R;

public class BabyOpenDoorActivity_ViewBinding implements Unbinder {
  private BabyOpenDoorActivity target;

  /**
   * The four view fields hold, in order, activityshuomingTv, leftTv, rightTv and feedPetImg, so
   * unbind can remove their listeners.
   */
  private View view2131296300;

  private View view2131296873;

  private View view2131297190;

  private View view2131296701;

  @UiThread
  public BabyOpenDoorActivity_ViewBinding(BabyOpenDoorActivity target) {
    // Looks views up in the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BabyOpenDoorActivity_ViewBinding(final BabyOpenDoorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the requested type,
    // naming the field in the message. tv_month_day, calendarView, calendarLayout and dateNunTv
    // get no listener.
    target.tv_month_day = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tv_month_day'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.activityshuomingTv, "field 'activityshuomingTv' and method 'onViewClicked'");
    target.activityshuomingTv = Utils.castView(view, R.id.activityshuomingTv, "field 'activityshuomingTv'", TextView.class);
    view2131296300 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession. Every bound click
    // reaches the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dateNunTv = Utils.findRequiredViewAsType(source, R.id.dateNunTv, "field 'dateNunTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftTv, "field 'leftTv' and method 'onViewClicked'");
    target.leftTv = Utils.castView(view, R.id.leftTv, "field 'leftTv'", TextView.class);
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // feedPetImg is bound like the text views but is cast to ImageView.
    view = Utils.findRequiredView(source, R.id.feedPetImg, "field 'feedPetImg' and method 'onViewClicked'");
    target.feedPetImg = Utils.castView(view, R.id.feedPetImg, "field 'feedPetImg'", ImageView.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyOpenDoorActivity target = this.target;
    // Unbinding twice throws rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_month_day = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.activityshuomingTv = null;
    target.dateNunTv = null;
    target.leftTv = null;
    target.rightTv = null;
    target.feedPetImg = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
