package com.dramevo.papabear;

/**
 * 服务器地址
 * <p>
 * Start values come from the system property "papabear.server" (e.g. "http://127.0.0.1:34567");
 * without it they are the production addresses. SplashActivity may reassign them.
 */
public class API {

    private static final String SERVER = System.getProperty("papabear.server");

    public static String BASEURL = SERVER != null ? SERVER + "/api/" : "https://api.appserver.example/api/";

    public static String BASEURL_SMS = SERVER != null ? SERVER + "/api" : "https://api.appserver.example/api";

    public static String DEVICEBASEURL = SERVER != null ? SERVER + "/iot/" : "https://iot.appserver.example/iot/";

    public static String WCHATBASEURL = SERVER != null ? SERVER + "/api/" : "https://api.appserver.example/api/";

    /**
     * 微信登录授权的回调类型
     */
    public static final int COMMAND_SENDAUTH = 1;
}
