/*
 * Wraps the account endpoints of the app's backend. Each request method builds a POST or GET on
 * API.BASEURL (or API.BASEURL_SMS) with the caller's code appended. It parses the JSON body with
 * one shared Gson into a response bean and reports through onResponseSuccess or onResponseFailed,
 * keyed by that same code. Values that callers read later are cached in fields and read through
 * getters, so those getters only hold a value after the matching success callback has run: the
 * verification code, the registered flag and the two SMS addresses. WeChat sign-in runs
 * getUserToken against the WeChat OAuth endpoint and then wxLoginPostOpenId, with bindPhone or
 * bindWX linking accounts; two Gson helpers at the end turn JSON into a bean or a typed list.
 */
package com.dramevo.papabear.module.home.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.RtnLoginError;
import com.dramevo.papabear.module.home.bean.ParWX;
import com.dramevo.papabear.module.home.bean.RtnBindPhone;
import com.dramevo.papabear.module.home.bean.RtnGetSMSAddress;
import com.dramevo.papabear.module.home.bean.RtnIsRegister;
import com.dramevo.papabear.module.home.bean.RtnLogin;
import com.dramevo.papabear.module.home.bean.RtnRegister;
import com.dramevo.papabear.module.home.bean.RtnValide;
import com.dramevo.papabear.module.home.bean.RtnWX;
import com.dramevo.papabear.module.home.bean.RtnWXLogin;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 用户登录注册模型，验证码是否已经注册等
 */
public class UserLoginAndRegisterModel extends CommonModel {

    /**
     * Used to tag requests, show toasts and read string resources from inside the callbacks.
     */
    private Context context;
    /**
     * One Gson instance shared by every callback and by both helper methods.
     */
    private Gson mGson;
    /**
     * Filled only by a getValideCode request whose meta code is 1000; null until then.
     */
    private String valideCode;
    /**
     * Stays false until an isRegister request succeeds with code 1000, so reading false before
     * that does not mean the mobile is unregistered.
     */
    private boolean isRegister;
    private String voiceAddress;//语音短信地址
    /**
     * Both addresses are set together by getSMSAssress on a successful meta, from the textSmsUrl
     * and voiceSmsUrl fields of its data.
     */
    private String smsAddress;//短信地址

    public UserLoginAndRegisterModel(Context context1) {
        super(context1);

        context = context1;
        mGson = new Gson();
    }
//***********************************************************************登录注册模块*************************************************************************

    public String getValideCode() {
        // Returns the cached value from the last successful request and sends nothing; the
        // two-argument overload below does the network call.
        return valideCode;
    }

    /*
        获取验证码
     */
    public void getValideCode(String mobile, final String code) {
        // The code argument does two jobs: it is appended to API.BASEURL_SMS as the endpoint path,
        // and it is the key handed to onResponseSuccess so listeners can tell which request
        // answered.
        LogUtil.d("获取验证码参数=", mobile + " code= " + code);
        PostRequest postRequest = OkGo.<String>post(API.BASEURL_SMS + code)
                .tag(context)
                .params("mobile", mobile);
        // execute runs asynchronously; onSuccess or onError is called later, so code right after
        // this call cannot see the result.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("获取验证码返回结果:", s);
                // TextUtils.isEmpty is true for null as well as for an empty string, so both go to
                // the server-data-error branch.
                if (!TextUtils.isEmpty(s)) {
                    RtnValide rtnValide = mGson.fromJson(s, RtnValide.class);
                    // Only meta code 1000 counts as success here; the code is cached before the
                    // listener is told, so a listener calling getValideCode() inside its callback
                    // already sees it.
                    if (rtnValide.getMeta().getCode() == 1000) {
                        valideCode = rtnValide.getData();
                        onResponseSuccess(code, rtnValide);

                    } else {
                            ToastUtil.showViewToast(context, rtnValide.getMeta().getMessage());
                            // Server-side rejections pass a null exception, which separates them
                            // from transport failures that onError reports with a non-null one.
                            onResponseFailed(response, null);
                    }
                } else {// 返回为NULL
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            // Network or HTTP failures land here, and the exception is forwarded so the listener
            // receives it.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response,e);
            }
        });
    }

    /*
        根获取手机号是否已经注册的结果
     */
    public boolean isRegister() {
        // Overloaded with the request method below; this one only reads the cached flag.
        return isRegister;
    }

    /**
     * Same shape as getValideCode, but posts to API.BASEURL + code with the mobile as the only
     * parameter.
     */
    public void isRegister(String mobile, final String code) {
        LogUtil.d("是否注册参数=", mobile + " code= " + code);
        PostRequest postRequest = OkGo.<String>post(API.BASEURL + code)
                .tag(context)
                .params("mobile", mobile);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("是否注册参数返回结果:", s);
                if (!TextUtils.isEmpty(s)){
                    RtnIsRegister rtnIsRegister = mGson.fromJson(s, RtnIsRegister.class);
                    if (rtnIsRegister.getMeta().getCode() == 1000){
                        // Stored before onResponseSuccess so the listener can read isRegister()
                        // inside its callback.
                        isRegister = rtnIsRegister.isData();
                        onResponseSuccess(code, rtnIsRegister);

                    } else {//记录失败信息
                        ToastUtil.showViewToast(context, rtnIsRegister.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {//返回为空值
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response,e);
            }
        });
    }

    /*
        注册，
     */
    public void  register(boolean lunar, String birthdayLunar, String birthday, String captcha, String isSubscribe,
                          String mobile, String realName, int sex, int type,
                          String openid, String unionid, String photo, final String code){
        LogUtil.e("注册参数", code);
        // Twelve form parameters are sent; lunar, sex and type go through the boolean and int
        // overloads of params.
        PostRequest postRequest = OkGo.<String>post(API.BASEURL + code)
                .tag(context)
                .params("birthday", birthday)
                .params("lunar", lunar)
                .params("birthdayLunar", birthdayLunar)
                .params("captcha", captcha)
                .params("isSubscribe", isSubscribe)
                .params("mobile", mobile)
                .params("realName", realName)
                .params("sex", sex)
                .params("type", type)
                .params("openid", openid)
                .params("unionid", unionid)
                .params("photo", photo);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("注册返回结果:", s);
                if (!TextUtils.isEmpty(s)){
                    RtnRegister rtnRegister = mGson.fromJson(s, RtnRegister.class);
                    // Code 1000 and code 1001 both reach onResponseSuccess with the whole
                    // RtnRegister, and 1001 first shows the server message as a toast, so the
                    // listener must read the meta to tell them apart.
                    if (rtnRegister.getMeta().getCode() == 1000) {
                        onResponseSuccess(code, rtnRegister);

                    } else if (rtnRegister.getMeta().getCode() == 1001) {
                        ToastUtil.showViewToast(context, rtnRegister.getMeta().getMessage());
                        onResponseSuccess(code, rtnRegister);

                    } else {
                        // Any other code is treated as a failure.
                        ToastUtil.showViewToast(context, rtnRegister.getMeta().getMessage());
                        onResponseFailed(response,null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /*
        登录
     */
    public void login(String mobile, String captcha, final String code) {
        LogUtil.e("登录参数", code);
        PostRequest postRequest = OkGo.<String>post(API.BASEURL + code)
                .tag(context)
                .params("mobile", mobile)
                .params("captcha", captcha);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("登录返回结果:", s);
                if (!TextUtils.isEmpty(s)){
                    RtnLogin rtnLogin = mGson.fromJson(s, RtnLogin.class);
                    // Unlike register, success is decided by meta.isSuccess() rather than a
                    // numeric code, and the listener receives the data converted with toString()
                    // instead of the bean.
                    if (rtnLogin.getMeta().isSuccess()){//检验返回结果
                        onResponseSuccess(code, rtnLogin.getData().toString());

                    } else {
                        // The same body is parsed a second time as RtnLoginError to read errorMsg
                        // from its data for the toast.
                        RtnLoginError rtnLoginError = mGson.fromJson(s, RtnLoginError.class);
                        ToastUtil.showViewToast(context, rtnLoginError.getData().getErrorMsg());
                        onResponseFailed(response,null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /*
        微信登录，第一步拿access_token openid
        GET
        参数
        appid	是	微信公众号或者开放平台上申请的appid
        secret	是	对应上述appid申请的secret密钥
        Code	是	微信登录后返回的code
        grant_type	是	授权类型，获取token接口该字段值为：authorization_code	authorization_code
     */
    public void getUserToken(ParWX parWX) {
        // No tag and no base URL here: the request goes straight to the WeChat OAuth token
        // endpoint with the four values taken from parWX.
        GetRequest getRequest = OkGo.get("https://api.weixin.qq.com/sns/oauth2/access_token")
                .params("appid", parWX.getAppid())
                .params("secret", parWX.getSecret())
                .params("code", parWX.getCode())
                .params("grant_type", parWX.getGrant_type());
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                // 返回内容含access_token，不写入日志
                LogUtil.e("微信获取Token返回");
                if (!TextUtils.isEmpty(s)){

                    RtnWX rtnWXUserToken = mGson.fromJson(s, RtnWX.class);
                    // The listener key is the fixed string getWXToken rather than a
                    // caller-supplied code, and no meta or error field is checked, so the listener
                    // must inspect the RtnWX itself.
                    if(rtnWXUserToken != null) {
                        onResponseSuccess("getWXToken", rtnWXUserToken);
                    }
                } else {
                    // An empty body fails without a toast, unlike the backend calls.
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /*
        微信获取openID之后，登录，参数：
        openid	true	微信登录成功后返回
        type	true	用户信息类型 1 手机号 2 微信openid
        unionid	true	微信unionid
     */
    public void wxLoginPostOpenId(String openid, String type, String unionid, final String code) {
        LogUtil.e("微信登录参数", code);
        // The caller supplies type as a string; openid and unionid come from the token step.
        PostRequest postRequest = OkGo.<String>post(API.BASEURL + code)
                .tag(context)
                .params("openid", openid)
                .params("type", type)
                .params("unionid", unionid);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("微信登录返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnWXLogin rtnWXLogin = mGson.fromJson(s, RtnWXLogin.class);
                    // No meta check is made: any non-empty body is parsed and delivered as
                    // success, so the listener must read the meta of RtnWXLogin itself.
                    onResponseSuccess(code, rtnWXLogin);

                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /*
    微信注册或者登录后，绑定手机号
     */
    public void bindPhone(String mobile, String captcha, String openid, String type, String unionid, final String code) {
        LogUtil.e("绑定手机号参数", code);
        // Sends the phone credentials used by login together with the WeChat identity used by
        // wxLoginPostOpenId in one request.
        PostRequest postRequest = OkGo.<String>post(API.BASEURL + code)
                .tag(context)
                .params("mobile", mobile)
                .params("captcha", captcha)
                .params("openid", openid)
                .params("type", type)
                .params("unionid", unionid);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("绑定手机返回:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnBindPhone rtnBindPhone = mGson.fromJson(s, RtnBindPhone.class);
                    if (rtnBindPhone.getMeta().getCode() == 1000) {
                        // Only the data part of the reply reaches the listener, not the meta.
                        onResponseSuccess(code, rtnBindPhone.getData());

                    } else {
                        ToastUtil.showViewToast(context, rtnBindPhone.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }

                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });

    }

    /**
     * 绑定微信
     */
    public void bindWX(String openId, String unionid, final String code){
        LogUtil.e("绑定微信参数", " openId = "+ openId +" unionid = "+ unionid +" code = "+ code);
        // This is the only request here that carries an access-token header, taken from the
        // inherited token field, so it depends on an earlier sign-in; type is fixed at 2.
        PostRequest postRequest = OkGo.<String>post(API.BASEURL + code)
                .tag(context)
                .headers("access-token", token)
                .params("openid", openId)
                .params("type", "2")
                .params("unionid", unionid);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("绑定微信返回:", s);
                if (!TextUtils.isEmpty(s)) {
                    // The reply reuses the RtnBindPhone bean and the same code-1000 check as
                    // bindPhone.
                    RtnBindPhone rtnBindPhone = mGson.fromJson(s, RtnBindPhone.class);
                    if (rtnBindPhone.getMeta().getCode() == 1000) {
                        onResponseSuccess(code, rtnBindPhone.getData());

                    } else {
                        ToastUtil.showViewToast(context, rtnBindPhone.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }

                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    public String getVoiceAddress() {
        return voiceAddress;
    }

    /**
     * Lets callers overwrite the voice address cached by getSMSAssress; smsAddress has no setter.
     */
    public void setVoiceAddress(String voiceAddress) {
        this.voiceAddress = voiceAddress;
    }

    public String getSmsAddress() {
        return smsAddress;
    }

    /*
    获取短信验证码发送地址
    GET
    String	textSmsUrl	("易道博识")通道验证码短信发送地址
    String	voiceSmsUrl	("华夏卓讯")通道验证码短信发送地址
    Integer code	1000
     */
    public void getSMSAssress(final String code) {
        LogUtil.e("获取验证码地址", code);
        // A GET with nothing beyond the path built from the code.
        GetRequest getRequest = OkGo.<String>get(API.BASEURL + code)
                .tag(context);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("获取验证码地址:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnGetSMSAddress rtnGetSMSAddress = mGson.fromJson(s, RtnGetSMSAddress.class);
                    // Both addresses are stored before notifying, so getSmsAddress and
                    // getVoiceAddress return the new values inside the success callback.
                    if (rtnGetSMSAddress.getMeta().isSuccess()) {
                        smsAddress = rtnGetSMSAddress.getData().getTextSmsUrl();
                        voiceAddress = rtnGetSMSAddress.getData().getVoiceSmsUrl();
                        onResponseSuccess(code, rtnGetSMSAddress.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnGetSMSAddress.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    // Here the listener is notified before the toast is shown, the reverse order
                    // of the earlier methods.
                    onResponseFailed(response, null);
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });

    }

    /**
     * 获取语音验证码
     */
    public void getVoiceSmsAssress(String mobile, final String code) {
        LogUtil.e("获取语音验证码地址", code);
        // Posts only the mobile and parses the reply with the same RtnValide bean as
        // getValideCode.
        PostRequest postRequest = OkGo.<String>post(API.BASEURL + code).tag(context).params("mobile", mobile);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("获取语音验证码地址:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnValide rtnValide = mGson.fromJson(s, RtnValide.class);
                    // Unlike getValideCode, success comes from meta.isSuccess(), and the data goes
                    // straight to the listener without being cached, so getValideCode() keeps
                    // returning the value from the text-message request.
                    if (rtnValide.getMeta().isSuccess()) {
                        onResponseSuccess(code, rtnValide.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnValide.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }
                } else {
                    onResponseFailed(response, null);
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });

    }

    /**
     * 将gson转化为bean
     * @param gsonString
     * @param cls bean.class
     */
    public <T> T getGsonObject(String gsonString, Class<T> cls) {
        // Thin pass-through to the shared Gson; for example getGsonObject(json, RtnLogin.class)
        // returns an RtnLogin.
        return mGson.fromJson(gsonString, cls);
    }

    /**
     * GSON to List
     */
    public <T> List<T> getGsonList(String json, Class<T> cls) {
        // Type erasure leaves no List<T>.class, so a ListOfSomething describing List of cls is
        // built at run time; with cls = RtnWX, Gson sees List<RtnWX> and fills each element as an
        // RtnWX instead of a generic map.
        return mGson.fromJson(json, new ListOfSomething<T>(cls));
    }

    /**
     * Minimal ParameterizedType describing List<X>; being a non-static inner class, each instance
     * holds a reference to the enclosing model.
     */
    class ListOfSomething<X> implements ParameterizedType {

        private Class<?> wrapped;

        public ListOfSomething(Class<X> wrapper) {
            this.wrapped = wrapper;
        }

        @Override
        public Type[] getActualTypeArguments() {
            // A single type argument: the element class given to the constructor.
            return new Type[]{wrapped};
        }

        @Override
        public Type getOwnerType() {
            // Null because List is a top-level interface with no enclosing type.
            return null;
        }

        @Override
        public Type getRawType() {
            // The raw type is always List, so Gson builds its default implementation of that
            // interface.
            return List.class;
        }
    }
}
