/*
 * Shows the members bound to a device in a five-column grid. The current user can change their
 * nickname here, an admin can remove a member, and a share dialog invites others. initData()
 * starts the member-list request, reads the admin flag passed by WChatActivity and gives both the
 * model's list and that flag to the adapter. A nickname change or a removal reports through
 * onResponseSuccess(), which requests the list again. The list reply then refreshes the grid and
 * the user's own nickname.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.DialogUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.adapter.WChatDeviceUserAdapter;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;

import okhttp3.Response;

public class WChatDeviceUserActivity extends CommonActivity implements TextView.OnEditorActionListener,
        View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private UserJoinDeviceModel model;
    private WChatDeviceUserAdapter adapter;
    @BindView(R.id.nickNameEdit)
    EditText nickNameEdit;
    /**
     * Read from the "data" extra; it is false when the extra is absent.
     */
    private boolean isAdmin;//admin 可删除人
    @BindView(R.id.iv_pencil)
    ImageView iv_pencil;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;


    @Override
    protected int setLayout() {
        return R.layout.activity_wchat_device_user;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("绑定机器人成员");
        nickNameEdit.setOnEditorActionListener(this);
        nickNameEdit.clearFocus();
        // Prepares ShareUtil before the add-user callback calls showShareDialog_ShareUrl.
        ShareUtil.init(this);
        iv_pencil.setOnClickListener(this);

    }


    @Override
    protected void initData() {
        pd.show();
        model = new UserJoinDeviceModel(this);
        model.addResponseListener(this);
        // Sent before the adapter exists; the reply is applied later in onResponseSuccess()
        // through setImages().
        model.getDeviceList("device/user/list");
        isAdmin = getIntent().getBooleanExtra("data", false);
        adapter = new WChatDeviceUserAdapter(this, model.getDeviceUserLists(), 100, isAdmin);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnDeleteUser(new WChatDeviceUserAdapter.OnDeleteUser() {
            @Override
            public void deleteUser(final String userId) {
                DialogUtil.showDialog(WChatDeviceUserActivity.this, "操作提示", "您确定要删除吗？", new DialogInterface
                        .OnClickListener() {
                    // Confirm sends the removal for this userId; the grid changes only after the
                    // server answers.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pd.show();
                        model.unBindUserDevice(userId, "device/relieve/userUntieDevice");
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.setShowCloseIcon(false);
                        adapter.notifyDataSetChanged();
                    }
                }, "确定", "取消").create().show();
            }
        });
        adapter.setOnAddUser(new WChatDeviceUserAdapter.OnAddUser() {
            @Override
            public void addUser(View view) {
                // The shared link carries the current user's id from getUserId_2() as its
                // shareUserId parameter.
                String shareUserId = getUserId_2();
                ShareUtil.showShareDialog_ShareUrl(recyclerView, "语音对讲 亲情互聊 远程陪伴",
                        "加入亲情群聊 营造幸福家庭，即使不在孩子身边也能很好陪伴孩子", "http://m" +
                                ".share-host.example/webapp/?#joinwechat?shareUserId=" + shareUserId,
                        R.mipmap.ic_shareimg);
                LogUtil.e("地址 = ", "http://m.share-host" +
                        ".example/webapp/?#joinwechat?shareUserId=" + getUserId_2());
            }
        });
    }

    @Override
    public void onResponseSuccess(String action, Object data) {
        super.onResponseSuccess(action, data);
        // Both changes reload the member list so the grid and nickname follow the server, with the
        // progress dialog shown again for that reload.
        if (action.equals("chat/changeNickName")) {
            ToastUtil.showViewToast(this, "修改成功");
            model.getDeviceList("device/user/list");
            pd.show();
        } else if (action.equals("device/relieve/userUntieDevice")) {
            ToastUtil.showViewToast(this, "删除成功");
            model.getDeviceList("device/user/list");
            pd.show();
        } else {
            // Any other action is treated as the member list arriving.
            adapter.setImages(model.getDeviceUserLists());
            if (!ArrayUtil.isEmptyList(model.getDeviceUserLists())) {
                // Finds the entry whose user id, compared as text, matches the current user. That
                // entry fills the edit box, with the cursor at the end, and fills the label with
                // the nickname, or with the real name when the nickname is empty.
                for (int i = 0; i < model.getDeviceUserLists().size(); i++) {
                    if (String.valueOf(model.getDeviceUserLists().get(i).getUserId()).equals(getUserId_2())) {
                        nickNameEdit.setText(model.getDeviceUserLists().get(i).getUserNickName());
                        nickNameEdit.setSelection(nickNameEdit.getText().toString().length());
                        if (TextUtils.isEmpty(model.getDeviceUserLists().get(i).getUserNickName())) {
                            tv_nickname.setText(model.getDeviceUserLists().get(i).getRealName());
                        } else {
                            tv_nickname.setText(model.getDeviceUserLists().get(i).getUserNickName());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception ex) {
        super.onResponseFailed(response, ex);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter can send both key down and key up; the up event is consumed without
        // action so one press sends one update, while a null event from a keyboard action goes
        // through.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        // A blank or whitespace-only nickname is rejected with a toast; otherwise the trimmed text
        // is sent.
        if (TextUtils.isEmpty(nickNameEdit.getText().toString().trim())) {
            ToastUtil.showViewToast(this, "昵称不可为空");
        } else {
            pd.show();
            model.updateNickName(nickNameEdit.getText().toString().trim(), "chat/changeNickName");
        }
        // Returning true in every case keeps the default editor action from also running.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_pencil) {
            nickNameEdit.setVisibility(View.VISIBLE);
        }
    }
}
