/*
 * Shows the download manager's tasks that pass accept(), here those not yet finished, in a
 * ListView with an empty-state view. initData fetches the DownloadManager, gives a DownLoadAdapter
 * the tasks list and fills it, and onResume refills it each time the page returns. Subclasses
 * change what is listed by overriding accept().
 */
package com.dramevo.papabear.module.bll.ui.mydownload.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonFragment;
import com.dramevo.papabear.module.bll.adapter.DownLoadAdapter;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载中：下载管理器里还没完成的任务
 */
public class DownLoadingFragment extends CommonFragment {

    protected ListView listView;
    protected View emptyView;
    protected DownloadManager downloadManager;
    protected DownLoadAdapter adapter;
    /**
     * Final so the list object handed to the adapter never changes; refresh() refills it in place
     * rather than replacing it.
     */
    protected final List<DownloadInfo> tasks = new ArrayList<>();

    /**
     * Stores the string under the "data" argument key.
     */
    public static DownLoadingFragment newInstance(String data) {
        DownLoadingFragment fragment = new DownLoadingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_down_load_list, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        emptyView = view.findViewById(R.id.emptyTv);
        // The ListView shows emptyTv whenever its adapter has no rows.
        listView.setEmptyView(emptyView);
        return view;
    }

    @Override
    protected void initData() {
        downloadManager = DownloadService.getDownloadManager();
        adapter = new DownLoadAdapter(getActivity(), tasks, downloadManager);
        listView.setAdapter(adapter);
        // First fill of the list; later fills come from onResume.
        refresh();
    }

    /**
     * 是否列在本页
     */
    protected boolean accept(DownloadInfo info) {
        // Filter hook for subclasses; DownLoadCompletesFragment inverts it to keep only FINISH.
        return info.getState() != DownloadManager.FINISH;
    }

    protected void refresh() {
        // Rebuilds from scratch in getAllTask() order, so tasks removed since the last pass
        // disappear; for example, three tasks with one finished give two rows here.
        tasks.clear();
        for (DownloadInfo info : downloadManager.getAllTask()) {
            if (accept(info)) {
                tasks.add(info);
            }
        }
        // The adapter must be told after the in-place change, or the list keeps showing the old
        // rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until initData has run, so a resume before that skips refresh() instead
        // of throwing.
        if (adapter != null) {
            refresh();
        }
    }
}
