/*
 * Downloads one online show item. download() asks DownLoadModel to fetch the item by its sound URL
 * joined to the server prefix. On success it passes the returned item's URL and authors, with the
 * original title, to downloadMusic and reports success. A null item or an error ends in
 * onExecuteFail.
 */
package com.dramevo.papabear.module.bll.executor;

import android.app.Activity;

import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.module.bll.model.DownLoadModel;
import com.dramevo.papabear.module.home.bean.RtnShowList;

/**
 * 下载歌曲
 */
public abstract class DownloadOnlineMusic extends DownloadMusic {

    private RtnShowList.DataBean.ShowListBean mOnlineMusic;

  public DownloadOnlineMusic(Activity activity, RtnShowList.DataBean.ShowListBean onlineMusic) {
    super(activity);
    mOnlineMusic = onlineMusic;
  }

  @Override
    protected void download() {
        // The title is read from the requested item, not from the returned song, and that is the
        // title passed to downloadMusic.
        final String title = mOnlineMusic.getTitle();
        DownLoadModel.downLoadMusic(mActivity, "https://cdn.example/"+mOnlineMusic.getSoundUrl(), new DownLoadMusicCallback<RtnShowList.DataBean.ShowListBean>() {
            @Override
            public void onSuccess(RtnShowList.DataBean.ShowListBean song) {
                // A null result counts as a failure and reaches onExecuteFail with a null
                // exception.
                if (song == null) {
                    onFail(null);
                    LogUtil.e("下载失败了！！");
                    return;
                }
                downloadMusic("https://cdn.example/"+song.getSoundUrl(), song.getAuthors(), title);
                // Success is reported with no value as soon as downloadMusic has been called.
                onExecuteSuccess(null);
            }

            @Override
            public void onFail(Exception e) {
                onExecuteFail(e);
            }
        }, mOnlineMusic);
    }

}
