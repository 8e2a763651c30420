/*
 * Drives the store, order placing with coupons, beans and cash balance, WeChat Pay results, the
 * order list, addresses, prizes, and member and must-answer cards under Robolectric against the
 * test server. Every screen opened through show is kept in `screens`. next and nextIntent search
 * that list from the newest screen, back brings a screen to the front, and closeScreens destroys
 * them newest first. Sticky EventBus events are cleared before and after each test. Server state
 * is read back through the app's own PayModel, AddressModel and MineModel, with a Seen listener
 * whose flags waitFor polls. WeChat is simulated by installing its package and sending a pay
 * response through the SDK to WXPayEntryActivity.
 */
package com.dramevo.papabear.module.bll.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.model.AddressModel;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.model.PayModel;
import com.dramevo.papabear.module.bll.bean.RtnMyOrders;
import com.dramevo.papabear.module.bll.ui.addressmanage.AddressActivity;
import com.dramevo.papabear.module.bll.ui.member.MemberEquitiesActivity;
import com.dramevo.papabear.module.bll.ui.mustaskcard.BuyMustAskCardActivity;
import com.dramevo.papabear.module.bll.ui.mustaskcard.MustAskCardActivity;
import com.dramevo.papabear.module.bll.ui.myorder.MyOrderListActivity;
import com.dramevo.papabear.module.bll.ui.myprizes.MyPrizesActivity;
import com.dramevo.papabear.module.bll.webview.AppClass;
import com.dramevo.papabear.module.home.ui.SplashActivity;
import com.dramevo.papabear.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/** Store, order, WeChat Pay result, orders, addresses, prizes, member and must-answer cards. */
public class ShopJobsTest extends AppTest {
    /**
     * Controllers in opening order; nextIntent searches them from the end, and closeScreens
     * destroys them in reverse.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * The context for the models built directly here, and the object whose shadow holds popups,
     * installed packages and starts made outside an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noStickyLeftovers() {
        // The default bus keeps sticky events across tests, so an event left by one test would
        // reach the next test's subscribers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Screens end as the system would end them, so their EventBus subscriptions go too. */
    @After
    public void closeScreens() {
        // Pending main-looper work runs while every screen is still alive, before any is
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                // If a lifecycle step throws, the screen is unregistered from EventBus directly,
                // so its subscription cannot receive events in later tests.
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                EventBus.getDefault().unregister(screens.get(i).get());
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void storePagesGoodsAndBuyingNeedsLogin() throws Exception {
        // An empty token counts as logged out, which is what sends the buy tap to login below.
        PApp.getInstance().getAppConfig().setString("token", "");
        final RecyclerView grid = show(StoreActivity.class, null).findViewById(R.id.recycleView);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        assertNotNull(rowWith(grid, "科学绘本套装"));
        // The coupon goods are left out of the grid even though the store lists them.
        assertEquals("COUPON goods are left out", null, rowWith(grid, "5元优惠券"));
        tap(grid, "科学绘本套装");
        Activity details = next();
        assertTrue(details instanceof StoreDetailsActivity);
        assertEquals("科学绘本套装", text(details, R.id.goodsNameTv));
        assertEquals("59.0", text(details, R.id.priceTv));
        // The member price is shown with the yuan sign, and the plain price without it.
        assertEquals("￥49.0", text(details, R.id.vipPriceTv));
        click(details.findViewById(R.id.goBuyBtn));
        Intent login = nextIntent();
        assertEquals(SplashActivity.class.getName(), login.getComponent().getClassName());
        // Logged out, buying starts SplashActivity with intent_type "login" instead of the order
        // screen.
        assertEquals("login", login.getStringExtra("intent_type"));

        loginAs("13400000601");
        profileFetched();
        // The details screen opened before login is still in front; the same tap now reaches the
        // order screen.
        click(details.findViewById(R.id.goBuyBtn));
        Activity order = next();
        assertEquals(PlaceOrderActivity.class, order.getClass());
        waitFor(() -> "科学绘本套装".equals(text(order, R.id.goodsNameTv)));
    }

    @Test
    public void orderTakesAddressCouponBeansBalanceAndStaysUnpaid() throws Exception {
        String mobile = "13400000602";
        loginAs(mobile);
        server.user(mobile).put("balance", 100L); // bear beans, by test code
        // cash is the money balance, separate from the bean count in "balance".
        server.user(mobile).put("cash", 20.0);
        profileFetched();
        addAddress("李四", "花园路8号", "上海市 上海市 黄浦区");
        Activity order = orderScreenFor("科学绘本套装");
        waitFor(() -> text(order, R.id.myBeansTv).contains("100"));

        click(order.findViewById(R.id.addSelTv));
        final RecyclerView addresses = next().findViewById(R.id.recycleView);
        waitFor(() -> rowWith(addresses, "李四") != null);
        tap(addresses, "李四");
        // The picked address comes back to the order screen as region, a space, then the detail.
        assertEquals("上海市 上海市 黄浦区 花园路8号", text(order, R.id.addressTv));

        click(order.findViewById(R.id.youhuijuanRl));
        final RecyclerView cards = next().findViewById(R.id.recycleView);
        // settled makes sure no loading footer is showing, so the row tapped next has been built
        // from loaded data.
        waitFor(() -> rowWith(cards, "新人5元券") != null && settled(cards));
        // The first tap claims the coupon; the row then shows the use button, which is polled for
        // before the second tap applies the coupon.
        click(rowWith(cards, "新人5元券").findViewById(R.id.lijiUseTv)); // 立即领取
        waitFor(() -> rowWith(cards, "新人5元券") != null && find(rowWith(cards, "新人5元券"), "立即使用") != null);
        click(rowWith(cards, "新人5元券").findViewById(R.id.lijiUseTv));
        assertEquals("新人5元券", text(order, R.id.cardNameTv));
        // 59.0 minus the 5 yuan coupon is 54.0.
        assertEquals("54.0", text(order, R.id.sumPriceTv));
        click(order.findViewById(R.id.toggleBtn));      // 50 beans = 5 yuan
        click(order.findViewById(R.id.toggleMoneyBtn)); // 20 yuan balance
        assertEquals("29.0", text(order, R.id.sumPriceTv));     // 59 - 5 - 5 - 20

        click(order.findViewById(R.id.submitGoodsTv));
        // Without WeChat installed the submit is refused before any order is placed, which the
        // single order found later confirms.
        assertEquals("请安装微信", lastToast());
        installWeChat();
        click(order.findViewById(R.id.submitGoodsTv));
        // The pay sheet is a PopupWindow, reached through the application shadow's latest popup.
        View pay = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("29.0元", ((TextView) pay.findViewById(R.id.payPriceTv)).getText().toString());
        click(pay.findViewById(R.id.confimPayBtn));
        // PApp.ORDERSN changes from empty once the server has placed the order.
        waitFor(() -> !"".equals(PApp.ORDERSN));
        Intent toWeChat = nextIntent();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        String orderSn = PApp.ORDERSN;
        // The prepay id handed to WeChat must carry this order's number, which ties the payment to
        // it.
        assertEquals("wx-standin-" + orderSn, toWeChat.getStringExtra("_wxapi_payreq_prepayid"));

        Activity result = weChatAnswers(-2); // the user cancels in WeChat
        assertEquals("支付已取消", lastToast());
        assertTrue(result.isFinishing());
        // After a cancel in WeChat the order stays WAITPAY, the beans stay at 100, and its total
        // is the 29.0 shown on the sheet.
        List<RtnMyOrders.DataBean.MyOrders> mine = orders();
        assertEquals(1, mine.size());
        assertEquals(orderSn, mine.get(0).getOrderSn());
        assertEquals("WAITPAY", mine.get(0).getOrderState());
        assertEquals(100L, server.user(mobile).get("balance"));
        assertEquals(29.0, mine.get(0).getMoneyTotal(), 0); // the price shown is the price asked

        // paid wholly from the balance (29.9 of 30.0), the balance is kept to the cent
        server.user(mobile).put("cash", 30.0);
        final Seen seen = new Seen();
        PayModel fromBalance = new PayModel(app);
        fromBalance.addResponseListener(seen);
        // Places an order directly through PayModel, paid in full from cash at 29.9, against a
        // cash balance of 30.0.
        fromBalance.placeOrder("", 0, "", "101", true, false, true, 29.9, 0, "", "order");
        waitFor(() -> seen.done);
        // In doubles, 30.0 - 29.9 is 0.09999999999999787, and assertEquals compares exactly, so
        // the server must round the remainder to the cent to leave 0.1.
        assertEquals(0.1, server.user(mobile).get("cash"));
    }

    @Test
    public void balanceTakesOnlyWhatCouponAndBeansLeave() throws Exception {
        String mobile = "13400000612";
        loginAs(mobile);
        server.user(mobile).put("balance", 100L); // bear beans, by test code
        server.user(mobile).put("cash", 50.0);
        profileFetched();
        addAddress("王五", "河边路9号", "上海市 上海市 黄浦区");
        Activity order = orderScreenFor("科学绘本套装");
        waitFor(() -> text(order, R.id.myBeansTv).contains("100"));
        click(order.findViewById(R.id.addSelTv));
        final RecyclerView addresses = next().findViewById(R.id.recycleView);
        waitFor(() -> rowWith(addresses, "王五") != null);
        tap(addresses, "王五");

        click(order.findViewById(R.id.youhuijuanRl));
        final RecyclerView cards = next().findViewById(R.id.recycleView);
        waitFor(() -> rowWith(cards, "新人5元券") != null && settled(cards));
        click(rowWith(cards, "新人5元券").findViewById(R.id.lijiUseTv)); // 立即领取
        waitFor(() -> rowWith(cards, "新人5元券") != null && find(rowWith(cards, "新人5元券"), "立即使用") != null);
        click(rowWith(cards, "新人5元券").findViewById(R.id.lijiUseTv));
        click(order.findViewById(R.id.toggleBtn));      // 50 beans = 5 yuan
        click(order.findViewById(R.id.toggleMoneyBtn)); // 50 yuan balance, 49 of it needed
        // 59 - 5 coupon - 5 from beans = 49, and the 50 cash covers it all, so nothing is left to
        // pay.
        assertEquals("0.0", text(order, R.id.sumPriceTv));

        installWeChat();
        click(order.findViewById(R.id.submitGoodsTv));
        View pay = shadowOf(app).getLatestPopupWindow().getContentView();
        click(pay.findViewById(R.id.confimPayBtn));
        // With nothing left to pay, confirming marks the order PAID with no WeChat round trip, so
        // the state is polled.
        waitFor(() -> "PAID".equals(orders().get(0).getOrderState()));
        assertEquals(1.0, server.user(mobile).get("cash")); // 59 - 5 - 5 = 49 taken from 50
    }

    @Test
    public void ordersByStateCancelPayAgainAndChangeAddress() throws Exception {
        String mobile = "13400000603";
        loginAs(mobile);
        profileFetched();
        addAddress("王五", "学府路1号", "北京市 北京市 海淀区");
        // Both orders take the first address the address list returns, because the second address
        // is added only afterwards.
        String physical = placeOrder("302");
        String paid = placeOrder("102");
        assertTrue(server.markOrderPaid(paid)); // the provider's notice, by test code
        addAddress("赵六", "滨江路9号", "广东省 广州市 越秀区");

        Activity list = show(MyOrderListActivity.class, null);
        // Tab 0 lists all orders, tab 1 unpaid orders and tab 2 finished ones; each tab's page
        // loads only once it has been shown.
        final RecyclerView all = tabList(list, 0), unpaid = tabList(list, 1), done = tabList(list, 2);
        // rowCount counts only data rows, so loading footers do not inflate the counts.
        waitFor(() -> rowCount(all) == 2 && rowCount(unpaid) == 1 && rowCount(done) == 1 && settled(unpaid));
        assertEquals("待付款", ((TextView) rowWith(unpaid, "科学绘本套装").findViewById(R.id.statusTv)).getText().toString());
        // A paid order's row hides its action bar.
        assertEquals(View.GONE, rowWith(done, "科学小实验专辑").findViewById(R.id.doorderRl).getVisibility());

        click(rowWith(unpaid, "科学绘本套装").findViewById(R.id.payTv));
        assertEquals("请安装微信", lastToast());
        installWeChat();
        click(rowWith(unpaid, "科学绘本套装").findViewById(R.id.payTv));
        // Paying from the list reuses the order: PApp.ORDERSN becomes the existing order's number
        // instead of a new one.
        waitFor(() -> physical.equals(PApp.ORDERSN));
        assertEquals("com.tencent.mm", nextIntent().getComponent().getPackageName());
        weChatAnswers(-1); // WeChat reports a failure
        assertEquals("支付功能异常，清理微信缓存后重试！", lastToast());

        tap(unpaid, "科学绘本套装");
        Activity detail = next();
        waitFor(() -> "代发货".equals(text(detail, R.id.orderStatusTv)));
        // On the detail screen the detail comes first and the region follows with no space, unlike
        // the order screen.
        assertEquals("学府路1号北京市 北京市 海淀区", text(detail, R.id.addressTv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.updateAddressTv).getVisibility());
        click(detail.findViewById(R.id.updateAddressTv));
        final RecyclerView book = next().findViewById(R.id.recycleView);
        waitFor(() -> rowWith(book, "赵六") != null);
        tap(book, "赵六");
        waitFor(() -> "地址修改成功".equals(lastToast()));
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) detail).onRefresh();
        waitFor(() -> "滨江路9号广东省 广州市 越秀区".equals(text(detail, R.id.addressTv)));

        click(rowWith(unpaid, "科学绘本套装").findViewById(R.id.cancleOrderTv));
        // The cancelled order leaves the unpaid tab, and afterwards only one order, the paid one,
        // is listed.
        waitFor(() -> rowCount(unpaid) == 0);
        assertEquals("订单已取消", lastToast());
        assertEquals(1, orders().size());
    }

    @Test
    public void payResultWithAnotherCodeClosesTheResultScreen() throws Exception {
        installWeChat();
        // This result code also finishes the result screen.
        Activity result = weChatAnswers(-3); // WeChat could not send the request
        assertTrue(result.isFinishing());
    }

    @Test
    public void orderListShowsAPartlyFilledLastPage() throws Exception {
        loginAs("13400000613");
        profileFetched();
        addAddress("钱九", "人民路3号", "江苏省 南京市 玄武区");
        // 45 orders make pages of 20, 20 and 5.
        for (int i = 0; i < 45; i++) placeOrder("302");
        Activity list = show(MyOrderListActivity.class, null);
        final RecyclerView all = tabList(list, 0);
        // pages of 20: the third holds the last five orders, loaded as the user scrolls to the end
        waitFor(() -> {
            // Scrolling to the last loaded row and laying out again triggers the next page load;
            // this repeats until all 45 items are in the adapter.
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            layout(all);
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 45;
        });
    }

    @Test
    public void addressesAddEditDeleteAndDefault() throws Exception {
        loginAs("13400000604");
        Activity book = show(AddressActivity.class, null);
        final RecyclerView rows = book.findViewById(R.id.recycleView);
        // A new user has no addresses, so the empty view shows.
        waitFor(() -> book.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        click(book.findViewById(R.id.addAddressBtn));
        Activity add = next();
        String[] refusals = {"请输入您的姓名", "请输入您的手机号", "选择地址", "选择输入详细地址"};
        // Each pass fills one more field before saving: pass 0 has no name, pass 1 adds the name
        // so the phone is missing, pass 2 adds the phone, pass 3 picks a region so the detail is
        // missing.
        for (int i = 0; i < refusals.length; i++) {
            if (i == 1) ((TextView) add.findViewById(R.id.nameEdit)).setText("孙七");
            if (i == 2) ((TextView) add.findViewById(R.id.phoneEdit)).setText("13400000604");
            if (i == 3) {
                click(add.findViewById(R.id.chooseAddressTv)); // the region picker
                // The region picker is confirmed without changing it, which yields the region
                // asserted below.
                click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            }
            click(add.findViewById(R.id.saveBtn));
            assertEquals(refusals[i], lastToast());
        }
        assertEquals("北京市 北京市 东城区", text(add, R.id.chooseAddressTv));
        ((TextView) add.findViewById(R.id.detailsAddressEdit)).setText("长安街1号");
        click(add.findViewById(R.id.saveBtn));
        waitFor(add::isFinishing);
        addAddress("周八", "南京路2号", "上海市 上海市 黄浦区");
        // The book screen comes back to the front and reloads, which shows both new addresses.
        back(book);
        waitFor(() -> rowCount(rows) == 2 && rowWith(rows, "孙七") != null);

        click(rowWith(rows, "孙七").findViewById(R.id.editTv));
        Activity edit = next();
        // The edit screen opens filled with the saved region and detail.
        assertEquals("北京市 北京市 东城区", text(edit, R.id.chooseAddressTv));
        assertEquals("长安街1号", text(edit, R.id.detailsAddressEdit));
        ((TextView) edit.findViewById(R.id.nameEdit)).setText("孙七七");
        click(edit.findViewById(R.id.saveBtn));
        waitFor(edit::isFinishing);
        back(book);
        waitFor(() -> rowWith(rows, "孙七七") != null);
        assertEquals("北京市 北京市 东城区 长安街1号", ((TextView) rowWith(rows, "孙七七").findViewById(R.id.addressTv)).getText().toString());

        click(rowWith(rows, "周八").findViewById(R.id.defaultCb));
        // Making an address the default moves its row to position 0.
        waitFor(() -> "设置成功".equals(lastToast()) && rowWith(rows, "周八") == rows.getLayoutManager().findViewByPosition(0));
        click(rowWith(rows, "孙七七").findViewById(R.id.deleteTv));
        waitFor(() -> rowCount(rows) == 1 && rowWith(rows, "孙七七") == null);
    }

    @Test
    public void prizesListAndClaimPhysicalNeedsAddress() throws Exception {
        loginAs("13400000605");
        addAddress("吴九", "人民路3号", "上海市 上海市 徐汇区");
        Activity prizes = show(MyPrizesActivity.class, null);
        final RecyclerView claimed = tabList(prizes, 1), open = tabList(prizes, 0);
        // Tab 0 holds unclaimed prizes and tab 1 claimed ones; settled waits out the loading
        // footer before the taps.
        waitFor(() -> rowWith(open, "小熊贴纸") != null && rowWith(open, "故事专辑体验卡") != null && settled(open));
        assertEquals(0, rowCount(claimed));

        // A virtual prize is claimed at once and leaves the open list.
        click(rowWith(open, "故事专辑体验卡").findViewById(R.id.saveOrCancleTv)); // virtual: no address
        waitFor(() -> "领取成功".equals(lastToast()) && rowWith(open, "故事专辑体验卡") == null);

        // A physical prize first opens the address book; picking an address completes the claim.
        click(rowWith(open, "小熊贴纸").findViewById(R.id.saveOrCancleTv)); // physical: address first
        Activity pick = next();
        assertTrue(pick instanceof AddressActivity);
        final RecyclerView book = pick.findViewById(R.id.recycleView);
        waitFor(() -> rowWith(book, "吴九") != null);
        tap(book, "吴九");
        waitFor(() -> rowCount(open) == 0);
        // showedToast checks every toast shown so far, not only the last one.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("领取成功"));
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) fragment(prizes, 1)).onRefresh();
        // After a refresh the claimed tab lists both prizes.
        waitFor(() -> rowCount(claimed) == 2);
    }

    @Test
    public void memberAndMustAnswerCardsLeadToTheOrderScreen() throws Exception {
        String mobile = "13400000606";
        loginAs(mobile);
        profileFetched();
        Activity member = show(MemberEquitiesActivity.class, null);
        click(member.findViewById(R.id.memberTv));
        Activity vip = next();
        waitFor(() -> "年度会员".equals(text(vip, R.id.goodsNameTv)));
        // The yearly membership opens the order screen at 198.0.
        assertEquals("198.0", text(vip, R.id.sumPriceTv));

        new AppClass(member).startBuyMustCard(); // the H5 page's xbb.startBuyMustCard()
        Activity cards = next();
        assertTrue(cards instanceof MustAskCardActivity);
        final RecyclerView log = cards.findViewById(R.id.recycleView);
        click(cards.findViewById(R.id.butMustCardBtn));
        Activity buy = next();
        final RecyclerView packs = buy.findViewById(R.id.recycleView);
        waitFor(() -> rowCount(packs) == 4 && rowWith(packs, "必答卡10张") != null);
        click(buy.findViewById(R.id.buyTv)); // the pack shown selected, untouched
        Activity order = next();
        waitFor(() -> "一张必答卡".equals(text(order, R.id.goodsNameTv)));
        installWeChat();
        click(order.findViewById(R.id.submitGoodsTv));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.confimPayBtn));
        // Each poll opens whatever was started last; the wait ends once the order list has been
        // started after the pay confirmation.
        waitFor(() -> next() instanceof MyOrderListActivity);
        List<RtnMyOrders.DataBean.MyOrders> mine = orders();
        assertEquals(1, mine.size());
        assertEquals("WAITPAY", mine.get(0).getOrderState());
        // The card count stays 0 while the order is unpaid.
        assertEquals(0L, server.user(mobile).get("quizNum"));

        assertTrue(server.markOrderPaid(mine.get(0).getOrderSn())); // the provider's notice, by test code
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) cards).onRefresh();
        waitFor(() -> rowCount(log) == 1);
        // Once the order is marked paid, a refresh shows one log row and the user's count becomes
        // 1.
        assertEquals(1L, server.user(mobile).get("quizNum"));
    }

    /** The app's own word (order/orderStatu after a WeChat result) pays nothing; a paid order can't be cancelled. */
    @Test
    public void ordersArePaidOnlyByTheProviderNotOnTheAppsWord() throws Exception {
        loginAs("13400000607");
        addAddress("郑十", "东风路5号", "北京市 北京市 朝阳区");
        String sn = placeOrder("101");
        final Seen seen = new Seen();
        // Failures are expected here, so Seen records them instead of throwing.
        seen.mayFail = true;
        PayModel pay = new PayModel(app);
        pay.addResponseListener(seen);
        pay.updateOrders(sn, 0, "order/orderStatu"); // what WXPayEntryActivity sends after WeChat's errCode 0
        waitFor(() -> seen.failed);
        // The server refuses the app's own report of payment and keeps the order WAITPAY.
        assertEquals("订单未支付", lastToast());
        assertEquals("WAITPAY", orders().get(0).getOrderState());

        assertTrue(server.markOrderPaid(sn)); // the provider's notice, by test code
        // Reset so the wait below sees the cancel's own failure, not the earlier one.
        seen.failed = false;
        pay.cancleOrder(sn, "order/cancel");
        waitFor(() -> seen.failed);
        assertEquals("PAID", orders().get(0).getOrderState());
    }

    // ---- the host's part and small readers ----

    private <T extends Activity> T show(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the screen visible; the controller is kept
        // for later lifecycle steps and teardown.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    /** The intent an open screen (or the application) started last. */
    private Intent nextIntent() {
        // getNextStartedActivity removes the intent it returns, so each start is handed out once;
        // the newest screen is asked first.
        for (int k = screens.size() - 1; k >= 0; k--) {
            Intent i = shadowOf((Activity) screens.get(k).get()).getNextStartedActivity();
            if (i != null) return i;
        }
        // Starts made with the application context are recorded on the application, not on any
        // screen.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    private Activity next() throws Exception {
        Intent i = nextIntent();
        if (i == null) return null;
        // The class is resolved from the component name, and the intent itself is passed on, so
        // the new screen receives its extras.
        return show((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i);
    }

    /** The screen under a finished one comes back to the front. */
    private void back(Activity a) {
        // Only the given screen's controller is cycled; screens opened after it stay in the list.
        for (ActivityController<?> c : screens) if (c.get() == a) c.pause().stop().restart().start().resume();
    }

    /** WeChat installed on the device, with its pay entry (the host's part; it answers nothing by itself). */
    private void installWeChat() {
        // The app refuses to pay until this package is present, as the install toast before
        // installWeChat shows.
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mm";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        p.applicationInfo.metaData = new Bundle();
        p.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(p);
    }

    /** WeChat hands a pay result back to the app's WXPayEntryActivity, as the WeChat app would. */
    private Activity weChatAnswers(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        // The pay response is written into a bundle, with the SDK token key it sends alongside.
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.launchMode = 0;
        args.bundle = b;
        // The SDK starts WXPayEntryActivity through the application; next opens it, and running
        // the looper lets it handle the response.
        MMessageActV2.send(app, args);
        Activity a = next();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return a;
    }

    /** The profile is fetched as MainActivity does after login (PlaceOrderActivity reads the cached level). */
    private void profileFetched() throws Exception {
        // The profile request's result is cached in the app config, so the cached Mine is polled
        // until it is set.
        new MineModel(app).getMine("my");
        waitFor(() -> PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class) != null);
    }

    private void addAddress(String name, String detail, String region) throws Exception {
        final Seen seen = new Seen();
        AddressModel m = new AddressModel(app);
        m.addResponseListener(seen);
        // Every address gets the same phone number, so only the name and place tell rows apart.
        m.AddAddress(name, detail, true, "13400000600", region, "address");
        waitFor(() -> seen.done);
    }

    /** An order placed through the app's own PayModel, with the user's default address. */
    private String placeOrder(String goodsId) throws Exception {
        final Seen seen = new Seen();
        AddressModel a = new AddressModel(app);
        a.addResponseListener(seen);
        a.getAddress(1, "address");
        // Address page 1 must load first, because the order takes the id of the first address
        // listed.
        waitFor(() -> seen.done);
        // The same Seen is reused, so done is cleared before waiting on the order request.
        seen.done = false;
        PayModel pay = new PayModel(app);
        pay.addResponseListener(seen);
        pay.placeOrder(String.valueOf(a.getAddressList().get(0).getId()), 0, "", goodsId, true, false, false, 0, 0, "", "order");
        waitFor(() -> seen.done);
        // The new order's number comes from PayModel's place data.
        return pay.getPlaceData().getOrderSn();
    }

    /** What the server now holds: the logged-in user's orders as the app's PayModel lists them. */
    private List<RtnMyOrders.DataBean.MyOrders> orders() throws Exception {
        final Seen seen = new Seen();
        PayModel pay = new PayModel(app);
        pay.addResponseListener(seen);
        // Page 1 with an empty state filter, the same call used to check every order state in
        // these tests.
        pay.myOrders(1, "", "order");
        waitFor(() -> seen.done);
        return pay.getMyOrdersList();
    }

    private Activity orderScreenFor(String goods) throws Exception {
        final RecyclerView grid = show(StoreActivity.class, null).findViewById(R.id.recycleView);
        waitFor(() -> rowWith(grid, goods) != null);
        tap(grid, goods);
        next().findViewById(R.id.goBuyBtn).performClick();
        Activity order = next();
        waitFor(() -> goods.equals(text(order, R.id.goodsNameTv)));
        return order;
    }

    static class Seen implements ResponseLintener {
        /**
         * Set from response callbacks and read by waitFor, hence volatile.
         */
        volatile boolean done, failed, mayFail;

        @Override
        public void onResponseSuccess(String path, Object data) {
            done = true;
        }

        @Override
        public void onResponseFailed(Response response, Exception e) {
            failed = true;
            // Any failure that a test does not expect ends the test, with the last toast as the
            // reason.
            if (!mayFail) throw new AssertionError("request failed: " + lastToast());
        }
    }

    private static Fragment fragment(Activity a, int tab) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The fragment for a tab comes from the pager's adapter.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /** A tap as the user makes it; ButterKnife's debouncer re-enables clicks once the main looper runs. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the tab, as a user's tap does (its page loads lazily), and gives its list. */
    private static RecyclerView tabList(Activity a, int tab) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(a, tab).getView().findViewById(R.id.recycleView);
    }

    private static String text(Activity a, int id) {
        // Throws if the view is missing or is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int rowCount(RecyclerView rv) {
        int n = 0;
        layout(rv);
        // BaseQuickAdapter gives its header, loading, footer and empty rows view types from 0x111
        // upward, so only data rows are counted, and only those laid out within the 20000 px
        // height.
        for (int i = 0; i < rv.getChildCount(); i++) if (rv.getChildViewHolder(rv.getChildAt(i)).getItemViewType() < 0x111) n++;
        return n;
    }

    /** The list shows no "loading more" footer, as a user sees it before tapping. */
    private static boolean settled(RecyclerView rv) {
        layout(rv);
        // No footer tagged "loadMore" counts as settled, and so does a footer whose text is not
        // the loading label.
        return rv.findViewWithTag("loadMore") == null || !"正在加载中...".equals(((TextView) rv.findViewWithTag("loadMore")).getText().toString());
    }

    private static void layout(RecyclerView rv) {
        // An exact 20000 px height lays out every row these tests' lists hold, so rowWith and
        // rowCount see all of them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** The list row showing this text, or null. */
    private static View rowWith(RecyclerView rv, String text) {
        layout(rv);
        // Checks each direct child, that is each row, and returns the first whose subtree has a
        // TextView with exactly this text.
        for (int i = 0; i < rv.getChildCount(); i++) if (find(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        return null;
    }

    /** Taps the row showing this text where the row takes taps. */
    private static void tap(RecyclerView rv, String text) {
        View v = find(rowWith(rv, text), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    private static View find(View v, String text) {
        // Depth-first with an exact match; the first TextView found in child order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
