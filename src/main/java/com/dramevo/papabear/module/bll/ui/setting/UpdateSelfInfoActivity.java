/*
 * Shows and saves the user's profile: photo, name, sex and birthday. initData registers this
 * screen as listener on two models, then asks for an upload token and loads the profile under tag
 * "my". Picking a photo runs an album pick, then a 1:1 crop, and the crop's result path lands in
 * file. Save validates and calls upload. With a photo, upload pushes it first, and the "7Niu"
 * success then triggers updateUserInfo. The save also answers under "my", so the
 * isClickUpdateButton flag decides whether a "my" reply fills the form or shows the success toast.
 */
package com.dramevo.papabear.module.bll.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.FileUtils;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.PickerUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.model.UpdateUserInfoModel;
import com.dramevo.papabear.module.bll.ui.addressmanage.AddressActivity;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 修改宝宝信息
 */
public class UpdateSelfInfoActivity extends CommonActivity implements ResponseLintener {
    @BindView(R.id.headPicRiv)
    SimpleDraweeView headPicRiv;
    @BindView(R.id.nameEdit)
    TextView nameEdit;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    /**
     * Shown only when the loaded profile reports isChangeName() as false; a thrown exception
     * leaves its visibility unchanged.
     */
    @BindView(R.id.usefinishTv)
    TextView usefinishTv;
    /**
     * Cropped head image; null until a crop returns, and while null upload skips the image upload
     * and saves the fields directly.
     */
    private File file;
    private UpdateUserInfoModel model;
    private MineModel mineModel;

    private boolean isChoosePhone = false;
    /**
     * Set by the first successful validation on save and never reset. After that, every "my"
     * response only toasts and no longer refills the form.
     */
    private boolean isClickUpdateButton = false;

    /**
     * This is the value sent to the server. It starts as "male", follows the loaded profile and
     * then the sex picker.
     */
    private String sexId = "male";

    @Override
    protected int setLayout() {
        return R.layout.activity_update_self_info;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("修改个人资料");
    }

    @Override
    protected void initData() {
        // Each listener is registered before its request is sent, so the first response is handled
        // by onResponseSuccess.
        model = new UpdateUserInfoModel(this);
        model.addResponseListener(this);
        model.get7NiuToken();

        mineModel = new MineModel(this);
        mineModel.addResponseListener(this);
        mineModel.getMine("my");
    }

    @OnClick({R.id.headPicRiv, R.id.sexTv, R.id.birthdayTv,
            R.id.saveBtn, R.id.addressManageLl, R.id.nameEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headPicRiv:
                selectImage();
                break;
            case R.id.sexTv:
                selSex();
                break;
            case R.id.birthdayTv:
                Toast.makeText(this, "宝宝生日不支持修改", Toast.LENGTH_SHORT).show();
                break;
            case R.id.nameEdit:
                Toast.makeText(this, "宝宝姓名不支持修改", Toast.LENGTH_SHORT).show();
                break;
            case R.id.saveBtn:
                // Only a passing validation marks the save as user-initiated and starts the upload
                // chain.
                if (valide()) {
                    isClickUpdateButton = true;
                    upload();
                }
                break;
            case R.id.addressManageLl:
                startActivity(AddressActivity.class);
                break;
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object result) {
        if (tag.equals("7Niu")) {
            // Reached after the image upload succeeds, so the profile update goes out only once
            // the image step is done.
            updateUserInfo();
        } else if (tag.equals("my")) {
            pd.dismiss();
            // Both the initial load and the save reply use the "my" tag; this flag tells them
            // apart.
            if (isClickUpdateButton) {
                ToastUtil.showViewToast(this, "修改成功");
            } else {
                FrescoUtil.displayImg(this, mineModel.getMine().getPhoto(), headPicRiv, 60f, 60f);
                if (mineModel.getMine() != null) {
                    try {
                        if (mineModel.getMine().isChangeName()) {
                            usefinishTv.setVisibility(View.GONE);
                        } else {
                            usefinishTv.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    nameEdit.setText(mineModel.getMine().getRealName());

                    // Every sex value other than "male" is shown as 女 and sends "female".
                    if (mineModel.getMine().getSex().equals("male")) {
                        sexTv.setText("男");
                        sexId = "male";
                    } else {
                        sexTv.setText("女");
                        sexId = "female";
                    }
                    birthdayTv.setText(mineModel.getMine().getBirthday());
                }
            }

        }
    }

    @Override
    public void onResponseFailed(Response response, Exception exception) {
        // Any failed request only hides the progress dialog; file and the form are left unchanged.
        pd.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pick or crop results return here, so file keeps its previous value.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 100 is the album pick, which is handled through its onResult callback,
            // so this case only logs.
            case 100:
                LogUtil.e("date==", data);
                break;
            case 200:
                //头像裁剪回调
                ArrayList<String> imagePathList = Durban.parseResult(data);
                Uri mDestinationUri = Uri.parse("file://" + imagePathList.get(0));
                headPicRiv.setImageURI(mDestinationUri);
                file = new File(imagePathList.get(0));
                isChoosePhone = true;
                break;
        }
    }

    /**
     * 裁剪图片
     *
     * @param imagePathList 需要裁剪的图片集合
     */
    private void cropImage(ArrayList<String> imagePathList) {
        String saveDirectory = FileUtils.getAppRootPath(this).getAbsolutePath();
        Log.i("CropSample", "Save directory: " + saveDirectory);
        Durban.with(this)
                /**
                 * Image path list/array.
                 */
                .inputImagePaths(imagePathList)
                /**
                 * Image output directory.
                 */
                .outputDirectory(saveDirectory)
                /**
                 * Maximum width and height.
                 */
                .maxWidthHeight(500, 500)
                /**
                 * Crop aspect ratio: 1:1.
                 */
                .aspectRatio(1f, 1f)
                /**
                 * Output format.
                 */
                .compressFormat(1)
                /**
                 * 90%的压缩质量。
                 */
                .compressQuality(90)
                /**
                 * Gesture: ROTATE, SCALE, ALL, NONE.
                 */
                .gesture(3)
                .controller(
                        Controller.newBuilder()
                                .enable(false)
                                .rotation(true)
                                .rotationTitle(true)
                                .scale(true)
                                .scaleTitle(true)
                                .build())
                .requestCode(200)
                .start();
    }

    /**
     * 弹出选择照片对话框
     */
    private void selectImage() {

        // The multiple-choice mode is capped at one selection, so the result list holds at most
        // one file. Cancelling does nothing.
        Album.image(this)
                .multipleChoice()
                .requestCode(100)
                .camera(true)
                .columnCount(2)
                .selectCount(1)
                .widget(
                        Widget.newDarkBuilder(this).title("修改个人资料").build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // An empty result skips the crop, leaving file and the head image
                        // unchanged.
                        if (!ArrayUtil.isEmptyList(result)) {
                            LogUtil.e("相册路径==" + result.get(0).getPath());
                            ArrayList<String> list = new ArrayList<>();
                            list.add(result.get(0).getPath());
                            cropImage(list);
                        }
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {

                    }
                }).start();

    }

    /**
     * 校验输入数据
     */
    private boolean valide() {
        if (mineModel.getMine() != null && mineModel.getMine().isChangeName()) {
            if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                ToastUtil.showViewToast(this, "请输入宝宝姓名");
                return false;
            } else {
                return true;
            }
        } else {
            if (TextUtils.isEmpty(sexTv.getText().toString().trim())) {
                ToastUtil.showViewToast(this, "请选择宝宝性别");
                return false;
            } else {
                if (TextUtils.isEmpty(birthdayTv.getText().toString().trim())) {
                    ToastUtil.showViewToast(this, "请选择宝宝生日");
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    private void upload() {
        // The dialog opened here is dismissed by the "my" success or by onResponseFailed.
        pd.show();
        if (file != null) {
            // Uses the token the model holds from the get7NiuToken request made in initData.
            model.uploadTo7Niu(file, model.getQiNiuToken());
        } else {
            updateUserInfo();
        }
    }

    /**
     * 更新信息
     */
    private void updateUserInfo() {
        model.updateUserInfo(birthdayTv.getText().toString().trim(),
                nameEdit.getText().toString().trim(), sexId,
                model.getPhoto(), "my");
    }

    /**
     * 选择宝宝生日
     */
    private void selBabyBirthday() {
        PickerUtil.showDateTimePicker(this, new PickerUtil.DateTimePickerLinstener() {
            @Override
            public void onPickerItemSelect(String str, View v) {
                birthdayTv.setText(str);
            }
        }, "yyyy-MM-dd", true, true, true, false, false, false).show();
    }

    /**
     * 选择性别
     */
    private void selSex() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        PickerUtil.showOptionPicker(this, list, new PickerUtil.OptionPickrtLinstener() {
            @Override
            public void onOptionPicker(String s) {
                if (s.equals("男")) {
                    sexId = "male";
                } else {
                    sexId = "female";
                }
                sexTv.setText(s);
            }
        }).show();
    }
}
