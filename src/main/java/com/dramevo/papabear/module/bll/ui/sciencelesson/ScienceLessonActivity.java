/*
 * Activates lessons from two text fields. A tap on the confirm button trims both entries and
 * checks that neither is empty; if both pass, it shows the progress dialog and sends them under
 * the "lessoncard/activate" tag. Any success response opens ScienceLessonHomeActivity and closes
 * this screen. Tapping the background hides the keyboard.
 */
package com.dramevo.papabear.module.bll.ui.sciencelesson;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dvp.base.util.KeyBoardUtil;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.ScienceLessonModel;

public class ScienceLessonActivity extends CommonActivity {

    @BindView(R.id.xuliehaoEdit)
    EditText xuliehaoEdit;
    @BindView(R.id.jihuomaEdit)
    EditText jihuomaEdit;
    @BindView(R.id.okBtn)
    Button okBtn;
    @BindView(R.id.bgLl)
    LinearLayout bgLl;
    private ScienceLessonModel model;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("科学课");
    }

    @Override
    protected void initData() {
        model = new ScienceLessonModel(this);
        model.addResponseListener(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_science_lesson;
    }

    @OnClick({R.id.okBtn,R.id.bgLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.okBtn:
                activateLessons();
                break;
            case R.id.bgLl:
                // The keyboard is closed through xuliehaoEdit, which hides it whichever field has
                // focus.
                KeyBoardUtil.closeKeybord(xuliehaoEdit,this);
                break;
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        // The tag is not checked, because activation is the only request this screen sends.
        super.onResponseSuccess(tag, result);
        pd.dismiss();
        startActivity(ScienceLessonHomeActivity.class);
        finish();
    }

    /**
     * Stops at the first empty field, so only one toast shows even when both are blank. Values are
     * already trimmed, so input made only of spaces counts as empty.
     */
    private boolean valide(String id, String code) {
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showViewToast(PApp.getContext(), "序列号不可为空");
            return false;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtil.showViewToast(PApp.getContext(), "激活码不可为空");
            return false;
        }
        return true;
    }

    private void activateLessons() {
        String id = xuliehaoEdit.getText().toString().trim();
        String code = jihuomaEdit.getText().toString().trim();
        if (valide(id, code)) {
            pd.show();
            model.activate(id, code, "lessoncard/activate");
        }
    }
}
