/*
 * Shows the details of one order. initData first fills the goods, price and time fields from the
 * MyOrders object passed in the intent under "data", then onRefresh asks StoreModel for the full
 * details with the tag "order/". onResponseSuccess picks its branch by that tag: it fills in
 * recipient, remark and status, and then asks for logistics when a carrier code and tracking
 * number exist. An AddressEvent arriving through EventBus is kept in a field and triggers an
 * address update, whose success response writes that event's name, phone and address into the
 * views. The EventBus registration made in init is undone in onDestroy, which also clears every
 * sticky event.
 */
package com.dramevo.papabear.module.bll.ui.myorder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.TimeUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.AddressEvent;
import com.dramevo.papabear.module.bll.bean.RtnMyOrders;
import com.dramevo.papabear.module.bll.model.StoreModel;
import com.dramevo.papabear.module.bll.ui.addressmanage.AddressActivity;
import com.dramevo.papabear.module.bll.ui.customerservice.CustomerServiceActivity;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailsActivity extends CommonActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.goosImgIv)
    ImageView goosImgIv;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.yingfuZongETv)
    TextView yingfuZongETv;
    @BindView(R.id.goodsZongJiaTv)
    TextView goodsZongJiaTv;
    @BindView(R.id.yunfeiTv)
    TextView yunfeiTv;
    @BindView(R.id.orderIdTv)
    TextView orderIdTv;
    @BindView(R.id.payMothedTv)
    TextView payMothedTv;
    @BindView(R.id.placeTimeTv)
    TextView placeTimeTv;
    @BindView(R.id.kefuTv)
    TextView kefuTv;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.remarkTv)
    TextView remarkTv;
    @BindView(R.id.orderStatusRl)
    RelativeLayout orderStatusRl;
    @BindView(R.id.updateAddressTv)
    TextView updateAddressTv;
    @BindView(R.id.wuliuinfoLl)
    LinearLayout wuliuinfoLl;

    /**
     * String form of the passed order's id; it stays null when there is no "data" extra, and
     * onRefresh sends it as it is.
     */
    private String orderId;
    /**
     * Created on the first onRefresh with this activity as its response listener, so every result
     * comes back through onResponseSuccess or onResponseFailed; later refreshes and onMessageEvent
     * reuse the same instance.
     */
    private StoreModel storeModel;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_order_details;
    }

    @Override
    protected void init() {
        // Must run before swipeRefresh is used just below, because the field is null until binding
        // assigns it.
        ButterKnife.bind(this);
        setCenterText("订单详情");

        swipeRefresh.setOnRefreshListener(this);

        // From here on, sticky AddressEvents are delivered to onMessageEvent until onDestroy
        // unregisters this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        RtnMyOrders.DataBean.MyOrders myOrders = (RtnMyOrders.DataBean.MyOrders) getIntent().getSerializableExtra("data");
        if (myOrders != null) {
            orderId = String.valueOf(myOrders.getId());
            GlideUtil.displayImg(this, myOrders.getImage(), goosImgIv);
            goodsNameTv.setText(myOrders.getGoodsName());
            // One money price fills the unit price, the amount payable and the goods total, and
            // freight is shown on its own without being added; for example, price 30 and freight 5
            // show 30, 30, 30 and 5.
            priceTv.setText(myOrders.getMoneyPrice() + "");
            yingfuZongETv.setText(myOrders.getMoneyPrice() + "");
            goodsZongJiaTv.setText(myOrders.getMoneyPrice() + "");
            yunfeiTv.setText(myOrders.getFreight() + "");
            orderIdTv.setText(myOrders.getId() + "");
            // The payment method text is fixed and is not read from the order.
            payMothedTv.setText("微信");
            placeTimeTv.setText(TimeUtil.toTime(myOrders.getCreateDate()));
        }

        // Runs even when no order was passed, and it is also the swipe-to-refresh callback, so
        // both paths send the same detail request.
        onRefresh();
    }

    @OnClick(R.id.kefuTv)
    public void onViewClicked() {
        startActivity(CustomerServiceActivity.class);
    }

    @Override
    public void onResponseSuccess(String tag, Object o) {
        super.onResponseSuccess(tag, o);
        // Stops the refresh spinner for every tag, before the tag decides what else happens.
        setRefreshing(false, swipeRefresh);
        /*获取订单详情*/
        if (tag.equals("order/")) {
            if (storeModel.getOrderDetails() != null) {
                userNameTv.setText(storeModel.getOrderDetails().getRealName());
                phoneTv.setText(storeModel.getOrderDetails().getMobile());
                // Address comes first and region second, joined with no separator.
                addressTv.setText(storeModel.getOrderDetails().getAddress() + storeModel.getOrderDetails().getRegion());
                // The remark view is only ever made visible here, and only for a non-empty remark.
                if (storeModel.getOrderDetails().getRemark() != null && !storeModel.getOrderDetails().getRemark().equals("")) {
                    remarkTv.setVisibility(View.VISIBLE);
                    remarkTv.setText("备注：" + storeModel.getOrderDetails().getRemark());
                }
                // Only NOTSHIPPED shows the change-address button; any state other than these
                // three leaves the label and the button as they were.
                if (storeModel.getOrderDetails().getState() != null) {
                    /*代发货*/
                    if (storeModel.getOrderDetails().getState().equals("NOTSHIPPED")) {
                        orderStatusTv.setText("代发货");
                        updateAddressTv.setVisibility(View.VISIBLE);
                    } else if (storeModel.getOrderDetails().getState().equals("SHIPPED")) {
                        orderStatusTv.setText("已发货");
                        updateAddressTv.setVisibility(View.GONE);
                    } else if (storeModel.getOrderDetails().getState().equals("SIGNED")) {
                        orderStatusTv.setText("已签收");
                        updateAddressTv.setVisibility(View.GONE);
                    }

                }
                /*虚拟商品隐藏订单状态栏*/
                if (storeModel.getOrderDetails().getGoodsProperty() != null && storeModel.getOrderDetails().getGoodsProperty().equals("INVENTED"))
                    orderStatusRl.setVisibility(View.GONE);
                // The lookup needs both the carrier code and the tracking number, and its reply
                // comes back under the "information" tag, whose branch below changes no view.
                if (storeModel.getOrderDetails().getCom() != null && storeModel.getOrderDetails().getNu() != null) {
                    storeModel.getLogistics(storeModel.getOrderDetails().getCom(), storeModel.getOrderDetails().getNu(), "information");
                }
            }
        } else if (tag.equals("information")) {
        } else if (tag.equals("order/updateAddress/")) {
            // Shows the values from the AddressEvent that onMessageEvent stored, not anything from
            // the response object.
            addressTv.setText(event.getAddress());
            userNameTv.setText(event.getName());
            phoneTv.setText(event.getPhone());
            ToastUtil.showViewToast(this, "地址修改成功");
        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        super.onResponseFailed(response, e);
        // On failure only the spinner stops, and the views keep what they last showed.
        setRefreshing(false, swipeRefresh);
    }

    @Override
    public void onRefresh() {

        if (storeModel == null) {
            storeModel = new StoreModel(this);
            storeModel.addResponseListener(this);
        }
        storeModel.getOrderDetails(orderId, "order/");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeAllStickyEvents drops sticky events of every type, so a stored AddressEvent is not
        // delivered again to the next subscriber.
        EventBus.getDefault().unregister(this);
        //清除
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Last address received; it is kept until the update succeeds so that the success branch can
     * display it.
     */
    private AddressEvent event;
    private String addressId;

    /**
     * Because the subscription is sticky, an AddressEvent posted before registration is still
     * delivered when the activity registers, and always on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressEvent addressEvent) {
        if (addressEvent != null) {
            this.event = addressEvent;
            addressId = addressEvent.getAddressId();
            /*修改地址*/
            storeModel.updateAddress(addressId, "order/updateAddress/");
        }
    }

    @OnClick(R.id.updateAddressTv)
    public void click(View view) {
        // The address that comes back reaches this screen only through onMessageEvent; no activity
        // result is read.
        startActivity(AddressActivity.class);
    }
}
