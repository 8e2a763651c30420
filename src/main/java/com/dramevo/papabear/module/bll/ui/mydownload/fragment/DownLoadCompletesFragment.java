/*
 * Lists only finished download tasks by overriding the parent's filter, and turns a tapped row
 * into a local playback item. Tapping starts playback through Play.playDownLoad and then opens
 * PlayActivity with the same item. Loading the list, refreshing on resume and the adapter all come
 * from DownLoadingFragment.
 */
package com.dramevo.papabear.module.bll.ui.mydownload.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.module.bll.bean.DownLoadBean;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;

/**
 * 已下载：完成的任务，点一条离线播放本地文件
 */
public class DownLoadCompletesFragment extends DownLoadingFragment {

    /**
     * Builds the fragment with the given string stored under the "data" argument key.
     */
    public static DownLoadCompletesFragment newInstance(String data) {
        DownLoadCompletesFragment fragment = new DownLoadCompletesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean accept(DownloadInfo info) {
        // The exact complement of the parent's filter, so each task appears on exactly one of the
        // two pages.
        return info.getState() == DownloadManager.FINISH;
    }

    @Override
    protected void initData() {
        // Must run first: the parent creates the adapter that the click handler reads rows from.
        super.initData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DownloadInfo item = adapter.getItem(position);
                // Every task's attached data must be a DownLoadBean, or this cast throws.
                DownLoadBean bean = (DownLoadBean) item.getData();
                RtnShowList.DataBean.ShowListBean onlinemusic = new RtnShowList.DataBean.ShowListBean();
                onlinemusic.setImage(bean.getImage());
                onlinemusic.setTitle(bean.getTitle());
                onlinemusic.setId(bean.getId());
                onlinemusic.setPlayTime(bean.getPlayTime());
                // soundUrl receives the downloaded file's path on the device and localSoundUrl the
                // task key, while playType "local" marks the item as offline.
                onlinemusic.setSoundUrl(item.getTargetPath());
                onlinemusic.setLocalSoundUrl(item.getTaskKey());
                onlinemusic.setPlayType("local");
                Play.playDownLoad(getActivity(), onlinemusic);
                Bundle bundle = new Bundle();
                // putSerializable only accepts a Serializable, so ShowListBean has to stay
                // Serializable for this to compile.
                bundle.putSerializable("onlinemusic", onlinemusic);
                bundle.putString("intent_type", "myDownLoad");
                IntentUtil.startAct(getActivity(), PlayActivity.class, null, bundle);
            }
        });
    }
}
