/*
 * Sends text, links, images and mini-program cards to WeChat, QQ and Qzone, and Weibo, and can
 * also open the Android share sheet. init must run first with an Activity. It fills every static
 * field (mContext, api, mTencent, shareHandler, pd, model), and the other methods except
 * shareByAndroidOS read those fields. The popup methods build a CommonPopupWindow whose buttons
 * dismiss it and route to the private WeChat helpers (share, shareSmall, shareMiniProgram), the QQ
 * helpers (shareQQ, shareQQWebPage, shareQQZone...) or the Weibo helpers. Remote images are
 * fetched through Glide or DownLoadModel, and the SDK request is sent from the load callback. QQ
 * and Weibo success callbacks record the share through addShare.
 */
package com.dramevo.papabear.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.manager.ThreadManager;
import com.dramevo.papabear.common.popu.CommonPopupWindow;
import com.dramevo.papabear.module.bll.executor.DownLoadMusicCallback;
import com.dramevo.papabear.module.bll.model.DownLoadModel;
import com.dramevo.papabear.module.bll.model.ShareModel;
import com.dramevo.papabear.module.bll.record.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class ShareUtil {

    /**
     * Activity passed to the latest init call. It supplies resources, toasts, download paths and
     * popups, and it is the Activity handed to the QQ share calls. Because the field is static, it
     * keeps pointing at that Activity until init runs again.
     */
    public static Activity mContext;

    /**
     * WeChat handle created in init and read by the private helpers and the mini-program senders.
     * The public shareWebPageImgTxt, shareImg and shareImgSmall take their own api parameter,
     * which shadows this field inside those methods.
     */
    public static IWXAPI api;
    /**
     * Replaced in init and replaced again by every addShare call, so each counted share uses a
     * ShareModel built on the current mContext.
     */
    private static ShareModel model;
    /**
     * Created in init and used by doShareToQQ and doShareToQzone, both for the install check and
     * for the actual share calls.
     */
    public static Tencent mTencent;
    /**
     * Weibo handler registered in init. The Weibo send methods call shareMessage on it, and
     * results are reported to wbShareCallback, which callers obtain through getWbShareCallback.
     */
    public static WbShareHandler shareHandler;
    /**
     * One loading dialog shared by every async share path. It is built in init for mContext.
     * Because there is only one instance, two loads running at the same time show and dismiss the
     * same dialog.
     */
    private static Dialog pd;

    /**
     * Default WeChat scene (chat session). The public shareWebPageImgTxt overload declares a
     * parameter with the same name, which hides this field in that method.
     */
    private static int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    /**
     * Returns the handler built by init, or null if init has not run yet.
     */
    public static WbShareHandler getShareHandler() {
        return shareHandler;
    }

    /****
     * 手机自带的分享功能
     * @param activity 上下文
     * @param str 要分享的文字
     * @param summy 要分享的网址
     */
    public static void shareByAndroidOS(Activity activity, String str , String summy){
        // Needs no init call, because it uses only the passed activity. It builds a plain-text
        // ACTION_SEND intent.
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        mIntent.setType("text/plain");
        // The subject is the app name. The body is the share_contents format string, filled with
        // str and then summy as its format arguments.
        mIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        mIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_contents,str,summy));
        // The chooser lets the user pick the target app and is titled with the calling activity's
        // title.
        activity.startActivity(Intent.createChooser(mIntent,activity.getTitle()));
    }

    /**
     * Sets every static field in this class. Call it from each Activity that shares, before any
     * other method except shareByAndroidOS, because the later calls dereference these fields
     * directly.
     */
    public static void init(Activity context) {
        mContext = context;
        //2.初始化微信api
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
        // registerApp must follow createWXAPI on the same handle; the WeChat send methods later
        // reuse this registered handle.
        api.registerApp("YOUR_WX_APP_ID");

        //3.初始化qq
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        // Hands the Activity's launch intent to the QQ SDK together with qqShareListener, so a QQ
        // result carried in that intent reaches the shared listener.
        Tencent.handleResultData(context.getIntent(), qqShareListener);

        //4.微博
        WbSdk.install(context, new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        // WbSdk.install must run before the handler is created and registered, because
        // shareMessage depends on both.
        shareHandler = new WbShareHandler(context);
        shareHandler.registerApp();

        // Built once here for mContext with the loading layout, showing its text in loading_tv.
        // Every later show() and dismiss() acts on this single instance.
        pd = DialogUtil.getRoundProgressBar(mContext, R.style.alert_dialog, R.layout.loading_layout, R.id.loading_tv, "正在加载……");

        // 添加分享成功计数
        model = new ShareModel(context);
    }

    /**
     * Called only from the QQ onComplete and Weibo success callbacks. It rebuilds the model for
     * the current mContext and passes the "my/flowers/share" path to addShareCount.
     */
    private static void addShare() {
        // 添加分享成功计数
        model = new ShareModel(mContext);
        model.addShareCount("my/flowers/share");
    }

    /*****
     分享图片和文字，用于大颗粒分享
     */
    public static void shareWebPageImgTxt(final Activity activity, final String url
            , final String webPageUrl, final String title, final String Description,final IWXAPI api,final int mTargetScene) {

        // Uses the api parameter, not the static field. A null handle or a missing WeChat app
        // gives a toast and an early return, before the scene flag is written.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showViewToast(activity, "请安装微信");
            return;
        }
        // Writes the global PApp.SHARE_TYPE before sending: 100 for the Favorite scene, 0 for
        // every other scene.
        if(mTargetScene == SendMessageToWX.Req.WXSceneFavorite){
            PApp.SHARE_TYPE = 100;
        }else {
            PApp.SHARE_TYPE = 0;
        }

        // Skips a finishing Activity before the load starts. The load itself is bound to the
        // application context through PApp.getContext(), not to the activity.
        if (activity.isFinishing()) {
            return;
        }

        //获取网络图片
        Glide.with(PApp.getContext())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    // Only the success path is overridden. A failed load sends nothing and shows
                    // no message, and since no dialog was shown there is none to dismiss.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // 初始化一个WXWebpageObject对象
                        WXWebpageObject webPage = new WXWebpageObject();
                        webPage.webpageUrl = webPageUrl;
                        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                        WXMediaMessage webMessage = new WXMediaMessage(webPage);
                        webMessage.title = title;     // 大标题
                        webMessage.description = Description;   // 小标题
                        // Scales to 150x150 regardless of aspect ratio, so a 600x300 image is
                        // squeezed into a square thumbnail.
                        Bitmap thumb = Bitmap.createScaledBitmap(resource, 150, 150, true);
                        webMessage.thumbData = Util.bmpToByteArray(thumb, true);  // 设置缩略图

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction id is "webpage" followed by the current time in
                        // milliseconds; see buildTransaction.
                        req.transaction = buildTransaction("webpage");
                        req.message = webMessage;
                        // Reads the final mTargetScene parameter captured by this anonymous class,
                        // not the static field of the same name.
                        req.scene = mTargetScene;
                        api.sendReq(req);
                    }
                });

    }

    /****
     分享图片和文字，用于大颗粒分享
     */
    public static void shareWebPageImgTxt(Activity activity, int resId
            , String webpageUrl, String title, String description,IWXAPI api,int scene) {
        Bitmap bmp;

        // Same guard as the URL overload, using the api parameter.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showViewToast(activity, "请安装微信");
            return;
        }
        // Only the Favorite scene writes the flag here (100). Other scenes leave PApp.SHARE_TYPE
        // at whatever value it already had.
        if(scene == SendMessageToWX.Req.WXSceneFavorite){
            PApp.SHARE_TYPE = 100;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        //从资源中获取图片
        bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_logo);
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /*****
     分享图片，用于大颗粒分享
     */
    public static void shareImg(final Activity activity, final String imageUrl,IWXAPI api,int scene) {

        // The install guard uses the api parameter, so a caller can pass any registered handle.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showViewToast(activity, "请安装微信");
            return;
        }

        if (activity.isFinishing()) {
            return;
        }
        // The dialog is shown before the load and dismissed first thing in onResourceReady or
        // onLoadFailed.
        pd.show();
        //获取网络图片
        Glide.with(PApp.getContext())
                .load(imageUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        pd.dismiss();
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        pd.dismiss();
                        // The full downloaded bitmap becomes the shared image. Only the separate
                        // 200x200 copy is encoded as thumbData.
                        WXImageObject imgObj = new WXImageObject(resource);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;

                        Bitmap thumb = Bitmap.createScaledBitmap(resource, 200, 200, true);
                        msg.thumbData = Util.bmpToByteArray(thumb, true);  // 设置缩略图

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The "img" prefix separates image requests from "webpage" ones in the
                        // transaction id.
                        req.transaction = buildTransaction("img");
                        req.message = msg;
                        req.scene = scene;
                        // Reads the scene parameter, captured by the anonymous class.
                        api.sendReq(req);
                    }
                });
    }

    /*****
     分享图片，缩略图压缩后发送
     */
    public static void shareImgSmall(final Activity activity, final String imageUrl,IWXAPI api,int scene) {

        // Same guard and dialog handling as shareImg; this method differs only in how the
        // thumbnail is produced.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showViewToast(activity, "请安装微信");
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // Dismissed in both onLoadFailed and onResourceReady below, so the dialog does not stay up
        // after the load ends either way.
        pd.show();

        //获取网络图片
        Glide.with(PApp.getContext())
                .load(imageUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        pd.dismiss();
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        pd.dismiss();
                        WXImageObject imgObj = new WXImageObject(resource);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;

                        // The thumbnail is 500x500 and is encoded through bmpToByteArray3 with 30,
                        // where shareImg uses 200x200 through bmpToByteArray.
                        Bitmap thumb = Bitmap.createScaledBitmap(resource, 500, 500, true);
                        msg.thumbData = Util.bmpToByteArray3(thumb, 30);  // 设置缩略图

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("img");
                        req.message = msg;
                        req.scene = scene;
                        api.sendReq(req);
                    }
                });
    }

    /****
     分享链接和文字，用于大颗粒分享
     */
    public static void shareWenPageUrl(final Activity activity, String title
            , String description, String webpageUrl,int scene) {

        // No install check and no thumbnail here. The method uses the static api, so init must
        // have run; the link-share helper share(...) performs the install check before calling it.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        // Sends synchronously on the caller's thread, because there is nothing to load first.
        api.sendReq(req);
    }

    /****
     分享链接和文字，用于大颗粒分享分享
     */
    public static void shareWenPageUrl(final Activity activity, String title
            , String description, String webpageUrl,int scene,int imgRes) {

        //1初始化一个WXWebpageObject对象,填充链接地址
        WXWebpageObject webpage = new WXWebpageObject();
        // Same link message as the overload above, plus a thumbnail decoded from imgRes.
        webpage.webpageUrl = webpageUrl;

        //2.用上述参数初始化WXMediaMessage对象,填充标题，描述，并设置缩略图
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Decodes imgRes from the activity's resources and squeezes it to 150x150 before encoding.
        Bitmap thumb = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(activity.getResources(),imgRes)
                , 150, 150, true);
        msg.thumbData = Util.bmpToByteArray(thumb, true);  // 设置缩略图

        //3发送请求,真正分享
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        // Uses the static api initialised in init, not a parameter.
        api.sendReq(req);
    }

    /**
     * A null type gives only the millisecond timestamp. Otherwise the type is the prefix: "img"
     * becomes "img" followed by the digits. Two requests built in the same millisecond with the
     * same prefix get the same id.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shared QQ listener used by init's handleResultData and by the popup buttons. Its toasts use
     * the application context, so they work after mContext has finished. Only onComplete counts
     * the share.
     */
    static IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ToastUtil.showViewToast(PApp.getContext(),"取消分享");
        }

        @Override
        public void onComplete(Object response) {
            ToastUtil.showViewToast(PApp.getContext(),"分享成功");
            // 添加分享成功计数
            addShare();
        }

        @Override
        public void onError(UiError e) {
            // Appends the SDK's errorMessage directly to the error toast text.
            ToastUtil.showViewToast(PApp.getContext(),"分享错误"+e.errorMessage);
        }
    };

    /**
     * Lets an Activity pass QQ results back into the same listener that the popups use.
     */
    public static IUiListener getQqShareListener(){
        return qqShareListener;
    }

    /**
     * Weibo result callback. Its toasts use mContext, and only a successful share is counted
     * through addShare.
     */
    static WbShareCallback wbShareCallback = new WbShareCallback() {
        @Override public void onWbShareSuccess() {
            ToastUtil.showViewToast(mContext,"微博分享成功");
            // 添加分享成功计数
            addShare();
        }
        @Override public void onWbShareCancel() {
            ToastUtil.showViewToast(mContext,"微博分享取消");
        }
        @Override public void onWbShareFail() {
            ToastUtil.showViewToast(mContext,"微博分享失败");
        }
    };

    /**
     * Returns the shared Weibo callback so the host Activity can route Weibo results to it.
     */
    public static WbShareCallback getWbShareCallback() {
        return wbShareCallback;
    }

    /**
     * 分享网页到QQ好友
     *
     * @param title     分享标题
     * @param appName   摘要
     * @param targetUrl 目标链接
     */
    public static void shareQQWebPage(String title, String appName,  String targetUrl,IUiListener listener) {
        // No req_type is put in this bundle. The appName argument goes under "summary", while
        // "appName" always holds the app_name string resource.
        Bundle params = new Bundle();
        params.putString("title",title);
        params.putString("targetUrl",targetUrl);
        params.putString("summary",appName);
        params.putString("appName", mContext.getResources().getString(R.string.app_name));
        // doShareToQQ checks that QQ is installed, then posts the share to the main thread.
        doShareToQQ(params,listener);
    }

    public static void shareQQWebPage(String title, String appName, String targetUrl, IUiListener listener, int imgId) {

        // Same bundle as the overload above, plus imgId stored as an int under "imageLocalUrl".
        Bundle params = new Bundle();
        params.putString("title",title);
        params.putString("targetUrl",targetUrl);
        params.putString("summary",appName);
        params.putString("appName", mContext.getResources().getString(R.string.app_name));
        params.putInt("imageLocalUrl", imgId);
        doShareToQQ(params,listener);
    }

    /**
     * 下载图片保存到本地后，以图片形式分享到QQ
     */
    public static void shareQQ(String imageUrl, IUiListener listener, final DownLoadMusicCallback callback) {

        // A fixed file name in the app record directory, so each download overwrites the previous
        // one. The music variant and shreFriend write to the same file name.
        String reName = "qqshare.png";
        //下载图片保存到本地，然后进行分享
        DownLoadModel.downLoad(mContext, imageUrl, FileUtils.getAppRecordDir(mContext).toString(), reName, new DownLoadMusicCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // The caller's callback receives the result, even a null one, before the null
                // check. showShareDialog relies on this to dismiss pd on every outcome.
                callback.onSuccess(result);
                if(result == null){
                    ToastUtil.showViewToast(mContext,"分享文件下载失败，请重试");
                    return;
                }

                Bundle params = new Bundle();
                // The request uses req_type 5 and passes the downloaded file's absolute path as
                // "imageLocalUrl".
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", result.getPath());
                doShareToQQ(params,listener);
            }

            @Override
            public void onFail(Exception e) {
                // A failed download is only forwarded to the caller's callback. No toast and no
                // share follow.
                callback.onFail(e);
            }

        });
    }

    /**
     * 下载封面图保存到本地后，以音乐形式分享到QQ
     *
     * @param audioUrl 音频url
     */
    public static void shareQQ(String imageUrl,String title,String audioUrl, IUiListener listener, final DownLoadMusicCallback callback) {

        String reName = "qqshare.png";
        //下载图片保存到本地，然后进行分享
        DownLoadModel.downLoad(mContext, imageUrl, FileUtils.getAppRecordDir(mContext).toString(), reName, new DownLoadMusicCallback<File>() {
            @Override
            public void onSuccess(File result) {

                // As in the image variant, the callback runs first, so the caller can hide its
                // dialog before the null check.
                callback.onSuccess(result);
                if(result == null){
                    ToastUtil.showViewToast(mContext,"分享文件下载失败，请重试");
                    return;
                }

                Bundle params = new Bundle();
                // req_type 2 with the downloaded cover path. audioUrl fills both "audio_url" and
                // "targetUrl", so tapping the share opens the audio address.
                params.putInt("req_type", 2);
                params.putString("imageLocalUrl", result.getPath());
                params.putString("audio_url",audioUrl);
                params.putString("targetUrl",audioUrl);
                params.putString("title",title);

                doShareToQQ(params,listener);
            }

            @Override
            public void onFail(Exception e) {

                callback.onFail(e);
            }

        });
    }

    /**
     * 分享网页到QQ空间
     *
     * @param title     分享标题
     * @param appName   摘要
     * @param targetUrl 目标链接，同时作为图片地址
     */
    public static void shareQQZoneWebPageUrl(String title, String appName,  String targetUrl,IUiListener listener) {
        Bundle params = new Bundle();
        // req_type 1 with a single-entry image list. The page URL fills that list, "targetUrl",
        // and nothing else.
        params.putInt("req_type", 1);
        params.putString("title",title);
        ArrayList<String> list = new ArrayList<>();
        list.add(targetUrl);
        params.putStringArrayList("imageUrl",list);//图片数组
        params.putString("targetUrl",targetUrl);
        params.putString("summary",appName);
        params.putString("appName", mContext.getResources().getString(R.string.app_name));
        // Unlike the QQ path, no install check runs here before posting to the main thread.
        doShareToQzone(params,listener);
    }

    /**
     * 分享图片到QQ空间
     *
     * @param title     分享标题
     * @param imageUrl  图片地址，同时作为目标链接
     * @param appName   摘要
     */
    public static void shareQQZone(String title, String imageUrl, String appName, IUiListener listener) {

        // The imageUrl is the only list entry. The title and summary come straight from the
        // arguments, and "appName" comes from the app_name resource.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title",title);
        ArrayList<String> list = new ArrayList<>();
        list.add(imageUrl);

        params.putStringArrayList("imageUrl",list);//图片数组
        params.putString("targetUrl",imageUrl);
        params.putString("summary",appName);
        params.putString("appName", mContext.getResources().getString(R.string.app_name));

        // Shares the same Qzone path as the other two Qzone methods; see doShareToQzone for its
        // error handling.
        doShareToQzone(params,listener);
    }

    /**
     * 分享图片到QQ空间，并指定目标链接
     *
     * @param title     分享标题
     * @param imageUrl  图片地址
     * @param appName   摘要
     * @param targetUrl 目标链接
     */
    public static void shareQQZone(String title, String imageUrl, String appName,String targetUrl, IUiListener listener) {

        // Identical to the four-argument overload, except that targetUrl is passed separately
        // instead of reusing imageUrl.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title",title);
        ArrayList<String> list = new ArrayList<>();
        list.add(imageUrl);
        params.putStringArrayList("imageUrl",list);//图片数组
        params.putString("targetUrl",targetUrl);
        params.putString("summary",appName);
        params.putString("appName", mContext.getResources().getString(R.string.app_name));
        doShareToQzone(params,listener);
    }


    /****
     * 弹出分享dialog
     */
    public static void showShareDialog(View view, String title, String content,String imgUrl,String webUrl) {
        // A full-width, wrap-height popup built from popu_share on mContext. In initView, each
        // button first dismisses the popup and then dispatches on imgUrl: the WeChat buttons go
        // through shareSmall, QQ friend through the shareQQ download, Qzone through shareQQZone,
        // and Weibo through shareWeiBo.
        CommonPopupWindow popupWindow = new CommonPopupWindow(mContext, R.layout.popu_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View contentView = getContentView();
                TextView wxPYQTv = (TextView) contentView.findViewById(R.id.wxPYQTv);
                TextView wxFriendTv = (TextView) contentView.findViewById(R.id.wxFriendTv);
                TextView wxCollectTv = (TextView) contentView.findViewById(R.id.wxCollectTv);
                TextView qqFriedTv = (TextView) contentView.findViewById(R.id.qqFriedTv);
                TextView qqZoneTv = (TextView) contentView.findViewById(R.id.qqZoneTv);
                TextView weiboTv = (TextView) contentView.findViewById(R.id.weiboTv);
                TextView cancleTv = (TextView) contentView.findViewById(R.id.cancleTv);

                wxPYQTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        //微信朋友圈
                        shareSmall(SendMessageToWX.Req.WXSceneTimeline,imgUrl);
                    }
                });
                wxFriendTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        //微信好友
                        shareSmall(SendMessageToWX.Req.WXSceneSession,imgUrl);
                    }
                });
                wxCollectTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //微信收藏
                        shareSmall(SendMessageToWX.Req.WXSceneFavorite,imgUrl);
                    }
                });
                qqFriedTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //QQ好友
                        if (isValide(imgUrl)) {
                            // Returns without showing pd when the popup's context Activity is
                            // finishing.
                            if(context.isFinishing()){
                                return;
                            }
                            // Shown before the download. Both callback branches below dismiss it,
                            // but only while the Activity is not finishing.
                            pd.show();
                            shareQQ(imgUrl,qqShareListener,new DownLoadMusicCallback(){

                                @Override
                                public void onSuccess(Object result) {
                                    if(!context.isFinishing()){
                                        pd.dismiss();
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    if(!context.isFinishing()){
                                        pd.dismiss();
                                    }
                                }
                            });
                        }
                    }
                });
                qqZoneTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //QQ空间
                        if (isValide(imgUrl)) {

                            // Passes the same fixed string as both title and summary, and imgUrl
                            // as both image and target link.
                            shareQQZone("熊爸爸为什么", imgUrl,"熊爸爸为什么", qqShareListener);
                        }
                    }
                });
                weiboTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //微博
                        shareWeiBo(true,true, mContext.getString(R.string.app_name),content,imgUrl);
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }

        };
        // Anchors the popup at the passed view using CommonPopupWindow's own positioning.
        popupWindow.showPopu(mContext, popupWindow, view);
    }

    /****
     * 弹出小程序分享dialog
     */
    public static void showShareMiniProgramDialog(final View view, final String title, final String content, final String imageUrl, final String qrcodeImg, final String webPageUrl, final String path, final String miniId) {

        // A WeChat-only popup from popu_share_wchat. Moments downloads qrcodeImg and posts it as
        // an image through shreFriend, while the friend button sends a mini-program card through
        // shareMiniProgram.
        final CommonPopupWindow popupWindow = new CommonPopupWindow(mContext, R.layout.popu_share_wchat, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View contentView = getContentView();
                TextView wxPYQTv = (TextView) contentView.findViewById(R.id.wxPYQTv);
                TextView wxFriendTv = (TextView) contentView.findViewById(R.id.wxFriendTv);
                TextView cancleTv = (TextView) contentView.findViewById(R.id.cancleTv);

                wxPYQTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        //微信朋友圈
                        shreFriend(qrcodeImg);
                    }
                });
                wxFriendTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        //微信好友
                        shareMiniProgram(title, content, imageUrl, webPageUrl, path, miniId);
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }

        };
        popupWindow.showPopu(mContext, popupWindow, view);
    }

    /****
     * 弹出小程序分享dialog
     */
    public static void showShareMiniProgramDialogKKXBB(final View view, final String title, final String content, final String imageUrl, final String qrcodeImg, final String webPageUrl, final String path, final String miniId) {

        // Same popup layout as showShareMiniProgramDialog. Moments posts the bundled
        // ic_askxbb_miniprogram image, and the friend button sends a mini-program card with a
        // bundled small thumbnail.
        final CommonPopupWindow popupWindow = new CommonPopupWindow(mContext, R.layout.popu_share_wchat, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View contentView = getContentView();
                TextView wxPYQTv = (TextView) contentView.findViewById(R.id.wxPYQTv);
                TextView wxFriendTv = (TextView) contentView.findViewById(R.id.wxFriendTv);
                TextView cancleTv = (TextView) contentView.findViewById(R.id.cancleTv);

                wxPYQTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        //微信朋友圈
                        shreFriendASkXBB(qrcodeImg);
                    }
                });
                wxFriendTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        //微信好友
                        shareMiniProgramFriend(title, content, imageUrl, webPageUrl, path, miniId);
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }

        };
        popupWindow.showPopu(mContext, popupWindow, view);
    }

    private static void shreFriend(String imageUrl) {
        // A null or empty URL returns silently without showing the dialog.
        if(!TextUtils.isEmpty(imageUrl)){

            // Dismissed as the first step of both onSuccess and onFail below.
            pd.show();
            String reName = "qqshare.png";
            //下载图片保存到本地，然后进行分享
            DownLoadModel.downLoad(mContext
                    , imageUrl, FileUtils.getAppRecordDir(mContext).toString(), reName, new DownLoadMusicCallback<File>() {
                        @Override
                        public void onSuccess(File result) {
                            pd.dismiss();
                            // A null file means the download produced nothing, so the user is
                            // asked to retry.
                            if(result == null){
                                ToastUtil.showViewToast(mContext,"分享文件下载失败，请重试");
                                return;
                            }
                            try {

                                // Decodes the downloaded file by loading it into a throwaway
                                // ImageView and taking its BitmapDrawable. Any exception from this
                                // decode, cast or scaling lands in the catch below, which shows a
                                // toast.
                                ImageView imageView = new ImageView(mContext);
                                imageView.setImageURI(Uri.fromFile(new File(result.getPath())));
                                BitmapDrawable bd = (BitmapDrawable) imageView.getDrawable();
                                Bitmap resource = bd.getBitmap();

                                WXImageObject imgObj = new WXImageObject(resource);
                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = imgObj;
                                // Uses the same 500x500 thumbnail encoding as shareImgSmall.
                                Bitmap thumb = Bitmap.createScaledBitmap(resource, 500, 500, true);
                                msg.thumbData = Util.bmpToByteArray3(thumb, 30);  // 设置缩略图

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("img");
                                req.message = msg;
                                // Fixed to the Moments scene, whichever button led here.
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                api.sendReq(req);
                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUtil.showViewToast(mContext,"图片获取异常，请重试");
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // A failed download only hides the dialog; no toast is shown.
                            pd.dismiss();
                        }

                    });
        }
    }

    private static void shreFriendASkXBB(String imageUrl) {

        // Decodes the bundled image synchronously and sends it to Moments using the static api,
        // with no install check. The imageUrl argument plays no part in the message.
        Bitmap resource = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_askxbb_miniprogram);
        WXImageObject imgObj = new WXImageObject(resource);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // Full bitmap as the image and a 150x150 copy as the thumbnail, the same split as
        // shareWebPageImgTxt.
        Bitmap thumb = Bitmap.createScaledBitmap(resource, 150, 150, true);
        msg.thumbData = Util.bmpToByteArray(thumb, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /****
     * 弹出分享dialog - 分享链接
     */
    public static void showShareDialog_ShareUrl(View view, final String title, final String content, final String webUrl) {
        // Link-sharing variant of showShareDialog. The WeChat buttons send webUrl as a web page
        // through share(scene, url, title, content), QQ friend through shareQQWebPage with content
        // as the summary, Qzone through shareQQZoneWebPageUrl with fixed text, and Weibo through
        // shareWeiBoAudioUrl.
        CommonPopupWindow popupWindow = new CommonPopupWindow(mContext, R.layout.popu_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View contentView = getContentView();
                TextView wxPYQTv = (TextView) contentView.findViewById(R.id.wxPYQTv);
                TextView wxFriendTv = (TextView) contentView.findViewById(R.id.wxFriendTv);
                TextView wxCollectTv = (TextView) contentView.findViewById(R.id.wxCollectTv);
                TextView qqFriedTv = (TextView) contentView.findViewById(R.id.qqFriedTv);
                TextView qqZoneTv = (TextView) contentView.findViewById(R.id.qqZoneTv);
                TextView weiboTv = (TextView) contentView.findViewById(R.id.weiboTv);
                TextView cancleTv = (TextView) contentView.findViewById(R.id.cancleTv);

                wxPYQTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        //微信朋友圈
                        share(SendMessageToWX.Req.WXSceneTimeline,webUrl,title,content);
                    }
                });
                wxFriendTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        //微信好友
                        share(SendMessageToWX.Req.WXSceneSession,webUrl,title,content);
                    }
                });
                wxCollectTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //微信收藏
                        share(SendMessageToWX.Req.WXSceneFavorite,webUrl,title,content);
                    }
                });
                qqFriedTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //QQ好友
                        if (isValide(webUrl)) {
                            // Stops if the Activity hosting the popup is finishing, before QQ is
                            // invoked.
                            if(context.isFinishing()){
                                return;
                            }
                            shareQQWebPage(title, content, webUrl, qqShareListener);
                        }
                    }
                });
                qqZoneTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //QQ空间
                        if (isValide(webUrl)) {

                            // The fixed string fills both title and summary, and webUrl serves as
                            // both image entry and target.
                            shareQQZoneWebPageUrl("熊爸爸为什么", "熊爸爸为什么", webUrl, qqShareListener);
                        }
                    }
                });
                weiboTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //微博
                        shareWeiBoAudioUrl(title,webUrl,webUrl);
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }

        };
        popupWindow.showPopu(mContext, popupWindow, view);
    }


    /****
     * 弹出分享dialog - 分享链接，带本地缩略图
     */
    public static void showShareDialog_ShareUrl(View view, final String title, final String content, final String webUrl,final int imgReSId) {
        // Same as the four-argument link dialog, but imgReSId supplies the local thumbnail for the
        // WeChat, QQ friend and Weibo paths.
        CommonPopupWindow popupWindow = new CommonPopupWindow(mContext, R.layout.popu_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View contentView = getContentView();
                TextView wxPYQTv = (TextView) contentView.findViewById(R.id.wxPYQTv);
                TextView wxFriendTv = (TextView) contentView.findViewById(R.id.wxFriendTv);
                TextView wxCollectTv = (TextView) contentView.findViewById(R.id.wxCollectTv);
                TextView qqFriedTv = (TextView) contentView.findViewById(R.id.qqFriedTv);
                TextView qqZoneTv = (TextView) contentView.findViewById(R.id.qqZoneTv);
                TextView weiboTv = (TextView) contentView.findViewById(R.id.weiboTv);
                TextView cancleTv = (TextView) contentView.findViewById(R.id.cancleTv);

                wxPYQTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        //微信朋友圈
                        share(SendMessageToWX.Req.WXSceneTimeline,webUrl,title,content,imgReSId);
                    }
                });
                wxFriendTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                        //微信好友
                        share(SendMessageToWX.Req.WXSceneSession,webUrl,title,content,imgReSId);
                    }
                });
                wxCollectTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //微信收藏
                        share(SendMessageToWX.Req.WXSceneFavorite,webUrl,title,content,imgReSId);
                    }
                });
                qqFriedTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //QQ好友
                        if (isValide(webUrl)) {
                            if(context.isFinishing()){
                                return;
                            }
                            // The resource id goes to the QQ bundle under "imageLocalUrl".
                            shareQQWebPage(title, content, webUrl, qqShareListener,imgReSId);
                        }
                    }
                });
                qqZoneTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //QQ空间
                        if (isValide(webUrl)) {

                            shareQQZoneWebPageUrl("熊爸爸为什么", "熊爸爸为什么", webUrl, qqShareListener);
                        }
                    }
                });
                weiboTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();

                        //微博
                        shareWeiBoAudioUrl(title,webUrl,webUrl);
                        // This click calls both shareWeiBoAudioUrl (text only) and
                        // sendMultiMessage (text plus the bundled image). Each of them calls
                        // shareHandler.shareMessage.
                        sendMultiMessage(title,content,webUrl,imgReSId);
                    }
                });
                cancleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }

        };
        popupWindow.showPopu(mContext, popupWindow, view);
    }

    private static void shareMiniProgram(final String title, final String content,final String imageUrl,final String webPageUrl,final String path,final String miniId) {

        // The try block covers only synchronous work. The Glide callbacks run later, outside it,
        // so an exception thrown inside them does not reach this catch.
        try{
            // Returns before the dialog is shown if mContext is finishing.
            if(mContext.isFinishing()){
                return;
            }
            pd.show();

            // With an image URL, the card waits for Glide. Without one, it is sent at once with
            // the bundled logo as its thumbnail.
            if (!TextUtils.isEmpty(imageUrl)) {

                //获取网络图片
                Glide.with(PApp.getContext())
                        .load(imageUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                // A failed image load only hides the dialog; no card is sent. The
                                // empty-URL branch, by contrast, still sends one.
                                pd.dismiss();
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                pd.dismiss();
                                // 初始化一个WXMiniProgramObject对象
                                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                                // webpageUrl is the fallback link; the mini-program itself is
                                // chosen by userName (miniId) and path.
                                miniProgram.webpageUrl = webPageUrl; // 兼容低版本的网页链接
                                miniProgram.userName = miniId;// 小程序原始id
                                miniProgram.path = path;//小程序页面路径
                                // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象，填写标题、描述
                                WXMediaMessage msg = new WXMediaMessage(miniProgram);
                                msg.title = title;                    // 小程序消息title
                                msg.description = content;               // 小程序消息desc
                                //缩略图
                                Bitmap thumb = Bitmap.createScaledBitmap(resource, 500, 500, true);
                                msg.thumbData = Util.bmpToByteArray3(thumb, 30);  // 设置缩略图


                                // 构建一个Req
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("webpage");        //transaction字段用于唯一标识一个请求（必须）
                                req.message = msg;
                                //发送到哪  0代表发送到会话 1代表发送到朋友圈
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;

                                // 调用api接口发送数据到微信
                                api.sendReq(req);
                            }
                        });
            } else {
                // Dismissed immediately, because nothing asynchronous happens on this branch.
                pd.dismiss();
                // 初始化一个WXMiniProgramObject对象
                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                miniProgram.webpageUrl = webPageUrl; // 兼容低版本的网页链接
                miniProgram.userName = miniId;// 小程序原始id
                miniProgram.path = path;//小程序页面路径
                // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象，填写标题、描述
                WXMediaMessage msg = new WXMediaMessage(miniProgram);
                msg.title = title;                    // 小程序消息title
                msg.description = content;               // 小程序消息desc
                Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_logo);
                //缩略图
                Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                bmp.recycle();

                msg.thumbData = Util.bmpToByteArray(thumb, true);         // 小程序消息封面图片


                // 构建一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");        //transaction字段用于唯一标识一个请求（必须）
                req.message = msg;
                //发送到哪  0代表发送到会话 1代表发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;

                // 调用api接口发送数据到微信
                api.sendReq(req);
            }
        }catch (Exception e){
            // Any exception thrown synchronously above ends up here. The catch hides the dialog
            // and retries the same logo-thumbnail card that the empty-URL branch builds.
            pd.dismiss();

            // 初始化一个WXMiniProgramObject对象
            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
            miniProgram.webpageUrl = webPageUrl; // 兼容低版本的网页链接
            miniProgram.userName = miniId;// 小程序原始id
            miniProgram.path = path;//小程序页面路径
            // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象，填写标题、描述
            WXMediaMessage msg = new WXMediaMessage(miniProgram);
            msg.title = title;                    // 小程序消息title
            msg.description = content;               // 小程序消息desc
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_logo);
            //缩略图
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();

            msg.thumbData = Util.bmpToByteArray(thumb, true);         // 小程序消息封面图片


            // 构建一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");        //transaction字段用于唯一标识一个请求（必须）
            req.message = msg;
            //发送到哪  0代表发送到会话 1代表发送到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;

            // 调用api接口发送数据到微信
            api.sendReq(req);

        }
    }

    /**
     * Sends synchronously with the static api. It has no install check and no dialog, and the card
     * thumbnail is always the bundled small image.
     */
    private static void shareMiniProgramFriend(String title, String description, String imgUrl, String webpageUrl, String path, String userName) {
        // 初始化一个WXMiniProgramObject对象
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        miniProgram.userName = userName;// 小程序原始id
        miniProgram.path = path;//小程序页面路径
        // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象，填写标题、描述
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        // Unlike the other senders, it does not scale: the decoded bitmap goes straight to
        // bmpToByteArray3 with 32.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_askxbb_miniprogram_small);
        msg.thumbData = Util.bmpToByteArray3(bmp, 32);         // 小程序消息封面图片


        // 构建一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");        //transaction字段用于唯一标识一个请求（必须）
        req.message = msg;
        //发送到哪  0代表发送到会话 1代表发送到朋友圈
        req.scene = SendMessageToWX.Req.WXSceneTimeline;

        // 调用api接口发送数据到微信
        api.sendReq(req);

    }

    /***
     * 微信分享图片
     * @param scene  分享场景
     * @param url    图片地址
     */
    private static void share(int scene,String url){
        // Checks the static api. shareImg then repeats the same check on the same handle.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showViewToast(mContext, "请安装微信");
            return;
        }
        // Same flag rule as shareWebPageImgTxt: 100 for the Favorite scene, 0 otherwise. It is
        // written before the URL check, so an empty URL still updates the flag.
        if(scene == SendMessageToWX.Req.WXSceneFavorite){
            PApp.SHARE_TYPE = 100;
        }else {
            PApp.SHARE_TYPE = 0;
        }

        // Null and "" both lead to the retry toast. Any other string is handed to shareImg.
        if (url != null && !url.equals("")) {
            shareImg(mContext, url,api,scene);
            // Set once shareImg returns. That is before the async image load has finished, and
            // also when shareImg stopped early because the Activity was finishing.
            PApp.SHARETYPE = 2;
        } else {
            ToastUtil.showViewToast(mContext, "内容获取失败,请重试");
        }
    }

    /***
     * 微信分享小图片
     * @param scene  分享场景
     * @param url    图片地址
     */
    private static void shareSmall(int scene,String url){
        // Identical to share(scene, url), except it delegates to shareImgSmall for the 500x500
        // compressed thumbnail.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showViewToast(mContext, "请安装微信");
            return;
        }
        if(scene == SendMessageToWX.Req.WXSceneFavorite){
            PApp.SHARE_TYPE = 100;
        }else {
            PApp.SHARE_TYPE = 0;
        }

        if (url != null && !url.equals("")) {
            shareImgSmall(mContext, url,api,scene);
            PApp.SHARETYPE = 2;
        } else {
            ToastUtil.showViewToast(mContext, "内容获取失败,请重试");
        }
    }

    /***
     * 微信分享链接
     * @param scene  分享场景
     * @param webUrl
     */
    private static void share(int scene,String webUrl,String title,String content){
        // Same install check and flag rule as the image helpers. A non-empty webUrl is sent at
        // once as a link with no thumbnail.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showViewToast(mContext, "请安装微信");
            return;
        }
        if(scene == SendMessageToWX.Req.WXSceneFavorite){
            PApp.SHARE_TYPE = 100;
        }else {
            PApp.SHARE_TYPE = 0;
        }

        if (webUrl != null && !webUrl.equals("")) {
            // shareWenPageUrl does no install check of its own, so the check above is the only one
            // on this path.
            shareWenPageUrl(mContext, title, content, webUrl, scene);
            PApp.SHARETYPE = 2;
        } else {
            ToastUtil.showViewToast(mContext, "内容获取失败,请重试");
        }
    }

    /***
     * 微信分享链接，带本地缩略图
     * @param scene  分享场景
     * @param webUrl
     */
    private static void share(int scene,String webUrl,String title,String content,int resId){
        // Link variant with a local thumbnail; resId is decoded and scaled to 150x150 inside
        // shareWenPageUrl.
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtil.showViewToast(mContext, "请安装微信");
            return;
        }
        if(scene == SendMessageToWX.Req.WXSceneFavorite){
            PApp.SHARE_TYPE = 100;
        }else {
            PApp.SHARE_TYPE = 0;
        }

        if (webUrl != null && !webUrl.equals("")) {
            shareWenPageUrl(mContext, title, content, webUrl, scene,resId);
            PApp.SHARETYPE = 2;
        } else {
            ToastUtil.showViewToast(mContext, "内容获取失败,请重试");
        }
    }

    /**
     * Used by the QQ and Qzone buttons. Null or "" shows the retry toast and returns false; any
     * other string passes.
     */
    private static boolean isValide(String imgUrl) {
        if (imgUrl == null || imgUrl.equals("")) {
            ToastUtil.showViewToast(mContext, "图片获取失败,请重试");
            return false;
        }
        return true;
    }

    /*****
     分享链接，用于大颗粒分享
     */
    public static void shareWeiBoAudioUrl(String title, String content,String audioUrl) {

        //检查是否安装微博
        if (!shareHandler.isWbAppInstalled()) {
            ToastUtil.showViewToast(mContext, "请安装微博");
            return;
        }
        // Sends a text-only Weibo message whose actionUrl is audioUrl. The install check above is
        // the only guard.
        sendMultiMessage(title,content,audioUrl);
    }

    //发送文字消息
    private static void sendMultiMessage(String title, String content,String audioUrl) {

        // 初始化 WeiboMultiMessage 对象
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // getTextObj maps content to the body text, title to the title, and audioUrl to actionUrl.
        // No image object is attached.
        weiboMessage.textObject = getTextObj(title,content,audioUrl);
        // 发送请求消息到微博，唤起微博分享界面

        shareHandler.shareMessage(weiboMessage, false);
    }

    public static void shareWeiBo(boolean isContainText, boolean isIncludeImg, String title, String content, String imgUrl) {

        //检查是否安装微博
        if (!shareHandler.isWbAppInstalled()) {
            ToastUtil.showViewToast(mContext, "请安装微博");
            return;
        }
        // sendMessageToWb forwards to the boolean sendMultiMessage, which repeats the install
        // check and then loads imgUrl through Glide.
        sendMessageToWb(isContainText, isIncludeImg,title,content,imgUrl);
    }

    private static void sendMessageToWb(boolean isContainText, boolean isIncludeImg, String title, String content, String imgUrl) {

        // Passes every argument unchanged to the five-argument sendMultiMessage.
        sendMultiMessage(isContainText, isIncludeImg,title, content,imgUrl);
    }

    //4.发送网页图片消息(可带文字)
    private static void sendMultiMessage(boolean withText, boolean withImage, String title, String description, String imgUrl) {

        // Checked again here so the method is guarded even when called directly rather than
        // through shareWeiBo.
        if(!shareHandler.isWbAppInstalled()){
            ToastUtil.showViewToast(mContext,"请安装微博");
            return;
        }

        // A finishing mContext stops the load before it starts. The load itself uses the
        // application context.
        if(mContext.isFinishing()){
            return;
        }

        //获取网络图片
        Glide.with(PApp.getContext())
                .load(imgUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    // Only the success path is overridden, so a failed image load sends nothing
                    // and shows no message.
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        // 2. 初始化 WeiboMultiMessage 对象
                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                        // The image is squeezed to 350x350 before it is attached to the Weibo
                        // ImageObject.
                        Bitmap bitmap = Bitmap.createScaledBitmap(resource, 350, 350, true);

                        ImageObject mImageObj = new ImageObject();
                        //设置图片
                        mImageObj.setImageObject(bitmap);
                        // imgUrl doubles as the text object's actionUrl.
                        weiboMessage.textObject = getTextObj(title,description,imgUrl);
                        weiboMessage.imageObject = mImageObj;
                        // 3. 发送请求消息到微博，唤起微博分享界面
                        shareHandler.shareMessage(weiboMessage, false);
                    }
                });
    }

    //4.发送网页图片消息(可带文字)
    private static void sendMultiMessage(String title, String content, String url,int imgId) {

        // Synchronous variant that takes a bundled resource instead of a remote image.
        if(!shareHandler.isWbAppInstalled()){
            ToastUtil.showViewToast(mContext,"请安装微博");
            return;
        }

        // 2. 初始化 WeiboMultiMessage 对象
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // The decoded resource is attached at its decoded size, with no scaling, unlike the
        // 350x350 Glide paths.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),imgId);

        ImageObject mImageObj = new ImageObject();
        //设置图片
        mImageObj.setImageObject(bitmap);
        // url becomes the actionUrl of the text object.
        weiboMessage.textObject = getTextObj(title,content,url);
        weiboMessage.imageObject = mImageObj;
        // 3. 发送请求消息到微博，唤起微博分享界面
        shareHandler.shareMessage(weiboMessage, false);
    }

    //4.发送网页图片消息(可带文字)
    public static void shareWeiBoMedia(String title, String description,String imgUrl, String webpageUrl) {

        //检查是否安装微博
        if(!shareHandler.isWbAppInstalled()){
            // Same flow as the Glide-based sendMultiMessage, except that the actionUrl is
            // webpageUrl rather than the image URL.
            ToastUtil.showViewToast(mContext,"请安装微博");
            return;
        }

        // Returns before the load if mContext is finishing. No dialog is used on this path.
        if(mContext.isFinishing()){
            return;
        }

        //获取网络图片
        Glide.with(PApp.getContext())
                .load(imgUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        // 2. 初始化 WeiboMultiMessage 对象
                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                        // Same 350x350 squeeze as the other remote-image Weibo path.
                        Bitmap bitmap = Bitmap.createScaledBitmap(resource, 350, 350, true);

                        ImageObject mImageObj = new ImageObject();
                        //设置图片
                        mImageObj.setImageObject(bitmap);
                        weiboMessage.textObject = getTextObj(title,description,webpageUrl);
                        weiboMessage.imageObject = mImageObj;
                        // 3. 发送请求消息到微博，唤起微博分享界面
                        shareHandler.shareMessage(weiboMessage, false);
                    }
                });
    }

    /**
     * 3. 创建文本消息对象。
     */
    private static TextObject getTextObj(String title,String description,String url) {

        // The mapping used by every Weibo send: description becomes text, title becomes title, and
        // url becomes actionUrl.
        TextObject textObject = new TextObject();
        textObject.text = description;
        textObject.title = title;
        textObject.actionUrl = url;
        return textObject;
    }

    /**
     * 第三方应用发送请求消息到QQ客户端
     */
    private static void doShareToQQ(final Bundle params,final IUiListener listener) {
        // A missing QQ app shows a toast and returns, so nothing is posted and the listener is not
        // called.
        if (!mTencent.isQQInstalled(mContext)){
            ToastUtil.showViewToast(mContext,"请安装QQ");
            return;
        }
        // QQ分享要在主线程做
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs later on the main handler, so the calling method returns before QQ opens.
                // Callers can therefore invoke doShareToQQ from any thread, including download
                // callbacks.
                mTencent.shareToQQ(mContext, params, listener);
            }
        });
    }

    private static void doShareToQzone(final Bundle params, final IUiListener listener){
        // Posts without an install check.
        try{
            ThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    mTencent.shareToQzone(mContext, params, listener);
                }
            });
        }catch (Exception e){
            // The try/catch guards only the post() call. An exception inside run() happens later
            // on the main thread, where this catch cannot see it.
            e.printStackTrace();
        }
    }
}
