/*
 * Collects a baby's nickname, sex, birthday and optional head picture to finish signing up,
 * together with the mobile number, captcha and optional openid/unionid passed in the launching
 * Intent. Input saved by an earlier attempt is restored into the form when the screen opens, and
 * the birthday comes from a custom solar/lunar date picker built in initLunarPicker. Pressing
 * okBtn runs valide and then register, which first uploads the cropped picture through
 * QiNiuTokenModel when one was chosen, then sends everything through UserLoginAndRegisterModel.
 * The reply arrives in onResponseSuccess or onResponseFailed, which either open MainActivity, save
 * the form and close, or only dismiss the progress dialog.
 */
package com.dramevo.papabear.module.home.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.FileUtils;
import com.dramevo.papabear.common.utils.KeyboardUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.PickerUtil;
import com.dramevo.papabear.common.utils.RegexUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.RoundedImageView;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.home.bean.RtnRegister;
import com.dramevo.papabear.module.home.model.UserLoginAndRegisterModel;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Response;

/**
 * 注册页面
 */
public class RegisterActivity extends CommonActivity implements ResponseLintener {


    /*宝宝头像*/
    @BindView(R.id.headPicImg)
    RoundedImageView headPicImg;
    /*宝宝昵称*/
    @BindView(R.id.babyNameEdt)
    EditText babyNameEdt;
    /*宝宝性别*/
    @BindView(R.id.babyGenderRg)
    RadioGroup babyGenderRg;
    @BindView(R.id.manRb)
    RadioButton manRb;
    @BindView(R.id.womanRb)
    RadioButton womanRb;
    /*生日*/
    @BindView(R.id.babyBirthdayLl)
    LinearLayout babyBirthdayLl;
    @BindView(R.id.okBtn)
    Button okBtn;

    /*布局*/
    @BindView(R.id.layoutLl)
    LinearLayout layoutLl;

    /**
     * Created in initData with this activity as its response listener, so every register reply
     * comes back to onResponseSuccess or onResponseFailed.
     */
    private UserLoginAndRegisterModel model;
    /**
     * 0 means no sex chosen yet, and valide rejects it; 1 when manRb is checked, 2 for any other
     * state of the group. Set by the RadioGroup listener or by restoring saved input.
     */
    private int sex = 0;
    /**
     * Birthday as yyyy-MM-dd text, sent to register and saved for the next visit; stays empty
     * until the picker returns a date or saved input is restored.
     */
    private String dateTime = "";

    /*提交参数*/
    private String birthdayLunar = "";
    /**
     * Filled from the Intent extras in initData and passed unchanged to register; getStringExtra
     * gives null when an extra is absent.
     */
    private String mobile = "";
    private String captcha = "";

    //微信登录
    private String openId;
    /**
     * Like openId, read from the Intent extras and forwarded to register as-is; null when the
     * screen was not opened with that extra.
     */
    private String uninId;
    /**
     * Cropped head picture set in onActivityResult. When non-null, register uploads it before
     * registering; when null, register sends an empty picture URL.
     */
    private File file;
    @BindView(R.id.xieyiImg)
    ImageView xieyiImg;
    @BindView(R.id.babyBitrhdayEdit)
    TextView babyBitrhdayEdit;
    @BindView(R.id.phoneNumEdit)
    EditText phoneNumEdit;
    @BindView(R.id.valideCodeEdit)
    EditText valideCodeEdit;


    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        // Binds the annotated fields and routes clicks on okBtn, layoutLl and babyBirthdayLl to
        // onViewClicked; the views must be bound before the next two calls touch them.
        ButterKnife.bind(this);
        setCenterText("完善宝宝信息");
        // Saved input is restored before selSex attaches the gender listener, so setChecked there
        // does not run that listener; getUserInputContent sets sex itself for that reason.
        getUserInputContent();
        selSex();
    }

    @Override
    protected void initData() {
        model = new UserLoginAndRegisterModel(this);
        model.addResponseListener(this);
        // Requests an upload token early so that register usually finds one ready; register asks
        // again if it is still missing.
        QiNiuTokenModel.getInstance(this).get7NiuToken();
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        captcha = intent.getStringExtra("captcha");
        openId = intent.getStringExtra("openid");
        uninId = intent.getStringExtra("unionid");

        // Shows the number and captcha received in the Intent. register sends the Intent values,
        // not whatever the user types into these fields.
        phoneNumEdit.setText(mobile);
        valideCodeEdit.setText(captcha);

        // The picker must exist before babyBirthdayLl can be tapped, because onViewClicked calls
        // show on it.
        initLunarPicker();
    }




    /**
     * The birthday row opens the date picker and hides the keyboard, a tap on the layout only
     * hides the keyboard, and okBtn submits only after valide accepts the form.
     */
    @OnClick({R.id.okBtn, R.id.layoutLl, R.id.babyBirthdayLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.babyBirthdayLl:
                pvCustomLunar.show();
                /*选择时间*/
                KeyboardUtil.hidenKeyboard(this, layoutLl);
                break;
            case R.id.layoutLl:
                KeyboardUtil.hidenKeyboard(this, layoutLl);
                break;
            case R.id.okBtn:
                /*完成注册*/
                if (valide()) {
                    register();
                }

                break;
        }
    }

    //注册并且登录
    @Override
    public void onResponseSuccess(String url, Object result) {
        // The cast assumes the model delivers an RtnRegister for every success it reports here.
        RtnRegister rtnRegister = (RtnRegister) result;
        // Code 1000 stores the returned token and opens MainActivity. Code 1001 saves the entered
        // baby info and closes this screen. Any other code only closes the progress dialog.
        if (rtnRegister.getMeta().getCode() == 1000) {
            layoutLl.setVisibility(View.VISIBLE);
            String token = rtnRegister.getData();
            // The token returned in data is stored in app config under "token" before MainActivity
            // starts.
            getAPP().getAppConfig().setString("token", token);
            Intent intent = new Intent(this, MainActivity.class);
            /*告知 MainActivity 是从注册跳转*/
            intent.putExtra("intent_type", "register");
            startActivity(intent);
        } else if (rtnRegister.getMeta().getCode() == 1001) {
            pd.dismiss();
            /*保存注册页面用户输入的宝宝信息 以便下次打开注册页还具有宝宝头像以外的信息输入*/
            saveUserInputContent();
            finish();
        } else {
            pd.dismiss();
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // A failed request only removes the progress dialog; the form keeps what was entered, so
        // okBtn can be pressed again.
        pd.dismiss();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (resultCode != RESULT_OK) { // 此处的 RESULT_OK 是系统定义的一个常量
            return;
        }
        switch (requestCode) {
            // Code 100 is the album request from selectImage. Its result is only logged, because
            // the album's own onResult callback already passes the picked path to cropImage.
            case 100:
                LogUtil.e("date==", result);
                break;

            case 200:
                // Code 200 is the crop request from cropImage. Only the first returned path is
                // used, so the list must hold at least one entry; that path is shown in headPicImg
                // and kept in file for register to upload.
                ArrayList<String> pathList = Durban.parseResult(result);
                Uri uri = Uri.parse("file://" + pathList.get(0));
                headPicImg.setImageURI(uri);
                file = new File(pathList.get(0));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The try/catch keeps a failing dismiss from propagating out of onDestroy; the
            // exception is only printed.
            pd.dismiss();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void selectImage() {
        // Opens the album with the camera enabled and one selectable image. The callback hands the
        // first picked path to cropImage, while an empty result or a cancel does nothing.
        Album.image(this).multipleChoice().requestCode(100).camera(true).columnCount(2).selectCount(1).widget(Widget.newDarkBuilder(this).title("上传头像").build()).onResult(new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {

                if (!ArrayUtil.isEmptyList(result)) {
                    LogUtil.e("相册路径==" + result.get(0).getPath());

                    ArrayList<String> imagePath = new ArrayList<>();
                    imagePath.add(result.get(0).getPath());
                    cropImage(imagePath);
                }
            }
        }).onCancel(new Action<String>() {
            @Override
            public void onAction(int requestCode, @NonNull String result) {
            }
        }).start();
    }

    private void cropImage(ArrayList<String> imagePath) {
        // Cropped output goes into the app root directory. The crop is square (1:1), at most 500
        // by 500 pixels, at quality 90, with the controller view disabled; request code 200 routes
        // the result to onActivityResult.
        String outputDirectory = FileUtils.getAppRootPath(this).getAbsolutePath();
        Log.i("CropSample", "Save directory: " + outputDirectory);
        Durban.with(this)
                .inputImagePaths(imagePath)
                .outputDirectory(outputDirectory)
                .maxWidthHeight(500, 500)
                .aspectRatio(1, 1)
                .compressFormat(1)
                .compressQuality(90)
                .gesture(3)
                .controller(
                        Controller.newBuilder()
                                .enable(false) // true to open, false to close controller view.
                                .rotation(true) // rotation item
                                .rotationTitle(true) // rotation title
                                .scale(true) // scale item
                                .scaleTitle(true) // scale title
                                .build())
                .requestCode(200)
                .start();

    }

    private void selSex() {
        babyGenderRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                LogUtil.e("选择的是==" + checkedId);
                // Reads the group's checked id rather than checkedId: manRb gives 1, and anything
                // else, including a cleared group (-1), gives 2. Every change also hides the
                // keyboard.
                if (group.getCheckedRadioButtonId() == R.id.manRb) {
                    LogUtil.e("选择的是==" + "男1");
                    sex = 1;
                } else {
                    LogUtil.e("选择的是==" + "女2");
                    sex = 2;
                }
                KeyboardUtil.hidenKeyboard(RegisterActivity.this, layoutLl);
            }
        });
    }


    private void selectDateTime() {
        // Shows the PickerUtil date picker with only year, month and day columns. The picked text
        // is stored in dateTime but not shown in babyBitrhdayEdit.
        String timeFormat = "yyyy-MM-dd";
        boolean year = true;
        boolean month = true;
        boolean day = true;
        boolean hour = false;
        boolean minutes = false;
        boolean seconds = false;
        PickerUtil.DateTimePickerLinstener dateSelectLinstener = new PickerUtil.DateTimePickerLinstener() {
            @Override
            public void onPickerItemSelect(String item, View view) {
                dateTime = item;
                String[] dateStr = item.split("-");

                if (dateStr != null) {
                    int length = dateStr.length;
                }
            }
        };
        PickerUtil.showDateTimePicker(this, dateSelectLinstener, timeFormat, year, month, day, hour, minutes, seconds).show();
    }

    //判断输入内容
    private boolean valide() {

        //宝宝昵称
        String nickname = babyNameEdt.getText().toString().trim();
        // The checks run in order and stop at the first failure, each with its own toast: empty
        // nickname after trim, a nickname that RegexUtil.isZh rejects, sex still 0, then empty
        // birthday text.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showViewToast(this, R.string.pinputname);
            return false;
        }
        if (!RegexUtil.isZh(nickname)) {
            ToastUtil.showViewToast(this, getString(R.string.notenglish));
            return false;
        }
        //宝宝性别
        if (sex == 0) {
            ToastUtil.showViewToast(this, R.string.choosesex);
            return false;
        }
        //宝宝生日
        if (babyBitrhdayEdit.getText().toString().length() < 1) {
            ToastUtil.showViewToast(this, R.string.choosebirthday);
            return false;
        }


        return true;
    }

    //注册
    private void register() {
        // Three outcomes are possible. With a picture and a token, the picture is uploaded and the
        // upload callback registers with the returned URL. With a picture but no token, a new
        // token is requested, a retry toast is shown and nothing is sent. With no picture,
        // registration starts at once with an empty URL.
        QiNiuTokenModel qiNiuTokenModel = QiNiuTokenModel.getInstance(this);
        String token = qiNiuTokenModel.getQiNiuToken();
        if (file != null) {
            if (token != null) {
                // The progress dialog is shown before the upload and stays up until
                // onResponseSuccess or onResponseFailed dismisses it.
                pd.show();
                QiNiuTokenModel.getInstance(this).upload27Niu(file, token, new QiNiuTokenModel.OnQiNiuResponse() {
                    @Override
                    public void onResult(String headPicUrl) {
                        // The nickname is read from the field again when the upload finishes, so
                        // edits made during the upload are sent.
                        model.register(lunar, birthdayLunar, dateTime, captcha, "1", mobile, babyNameEdt.getText().toString().trim(), sex, 2, openId, uninId, headPicUrl, "register/app");

                    }
                });
            } else {
                QiNiuTokenModel.getInstance(this).get7NiuToken();
                ToastUtil.showViewToast(this, "头像上传准备中，请稍后重试");
            }
        } else {
            pd.show();
            model.register(lunar, birthdayLunar, dateTime, captcha, "1", mobile, babyNameEdt.getText().toString().trim(), sex, 2, openId, uninId, "", "register/app");

        }


    }

    /**
     * 保存注册页面用户输入的宝宝信息，name ,sex, birthday
     */
    public void saveUserInputContent() {
        // Stores the nickname, sex and dateTime under the keys getUserInputContent reads back; the
        // head picture is not saved.
        getAPP().getAppConfig().setString("registerName", babyNameEdt.getText().toString().trim());
        getAPP().getAppConfig().setInt("registerSex", sex);
        getAPP().getAppConfig().setString("registerBirthday", dateTime);
    }

    /**
     * 获取用户输入的宝宝信息，name ,sex, birthday
     */
    private void getUserInputContent() {
        // The defaults, an empty string and 0, mean nothing was saved, and the form is then left
        // untouched. A saved sex of 1 checks manRb and 2 checks womanRb; any other value is
        // ignored.
        String name = getAPP().getAppConfig().getString("registerName", "");
        int sex1 = getAPP().getAppConfig().getInt("registerSex", 0);
        String birthday = getAPP().getAppConfig().getString("registerBirthday", "");
        if (!name.equals("")) {
            babyNameEdt.setText(name);
        }
        if (sex1 != 0) {
            if (sex1 == 1) {
                manRb.setChecked(true);
                sex = 1;
            } else if (sex1 == 2) {
                womanRb.setChecked(true);
                sex = 2;
            }
        }

        // A saved birthday restores only dateTime. babyBitrhdayEdit stays empty.
        if (!birthday.equals("")) {
            dateTime = birthday;
            String[] dateStr = birthday.split("-");
        }
    }
    /**
     * Follows the picker's lunar checkbox. onTimeSelect fills birthdayLunar only while this is
     * true, and register receives it as its first argument.
     */
    private boolean lunar = false;//阳历为false，阴历为true

    /**
     * Built once in initLunarPicker and reused. Its finish, cancel and lunar controls are wired in
     * customLayout.
     */
    private TimePickerView pvCustomLunar;

    private void initLunarPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range starts on the 23rd of February 1950 and
        // ends on the 28th of March 2069; the picker opens on the current date.
        startDate.set(1950, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Puts the picked date in yyyy-MM-dd form into both the label and dateTime. In
                // lunar mode, birthdayLunar gets the same text with the dashes removed, so ten
                // characters become eight digits.
                babyBitrhdayEdit.setText(getTime(date));
                dateTime = (getTime(date));
                if (lunar) {
                    birthdayLunar = getTime(date).replaceAll("-", "");
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel values to onTimeSelect
                                // before the dialog closes. The cancel icon only closes the dialog
                                // and leaves the earlier values in place.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });

                        CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                lunar = isChecked;
                                // Flips the picker's current calendar mode on every change instead
                                // of setting it from isChecked, while lunar takes the checkbox
                                // state directly.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                // Lunar mode gives the year column weight 0.8 and the other
                                // columns 1. Solar mode gives the year 1 and the others 1.1. So
                                // the year gets a smaller share in lunar mode: a ratio of 0.8
                                // against about 0.91.
                                float weight = isChecked ? 0.8f : 1f;
                                float weightOther = !isChecked ? 1.1f : 1f;
                                setTimePickerChildWeight(v, weight, weightOther);

                            }
                        });
                    }

                    private void setTimePickerChildWeight(View v, float weightYear, float weightOther) {
                        // Child 0 of the timepicker container is treated as the year column and
                        // each later child as another column. Every child's layout params must be
                        // LinearLayout.LayoutParams, or the cast fails.
                        View timePickerLinearLayout = ((ViewGroup) v.findViewById(R.id.timepicker)).getChildAt(0);
                        LinearLayout.LayoutParams layoutParamsYear = (LinearLayout.LayoutParams) timePickerLinearLayout.getLayoutParams();
                        layoutParamsYear.weight = weightYear;
                        timePickerLinearLayout.setLayoutParams(layoutParamsYear);
                        for (int i = 1; i < ((ViewGroup) v.findViewById(R.id.timepicker)).getChildCount(); i++) {
                            View timePickerLinearLayoutOther = ((ViewGroup) v.findViewById(R.id.timepicker)).getChildAt(i);
                            LinearLayout.LayoutParams layoutParamsOther = (LinearLayout.LayoutParams) timePickerLinearLayoutOther.getLayoutParams();
                            layoutParamsOther.weight = weightOther;
                            timePickerLinearLayoutOther.setLayoutParams(layoutParamsOther);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Month and day are zero-padded, so any four-digit year yields a ten-character string. The
        // pattern uses the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


}
