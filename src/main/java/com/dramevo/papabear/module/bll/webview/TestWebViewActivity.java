/*
 * Shows a fixed HTML promotion block in a CommonWebView, with the intent's "title" extra as the
 * header text. Each link's onClick calls window.xbb.startBuy(43) or
 * window.xbb.startWebActivity(...) and cancels the navigation when a window.xbb object exists.
 * Without that object the href is followed normally.
 */
package com.dramevo.papabear.module.bll.webview;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;

public class TestWebViewActivity extends CommonActivity {

    @BindView(R.id.webView)
    CommonWebView webView;
    private String title;
    private String content;

    @Override
    protected void init() {
        // Binding must run first: it fills webView through TestWebViewActivity_ViewBinding, and
        // loadDataWithBaseURL below would otherwise act on a null field.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("data");
        setCenterText(title);
        // Base and history URLs are null, and the markup uses only absolute https addresses for
        // its links and image.
        webView.loadDataWithBaseURL(null,
                "<div style=\"background: #fff;\">  "+
                "     <a href=\"https://m.app-host.example/frontend/?#/my/pay?id=43\" "+
                "onClick=\"if(window.xbb){window.event.returnValue = false;window.xbb.startBuy(43);return false;}\"> "+
                "        <img style=\"display: block;width: 100%;\" class=\"block width-full\" src=\"https://img.app-host.example/vip.jpg\">   " +
                "   </a>  "+
                "     <a href=\"https://m.app-host.example/frontend/?#/activity/vip/discount\" "+
                "onClick=\"if(window.xbb){window.event.returnValue = false;window.xbb.startWebActivity('activity/vip/discount');return false;}\"" +
                " style=\"color: #666;display: block;margin-top: 10px;font-size: 12px;padding: 0 10px;\">" +
                "<span style=\"background: #d85050;color: #fff;padding: 3px 5px;border-radius: 5px;\">抽奖赢优惠券</span>幸运转盘100%中奖，满300最高减200</a>" +
                "      <a href=\"https://m.app-host.example/frontend/?#/activity/coupon/exchange\" " +
                "onClick=\"if(window.xbb){window.event.returnValue = false;window.xbb.startWebActivity('activity/coupon/exchange');return false;}\" " +
                "style=\"color: #666;display: block;margin-top: 5px;padding: 0 10px;padding-bottom: 5px;font-size: 12px;\">" +
                "<span style=\"background: #d85050;color: #fff;padding: 3px 5px;border-radius: 5px;\">熊豆兑换优惠券</span>忠实用户专享福利，300元代金券限量领取</a></div>" +
                "    </div>",
                "text/html",
                "UTF-8",
                null
        );
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_test_web_view;
    }
}
