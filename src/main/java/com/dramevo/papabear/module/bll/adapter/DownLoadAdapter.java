/*
 * Shows download tasks in a ListView; each row has a title, icon, sizes, speed, percent, progress
 * bar and start, remove and restart buttons. getView reuses rows through a ViewHolder, which keeps
 * the row's current DownloadInfo and is the click listener for all three buttons. getView also
 * attaches a new MyDownloadListener that carries that holder as its user tag, so the library's
 * progress callbacks redraw the row through the same refresh method used at bind time. Button taps
 * become addTask, pauseTask, removeTask or restartTask calls on the shared DownloadManager, keyed
 * by the task's URL.
 */
package com.dramevo.papabear.module.bll.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.FrescoUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.common.view.NumberProgressBar;
import com.dramevo.papabear.module.bll.bean.DownLoadBean;

import java.util.List;

public class DownLoadAdapter extends BaseAdapter {

    private Context context;
    private DownloadManager downloadManager;
    private List<DownloadInfo> allTask;


    public DownLoadAdapter(Context context, List<DownloadInfo> allTask, DownloadManager downloadManager) {
        this.allTask = allTask;
        this.context = context;
        this.downloadManager = downloadManager;
    }

    @Override
    public int getCount() {
        // allTask must not be null; its size is the row count.
        return allTask.size();
    }

    @Override
    public DownloadInfo getItem(int position) {
        return allTask.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        DownloadInfo downloadInfo = getItem(position);

        // A new row is inflated and its holder stored as the tag only when the ListView offers no
        // view to recycle; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_downloading, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Points the holder at this position's task before drawing, so later refreshes and clicks
        // on this row act on that task.
        holder.refresh(downloadInfo);


        // The task's extra data is cast to DownLoadBean. When present it supplies a 60 by 60 icon
        // and the title; without it the row shows the file name and leaves the icon as it was.
        DownLoadBean downLoadBean = (DownLoadBean) downloadInfo.getData();
        if (downLoadBean != null) {
            FrescoUtil.displayImg(context, downLoadBean.getImage(), holder.icon, 60, 60);
            holder.name.setText(downLoadBean.getTitle());
        } else holder.name.setText(downloadInfo.getFileName());

        holder.download.setOnClickListener(holder);
        holder.remove.setOnClickListener(holder);
        holder.restart.setOnClickListener(holder);

        // Each bind replaces the task's listener with a new one tagged with this holder, so
        // progress for the task redraws whichever row last showed it.
        DownloadListener downloadListener = new MyDownloadListener();
        downloadListener.setUserTag(holder);
        downloadInfo.setListener(downloadListener);

        return convertView;
    }

    /**
     * 通过位置定位ListView中的子控件View
     * @param index
     * @param listView
     * @return
     */
    public View getViewByPosition(int index, ListView listView){
        // Maps a list index to its on-screen child. For example, with first visible 5 and 4
        // children, the last visible index is 8: index 7 returns child 2 and index 10 falls
        // outside the range.
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getChildCount() + firstVisiblePosition-1;
        if(index<firstVisiblePosition || index>lastVisiblePosition){//判断到达可见范围或不可见范围
            // Outside the visible range, a new detached row is built through getView with no view
            // to recycle, and that call also attaches a new listener to the task.
            return listView.getAdapter().getView(index, null, listView);
        }else {
            return listView.getChildAt(index-firstVisiblePosition);
        }
    }

    private class ViewHolder implements View.OnClickListener {

        private TextView downloadSize;
        private TextView netSpeed;
        private TextView name;
        private SimpleDraweeView icon;
        private TextView tvProgress;
        private ImageView downImg;
        private ImageView downloadFinishImg;
        private NumberProgressBar pbProgress;
        private Button download;
        private Button remove;
        private Button restart;

        /**
         * The task this row shows now; refresh(DownloadInfo) sets it, and the no-argument refresh
         * and onClick read it.
         */
        private DownloadInfo downloadInfo;

        public ViewHolder(View view) {
            icon = (SimpleDraweeView) view.findViewById(R.id.program_lv_image);
            name = (TextView) view.findViewById(R.id.name);
            downloadSize = (TextView) view.findViewById(R.id.downloadSize);
            tvProgress = (TextView) view.findViewById(R.id.tvProgress);
            netSpeed = (TextView) view.findViewById(R.id.netSpeed);
            pbProgress = (NumberProgressBar) view.findViewById(R.id.pbProgress);
            download = (Button) view.findViewById(R.id.start);
            remove = (Button) view.findViewById(R.id.remove);
            restart = (Button) view.findViewById(R.id.restart);
            downImg = (ImageView) view.findViewById(R.id.downImg);
            downloadFinishImg = (ImageView) view.findViewById(R.id.downloadFinishImg);
        }

        public void refresh(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
            refresh();
        }

        private void refresh() {
            String currentSize = Formatter.formatFileSize(context, downloadInfo.getDownloadLength());
            String totalSize = Formatter.formatFileSize(context, downloadInfo.getTotalLength());
            downloadSize.setText(currentSize + "/" + totalSize);
            // Button, bar, speed and finished image start from their unfinished look. Each state
            // then sets only the views it lists.
            download.setVisibility(View.VISIBLE);
            pbProgress.setVisibility(View.VISIBLE);
            netSpeed.setVisibility(View.VISIBLE);
            downloadFinishImg.setVisibility(View.GONE);
            if (downloadInfo.getState() == DownloadManager.NONE) {
                netSpeed.setText("停止");
                download.setText("下载");
                download.setVisibility(View.VISIBLE);
                pbProgress.setVisibility(View.VISIBLE);
                netSpeed.setVisibility(View.VISIBLE);
                downloadFinishImg.setVisibility(View.GONE);
            } else if (downloadInfo.getState() == DownloadManager.PAUSE) {
                netSpeed.setText("暂停中");
                download.setText("继续");
                // The state icon changes only for pause, finish and downloading; other states keep
                // whatever icon the row showed before.
                downImg.setImageResource(R.mipmap.ic_down_pause);
                download.setVisibility(View.VISIBLE);
            } else if (downloadInfo.getState() == DownloadManager.ERROR) {
                netSpeed.setText("下载出错");
                download.setText("出错");
            } else if (downloadInfo.getState() == DownloadManager.WAITING) {
                netSpeed.setText("等待中");
                download.setText("等待");
            } else if (downloadInfo.getState() == DownloadManager.FINISH) {
                download.setText("完成");
                // A finished task hides the button, bar and speed text and shows the finished
                // image in their place.
                download.setVisibility(View.GONE);
                netSpeed.setText("下载完成");
                downImg.setImageResource(R.mipmap.ic_show_bg);
                pbProgress.setVisibility(View.GONE);
                netSpeed.setVisibility(View.GONE);
                downloadFinishImg.setVisibility(View.VISIBLE);
            } else if (downloadInfo.getState() == DownloadManager.DOWNLOADING) {
                // The library's speed in bytes is formatted and shown per second.
                String speed = Formatter.formatFileSize(context, downloadInfo.getNetworkSpeed());
                netSpeed.setText(speed + "/s");
                download.setText("暂停");
                download.setVisibility(View.VISIBLE);
                downImg.setImageResource(R.mipmap.ic_down_start);
            }
            // Turns the fractional progress into a percent with two decimals: 0.12345 times 10000
            // is 1234.5, which rounds to 1235, and dividing by 100 gives 12.35%.
            tvProgress.setText(Math.round(downloadInfo.getProgress() * 10000) * 1.0f / 100 + "%");
            // The bar's max and position are the total and downloaded byte counts, cast to int.
            pbProgress.setMax((int) downloadInfo.getTotalLength());
            pbProgress.setProgress((int) downloadInfo.getDownloadLength());


        }
        @Override
        public void onClick(View view) {
            // Compares against the button ids, since this holder listens to all three buttons.
            if (view.getId() == download.getId()) {
                switch (downloadInfo.getState()) {
                    case DownloadManager.NONE:
                        // Starting from NONE, or resuming after ERROR or PAUSE, re-adds the task
                        // with its stored request and listener; WAITING has no case, so a tap only
                        // redraws.
                        downloadManager.addTask(downloadInfo.getUrl(), downloadInfo.getRequest(), downloadInfo.getListener());
                        break;
                    case DownloadManager.ERROR:
                    case DownloadManager.PAUSE:
                        downloadManager.addTask(downloadInfo.getUrl(), downloadInfo.getRequest(), downloadInfo.getListener());
                        break;
                    case DownloadManager.DOWNLOADING:
                        downloadManager.pauseTask(downloadInfo.getUrl());
                        break;
                    case DownloadManager.FINISH:
                        ToastUtil.showViewToast(context, "已经下载完成");
                        break;
                }
                // Redraws at once from the task's state as it stands right after the manager call.
                refresh();
            } else if (view.getId() == remove.getId()) {
                downloadManager.removeTask(downloadInfo.getUrl());
                notifyDataSetChanged();
            } else if (view.getId() == restart.getId()) {
                downloadManager.restartTask(downloadInfo.getUrl());
            }
        }
    }

    private class MyDownloadListener extends DownloadListener {

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            // A listener with no holder tag ignores progress.
            if (getUserTag() == null) return;
            ViewHolder holder = (ViewHolder) getUserTag();
            // Redraws from the holder's own downloadInfo, not from the argument, so a reused row
            // shows whichever task it was last bound to.
            holder.refresh();

        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            // Shows the library's error text as a short toast; a null message shows nothing.
            if (errorMsg != null){
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {

        }


    }

}
