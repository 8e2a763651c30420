/*
 * Fetches science-lesson data from the server with OkGo and keeps the latest result of each kind
 * so callers can read it back. Each request method builds its URL from API.BASEURL plus the
 * caller's code string. It adds the inherited access-token header and tags the request with the
 * context. Its callback parses the JSON body with the shared Gson and stores the list or detail it
 * needs in a field. Only then does it call the inherited onResponseSuccess with the same code, so
 * a listener reacting to that call can already read the matching getter. An empty body, a refusal
 * from the server or a transport error each shows a toast and ends in onResponseFailed, while
 * getDotData uses no network and builds a fixed list.
 */
package com.dramevo.papabear.module.bll.model;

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
import com.dramevo.papabear.module.bll.bean.Dot;
import com.dramevo.papabear.module.bll.bean.Rtn;
import com.dramevo.papabear.module.bll.bean.RtnBabyAllAsk;
import com.dramevo.papabear.module.bll.bean.RtnLessonDetails;
import com.dramevo.papabear.module.bll.bean.RtnLessonList;
import com.dramevo.papabear.module.bll.bean.RtnLessonNewList;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Request methods return at once and their results arrive later in callbacks, so each getter
 * returns null until its request has succeeded at least once.
 */
public class ScienceLessonModel extends CommonModel {


    /**
     * One Gson instance is built in the constructor and reused by every response callback.
     */
    private Gson gson;
    /**
     * The context tags each request, so OkGo can cancel all of them together by that tag, and it
     * is also used to show toasts and read string resources inside the callbacks.
     */
    private Context context;
    /**
     * Holds the question list from the latest successful lessonQuestion page, and each success
     * replaces it.
     */
    private List<RtnBabyAllAsk.DataBean.BabyAllAsk> lessonQuesionList;

    public ScienceLessonModel(Context context) {
        super(context);
        this.context = context;
        gson = new Gson();
    }

    /**
     * 听课激活
     *
     * @param activationCode
     * @param password
     * @param code
     */
    public void activate(String activationCode, String password, final String code) {
        LogUtil.e("激活参数", code);
        // The code string does two jobs: it is the URL path after BASEURL and it is the key passed
        // to onResponseSuccess, so one string names both the endpoint and the result.
        PostRequest request = OkGo.post(API.BASEURL + code)
                .tag(context)
                .params("code", activationCode)
                .params("password", password)
                .headers("access-token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                LogUtil.d("激活返回结果:", response);
                // An empty body counts as a failure: the generic server-data-error string is shown
                // and onResponseFailed gets a null exception, because nothing was thrown.
                if (!TextUtils.isEmpty(response)) {
                    Rtn rtn = gson.fromJson(response, Rtn.class);
                    // Success is decided by the meta flag in the parsed body, not by the HTTP
                    // status, and on a refusal the server's own message is shown.
                    if (rtn.getMeta().isSuccess()) {
                        // Only rtn.getData() is passed on, and activation stores nothing in a
                        // field.
                        onResponseSuccess(code, rtn.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                        onResponseFailed(response1, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response1, null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Base handling runs first, then ExceptionUtil turns the exception into user
                // feedback, and onResponseFailed gets the exception itself, unlike the null it
                // gets on the empty-body and refusal paths.
                super.onError(call, response, e);
                ExceptionUtil.getException(context, e);
                onResponseFailed(response, e);
            }
        });

    }

    /**
     * Null until getMaxLinsten first succeeds, and each later success overwrites it.
     */
    private Integer num;

    public Integer getNum() {
        return num;
    }

    /**
     * 获取用户听得最大课程
     *
     * @param termId
     */
    public void getMaxLinsten(String termId, final String code) {
        LogUtil.e("获取用户听得最大课程参数", code + " termId = " + termId);
        // The code string forms the path, while termId goes as a query parameter.
        GetRequest getRequest = OkGo.get(API.BASEURL + code).tag(context)
                .params("termId", termId)
                .headers("access-token", token);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                LogUtil.d("获取用户听得最大课程参数返回结果:", response);
                if (!TextUtils.isEmpty(response)) {
                    Rtn rtn = gson.fromJson(response, Rtn.class);
                    if (rtn.getMeta().isSuccess()) {
                        // the number arrives as a double such as "3.0"
                        String cou = rtn.getData().toString().replace(".0", "");
                        // Example: data "3.0" becomes "3" and then 3, and "10.0" becomes "10" and
                        // then 10. Text with any other fraction, such as "3.5", is left unchanged,
                        // so Integer.valueOf throws NumberFormatException inside this callback.
                        num = Integer.valueOf(cou);
                        // num is assigned before onResponseSuccess so a listener can read getNum
                        // during that call.
                        onResponseSuccess(code, rtn.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                        onResponseFailed(response1, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response1, null);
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
     * data, newsList and lessonLists each hold the result of the latest successful call of their
     * own request and stay null before it.
     */
    private RtnLessonDetails.DataBean data;
    private List<RtnLessonNewList.DataBean.ListBean> newsList;
    private List<RtnLessonList.DataBean.LessonList> lessonLists;


    public List<RtnLessonList.DataBean.LessonList> getLessonLists() {
        return lessonLists;
    }

    /**
     * 获取学期课程列表
     */
    public void getTermList(final String code) {
        LogUtil.e("学期课程列表", code);
        // The segments "11" and "/lesson" are fixed. Only page 1 is requested, with a page size of
        // 80, so lessons past the 80th are not fetched.
        GetRequest getRequest = OkGo.get(API.BASEURL + code + "11" + "/lesson").tag(context)
                .params("pn", 1)
                .params("ps", 80)
                .headers("access-token", token);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                LogUtil.d("学期课程列表返回结果:", response);
                if (!TextUtils.isEmpty(response)) {
                    RtnLessonList rtn = gson.fromJson(response, RtnLessonList.class);
                    if (rtn.getMeta().isSuccess()) {
                        // lessonLists is set before the success call so getLessonLists already
                        // returns the new list inside it.
                        lessonLists = rtn.getData().getList();
                        onResponseSuccess(code, rtn.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                        onResponseFailed(response1, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response1, null);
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

    public RtnLessonDetails.DataBean getData() {
        return data;
    }

    /**
     * 科学课详情
     *
     * @param termId
     * @param code
     */
    public void getLessonDetails(String termId, final String code) {
        LogUtil.e("科学课详情", code + "id = " + termId);
        // termId is appended right after code with no separator, so code must already end where
        // the id belongs, and this request sends no query parameters.
        GetRequest getRequest = OkGo.get(API.BASEURL + code + termId).tag(context)
                .headers("access-token", token);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                LogUtil.d("科学课详情返回结果:", response);
                if (!TextUtils.isEmpty(response)) {
                    RtnLessonDetails rtn = gson.fromJson(response, RtnLessonDetails.class);
                    if (rtn.getMeta().isSuccess()) {

                        // Kept for getData before the listener is told, so the detail can be read
                        // back during onResponseSuccess.
                        data = rtn.getData();

                        onResponseSuccess(code, rtn.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                        onResponseFailed(response1, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response1, null);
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

    public List<RtnLessonNewList.DataBean.ListBean> getNewsList() {
        return newsList;
    }

    /**
     * 科学课新闻列表
     *
     * @param pageCondition
     * @param lessonId
     * @param code
     */
    public void getLessonNewList(int pageCondition, String lessonId, final String code) {
        LogUtil.e("科学课新闻列表", code + "lessonId = " + lessonId);
        // Unlike lessonQuestion, lessonId goes as a query parameter here, along with the page
        // number pageCondition and a fixed page size of 20.
        GetRequest getRequest = OkGo.get(API.BASEURL + code).tag(context)
                .headers("access-token", token)
                .params("lessonId", lessonId)
                .params("pn", pageCondition)
                .params("ps", 20);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                LogUtil.d("科学课新闻列表返回结果:", response);
                if (!TextUtils.isEmpty(response)) {
                    RtnLessonNewList rtn = gson.fromJson(response, RtnLessonNewList.class);
                    if (rtn.getMeta().isSuccess()) {
                        // Each page replaces newsList rather than extending it, so a caller
                        // showing several pages must merge them itself.
                        newsList = rtn.getData().getList();
                        onResponseSuccess(code, rtn.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                        onResponseFailed(response1, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response1, null);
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

    private List<RtnShowList.DataBean.ShowListBean> showListBeanList;


    public List<RtnBabyAllAsk.DataBean.BabyAllAsk> getLessonQuesionList() {
        return lessonQuesionList;
    }

    /**
     * 提问列表
     *
     * @param pageCondition
     * @param lessonId
     * @param code
     */
    public void lessonQuestion(int pageCondition, String lessonId, final String code) {
        LogUtil.e("科学课提问列表", code + "id = " + lessonId);
        // lessonId sits in the path between code and "/correlQuiz", and only paging goes as query
        // parameters.
        GetRequest getRequest = OkGo.get(API.BASEURL + code + lessonId + "/correlQuiz").tag(context)
                .headers("access-token", token)
                .params("pn", pageCondition)
                .params("ps", 20);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                LogUtil.d("科学课提问列表返回结果:", response);
                if (!TextUtils.isEmpty(response)) {
                    RtnBabyAllAsk rtn = gson.fromJson(response, RtnBabyAllAsk.class);
                    // Success is tested by meta code 1000 instead of isSuccess as in the earlier
                    // requests, and any other code takes the toast-and-fail path.
                    if (rtn.getMeta().getCode() == 1000) {
                        // Pages of 20, rounded up: a total of 45 gives 3 and a total of 19
                        // gives 1.
                        pageCount = paging(rtn.getData().getTotal());
                        // Replaced on each page, like newsList, so earlier pages are dropped
                        // unless the caller kept them.
                        lessonQuesionList = rtn.getData().getList();
                        onResponseSuccess(code, rtn.getData());
                    } else {
                        ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                        onResponseFailed(response1, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response1, null);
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

    public List<RtnShowList.DataBean.ShowListBean> getShowListBeanList() {
        return showListBeanList;
    }

    /**
     * 科学课故事列表
     *
     * @param pageCondition
     * @param lessonId
     * @param code
     */
    public void getLessonStories(int pageCondition, String lessonId, final String code) {
        LogUtil.e("科学课故事列表", code + "lessonId = " + lessonId);
        // The query has the same shape as the news list: lessonId, page number and a page size of
        // 20 on the code path.
        GetRequest getRequest = OkGo.get(API.BASEURL + code).tag(context)
                .headers("access-token", token)
                .params("lessonId", lessonId)
                .params("pn", pageCondition)
                .params("ps", 20);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response1) {
                LogUtil.d("科学课故事列表返回结果:", response);
                if (!TextUtils.isEmpty(response)) {
                    RtnShowList rtn = gson.fromJson(response, RtnShowList.class);

                    // Like the question list, this tests meta code 1000 rather than the success
                    // flag.
                    if (rtn.getMeta().getCode() == 1000) {
                        pageCount = 0;
                        int total = rtn.getData().getTotal();
                        // Rounded up as in the question list: a total of 40 gives 2 and a total
                        // of 59 gives 3.
                        pageCount = paging(total);
                        LogUtil.e("有" + pageCount + "页");
                        showListBeanList = rtn.getData().getList();
                        // Unlike the other requests, the whole RtnShowList, meta included, goes to
                        // onResponseSuccess instead of just rtn.getData(). The stored list is read
                        // through getShowListBeanList.
                        onResponseSuccess(code, rtn);
                    } else {
                        ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                        onResponseFailed(response1, null);
                    }
                } else {
                    ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                    onResponseFailed(response1, null);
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
     * Builds a new list on every call from 80 fixed entries with ids 1 to 80 in order, and nothing
     * here comes from the server or is cached.
     */
    public List<Dot> getDotData() {
        List<Dot> dotList = new ArrayList<>();
        // In every entry exactly one of the fourth and fifth numbers is nonzero, and the last
        // number is 11 when the fourth is nonzero and 9 when the fifth is: here (22, 0, 11), and
        // on the next line (0, 230, 9).
        dotList.add(new Dot("为什么树上要长树叶呢?", 1L, 584, 22, 0, 11));
        dotList.add(new Dot("为什么植物要晒太阳才能长大呢?", 2L, 486, 0, 230, 9));
        dotList.add(new Dot("种子是从哪里来的?", 3L, 432, 0, 147, 9));
        dotList.add(new Dot("花儿为什么那么香?", 4L, 535, 0, 82, 9));
        dotList.add(new Dot("为什么同一棵树上的花有的开得早，有的开得晚呢?", 5L, 636, 0, 82, 9));
        dotList.add(new Dot("为什么黄瓜是绿色却叫黄瓜?", 6L, 716, 0, 82, 9));
        dotList.add(new Dot("荷花为什么会生长在水里?", 7L, 795, 0, 82, 9));
        dotList.add(new Dot("为什么竹子长得那么快呢?", 8L, 866, 0, 340, 9));
        dotList.add(new Dot("为什么含羞草会害羞呢?", 9L, 945, 345, 0, 11));
        // Question text is not unique: ids 8 and 10 share this text, as do 27 and 38 and also 75
        // and 76, so only the id tells entries apart.
        dotList.add(new Dot("为什么竹子长得那么快呢?", 10L, 1020, 0, 340, 9));
        dotList.add(new Dot("为什么花生的果实长在地下?", 11L, 1103, 345, 0, 11));
        dotList.add(new Dot("为什么兔子的耳朵那么长?", 12L, 1209, 0, 200, 9));
        dotList.add(new Dot("为什么兔子嘴巴是三瓣呢?", 13L, 1284, 0, 200, 9));
        dotList.add(new Dot("为什么兔子的眼睛是红色的?", 14L, 1359, 0, 200, 9));
        dotList.add(new Dot("为什么兔子身上会有毛?", 15L, 1434, 0, 200, 9));
        dotList.add(new Dot("为什么金鱼的眼睛往外突?", 16L, 1509, 0, 200, 9));
        dotList.add(new Dot("为什么鲨鱼的牙齿是尖的?", 17L, 1579, 90, 0, 11));
        dotList.add(new Dot("为什么蚂蚁那么小?", 18L, 1692, 90, 0, 11));
        dotList.add(new Dot("为什么蜗牛背一个大大的壳，为什么不放在别的地方?", 19L, 1782, 90, 0, 11));
        dotList.add(new Dot("动物为什么不会说人话?", 20L, 1894, 90, 0, 11));
        dotList.add(new Dot("动物为什么要冬眠?", 21L, 2007, 90, 0, 11));
        dotList.add(new Dot("为什么食草动物胖,食肉动物瘦,斑马吃素却越来越胖?", 22L, 2119, 90, 0, 11));
        dotList.add(new Dot("人为什么要长五官?", 23L, 2190, 0, 55, 9));
        dotList.add(new Dot("彩虹和泡泡为什么五颜六色的?", 24L, 2265, 0, 55, 9));
        dotList.add(new Dot("为什么榴莲是臭的?", 25L, 2340, 0, 55, 9));
        dotList.add(new Dot("为什么醋有的白有的黑呢?", 26L, 2415, 0, 55, 9));
        dotList.add(new Dot("回声是怎么产生的?", 27L, 2490, 0, 55, 9));
        dotList.add(new Dot("为什么看电视时间长了眼睛会近视呢?", 28L, 2565, 0, 55, 9));
        dotList.add(new Dot("为什么飞机降落的时候耳朵有点疼呢?", 29L, 2640, 0, 55, 9));
        dotList.add(new Dot("为什么人会感觉到冷和热呢?", 30L, 2715, 0, 55, 9));
        dotList.add(new Dot("为什么每个小动物都有自己喜欢吃的东西呢?", 31L, 2790, 0, 55, 9));
        dotList.add(new Dot("为什么手在水里时间长了会长皱皱?", 32L, 2858, 0, 229, 9));
        dotList.add(new Dot("为什么太阳可以指引方向?", 33L, 2958, 167, 0, 11));
        dotList.add(new Dot("为什么汽车都在右边开?", 34L, 3033, 167, 0, 11));
        dotList.add(new Dot("为什么滑板不能倒着走呢?", 35L, 3108, 167, 0, 11));
        dotList.add(new Dot("为什么有的指南针指的是北方?", 36L, 3183, 167, 0, 11));
        dotList.add(new Dot("为什么鸟不能倒着飞?", 37L, 3258, 167, 0, 11));
        dotList.add(new Dot("回声是怎么产生的?", 38L, 3333, 167, 0, 11));
        dotList.add(new Dot("回力镖为什么能飞回来?", 39L, 3408, 167, 0, 11));
        dotList.add(new Dot("为什么温度计能测量气温?", 40L, 3605, 250, 0, 11));
        dotList.add(new Dot("风筝为什么会飞起来呢?", 41L, 3680, 250, 0, 11));
        // From id 42 to id 51 every entry shares (0, 140, 9), and only the text, the id and the
        // third number change.
        dotList.add(new Dot("为什么太阳早上出来，月亮晚上出来?", 42L, 3774, 0, 140, 9));
        dotList.add(new Dot("为什么会下雨呢?", 43L, 3849, 0, 140, 9));
        dotList.add(new Dot("冬天为什么会下雪呢?", 44L, 3924, 0, 140, 9));
        dotList.add(new Dot("为什么会有雾霭?", 45L, 3999, 0, 140, 9));
        dotList.add(new Dot("为什么会有沙尘暴呢?", 46L, 4074, 0, 140, 9));
        dotList.add(new Dot("阴雨天向日葵朝着哪儿?", 47L, 4187, 0, 140, 9));
        dotList.add(new Dot("为什么天上会打雷呢?", 48L, 4262, 0, 140, 9));
        dotList.add(new Dot("为什么夏天太阳那么热，而冬天就没那么热呢?", 49L, 4337, 0, 140, 9));
        dotList.add(new Dot("为什么橡皮可以擦掉铅笔字呢?", 50L, 4412, 0, 140, 9));
        dotList.add(new Dot("为什么胶水能粘住东西?", 51L, 4494, 0, 140, 9));
        dotList.add(new Dot("铅笔是谁发明的", 52L, 4631, 85, 0, 11));
        dotList.add(new Dot("书是怎么做成的", 53L, 4676, 85, 0, 11));
        dotList.add(new Dot("为什么纸有的是软的，有的是硬的?", 54L, 4772, 85, 0, 11));
        dotList.add(new Dot("水是什么颜色？从哪儿来?", 55L, 4922, 162, 0, 11));
        dotList.add(new Dot("人为什么要喝水呢?", 56L, 5072, 162, 0, 11));
        dotList.add(new Dot("为什么地球上咸水比淡水多?", 57L, 5222, 162, 0, 11));
        dotList.add(new Dot("为什么海水是咸咸的?", 58L, 5425, 246, 0, 11));
        dotList.add(new Dot("海水是蓝色的吗?", 59L, 5549, 246, 0, 11));
        dotList.add(new Dot("为什么浪花是白色的?", 60L, 5672, 246, 0, 11));
        dotList.add(new Dot("荷花为什么生长在水里?", 61L, 5822, 0, 80, 9));
        dotList.add(new Dot("为什么纸碰到水就会变软呢?", 62L, 5976, 0, 80, 9));
        dotList.add(new Dot("为什么伤口泡到水里会觉得疼呢?", 63L, 6126, 0, 80, 9));
        dotList.add(new Dot("为什么吹风机能把水吹干呢?", 64L, 6210, 0, 80, 9));
        dotList.add(new Dot("为什么尺子上面有刻度?", 65L, 6322, 0, 80, 9));
        dotList.add(new Dot("温度计里为什么会有水银?", 66L, 6435, 72, 0, 11));
        dotList.add(new Dot("放大镜为什么能把东西放大?", 67L, 6547, 73, 0, 11));
        dotList.add(new Dot("为什么大象的耳朵这么大呢?", 68L, 6660, 72, 0, 11));
        dotList.add(new Dot("星星越变越大还是越变越小?", 69L, 6712, 72, 0, 11));
        dotList.add(new Dot("人为什么要穿衣服呢?", 70L, 6772, 72, 0, 11));
        dotList.add(new Dot("为什么过年要穿新衣服?", 71L, 6847, 72, 0, 11));
        dotList.add(new Dot("为什么女孩要穿裙子男孩子不要穿裙子?", 72L, 7200, 0, 29, 9));
        dotList.add(new Dot("鞋子是怎么来的?", 73L, 7272, 0, 29, 9));
        dotList.add(new Dot("为什么厨师要戴一个高高的圆筒帽子?", 74L, 7347, 0, 29, 9));
        dotList.add(new Dot("为什么海盗们都要带眼罩?", 75L, 7422, 0, 29, 9));
        dotList.add(new Dot("为什么海盗们都要带眼罩?", 76L, 7500, 0, 29, 9));
        dotList.add(new Dot("蚕为什么能吐丝?", 77L, 7572, 0, 29, 9));
        // The last three entries, ids 78 to 80, share (120, 0, 11), and their third numbers step
        // by exactly 100, from 7900 to 8100.
        dotList.add(new Dot("为什么磁铁会有吸力呢?", 78L, 7900, 120, 0, 11));
        dotList.add(new Dot("为什么地球会有磁场呢?", 79L, 8000, 120, 0, 11));
        dotList.add(new Dot("为什么磁悬浮列车会浮起来?", 80L, 8100, 120, 0, 11));
        return dotList;
    }
}
