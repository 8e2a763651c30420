/*
 * Dialog that shows a greeting with the given name and lets the user pick one of three radio
 * options, each mapped to a string id. Pressing the choose button hands the current id to the
 * listener given to the constructor and closes the dialog. The close image closes it without
 * reporting. It implements the response listener with empty methods.
 */
package com.dramevo.papabear.module.bll.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.ScreenUtils;

import okhttp3.Response;

public class ChooseAlbumsDialog extends Dialog implements ResponseLintener {

    private Context mContext;
    private TextView nameTv;
    private RadioGroup babyGenderRg;
    private RadioButton chooseAlbums1;
    private RadioButton chooseAlbums2;
    private RadioButton chooseAlbums3;
    private Button chooseBtn;
    /**
     * Starts at "9", the value of the second option, so pressing choose before any change reports
     * "9".
     */
    private String id = "9";
    /**
     * Set by the constructor and by setClickListenner, but the choose button calls the listener
     * captured by init, so a later setter call does not change what the button reports to.
     */
    private ClickListenner clickListenner;

    public void setClickListenner(ClickListenner clickListenner) {
        this.clickListenner = clickListenner;
    }

    public ChooseAlbumsDialog(@NonNull Context context, String name, ClickListenner onClickListener) {
        super(context, R.style.BaseDialog);
        mContext = context;
        clickListenner = onClickListener;
        init(name,onClickListener);
    }

    private void init(String name,ClickListenner onClickListener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_towndetails, null);
        nameTv = (TextView) view.findViewById(R.id.nameTv);
        babyGenderRg = (RadioGroup) view.findViewById(R.id.babyGenderRg);
        chooseAlbums1 = (RadioButton) view.findViewById(R.id.chooseAlbums1);
        chooseAlbums2 = (RadioButton) view.findViewById(R.id.chooseAlbums2);
        chooseAlbums3 = (RadioButton) view.findViewById(R.id.chooseAlbums3);
        chooseBtn = (Button) view.findViewById(R.id.chooseBtn);
        nameTv.setText("Hello," + name + "小朋友");
        ImageView closeImg = (ImageView) view.findViewById(R.id.closeImg);
        babyGenderRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps option 1 to "3", option 2 to "9" and option 3 to "7"; any other checked id,
                // including none, leaves the previous value.
                if (group.getCheckedRadioButtonId() == R.id.chooseAlbums1) {
                    id = "3";
                } else if (group.getCheckedRadioButtonId() == R.id.chooseAlbums2) {
                    id = "9";
                } else if (group.getCheckedRadioButtonId() == R.id.chooseAlbums3) {
                    id = "7";
                }
            }
        });
        chooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the button does nothing and the dialog stays open.
                if (onClickListener!=null){
                    onClickListener.click(id);
                    dismiss();
                }
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    private void initHeightAndWidth() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = ScreenUtils.getScreenWidth() / 2 + ScreenUtils.getScreenWidth() / 3;    //宽度
        p.height = ScreenUtils.getScreenHeight() / 2;    //高度
        getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Both response callbacks are empty, so any response delivered here is ignored.
     */
    @Override
    public void onResponseSuccess(String responseData, Object tag) {

    }

    @Override
    public void onResponseFailed(Response response, Exception error) {

    }

    /**
     * Receives one of the option ids "3", "9" or "7".
     */
    public interface ClickListenner{
        public void click(String id);
    }
}
