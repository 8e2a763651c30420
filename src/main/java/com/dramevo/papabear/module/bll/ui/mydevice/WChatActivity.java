/*
 * Runs a device voice chat. A finished recording is uploaded through QiNiuTokenModel, and the
 * returned url is sent as a chat message. The message list is loaded into a RecyclerView page by
 * page, and older pages are fetched upward. A load flows reFresh() → loadData() → model response →
 * onResponseSuccess() → startUpFetch(), which merges the model's list into the adapter after a
 * short delay. isPull, isRefresh and the inherited page counter carry state between these steps.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.module.bll.adapter.WChatUpFetchAdapter;
import com.dramevo.papabear.module.bll.chat.MessageCallBack;
import com.dramevo.papabear.module.bll.layoutmanager.CustomLinearLayoutManager;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;
import com.dramevo.papabear.module.bll.receiver.MyReceiver;
import com.dramevo.papabear.module.bll.record.utils.PermissionHelper;

import java.io.File;

public class WChatActivity extends CommonActivity implements ResponseLintener, MessageCallBack {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recordButton)
    AudioRecordButton btn;
    private boolean isLoad = false;
    private boolean isPull = false;//判断是否是下啦刷新
    /**
     * Supplies the message list the adapter starts from and the admin flag forwarded to the member
     * screen.
     */
    private UserJoinDeviceModel model;
    private WChatUpFetchAdapter mAdapter;
    private CustomLinearLayoutManager linearLayoutManager;
    private String qiNiuToken;
    private boolean isRefresh;//判断是否是上拉加载触发的刷新
    /**
     * Created in initListener(); onRequestPermissionsResult() forwards every result to it.
     */
    PermissionHelper mHelper;

    @Override
    protected int setLayout() {
        return R.layout.activity_wchat;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("微聊");
        setRightImg(R.mipmap.ic_devuce_more);
        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WChatActivity.this, WChatDeviceUserActivity.class);
                // The admin flag travels under the key "data", which WChatDeviceUserActivity reads
                // to set its own isAdmin.
                intent.putExtra("data", model.isAdmin());
                startActivity(intent);
            }
        });
        initListener();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initData() {
        model = new UserJoinDeviceModel(this);
        model.addResponseListener(this);
        MyReceiver.setMessageCallBack(this);//监听收到消息的回调
        QiNiuTokenModel.getInstance(this).get7NiuToken(); //获取qiniuToken
        linearLayoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new WChatUpFetchAdapter(R.layout.item_wchatlist, model.getWchatList());
        recyclerView.setAdapter(mAdapter);
        // Up-fetch asks for older messages as the list nears its top; startUpFetch() turns it off
        // once page passes the page count.
        mAdapter.setUpFetchEnable(true);
        mAdapter.setStartUpFetchPosition(2);//滚动到第2个item时开始向上加载
        mAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                // One up-fetch at a time: rows bound while a page is on its way ask for no other.
                mAdapter.setUpFetching(true);
                // Set before reFresh() so page keeps its advanced value; startUpFetch() clears it
                // after merging.
                isRefresh = true;
                reFresh();
            }
        });
        // This response also lands in the else branch of onResponseSuccess(), which either merges
        // the list or shows the empty view.
        model.isDeviceManager("device/isAdmin");
    }

    /**
     * Restarts from page 1 unless an up-fetch asks for the next page. After loadData() runs, page
     * is already advanced. isPull marks the next
     * startUpFetch() to merge the model's list into the adapter.
     */
    private void reFresh() {
        if (!isRefresh) page = 1;
        loadData();
        //加载时禁止滚动
        linearLayoutManager.setScrollEnabled(false);
        isPull = true;

    }

    @Override
    public void onResponseSuccess(String action, Object data) {
        super.onResponseSuccess(action, data);
        // After a send succeeds the list reloads, from page 1 unless an up-fetch is pending.
        if (action.equals("chat/sendMessage")) {
            pd.show();
            reFresh();
        } else {
            pd.dismiss();
            if (!ArrayUtil.isEmptyList(model.getWchatList())) {
                //初始化数据
                startUpFetch();
            } else {
                mAdapter.setEmptyView(R.layout.empty_data_layout, recyclerView);
            }
        }
    }

    private void startUpFetch() {
        mAdapter.setUpFetching(true);
        // postDelayed runs the merge 300 ms later on the UI thread, where the adapter may be
        // changed.
        recyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Without a preceding reFresh() isPull is false, so the list is only scrolled and
                // not merged.
                if (isPull) {
                    if (!ArrayUtil.isEmptyList(mAdapter.getData())) {
                        // An up-fetch inserts the model's list at index 0, above the messages
                        // already shown. Other refreshes replace the data instead.
                        if (isRefresh) {
                            isRefresh = false;
                            mAdapter.addData(0, model.getWchatList());
                        } else {
                            mAdapter.updateData(model.getWchatList());
                        }

                    } else {
                        // With the adapter empty there is nothing to replace, so the list is
                        // inserted whichever path asked for it, and the up-fetch flag is cleared.
                        isRefresh = false;
                        mAdapter.addData(0, model.getWchatList());
                    }
                }
                // Scrolls to the item at model-list size minus one with zero offset; for a 20-item
                // list that is position 19.
                linearLayoutManager.scrollToPositionWithOffset(model.getWchatList().size() - 1, 0);
                isLoad = true;
                // Undoes the scroll lock set in reFresh() and lets the next up-fetch run.
                linearLayoutManager.setScrollEnabled(true);
                mAdapter.setUpFetching(false);

                // page was already advanced by loadData(), so after loading page 1 it reads 2.
                // With a page count of 2, up-fetch stays on until page 2 has been loaded.
                if (page > model.getPageCount()) {
                    mAdapter.setUpFetchEnable(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, 300);
    }


    private void loadData() {
        pd.show();
        model.wchatList(page, "chat/list");
        // page advances when the request is sent, not when the reply comes, so two calls before a
        // reply ask for consecutive pages.
        page++;
    }


    private void initListener() {
        // Recording is disabled until permission is granted, and the finish listener is attached
        // only in the grant callback, so sendMsg() is wired up only after a grant.
        btn.setHasRecordPromission(false);
        mHelper = new PermissionHelper(this);
        mHelper.requestPermissions("请授予[录音]，[读写]权限，否则无法录音", new PermissionHelper.PermissionListener() {
            @Override
            public void doAfterGrand(String... permissions) {
                btn.setHasRecordPromission(true);
                btn.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                    @Override
                    public void onFinished(float seconds, String filePath) {
                        LogUtil.e("WChatActivity ", filePath);
                        sendMsg(filePath);
                    }
                });
            }

            @Override
            public void doAfterDenied(String... permission) {
                btn.setHasRecordPromission(false);
                Toast.makeText(WChatActivity.this, "请授权,否则无法录音", Toast.LENGTH_SHORT).show();
            }
        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void sendMsg(String audioPath) {
        if (audioPath != null) {
            try {
                pd.show();
                qiNiuToken = QiNiuTokenModel.getInstance(this).getQiNiuToken();
                QiNiuTokenModel.getInstance(this).uploadTo7Niu2(new File(audioPath), qiNiuToken, new QiNiuTokenModel
                        .OnQiNiuResponse() {
                    @Override
                    public void onResult(String url) {
                        // The upload answers later; if the screen is finishing by then, the url is
                        // dropped and no message goes out.
                        if (!isFinishing()) {
                            model.sendDeviceMsg(url, "chat/sendMessage");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessage() {
        reFresh();
    }
}
