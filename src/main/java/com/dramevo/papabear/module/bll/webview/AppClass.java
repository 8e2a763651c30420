/*
 * Provides the object that AgentWebActivity registers as window.xbb. Its @JavascriptInterface
 * methods let page script open app screens, start audio playback, share to WeChat, run sign-in,
 * and read the stored token and user profile. Both constructors create and register a WeChat API
 * handle, used by startShare, and a HomeModel, used by startSigin. They also keep the activity
 * that launches every intent. startWebView and startActivity take a class name from the page and
 * resolve it through ownActivity, which accepts only Activity subclasses in the app's package.
 */
package com.dramevo.papabear.module.bll.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ShareUtil;
import com.dramevo.papabear.module.bll.bean.BasicMine;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.ui.askxbb.AskXBBActivity;
import com.dramevo.papabear.module.bll.ui.hotquestions.HotQuestionsActivity;
import com.dramevo.papabear.module.bll.ui.mustaskcard.MustAskCardActivity;
import com.dramevo.papabear.module.bll.ui.opendoor.OpenDoorActivity;
import com.dramevo.papabear.module.bll.ui.pet.PetActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity;
import com.dramevo.papabear.module.bll.ui.thinking.answer.EveryDayThreeAnswerActivity;
import com.dramevo.papabear.module.bll.ui.thinking.ask.EveryDayThreeAskActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.model.HomeModel;
import com.dramevo.papabear.module.home.ui.LoginActivity;
import com.dramevo.papabear.module.home.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class AppClass {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private Activity activity;
    private IWXAPI api;
    private HomeModel model;
    private String imgUrl;

    public AppClass(Activity activity) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(this.activity, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        model = new HomeModel(this.activity);
    }
    public AppClass(Activity activity,String imgUrl) {
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(this.activity, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        model = new HomeModel(this.activity);
        this.imgUrl = imgUrl;
    }

    /**
     * Parses the page's JSON as an RtnShowList and returns silently when that yields null or an
     * empty list. Otherwise it opens PlayActivity with the first item and starts playback at index
     * 0, with the whole list as the queue.
     */
    @JavascriptInterface
    public void startPlay(String tag) {
        LogUtil.e("json= ", tag);
        List<RtnShowList.DataBean.ShowListBean> onlinemusics = new ArrayList<>();
        Gson gson = new Gson();
        RtnShowList rtnShowList = gson.fromJson(tag, RtnShowList.class);
        if(rtnShowList != null){
            onlinemusics = rtnShowList.getData().getList();
        }
        if(onlinemusics == null || onlinemusics.isEmpty()){
            return;
        }
        Activity context = activity;
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlinemusic", onlinemusics.get(0));
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        Play.play( context, onlinemusics.get(0), 0, onlinemusics);
    }

    @JavascriptInterface
    public String getToken(){
        return PApp.getInstance().getAppConfig().getString("token","");
    }

    @JavascriptInterface
    public String getUser(){
        // Wraps the stored profile without an expiry, unlike setData, which sets one. With no
        // stored profile the wrapped value is null.
        BasicMine basicMine = new BasicMine();
        basicMine.setValue(PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class));
        String userJson = new Gson().toJson(basicMine);
        LogUtil.e("H5 调用",userJson);
        return userJson;
    }
    @JavascriptInterface
    public void startAnswer(int id,String title){
        Intent intent = new Intent(activity, HotQuestionsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void startBuyMustCard(){
        activity.startActivity(new Intent(activity, MustAskCardActivity.class));
    }

    @JavascriptInterface
    public void startRegister(){
        // A missing stored profile sends the user to LoginActivity; a present one sends them to
        // MainActivity.
        if(PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class) == null){
            activity.startActivity(new Intent(activity,LoginActivity.class));
        }else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    @JavascriptInterface
    public void startShare(String title,String description,String url){
        // Shares the page's title, description and URL as a web page, with the app logo as the
        // image, through the registered WeChat handle.
        ShareUtil.shareWebPageImgTxt(activity, R.mipmap.ic_logo,url,title,description,api,0);
    }

    @JavascriptInterface
    public void startTranspond(){
        Intent intent = new Intent(activity, MainActivity.class);
        // MainActivity reads the "intent_type" extra; "tab2" is the value passed here.
        intent.putExtra("intent_type","tab2");
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void startSigin(){
        // Sign-in result decides the next screen: success opens OpenDoorActivity and failure opens
        // PetActivity.
        model.sigin("sign",new HomeModel.OnSiginLinstener() {
            @Override
            public void onSiginSuccess() {
                activity.startActivity(new Intent(activity, OpenDoorActivity.class));
            }

            @Override
            public void onSiginFailed() {
                activity.startActivity(new Intent(activity, PetActivity.class));
            }
        });
    }

    //提问三个问题
    @JavascriptInterface
    public void startAskThree(){
        Intent intent = new Intent(activity, EveryDayThreeAskActivity.class);
        activity.startActivity(intent);
    }

    //回答三个问题
    @JavascriptInterface
    public void startAnswerThree(){
        Intent intent = new Intent(activity, EveryDayThreeAnswerActivity.class);
        activity.startActivity(intent);
    }


    @JavascriptInterface
    public void startKKXBB(){
        Intent intent = new Intent(activity, AskXBBActivity.class);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void startPet(){
        Intent intent = new Intent(activity, PetActivity.class);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void startBuy(int id){
        LogUtil.e("id = ",id);
        Intent intent = new Intent(activity, PlaceOrderActivity.class);
        Bundle bundle = new Bundle();
        // The id is passed to PlaceOrderActivity as an int extra named "id" inside a bundle.
        bundle.putInt("id",id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void startMyCard(){
        try{
            // Looks the class up by name. Any failure, including a missing class, is only printed,
            // so the page gets no result either way.
            Class<?> clazz = Class.forName("com.dramevo.papabear.module.bll.ui.mycards.MyCardsActivity");
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void startWebView(String id, String url, String tag){
        LogUtil.e("id = ",id);
        try{
            Class<?> clazz = ownActivity(tag);
            Intent intent = new Intent(activity, clazz);
            intent.setData(Uri.parse("http://m.app-host.example/webapp/?#"+url));
            intent.putExtra("id",id);
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void startActivity(String tag){
        // Opens the named activity with no extras. An unknown or rejected name is only logged
        // through the caught exception.
        LogUtil.e("className = ",tag);
        try{
            Class<?> clazz = ownActivity(tag);
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A page opens only this app's own screens: any other class name is refused, and no class
     * is initialised for it.
     */
    private Class<?> ownActivity(String tag) throws ClassNotFoundException {
        // Unknown names fail in forName before any check runs. For the rest,
        // "com.dramevo.papabear.module.home.ui.MainActivity" passes, while "android.app.Activity"
        // or a non-Activity class inside the package is refused. A null tag throws from forName,
        // and the callers' catch blocks absorb it.
        Class<?> clazz = Class.forName(tag, false, activity.getClassLoader());
        if (!tag.startsWith(activity.getPackageName() + ".") || !Activity.class.isAssignableFrom(clazz)) {
            throw new ClassNotFoundException(tag);
        }
        return clazz;
    }
}
