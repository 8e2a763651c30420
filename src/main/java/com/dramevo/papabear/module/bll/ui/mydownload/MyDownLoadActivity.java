/*
 * Lists every download task from the shared download manager, toggles between the list and an
 * empty placeholder, and lets the user play finished items or manage tasks. initData fetches the
 * manager and task list, builds the adapter and registers this activity as the executor's
 * all-tasks-ended listener. onResume, the dialog, the bulk buttons and onDestroy all use that
 * shared state, so they depend on initData having run. A long press opens a dialog whose delete
 * and re-download entries forward to the buttons inside the pressed row.
 */
package com.dramevo.papabear.module.bll.ui.mydownload;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.lzy.okserver.task.ExecutorWithListener;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.ArrayUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.adapter.AlbumsViewPagerAdapter;
import com.dramevo.papabear.module.bll.adapter.DownLoadAdapter;
import com.dramevo.papabear.module.bll.bean.DownLoadBean;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.ui.mydownload.fragment.DownLoadCompletesFragment;
import com.dramevo.papabear.module.bll.ui.mydownload.fragment.DownLoadingFragment;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;

import java.util.ArrayList;
import java.util.List;

public class MyDownLoadActivity extends CommonActivity implements ExecutorWithListener.OnAllTaskEndListener {

    /**
     * Built in initData over allTask; onResume, the dialog and the bulk buttons call
     * notifyDataSetChanged on it.
     */
    private DownLoadAdapter adapter;
    private DownloadManager downloadManager;
    /**
     * The task list handed to the adapter; onAllTaskEnd checks its states when the executor
     * reports that it has gone idle.
     */
    private List<DownloadInfo> allTask;

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.removeAll)
    Button removeAll;
    @BindView(R.id.pauseAll)
    Button pauseAll;
    @BindView(R.id.stopAll)
    Button stopAll;
    @BindView(R.id.startAll)
    Button startAll;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.downMangeLl)
    LinearLayout downMangeLl;
    @BindView(R.id.emptyLl)
    LinearLayout emptyLl;
    /**
     * Tab titles paired with their pages, filled by initFragment and read by initViewPager.
     */
    private List<Pair<String, Fragment>> items;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_down_load;
    }

    @Override
    protected void init() {
        // Binds the annotated fields; initData uses them, so it depends on this binding.
        ButterKnife.bind(this);
        setCenterText(getString(R.string.mydownload));



    }

    @Override
    protected void initData() {

        // The manager is obtained statically from DownloadService, so it and its executor are
        // shared beyond this activity.
        downloadManager = DownloadService.getDownloadManager();
        allTask = downloadManager.getAllTask();

        // Picks the placeholder or the list based on whether any tasks exist when the screen
        // loads.
        if (!ArrayUtil.isEmptyList(allTask)) {
            emptyLl.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyLl.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

        }
        adapter = new DownLoadAdapter(this, allTask, downloadManager);
        listView.setAdapter(adapter);
        // Registration is paired with the removal in onDestroy.
        downloadManager.getThreadPool().getExecutor().addOnAllTaskEndListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // A row counts as playable only when its start button shows the finished label
                // "完成"; any other text, such as a progress state, gets a wait toast instead.
                Button start = ((Button) adapter.getViewByPosition(i, listView).findViewById(R.id.start));
                if (!start.getText().equals("完成")) {
                    ToastUtil.showViewToast(MyDownLoadActivity.this, "该任务未下载完，请稍后");
                } else {
                    DownloadInfo item = adapter.getItem(i);
                    RtnShowList.DataBean.ShowListBean onlinemusic = new RtnShowList.DataBean.ShowListBean();
                    // The cast assumes every task was added with a DownLoadBean as its data; any
                    // other data type would throw ClassCastException here.
                    DownLoadBean listBean = (DownLoadBean) item.getData();
                    onlinemusic.setImage(listBean.getImage());
                    onlinemusic.setTitle(listBean.getTitle());
                    onlinemusic.setId(listBean.getId());
                    onlinemusic.setPlayTime(listBean.getPlayTime());
                    // Points playback at the downloaded file on disk, keeps the task key as the
                    // local id and tags the item as local, instead of using a network URL.
                    onlinemusic.setSoundUrl(item.getTargetPath());
                    onlinemusic.setLocalSoundUrl(item.getTaskKey());
                    onlinemusic.setPlayType("local");
                    // Playback is started before the player screen opens; the bundle passes the
                    // same item plus an intent_type of "myDownLoad" so the screen knows where it
                    // came from.
                    Play.playDownLoad(MyDownLoadActivity.this, onlinemusic);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("onlinemusic", onlinemusic);
                    bundle.putString("intent_type", "myDownLoad");
                    IntentUtil.startAct(MyDownLoadActivity.this, PlayActivity.class, null, bundle);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long id) {

                // Returning true consumes the long press, so a short-click handler does not also
                // fire and start playback.
                showDialofg(i);
                return true;
            }
        });
    }

    /**
     * 自定义的dialog布局选项
     *
     * @param i 列表中的位置
     */
    public void showDialofg(final int i) {
        // The dialog works through the row's own widgets, so the row at position i must currently
        // be available from the adapter.
        View viewByPosition = adapter.getViewByPosition(i, listView);
        TextView tvName = (TextView) viewByPosition.findViewById(R.id.name);
        final Button remove =  (Button) viewByPosition.findViewById(R.id.remove);
        final Button reDownLoad =  (Button) viewByPosition.findViewById(R.id.restart);
        LogUtil.e("tvName = " , tvName.getText());
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View inflate = getLayoutInflater().inflate(R.layout.dialog_mydownload, null);
        TextView deleteTv = (TextView) inflate.findViewById(R.id.deleteTv);
        TextView deleteAllTv = (TextView) inflate.findViewById(R.id.deleteAllTv);
        TextView reDownLoadTv = (TextView) inflate.findViewById(R.id.reDownLoadTv);

        dialog.setTitle("操作提示");

        // Delete reuses the row's remove button through performClick, so the adapter's per-row
        // removal logic runs unchanged.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remove.performClick();
                dialog.dismiss();
            }
        });

        // Removes every task through the manager, then refreshes the adapter; the empty
        // placeholder set in initData is not recomputed.
        deleteAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadManager.removeAllTask();
                adapter.notifyDataSetChanged();
                dialog.dismiss();

            }
        });

        // Re-download likewise triggers the row's restart button instead of duplicating its logic.
        reDownLoadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reDownLoad.performClick();
                dialog.dismiss();
            }
        });
        // This i is the dialog's button index and hides the row position parameter inside the
        // listener.
        dialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.setView(inflate);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes rows on return to the screen so that progress made while away shows up.
        adapter.notifyDataSetChanged();
    }

    // 当所有任务都结束时触发该回调
    @Override
    public void onAllTaskEnd() {
        // Stops at the first task whose state is not FINISH: with states FINISH, PAUSE, FINISH,
        // the second task triggers the partial toast. An empty list or an all-finished list
        // reaches the completion toast.
        for (DownloadInfo downloadInfo : allTask) {
            if (downloadInfo.getState() != DownloadManager.FINISH) {
                ToastUtil.showViewToast(this, "所有下载线程结束，部分下载未完成");
                return;
            }
        }
        ToastUtil.showViewToast(this, "所有下载任务完成");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除监听
        downloadManager.getThreadPool().getExecutor().removeOnAllTaskEndListener(this);
    }

    @OnClick({R.id.removeAll, R.id.pauseAll, R.id.stopAll, R.id.startAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only removal changes the list's contents, so it is the only bulk action that
            // refreshes the adapter directly.
            case R.id.removeAll:
                downloadManager.removeAllTask();
                adapter.notifyDataSetChanged();
                break;
            case R.id.pauseAll:
                downloadManager.pauseAllTask();
                break;
            case R.id.stopAll:
                downloadManager.stopAllTask();
                break;
            case R.id.startAll:
                downloadManager.startAllTask();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the two tab pages, downloading and downloaded, in display order.
     */
    private void initFragment() {
        items = new ArrayList<>();
        items.add(new Pair<>("下载中", DownLoadingFragment.newInstance("")));
        items.add(new Pair<>("已下载", DownLoadCompletesFragment.newInstance("")));
    }

    /**
     * initFragment must run before this method, because the pager adapter reads items.
     */
    private void initViewPager() {
        // An offscreen limit of 2 keeps both pages alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new AlbumsViewPagerAdapter(getSupportFragmentManager(), items));
        tab.setupWithViewPager(viewPager);
    }
}
