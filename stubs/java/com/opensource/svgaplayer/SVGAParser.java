// Stand-in for SVGAPlayer's SVGAParser: reads the named file from the app's assets on a worker
// thread and reports on the main thread: onComplete with the entity, onError when it cannot be read.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void parse(final String assetsName, final ParseCompletion callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                SVGAVideoEntity entity = null;
                try (InputStream in = context.getAssets().open(assetsName)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    entity = new SVGAVideoEntity(out.toByteArray());
                } catch (Exception ignored) {
                }
                final SVGAVideoEntity result = entity;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) callback.onComplete(result); else callback.onError();
                    }
                });
            }
        }).start();
    }
}
