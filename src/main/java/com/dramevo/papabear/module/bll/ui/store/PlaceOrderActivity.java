/*
 * Builds the order-confirmation screen for one store item: it loads the item's details, then the
 * user's bean and balance figures, and lets the user apply beans, a coupon and balance before
 * submitting. init reads the launch extras, and initData registers with EventBus and the three
 * models, whose replies all come back through onResponseSuccess and are told apart by tag
 * ("goods/", then "my", then "order"). goodsInfo fills the views and installs the toggle
 * listeners, each of which goes through doCalcu to recompute the payable total shown in
 * sumPriceTv. Address and coupon choices arrive as sticky EventBus events from other screens.
 * Submitting sends the accumulated state to PayModel, whose reply starts a WeChat payment, opens
 * the bought albums, or opens the order list.
 */
package com.dramevo.papabear.module.bll.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dvp.base.view.NestedGridView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.adapter.listviewadapter.CommonListViewAdapter;
import com.dramevo.papabear.common.adapter.listviewadapter.ViewHolder;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.popu.CommonPopupWindow;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.ToggleButton;
import com.dramevo.papabear.module.bll.bean.AddressEvent;
import com.dramevo.papabear.module.bll.bean.CardEvent;
import com.dramevo.papabear.module.bll.bean.RobotColor;
import com.dramevo.papabear.module.bll.bean.RtnPlaceOrder;
import com.dramevo.papabear.module.bll.bean.RtnStore;
import com.dramevo.papabear.module.bll.bean.RtnStoreDetails;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.model.PayModel;
import com.dramevo.papabear.module.bll.model.StoreModel;
import com.dramevo.papabear.module.bll.ui.addressmanage.AddressActivity;
import com.dramevo.papabear.module.bll.ui.mybuyalbums.MyBuyAlbumsActivity;
import com.dramevo.papabear.module.bll.ui.mycards.CardsChooseActivity;
import com.dramevo.papabear.module.bll.ui.myorder.MyOrderListActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下单
 */

public class PlaceOrderActivity extends CommonActivity implements ResponseLintener {

    /**
     * Views bound by ButterKnife.bind in init; they stay null until then, so nothing that touches
     * them may run earlier.
     */
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.goosImgIv)
    ImageView goosImgIv;
    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.reducedPriceTv)
    TextView reducedPriceTv;
    @BindView(R.id.freightTv)
    TextView freightTv;
    @BindView(R.id.cardNameTv)
    TextView cardNameTv;
    @BindView(R.id.addSelTv)
    TextView addSelTv;
    @BindView(R.id.selAddressLl)
    LinearLayout selAddressLl;
    @BindView(R.id.robotRv)
    NestedGridView robotRv;
    @BindView(R.id.toggleBtn)
    ToggleButton toggleBtn;
    @BindView(R.id.myBeansTv)
    TextView myBeansTv;
    @BindView(R.id.priceDesTv)
    TextView priceDesTv;
    @BindView(R.id.toggleRl)
    RelativeLayout toggleRl;
    @BindView(R.id.sumPriceTv)
    TextView sumPriceTv;
    @BindView(R.id.submitGoodsTv)
    TextView submitGoodsTv;
    @BindView(R.id.quanPriceTv)
    TextView quanPriceTv;
    @BindView(R.id.quanRl)
    RelativeLayout quanRl;
    @BindView(R.id.youhuijuanRl)
    RelativeLayout youhuijuanRl;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.monryKeYongTv)
    TextView monryKeYongTv;
    @BindView(R.id.toggleMoneyBtn)
    ToggleButton toggleMoneyBtn;
    @BindView(R.id.vipJianPriceTv)
    TextView vipJianPriceTv;
    @BindView(R.id.vipJianRl)
    RelativeLayout vipJianRl;

    /**
     * Payment popup built in initPopu; its child views below are looked up in its initView hook
     * rather than bound by ButterKnife.
     */
    private CommonPopupWindow payPopu;

    private TextView payPriceTv;
    private Button confimPayBtn;
    private RadioGroup radioGroup;
    private RadioButton xiongBRb;
    private TextView popugoodsNameTv;

    /**
     * Id of the last coupon chosen through a CardEvent; couponDetailId, not this field, is what
     * goes out with the order.
     */
    private String cardId;

    /**
     * Item passed from a list screen; null when the screen is opened from elsewhere, in which case
     * id comes from the "id" extra.
     */
    private RtnStore.DataBean.Store store;
    /**
     * Goods id used for the details request, the coupon chooser and the order itself.
     */
    private int id;
    private MineModel model;
    private String addressId;//用户的地址id
    private String cardName;
    /**
     * Set in goodsInfo once the "goods/" reply arrives; the event handlers, toggles and doCalcu
     * all dereference it, so they depend on that reply having come first.
     */
    private RtnStoreDetails.StoreDetails storedetails;
    private PayModel payModel;
    /**
     * Starts at the money price after any VIP reduction; lastPrice moves when beans are applied
     * and returns here when they are turned off.
     */
    private double originalPrice;
    private double lastPrice;
    private StoreModel storeModel;
    private IWXAPI api;
    private int needbeansNnum;//需要的熊豆数
    private int userBeansNum;//用户自己选择的熊豆数
    private double userMoney;//用户选择消耗的金额数

    /**
     * From the "intent_type" extra; a non-empty value makes submit skip the popup, and "free"
     * prefills the totals from intent extras.
     */
    private String type;
    private List<RobotColor> robotColors;
    private CommonListViewAdapter<RobotColor> adapter;

    private int albumsId;
    /**
     * From the extra keyed "2"; when present, a successful order always opens the order list
     * instead of starting a payment.
     */
    private String typeS;
    /**
     * Kept non-null: init and the no-coupon branch of onMessageEventCard both fall back to "", so
     * it can be sent as-is.
     */
    private String couponDetailId = "";
    private double discountPrice;//抵扣金额
    private boolean isUseBeans = false;//只记录是否使用熊豆
    /**
     * One callback serves all three models; the popup and progress dialog are dismissed for every
     * tag, and nothing runs once the activity is finishing, so views of a closing screen are left
     * alone.
     */
    @Override
    public void onResponseSuccess(String tag, Object rtnmodel) {
        if (isFinishing()) return;
        payPopu.getPopupWindow().dismiss();
        pd.dismiss();
        if (tag.equals("my")) {
            //请求在刷新抵扣信息
            getMyBeansData();
        } else if (tag.equals("order")) {
            //下单
            RtnPlaceOrder.DataBean data = payModel.getPlaceData();
            // Without the "2" extra, a reply with no payInfo means there is nothing to pay, so the
            // bought albums open for albumsId and this screen closes; with payInfo the payment
            // request is sent.
            if(typeS==null){
                //判断是否是虚拟
                if(data.getPayInfo() == null){
                    //虚拟
                    Intent intent = new Intent(this,MyBuyAlbumsActivity.class);
                    intent.putExtra("albums",albumsId);
                    startActivity(intent);
                    finish();
                }else {
                    payClallBack(data);
                }
            }else {
                Intent intent = new Intent(this,MyOrderListActivity.class);
                if(storedetails!=null){
                    intent.putExtra("intent_type",storedetails.getType());
                    intent.putExtra("albums",albumsId);
                }
                startActivity(intent);
            }
        } else if (tag.equals("goods/")) {
            //产品信息请求成功
            /*获取到后，请求余额与熊豆数*/
            model.getMine("my");
            // The "my" reply later feeds getMyBeansData, which reads storedetails as set here by
            // goodsInfo.
            goodsInfo();
        }else if(tag.equals("order/orderStatu")){

        }
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        // Failure only hides the progress dialog; no message is shown and the fields keep their
        // current values.
        pd.dismiss();
    }


    @OnClick({R.id.addSelTv, R.id.submitGoodsTv,R.id.youhuijuanRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addSelTv:
                //选择地址
                startActivity(AddressActivity.class);
                break;
            case R.id.submitGoodsTv:
                // api is always created in init, so submit is blocked without the WeChat app for
                // every item type, including ones that would not open a payment.
                if(api!=null && !api.isWXAppInstalled()){
                    ToastUtil.showViewToast(this,"请安装微信");
                    return;
                }
                // A non-empty type (e.g. "free") submits directly. Otherwise the payment popup
                // shows the total and its confirm button submits.
                if (type != null && !type.equals("")) {
                    placeOrderToServer();
                } else {
                    //显示支付方式
                    setPopuValue();
                    payPopu.showPopu(this, payPopu, view);
                }
                break;
            case R.id.youhuijuanRl:{
                // The chooser gets the goods id; its choice comes back as a sticky CardEvent
                // handled by onMessageEventCard.
                Intent intent = new Intent(this,CardsChooseActivity.class);
                intent.putExtra("goodsId",id);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Sticky, so an address posted before this screen registered in initData is delivered at
     * registration; a null event hides the address block but leaves addressId as it was.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressEvent event) {
        if (event != null) {
            addressId = event.getAddressId();
            addressTv.setText(event.getAddress());
            nameTv.setText(event.getName());
            phoneTv.setText(event.getPhone());
            selAddressLl.setVisibility(View.VISIBLE);
        } else {
            selAddressLl.setVisibility(View.GONE);
        }
    }

    /**
     * Coupon face value kept so the bean and balance toggles can re-run doCalcu with the current
     * coupon.
     */
    private double userChooseCardMoney;//用户选择优惠劵消费的金额
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventCard(CardEvent event){
        // Both branches call doCalcu with storedetails and model, so this relies on the goods
        // details having been loaded.
        if(event != null && event.getCardId() != null ){
            cardId = event.getCardId();
            couponDetailId = cardId;
            cardName = event.getCardName();
            // The name must be set before doCalcu, because doCalcu treats an empty coupon name as
            // no coupon and zeroes the coupon amount.
            cardNameTv.setText(cardName);
            userChooseCardMoney = event.getReducePrice();
            doCalcu(storedetails.getBearPer(),userChooseCardMoney,model.getMyMoney());
            quanRl.setVisibility(View.VISIBLE);
            quanPriceTv.setText("-"+event.getReducePrice());
        }else{
            //选择不使用
            couponDetailId ="";
            doCalcu(storedetails.getBearPer(),0,model.getMyMoney());
            quanRl.setVisibility(View.GONE);
        }
    }

    /**
     * The launch Intent must carry extras; bundle is dereferenced without a null check.
     */
    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("下单");
        initPopu();
        // Registering the app with the SDK is what lets payClallBack later hand a PayReq to
        // api.sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        Bundle bundle = getIntent().getExtras();
        store = (RtnStore.DataBean.Store) bundle.getSerializable("data");
        type = bundle.getString("intent_type");
        typeS = bundle.getString("2");
        couponDetailId = bundle.getString("couponDetailId");
        if(couponDetailId == null){
            couponDetailId = "";
        }
        // Only the list-screen path sets albumsId; from elsewhere it stays 0 and is passed as such
        // to the album and order screens.
        if (store == null) {
            //通过别的地方过来的
            id = bundle.getInt("id", 0);
        } else {
            //通过商品列表过来的
            id = store.getId();
            albumsId = store.getAlbumsId();
        }

    }

    /**
     * Order matters: EventBus registration delivers pending sticky events, each model gets this
     * listener, and only then does the "goods/" request start the reply chain.
     */
    @Override
    protected void initData() {
        pd.show();
        EventBus.getDefault().register(this);
        model = new MineModel(this);
        model.addResponseListener(this);
        payModel = new PayModel(this);
        payModel.addResponseListener(this);
        storeModel = new StoreModel(this);
        storeModel.addResponseListener(this);
        storeModel.getStoreDetails(id, "goods/");
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_place_order;
    }

    /**
     * Shows the bean count and how much balance can be used, capped at the price: with a balance
     * of 50 and a price of 30 the text offers 50 available and 30 usable.
     */
    private void getMyBeansData() {
        int data = model.getMyBeans();
        double myMoney = model.getMyMoney();
        double ss = myMoney>storedetails.getMoneyPrice()?storedetails.getMoneyPrice():myMoney;
        myBeansTv.setText("(我的熊豆数:" + data + ")");
        monryKeYongTv.setText("可用"+model.getMyMoney()+"元余额 抵用 "+ss+"元");
    }


    /**
     * Copies each payInfo field into a PayReq and sends it; the order number and item type go into
     * PApp static fields, and onDestroy clears ORDERSN.
     */
    private void payClallBack(RtnPlaceOrder.DataBean data) {
        if (data != null) {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = data.getPayInfo().getPartnerid();
            request.prepayId = data.getPayInfo().getPrepayid();
            request.nonceStr = data.getPayInfo().getNoncestr();
            request.timeStamp = data.getPayInfo().getTimestamp();
            request.packageValue =  data.getPayInfo().getPackageX();
            request.sign = data.getPayInfo().getPaySign();
            request.extData = "app data"; // optional
            api.sendReq(request);
            PApp.ORDERSN = payModel.getPlaceData().getOrderSn();
            PApp.INTENT_TYPE = storeModel.getStoreDetails().getType();
        } else {
            ToastUtil.showViewToast(this, "订单信息错误，请重试");
        }
    }

    /**
     * showPrice keeps the list price while members have moneyPrice lowered to vipPrice, so every
     * later sum uses the reduced price; with 99 and 79, diff is 20.0, "-20.0" is shown and
     * moneyPrice becomes 79.
     */
    private void goodsInfo() {
        storedetails = storeModel.getStoreDetails();
        // diff is taken before moneyPrice is overwritten, otherwise it would always read as zero.
        double diff = storedetails.getMoneyPrice() - storedetails.getVipPrice();
        storedetails.setShowPrice(storedetails.getMoneyPrice());
        if (isMember() && storedetails.getMoneyPrice() > storedetails.getVipPrice()) {
            storedetails.setMoneyPrice(storedetails.getVipPrice());
            vipJianRl.setVisibility(View.VISIBLE);
            vipJianPriceTv.setText("-" + diff);
        }
        if (storedetails != null) {
            GlideUtil.displayImg(this, storedetails.getImage(), goosImgIv);
            goodsNameTv.setText(storedetails.getGoodsName());
            popugoodsNameTv.setText(storedetails.getGoodsName());
            // Only "free" fills the price views here; any other non-empty type leaves them at
            // their layout values. The free path uses the coupon amount and name from intent
            // extras and runs doCalcu with no beans and no balance.
            if (type != null && !type.equals("")) {
                if (type.equals("free")){
                	/*通过免费课程*/
                    reducedPriceTv.setText(""+storedetails.getMoneyPrice());
                    priceTv.setText(""+storedetails.getShowPrice());
                    sumPriceTv.setText(""+getIntent().getDoubleExtra("userChooseCardMoney",0));
                    cardNameTv.setText(getIntent().getStringExtra("name"));
                    doCalcu(0,getIntent().getDoubleExtra("userChooseCardMoney",0),0);
                }
            }else {
                reducedPriceTv.setText(""+storedetails.getMoneyPrice());
                priceTv.setText(""+storedetails.getShowPrice());
                sumPriceTv.setText(""+storedetails.getMoneyPrice());
            }
            // Ten beans make one unit of money: with bearPer 150 the text offers 150 beans for
            // 15.0 off, and discountPrice is the price minus 15.0.
            originalPrice = storedetails.getMoneyPrice();
            this.lastPrice = storedetails.getMoneyPrice();
            double v = storedetails.getBearPer();
            needbeansNnum = storedetails.getBearPer();
            discountPrice = originalPrice-v/10 ;
            priceDesTv.setText("可用" + storedetails.getBearPer() + "熊豆抵扣" + (v / 10) + "元");
            freightTv.setText(storedetails.getFreight() == 0 ? "包邮" : "+0");
            if (storedetails.isIsBear()) {
                toggleRl.setVisibility(View.VISIBLE);
            } else {
                toggleRl.setVisibility(View.GONE);
            }


            // getGoodsProperty must be non-null; "INVENTED" items hide the address picker.
            if(storedetails.getGoodsProperty().equals("INVENTED")){
                //虚拟的直接不显示地址
                addSelTv.setVisibility(View.GONE);
            }else{
                addSelTv.setVisibility(View.VISIBLE);
            }
            //先判断是否有熊豆，判断大于最大值
            toggleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(model.getMyBeans() != 0 && model.getMyBeans() >= storedetails.getBearPer()){

                    }else{
                        ToastUtil.showViewToast(PlaceOrderActivity.this,"您的熊豆不足，无法抵扣");
                        toggleBtn.setChecked(false);
                    }
                }
            });
            toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (model.getMyBeans() >= 0 || model.getMyBeans() > storedetails.getBearPer()) {
                            // The total is recomputed with the full bearPer, while userBeansNum,
                            // the count sent with the order, is the smaller of the user's beans
                            // and bearPer.
                            doCalcu(storedetails.getBearPer(),userChooseCardMoney,model.getMyMoney());
                            // 选择使用熊豆
                            userBeansNum = model.getMyBeans();
                            if(userBeansNum >= storedetails.getBearPer()){
                                userBeansNum = storedetails.getBearPer();
                            }
                            double value = (double)userBeansNum/10.0;
                            LogUtil.e("value== ",value);
                            // With 200 beans and bearPer 150, userBeansNum is 150 and value 15.0;
                            // going through Double.toString keeps 99.9 − 15.0 at exactly 84.9
                            // instead of a binary rounding error.
                            BigDecimal big1 = new BigDecimal(Double.toString(originalPrice));
                            BigDecimal big2 = new BigDecimal(Double.toString(value));
                            double result = big1.subtract(big2).doubleValue();
                            LogUtil.e("结果====结果= ",result);
                            isUseBeans = true;
                            lastPrice = result;
                        }
                    } else {
                        // State is reset whenever the switch turns off.
                        if(model.getMyBeans() >= 0 || model.getMyBeans() > storedetails.getBearPer() ){
                            //取消使用熊豆
                            userBeansNum = 0;
                            isUseBeans = false;
                            lastPrice = originalPrice;
                            doCalcu(0,userChooseCardMoney,model.getMyMoney());
                        }
                    }
                }
            });
            //选择使用余额
            toggleMoneyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Balances below 1 cannot be used; the tap shows a toast and resets the
                    // switch.
                    if(model.getMyMoney() <1){
                        ToastUtil.showViewToast(PlaceOrderActivity.this,"您的余额不足，无法抵扣");
                        toggleMoneyBtn.setChecked(false);
                    }else {
                    }
                }
            });
            toggleMoneyBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        // When checked, userMoney records the whole balance and that whole balance
                        // goes into doCalcu.
                        userMoney = model.getMyMoney();
                        if(userMoney>0){
                            double data = model.getMyMoney();
                            // cash, the balance amount sent with the order, is capped at the
                            // price here. doCalcu gets the full balance and caps cash to what remains.
                            double myMoney = data>storedetails.getMoneyPrice()?storedetails.getMoneyPrice():data;
                            cash=myMoney;
                            doCalcu(storedetails.getBearPer(),userChooseCardMoney,userMoney);
                        }
                    }else {
                        // Unchecking clears cash and recomputes with zero balance, keeping beans
                        // and coupon as they are.
                        if(model.getMyMoney()>0) {
                            cash = 0;
                           doCalcu(storedetails.getBearPer(),userChooseCardMoney,0);
                        }
                    }
                }
            });


            // getType must be non-null here; "IOT" items show the colour grid, and
            // placeOrderToServer refuses to submit them until a colour is picked.
            if (storedetails.getType().equals("IOT")) {
                showRobotData();
            } else {
                robotRv.setVisibility(View.GONE);
            }


        }

    }
    /**
     * The popup's confirm button submits through placeOrderToServer, the same call the direct
     * submit path uses.
     */
    private void initPopu() {
        payPopu = new CommonPopupWindow(this, R.layout.popu_payway, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT) {
            @Override
            protected void initView() {

                View view = getContentView();
                payPriceTv = (TextView) view.findViewById(R.id.payPriceTv);
                radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
                xiongBRb = (RadioButton) view.findViewById(R.id.xiongBRb);
                confimPayBtn = (Button) view.findViewById(R.id.confimPayBtn);
                popugoodsNameTv = (TextView) view.findViewById(R.id.popugoodsNameTv);
            }

            @Override
            protected void initEvent() {
                confimPayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转支付
                        placeOrderToServer();
                    }
                });

            }
        };
    }

    /**
     * removeAllStickyEvents drops every sticky event on the default bus, not just this screen's,
     * so a later order screen starts without a stale address or coupon.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        PApp.ORDERSN = "";
    }
    /**
     * Balance amount sent with the order; the balance toggle and doCalcu both write it.
     */
    private double cash;//余额抵扣的金额
    /**
     * Chosen robot colour sent as the order remark; an empty string means no colour is picked yet.
     */
    private String remark = "";
    private void placeOrderToServer() {
        // For "IOT" items with no colour the toast is shown and nothing is sent.
        if(storedetails.getType() !=null && storedetails.getType().equals("IOT") && remark.equals("")){
                ToastUtil.showViewToast(this,"请选择机器人颜色");
        }else {
            pd.show();
            // addressId is still null if no address event arrived; switch states, bean count, cash
            // and remark are read at this moment, and the reply comes back tagged "order".
            payModel.placeOrder(addressId, userBeansNum, couponDetailId, String.valueOf(id), true, toggleBtn.isChecked(),toggleMoneyBtn.isChecked(),cash,0,remark, "order");
        }
    }

    /**
     * The popup shows whatever text doCalcu last wrote to sumPriceTv, with the currency word
     * appended.
     */
    private void setPopuValue() {
        payPriceTv.setText(sumPriceTv.getText().toString()+ "元");
    }

    /**
     * data is a bean count, cardMoney a coupon amount and moneys a balance; beans become money by
     * dividing by 10, which BigDecimal does exactly because the quotient always terminates.
     */
    private void doCalcu(int data,double cardMoney,double  moneys){
        BigDecimal ss = new BigDecimal(""+data);
        BigDecimal ss2 = new BigDecimal("10");
        double value = ss.divide(ss2).doubleValue();

        /***
         * 计算支付金额：
         * 如果选择使用熊豆抵扣：减去熊豆数
         * 不使用熊豆抵扣，不减
         */
        if(toggleBtn.isChecked()){
            //使用熊豆
        }else{
            //不使用
            value = 0;
        }
        // When beans alone cover the price, coupon and balance are disabled, the balance switch is
        // turned off, and clearing the coupon name makes the empty-name check below zero the
        // coupon as well.
        double ssss = value ;
        if(ssss >= storedetails.getMoneyPrice()){
            //如果熊豆超出支付金额
            setMyCardEnabled(false);
            setMyMoneyEnabled(false);
            cardNameTv.setText("");
            moneys=0;
            cardMoney = 0;
            toggleMoneyBtn.setChecked(false);
        }else {
            setMyCardEnabled(true);
            setMyMoneyEnabled(true);
        }
        /**
         * 判断代金券是否超出
         */
        if(TextUtils.isEmpty(cardNameTv.getText().toString().trim())){
            cardMoney =0;
        }
        // A coupon worth at least the price turns beans and balance off and clears the bean count
        // sent with the order.
        if(cardMoney >= storedetails.getMoneyPrice()){
            //如果代金券价格超出
            setMyBeansEnabled(false);
            setMyMoneyEnabled(false);
            toggleBtn.setChecked(false);
            value =0;
            toggleMoneyBtn.setChecked(false);
            moneys=0;
            userBeansNum = 0;
        }else {
            setMyBeansEnabled(true);
            setMyMoneyEnabled(true);
        }
        /**
         * 判断余额是否超出
         */
        //如果滑动按钮没开启，那么归0
        if(!toggleMoneyBtn.isChecked()){
            moneys =0;
        }else {
            //判断金额是否超出
            if(moneys >= storedetails.getMoneyPrice()){
                setMyBeansEnabled(false);
                setMyCardEnabled(false);
                toggleBtn.setChecked(false);
                cardMoney = 0;
                cardNameTv.setText("");
                value =0 ;
            }else {
                setMyBeansEnabled(true);
                setMyCardEnabled(true);
            }
        }

        // Whatever survives is capped at the price so no single part can exceed it.
        if(cardMoney >= storedetails.getMoneyPrice()){
        	cardMoney = storedetails.getMoneyPrice();
        }
        if(moneys>=storedetails.getMoneyPrice()){
        	moneys = storedetails.getMoneyPrice();
        }

        BigDecimal sss1 = new BigDecimal(Double.toString(storedetails.getMoneyPrice()));
        BigDecimal sss2 = new BigDecimal(Double.toString(value));
        BigDecimal sss3 = new BigDecimal(Double.toString(cardMoney));
        BigDecimal sss4 = new BigDecimal(Double.toString(moneys));
        // Balance sent with the order covers only what is left after beans and coupon.
        cash = Math.max(0, Math.min(moneys, sss1.subtract(sss2).subtract(sss3).doubleValue()));

        // The total subtracts the full balance rather than cash; in the example above it is 80 −
        // 85 = −5, clamped to 0, and both price views show it.
        double results = sss1.subtract(BigDecimal.valueOf(sss2.add(sss3).add(sss4).doubleValue())).doubleValue();
        //避免出现负数
        if(results<=0){
            results = 0;
        }
        LogUtil.e("最后结果 == ",results);
        sumPriceTv.setText(results+"");
        reducedPriceTv.setText(""+results);
    }
    /**
     * These helpers only enable or disable a control; its checked state is changed separately
     * where needed.
     */
    private void setMyMoneyEnabled(boolean b) {
        toggleMoneyBtn.setEnabled(b);
    }

    private void setMyCardEnabled(boolean b) {
        youhuijuanRl.setEnabled(b);
    }

    private void setMyBeansEnabled(boolean b) {
        toggleBtn.setEnabled(b);
    }

    /**
     * Three colours are built in code; tapping one clears every choose flag, marks that one,
     * stores its colour in remark and redraws, so at most one card shows the checked background.
     */
    private void showRobotData() {
        //颜色数据先写死
        robotRv.setVisibility(View.VISIBLE);
        robotColors = new ArrayList<>();
        RobotColor robotColor = new RobotColor();
        robotColor.setRobotName("白色款");
        robotColor.setColor("白色");
        robotColor.setRobotImg(R.mipmap.color_white);
        RobotColor robotColor2 = new RobotColor();
        robotColor2.setRobotName("粉色款");
        robotColor2.setColor("粉色");
        robotColor2.setRobotImg(R.mipmap.color_pink);
        RobotColor robotColor3 = new RobotColor();
        robotColor3.setRobotName("蓝色款");
        robotColor3.setColor("蓝色");
        robotColor3.setRobotImg(R.mipmap.color_blue);
        robotColors.add(robotColor);
        robotColors.add(robotColor2);
        robotColors.add(robotColor3);
        adapter = new CommonListViewAdapter<RobotColor>(this, robotColors, R.layout.item_robotcolor) {
            @Override
            public void convent(ViewHolder holder, final RobotColor robotColor, int position) {
                ImageView robotImg = (ImageView) holder.getView(R.id.robotImg);
                final LinearLayout bgChooseLl = (LinearLayout) holder.getView(R.id.bgChooseLl);
                robotImg.setImageResource(robotColor.getRobotImg());
                holder.setText(R.id.colorNameTv, robotColor.getRobotName());
                bgChooseLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (RobotColor robotColor : robotColors) {
                            robotColor.setChoose(false);
                        }
                        remark = robotColor.getColor();
                        robotColor.setChoose(true);
                        adapter.notifyDataSetChanged();
                    }
                });
                if (robotColor.isChoose()) {
                    bgChooseLl.setBackgroundResource(R.drawable.bg_mast_card_check);
                } else {
                    bgChooseLl.setBackgroundResource(R.drawable.bg_mast_card_uncheck);
                }
            }
        };
        robotRv.setAdapter(adapter);
    }
}
