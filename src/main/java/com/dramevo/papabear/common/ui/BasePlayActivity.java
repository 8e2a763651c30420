/*
 * Base class for playback screens. The visible screen is made the play service's event listener,
 * and whether the morning/sleep service was bought is remembered for each logged-in user. onCreate
 * asks the server and stores the answer in the app config under a user-specific key.
 * isBayMorningSleepServices reads that stored value, so a fresh answer only shows on later reads.
 * onResume takes over the listener, and onDestroy gives it up only if it still holds it.
 */
package com.dramevo.papabear.common.ui;

import android.os.Bundle;

import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.module.bll.services.OnPlayerEventListener;
import com.dramevo.papabear.module.bll.services.PlayService;
import com.dramevo.papabear.module.home.bean.ProgramBean;
import com.dramevo.papabear.module.home.model.HomeModel;

import okhttp3.Response;

/**
 * description： 播放界面基类
 * 播放服务的回调交给当前显示的播放界面；记录是否已购买叫早/哄睡服务
 */
public abstract class BasePlayActivity extends CommonActivity implements OnPlayerEventListener {

    /**
     * 服务端 my/isListenProgram 的上次结果，按用户保存
     */
    private static final String KEY_BUY_SERVICES = "isListenProgram_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 向服务端确认是否购买了服务，结果供下次进入播放界面时使用
        if (isLoginNoIntent(this)) {
            // Example key: a user id 42 gives "isListenProgram_42".
            final String key = KEY_BUY_SERVICES + getUserId_2();
            final HomeModel homeModel = new HomeModel(this);
            homeModel.addResponseListener(new ResponseLintener() {
                @Override
                public void onResponseSuccess(String tag, Object object) {
                    ProgramBean program = homeModel.getIsprogram();
                    if (program != null && program.getData() != null) {
                        // A failed request or a response with no data leaves the previously stored
                        // value untouched.
                        getAPP().getAppConfig().setBoolean(key, program.getData().isIsListenProgram());
                    }
                }

                @Override
                public void onResponseFailed(Response response, Exception e) {
                }
            });
            homeModel.isListenProgram("my/isListenProgram");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从别的界面返回时重新接收播放服务的回调
        PlayService service = getPlayService();
        if (service != null) {
            service.setOnPlayEventListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 界面销毁时不再接收播放服务的回调（别的界面已接手时不动）
        PlayService service = getPlayService();
        // A newly shown play screen resumes before the old one is destroyed. Clearing the listener
        // unconditionally would drop the new screen's listener.
        if (service != null && service.getOnPlayEventListener() == this) {
            service.setOnPlayEventListener(null);
        }
    }

    /**
     * 是否购买了叫早/哄睡服务：未登录或服务端尚未确认时为 false
     */
    protected boolean isBayMorningSleepServices() {
        if (!isLoginNoIntent(this)) {
            return false;
        }
        Boolean bought = getAPP().getAppConfig().getBoolean(KEY_BUY_SERVICES + getUserId_2(), false);
        // A missing or null stored value counts as not bought.
        return bought != null && bought;
    }
}
