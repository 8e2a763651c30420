/*
 * Shows the user's robot device screen: whether a device is bound and online, a four-column grid
 * of content categories, and shortcuts to related screens. `init` prepares the views, then
 * `initData` calls `deviceStatus`, which creates the two models once and registers this activity
 * as their response listener. `initData` then builds the grid adapter over the category model's
 * list and requests the categories. Both models report back through `onResponseSuccess`, which
 * branches on the url tag. Device info switches between the bound-device status panel and the
 * add-device panel, and the category result refills the grid. Pull-to-refresh and `onRestart`
 * re-run only the device query, and every button goes through the single `click` method, which
 * switches on the view id.
 */
package com.dramevo.papabear.module.bll.ui.mydevice;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.recycleviewadapter.CommonRecyclerViewAdapter;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.PickerUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnGuoXue;
import com.dramevo.papabear.module.bll.model.GuoXueModel;
import com.dramevo.papabear.module.bll.model.UserJoinDeviceModel;
import com.dramevo.papabear.module.bll.ui.ListenListenActivity;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivity;
import com.dramevo.papabear.module.bll.ui.askxbb.NewAskXbbListActivity;
import com.dramevo.papabear.module.bll.ui.play.MorningAndSleepPlayActivity;
import com.dramevo.papabear.module.bll.ui.scannerqrcode.ScannerQRCodeActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import okhttp3.Response;

public class DeviceManageActivity extends CommonActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rl)
    RelativeLayout playBgLl;
    @BindView(R.id.ssidTv)
    TextView ssidTv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Created in `initData` and later refilled with `setNewData` when the category response
     * arrives.
     */
    CommonRecyclerViewAdapter<RtnGuoXue.DataBean.GuoXue> adapter;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.moreTv)
    TextView moreTv;
    @BindView(R.id.inviteTv)
    TextView inviteTv;
    @BindView(R.id.wchatTv)
    TextView wchatTv;
    @BindView(R.id.inteverImg)
    ImageView inteverImg;
    @BindView(R.id.deviceLl)
    LinearLayout deviceLl;
    @BindView(R.id.storyTv)
    TextView storyTv;
    @BindView(R.id.connectionStatusImg)
    ImageView connectionStatusImg;
    @BindView(R.id.statusLl)
    RelativeLayout statusLl;
    @BindView(R.id.addDeviceLl)
    LinearLayout addDeviceLl;
    @BindView(R.id.buyTv)
    TextView buyTv;
    /**
     * Both models stay null until the first `deviceStatus` call, so nothing may touch them before
     * `initData` runs.
     */
    private GuoXueModel guoXueModel;
    private UserJoinDeviceModel model;
    private GridLayoutManager recomentManage;

    @Override
    protected int setLayout() {
        return R.layout.activity_device_manage;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("熊爸爸机器人");
        setRightText("联网说明");
        setRightTextClick(v -> {
            IntentUtil.startAgentWebActivity(this, "http://m.vendor.example/webapp/?#linkhelp", "联网说明");
        });
        // 网格本身不滚动，交由外层布局滚动
        recomentManage = new GridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleView.setLayoutManager(recomentManage);
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setFocusableInTouchMode(false);
        recycleView.requestFocus();
        swipeRefresh.setOnRefreshListener(this);
        // The cast requires the layout to give this view an `AnimationDrawable` background; any
        // other drawable throws `ClassCastException` during `init`.
        AnimationDrawable animationDrawable = (AnimationDrawable) playBgLl.getBackground();
        animationDrawable.start();
    }

    @Override
    protected void initData() {
        // The dialog is dismissed in both `onResponseSuccess` and `onResponseFailed`, whichever
        // arrives first.
        pd.show();
        // This must run before the adapter is built, because `deviceStatus` is what creates
        // `guoXueModel`; reversing the order would dereference null.
        deviceStatus();
        adapter = new CommonRecyclerViewAdapter<RtnGuoXue.DataBean.GuoXue>(R.layout.item_device_list,
                guoXueModel.getGuoxueList()) {
            @Override
            protected void convert(BaseViewHolder holder, RtnGuoXue.DataBean.GuoXue guoXue) {
                super.convert(holder, guoXue);
                ImageView imageView = holder.getView(R.id.img);
                // The icon address is the fixed host prefix plus the item's relative icon path.
                GlideUtil.displayImg("https://img.vendor.example/" + guoXue.getMobIcon120Qn(), imageView);
                holder.setText(R.id.nameTv, guoXue.getCatName());
            }
        };
        recycleView.setAdapter(adapter);
        // Looks the item up by position in the adapter's current data, then opens a web page for
        // that category id, titled with its name.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            RtnGuoXue.DataBean.GuoXue guoXue =
                    (RtnGuoXue.DataBean.GuoXue) adapter1.getData().get(i);
            IntentUtil.startAgentWebActivity(this, "http://m.vendor.example/webapp/?#xbbrobin/story/" + guoXue.getId(),
                    guoXue.getCatName());
        });
        // The result arrives asynchronously in `onResponseSuccess` under the category url, which
        // then replaces the adapter's data.
        guoXueModel.getGuoXue();
    }


    /**
     * Re-queries the device state when the user returns from another screen, for example after
     * binding or unbinding.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        deviceStatus();
    }

    @Override
    public void onResponseSuccess(String url, Object data) {
        super.onResponseSuccess(url, data);
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
        // This tag is the same string that `deviceStatus` passes with its request.
        if ("my/deviceInfo".equals(url)) {
            // A null device means nothing is bound. In that case the add-device panel is shown and
            // the status row and invite image are hidden.
            if (model.getMyDevice() != null) {
                // `isLine()` chooses the online or offline text and icon; the offline branch also
                // shows a toast.
                if (model.isLine()) {
                    statusTv.setText("切换网络");
                    ssidTv.setText("已联网");
                    connectionStatusImg.setImageResource(R.mipmap.ic_device_connection_status);
                } else {
                    ssidTv.setText("未联网");
                    connectionStatusImg.setImageResource(R.mipmap.ic_device_null_status);
                    statusTv.setText("设备不在线");
                    ToastUtil.showViewToast(this, "设备不在线");
                }
                inteverImg.setVisibility(View.VISIBLE);
                addDeviceLl.setVisibility(View.GONE);
                statusLl.setVisibility(View.VISIBLE);
            } else {
                inteverImg.setVisibility(View.GONE);
                addDeviceLl.setVisibility(View.VISIBLE);
                statusLl.setVisibility(View.GONE);

            }
        } else if (url
                .equals("https://api.kidsapp.example/api/iot/course/partner/cat")) {
            adapter.setNewData(guoXueModel.getGuoxueList());
        } else {
            ToastUtil.showViewToast(this, "解绑成功");
            deviceStatus();
        }

    }

    @Override
    public void onResponseFailed(Response call, Exception e) {
        super.onResponseFailed(call, e);
        pd.dismiss();
        setRefreshing(false, swipeRefresh);
    }

    @OnClick({R.id.statusTv, R.id.inviteTv, R.id.moreTv, R.id.wchatTv, R.id.inteverImg,
            R.id.morningTv, R.id.sleepTv, R.id.buyTv, R.id.storyTv, R.id.addDeviceTv,
            R.id.scannerAskCardTv, R.id.weiLiaoTv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.weiLiaoTv:
                // A bound device opens the chat screen; otherwise the information screen is opened
                // instead.
                if (model.getMyDevice() != null) {
                    startActivity(WChatActivity.class);
                } else {
                    startActivity(WChatInfoActivity.class);
                }
                break;
            case R.id.scannerAskCardTv:
                // The scanner opens only from the permission callback, so it starts once the
                // camera permission group is granted, with `intent_type` set to "ss".
                initRequestPermission(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent1 = new Intent(DeviceManageActivity.this,
                                ScannerQRCodeActivity.class);
                        intent1.putExtra("intent_type", "ss");
                        startActivity(intent1);
                    }
                }, Permission.Group.CAMERA);
                break;
            case R.id.addDeviceTv:
                startActivity(StartBind2Activity.class);

                break;
            case R.id.buyTv:
                // Opens the product page only when `isLogin` returns true.
                if (isLogin(this)) {
                    IntentUtil.startAgentWebActivity(this,
                            "http://m.vendor.example/webapp/?#xbbrobin/detail",
                            this.getString(R.string.robotdetails));
                }
                break;
            case R.id.sleepTv:
                // Program 3 with type "COAXSLEEP", and program 0 with type "MORNINGCALL" below,
                // travel to the player through the extras built in `gotoPlay`.
                gotoPlay(3, "COAXSLEEP");

                break;
            case R.id.morningTv:
                gotoPlay(0, "MORNINGCALL");
                break;
            case R.id.storyTv:
                startActivity(ListenListenActivity.class);
                break;
            case R.id.inteverImg:
                // Both the share link and the page address embed the current user id; the coupon
                // id is a fixed literal.
                String shareUrl =
                        "https://m.vendor.example/frontend/?#/coupon?userId=" + getUserId_2() + "&couponId=" +
                        70;

                IntentUtil.startX5ShareNoProgressWebActivity(this,
                        "http://m.vendor.example/webapp/?#prize/" + getUserId_2(), shareUrl,
                        this.getString(R.string.yaoqingyouli),
                        "share");
                break;
            case R.id.inviteTv:
                startActivity(AlbumsActivity.class);
                break;
            case R.id.moreTv:
                // This button and `wchatTv` below require a bound device and otherwise only show a
                // toast.
                if (model.getMyDevice() != null) {
                    startActivity(MyDevicesMoreActivity.class);
                } else {
                    ToastUtil.showViewToast(this, "请先绑定设备");
                }
                break;
            case R.id.statusTv:
                startActivity(SwitchWifiHitInfoActivity.class);
                break;
            case R.id.wchatTv:
                if (model.getMyDevice() != null) {
                    Intent intent = new Intent(this, NewAskXbbListActivity.class);
                    intent.putExtra("intent_type", "2");
                    startActivity(intent);
                } else {
                    ToastUtil.showViewToast(this, "请先绑定设备");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择时间
     */
    private void chooseTime(TextView tv) {
        // Opens a picker in "HH:mm" format and writes the chosen string straight into `tv`.
        PickerUtil.showDateTimePicker(this, new PickerUtil.DateTimePickerLinstener() {

            @Override
            public void onPickerItemSelect(String string, View view) {
                tv.setText(string);
            }
        }, "HH:mm", false, false, false, true, true, false).show();
    }

    @Override
    public void onRefresh() {
        deviceStatus();
    }

    /**
     * model and guoXueModel are each created only once, so their response listeners are registered
     * only once.
     */
    private void deviceStatus() {
        if (model == null) {
            model = new UserJoinDeviceModel(this);
            model.addResponseListener(this);
        }
        if (guoXueModel == null) {
            guoXueModel = new GuoXueModel(this);
            guoXueModel.addResponseListener(this);
        }
        // The tag "my/deviceInfo" comes back as `url` in `onResponseSuccess` and selects the
        // status branch there.
        model.deviceStatus(9, "my/deviceInfo");
    }

    /**
     * The player receives `type` under "intent_type" and `proId` under "program" inside a `Bundle`
     * of extras.
     */
    private void gotoPlay(int proId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_type", type);
        bundle.putInt("program", proId);
        Intent intent = new Intent(this, MorningAndSleepPlayActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
