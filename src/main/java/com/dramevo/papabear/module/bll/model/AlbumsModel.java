/*
 * Fetches album data from the server and hands each result to the inherited success and failure
 * hooks: album lists, album details, a page of an album's programs, album stories, comments,
 * invite-card images, coupon claims and bought status, plus one audio file upload. Each fetch is
 * an OkGo GET carrying the access-token header. Its body is parsed with Gson into a typed response
 * whose meta block decides the outcome. On success most calls cache the data in a field before
 * calling onResponseSuccess under a key derived from the code argument. Otherwise they call
 * onResponseFailed. The plain getters return only what the latest successful call of that kind
 * cached, and stay null before one.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dramevo.papabear.API;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.model.CommonModel;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.ExceptionUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.bean.Rtn;
import com.dramevo.papabear.module.bll.bean.RtnAlbums;
import com.dramevo.papabear.module.bll.bean.RtnAlbumsComment;
import com.dramevo.papabear.module.bll.bean.RtnAlbumsDetails;
import com.dramevo.papabear.module.bll.bean.RtnAlbumsStories;
import com.dramevo.papabear.module.bll.bean.RtnInviteCardImg;
import com.dramevo.papabear.module.constants.APIConst;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Extends CommonModel, from which it uses the token field, the pageCount field, paging(),
 * getToken() and the onResponseSuccess and onResponseFailed hooks that every request reports
 * through.
 */
public class AlbumsModel extends CommonModel
{
    /**
     * Created once in the constructor and reused by every response callback to parse bodies.
     */
    private Gson                                            gson;
    /**
     * Used for toasts, string resources and ExceptionUtil, and as the OkGo request tag.
     */
    private Context                                         context;
    /**
     * Replaced, not appended, by each successful getAlbumsList call, so a caller that pages
     * through results must merge the pages itself.
     */
    private List<RtnAlbums.DataBean.Albums>                 albumsList;
    /**
     * Replaced by each successful getAlbumsEvaluateList call.
     */
    private List<RtnAlbumsComment.DataBean.AlbumsComment>   evaluteList;
    /**
     * Replaced by each successful getAlbumsStories call; every entry it holds has had pType set to
     * 1.
     */
    private List<RtnAlbumsStories.DataBean.AlbumsStories>   albumsStoriesList;

    /**
     * Replaced by each successful getAlbumsInviteCardImg call.
     */
    private List<String>                                    cardImgList;
    /**
     * Written by both getAlbumsDetails and getAlbumsShowDetails, so it holds the data of whichever
     * of them succeeded last.
     */
    private RtnAlbumsDetails.AlbumsDetails                  albumsDetailse;
    /**
     * Stays false until isBuyAlbums succeeds; a failed check leaves the previous value in place.
     */
    private boolean                                         isBuy = false;

    public AlbumsModel(Context context)
    {
        super(context);
        this.context = context;
        this.gson = new Gson();
    }

    public List<RtnAlbums.DataBean.Albums> getAlbumsList()
    {
        return albumsList;
    }

    /**
     * 获取专辑列表 pn(page number) ps(page size)
     */
    public void getAlbumsList(boolean isGuessLike, boolean isRecommend, int pn, String tagId, final boolean isVIP, final String code)
    {
        // Sends the two flags, page number pn, the fixed page size APIConst.PAGESIZE and tagId as
        // query parameters to BASEURL + code. code is also the success key, so one receiver can
        // tell several list endpoints apart. isVIP is never sent; it only changes how the parsed
        // programs are marked.
        LogUtil.e("专辑列表参数", code);
        // Tagging with the context lets OkGo cancel all of this context's pending requests
        // together by that tag.
        OkGo.<String>get(API.BASEURL + code)
                .tag(context)
                .params("isGuessLike", isGuessLike)
                .params("isRecommend", isRecommend)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .params("tagId", tagId)
                .headers("access-token", token)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        LogUtil.d("专辑列表返回结果:", s);
                        // TextUtils.isEmpty treats both null and "" as empty, so either one takes
                        // the server-data-error branch.
                        if (!TextUtils.isEmpty(s))
                        {
                            RtnAlbums rtn = gson.fromJson(s, RtnAlbums.class);
                            // Only a meta code of 1000 counts as success; any other code shows the
                            // server's own message as a toast.
                            if (rtn.getMeta().getCode() == 1000)
                            {
                                // paging() turns the server's total into a page count in the
                                // inherited pageCount. The list, story and comment calls all write
                                // this one field, so on a shared model it reflects the paged call
                                // that answered last.
                                pageCount = 0 ;
                                pageCount = paging(rtn.getData().getTotal()) ;
                                if(!ArrayUtil.isEmptyList(rtn.getData().getList()))
                                {
                                    // The parsed beans are changed in place before caching and
                                    // delivery, so getAlbumsList() and the success receiver see
                                    // the same flags. Example: with isVIP false, a bought album
                                    // with three programs gets all three set free, while an
                                    // unbought album keeps the server's flags.
                                    for(int i = 0 ; i < rtn.getData().getList().size() ; i ++)
                                    {
                                        // bought albums and VIP users get every program for free
                                        if(rtn.getData().getList().get(i).isBought() || isVIP)
                                        {
                                            if(!ArrayUtil.isEmptyList(rtn.getData().getList().get(i).getProgramList()))
                                            {
                                                for(int j = 0 ; j < rtn.getData().getList().get(i).getProgramList().size() ; j ++)
                                                {
                                                    rtn.getData().getList().get(i).getProgramList().get(j).setFree(true);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Cached before onResponseSuccess, so a receiver that calls
                                // getAlbumsList() from the success hook already sees this page; an
                                // empty page still replaces the old one.
                                albumsList = rtn.getData().getList();
                                onResponseSuccess(code, rtn.getData());
                            }
                            else
                            {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                // A null exception marks a rejection by the server, in contrast to
                                // onError, which passes the thrown exception.
                                onResponseFailed(response, null);
                            }
                        }
                        else
                        {
                            // An empty body shows a toast and reports the failure.
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        // The base StringCallback handling runs first, then ExceptionUtil gets the
                        // context and exception, and only then is the failure reported.
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    public RtnAlbumsDetails.AlbumsDetails getAlbumsDetailse()
    {
        return albumsDetailse;
    }

    /**
     * Requests BASEURL + code + id with no query parameters, so code must carry any trailing
     * separator: code "a/" with id 7 gives BASEURL + "a/7". The success key is code + "details",
     * which keeps this result apart from getAlbumsShowDetails when both are given the same code.
     */
    public void getAlbumsDetails(long id, final String code)
    {
        LogUtil.e("专辑详情参数", code);
        OkGo.<String>get(API.BASEURL + code + id)
                .tag(context)
                .headers("access-token", token)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        LogUtil.d("专辑详情返回结果:", s);
                        if (!TextUtils.isEmpty(s))
                        {
                            RtnAlbumsDetails rtn = gson.fromJson(s, RtnAlbumsDetails.class);
                            if (rtn.getMeta().getCode() == 1000)
                            {
                                // Cached before notifying, so the receiver can read
                                // getAlbumsDetailse() from inside the success hook.
                                albumsDetailse = rtn.getData();
                                onResponseSuccess(code + "details", rtn.getData());
                            }
                            else
                            {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        }
                        else
                        {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * Uses the same path as getAlbumsDetails and parses the same response type. It also sends id,
     * pn and the page size as query parameters and reports success under the bare code. It writes
     * the shared albumsDetailse field but, unlike the other paged calls, leaves pageCount
     * untouched.
     */
    public void getAlbumsShowDetails(int id , int pn, final String code)
    {
        LogUtil.e("专辑节目详情参数", code);
        OkGo.<String>get(API.BASEURL + code + id)
                .tag(context)
                .params("id", id)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        LogUtil.d("专辑节目详情返回结果:", s);
                        if (!TextUtils.isEmpty(s))
                        {
                            RtnAlbumsDetails rtn = gson.fromJson(s, RtnAlbumsDetails.class);
                            if (rtn.getMeta().getCode() == 1000)
                            {
                                albumsDetailse = rtn.getData();
                                onResponseSuccess(code, rtn.getData());
                            }
                            else
                            {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        }
                        else
                        {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    public List<RtnAlbumsStories.DataBean.AlbumsStories> getAlbumsStoriesList()
    {
        return albumsStoriesList;
    }


    /**
     * 获取专辑中故事
     */
    public void getAlbumsStories(long album, int pn, final String code)
    {
        // Builds BASEURL + code + album + "/program"; for example code "c/" and album 5 give
        // BASEURL + "c/5/program". Paging uses the same pn and page-size parameters as the list
        // call.
        LogUtil.e("专辑故事参数", code);
        OkGo.<String>get(API.BASEURL + code + album + "/program")
                .tag(context)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        LogUtil.d("专辑故事返回结果:", s);
                        if (!TextUtils.isEmpty(s))
                        {
                            RtnAlbumsStories rtn = gson.fromJson(s, RtnAlbumsStories.class);
                            if (rtn.getMeta().getCode() == 1000)
                            {
                                pageCount = 0;
                                pageCount = paging(rtn.getData().getTotal());
                                albumsStoriesList = rtn.getData().getList();

                                // Each returned story gets pType 1 before caching and delivery. A
                                // null or empty list skips the loop but is still cached and
                                // reported as success.
                                if (!ArrayUtil.isEmptyList(albumsStoriesList))
                                {
                                    for (int i = 0; i < albumsStoriesList.size(); i++)
                                    {
                                        albumsStoriesList.get(i).setpType(1);
                                    }
                                }
                                onResponseSuccess(code, rtn.getData());
                            }
                            else
                            {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        }
                        else
                        {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }


    public List<RtnAlbumsComment.DataBean.AlbumsComment> getEvaluteList()
    {
        return evaluteList;
    }

    /**
     * 专辑评论列表
     */
    public void getAlbumsEvaluateList(int type, int pn, int sort, final String code)
    {
        // code is a format string: String.format inserts type into it to form the path, so code
        // should hold one integer placeholder. For example "x/%d/y" with type 3 yields BASEURL +
        // "x/3/y". A second placeholder would make String.format throw
        // MissingFormatArgumentException. The unformatted code, not the path, is the success key.
        LogUtil.e("专辑评论参数", code);
        OkGo.<String>get(API.BASEURL + String.format(code, type))
                .tag(context)
                .params("pn", pn)
                .params("ps", APIConst.PAGESIZE)
                .headers("access-token", token)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        LogUtil.d("专辑评论返回结果:", s);
                        if (!TextUtils.isEmpty(s))
                        {
                            RtnAlbumsComment rtn = gson.fromJson(s, RtnAlbumsComment.class);
                            if (rtn.getMeta().getCode() == 1000)
                            {
                                // Shares pageCount with the list and story calls, so interleaving
                                // them on one model leaves the count from whichever answered last.
                                pageCount = 0;
                                pageCount = paging(rtn.getData().getTotal());
                                evaluteList = rtn.getData().getList();
                                onResponseSuccess(code, rtn.getData());
                            }
                            else
                            {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        }
                        else
                        {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    public List<String> getCardImgList()
    {
        return cardImgList;
    }

    /**
     * 专辑邀请卡图片
     */
    public void getAlbumsInviteCardImg(long id, String flag, final String code)
    {
        // Path is BASEURL + code + id + "/share". The id is sent again as a query parameter, and
        // flag goes out as userId. The whole image list from the response is cached in
        // cardImgList.
        LogUtil.e("专辑邀请卡图片参数", code);
        OkGo.<String>get(API.BASEURL + code + id + "/share")
                .tag(context)
                .params("id", id)
                .params("userId", flag)
                .headers("access-token", token)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        LogUtil.d("专辑邀请卡图片返回结果:", s);
                        if (!TextUtils.isEmpty(s))
                        {
                            RtnInviteCardImg rtn = gson.fromJson(s, RtnInviteCardImg.class);
                            if (rtn.getMeta().getCode() == 1000)
                            {
                                cardImgList = rtn.getData();
                                onResponseSuccess(code, rtn.getData());
                            }
                            else
                            {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        }
                        else
                        {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     * 领取专辑卡券
     */
    public void getbumCoupon(String id, final String code)
    {
        // Path is BASEURL + code + id + "/albumCoupon", with id repeated as a query parameter. The
        // body is parsed into the generic Rtn and success is judged by meta.isSuccess() rather
        // than the numeric code. Nothing is cached; the raw data goes only to onResponseSuccess.
        LogUtil.e("领取专辑卡券参数", code);
        OkGo.<String>get(API.BASEURL + code + id + "/albumCoupon")
                .tag(context)
                .params("id", id)
                .headers("access-token", token)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        LogUtil.d("领取专辑卡券返回结果:", s);
                        if (!TextUtils.isEmpty(s))
                        {
                            Rtn rtn = gson.fromJson(s, Rtn.class);
                            if (rtn.getMeta().isSuccess())
                            {
                                onResponseSuccess(code, rtn.getData());
                            }
                            else
                            {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        }
                        else
                        {
                            ToastUtil.showViewToast(context, context.getString(R.string.server_data_error));
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        ExceptionUtil.getException(context, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    public boolean isBuy()
    {
        return isBuy;
    }

    /**
     * 是否购买过此专辑
     */
    public void isBuyAlbums(String id, final String code)
    {
        // Path is BASEURL + code + id + "/bought", and success is reported under code + "/bought".
        // Like the coupon call it uses the generic Rtn and meta.isSuccess().
        LogUtil.e("是否购买过此专辑", code);
        OkGo.<String>get(API.BASEURL + code + id + "/bought")
                .tag(context)
                .params("id", id)
                .headers("access-token", token)
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        LogUtil.d("是否购买过此专辑返回结果:", s);
                        if (!TextUtils.isEmpty(s))
                        {
                            Rtn rtn = gson.fromJson(s, Rtn.class);

                            if (rtn.getMeta().isSuccess())
                            {
                                // The data must deserialize as a Boolean or the cast throws
                                // ClassCastException; a null data value throws when unboxed into
                                // the primitive field.
                                isBuy = (Boolean) rtn.getData();
                                onResponseSuccess(code + "/bought", rtn.getData());
                            }
                            else
                            {
                                ToastUtil.showViewToast(context, rtn.getMeta().getMessage());
                                onResponseFailed(response, null);
                            }
                        }
                        else
                        {
                            // Here an empty body reports failure and shows no toast.
                            onResponseFailed(response, null);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        // Unlike the other calls, a network error here goes to onResponseFailed
                        // without passing through ExceptionUtil.
                        super.onError(call, response, e);
                        onResponseFailed(response, e);
                    }
                });
    }

    /**
     *
     * 上传音频文件
     */
    public void uploadCompanyImg( String fileName)
    {
        // Sends the file at fileName as the upload parameter audio to a fixed URL, taking the
        // header from getToken() instead of the token field. Success only logs the body and never
        // calls onResponseSuccess, so callers hear only of failures.
        LogUtil.e("执行上传 文件=" + fileName);
        OkGo.<String>post("https://upload.example/api/quiz/ios")
                .tag(context)
                .params("audio", new File(fileName))
                .headers("access-token", getToken())
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        if(s != null)
                        {
                            LogUtil.e("上传返回==" + s);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        // Failures still reach onResponseFailed with the exception, even though a
                        // successful upload reports nothing.
                        onResponseFailed(response, e);
                    }
                });
    }

}
