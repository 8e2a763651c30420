/*
 * Posts a text or recorded-audio comment for the item given by id and type, through a PlayModel
 * that reports back to this object. init asks QiNiuTokenModel for an upload token and requests
 * record-audio and storage permissions. Once they are granted, the record button's finish callback
 * keeps the recording path and opens a preview dialog whose send button takes the audio path. An
 * audio comment uploads the file first and then sends the returned media id, while a text comment
 * is sent directly. A success response from pModel dismisses pd, shows a toast and clears
 * mcontentEdit; a failure only dismisses pd.
 */
package com.dramevo.papabear.module.bll.postcomment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.utils.ListenUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.module.bll.adapter.AlbumsEvaluateAdapter;
import com.dramevo.papabear.module.bll.model.PlayModel;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;

import java.io.File;

import okhttp3.Response;

/**
 * Implements ResponseLintener so that results of pModel requests arrive in onResponseSuccess and
 * onResponseFailed below.
 */
public class PostComment implements ResponseLintener {
    private Activity context;
    PermissionHelper mHelper;
    AudioRecordButton touchSpcakAb;
    AlbumsEvaluateAdapter adapter;
    EditText mcontentEdit;
    Dialog pd;
    String id;
    int type;
    private PlayModel pModel;
    /**
     * Path of the last finished recording, set in the finish listener; sendAudioComment builds its
     * upload File from it, so an audio send needs a recording first.
     */
    private String mFilePath;
    private String qiNiuToken;
    private String mediaId;

    /**
     * mcontentEdit is the field cleared on success, which may differ from the EditText later
     * passed to init and the send methods.
     */
    public PostComment(Activity context, AudioRecordButton touchSpcakAb, EditText mcontentEdit,
                       Dialog pd, String id, int type) {
        this.context = context;
        this.touchSpcakAb = touchSpcakAb;
        this.pd = pd;
        this.mcontentEdit = mcontentEdit;
        this.id = id;
        this.type = type;
        pModel = new PlayModel(context);
        pModel.addResponseListener(this);
    }

    /**
     * get7NiuToken runs before permissions are set up; sendAudioComment later reads the token back
     * with getQiNiuToken.
     */
    public void init(EditText contentEditText) {
        QiNiuTokenModel.getInstance(context).get7NiuToken();
        initListener(contentEditText);
    }

    private void initListener(final EditText contentEdit) {
        // Recording stays disabled until the permission callback grants it, and it is disabled
        // again on denial.
        touchSpcakAb.setHasRecordPromission(false);
        mHelper = new PermissionHelper(context);
        mHelper.requestPermissions("请授予[录音]，[读写]权限，否则无法录音", new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permission1) {
                //权限请求成功
                touchSpcakAb.setHasRecordPromission(true);
                //设置语音结束监听事件
                touchSpcakAb.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                    @Override
                    public void onFinished(final float second, final String path) {
                        mFilePath = path;
                        // The dialog gets the same path now stored in mFilePath, so preview and
                        // upload use the same file.
                        showDialog(path, contentEdit);
                        LogUtil.e("文件位置 = " + path);
                    }
                });

            }

            @Override
            public void doAfterDenied(String... permission) {
                //权限被拒绝
                touchSpcakAb.setHasRecordPromission(false);
                Toast.makeText(context, "请授权,否则无法录音", Toast.LENGTH_SHORT).show();
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void showDialog(final String path, final EditText contentEdit) {
        // Skips the dialog when the activity is gone or finishing, so that no dialog is attached
        // to a closing window.
        if (this.context == null || this.context.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_trylisten, null);
        final ImageView img = (ImageView) view.findViewById(R.id.tryListenImg);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap on the image plays the recording at path.
                ListenUtil.tryListen(img, path);
            }
        });
        AlertDialog dlg = new AlertDialog.Builder(this.context)
                .setTitle("录音结果试听")
                .setView(view)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();

                    }
                })
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // false selects the audio path, which uploads mFilePath along with any
                        // typed text.
                        sendComment(contentEdit, false);
                    }
                })
                .create();
        dlg.show();

    }


    private void sendtextComment(EditText contentEdit) {
        // Whitespace-only input counts as empty; the text comment carries no media id.
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastUtil.showViewToast(context, "内容不可为空");
        } else {
            pd.show();
            // Same endpoint and flag as the audio comment, but with a null media id; id + "" turns
            // id into a string.
            pModel.sendCommentByAlbums(this.id + "", contentEdit.getText().toString().trim(),
                    true, null, type, "comment/");
        }

    }

    private void sendAudioComment(final EditText contentEdit) {
        // The progress dialog opens before the upload and is closed only by the pModel response
        // callbacks.
        pd.show();
        qiNiuToken = QiNiuTokenModel.getInstance(context).getQiNiuToken();
        QiNiuTokenModel.getInstance(context).uploadTo7Niu(new File(mFilePath), qiNiuToken, new QiNiuTokenModel.OnQiNiuResponse() {
            @Override
            public void onResult(String param) {
                // Stored in the field; only this audio comment sends it.
                mediaId = param;
                // The text is read when the upload returns, not when send was tapped, so later
                // edits are included.
                pModel.sendCommentByAlbums(id + "", contentEdit.getText().toString().trim(),
                        true, mediaId, type, "comment/");
            }
        });

    }

    /**
     * true sends the typed text after an emptiness check; false uploads the recording without
     * checking the text.
     */
    public void sendComment(EditText contentEdit, boolean isText) {
        if (isText) {
            sendtextComment(contentEdit);
        } else {
            sendAudioComment(contentEdit);
        }
    }

    @Override
    public void onResponseSuccess(String url, Object obj) {
        pd.dismiss();
        ToastUtil.showViewToast(context, "提交成功，正在为您审核。");
        // Clears mcontentEdit, not the EditText the comment was read from.
        mcontentEdit.setText("");
    }

    @Override
    public void onResponseFailed(Response errorResponse, Exception e) {
        // On failure the input text is kept and no message is shown.
        pd.dismiss();
    }
}
