/*
 * Fetches and caches the data behind the home screen, question lists, check-in, album claiming and
 * scene setup, keeping each parsed result in a field that a matching getter returns. Each fetch
 * sends a request to API.BASEURL plus the caller's code, with the access token in a header, and
 * parses the JSON body with Gson. On success it stores the list or object and calls the inherited
 * onResponseSuccess with the code, sometimes with a suffix; otherwise it calls onResponseFailed. A
 * caller therefore starts a fetch, waits for its success notification and only then reads the
 * getter. Raw JSON of the banner, menu, scrolling-text, like and recommend responses collects in
 * one HomeDataTable, which is written to the database when a recommend response arrives and is
 * read back by the local* methods as an offline fallback.
 */
package com.dramevo.papabear.module.home.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.dramevo.papabear.API;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Rtn;
import com.dramevo.papabear.module.bll.bean.RtnAskSmallTownDetails;
import com.dramevo.papabear.module.bll.bean.RtnHomeReadNum;
import com.dramevo.papabear.module.bll.bean.RtnIsGetAlbums;
import com.dramevo.papabear.module.bll.bean.RtnSigin;
import com.dramevo.papabear.module.bll.bean.RtnSmallTownMyAnswer;
import com.dramevo.papabear.module.bll.bean.RtnWDJX;
import com.dramevo.papabear.module.bll.bean.RtnWDXZDetails;
import com.dramevo.papabear.module.bll.bean.RtnXbbAllNum;
import com.dramevo.papabear.module.bll.bean.Scene;
import com.dramevo.papabear.module.bll.db.DBUtil;
import com.dramevo.papabear.module.bll.db.table.HomeDataTable;
import com.dramevo.papabear.module.constants.APIConst;
import com.dramevo.papabear.module.home.bean.ProgramBean;
import com.dramevo.papabear.module.home.bean.RtnGetSigined;
import com.dramevo.papabear.module.home.bean.RtnHomeBanner;
import com.dramevo.papabear.module.home.bean.RtnHomeMenu;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;
import com.dramevo.papabear.module.home.bean.RtnHomeScrollingText;
import com.dramevo.papabear.module.home.bean.RtnHomeYouLike;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @desc :首页模型
 */
public class HomeModel extends CommonModel {


    /**
     * Context given to the constructor; used for request tags, toasts and database calls, while
     * several methods use the inherited context field instead.
     */
    private Context mContext;
    /**
     * One Gson instance shared by every callback and local loader, for both response bodies and
     * cached JSON text.
     */
    private Gson mGson;
    /**
     * Holds the raw JSON bodies of the latest successful banner, menu, scrolling-text, like and
     * recommend responses. Because it stores server text, the flags that callbacks set on parsed
     * objects (free, type, pType) are not part of what gets saved.
     */
    private HomeDataTable homeDataTable;
    /**
     * Null until getHomeBanner, getHomeBanner2 or getLocalBanner fills it; each success replaces
     * the whole list rather than appending to it.
     */
    private List<RtnHomeBanner.DataBean.BannerBean> banners;//banner数据
    /**
     * Null until getHomeMenu or getLocalMenu assigns it; it can become null again if the cached
     * menu JSON holds no list.
     */
    private List<RtnHomeMenu.DataBean.HomeMenu> homeMenuList;//首页菜单列表
    /**
     * Filled by getHomeScrollingText from the server or by getlocalHotQuestion from the cache;
     * both sources use the same bean type.
     */
    private List<RtnHomeScrollingText.DataBean.ScrollingTextBean> scrollingTextBeanList;//滚动文字列表
    /**
     * Starts as an empty list, but getHomeLike and getLocalLike replace it with whatever was
     * parsed, which can be null, so callers should not rely on the initial empty value.
     */
    private List<RtnHomeYouLike.DataBean.LikeBean> likeBeanList = new ArrayList<>();//你可能喜欢的
    /**
     * Starts empty; getHomeRecommende and getLocalRecommend replace it, and both set the free flag
     * on programs before listeners are notified.
     */
    private List<RtnHomeRecommende.DataBean.RecommendeBean> recommendeBeens = new ArrayList<>();//精品推荐数据
    /**
     * Replaced by getHomeMoring and getHomeMoringByAsynchttp, which both set pType to 0 on every
     * item before notifying listeners.
     */
    private List<RtnShowList.DataBean.ShowListBean> morings = new ArrayList<>();//早安晨曦
    /**
     * Written only by getHomeSleep; the local sleep methods do not touch it.
     */
    private List<RtnHomeYouLike.DataBean.LikeBean> sleeps;//哄睡专区
    /**
     * Set by isListenProgram only when the response code is 1000; a failed call keeps the previous
     * value.
     */
    private ProgramBean programBean;//判断是否是会员
    /**
     * Written only by setOnSiginLinstener; sigin calls back through the listener passed as its own
     * argument instead.
     */
    private OnSiginLinstener onSiginLinstener;//签到监听接口
    /**
     * Replaced by the array that getSigined parses. It keeps its previous contents when the server
     * sends an empty sign date.
     */
    private List<String> dateList = new ArrayList<>();//签到日期集合
    /**
     * Copied from the same getSigined response as dateList, and only when that response carries a
     * non-empty sign date.
     */
    private long dateTime;//签到年月
    /**
     * Updated together with dateTime and dateList, so the three always describe the same response.
     */
    private long percent;//签到比率
    /**
     * Set by isGetAlbums from the response data; false until the first successful call.
     */
    private boolean isReceived;//是否已经领取
    /**
     * The server's scene list exactly as received by getHomeSceneData. It is package-private,
     * unlike the other fields.
     */
    List<Scene.DataBean> sceneDatas;//已经加过场景的实体
    /**
     * Starts as an empty bean, so getShowListInfo() is not null before the first successful detail
     * fetch; each success replaces it.
     */
    private RtnShowList.DataBean.ShowListBean showListInfo = new RtnShowList.DataBean.ShowListBean();
    /**
     * Filled by getSceneData with six built-in scenes per call; getHomeSceneData then overwrites
     * its entries by index with server values.
     */
    private List<Scene.DataBean> scenceDataList = new ArrayList<>();//静态场景的实体
    /**
     * Set by getAskStart, which also resets the shared pageCount from the response total.
     */
    private List<RtnWDJX.DataBean.WDJX> wdjxList;//问答小镇分类
    /**
     * Set by getAskStartCommet; listeners are notified under the code with "ask" appended.
     */
    private List<RtnAskSmallTownDetails.DataBean.ListBean> smallTownDetails;//评论
    /**
     * Set by getAskStartDetails from the response data on code 1000.
     */
    private RtnWDXZDetails.WDJXDetails wdjxDetails;//提问详情
    /**
     * Set by getWDJXScorll, which leaves pageCount untouched so a paged list on screen keeps its
     * count.
     */
    private List<RtnWDJX.DataBean.WDJX> wdjxListScroll;//滚动
    /**
     * Set by getAskSmallTownMyAsk; shares the RtnWDJX bean type with wdjxList but is stored
     * separately.
     */
    private List<RtnWDJX.DataBean.WDJX> myAskList;//我的提问
    /**
     * Set by getAskSmallTownAnswer, which also resets pageCount.
     */
    private List<RtnSmallTownMyAnswer.DataBean.SmallTownMyAnwer> smallTownMyAnwers;//我的回答
    /**
     * Stored as text built from the numeric count, so a count of 12 becomes "12".
     */
    private String listenNum;//听过的数量
    /**
     * Copied from getQuizNum() of the getXBBASKNum response.
     */
    private int allNum;//一共的数量
    /**
     * Set from the numeric data of the getUnReadNum response; zero until the first success.
     */
    private long unReadNum;//未读数

    public HomeModel(Context context) {
        super(context);
        this.mContext = context;
        mGson = new Gson();
        homeDataTable = new HomeDataTable();
        // Every save carries the fixed id "1", and saveLocalData clears the stored home data
        // before adding this table, so each save supersedes the previous snapshot.
        homeDataTable.setId("1");
    }

    /**
     * 获取banner
     *
     * @return
     */
    public List<RtnHomeBanner.DataBean.BannerBean> getBanners() {
        // Returns the field itself, not a copy, so the caller sees the list that later fetches
        // replace and any change the caller makes is seen here.
        return banners;
    }

    /**
     * 获取homebanner
     */
    public void getHomeBanner(int type, final String code) {

        // Logs the type and code joined by " | ", for example type 1 and code "x" give "1 | x".
        LogUtil.d("参数+功能码", type + " | " + code);
        // Tagging with mContext lets OkGo cancel every request from this screen by that tag; type
        // goes out as a query parameter.
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("type", type)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    // OkGo has already converted the body to text; this callback parses it and
                    // decides success from the meta code.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("返回结果:", s);
                        // An empty body is treated as a failure: a generic server-data error
                        // toast, then onResponseFailed with the HTTP response and no exception.
                        if (!TextUtils.isEmpty(s)) {
                            RtnHomeBanner rtnHomeBanner = mGson.fromJson(s, RtnHomeBanner.class);
                            // Only meta code 1000 counts as success; any other code shows the
                            // server's own message and reports failure.
                            if (rtnHomeBanner.getMeta().getCode() == 1000) {
                                // The list is stored before listeners run, so a listener can call
                                // getBanners() straight away.
                                banners = rtnHomeBanner.getData().getList();
                                // The body is only queued in homeDataTable here; it reaches the
                                // database at the next saveLocalData, which getHomeRecommende
                                // triggers.
                                homeDataTable.setBannerData(s);
                                onResponseSuccess(code, rtnHomeBanner);

                            } else {

                                // The toast uses the inherited context while the empty-body branch
                                // uses mContext; both refer to context objects passed in from
                                // outside.
                                ToastUtil.showViewToast(context, rtnHomeBanner.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    // Called by OkGo for network errors and for exceptions raised while converting
                    // the response.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The exception is handed to ExceptionUtil with the context before
                        // listeners hear of the failure, so any message it produces appears first.
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }


    /**
     * 获取
     *
     * @return
     */
    public ProgramBean getIsprogram() {

        // Null until isListenProgram succeeds once.
        return programBean;
    }


    /**
     * 是否是会员
     */
    public void isListenProgram(final String code) {
        // No query parameters are sent; the endpoint is chosen by code alone and the result
        // depends only on the token.
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("是否是会员:", s);
                        if (!TextUtils.isEmpty(s)) {
                            ProgramBean program = mGson.fromJson(s, ProgramBean.class);
                            // A non-1000 code leaves programBean as it was, so a caller reading
                            // getIsprogram() after a failure gets the earlier result.
                            if (program.getMeta().getCode() == 1000) {

                                programBean = program;
                                onResponseSuccess(code, program);

                            } else {

                                ToastUtil.showViewToast(context, program.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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
     * 获取homebanner
     */
    public void getHomeBanner2(int type, final String code) {

        // Same outcome as getHomeBanner but over AsyncHttpClient: a new client is built per call
        // and the token is set as a default header on that client.
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("type", type);
        // The header is added to the client before the get call, so it applies to this request.
        httpClient.addHeader("access-token", getToken());
        httpClient.get(API.BASEURL + code, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // A null body and an empty body both take the generic error path.
                if (bytes != null) {
                    // new String(bytes) uses the platform default charset, which is UTF-8 on
                    // Android.
                    String s = new String(bytes);
                    if (!TextUtils.isEmpty(s)) {
                        RtnHomeBanner rtnHomeBanner = mGson.fromJson(s, RtnHomeBanner.class);
                        // Success handling matches getHomeBanner exactly, including queuing the
                        // body in homeDataTable.
                        if (rtnHomeBanner.getMeta().getCode() == 1000) {
                            banners = rtnHomeBanner.getData().getList();
                            homeDataTable.setBannerData(s);
                            onResponseSuccess(code, rtnHomeBanner);
                        } else {
                            ToastUtil.showViewToast(context, rtnHomeBanner.getMeta().getMessage());
                            // This library has no OkHttp Response, so failures pass null for both
                            // the response and the exception.
                            onResponseFailed(null, null);
                        }
                    } else {
                        ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                        onResponseFailed(null, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(null, null);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                // No toast here, unlike the onError branches of the OkGo methods; listeners
                // receive only a failure with null arguments.
                onResponseFailed(null, null);
            }
        });
    }

    /**
     * 获取首页菜单
     *
     * @return
     */
    public List<RtnHomeMenu.DataBean.HomeMenu> getHomeMenuList() {
        // Returns the live list; it can be null before any fetch or after a local load that found
        // no cached menu.
        return homeMenuList;
    }

    /**
     * 获取homeMenu
     */
    public void getHomeMenu(int pn, int ps, int type, final String code) {

        // Logs only pn and the code, not ps or type.
        LogUtil.d("参数+功能码", pn + " | " + code);
        // pn, ps and type pass through unchanged as query parameters; the response replaces the
        // whole menu list rather than adding a page.
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("pn", pn)
                .params("ps", ps)
                .params("type", type)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("首页菜单返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnHomeMenu rtnHomeMenu = mGson.fromJson(s, RtnHomeMenu.class);
                            if (rtnHomeMenu.getMeta().getCode() == 1000) {
                                homeMenuList = rtnHomeMenu.getData().getList();
                                // The menu body is cached in the menu slot, which localMenuData
                                // later reads back.
                                homeDataTable.setMenuData(s);
                                onResponseSuccess(code, rtnHomeMenu);

                            } else {

                                ToastUtil.showViewToast(context, rtnHomeMenu.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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
     * 获取首页滚动文字
     *
     * @return
     */
    public List<RtnHomeScrollingText.DataBean.ScrollingTextBean> getScrollingTextBeanList() {
        // Returns the list from the most recent server or local load, whichever ran last.
        return scrollingTextBeanList;
    }

    /**
     * 获取homeScrollingText
     */
    public void getHomeScrollingText(boolean type, final String code) {

        // The boolean type is sent as the text true or false.
        LogUtil.d("首页滚动文字参数+功能码", type + " | " + code);
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("type", type)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("首页滚动文字返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnHomeScrollingText rtnHomeScrollingText = mGson.fromJson(s, RtnHomeScrollingText.class);
                            if (rtnHomeScrollingText.getMeta().getCode() == 1000) {
                                scrollingTextBeanList = rtnHomeScrollingText.getData().getList();
                                // The scrolling-text body is kept in the table's hot-question
                                // slot, which is where localHotQuestion reads it back.
                                homeDataTable.setHotQuestionData(s);
                                onResponseSuccess(code, rtnHomeScrollingText);

                            } else {

                                ToastUtil.showViewToast(context, rtnHomeScrollingText.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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
     * 获取你可能喜欢的栏目
     *
     * @return
     */
    public List<RtnHomeYouLike.DataBean.LikeBean> getLikeBeanList() {
        // Items from the server path have pType 0; items from getLocalLike keep the cached values.
        return likeBeanList;
    }

    /**
     * 获取homeLike
     */
    public void getHomeLike(final int type, int programType, int ps, int listType, final String code) {

        // The four ints are added together before the string concatenation, so the log shows their
        // sum: 1, 0, 10 and 2 give "13 | code".
        LogUtil.d("猜你喜欢参数+功能码", type + programType + ps + listType + " | " + code);
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("type", type)
                .params("programType", programType)
                .params("ps", ps)
                .params("type", listType)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("猜你喜欢返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnHomeYouLike rtnHomeYouLike = mGson.fromJson(s, RtnHomeYouLike.class);
                            if (rtnHomeYouLike.getMeta().getCode() == 1000) {
                                likeBeanList = rtnHomeYouLike.getData().getList();
                                // The raw body is cached before pType is reset, so the cache keeps
                                // the server's values and getLocalLike does not reset them.
                                homeDataTable.setLikeData(s);
                                if (!ArrayUtil.isEmptyList(likeBeanList)) {
                                    for (int i = 0; i < likeBeanList.size(); i++) {
                                        // Each item's pType is forced to 0 whatever the server
                                        // sent.
                                        likeBeanList.get(i).setpType(0);
                                    }
                                }
                                onResponseSuccess(code, rtnHomeYouLike);

                            } else {

                                ToastUtil.showViewToast(context, rtnHomeYouLike.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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
     * 获取精品推荐
     *
     * @return
     */
    public List<RtnHomeRecommende.DataBean.RecommendeBean> getRecommendeBeens() {
        // Returns the live list with the free flags already applied by whichever of the two
        // loaders ran last.
        return recommendeBeens;
    }

    /**
     * 获取homeRecommende
     */
    public void getHomeRecommende(int pn, boolean isRecommend, int ps, final boolean isVIP, final String code) {

        // pn and ps are added as ints before concatenation, so pn 1 and ps 10 log as "11 | code".
        LogUtil.i("精品推荐参数+功能码", pn + ps + " | " + code);
        // isVIP is not sent to the server; it only drives the local marking of programs as free.
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("pn", pn)
                .params("isRecommend", isRecommend)
                .params("ps", ps)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("精品推荐返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnHomeRecommende rtnHomeRecommende = mGson.fromJson(s, RtnHomeRecommende.class);
                            if (rtnHomeRecommende.getMeta().getCode() == 1000) {
                                // Albums are marked before the list is stored, so listeners and
                                // getRecommendeBeens() see the marked objects.
                                if (!ArrayUtil.isEmptyList(rtnHomeRecommende.getData().getList())) {
                                    for (int i = 0; i < rtnHomeRecommende.getData().getList().size(); i++) {
                                        // Example: with isVIP false, an album whose isBought() is
                                        // true gets all its programs marked free and typed ALBUM
                                        // while an unbought album keeps the server's flags; with
                                        // isVIP true every album's programs are marked.
                                        if (rtnHomeRecommende.getData().getList().get(i).isBought() || isVIP) {
                                            if (!ArrayUtil.isEmptyList(rtnHomeRecommende.getData().getList().get(i).getProgramList())) {
                                                for (int j = 0; j < rtnHomeRecommende.getData().getList().get(i).getProgramList().size(); j++) {
                                                    // setFree and setType are applied together on this
                                                    // path; getLocalRecommend applies only setFree.
                                                    rtnHomeRecommende.getData().getList().get(i).getProgramList().get(j).setFree(true);
                                                    rtnHomeRecommende.getData().getList().get(i).getProgramList().get(j).setType("ALBUM");
                                                }
                                            }
                                        }
                                    }
                                }
                                recommendeBeens = rtnHomeRecommende.getData().getList();
                                // The raw body, without the free flags, is what gets cached, which
                                // is why getLocalRecommend has to reapply them.
                                homeDataTable.setRecommendData(s);
                                // This is the only place the table is saved, so banner, menu,
                                // scrolling-text and like bodies received earlier are persisted
                                // together with this one; a body arriving later is persisted only
                                // by a later recommend response.
                                saveLocalData();
                                onResponseSuccess(code, rtnHomeRecommende);

                            } else {

                                ToastUtil.showViewToast(context, rtnHomeRecommende.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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
     * Can be null after a success whose list is absent; items carry pType 0.
     */
    public List<RtnShowList.DataBean.ShowListBean> getMorings() {
        return morings;
    }

    /**
     * Failures here show no toast and skip ExceptionUtil; listeners only get onResponseFailed.
     */
    public void getHomeMoring(int pn, int ps, int programType, final String code) {

        LogUtil.d("叫早专区参数+功能码", pn + ps + " | " + code);
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("pn", pn)
                .params("ps", ps)
                .params("programType", programType)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("叫早专区返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnShowList rtnShowList = mGson.fromJson(s, RtnShowList.class);
                            if (rtnShowList.getMeta().getCode() == 1000) {
                                // pageCount is inherited and shared by every paged fetch in this
                                // model (morning, question list, comments, my questions and my
                                // answers), so it reflects whichever succeeded last.
                                pageCount = 0;
                                // The value comes from the inherited paging method applied to the
                                // total the server reports.
                                pageCount = paging(rtnShowList.getData().getTotal());
                                morings = rtnShowList.getData().getList();
                                // The list is checked before the loop because the server may send
                                // no list at all.
                                if (!ArrayUtil.isEmptyList(morings)) {
                                    for (int i = 0; i < morings.size(); i++) {
                                        morings.get(i).setpType(0);
                                    }
                                }
                                onResponseSuccess(code, rtnShowList);

                            } else {

                                onResponseFailed(response, null);
                            }
                        } else {
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * Sends the request but only logs: convertSuccess returns null without reading the body, and
     * no listener callback is made, so no field changes.
     */
    public void getMorningAndSleep(int pn, int ps, int programType, final String code) {

        LogUtil.d("叫早哄睡 ", "开始请求");
        OkGo.<Object>get(API.BASEURL + code)
                .tag(mContext)
                .params("pn", pn)
                .params("ps", ps)
                .params("programType", programType)
                .headers("access-token", getToken())
                .execute(new AbsCallback<Object>() {
                    @Override
                    public Object convertSuccess(Response response) throws Exception {
                        LogUtil.d("叫早哄睡 ", "返回convertSuccess" + response.toString());
                        return null;
                    }

                    @Override
                    public void onSuccess(Object o, Call call, Response response) {
                        LogUtil.d("叫早哄睡 ", "返回onSuccess" + response.toString());
                    }
                });
    }

    /**
     * 获取哄睡专区数据
     *
     * @return
     */
    public List<RtnHomeYouLike.DataBean.LikeBean> getSleeps() {
        // Null until getHomeSleep succeeds; the local sleep methods do not set it.
        return sleeps;
    }

    /**
     * 获取哄睡专区的列表
     *
     * @param pn
     * @param ps
     * @param programType
     * @param code
     */
    public void getHomeSleep(int pn, int ps, int programType, final String code) {
        // pn and ps are summed in the log, as in the other list fetches.
        LogUtil.d("哄睡专区参数+功能码", pn + ps + " | " + code);
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("pn", pn)
                .params("ps", ps)
                .params("programType", programType)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("哄睡专区返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            // Parses with the like-list bean, while localSleepData reads cached
                            // sleep text with the recommend bean.
                            RtnHomeYouLike rtnHomeYouLike = mGson.fromJson(s, RtnHomeYouLike.class);
                            if (rtnHomeYouLike.getMeta().getCode() == 1000) {
                                // The body is not written to homeDataTable, so getHomeSleep never
                                // updates the table's sleep slot.
                                sleeps = rtnHomeYouLike.getData().getList();
                                onResponseSuccess(code, rtnHomeYouLike);

                            } else {

                                ToastUtil.showViewToast(context, rtnHomeYouLike.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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
     * 加载本地数据
     */
    public List<RtnHomeRecommende.DataBean.RecommendeBean> localSleepData() {

        // Gson returns null for null or empty text, and that case makes the method return null.
        String SleepData = getLocalData().getSleepData();
        // The cached sleep slot is parsed as recommend data, so the result has the recommend bean
        // type.
        RtnHomeRecommende rtnHomeRecommende = mGson.fromJson(SleepData, RtnHomeRecommende.class);
        if (rtnHomeRecommende != null) {

            return rtnHomeRecommende.getData().getList();
        }
        return null;
    }

    /**
     * 获取本地哄睡
     */
    public void getLocalSleep(final String code) {

        // Reads nothing and sets no field; listeners get success with a null payload and must load
        // the cache themselves, for example through localSleepData.
        onResponseSuccess(code, null);

    }

    /**
     * 加载本地数据
     */
    public List<RtnHomeBanner.DataBean.BannerBean> localBannerData() {

        // Unlike the other local loaders, this one returns an empty list rather than null when
        // nothing is cached.
        String bannerData = getLocalData().getBannerData();
        List<RtnHomeBanner.DataBean.BannerBean> bannerBeanList = new ArrayList<>();
        RtnHomeBanner rtnHomeBanner = mGson.fromJson(bannerData, RtnHomeBanner.class);
        if (rtnHomeBanner != null) {
            // The empty list is replaced only when the cached text parses to a non-null object.
            bannerBeanList = rtnHomeBanner.getData().getList();
        }
        return bannerBeanList;
    }

    /**
     * 获取homeBanner 本地
     */
    public void getLocalBanner(final String code) {

        // Loads from the cache and then notifies success with a null payload, so listeners should
        // read getBanners() rather than the callback argument.
        banners = localBannerData();
        onResponseSuccess(code, null);

    }


    /**
     * 加载本地数据
     */
    public List<RtnHomeMenu.DataBean.HomeMenu> localMenuData() {

        // Returns null when the menu slot is empty or missing.
        String menuData = getLocalData().getMenuData();
        List<RtnHomeMenu.DataBean.HomeMenu> menuList = null;
        RtnHomeMenu rtnHomeMenu = mGson.fromJson(menuData, RtnHomeMenu.class);
        if (rtnHomeMenu != null) {
            menuList = rtnHomeMenu.getData().getList();
        }
        return menuList;
    }

    /**
     * 获取homeMenu 本地
     */
    public void getLocalMenu(final String code) {

        // Replaces homeMenuList even with null, discarding any list a server fetch stored earlier.
        homeMenuList = localMenuData();
        onResponseSuccess(code, null);

    }

    /**
     * 加载本地数据
     */
    public List<RtnHomeScrollingText.DataBean.ScrollingTextBean> localHotQuestion() {

        // Reads the slot that getHomeScrollingText fills, parsed with the scrolling-text bean.
        String hotQuestionData = getLocalData().getHotQuestionData();
        List<RtnHomeScrollingText.DataBean.ScrollingTextBean> hotQuestionList = null;
        RtnHomeScrollingText rtnHomeScrollingText = mGson.fromJson(hotQuestionData, RtnHomeScrollingText.class);
        if (rtnHomeScrollingText != null) {
            hotQuestionList = rtnHomeScrollingText.getData().getList();
        }
        return hotQuestionList;
    }

    /**
     * 获取hotQuestion 本地
     */
    public void getlocalHotQuestion(final String code) {

        // Replaces the scrolling-text list with the cached one, null included, then notifies with
        // no payload.
        scrollingTextBeanList = localHotQuestion();
        onResponseSuccess(code, null);

    }


    /**
     * 加载本地数据
     */
    public List<RtnHomeYouLike.DataBean.LikeBean> localLikeData() {

        // The cached text is the raw server body, so pType values here are the server's, not the 0
        // the server path sets.
        String likeData = getLocalData().getLikeData();
        List<RtnHomeYouLike.DataBean.LikeBean> likeList = null;
        RtnHomeYouLike rtnHomeYouLike = mGson.fromJson(likeData, RtnHomeYouLike.class);
        if (rtnHomeYouLike != null) {
            likeList = rtnHomeYouLike.getData().getList();
        }
        return likeList;
    }

    /**
     * 获取homeLike 本地
     */
    public void getLocalLike(final String code) {

        // Replaces likeBeanList without resetting pType, unlike getHomeLike.
        likeBeanList = localLikeData();
        onResponseSuccess(code, null);

    }

    /**
     * 加载本地数据
     */
    public List<RtnHomeRecommende.DataBean.RecommendeBean> localRecommendData() {

        // The cached text lacks the free flags, because getHomeRecommende saved the raw body.
        String recommendData = getLocalData().getRecommendData();
        List<RtnHomeRecommende.DataBean.RecommendeBean> recommendeBeanList = null;
        RtnHomeRecommende rtnHomeRecommende = mGson.fromJson(recommendData, RtnHomeRecommende.class);
        if (rtnHomeRecommende != null) {
            recommendeBeanList = rtnHomeRecommende.getData().getList();
        }

        return recommendeBeanList;
    }

    /**
     * 获取精品推荐 本地
     */
    public void getLocalRecommend(final String code, boolean isVIP) {

        // Rebuilds the free flags with the same rule as getHomeRecommende: a bought album or isVIP
        // true marks every program in that album free.
        recommendeBeens = localRecommendData();
        if (!ArrayUtil.isEmptyList(recommendeBeens)) {
            for (int i = 0; i < recommendeBeens.size(); i++) {
                if (recommendeBeens.get(i).isBought() || isVIP) {
                    if (!ArrayUtil.isEmptyList(recommendeBeens.get(i).getProgramList())) {
                        for (int j = 0; j < recommendeBeens.get(i).getProgramList().size(); j++) {
                            // Only setFree is reapplied here; each program's type keeps whatever
                            // the cached JSON holds.
                            recommendeBeens.get(i).getProgramList().get(j).setFree(true);
                        }
                    }
                }
            }
        }
        // Success is reported with a null payload even when the cache was empty and
        // recommendeBeens is null.
        onResponseSuccess(code, null);

    }

    /**
     * 加载本地数据
     */
    public List<RtnHomeYouLike.DataBean.LikeBean> localMorningData() {

        // Reads the morning slot with the like bean, although getHomeMoring parses server data
        // with the show-list bean and never writes this slot.
        String morningData = getLocalData().getMorningData();
        List<RtnHomeYouLike.DataBean.LikeBean> morningList = null;
        RtnHomeYouLike rtnHomeYouLike = mGson.fromJson(morningData, RtnHomeYouLike.class);
        if (rtnHomeYouLike != null) {
            morningList = rtnHomeYouLike.getData().getList();
        }
        return morningList;
    }

    /**
     * 获取Morning 本地
     */
    public void getLocalMorning(final String code) {

        // Reads nothing and changes no field; only notifies success with a null payload.
        onResponseSuccess(code, null);

    }

    /**
     * 获取本地数据
     */
    private HomeDataTable getLocalData() {

        // Never returns null: when the database has no home data, a fresh empty table is returned
        // and the local* loaders parse its empty slots.
        HomeDataTable dataTable = DBUtil.getHomeData(mContext);
        if (dataTable != null) {
            return dataTable;
        } else {

            return new HomeDataTable();
        }
    }

    /**
     * 保存数据到本地
     */
    public void saveLocalData() {

        // The old rows are deleted before the add, so the stored home data is replaced rather than
        // added to.
        DBUtil.deleteAllHomeData(mContext);
        DBUtil.addHomeData(mContext, homeDataTable);
        // The table read back here is discarded; the next local* call reads the database again.
        getLocalData();

    }

    /**
     * 设置监听接口
     *
     * @param listener
     */
    public void setOnSiginLinstener(OnSiginLinstener listener) {


        // Stores the listener, but sigin reports to the listener given as its own argument.
        this.onSiginLinstener = listener;
    }

    /**
     * 签到
     */
    public void sigin(final String code, final OnSiginLinstener onSiginLinstener) {
        // Sends a POST with no form parameters; only the token identifies the user.
        LogUtil.d("签到+功能码", code);
        // The listener argument shadows the field of the same name, so it, not the one set through
        // setOnSiginLinstener, receives the callbacks.
        OkGo.<String>post(API.BASEURL + code)
                .tag(mContext)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("签到返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnSigin rtnSigin = mGson.fromJson(s, RtnSigin.class);
                            // Success here is judged by meta isSuccess() rather than by code 1000
                            // as in most fetch methods.
                            if (rtnSigin.getMeta().isSuccess()) {
                                // The success toast uses the application context from PApp, so it
                                // does not depend on this model's context.
                                ToastUtil.showViewToast(PApp.getContext(), "签到成功");
                                if (onSiginLinstener != null) {

                                    onSiginLinstener.onSiginSuccess();
                                }

                            } else {
                                // The listener hears of the failure before the toast and before
                                // onResponseFailed.
                                if (onSiginLinstener != null) {

                                    onSiginLinstener.onSiginFailed();
                                }
                                ToastUtil.showViewToast(context, rtnSigin.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            if (onSiginLinstener != null) {

                                onSiginLinstener.onSiginFailed();
                            }
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport errors reach onResponseFailed but call neither listener
                        // method.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });

    }

    /**
     * 获取日期集合
     *
     * @return
     */
    public List<String> getDateList() {
        // Returns the list parsed by the latest getSigined that had a non-empty sign date, or the
        // initial empty list.
        return dateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    /**
     * 获取签到时间
     *
     * @return
     */
    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }


    /**
     * 已经签到
     */
    public void getSigined(int month, int year, final String code) {
        // Uses the inherited token field directly, where most methods call getToken().
        LogUtil.d("已经签到+功能码", code);
        // year and month go out as query parameters; the parameter order is month then year.
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("year", year)
                .params("month", month)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("已签到返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnGetSigined rtnGetSigined = mGson.fromJson(s, RtnGetSigined.class);
                            // Success is judged by isSuccess(), as in sigin.
                            if (rtnGetSigined.getMeta().isSuccess()) {
                                String str = "";
                                // An empty sign date leaves dateList, dateTime and percent
                                // unchanged but still reports success.
                                if (!rtnGetSigined.getData().getSignDate().equals("")) {
                                    str = rtnGetSigined.getData().getSignDate();
                                    // The sign date may arrive wrapped in an extra pair of quotes;
                                    // the leading one is dropped first.
                                    if (str.indexOf("\"") == 0) {

                                        str = str.substring(1, str.length());
                                    }
                                    // The trailing quote is then dropped, so a value of
                                    // "["a","b"]" with wrapping quotes becomes ["a","b"].
                                    if (str.lastIndexOf("\"") == str.length() - 1) {
                                        str = str.substring(0, str.length() - 1);
                                    }
                                    // fastjson parses the bare array into strings, giving two
                                    // entries for the example above; Gson is not used for this
                                    // step.
                                    dateList = JSON.parseArray(str, String.class);

                                    // dateTime and percent are copied only inside this branch, so
                                    // they always match the dateList just parsed.
                                    dateTime = rtnGetSigined.getData().getDateNum();
                                    percent = rtnGetSigined.getData().getPercent();
                                    LogUtil.e("str========" + str);
                                }

                                onResponseSuccess(code, rtnGetSigined);

                            } else {

                                ToastUtil.showViewToast(context, rtnGetSigined.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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
     * 更新TOKEN
     */
    public void updateToken(String s, final String code) {
        // Logs the code at error level, as several methods below do.
        LogUtil.e("更新Token+功能码", code);
        // The new token goes out as the form parameter token; the method name and POST come from
        // the caller's code.
        OkGo.<String>post(API.BASEURL + code)
                .tag(mContext)
                .headers("access-token", s)
                .params("token", s)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    // Inside the callback s is the response body, shadowing the token argument of
                    // the same name.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("更新Token返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = mGson.fromJson(s, Rtn.class);
                            // On success the response data, converted with toString(), is stored
                            // under the key token in the app config, where later requests can pick
                            // it up.
                            if (rtn.getMeta().isSuccess()) {

                                //刷新token
                                PApp.getInstance().getAppConfig().setString("token", rtn.getData().toString());
                                onResponseSuccess(code, rtn);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }

    /**
     * The count as text; null before the first successful getXBBASKNum.
     */
    public String getListenNum() {
        return listenNum;
    }

    public int getAllNum() {
        return allNum;
    }

    /**
     * 获取小熊超市里面听和问的总数量
     */
    public void getXBBASKNum(final String code) {
        // Both counts come from one response and are updated together.
        LogUtil.e("获取熊爸爸提问数", code);
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("获取熊爸爸提问数返回结果:", s);
                        // Any exception while parsing or inside the listeners is caught and
                        // printed, and in that case no failure callback is made.
                        try {

                            if (!TextUtils.isEmpty(s)) {
                                RtnXbbAllNum rtn = mGson.fromJson(s, RtnXbbAllNum.class);
                                if (rtn.getMeta().isSuccess()) {
                                    // allNum keeps its int type while listenNum is turned into
                                    // text.
                                    allNum = rtn.getData().getQuizNum();
                                    listenNum = rtn.getData().getListenNum() + "";
                                    onResponseSuccess(code, rtn);
                                } else {
                                    onResponseFailed(response, null);
                                }
                            } else {
                                onResponseFailed(response, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onResponseFailed(response, e);
                    }
                });

    }

    /**
     * 只是测试的
     */
    public void test() {
        String url = "http://203.0.113.10:10002/dtjcy/MyFlow.action?page=1&pagesize=10&tsuserid=USER_ID_PLACEHOLDER&type=2";
        LogUtil.e("test", url);
        // Sends no token and only logs the body; nothing is parsed, stored or reported to
        // listeners.
        OkGo.<String>get(url)
                .tag(mContext)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        LogUtil.e("test"
                                + "返回结果 : ", s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors are left to the superclass callback; nothing else happens.
                        super.onError(call, response, e);

                    }
                });

    }

    /**
     * 发送用户位置信息
     */
    public void sendLocation(double lat, double lng, final String code) {

        // Logs the code together with both coordinates.
        LogUtil.e("发送用户位置", code + "lat" + lat + "lng " + lng);
        // lat and lng go out as form parameters of a POST; nothing from the response is stored,
        // and failures show no toast.
        OkGo.<String>post(API.BASEURL + code)
                .tag(mContext)
                .params("lat", lat)
                .params("lng", lng)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("发送用户位置返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = mGson.fromJson(s, Rtn.class);
                            // Success is judged by isSuccess(); the parsed Rtn is passed to
                            // listeners as is.
                            if (rtn.getMeta().isSuccess()) {

                                onResponseSuccess(code, rtn);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    public RtnShowList.DataBean.ShowListBean getShowListInfo() {
        // Returns the current bean; it is the empty initial bean until getShowListInfo(String,
        // String) succeeds.
        return showListInfo;
    }

    /**
     * 获取专辑节目详情
     */
    public void getShowListInfo(String albumId, final String code) {

        LogUtil.e("节目详情", code);
        // The id is appended directly to code, so code "album/" and id "42" request BASEURL +
        // "album/42".
        OkGo.<String>get(API.BASEURL + code + albumId)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("节目详情返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnShowList rtnShowList = mGson.fromJson(s, RtnShowList.class);
                            if (rtnShowList.getMeta().getCode() == 1000) {
                                // The body is parsed twice: once to check the meta code, then as
                                // RtnShowList.DataBean, whose getData() yields the album bean.
                                RtnShowList.DataBean rtnShowListDataBean = mGson.fromJson(s, RtnShowList.DataBean.class);
                                showListInfo = rtnShowListDataBean.getData();
                                // Every album fetched this way is marked free and try-listen,
                                // whatever the server sent.
                                showListInfo.setFree(true);
                                showListInfo.setTryLinsten(true);

                                onResponseSuccess(code, rtnShowList);
                            } else {
                                // On this path, error codes and empty bodies show a toast and
                                // call onResponseFailed.
                                ToastUtil.showViewToast(context, rtnShowList.getMeta().getMessage());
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
     * 获取专辑节目详情
     */
    public void getShowListInfoByAsynchttp(String albumId, final String code) {

        // AsyncHttpClient version of getShowListInfo; it does not set the free or try-listen
        // flags.
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        httpClient.addHeader("access-token", getToken());
        httpClient.get(API.BASEURL + code + albumId, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                // Only a null body takes the error branch; a non-null body goes straight to Gson
                // without an empty check.
                if (bytes != null) {
                    String s = new String(bytes);
                    RtnShowList rtnShowList = mGson.fromJson(s, RtnShowList.class);
                    if (rtnShowList.getMeta().getCode() == 1000) {
                        // Uses the same double parse as getShowListInfo.
                        RtnShowList.DataBean rtnShowListDataBean = mGson.fromJson(s, RtnShowList.DataBean.class);
                        showListInfo = rtnShowListDataBean.getData();
                        onResponseSuccess(code, rtnShowList);
                    } else {
                        ToastUtil.showViewToast(context, rtnShowList.getMeta().getMessage());
                        onResponseFailed(null, null);

                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(null, null);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                onResponseFailed(null, null);

            }
        });

    }

    /**
     * 获取Morning 异步加载
     */
    public void getHomeMoringByAsynchttp(int pn, int ps, int programType, final String code) {


        // AsyncHttpClient version of getHomeMoring with the same parameters and the same success
        // handling.
        AsyncHttpClient httpClient = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        requestParams.put("pn", pn);
        requestParams.put("ps", ps);
        requestParams.put("programType", programType);
        httpClient.addHeader("access-token", getToken());
        httpClient.get(API.BASEURL + code, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (bytes != null) {
                    String s = new String(bytes);
                    RtnShowList rtnShowList = mGson.fromJson(s, RtnShowList.class);
                    if (rtnShowList.getMeta().getCode() == 1000) {

                        // Resets the shared pageCount exactly as getHomeMoring does.
                        pageCount = 0;
                        pageCount = paging(rtnShowList.getData().getTotal());
                        morings = rtnShowList.getData().getList();
                        if (!ArrayUtil.isEmptyList(morings)) {
                            for (int j = 0; j < morings.size(); j++) {
                                morings.get(j).setpType(0);
                            }
                        }
                        onResponseSuccess(code, rtnShowList);

                    } else {
                        // Failures show no toast, matching getHomeMoring.
                        onResponseFailed(null, null);
                    }
                } else {
                    onResponseFailed(null, null);
                }

            }

            // Transport failures here report with a null response and a null exception.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                onResponseFailed(null, null);
            }
        });

    }


    public List<RtnWDJX.DataBean.WDJX> getWdjxList() {
        // Null until getAskStart succeeds.
        return wdjxList;
    }

    /**
     * 获取问答小镇
     *
     * @param pn
     * @param ps
     * @param typeTags
     * @param code
     */
    public void getAskStart(int pn, int ps, boolean typeTags, final String code) {

        // pn and ps are summed in the log.
        LogUtil.d("问答小镇+功能码", pn + ps + " | " + code);
        // typeTags goes out as true or false.
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("pn", pn)
                .params("ps", ps)
                .params("typeTags", typeTags)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("问答小镇返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnWDJX rtnShowList = mGson.fromJson(s, RtnWDJX.class);
                            if (rtnShowList.getMeta().getCode() == 1000) {
                                // Resets the shared pageCount, so it now describes this list.
                                pageCount = 0;
                                pageCount = paging(rtnShowList.getData().getTotal());
                                wdjxList = rtnShowList.getData().getList();

                                onResponseSuccess(code, rtnShowList);

                            } else {

                                ToastUtil.showViewToast(context, rtnShowList.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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

    public List<RtnAskSmallTownDetails.DataBean.ListBean> getSmallTownDetails() {
        // Null until getAskStartCommet succeeds.
        return smallTownDetails;
    }

    /**
     * 问答小镇评论
     *
     * @param albumId
     * @param pn
     * @param code
     */
    public void getAskStartCommet(String albumId, int pn, String userId, final String code) {

        // The id is appended directly to code; page size, isAll false, type 7 and an empty userId
        // are sent for every call, so the userId argument does not reach the request.
        OkGo.<String>get(API.BASEURL + code + albumId)
                .tag(mContext)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .params("isAll", false)
                .params("type", 7)
                .params("userId", "")
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("问答小镇详情评论返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnAskSmallTownDetails rtnAskSmallTownDetails = mGson.fromJson(s, RtnAskSmallTownDetails.class);
                            if (rtnAskSmallTownDetails.getMeta().getCode() == 1000) {
                                pageCount = 0;
                                // Resets the shared pageCount, replacing the count of any other
                                // paged list.
                                pageCount = paging(rtnAskSmallTownDetails.getData().getTotal());
                                smallTownDetails = rtnAskSmallTownDetails.getData().getList();

                                // The "ask" suffix lets listeners tell this response apart from
                                // others that use the same code.
                                onResponseSuccess(code + "ask", rtnAskSmallTownDetails);

                            } else {

                                ToastUtil.showViewToast(context, rtnAskSmallTownDetails.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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

    public RtnWDXZDetails.WDJXDetails getWdjxDetails() {
        // Null until getAskStartDetails succeeds.
        return wdjxDetails;
    }

    /**
     * 获取问答小镇详情
     */
    public void getAskStartDetails(String dataId, final String code) {

        // The id is appended directly to code, as in getShowListInfo.
        OkGo.<String>get(API.BASEURL + code + dataId)
                .tag(mContext)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("问答小镇详情返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnWDXZDetails rtnWDXZDetails = mGson.fromJson(s, RtnWDXZDetails.class);
                            if (rtnWDXZDetails.getMeta().getCode() == 1000) {
                                // Only the data part is kept; the meta is discarded after the
                                // check.
                                wdjxDetails = rtnWDXZDetails.getData();
                                onResponseSuccess(code, rtnWDXZDetails);

                            } else {

                                ToastUtil.showViewToast(context, rtnWDXZDetails.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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

    public List<RtnWDJX.DataBean.WDJX> getWdjxListScroll() {
        // Null until getWDJXScorll succeeds.
        return wdjxListScroll;
    }

    /**
     * 获取滚动数据
     *
     * @param pn
     * @param ps
     * @param sortType
     * @param code
     */
    public void getWDJXScorll(int pn, int ps, int sortType, final String code) {

        LogUtil.d("问答精选+功能码", pn + ps + " | " + code);
        // pn, ps and sortType go out as query parameters.
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("pn", pn)
                .params("ps", ps)
                .params("sortType", sortType)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("问答精选返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnWDJX rtnShowList = mGson.fromJson(s, RtnWDJX.class);
                            if (rtnShowList.getMeta().getCode() == 1000) {
                                // pageCount is left alone on this path, unlike getAskStart.
                                wdjxListScroll = rtnShowList.getData().getList();
                                // The "scroll" suffix keeps this success apart from getAskStart's
                                // when both use the same code.
                                onResponseSuccess(code + "scroll", rtnShowList);

                            } else {

                                ToastUtil.showViewToast(context, rtnShowList.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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

    public List<RtnWDJX.DataBean.WDJX> getMyAskList() {

        // Null until getAskSmallTownMyAsk succeeds.
        return myAskList;
    }

    /**
     * 获取我的问答小镇数据
     *
     * @param pn
     * @param type
     * @param code
     */
    public void getAskSmallTownMyAsk(int pn, int type, final String code) {

        // Page size comes from APIConst.PAGESIZE, not from the caller.
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .params("type", type)
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.d("问答小镇我的提问返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnWDJX rtnWDJX = mGson.fromJson(s, RtnWDJX.class);
                            if (rtnWDJX.getMeta().getCode() == 1000) {
                                // Resets the shared pageCount.
                                pageCount = 0;
                                pageCount = paging(rtnWDJX.getData().getTotal());
                                myAskList = rtnWDJX.getData().getList();
                                onResponseSuccess(code, rtnWDJX);

                            } else {

                                ToastUtil.showViewToast(context, rtnWDJX.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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

    public List<RtnSmallTownMyAnswer.DataBean.SmallTownMyAnwer> getSmallTownMyAnwers() {
        // Null until getAskSmallTownAnswer succeeds.
        return smallTownMyAnwers;
    }

    /**
     * 获取问答小镇我的回答
     *
     * @param pn
     * @param code
     */
    public void getAskSmallTownAnswer(int pn, final String code) {

        // dataType 0 and an empty type are sent on every call.
        OkGo.<String>get(API.BASEURL + code)
                .tag(mContext)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .params("dataType", 0)
                .params("type", "")
                .headers("access-token", getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The log label repeats the one from getAskSmallTownMyAsk although this
                        // response holds answers.
                        LogUtil.d("问答小镇我的提问返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnSmallTownMyAnswer rtnWDJX = mGson.fromJson(s, RtnSmallTownMyAnswer.class);
                            if (rtnWDJX.getMeta().getCode() == 1000) {
                                pageCount = 0;
                                // Resets the shared pageCount.
                                pageCount = paging(rtnWDJX.getData().getTotal());
                                smallTownMyAnwers = rtnWDJX.getData().getList();
                                onResponseSuccess(code, rtnWDJX);

                            } else {

                                ToastUtil.showViewToast(context, rtnWDJX.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        } else {
                            ToastUtil.showViewToast(mContext, mContext.getString(R.string.server_data_error));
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

    public long getUnReadNum() {
        // Zero until the first successful getUnReadNum(String).
        return unReadNum;
    }

    /**
     * 获取首页用户未读消息数
     */
    public void getUnReadNum(final String code) {

        LogUtil.e("首页未读数", code);
        // Uses the inherited token field and context; failures show no toast.
        OkGo.<String>get(API.BASEURL + code)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("首页未读数返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnHomeReadNum rtnHomeReadNum = mGson.fromJson(s, RtnHomeReadNum.class);
                            if (rtnHomeReadNum.getMeta().getCode() == 1000) {
                                // The response data is a single number, stored as it comes.
                                unReadNum = rtnHomeReadNum.getData();
                                onResponseSuccess(code, rtnHomeReadNum);
                            } else {
                                onResponseFailed(response, null);
                            }
                        } else {
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    public boolean isReceived() {
        // False until isGetAlbums succeeds.
        return isReceived;
    }

    /**
     * 是否领取过专辑
     */
    public void isGetAlbums(String albumsId, final String code) {

        LogUtil.e("是否领取", code);
        // The path is code followed by the literal isReceived, and the albumsId argument is not
        // part of the request.
        OkGo.<String>get(API.BASEURL + code + "isReceived")
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("是否领取返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            RtnIsGetAlbums rtnIsGetAlbums = mGson.fromJson(s, RtnIsGetAlbums.class);
                            if (rtnIsGetAlbums.getMeta().getCode() == 1000) {
                                isReceived = rtnIsGetAlbums.getData().isIsReceived();
                                // Listeners are notified under code plus "isReceived", matching
                                // the path suffix.
                                onResponseSuccess(code + "isReceived", rtnIsGetAlbums);
                            } else {
                                ToastUtil.showViewToast(context, rtnIsGetAlbums.getMeta().getMessage());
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
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * 领取专辑
     */
    public void getAlbums(String albumsId, final String code) {

        LogUtil.e("领取专辑", code);
        // POSTs albumId and a source of 0; nothing from the response is stored.
        OkGo.<String>post(API.BASEURL + code)
                .tag(context)
                .params("albumId", albumsId)
                .params("source", 0)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("领取专辑返回结果:", s);
                        if (!TextUtils.isEmpty(s)) {
                            Rtn rtn = mGson.fromJson(s, Rtn.class);
                            // Success is judged by code 1000, unlike sigin and updateToken.
                            if (rtn.getMeta().getCode() == 1000) {
                                onResponseSuccess(code, rtn);
                            } else {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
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
                        onResponseFailed(response, e);
                    }
                });
    }

    public List<Scene.DataBean> getScenceDataList() {
        // Returns the live list, which is empty until getSceneData runs.
        return scenceDataList;
    }

    /**
     * 初始化场景数据
     */
    public List<Scene.DataBean> getSceneData() {
        // Builds six fixed scenes from app resources, each with matching name, type and voice
        // name.
        List<Scene.DataBean> dataBeen = new ArrayList<>();

        Scene.DataBean dataBean = new Scene.DataBean();
        dataBean.setImg(R.mipmap.scene_morning);
        dataBean.setInfo("叫早");
        dataBean.setName("MORNINGCALL");
        dataBean.setType("MORNINGCALL");
        dataBean.setSceneImg(R.drawable.scene_morning);
        dataBean.setValue(0);
        dataBean.setVoiceName("MORNINGCALL");
        dataBean.setArwVoice(R.raw.scene_morning);
        dataBeen.add(dataBean);
        // Each scene is added both to the returned list and to scenceDataList, so a second call
        // leaves twelve entries in the field while returning six.
        scenceDataList.add(dataBean);

        dataBean = new Scene.DataBean();
        dataBean.setImg(R.mipmap.scene_sleep);
        dataBean.setInfo("哄睡");
        dataBean.setName("COAXSLEEP");
        dataBean.setType("COAXSLEEP");
        dataBean.setSceneImg(R.drawable.scene_sleep);
        dataBean.setValue(3);
        dataBean.setVoiceName("COAXSLEEP");
        dataBean.setArwVoice(R.raw.scene_sleep);
        dataBeen.add(dataBean);
        scenceDataList.add(dataBean);

        dataBean = new Scene.DataBean();
        dataBean.setImg(R.mipmap.scene_go);
        dataBean.setInfo("出行");
        dataBean.setName("journey");
        dataBean.setType("journey");
        dataBean.setSceneImg(R.drawable.scene_go);
        dataBean.setValue(4);
        dataBean.setVoiceName("journey");
        dataBean.setArwVoice(R.raw.scene_goingout);
        dataBeen.add(dataBean);
        scenceDataList.add(dataBean);

        dataBean = new Scene.DataBean();
        dataBean.setImg(R.mipmap.scene_shaure);
        dataBean.setInfo("洗澡");
        dataBean.setName("shower");
        dataBean.setType("shower");
        dataBean.setSceneImg(R.drawable.scene_shower);
        dataBean.setValue(5);
        dataBean.setVoiceName("shower");
        dataBean.setArwVoice(R.raw.scene_shower);
        dataBeen.add(dataBean);
        scenceDataList.add(dataBean);

        dataBean = new Scene.DataBean();
        dataBean.setImg(R.mipmap.scene_eat);
        dataBean.setInfo("吃饭");
        dataBean.setName("eat");
        dataBean.setType("eat");
        dataBean.setSceneImg(R.drawable.scene_eat);
        dataBean.setValue(6);
        dataBean.setVoiceName("eat");
        dataBean.setArwVoice(R.raw.scene_eat);
        dataBeen.add(dataBean);
        scenceDataList.add(dataBean);

        dataBean = new Scene.DataBean();
        dataBean.setImg(R.mipmap.scene_wanshua);
        dataBean.setInfo("玩耍");
        dataBean.setName("play");
        dataBean.setType("play");
        dataBean.setSceneImg(R.drawable.scene_game);
        dataBean.setValue(7);
        dataBean.setVoiceName("play");
        dataBean.setArwVoice(R.raw.scene_play);
        dataBeen.add(dataBean);
        scenceDataList.add(dataBean);

        return dataBeen;
    }

    public List<Scene.DataBean> getSceneDatas() {
        // Null until getHomeSceneData succeeds.
        return sceneDatas;
    }


    /**
     * 获取全部场景
     */
    public void getHomeSceneData(final String code) {

        // Uses the inherited token field and context.
        OkGo.<String>get(API.BASEURL + code)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("获取场景返回 =", s);
                        if (!TextUtils.isEmpty(s)) {

                            // Parsing, the overwrite loop and the listener call are all inside
                            // this try block.
                            try {

                                Scene scene = mGson.fromJson(s, Scene.class);
                                if (scene.getMeta().getCode() == 1000) {

                                    // The server list is kept as received, while its values are
                                    // copied into scenceDataList below.
                                    sceneDatas = scene.getData();
                                    // getSceneData must run first, because the loop indexes
                                    // scenceDataList by position.
                                    if (!ArrayUtil.isEmptyList(sceneDatas)) {

                                        // 用服务端返回的场景覆盖本地静态场景的对应项
                                        for (int i = 0; i < sceneDatas.size(); i++) {

                                            //数值
                                            getScenceDataList().get(i).setValue(sceneDatas.get(i).getValue());
                                            // Only value, image, info and name are copied; type,
                                            // voice name, sound and scene image keep their
                                            // built-in values. Example: a server list of two
                                            // entries updates the first two built-in scenes and
                                            // leaves the other four as built.
                                            getScenceDataList().get(i).setImage(sceneDatas.get(i).getImage());
                                            getScenceDataList().get(i).setInfo(sceneDatas.get(i).getInfo());
                                            getScenceDataList().get(i).setName(sceneDatas.get(i).getName());
                                        }
                                    }

                                    onResponseSuccess(code, scene);

                                } else {

                                    ToastUtil.showViewToast(context, scene.getMeta().getMessage());
                                    // This failure passes a null response, unlike the empty-body
                                    // branch below.
                                    onResponseFailed(null, null);
                                }
                            }catch (Exception e){
                                // An exception, including an index past the end of scenceDataList
                                // when the server sends more scenes than getSceneData added, is
                                // printed and no listener is told.
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * Callbacks for sigin: exactly one of them runs for a parsed or empty body, and neither runs
     * on a transport error.
     */
    public interface OnSiginLinstener {

        public void onSiginSuccess();

        public void onSiginFailed();
    }
}
