// Stand-in for the version-check library's (com.allenliu.versionchecklib) checking service.
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** GETs the version URL with its params and hands the body to onResponses on the main thread. */
public abstract class AVersionService extends Service {
    public static final String VERSION_PARAMS_KEY = "VERSION_PARAMS_KEY";
    protected VersionParams versionParams;

    public abstract void onResponses(AVersionService service, String response);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getSerializableExtra(VERSION_PARAMS_KEY) != null) {
            versionParams = (VersionParams) intent.getSerializableExtra(VERSION_PARAMS_KEY);
            request();
        }
        return START_NOT_STICKY;
    }

    private void request() {
        HttpUrl.Builder url = HttpUrl.parse(versionParams.requestUrl).newBuilder();
        for (Map.Entry<String, Object> e : versionParams.requestParams.entrySet()) {
            url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        final Request request = new Request.Builder().url(url.build()).build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        body = response.body().string();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed call or a non-2xx status reaches onResponses as null here. The library
                // does not call onResponses in that case; it pauses and requests again.
                final String result = body;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onResponses(AVersionService.this, result);
                    }
                });
            }
        }).start();
    }

    /** Opens the params' dialog activity for the APK at downloadUrl. */
    public void showVersionDialog(String downloadUrl, String title, String updateMsg) {
        Intent intent = new Intent(this, versionParams.customDownloadActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("title", title);
        intent.putExtra("text", updateMsg);
        intent.putExtra(VERSION_PARAMS_KEY, versionParams);
        startActivity(intent);
        stopSelf();
    }
}
