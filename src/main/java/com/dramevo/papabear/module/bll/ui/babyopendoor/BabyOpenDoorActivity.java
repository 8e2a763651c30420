/*
 * Shows a month calendar that marks the days the user has signed, with a count of signed days, and
 * lets the user sign by tapping feedPetImg. Each date change or selection shows the date and asks
 * HomeModel for that month's records under the tag "sign". onResponseSuccess writes the count and
 * posts a message whose handler turns model.getDateList() into marked calendar days and dismisses
 * pd. The model is created lazily in onDateChange; onRestart and the sign tap use it afterwards.
 */
package com.dramevo.papabear.module.bll.ui.babyopendoor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.opendoor.OpenDoorActivity;
import com.dramevo.papabear.module.home.model.HomeModel;
import com.dramevo.papabear.module.home.model.checkupdate.ui.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class BabyOpenDoorActivity extends CommonActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnDateChangeListener {

   @BindView(R.id.tv_month_day)
    TextView tv_month_day;
   @BindView(R.id.calendarView)
    CalendarView calendarView;
   @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
   @BindView(R.id.activityshuomingTv)
    TextView activityshuomingTv;
    @BindView(R.id.dateNunTv)
    TextView dateNunTv;
    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.rightTv)
    TextView rightTv;

    @BindView(R.id.feedPetImg)
    ImageView feedPetImg;

    protected Dialog dialog;
    private HomeModel model;


    /**
     * Created on the UI thread without a looper, so it uses the main looper. Every message,
     * whatever its what, redraws the signed days.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setDateTime();
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_baby_open_door;
    }

    @Override
    protected void init() {

        ButterKnife.bind(this);
        setCenterText("熊宝来敲门");

        calendarView.setOnDateChangeListener(this);
        calendarView.setOnDateSelectedListener(this);
        tv_month_day.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
    }

    @Override
    protected void initData() {
        // pd shown here is dismissed in setDateTime once the first month's records arrive. The two
        // getters' results are discarded.
        pd.show();
        calendarView.getCurYear();
        calendarView.getCurMonth();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onDateChange(Calendar calendar) {
        tv_month_day.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        // The first call builds the model and registers this activity for its responses; later
        // calls reuse it.
        if (model == null) {
            model = new HomeModel(this);
            model.addResponseListener(this);
        }
        model.getSigined(calendar.getMonth(), calendar.getYear(), "sign");

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the current month's records when the user comes back to this screen. This relies
        // on onDateChange having already created model.
        model.getSigined(calendarView.getCurMonth(), calendarView.getCurYear(), "sign");
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        // Selecting a day runs the same display update and month query as a date change.
        onDateChange(calendar);
    }

    @Override
    public void onYearChange(int year) {
        // Replaces the full date text with just the year number.
        tv_month_day.setText(String.valueOf(year));
    }


    @OnClick({R.id.activityshuomingTv, R.id.leftTv, R.id.rightTv, R.id.feedPetImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activityshuomingTv:
                //活动说明
                customVersionDialogOne();
                break;
            case R.id.leftTv:
                calendarView.scrollToPre();
                break;
            case R.id.rightTv:
                calendarView.scrollToNext();
                break;
            case R.id.feedPetImg:
                // Signing needs a login. pd covers the request. On success, MediaManager playback
                // is stopped before OpenDoorActivity opens; failure only hides pd.
                if (isLogin(this)) {
                    pd.show();
                    model.sigin("sign", new HomeModel.OnSiginLinstener() {
                        @Override
                        public void onSiginSuccess() {
                            pd.dismiss();
                            MediaManager.stop();
                            startActivity(new Intent(BabyOpenDoorActivity.this, OpenDoorActivity.class));
                        }

                        @Override
                        public void onSiginFailed() {
                            pd.dismiss();

                        }
                    });
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onResponseSuccess(String tag, Object object) {
        super.onResponseSuccess(tag, object);
        dateNunTv.setText(model.getDateTime() + "");
        // 11 + 280 is a message code the handler ignores. Time 200 is an absolute uptime already
        // past, so setDateTime runs as soon as the queue reaches it, after the count is shown.
        handler.sendEmptyMessageAtTime(11 + 280, 200);

    }

    private void setDateTime() {
        // Each entry is split on "-" into year, month and day and becomes one day marked with a
        // fixed color and the text 签. A non-numeric part throws NumberFormatException, and fewer
        // than three parts throws ArrayIndexOutOfBoundsException. An empty list leaves the marks
        // unchanged but still dismisses pd.
        if (!ArrayUtil.isEmptyList(model.getDateList())) {
            List<Calendar> schemes = new ArrayList<>();
            for (int i = 0; i < model.getDateList().size(); i++) {
                String s = model.getDateList().get(i);
                String[] dateTime = s.split("-");
                schemes.add(getSchemeCalendar(Integer.parseInt(dateTime[0]), Integer.parseInt(dateTime[1]), Integer.parseInt(dateTime[2]), 0xFF40db25, "签"));

            }
            calendarView.setSchemeDate(schemes);
        }
        pd.dismiss();
    }

    /**
     * Builds an entry carrying only the date, scheme color and scheme text that setSchemeDate
     * needs to mark that day.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 活动规则
     */
    private void customVersionDialogOne() {
        // A new dialog is built on each tap; closing it dismisses it and clears the dialog field.
        dialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_sigin_shuoming);
        ImageView cancelImg = (ImageView) dialog.findViewById(R.id.closeImg);
        cancelImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.show();
    }


}
