/*
 * Shows the signed-in user's card image and lets the user save it to the system gallery or open
 * the order screen. initData asks MineModel for the card using the userId from app config. When
 * the model reports success, the image at model.getImgPath() is shown with GlideUtil and the
 * progress dialog pd is dismissed. Saving first requests runtime permissions. downLoad then
 * fetches the file through Glide on a worker thread, decodes and stores it on the UI thread, and
 * finally posts DOWNLOAD to the handler, which dismisses pd.
 */
package com.dramevo.papabear.module.bll.ui.babycard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.interfaces.PermissionLintener;
import com.dramevo.papabear.common.interfaces.ResponseLintener;
import com.dramevo.papabear.common.ui.CommonActivity;
import com.dramevo.papabear.common.utils.GlideUtil;
import com.dramevo.papabear.common.utils.LogUtil;
import com.dramevo.papabear.common.utils.ToastUtil;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.Response;

public class BabyCardActivity extends CommonActivity implements ResponseLintener {


    @BindView(R.id.babyCardImg)
    ImageView babyCardImg;
    @BindView(R.id.downloadTv)
    TextView downloadTv;
    @BindView(R.id.upLevelTv)
    TextView upLevelTv;

    private MineModel model;

    /**
     * Message codes for handler: DOWNLOAD only dismisses the progress dialog, while any other code
     * also redisplays the card image before dismissing.
     */
    private static int DOWNLOAD = 1;
    private static int LOAD = 2;


    /**
     * Bound to the main looper, so messages sent from any thread are handled where pd and
     * babyCardImg can be touched.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DOWNLOAD) {
                pd.dismiss();
            } else {
                GlideUtil.displayImg(model.getImgPath(), babyCardImg);
                pd.dismiss();
            }
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_baby_card;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setCenterText("熊宝证");
    }

    @Override
    protected void initData() {
        model = new MineModel(this);
        model.addResponseListener(this);
        // When no userId is stored, the literal string "null" is sent as is. The reply arrives
        // through onResponseSuccess or onResponseFailed.
        model.getBabyCard(getAPP().getAppConfig().getString("userId","null"),"user/");
    }

    @OnClick({R.id.downloadTv,R.id.upLevelTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.downloadTv:
                initPermission();
                break;
            case R.id.upLevelTv:
                Intent intent=new Intent(BabyCardActivity.this,PlaceOrderActivity.class);
                intent.putExtra("id",3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseSuccess(String tag, Object object) {
        // Every successful response, whatever its tag, reloads the image from the model's current
        // path.
        GlideUtil.displayImg(model.getImgPath(), babyCardImg);
        pd.dismiss();
    }

    @Override
    public void onResponseFailed(Response response, Exception e) {
        pd.dismiss();
    }

    //下载并保存至相册
    private void downLoad(final String imageUrl) {
        // pd is dismissed only through the DOWNLOAD message at the end, so every path below has to
        // reach that message.
        pd.show();
        final BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // getImagePath blocks until Glide has the file, so it runs on a new thread; decoding and
        // saving then return to the UI thread.
        new Thread(new Runnable() {
           public void run() {
               final String path = getImagePath(imageUrl);
               runOnUiThread(new Runnable() {
                   public void run() {
                       if (path != null) {
                           Bitmap bitmap = BitmapFactory.decodeFile(path, bmOptions);
                           if (bitmap != null) {
                               saveImageToGallery(BabyCardActivity.this, bitmap);
                           }
                       }
                       // The time 10 is an absolute uptime already in the past, so the message is
                       // delivered as soon as the queue reaches it. It is sent also when the path
                       // or bitmap is null, which still dismisses pd.
                       handler.sendEmptyMessageAtTime(DOWNLOAD, 10);
                   }
               });
           }
        }).start();
    }

    /**
     * Waits on Glide's downloadOnly target, with 500 x 500 as the size hint, and returns the local
     * file path. It returns null if the wait is interrupted or the load fails. Because get()
     * blocks, it must not be called on the main thread.
     */
    private String getImagePath(String urlPath) {
        String path;
        FutureTarget<File> target = Glide.with(BabyCardActivity.this).load(urlPath).downloadOnly(500, 500);
        try {
            path = target.get().getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            path = null;
        }
        return path;
    }

    /**
     * Writes bmp as a quality-100 JPEG under a fixed file name in a folder named by
     * R.string.babycard under external storage, so each save replaces the last. A failed write
     * returns early with no toast. A failed MediaStore insert is only logged, and the scan
     * broadcast and toast still run.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File file;
        File appDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.babycard));
        if (!appDir.exists()) {
            // mkdir creates just this one level, which is enough because its parent is the
            // external storage root.
            appDir.mkdir();
        }
        String fileName="xbb.jpg";
        file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsoluteFile())));
        ToastUtil.showViewToast(context, "已保存至系统相册", Toast.LENGTH_LONG);
    }
    /**
     * 当遇到敏感权限时调用此方法
     */
    private void initPermission() {

        // The download waits for onGranted and starts only once the card path has been loaded, so
        // a tap before the card response does nothing.
        requestRuntimepermission(new String[]{"android.permission.READ_PHONE_STATE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                new PermissionLintener() {
            @Override
            public void onGranted() {
                LogUtil.e("有权限");
                if(model.getImgPath()!=null){
                    downLoad(model.getImgPath());
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtil.showViewToast(BabyCardActivity.this, R.string.no_permission_storage_write);
            }
        });
    }
}
