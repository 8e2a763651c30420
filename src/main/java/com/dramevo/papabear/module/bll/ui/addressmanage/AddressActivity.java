/*
 * Loads the user's saved delivery addresses into a swipeable list and lets them add, edit, delete
 * or set a default address. Picking a row posts that address as a sticky EventBus event and closes
 * the screen. `initData` creates an `AddressModel`, registers this activity as its listener and
 * builds the adapter from the model's list. Each action sends a request tagged with a url string,
 * and `onResponseSuccess` branches on that tag to refresh the list, toast or reload. The progress
 * dialog `pd` is shown before most requests and dismissed in both response callbacks.
 */
package com.dramevo.papabear.module.bll.ui.addressmanage;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.adapter.AddressAdapter;
import com.dramevo.papabear.module.bll.bean.AddressEvent;
import com.dramevo.papabear.module.bll.bean.RtnAddressList;
import com.dramevo.papabear.module.bll.model.AddressModel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

// 收货地址管理
public class AddressActivity extends CommonActivity implements ResponseLintener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Rows come from `model.getAddressList()`, both at construction and on every successful
     * "address" response, so adapter positions index the model's list.
     */
    private AddressAdapter adapter;

    /**
     * Created in `initData`, so `onRestart` and every request helper assume `initData` has already
     * run.
     */
    private AddressModel model;

    @BindView(R.id.recycleView)
    SwipeMenuRecyclerView recycleView;
    @BindView(R.id.addAddressBtn)
    Button addAddressBtn;
    /**
     * Empty-state placeholder, made visible only when the loaded list is null or empty.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * 菜单创建器。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The 70dp resource is converted to pixels here because `SwipeMenuItem.setWidth` takes
            // a pixel width.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);


            // A single delete button on the right edge, stretched to the full row height by
            // MATCH_PARENT.
            SwipeMenuItem deleteItem = new SwipeMenuItem(AddressActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单，再删除对应位置的地址
            menuBridge.closeMenu();
            // This adapter position is used as an index into the model's list, which works because
            // the adapter's data is reset from that same list.
            int position = menuBridge.getAdapterPosition();
            deleteAddress(position);
        }


    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads after returning from another screen, such as AddAddressActivity, so adds or
        // edits made there show up. Unlike `laodDate`, it does not show `pd` first.
        model.getAddress(1, "address");
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        setCenterText("收货地址");
        setRightText("添加地址");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddAddressActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        model = new AddressModel(this);
        model.addResponseListener(this);
        // The adapter starts on the model's current list; the first `laodDate` response replaces
        // it through `setNewData`.
        adapter = new AddressAdapter(R.layout.item_address, model.getAddressList());
        laodDate();
        recycleView.setSwipeMenuCreator(swipeMenuCreator);
        recycleView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Handles the per-row buttons: delete by id, open the editor with the row, or make the row
        // the default.
        adapter.setDoClickLisnter(new AddressAdapter.DoClickLisnter() {

            @Override
            public void delete(String adId) {
                deleteAddress(adId);
            }


            @Override
            public void update(RtnAddressList.DataBean.ListBean item) {
                Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                // Passes the whole row under the "data" extra so AddAddressActivity can open with
                // the existing values.
                intent.putExtra("data", item);
                startActivity(intent);
            }

            @Override
            public void setDefault(String adId) {
                setAddressDefault(adId);
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_address;
    }

    /**
     * Bound through the generated view binding; it opens the same add screen as the title bar's
     * right text.
     */
    @OnClick(R.id.addAddressBtn)
    public void onClick() {
        startActivity(AddAddressActivity.class);
    }

    @Override
    public void onResponseSuccess(String url, Object responseObj) {
        // The tag is the url string passed to the model call. "address" means a list load,
        // "address/default" gives a toast then a reload, and any other tag, such as a delete, just
        // reloads.
        if (url.equals("address")) {
            adapter.setNewData(model.getAddressList());
            if (model.getAddressList() == null || model.getAddressList().size() == 0) {
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                ll_empty.setVisibility(View.GONE);
            }
        } else if (url.equals("address/default")) {
            ToastUtil.showViewToast(this, "设置成功");
            laodDate();
        } else {
            laodDate();
        }
        // Reached by every branch, so the dialog shown before the request is always closed on
        // success.
        pd.dismiss();
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // On failure, only the dialog is closed; the list and empty view keep their previous
        // state.
        pd.dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RtnAddressList.DataBean.ListBean listBean = (RtnAddressList.DataBean.ListBean) adapter.getItem(position);
        AddressEvent data = new AddressEvent();
        data.setAddressId(String.valueOf(listBean.getId()));
        // Region and street are joined with one space, for example "Region A" and "No. 5 Road"
        // give "Region A No. 5 Road".
        data.setAddress(listBean.getRegion() + " " + listBean.getAddress());
        data.setPhone(listBean.getMobile());
        data.setName(listBean.getRealName());
        // Posted as sticky, so a subscriber that registers after this activity finishes still
        // receives the chosen address.
        EventBus.getDefault().postSticky(data);
        finish();
    }


    private void laodDate() {
        pd.show();
        model.getAddress(1, "address");
    }

    /**
     * Reads the id from the model's list at this position, so it throws if the position is outside
     * that list.
     */
    private void deleteAddress(int position) {
        pd.show();
        RtnAddressList.DataBean.ListBean list = model.getAddressList().get(position);
        model.deleteAddress(String.valueOf(list.getId()), "address/delete/");
    }

    private void deleteAddress(String adId) {
        pd.show();
        // `String.valueOf` on a String returns the same string, or "null" when `adId` is null.
        model.deleteAddress(String.valueOf(adId), "address/delete/");
    }

    private void setAddressDefault(String adId) {
        pd.show();
        model.setDefault(adId, "address/");
    }
}
