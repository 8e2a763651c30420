/*
 * Drives the app's UserLoginAndRegisterModel and AddressModel against the server in one ordered
 * sequence, where each step depends on the state the one before left. A refused login, an SMS send
 * and a login with the sent code produce a token. That token is written into the app config, so
 * the address calls run as that user. Seen collects every callback a model reports, and the waits
 * and assertions read what it recorded.
 */
package com.dramevo.papabear.module.bll.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.module.bll.bean.RtnAddressList;
import com.dramevo.papabear.module.home.model.UserLoginAndRegisterModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/** One stateful chain through the app's own models against the replacement server. */
public class ServerChainTest extends AppTest {

    /** Records what a model reports, as a screen's ResponseLintener would see it. */
    static class Seen implements ResponseLintener {
        /**
         * ok and data grow together, so data at index i is the response for the path at index i of
         * ok.
         */
        final List<String> ok = new ArrayList<>();
        final List<Object> data = new ArrayList<>();
        int failed;

        @Override
        public void onResponseSuccess(String path, Object response) {
            ok.add(path);
            data.add(response);
        }

        @Override
        public void onResponseFailed(Response response, Exception e) {
            // Only the count is kept; the response and exception are dropped.
            failed++;
        }
    }

    @Test
    public void smsCodeLoginThenAnAddressIsAddedAndListed() throws Exception {
        String mobile = "13400000600";
        server.tokenFor(mobile, "宝宝0600"); // a registered user who is logged out
        // With an empty token the models call as nobody until the login below stores one.
        PApp.getInstance().getAppConfig().setString("token", "");
        Context ctx = RuntimeEnvironment.getApplication();
        final Seen login = new Seen();
        UserLoginAndRegisterModel users = new UserLoginAndRegisterModel(ctx);
        users.addResponseListener(login);

        // The server holds no code for this mobile yet, so this login fails and failed becomes 1.
        users.login(mobile, "000000", "login/app"); // no code sent yet: refused
        waitFor(() -> login.failed == 1);
        users.getValideCode(mobile, "/sms/send");
        waitFor(() -> login.ok.contains("/sms/send"));
        users.login(mobile, server.smsCode(mobile), "login/app");
        waitFor(() -> login.ok.contains("login/app"));
        assertNull("a code is used once", server.smsCode(mobile));
        // The login's response is the last one recorded, and it is the token string the address
        // calls need.
        String token = (String) login.data.get(login.data.size() - 1);
        PApp.getInstance().getAppConfig().setString("token", token);

        final Seen seen = new Seen();
        AddressModel addresses = new AddressModel(ctx);
        addresses.addResponseListener(seen);
        addresses.AddAddress("张三", "科技路1号", true, mobile, "广东省 深圳市 南山区", "address");
        waitFor(() -> seen.ok.contains("address"));
        // Adding and listing both report the tag address, so without this clear the next wait
        // would pass on the add's entry before the list arrives.
        seen.ok.clear();
        addresses.getAddress(1, "address");
        waitFor(() -> seen.ok.contains("address"));
        // Exactly one address is expected: the one added just above.
        assertEquals(1, addresses.getAddressList().size());
        RtnAddressList.DataBean.ListBean a = addresses.getAddressList().get(0);
        assertEquals("张三", a.getRealName());
        assertEquals("科技路1号", a.getAddress());
        assertEquals("广东省 深圳市 南山区", a.getRegion());
    }
}
