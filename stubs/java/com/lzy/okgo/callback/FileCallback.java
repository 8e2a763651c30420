// Stand-in for OkGo 2.x com.lzy.okgo.callback.FileCallback: saves the response body to a file, reporting progress.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 下载文件: 默认目录为 外部存储/download, 默认文件名取 url 最后一段
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        String dir = destFileDir != null ? destFileDir
                : Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download";
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // The name comes only from the last segment of the URL path, whereas OkGo 2.x first
            // looks for a file name in the Content-Disposition response header and uses the URL
            // only when that header gives none.
            String path = response.request().url().encodedPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) name = "unknownfile_" + System.currentTimeMillis();
        }
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        final long total = response.body().contentLength();
        long sum = 0, lastTime = 0, lastSum = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                long now = System.currentTimeMillis();
                if (now - lastTime >= 200 || sum == total) {
                    final long current = sum;
                    final long speed = lastTime == 0 ? 0 : (sum - lastSum) * 1000 / Math.max(1, now - lastTime);
                    lastTime = now;
                    lastSum = sum;
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            downloadProgress(current, total, total > 0 ? current * 1.0f / total : 0, speed);
                        }
                    });
                }
            }
            out.flush();
        }
        return file;
    }
}
