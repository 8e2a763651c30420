// Stand-in for OkServer com.lzy.okserver.download.DownloadManager: downloads files with okhttp into the target
// folder, reports progress and state to each task's listener on the main thread, keeps the task list in SharedPreferences.
package com.lzy.okserver.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载管理: 任务以 taskKey 区分, 支持暂停/继续(断点续传)/重新下载/删除
 */
public class DownloadManager {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private static final String PREFS = "okserver_download";

    final Context context = OkGo.getContext();
    private final List<DownloadInfo> allTask = new ArrayList<>();
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private final Gson gson = new Gson();
    private String targetFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/";

    DownloadManager() {
        restore();
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    /** 所有任务 (同一个列表对象, 增删会直接反映出来) */
    public List<DownloadInfo> getAllTask() {
        return allTask;
    }

    public DownloadInfo getDownloadInfo(String taskKey) {
        for (DownloadInfo info : allTask) {
            if (info.taskKey.equals(taskKey)) return info;
        }
        return null;
    }

    public void addTask(String taskKey, BaseRequest request, DownloadListener listener) {
        addTask(taskKey, null, request, listener);
    }

    /** 添加任务; 已有同 key 的任务时换上新的监听并继续下载 */
    public void addTask(String taskKey, Object data, BaseRequest request, DownloadListener listener) {
        DownloadInfo info = getDownloadInfo(taskKey);
        if (info == null) {
            info = new DownloadInfo();
            info.taskKey = taskKey;
            info.url = request.getUrl();
            String path = request.getUrl().replaceAll("[?#].*$", "");
            String fileName = path.substring(path.lastIndexOf('/') + 1);
            if (fileName.isEmpty()) fileName = String.valueOf(Math.abs(taskKey.hashCode()));
            info.targetPath = new File(targetFolder, fileName).getAbsolutePath();
            allTask.add(info);
        }
        if (data != null) info.data = data;
        info.request = request;
        info.listener = listener;
        if (info.state != DOWNLOADING && info.state != WAITING && info.state != FINISH) {
            start(info);
        }
        save();
    }

    public void pauseTask(String taskKey) {
        halt(getDownloadInfo(taskKey), PAUSE);
    }

    public void stopTask(String taskKey) {
        halt(getDownloadInfo(taskKey), NONE);
    }

    /** 删除任务和已下载的文件 */
    public void removeTask(String taskKey) {
        DownloadInfo info = getDownloadInfo(taskKey);
        if (info == null) return;
        info.runId++;
        info.state = NONE;
        allTask.remove(info);
        new File(info.targetPath).delete();
        save();
    }

    /** 删除文件, 从头重新下载 */
    public void restartTask(String taskKey) {
        DownloadInfo info = getDownloadInfo(taskKey);
        if (info == null) return;
        info.runId++;
        new File(info.targetPath).delete();
        info.downloadLength = 0;
        info.totalLength = 0;
        start(info);
    }

    public void removeAllTask() {
        for (DownloadInfo info : new ArrayList<>(allTask)) {
            removeTask(info.taskKey);
        }
    }

    public void pauseAllTask() {
        for (DownloadInfo info : allTask) {
            if (info.state == DOWNLOADING || info.state == WAITING) halt(info, PAUSE);
        }
    }

    public void stopAllTask() {
        for (DownloadInfo info : allTask) {
            if (info.state == DOWNLOADING || info.state == WAITING) halt(info, NONE);
        }
    }

    public void startAllTask() {
        for (DownloadInfo info : allTask) {
            if (info.state != DOWNLOADING && info.state != WAITING && info.state != FINISH) start(info);
        }
    }

    private void halt(DownloadInfo info, int state) {
        if (info == null || info.state == FINISH) return;
        info.runId++;
        info.state = state;
        info.networkSpeed = 0;
        notifyProgress(info);
        save();
    }

    private void start(final DownloadInfo info) {
        final int runId = ++info.runId;
        info.state = WAITING;
        notifyProgress(info);
        threadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                download(info, runId);
            }
        });
    }

    /** 下载线程: 文件已有一部分时用 Range 续传 */
    private void download(final DownloadInfo info, int runId) {
        if (info.runId != runId) return;
        info.state = DOWNLOADING;
        notifyProgress(info);
        File file = new File(info.targetPath);
        long start = file.exists() && file.length() == info.downloadLength ? info.downloadLength : 0;
        Call call = null;
        try {
            BaseRequest request = info.request != null ? info.request : OkGo.get(info.url);
            Request.Builder builder = request.generateRequest().newBuilder();
            if (start > 0) builder.header("Range", "bytes=" + start + "-");
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
            Response response = call.execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IllegalStateException("服务器响应码: " + response.code());
            }
            if (response.code() != 206) start = 0;
            long length = response.body().contentLength();
            info.totalLength = length < 0 ? -1 : start + length;
            info.downloadLength = start;
            file.getParentFile().mkdirs();
            byte[] buf = new byte[8192];
            long lastTime = System.currentTimeMillis(), lastLength = start;
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, start > 0)) {
                int len;
                while ((len = in.read(buf)) != -1) {
                    if (info.runId != runId) return;
                    out.write(buf, 0, len);
                    info.downloadLength += len;
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= 200) {
                        info.networkSpeed = (info.downloadLength - lastLength) * 1000 / (now - lastTime);
                        lastTime = now;
                        lastLength = info.downloadLength;
                        notifyProgress(info);
                    }
                }
            }
            if (info.runId != runId) return;
            info.totalLength = info.downloadLength;
            info.networkSpeed = 0;
            info.state = FINISH;
            post(info, runId, null);
        } catch (Exception e) {
            if (info.runId != runId) return;
            info.networkSpeed = 0;
            info.state = ERROR;
            post(info, runId, e);
        }
    }

    private void notifyProgress(final DownloadInfo info) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (info.listener != null) info.listener.onProgress(info);
            }
        });
    }

    /** 结束 (完成或出错) 的回调 */
    private void post(final DownloadInfo info, final int runId, final Exception e) {
        Handler main = OkGo.getInstance().getDelivery();
        main.post(new Runnable() {
            @Override
            public void run() {
                save();
                if (info.runId != runId || info.listener == null) return;
                info.listener.onProgress(info);
                if (e == null) {
                    info.listener.onFinish(info);
                } else {
                    info.listener.onError(info, "下载出错", e);
                }
            }
        });
    }

    /** 任务列表的保存形式 */
    private static class Record {
        String taskKey, url, targetPath, dataClass, data;
        int state;
        long totalLength, downloadLength;
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The whole task list is written as one Gson string in SharedPreferences after each change,
     * whereas OkServer's own manager keeps each task as a row in an SQLite database.
     */
    private void save() {
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        List<Record> records = new ArrayList<>();
        for (DownloadInfo info : allTask) {
            Record r = new Record();
            r.taskKey = info.taskKey;
            r.url = info.url;
            r.targetPath = info.targetPath;
            r.state = info.state;
            r.totalLength = info.totalLength;
            r.downloadLength = info.downloadLength;
            if (info.data != null) {
                r.dataClass = info.data.getClass().getName();
                r.data = gson.toJson(info.data);
            }
            records.add(r);
        }
        prefs.edit().putString("tasks", gson.toJson(records)).apply();
    }

    private void restore() {
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString("tasks", null);
        if (json == null) return;
        List<Record> records = gson.fromJson(json, new TypeToken<List<Record>>() {
        }.getType());
        for (Record r : records) {
            DownloadInfo info = new DownloadInfo();
            info.taskKey = r.taskKey;
            info.url = r.url;
            info.targetPath = r.targetPath;
            info.totalLength = r.totalLength;
            info.downloadLength = r.downloadLength;
            // 上次未结束的任务记为暂停
            info.state = r.state == DOWNLOADING || r.state == WAITING ? PAUSE : r.state;
            info.request = OkGo.get(r.url);
            try {
                if (r.dataClass != null) info.data = gson.fromJson(r.data, Class.forName(r.dataClass));
            } catch (ClassNotFoundException ignored) {
            }
            allTask.add(info);
        }
    }
}
