/*
 * Sends the account-area REST requests of the app and caches what they return, including profile,
 * WeChat binding, questions and answers, beans and balance, cards, collections, listening history,
 * purchases, prizes, feedback and playback position. Each public request method sends an
 * asynchronous OkGo GET, POST or DELETE to API.BASEURL plus the caller's function path, usually
 * with the inherited token in an access-token header. It parses the body with one shared Gson into
 * a matching Rtn bean. On success it stores part of the data in a field, sometimes recomputes the
 * inherited pageCount, and passes the data to onResponseSuccess keyed by the function string,
 * sometimes with a suffix. Otherwise it mostly toasts the server message and calls
 * onResponseFailed, so getters are meaningful only after the matching success callback has run.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dvp.base.util.FileUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.DeleteRequest;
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
import com.dramevo.papabear.module.bll.bean.RtnBabyCard;
import com.dramevo.papabear.module.bll.bean.RtnCards;
import com.dramevo.papabear.module.bll.bean.RtnCollection;
import com.dramevo.papabear.module.bll.bean.RtnEvaluate;
import com.dramevo.papabear.module.bll.bean.RtnGetCard;
import com.dramevo.papabear.module.bll.bean.RtnGetSouceId;
import com.dramevo.papabear.module.bll.bean.RtnIsBindWx;
import com.dramevo.papabear.module.bll.bean.RtnIsCollec;
import com.dramevo.papabear.module.bll.bean.RtnListenerHistory;
import com.dramevo.papabear.module.bll.bean.RtnLogAudio;
import com.dramevo.papabear.module.bll.bean.RtnLookAnwser;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.bean.RtnMustCard;
import com.dramevo.papabear.module.bll.bean.RtnMyAnswer;
import com.dramevo.papabear.module.bll.bean.RtnMyBuyAlbums;
import com.dramevo.papabear.module.bll.bean.RtnMyCard;
import com.dramevo.papabear.module.bll.bean.RtnMyCollection;
import com.dramevo.papabear.module.bll.bean.RtnMyMoney;
import com.dramevo.papabear.module.bll.bean.RtnMyPrizes;
import com.dramevo.papabear.module.bll.bean.RtnMyQuestion;
import com.dramevo.papabear.module.bll.bean.RtnMybeans;
import com.dramevo.papabear.module.bll.executor.DownLoadMusicCallback;
import com.dramevo.papabear.module.bll.record.utils.FileUtils;
import com.dramevo.papabear.module.constants.APIConst;
import com.dramevo.papabear.module.home.bean.ProgramBean;
import com.dramevo.papabear.module.home.bean.RtnBindPhone;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;
import com.dramevo.papabear.module.home.ui.MainActivity;
import com.dramevo.papabear.module.home.ui.SplashActivity;

import java.io.File;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的
 */
public class MineModel extends CommonModel {

    private MainActivity mainActivity;

    /**
     * Context given at construction. It tags every request so OkGo can cancel them together by
     * that tag, it supplies toasts and string resources, and getMine uses it to start
     * SplashActivity.
     */
    private Context context;

    //Audio program id
    private Integer programId;

    //Audio index
    private int index;

    /**
     * Last page of albums from getMyBuyAlbums. Each album, and every program inside it, is already
     * flagged free before the list is stored here.
     */
    private List<RtnHomeRecommende.DataBean.RecommendeBean> myBuyAlbumsList;

    /**
     * Last page of records from getMyOrderList. Each successful call replaces it rather than
     * appending to it.
     */
    private List<RtnMyBuyAlbums.DataBean.MyBuyAlbums> albums;

    /**
     * Latest page of prizes from getMyPrizesList. Each success replaces the previous page, so
     * earlier pages are not kept.
     */
    private List<RtnMyPrizes.DataBean.MyPrizes> prizesList;

    /**
     * Latest page of cards from getMyCard, filtered by the state value the caller passed as type.
     */
    private List<RtnMyCard.DataBean.MyCard> myCards;

    /**
     * Total card count from the last getMyCard success, kept as text. It counts every page: a
     * server total of 45 yields "45", while myCards holds only the page that was returned.
     */
    private String myCardCount;

    /**
     * Coupons returned by getCanUseCard for one goods id. Each success replaces the list.
     */
    private List<RtnCards.DataBean.UseCards> cardsList;

    /**
     * Single Gson instance built in the constructor. It parses every response and also serializes
     * mine into the "userInfo" config entry.
     */
    private Gson gson;

    /**
     * Latest page of bean records from getMyBeans(int, String).
     */
    private List<RtnMybeans.DataBean.MyBeans> myBeansList;

    /**
     * Must-answer cards from getMyMustCard, which asks for 100 per request.
     */
    private List<RtnMustCard.DataBean.MustAskCard> mustCardList;

    /**
     * WeChat binding flag from the last successful isBindWX. It stays false until one succeeds,
     * and a failed call leaves it unchanged.
     */
    private boolean bind;

    /**
     * Profile from the last successful getMine(String). It is null before then, and its JSON form
     * is also written to app config.
     */
    private RtnMine.Mine mine;

    /**
     * Listening history from getListenerHistory, with every entry flagged free.
     */
    private List<RtnListenerHistory.DataBean.ListenHistory> listenHistoryList;

    /**
     * Collections from getMyCollec, with every entry flagged free.
     */
    private List<RtnMyCollection.DataBean.MyCollection> myCollectionList;

    /**
     * Returns the cached profile without sending anything; the overload getMine(String) performs
     * the request. This stays null until that request's success path has run.
     */
    public RtnMine.Mine getMine() {
        return mine;
    }

    /**
     * Question list. getMyQuestion replaces it with the returned page, and getUserSound inserts
     * its items at the front.
     */
    private List<RtnMyQuestion.DataBean.MyQuestion> myQuestionList;

    /**
     * Latest page of balance records from getMyMoney(int, String).
     */
    private List<RtnMyMoney.DataBean.MyMoney> myMoneyList;

    /**
     * Latest page of answers from getMyAnwswer.
     */
    private List<RtnMyAnswer.DataBean.MyAnswer> myAnswers;

    /**
     * Membership result that isListenProgram stores only when the response code is 1000.
     */
    private ProgramBean programBean;

    /**
     * Returns the bean from isListenProgram. It keeps its previous value, null at first, when that
     * call fails.
     */
    public ProgramBean getIsprogram() {
        return programBean;
    }


    /**
     * Answer detail stored by answerDetails. feedBack parses into the same bean type but never
     * writes here.
     */
    private RtnLookAnwser.Anwser anwsers;

    /**
     * Bean balance copied from the profile in getMine. It is 0 until that succeeds.
     */
    private int myBeans;

    /**
     * Cash copied from the profile in getMine. It is 0.0 until that succeeds.
     */
    private double myMoney;

    /**
     * Reads the cached cash value only; the overload getMyMoney(int, String) is the method that
     * fetches balance records.
     */
    public double getMyMoney() {
        return myMoney;
    }

    /**
     * Reads the cached bean count only; getMyBeans(int, String) is the method that fetches bean
     * records.
     */
    public int getMyBeans() {
        return myBeans;
    }

    /**
     * Text form of the id of the first item returned by getSouceId(String). It is left unchanged
     * when that list is empty.
     */
    private String souceId;

    /**
     * Data string returned by getBabyCard, stored exactly as received.
     */
    private String imgPath;

    /**
     * Collection flag from the last successful isCollect. setCollec and cancleCollec do not change
     * it, so it can lag behind until isCollect runs again.
     */
    private boolean isCollec;

    /**
     * Stores the context used for tagging, toasts and intents, and builds the shared Gson. The
     * token sent in headers comes from CommonModel, not from this constructor.
     */
    public MineModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    /**
     * 是否是会员
     *
     * @param function
     */
    public void isListenProgram(String function) {
        // This request reads the token through getToken() instead of the token field that the
        // other requests use. No query parameters are sent; the function path alone selects the
        // check.
        OkGo.<String>get(API.BASEURL + function).tag(context).headers("access-token", getToken()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("是否是会员:", s);
                if (!TextUtils.isEmpty(s)) {
                    ProgramBean bean = gson.fromJson(s, ProgramBean.class);
                    // Success here means meta code 1000, not meta isSuccess(). Only in that case
                    // is programBean replaced and the bean reported under the plain function key.
                    if (bean.getMeta().getCode() == 1000) {
                        programBean = bean;
                        onResponseSuccess(function, bean);
                    } else {
                        // Any other code shows the server message and reports failure with no
                        // exception attached.
                        ToastUtil.showViewToast(context, bean.getMeta().getMessage());
                        onResponseFailed(response, null);
                    }

                } else {
                    // An empty body counts as a server data error and shows the matching string
                    // resource before failing.
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The exception goes to ExceptionUtil first and is then passed on to
                // onResponseFailed with the response.
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * 获得个人信息
     *
     * @param function
     */
    public void getMine(String function) {
        LogUtil.e("我的", function);
        // The success path spreads the profile into several caches: fields here, the "userInfo"
        // and "userId" config strings, and setConfig. Screens that read those entries depend on
        // this call having succeeded at least once.
        OkGo.<String>get(API.BASEURL + function).tag(context).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我的返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMine rtnMine = gson.fromJson(s, RtnMine.class);
                    // Balance and cash are copied out of the data so getMyBeans() and getMyMoney()
                    // can answer without going through mine.
                    if (rtnMine.getMeta().isSuccess()) {
                        mine = rtnMine.getData();
                        myBeans = rtnMine.getData().getBalance();
                        myMoney = rtnMine.getData().getCash();
                        if (mine != null) {
                            // The profile is stored as JSON re-serialized from the parsed bean,
                            // not from the raw body, so only fields the Mine bean knows about are
                            // kept.
                            String str = gson.toJson(mine);
                            PApp.getInstance().getAppConfig().setString("userInfo", str);
                            // A non-empty soundUrl triggers a download of the name recording in
                            // two cases: when config has no "servicename" path yet, or when the
                            // stored path no longer names an existing file. downLoadNameService
                            // writes the new path back under that key.
                            if (mine.getSoundUrl() != null && !mine.getSoundUrl().equals("")) {
                                String path = PApp.getInstance().getAppConfig().getString("servicename", "");
                                LogUtil.e("存在否 ? ", FileUtil.isFileExist(path));
                                if (path.equals("")) {
                                    // The relative soundUrl is appended to a fixed media host to
                                    // form the download address.
                                    downLoadNameService("https://img.media-host.example/" + mine.getSoundUrl());
                                }
                                if (!FileUtil.isFileExist(path)) {
                                    downLoadNameService("https://img.media-host.example/" + mine.getSoundUrl());
                                }
                            }
                            // The id is turned into text by string concatenation, so an id of 42
                            // is stored as "42".
                            PApp.getInstance().getAppConfig().setString("userId", mine.getId() + "");
                        }
                        // setConfig receives mine on every meta-success path. The data is then
                        // reported under the plain function key.
                        PApp.getInstance().getAppConfig().setConfig(mine);
                        onResponseSuccess(function, rtnMine.getData());

                    } else {
                        // Among non-success codes, only 40001 reaches onResponseFailed. Any other
                        // code ends the callback with no success, no failure and no toast.
                        if (rtnMine.getMeta().getCode() == 40001) {
                            onResponseFailed(response, null);
                        }
                    }
                } else {
                    // An empty body reports failure without a toast, unlike most methods here.
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Failure is reported before the exception handling and the 401 check, so
                // listeners hear about it even if the later steps throw.
                onResponseFailed(response, e);
                ExceptionUtil.getException(context, e);
                // The try block keeps an exception from the toast or the activity start from
                // escaping onError; such an exception is printed instead.
                try {
                    if (response != null) {
                        // HTTP 401 shows a login-expired toast and opens SplashActivity with the
                        // "unExceed" extra. FLAG_ACTIVITY_NEW_TASK is needed because Android
                        // requires it when an activity is started from a context that is not an
                        // Activity.
                        if (response.code() == 401) {
                            ToastUtil.showViewToast(context, "登陆过期，请重新登录!");
                            Intent intent = new Intent(context, SplashActivity.class);
                            intent.putExtra("unExceed", "unExceed");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        // These checks run only when a response exists. IllegalArgumentException
                        // and ConnectException get no toast here, while UnknownHostException gets
                        // the connection-error string.
                        if (e instanceof IllegalArgumentException || e instanceof ConnectException) {
                        } else if (e instanceof UnknownHostException) {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_connection_error));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 下载姓名
     *
     * @param path
     */
    private void downLoadNameService(String path) {
        try {
            // Downloads into the app's record directory with the fixed file name serviceName.wav.
            // Resolving that directory happens inside the try block.
            DownLoadModel.downLoad(context, path, FileUtils.getAppRecordDir(context).toString(),
                    "serviceName.wav", new DownLoadMusicCallback<File>() {
                        @Override
                        public void onSuccess(File data) {
                            // Only a non-null file updates "servicename", which is the key getMine
                            // reads to decide whether to download again.
                            if (data != null) {
                                PApp.getInstance().getAppConfig().setString("servicename", data.getPath());
                            }
                        }

                        @Override
                        public void onFail(Exception ex) {
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while starting the download are printed and swallowed, so
            // getMine's success path continues.
            e.printStackTrace();
        }
    }

    /**
     * Cached result of isBindWX. Read it after that call's success callback.
     */
    public boolean isBind() {
        return bind;
    }

    /**
     * 是否绑定微信
     *
     * @param function
     */
    public void isBindWX(int type, String function) {
        LogUtil.e("是否绑定微信", function);
        // The type argument is passed through unchanged as a query parameter.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("type", type).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("是否绑定微信返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnIsBindWx rtnIsBindWx = gson.fromJson(s, RtnIsBindWx.class);
                    if (rtnIsBindWx.getMeta().isSuccess()) {
                        // Only a meta success updates bind; a failed call leaves the previous
                        // value in place.
                        bind = rtnIsBindWx.getData().isIsBind();
                        onResponseSuccess(function, rtnIsBindWx.getData());
                    } else {
                        // As in getMine, only code 40001 toasts and reports failure. Other
                        // non-success codes produce no callback at all.
                        if (rtnIsBindWx.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnIsBindWx.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
                    }
                } else {
                    // An empty body reports failure without a toast.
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
     * 解绑微信
     *
     * @param type
     * @param function
     */
    public void unBindWX(int type, String function) {
        LogUtil.e("解绑微信", function);
        // POST with type sent as a form parameter. The method caches nothing.
        OkGo.<String>post(API.BASEURL + function).tag(context).params("type", type).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("解绑微信返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtn = gson.fromJson(s, Rtn.class);
                    if (rtn.getMeta().isSuccess()) {
                        // The data object is shown in a toast through toString() and then passed
                        // on under the plain function key.
                        ToastUtil.showViewToast(context, rtn.getData().toString());
                        onResponseSuccess(function, rtn.getData());
                    } else {
                        // Both branches show the server message and report failure, so every
                        // non-success code ends the same way.
                        if (rtn.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * 绑定微信
     *
     * @param openId
     * @param unionid
     * @param function
     */
    public void bindWX(String openId, String unionid, String function) {
        LogUtil.e("绑定微信参数", " openId = " + openId + " unionid = " + unionid + " code = " + function);
        // Sends the openid and unionid the caller received, with type fixed at "2".
        OkGo.<String>post(API.BASEURL + function).tag(context).headers("access-token", token).params("openid", openId).params("type", "2").params("unionid", unionid).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("绑定微信返回:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnBindPhone bindPhone = gson.fromJson(s, RtnBindPhone.class);
                    // Success is judged by code 1000. It is reported under function + "bind" so
                    // listeners can tell it apart from a result keyed by the plain function
                    // string.
                    if (bindPhone.getMeta().getCode() == 1000) {
                        onResponseSuccess(function + "bind", bindPhone.getData());
                    } else {
                        ToastUtil.showViewToast(context, bindPhone.getMeta().getMessage());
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
     * Returns the question list. It is null until getMyQuestion succeeds.
     */
    public List<RtnMyQuestion.DataBean.MyQuestion> getMyQuestionList() {
        return myQuestionList;
    }

    /**
     * 获取我的提问
     *
     * @param function
     */
    public void getMyQuestion(int pageNum, int type, String function) {
        LogUtil.e("我的提问", function);
        // state carries the type argument, pn the page number, and ps the shared
        // APIConst.PAGESIZE.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("state", type).params("pn", pageNum).params("ps", APIConst.PAGESIZE).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我的提问返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMyQuestion rtnMyQuestion = gson.fromJson(s, RtnMyQuestion.class);
                    if (rtnMyQuestion.getMeta().isSuccess()) {
                        // pageCount is inherited. It is rebuilt from the server total through the
                        // inherited paging helper on every successful page.
                        pageCount = 0;
                        pageCount = paging(rtnMyQuestion.getData().getTotal());
                        // The returned page replaces the whole list, so loading page 2 drops page
                        // 1's items from this field.
                        myQuestionList = rtnMyQuestion.getData().getList();
                        onResponseSuccess(function, rtnMyQuestion.getData());
                    } else {
                        // Any non-success code shows the server message and reports failure.
                        if (rtnMyQuestion.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnMyQuestion.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnMyQuestion.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * 未处理问题
     *
     * @param function
     * @param pageNum
     */
    public void getUserSound(int pageNum, String function) {
        LogUtil.e("用户未处理问题", function);
        // Only paging parameters are sent here, with no state filter.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("pn", pageNum).params("ps", APIConst.PAGESIZE).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("用户未处理问题返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMyQuestion rtnMyQuestion = gson.fromJson(s, RtnMyQuestion.class);
                    if (rtnMyQuestion.getMeta().isSuccess()) {
                        // Each item's soundUrl and content are overwritten with their source
                        // variants before the list is stored, so callers see the source values
                        // through the usual getters.
                        if (!ArrayUtil.isEmptyList(rtnMyQuestion.getData().getList())) {
                            for (int i = 0; i < rtnMyQuestion.getData().getList().size(); i++) {
                                rtnMyQuestion.getData().getList().get(i).setSoundUrl(rtnMyQuestion.getData().getList().get(i).getSoundUrlSource());
                                rtnMyQuestion.getData().getList().get(i).setContent(rtnMyQuestion.getData().getList().get(i).getContentSource());
                            }
                        }
                        pageCount = 0;
                        // Plain integer division with no rounding: a total of 45 gives 2, and a
                        // total of 19 gives 0.
                        pageCount = rtnMyQuestion.getData().getTotal() / 20;
                        // Items are inserted at the front of the list stored by getMyQuestion, so
                        // that list must already be set. Loading the same page twice inserts its
                        // items twice.
                        myQuestionList.addAll(0, rtnMyQuestion.getData().getList());
                        onResponseSuccess(function, rtnMyQuestion.getData());
                    } else {
                        if (rtnMyQuestion.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnMyQuestion.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnMyQuestion.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }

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
     * 删除未处理的问题
     *
     * @param id
     * @param type
     * @param function
     */
    public void deleteUserSound(String id, String type, String function) {
        LogUtil.e("删除用户未处理问题", function);
        // The id is appended straight to the function path, with type as a query parameter, and
        // the request is a GET.
        OkGo.<String>get(API.BASEURL + function + id).tag(context).params("type", type).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("删除用户未处理问题返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtn = gson.fromJson(s, Rtn.class);
                    if (rtn.getMeta().isSuccess()) {
                        // Nothing cached here changes, so myQuestionList still holds the deleted
                        // item after this success.
                        onResponseSuccess(function, rtn.getData());
                    } else {
                        if (rtn.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * Returns the bean records. They are null until getMyBeans(int, String) succeeds.
     */
    public List<RtnMybeans.DataBean.MyBeans> getMyBeansList() {
        return myBeansList;
    }

    /**
     * 获取我的熊豆
     *
     * @param pageNum
     * @param function
     */
    public void getMyBeans(int pageNum, String function) {
        LogUtil.e("我的熊豆", function);
        // Sends only paging parameters with the token.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("pn", pageNum).params("ps", APIConst.PAGESIZE).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我的熊豆返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMybeans rtnMybeans = gson.fromJson(s, RtnMybeans.class);
                    if (rtnMybeans.getMeta().isSuccess()) {
                        pageCount = 0;
                        pageCount = paging(rtnMybeans.getData().getTotal());
                        // The returned page replaces the stored list.
                        myBeansList = rtnMybeans.getData().getList();
                        onResponseSuccess(function, rtnMybeans.getData());
                    } else {
                        if (rtnMybeans.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnMybeans.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnMybeans.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * Returns the must-answer cards. They are null until getMyMustCard succeeds.
     */
    public List<RtnMustCard.DataBean.MustAskCard> getMustCardList() {
        return mustCardList;
    }

    /**
     * 获取我的必答卡
     *
     * @param pageNum
     * @param function
     */
    public void getMyMustCard(int pageNum, String function) {
        LogUtil.e("我的必答卡", function);
        // ps is fixed at 100 here instead of APIConst.PAGESIZE.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("pn", pageNum).params("ps", 100).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我的必答卡返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMustCard rtnMustCard = gson.fromJson(s, RtnMustCard.class);
                    if (rtnMustCard.getMeta().isSuccess()) {
                        // The list and pageCount are both set before the success callback, so a
                        // listener can read either one right away.
                        mustCardList = rtnMustCard.getData().getList();
                        pageCount = 0;
                        // Must-answer cards are requested 100 per page, so the page count divides
                        // by 100, rounded up. For example, a total of 250 gives 3.
                        pageCount = (rtnMustCard.getData().getTotal() + 99) / 100;
                        onResponseSuccess(function, rtnMustCard.getData());
                    } else {
                        if (rtnMustCard.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnMustCard.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnMustCard.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * Returns the string stored by getBabyCard. It is null before the first success.
     */
    public String getImgPath() {
        return imgPath;
    }

    /**
     * 熊宝证
     *
     * @param function
     */
    public void getBabyCard(String id, String function) {
        LogUtil.e("熊宝证", function);
        // The id appears twice: in the path between function and "/bearBabyCard", and as the id
        // query parameter. For id "7" the path ends with function + "7/bearBabyCard".
        OkGo.<String>get(API.BASEURL + function + id + "/bearBabyCard").tag(context).params("id", id).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("熊宝证返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnBabyCard rtnbabyCard = gson.fromJson(s, RtnBabyCard.class);
                    if (rtnbabyCard.getMeta().isSuccess()) {
                        // The data string is kept in imgPath and also passed to the listener.
                        imgPath = rtnbabyCard.getData();
                        onResponseSuccess(function, rtnbabyCard.getData());
                    } else {
                        if (rtnbabyCard.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnbabyCard.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnbabyCard.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * Returns the history entries. They are null until getListenerHistory succeeds.
     */
    public List<RtnListenerHistory.DataBean.ListenHistory> getListenHistoryList() {
        return listenHistoryList;
    }

    /**
     * 收听历史
     *
     * @param type
     * @param function
     */
    public void getListenerHistory(int pageNum, int type, String function) {
        LogUtil.e("收听历史", function);
        // type, pn and ps go as query parameters with the token header.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("type", type).params("pn", pageNum).params("ps", APIConst.PAGESIZE).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("收听历史返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnListenerHistory listenerHistory = gson.fromJson(s, RtnListenerHistory.class);
                    if (listenerHistory.getMeta().isSuccess()) {
                        pageCount = 0;
                        pageCount = paging(listenerHistory.getData().getTotal());
                        // Every returned entry gets free = true before it is stored. Nothing from
                        // this list reaches callers unflagged, whatever the server sent for that
                        // field.
                        if (!ArrayUtil.isEmptyList(listenerHistory.getData().getList())) {
                            for (int i = 0; i < listenerHistory.getData().getList().size(); i++) {
                                listenerHistory.getData().getList().get(i).setFree(true);
                            }
                        }
                        listenHistoryList = listenerHistory.getData().getList();
                        onResponseSuccess(function, listenerHistory.getData());
                    } else {
                        if (listenerHistory.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, listenerHistory.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, listenerHistory.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network errors here skip ExceptionUtil and go straight to onResponseFailed.
                onResponseFailed(response, e);
            }
        });
    }

    /**
     * Returns the flag from the last successful isCollect. It is false before then.
     */
    public boolean isCollec() {
        return isCollec;
    }

    /**
     * 是否收藏
     *
     * @param type
     * @param id
     * @param function
     */
    public void isCollect(String type, long id, String function) {
        // The id is appended to the path and type sent as a query parameter. Nothing is logged for
        // this request.
        OkGo.<String>get(API.BASEURL + function + id).tag(context).params("type", type).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!TextUtils.isEmpty(s)) {
                    RtnIsCollec rtnIsCollec = gson.fromJson(s, RtnIsCollec.class);
                    if (rtnIsCollec.getMeta().isSuccess()) {
                        // Only a meta success updates isCollec.
                        isCollec = rtnIsCollec.getData().isBooleanVul();
                        onResponseSuccess(function, rtnIsCollec.getData());
                    } else {
                        if (rtnIsCollec.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnIsCollec.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnIsCollec.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
                    }
                } else {
                    // An empty body reports failure without a toast.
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
     * 收藏
     *
     * @param id
     * @param type
     * @param function
     */
    public void setCollec(long id, String type, String function) {
        LogUtil.e("收藏", function + id);
        // POST with the id appended to the path and type as a form parameter.
        OkGo.<String>post(API.BASEURL + function + id).tag(context).params("type", type).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("收藏返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnCollection rtnCollection = gson.fromJson(s, RtnCollection.class);
                    if (rtnCollection.getMeta().isSuccess()) {
                        // Reported under function + "collec", so listeners can separate adding
                        // from removing even when both use the same function path.
                        onResponseSuccess(function + "collec", rtnCollection.getData());
                    } else {
                        if (rtnCollection.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnCollection.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnCollection.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * 取消收藏
     *
     * @param id
     * @param type
     * @param function
     */
    public void cancleCollec(long id, String type, String function) {
        LogUtil.e("取消收藏", function + id);
        // DELETE on the same path shape as setCollec, with type as a parameter.
        OkGo.<String>delete(API.BASEURL + function + id).tag(context).params("type", type).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("取消收藏返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnCollection rtnCollection = gson.fromJson(s, RtnCollection.class);
                    if (rtnCollection.getMeta().isSuccess()) {
                        // Reported under function + "cancle", the counterpart of setCollec's
                        // "collec" suffix.
                        onResponseSuccess(function + "cancle", rtnCollection.getData());
                    } else {
                        if (rtnCollection.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnCollection.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnCollection.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * Returns the collection entries. They are null until getMyCollec succeeds.
     */
    public List<RtnMyCollection.DataBean.MyCollection> getMyCollectionList() {
        return myCollectionList;
    }

    /**
     * 获得我的收藏
     *
     * @param type
     * @param pageNum
     * @param function
     */
    public void getMyCollec(String type, int pageNum, String function) {

        LogUtil.e("我的收藏", function);
        // type, pn and ps go as query parameters.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("type", type).params("pn", pageNum).params("ps", APIConst.PAGESIZE).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我的收藏返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMyCollection rtnMyCollection = gson.fromJson(s, RtnMyCollection.class);
                    if (rtnMyCollection.getMeta().isSuccess()) {
                        pageCount = 0;
                        pageCount = paging(rtnMyCollection.getData().getTotal());
                        // Every returned entry gets free = true before the list replaces
                        // myCollectionList.
                        if (!ArrayUtil.isEmptyList(rtnMyCollection.getData().getList())) {
                            for (int i = 0; i < rtnMyCollection.getData().getList().size(); i++) {
                                rtnMyCollection.getData().getList().get(i).setFree(true);
                            }
                        }
                        myCollectionList = rtnMyCollection.getData().getList();
                        onResponseSuccess(function, rtnMyCollection.getData());
                    } else {
                        if (rtnMyCollection.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnMyCollection.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnMyCollection.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * 添加收听历史
     *
     * @param programId
     * @param type
     * @param function
     */
    public void addLinstenHistory(long programId, int type, String function) {
        // GET with programId both appended to the path and sent as the id parameter, plus type.
        OkGo.<String>get(API.BASEURL + function + programId).tag(context).params("id", programId).params("type", type).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A non-empty body is only logged. The meta code is not checked and
                // onResponseSuccess is never called, so listeners hear only about failures.
                if (!TextUtils.isEmpty(s)) {
                    LogUtil.e("添加播放历史返回", s);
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
     * Returns the albums. They are null until getMyBuyAlbums succeeds.
     */
    public List<RtnHomeRecommende.DataBean.RecommendeBean> getMyBuyAlbumsList() {
        return myBuyAlbumsList;
    }

    /**
     * 获得专辑
     *
     * @param pageNum
     * @param function
     */
    public void getMyBuyAlbums(int pageNum, String path, String function) {
        LogUtil.e("我购买的专辑", function);
        // path is appended after function, so one method can serve several purchase list
        // endpoints.
        OkGo.<String>get(API.BASEURL + function + path).tag(context).params("pn", pageNum).params("ps", APIConst.PAGESIZE).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我购买的专辑返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnHomeRecommende rtnHomeRecommende = gson.fromJson(s, RtnHomeRecommende.class);
                    if (rtnHomeRecommende.getMeta().isSuccess()) {
                        pageCount = 0;
                        // Pages of 20, rounded up: a total of 45 gives 3 and a total of 19
                        // gives 1.
                        pageCount = paging(rtnHomeRecommende.getData().getTotal());
                        // Each album and every program in its programList are set to free before
                        // the list is stored.
                        if (!ArrayUtil.isEmptyList(rtnHomeRecommende.getData().getList())) {
                            for (int i = 0; i < rtnHomeRecommende.getData().getList().size(); i++) {
                                rtnHomeRecommende.getData().getList().get(i).setFree(true);
                                for (int j = 0; j < rtnHomeRecommende.getData().getList().get(i).getProgramList().size(); j++) {
                                    rtnHomeRecommende.getData().getList().get(i).getProgramList().get(j).setFree(true);
                                }
                            }
                        }
                        // The flagged page replaces myBuyAlbumsList, then the same data object
                        // goes to the listener.
                        myBuyAlbumsList = rtnHomeRecommende.getData().getList();
                        onResponseSuccess(function, rtnHomeRecommende.getData());
                    } else {
                        if (rtnHomeRecommende.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnHomeRecommende.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnHomeRecommende.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * 我购买的专辑列表
     *
     * @param pageNum
     * @param function
     */
    public void getMyOrderList(int pageNum, String path, String function) {
        LogUtil.e("我购买的专辑", function);
        // Same URL and paging shape as getMyBuyAlbums, but the body is parsed as RtnMyBuyAlbums
        // and nothing is flagged free.
        OkGo.<String>get(API.BASEURL + function + path).tag(context).params("pn", pageNum).params("ps", APIConst.PAGESIZE).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我购买的专辑返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMyBuyAlbums rtnMyBuyAlbums = gson.fromJson(s, RtnMyBuyAlbums.class);
                    if (rtnMyBuyAlbums.getMeta().isSuccess()) {
                        pageCount = 0;
                        // Integer division by 20 with no rounding: 45 gives 2, 40 gives 2, and 19
                        // gives 0.
                        pageCount = (rtnMyBuyAlbums.getData().getTotal() / 20);
                        // The page replaces albums. No getter exposes it here, so listeners use
                        // the data passed to onResponseSuccess.
                        albums = rtnMyBuyAlbums.getData().getList();
                        onResponseSuccess(function, rtnMyBuyAlbums.getData());
                    } else {
                        if (rtnMyBuyAlbums.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnMyBuyAlbums.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnMyBuyAlbums.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * Returns the prize page. It is null until getMyPrizesList succeeds.
     */
    public List<RtnMyPrizes.DataBean.MyPrizes> getPrizesList() {
        return prizesList;
    }

    /**
     * Fetches one page of prizes filtered by state = type and caches it in prizesList, following
     * the same success and failure handling as the other list calls.
     */
    public void getMyPrizesList(int pageNum, int type, String function) {
        LogUtil.e("我的礼物", function);
        OkGo.<String>get(API.BASEURL + function).tag(context).params("pn", pageNum).params("ps", APIConst.PAGESIZE).params("state", type).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我的礼物返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMyPrizes rtnMyPrizes = gson.fromJson(s, RtnMyPrizes.class);
                    if (rtnMyPrizes.getMeta().isSuccess()) {
                        pageCount = 0;
                        pageCount = paging(rtnMyPrizes.getData().getTotal());
                        // The returned page replaces the stored list.
                        prizesList = rtnMyPrizes.getData().getList();
                        onResponseSuccess(function, rtnMyPrizes.getData());
                    } else {
                        if (rtnMyPrizes.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnMyPrizes.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnMyPrizes.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * 领取我的礼物
     *
     * @param addressId
     * @param id
     * @param function
     */
    public void getMyPrizes(String addressId, long id, String function) {
        LogUtil.e("领取我的礼物", "功能码 == " + function + " 地址Id = " + addressId + " id ==  " + id);
        // GET with the id appended to the path and also sent as id, plus addressId. For id 12 the
        // path ends with function + "12".
        OkGo.<String>get(API.BASEURL + function + id).tag(context).params("addressId", addressId).params("id", id).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("领取我的礼物返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtn = gson.fromJson(s, Rtn.class);
                    if (rtn.getMeta().isSuccess()) {
                        // prizesList is not updated here, so it keeps showing the prize as it was
                        // before this call.
                        onResponseSuccess(function, rtn.getData());
                    } else {
                        if (rtn.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * Returns the card page. It is null until getMyCard succeeds.
     */
    public List<RtnMyCard.DataBean.MyCard> getMyCards() {
        return myCards;
    }

    /**
     * Returns the total as text. It is null until getMyCard succeeds.
     */
    public String getMyCardCount() {
        return myCardCount;
    }

    /**
     * 获得我的卡券
     *
     * @param pageNum
     * @param type
     * @param function
     */
    public void getMyCard(int pageNum, int type, String function) {
        LogUtil.e("我的卡券", function);
        // pn, ps and state (from type) go as query parameters.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("pn", pageNum).params("ps", APIConst.PAGESIZE).params("state", type).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我的卡券返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMyCard rtnMyCard = gson.fromJson(s, RtnMyCard.class);
                    if (rtnMyCard.getMeta().isSuccess()) {
                        pageCount = 0;
                        // Pages of 20, rounded up: a total of 45 gives 3.
                        pageCount = paging(rtnMyCard.getData().getTotal());
                        // The count comes from the server total, not from the list size.
                        myCardCount = String.valueOf(rtnMyCard.getData().getTotal());
                        myCards = rtnMyCard.getData().getList();
                        onResponseSuccess(function, rtnMyCard.getData());
                    } else {
                        if (rtnMyCard.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnMyCard.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnMyCard.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network errors here skip ExceptionUtil.
                onResponseFailed(response, e);
            }
        });
    }


    /**
     * 提交评价
     *
     * @param content
     * @param id
     * @param function
     */
    public void submitEvaluate(String content, String id, String function) {
        LogUtil.e("提交评价", function);
        // POST with id appended to the path and also sent as a form field, along with content.
        OkGo.<String>post(API.BASEURL + function + id).tag(context).params("content", content).params("id", id).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("提交评价返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnEvaluate rtnEvaluate = gson.fromJson(s, RtnEvaluate.class);
                    if (rtnEvaluate.getMeta().isSuccess()) {
                        onResponseSuccess(function, rtnEvaluate.getData());
                    } else {
                        // Here failure is reported before the toast, the reverse order of most
                        // methods.
                        onResponseFailed(response, null);
                        ToastUtil.showViewToast(context, rtnEvaluate.getMeta().getMessage());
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
     * Returns the answer detail. It is null until answerDetails succeeds.
     */
    public RtnLookAnwser.Anwser getAnwsers() {
        return anwsers;
    }

    /**
     * 回答详情
     *
     * @param id
     * @param function
     */
    public void answerDetails(String id, String function) {
        LogUtil.e("回答详情", function);
        // The page is fixed at 1 and type at 2, with the shared page size; the id appears in both
        // the path and the parameters.
        OkGo.<String>get(API.BASEURL + function + id).tag(context).params("pn", 1).params("ps", APIConst.PAGESIZE).params("id", id).params("type", 2).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("回答详情返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnLookAnwser rtnLookAnwser = gson.fromJson(s, RtnLookAnwser.class);
                    if (rtnLookAnwser.getMeta().isSuccess()) {
                        // The detail replaces anwsers before the listener is told.
                        anwsers = rtnLookAnwser.getData();
                        onResponseSuccess(function, rtnLookAnwser.getData());
                    } else {
                        onResponseFailed(response, null);
                        ToastUtil.showViewToast(context, rtnLookAnwser.getMeta().getMessage());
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
     * 意见反馈
     *
     * @param name
     * @param opinion
     * @param function
     */
    public void feedBack(String name, String opinion, String function) {
        LogUtil.e("意见反馈参数", function);
        // POST with name and opinion as form fields.
        OkGo.<String>post(API.BASEURL + function).tag(context).params("name", name).params("opinion", opinion).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("意见反馈返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    // The reply is parsed as RtnLookAnwser, but only its meta and data are used,
                    // and anwsers is left untouched.
                    RtnLookAnwser rtnLookAnwser = gson.fromJson(s, RtnLookAnwser.class);
                    if (rtnLookAnwser.getMeta().isSuccess()) {
                        // A fixed success toast is shown before the listener is told.
                        ToastUtil.showViewToast(context, "反馈成功");
                        onResponseSuccess(function, rtnLookAnwser.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtnLookAnwser.getMeta().getMessage());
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
     * 记录播放位置
     *
     * @param userId
     * @param albumId
     * @param function
     */
    public void logAudioPosition(String userId, long albumId, long programId, long index, String function) {
        LogUtil.e("记录播放位置", function);
        // No access-token header is sent; the user is identified only by the userId parameter.
        OkGo.<String>post(API.BASEURL + function).tag(context).params("userId", userId).params("albumId", albumId).params("programId", programId).params("index", index).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("记录播放位置返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    Rtn rtn = gson.fromJson(s, Rtn.class);
                    if (rtn.getMeta().isSuccess()) {
                        // Any non-success code, or an empty body, reports failure silently without
                        // a toast.
                        onResponseSuccess(function, rtn.getData());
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
     * Program id from the last getAudioPosition that returned data. It is null before then because
     * the field is an Integer.
     */
    public Integer getProgramId() {
        return programId;
    }

    /**
     * Index from the last getAudioPosition that returned data. It is 0 before then.
     */
    public int getIndex() {
        return index;
    }

    /**
     * 获取播放位置
     *
     * @param userId
     * @param algumId
     * @param function
     */
    public void getAudioPosition(String userId, long algumId, String function) {
        LogUtil.e("获取记录播放位置", function);
        // GET with userId and albumId and no token header, matching logAudioPosition.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("userId", userId).params("albumId", algumId).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("获取播放位置返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnLogAudio rtnLogAudio = gson.fromJson(s, RtnLogAudio.class);
                    if (rtnLogAudio.getMeta().isSuccess()) {
                        // When data is null, programId and index keep their previous values. The
                        // callback still fires with null.
                        if (rtnLogAudio.getData() != null) {
                            programId = rtnLogAudio.getData().getProgramId();
                            index = rtnLogAudio.getData().getIndex();
                        }
                        // Reported under function + "postion", so a listener can separate it from
                        // logAudioPosition's plain key when both use the same function path.
                        onResponseSuccess(function + "postion", rtnLogAudio.getData());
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
     * Returns the balance records. They are null until getMyMoney(int, String) succeeds.
     */
    public List<RtnMyMoney.DataBean.MyMoney> getMyMoneyList() {
        return myMoneyList;
    }

    /**
     * 获取我的余额
     *
     * @param pageNum
     * @param function
     */
    public void getMyMoney(int pageNum, String function) {
        LogUtil.e("我的余额", function);
        // Sends only paging parameters with the token.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("pn", pageNum).params("ps", APIConst.PAGESIZE).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我的余额返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMyMoney rtnMyMoney = gson.fromJson(s, RtnMyMoney.class);
                    if (rtnMyMoney.getMeta().isSuccess()) {
                        pageCount = 0;
                        pageCount = paging(rtnMyMoney.getData().getTotal());
                        // The returned page replaces myMoneyList.
                        myMoneyList = rtnMyMoney.getData().getList();
                        onResponseSuccess(function, rtnMyMoney.getData());
                    } else {
                        if (rtnMyMoney.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnMyMoney.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnMyMoney.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }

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
     * Returns the answers. They are null until getMyAnwswer succeeds.
     */
    public List<RtnMyAnswer.DataBean.MyAnswer> getMyAnswers() {
        return myAnswers;
    }

    /**
     * 获取我的回答
     *
     * @param pageNum
     * @param function
     */
    public void getMyAnwswer(int pageNum, String function) {
        LogUtil.e("我的回答", function);
        // type is fixed at 1 alongside pn and ps.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("pn", pageNum).params("type", 1).params("ps", APIConst.PAGESIZE).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("我的回答返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnMyAnswer rtnMyAnswer = gson.fromJson(s, RtnMyAnswer.class);
                    if (rtnMyAnswer.getMeta().isSuccess()) {
                        // pageCount is assigned directly, without the zeroing step the other
                        // methods use first; the resulting value is the same.
                        pageCount = paging(rtnMyAnswer.getData().getTotal());
                        myAnswers = rtnMyAnswer.getData().getList();
                        onResponseSuccess(function, rtnMyAnswer.getData());
                    } else {
                        if (rtnMyAnswer.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnMyAnswer.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnMyAnswer.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * Returns the usable coupons. They are null until getCanUseCard succeeds.
     */
    public List<RtnCards.DataBean.UseCards> getCardsList() {
        return cardsList;
    }

    /**
     * 获取可用卡券
     *
     * @param pageNum
     */
    public void getCanUseCard(int pageNum, String albumId, String function) {
        LogUtil.e("可用卡券", function);
        // The albumId argument is sent as goodsId.
        OkGo.<String>get(API.BASEURL + function).tag(context).params("pn", pageNum).params("goodsId", albumId).params("ps", APIConst.PAGESIZE).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("可用卡券返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnCards rtnCards = gson.fromJson(s, RtnCards.class);
                    if (rtnCards.getMeta().isSuccess()) {
                        pageCount = 0;
                        pageCount = paging(rtnCards.getData().getTotal());
                        // The returned page replaces cardsList.
                        cardsList = rtnCards.getData().getList();
                        onResponseSuccess(function, rtnCards.getData());
                    } else {
                        if (rtnCards.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnCards.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnCards.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * 领取卡券
     *
     * @param couponId
     * @param function
     */
    public void getCard(String couponId, String function) {
        LogUtil.e("领取卡券", function);
        // POST with couponId as the only form field besides the token header.
        OkGo.<String>post(API.BASEURL + function).tag(context).params("couponId", couponId).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("领取返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnGetCard rtnGetCard = gson.fromJson(s, RtnGetCard.class);
                    if (rtnGetCard.getMeta().isSuccess()) {
                        // The data is an integer result code carried inside a meta success. It is
                        // null-checked first because switching on a null Integer throws
                        // NullPointerException when it is unboxed.
                        if (rtnGetCard.getData() != null) {
                            switch (rtnGetCard.getData()) {
                                // Code 1000 reports success and returns, which skips the failure
                                // call after the switch.
                                case 1000:
                                    onResponseSuccess(function, rtnGetCard.getData());
                                    return;
                                case 1001:
                                    ToastUtil.showViewToast(context, "参数错误");
                                    break;
                                case 1002:
                                    ToastUtil.showViewToast(context, "未登录或卡券不存在");
                                    break;
                                case 1003:
                                    ToastUtil.showViewToast(context, "卡券已过期");
                                    break;
                                case 1004:
                                    ToastUtil.showViewToast(context, "卡券已领取完");
                                    break;
                                case 1005:
                                    ToastUtil.showViewToast(context, "领取数量大于限制领取次数");
                                    break;
                                case 1006:
                                    ToastUtil.showViewToast(context, "熊豆不足");
                                    break;
                                case 1007:
                                    ToastUtil.showViewToast(context, "卡券不能被主动领取");
                                    break;
                                case 1008:
                                    ToastUtil.showViewToast(context, "该类型卡券只能被领取一次");
                                    break;
                                // An unknown code shows no toast but still reaches
                                // onResponseFailed below.
                                default:
                                    break;
                            }
                            // Every code other than 1000 ends here as a failure with no exception.
                            onResponseFailed(response, null);
                        } else {
                            // Null data with a meta success counts as success, and null is passed
                            // to the listener.
                            onResponseSuccess(function, rtnGetCard.getData());
                        }

                    } else {
                        if (rtnGetCard.getMeta().getCode() == 40001) {
                            ToastUtil.showViewToast(context, rtnGetCard.getMeta().getMessage());
                            onResponseFailed(response, null);
                        } else {
                            ToastUtil.showViewToast(context, rtnGetCard.getMeta().getMessage());
                            onResponseFailed(response, null);
                        }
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
     * Returns the stored id text. It is null until getSouceId(String) finds at least one item.
     */
    public String getSouceId() {
        return souceId;
    }

    /**
     * 获得souseId
     *
     * @param function
     */
    public void getSouceId(String function) {
        // Sends only the token header; the function path selects the list.
        OkGo.<String>get(API.BASEURL + function).tag(context).headers("access-token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("获取souceId返回结果:", s);
                if (!TextUtils.isEmpty(s)) {
                    RtnGetSouceId rtnGetSouceId = gson.fromJson(s, RtnGetSouceId.class);
                    if (rtnGetSouceId.getMeta().isSuccess()) {
                        // Only the first element's id is kept. An empty list leaves souceId
                        // unchanged, but the success callback still fires with that list.
                        if (!ArrayUtil.isEmptyList(rtnGetSouceId.getData())) {
                            souceId = String.valueOf(rtnGetSouceId.getData().get(0).getId());
                        }
                        onResponseSuccess(function, rtnGetSouceId.getData());
                    } else {
                        // Both branches report failure the same way, with no toast, whatever the
                        // code.
                        if (rtnGetSouceId.getMeta().getCode() == 40001) {
                            onResponseFailed(response, null);
                        } else {
                            onResponseFailed(response, null);
                        }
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
}
