/*
 * Downloads files over HTTP GET with OkGo and passes the outcome to an optional
 * DownLoadMusicCallback. downLoad saves to a given directory and file name and reports the File.
 * downLoadMusic saves with FileCallback's default location and reports the show bean it was given
 * instead of the file. In both, onFinish comes after onSuccess or onFail because OkGo calls
 * onAfter after either outcome.
 */
package com.dramevo.papabear.module.bll.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.dramevo.papabear.module.bll.executor.DownLoadMusicCallback;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能: 下载文件的model
 */

public class DownLoadModel {

    /**
     * 仅仅是下载文件
     */
    public static void downLoad(Context context, String url, String fileDir, String fileName,DownLoadMusicCallback<File> callback) {
        // The context tag lets these downloads be cancelled along with other requests tagged by
        // the same context.
        GetRequest request = OkGo.get(url)
                .tag(context);
        request.execute(new FileCallback(fileDir, fileName) {

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                if (callback != null) {
                    callback.onSuccess(file);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // callback may be null, so each notification is guarded. The error is passed on
                // unchanged.
                if (callback != null) {
                    callback.onFail(e);
                }
            }

            @Override
            public void onAfter(File file, Exception e) {
                super.onAfter(file, e);
                if (callback != null) {
                    callback.onFinish();
                }
            }

        });
    }

    /**
     * 下载音乐的同时, 保存对应的bean对象
     */

    public static void downLoadMusic(Context context, final  String url, @Nullable final DownLoadMusicCallback<RtnShowList.DataBean.ShowListBean> callback, final  RtnShowList.DataBean.ShowListBean showListBean) {
        GetRequest request = OkGo.get(url).tag(context);
        // No directory or name is given, so OkGo's FileCallback defaults decide where the file is
        // saved, and the caller is not told.
        request.execute(new FileCallback() {
            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                if (callback != null){
                    // The saved File is not passed on. The caller gets back the same showListBean
                    // it passed in, which pairs the download with its show entry.
                    callback.onSuccess(showListBean);
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (callback != null) {
                    callback.onFail(e);
                }
            }

            @Override
            public void onAfter(File file, Exception e) {
                super.onAfter(file, e);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });

    }
}
