package cn.jiguang.imui.commons;

import android.content.Context;

import com.dvp.base.config.AppConfig;
import com.dvp.base.config.AppPreferenceConfig;

/**
 * Gives the chat views the app's preference config, the store in which the app keeps "token"
 * and "userInfo".
 */
public class APP {

    private Context context;

    private AppConfig appConfig;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The preference name is the last dot-separated part of the package name, as in the app's
     * own APP.
     */
    public AppConfig getAppConfig() {
        if (appConfig == null) {
            String[] parts = context.getPackageName().split("\\.");
            appConfig = AppPreferenceConfig.getPreferenceConfig(context, parts[parts.length - 1]);
            if (!appConfig.isLoadConfig()) {
                appConfig.loadConfig();
            }
        }
        return appConfig;
    }
}
