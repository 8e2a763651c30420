/*
 * Binds the views of a MineFragment layout to the fragment's fields and sends taps on many of them
 * to the fragment's one onViewClicked(View) handler, then undoes both on request. The constructor
 * looks up each view by resource id under a given root view and casts it to the field's declared
 * type. For each clickable view it installs a DebouncingOnClickListener and keeps the raw View in
 * a private field here. unbind() reverses this: it nulls the fragment's view fields, detaches
 * every listener and drops this object's references, and it may succeed only once per instance.
 */
package com.dramevo.papabear.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.NoConflictSwipeRefreshLayout;
import com.dramevo.papabear.common.view.ToggleButton;

/**
 * Implementing butterknife's Unbinder lets the owner hold this object only as an Unbinder and call
 * unbind() when the fragment's views go away, without knowing any of the fields below.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; set in the constructor and nulled at the start of
   * unbind(), and a null value here is how unbind() detects that it has already run.
   */
  private MineFragment target;

  /**
   * Each private View field from here down holds one clickable view, kept apart from the
   * fragment's own field so that unbind() can still reach it to remove the listener after the
   * fragment field is nulled.
   */
  private View headPicSdvView;

  private View emailIvView;

  private View settingIvView;

  private View myQuestionTvView;

  private View myBeansTvView;

  private View mustAskTvView;

  private View babyCardTvView;

  private View listenHistoryLlView;

  private View mycollecLlView;

  private View myBuyAlbumsLlView;

  private View myOrderListLlView;

  private View myPriceLlView;

  private View myCardLlView;

  private View aboutLlView;

  private View loginBtnView;

  private View registerBtnView;

  private View myHqxLlView;

  private View testAskLlView;

  private View scannerQRCodeLlView;

  private View memberImgView;

  private View sayLlView;

  private View cardLlView;

  private View beansLlView;

  private View myMoneyLlView;

  private View wchatBindLlView;

  private View updateLlView;

  private View logoutBtnView;

  private View myXunZhangLlView;

  private View clearCacheLlView;

  private View customerLlView;

  private View downLoadLlView;

  private View serverLlView;

  private View myScienceLessonLlView;

  /**
   * Together with downLoadLl, serverLl and myScienceLessonLl, this view has no field in the
   * fragment, so this reference is the only thing that lets unbind() detach its listener.
   */
  private View myBirthdayLlView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored so unbind() can clear the fragment later; the listeners below capture the final
    // parameter instead, so they keep a reference to the fragment until unbind() removes them.
    this.target = target;

    // findRequiredViewAsType does lookup and cast in one step and is used only for views that get
    // no click handler; the quoted text names the field in the exception message if the id or type
    // is wrong.
    target.headEmpty = Utils.findRequiredViewAsType(source, R.id.headEmpty, "field 'headEmpty'", TextView.class);
    // Scratch variable reused for each clickable view: it holds the uncast View long enough to
    // cast it, store it and attach a listener.
    View view;
    // For clickable views the lookup is split from the cast because the same uncast View is needed
    // three times; the description names both the field and the handler so a missing id points to
    // both.
    view = Utils.findRequiredView(source, R.id.headPicSdv, "field 'headPicSdv' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a SimpleDraweeView, so the layout
    // must declare that class or a subclass of it for this id.
    target.headPicSdv = Utils.castView(view, R.id.headPicSdv, "field 'headPicSdv'", SimpleDraweeView.class);
    headPicSdvView = view;
    // DebouncingOnClickListener calls doClick only for a click that passes its debounce, so a
    // quick double tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view in this constructor leads to this same handler, which receives the
        // tapped view; the handler can tell the sources apart only through that argument, such as
        // its id, so a new clickable view needs a matching case there.
        target.onViewClicked(clickedView);
      }
    });
    // The fields from here to scrollView are display views with no click handling; they are only
    // looked up, cast and assigned.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.userNameLl = Utils.findRequiredViewAsType(source, R.id.userNameLl, "field 'userNameLl'", LinearLayout.class);
    target.askNum = Utils.findRequiredViewAsType(source, R.id.askNum, "field 'askNum'", TextView.class);
    target.xiongdouNum = Utils.findRequiredViewAsType(source, R.id.xiongdouNum, "field 'xiongdouNum'", TextView.class);
    target.mustCardNum = Utils.findRequiredViewAsType(source, R.id.mustCardNum, "field 'mustCardNum'", TextView.class);
    target.userAboutLl = Utils.findRequiredViewAsType(source, R.id.userAboutLl, "field 'userAboutLl'", LinearLayout.class);
    target.bgRl = Utils.findRequiredViewAsType(source, R.id.bgRl, "field 'bgRl'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Same pattern as headPicSdv: lookup, cast to ImageView, keep the raw view for unbind(),
    // attach the debounced handler.
    view = Utils.findRequiredView(source, R.id.emailIv, "field 'emailIv' and method 'onViewClicked'");
    target.emailIv = Utils.castView(view, R.id.emailIv, "field 'emailIv'", ImageView.class);
    emailIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingIv, "field 'settingIv' and method 'onViewClicked'");
    target.settingIv = Utils.castView(view, R.id.settingIv, "field 'settingIv'", ImageView.class);
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // titleRl is bound only for the fragment to use and gets no listener, unlike the icons on
    // either side of it.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.titleRl, "field 'titleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.myQuestionTv, "field 'myQuestionTv' and method 'onViewClicked'");
    target.myQuestionTv = Utils.castView(view, R.id.myQuestionTv, "field 'myQuestionTv'", TextView.class);
    myQuestionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myBeansTv, "field 'myBeansTv' and method 'onViewClicked'");
    target.myBeansTv = Utils.castView(view, R.id.myBeansTv, "field 'myBeansTv'", TextView.class);
    myBeansTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mustAskTv, "field 'mustAskTv' and method 'onViewClicked'");
    target.mustAskTv = Utils.castView(view, R.id.mustAskTv, "field 'mustAskTv'", TextView.class);
    mustAskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.babyCardTv, "field 'babyCardTv' and method 'onViewClicked'");
    target.babyCardTv = Utils.castView(view, R.id.babyCardTv, "field 'babyCardTv'", TextView.class);
    babyCardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The layout rows from here on are clickable LinearLayouts; each needs only to be a
    // LinearLayout or a subclass in the layout, since the cast checks nothing more specific.
    view = Utils.findRequiredView(source, R.id.listenHistoryLl, "field 'listenHistoryLl' and method 'onViewClicked'");
    target.listenHistoryLl = Utils.castView(view, R.id.listenHistoryLl, "field 'listenHistoryLl'", LinearLayout.class);
    listenHistoryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycollecLl, "field 'mycollecLl' and method 'onViewClicked'");
    target.mycollecLl = Utils.castView(view, R.id.mycollecLl, "field 'mycollecLl'", LinearLayout.class);
    mycollecLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myBuyAlbumsLl, "field 'myBuyAlbumsLl' and method 'onViewClicked'");
    target.myBuyAlbumsLl = Utils.castView(view, R.id.myBuyAlbumsLl, "field 'myBuyAlbumsLl'", LinearLayout.class);
    myBuyAlbumsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrderListLl, "field 'myOrderListLl' and method 'onViewClicked'");
    target.myOrderListLl = Utils.castView(view, R.id.myOrderListLl, "field 'myOrderListLl'", LinearLayout.class);
    myOrderListLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myPriceLl, "field 'myPriceLl' and method 'onViewClicked'");
    target.myPriceLl = Utils.castView(view, R.id.myPriceLl, "field 'myPriceLl'", LinearLayout.class);
    myPriceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCardLl, "field 'myCardLl' and method 'onViewClicked'");
    target.myCardLl = Utils.castView(view, R.id.myCardLl, "field 'myCardLl'", LinearLayout.class);
    myCardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLl, "field 'aboutLl' and method 'onViewClicked'");
    target.aboutLl = Utils.castView(view, R.id.aboutLl, "field 'aboutLl'", LinearLayout.class);
    aboutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // bgFl is typed FrameLayout, the same as bgRl above, so the layout must use FrameLayout for
    // both ids whatever their names suggest.
    target.bgFl = Utils.findRequiredViewAsType(source, R.id.bgFl, "field 'bgFl'", FrameLayout.class);
    // loginBtn and registerBtn are cast to Button, so replacing either in the layout with a plain
    // TextView would make this cast throw.
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // leveTv and sexIv are display-only; the fragment updates them, but taps on them reach no
    // handler.
    target.leveTv = Utils.findRequiredViewAsType(source, R.id.leveTv, "field 'leveTv'", TextView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sexIv, "field 'sexIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myHqxLl, "field 'myHqxLl' and method 'onViewClicked'");
    target.myHqxLl = Utils.castView(view, R.id.myHqxLl, "field 'myHqxLl'", LinearLayout.class);
    myHqxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myLl = Utils.findRequiredViewAsType(source, R.id.myLl, "field 'myLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.testAskLl, "field 'testAskLl' and method 'onViewClicked'");
    target.testAskLl = Utils.castView(view, R.id.testAskLl, "field 'testAskLl'", LinearLayout.class);
    testAskLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.scannerQRCodeLl, "field 'scannerQRCodeLl' and method 'onViewClicked'");
    target.scannerQRCodeLl = Utils.castView(view, R.id.scannerQRCodeLl, "field 'scannerQRCodeLl'", LinearLayout.class);
    scannerQRCodeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // memberImg is an ImageView that is also clickable, so it follows the clickable pattern even
    // though it looks like a display field.
    view = Utils.findRequiredView(source, R.id.memberImg, "field 'memberImg' and method 'onViewClicked'");
    target.memberImg = Utils.castView(view, R.id.memberImg, "field 'memberImg'", ImageView.class);
    memberImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sayLl, "field 'sayLl' and method 'onViewClicked'");
    target.sayLl = Utils.castView(view, R.id.sayLl, "field 'sayLl'", LinearLayout.class);
    sayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // myBeansNumTv is display-only, while the surrounding cardLl and beansLl rows are the tap
    // targets.
    target.myBeansNumTv = Utils.findRequiredViewAsType(source, R.id.myBeansNumTv, "field 'myBeansNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardLl, "field 'cardLl' and method 'onViewClicked'");
    target.cardLl = Utils.castView(view, R.id.cardLl, "field 'cardLl'", LinearLayout.class);
    cardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.beansLl, "field 'beansLl' and method 'onViewClicked'");
    target.beansLl = Utils.castView(view, R.id.beansLl, "field 'beansLl'", LinearLayout.class);
    beansLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The toggle button is bound without any listener here, so any response to toggling has to be
    // set up by the fragment itself.
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggleBtn, "field 'toggleBtn'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.myMoneyLl, "field 'myMoneyLl' and method 'onViewClicked'");
    target.myMoneyLl = Utils.castView(view, R.id.myMoneyLl, "field 'myMoneyLl'", LinearLayout.class);
    myMoneyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wchatBindLl, "field 'wchatBindLl' and method 'onViewClicked'");
    target.wchatBindLl = Utils.castView(view, R.id.wchatBindLl, "field 'wchatBindLl'", LinearLayout.class);
    wchatBindLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cast requires the layout to declare exactly NoConflictSwipeRefreshLayout, or a subclass,
    // for this id; a stock swipe layout would fail the cast.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", NoConflictSwipeRefreshLayout.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.cardCountTv = Utils.findRequiredViewAsType(source, R.id.cardCountTv, "field 'cardCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updateLl, "field 'updateLl' and method 'onViewClicked'");
    target.updateLl = Utils.castView(view, R.id.updateLl, "field 'updateLl'", LinearLayout.class);
    updateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // versionTv is display-only; the clickable updateLl row above is what reaches the handler.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logoutBtn, "field 'logoutBtn' and method 'onViewClicked'");
    // logoutBtn is typed TextView, so the layout may use a TextView or any subclass of it,
    // including Button, and the cast still succeeds.
    target.logoutBtn = Utils.castView(view, R.id.logoutBtn, "field 'logoutBtn'", TextView.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myXunZhangLl, "field 'myXunZhangLl' and method 'onViewClicked'");
    target.myXunZhangLl = Utils.castView(view, R.id.myXunZhangLl, "field 'myXunZhangLl'", LinearLayout.class);
    myXunZhangLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCacheLl, "field 'clearCacheLl' and method 'onViewClicked'");
    target.clearCacheLl = Utils.castView(view, R.id.clearCacheLl, "field 'clearCacheLl'", LinearLayout.class);
    clearCacheLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerLl, "field 'customerLl' and method 'onViewClicked'");
    target.customerLl = Utils.castView(view, R.id.customerLl, "field 'customerLl'", LinearLayout.class);
    customerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // cacheNumTv, tv_agreement and tv_privacy are display-only; nothing in this class makes the
    // two text views respond to taps.
    target.cacheNumTv = Utils.findRequiredViewAsType(source, R.id.cacheNumTv, "field 'cacheNumTv'", TextView.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    // A handler-only binding: the description mentions just the method, no cast is done and no
    // fragment field is set, so any View type at this id works.
    view = Utils.findRequiredView(source, R.id.downLoadLl, "method 'onViewClicked'");
    downLoadLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Handler-only like downLoadLl; the view is kept only in serverLlView so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.serverLl, "method 'onViewClicked'");
    serverLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Handler-only; the fragment has no field for this row, so it cannot change the row's
    // appearance through this binding.
    view = Utils.findRequiredView(source, R.id.myScienceLessonLl, "method 'onViewClicked'");
    myScienceLessonLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last handler-only binding; any new clickable view added after it must also be cleared in
    // unbind() or its listener will outlive the binding.
    view = Utils.findRequiredView(source, R.id.myBirthdayLl, "method 'onViewClicked'");
    myBirthdayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases everything the constructor set up; the owner must call it at most once, after the
   * views are no longer needed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled right away while the fragment is still
    // reachable for the clearing below.
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing, which
    // exposes double-unbind bugs in the owner.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as released before any other step runs.
    this.target = null;

    // The fragment's view fields are nulled so the fragment stops holding detached views; code
    // that reads them after unbind() gets null, not a stale view.
    target.headEmpty = null;
    target.headPicSdv = null;
    target.userNameTv = null;
    target.userNameLl = null;
    target.askNum = null;
    target.xiongdouNum = null;
    target.mustCardNum = null;
    target.userAboutLl = null;
    target.bgRl = null;
    target.scrollView = null;
    target.emailIv = null;
    target.settingIv = null;
    target.titleRl = null;
    target.myQuestionTv = null;
    target.myBeansTv = null;
    target.mustAskTv = null;
    target.babyCardTv = null;
    target.listenHistoryLl = null;
    target.mycollecLl = null;
    target.myBuyAlbumsLl = null;
    target.myOrderListLl = null;
    target.myPriceLl = null;
    target.myCardLl = null;
    target.aboutLl = null;
    target.bgFl = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.leveTv = null;
    target.sexIv = null;
    target.myHqxLl = null;
    target.myLl = null;
    target.testAskLl = null;
    target.scannerQRCodeLl = null;
    target.memberImg = null;
    target.sayLl = null;
    target.myBeansNumTv = null;
    target.cardLl = null;
    target.beansLl = null;
    target.toggleBtn = null;
    target.myMoneyLl = null;
    target.wchatBindLl = null;
    target.swipeRefresh = null;
    target.moneyTv = null;
    target.cardCountTv = null;
    target.updateLl = null;
    target.versionTv = null;
    target.logoutBtn = null;
    target.myXunZhangLl = null;
    target.clearCacheLl = null;
    target.customerLl = null;
    target.cacheNumTv = null;
    target.tv_agreement = null;
    target.tv_privacy = null;

    // This relies on the constructor having completed; if it threw partway, this field could be
    // null here.
    headPicSdvView.setOnClickListener(null);
    headPicSdvView = null;
    emailIvView.setOnClickListener(null);
    emailIvView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
    myQuestionTvView.setOnClickListener(null);
    myQuestionTvView = null;
    myBeansTvView.setOnClickListener(null);
    myBeansTvView = null;
    mustAskTvView.setOnClickListener(null);
    mustAskTvView = null;
    babyCardTvView.setOnClickListener(null);
    babyCardTvView = null;
    listenHistoryLlView.setOnClickListener(null);
    listenHistoryLlView = null;
    mycollecLlView.setOnClickListener(null);
    mycollecLlView = null;
    myBuyAlbumsLlView.setOnClickListener(null);
    myBuyAlbumsLlView = null;
    myOrderListLlView.setOnClickListener(null);
    myOrderListLlView = null;
    myPriceLlView.setOnClickListener(null);
    myPriceLlView = null;
    myCardLlView.setOnClickListener(null);
    myCardLlView = null;
    aboutLlView.setOnClickListener(null);
    aboutLlView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    myHqxLlView.setOnClickListener(null);
    myHqxLlView = null;
    testAskLlView.setOnClickListener(null);
    testAskLlView = null;
    scannerQRCodeLlView.setOnClickListener(null);
    scannerQRCodeLlView = null;
    memberImgView.setOnClickListener(null);
    memberImgView = null;
    sayLlView.setOnClickListener(null);
    sayLlView = null;
    cardLlView.setOnClickListener(null);
    cardLlView = null;
    beansLlView.setOnClickListener(null);
    beansLlView = null;
    myMoneyLlView.setOnClickListener(null);
    myMoneyLlView = null;
    wchatBindLlView.setOnClickListener(null);
    wchatBindLlView = null;
    updateLlView.setOnClickListener(null);
    updateLlView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    myXunZhangLlView.setOnClickListener(null);
    myXunZhangLlView = null;
    clearCacheLlView.setOnClickListener(null);
    clearCacheLlView = null;
    // The fields from customerLlView down follow the same order as in the constructor, so a new
    // clickable view is easy to match with its cleanup line.
    customerLlView.setOnClickListener(null);
    customerLlView = null;
    // The four handler-only views from here are released only through these private fields, since
    // the fragment has no reference to them.
    downLoadLlView.setOnClickListener(null);
    downLoadLlView = null;
    serverLlView.setOnClickListener(null);
    serverLlView = null;
    myScienceLessonLlView.setOnClickListener(null);
    myScienceLessonLlView = null;
    // After this last pair, this object holds no view or fragment references, and any further
    // unbind() call throws at the check above.
    myBirthdayLlView.setOnClickListener(null);
    myBirthdayLlView = null;
  }
}
