/*
 * A press-to-talk button that turns touch gestures into four optional callbacks. Holding for 500
 * ms fires onSpread and then showLinstenView from a delayed Runnable. Lifting the finger, or
 * losing the gesture, removes that Runnable if it has not run yet, calls cancleRecord if the
 * finger was last outside the button, and then calls hidenLinstenView. The outside flag is reset
 * on each press and recomputed on each move, and this view consumes every event.
 */
package com.dramevo.papabear.module.bll.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * description： 问熊爸爸页面的按住说话按钮。按住500ms后回调onSpread和showLinstenView；
 * 松开回调hidenLinstenView，手指移出按钮后松开先回调cancleRecord
 */
public class RippleButton extends AppCompatButton {
    private static final int REQUEST_TIME = 500;
    /**
     * Extra vertical slack in pixels: a finger up to 5 px above or below the button still counts
     * as inside, while there is no slack at the sides.
     */
    private static final int DISTANCE_Y_CANCEL = 5;
    /**
     * holdRunnable is posted and removed through this same handler, which is bound to the thread
     * that creates the button.
     */
    private final Handler mHandler = new Handler();
    private boolean outside;
    private HidenLinsterViewLinstener hidenLinsterViewLinstener;
    private CancleRecordListener cancleRecordListener;
    private ShowLinsternViewLinsterner showLinsternViewLinsterner;
    private OnstartSpreadListener onstartSpreadListener;

    private final Runnable holdRunnable = new Runnable() {
        @Override
        public void run() {
            if (onstartSpreadListener != null) {
                onstartSpreadListener.onSpread();
            }
            if (showLinsternViewLinsterner != null) {
                showLinsternViewLinsterner.showLinstenView();
            }
        }
    };

    public RippleButton(Context context) {
        super(context);
    }

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHidenLinsterViewLinstener(HidenLinsterViewLinstener hidenLinsterViewLinstener) {
        this.hidenLinsterViewLinstener = hidenLinsterViewLinstener;
    }

    public void setCancleRecordListener(CancleRecordListener cancleRecordListener) {
        this.cancleRecordListener = cancleRecordListener;
    }

    public void setShowLinsternViewLinsterner(ShowLinsternViewLinsterner showLinsternViewLinsterner) {
        this.showLinsternViewLinsterner = showLinsternViewLinsterner;
    }

    public void setOnstartSpreadListener(OnstartSpreadListener onstartSpreadListener) {
        this.onstartSpreadListener = onstartSpreadListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                outside = false;
                // If the finger lifts before 500 ms, the removeCallbacks below cancels this post
                // and neither show callback fires.
                mHandler.postDelayed(holdRunnable, REQUEST_TIME);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // For example, on a button 80 px tall, y = -6 or y = 86 counts as outside but y =
                // -5 does not; only the latest move decides.
                outside = x < 0 || x > getWidth() || y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // hidenLinstenView is called even after a short tap whose show callbacks never
                // fired.
                mHandler.removeCallbacks(holdRunnable);
                if (outside && cancleRecordListener != null) {
                    cancleRecordListener.cancleRecord();
                }
                if (hidenLinsterViewLinstener != null) {
                    hidenLinsterViewLinstener.hidenLinstenView();
                }
                break;
        }
        // Returning true keeps the following move and up events coming to this view.
        return true;
    }

    public interface HidenLinsterViewLinstener {
        void hidenLinstenView();
    }

    public interface ShowLinsternViewLinsterner {
        void showLinstenView();
    }

    public interface OnstartSpreadListener {
        void onSpread();
    }

    public interface CancleRecordListener {
        void cancleRecord();
    }
}
