package com.dramevo.papabear.module.bll.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.utils.AppCacheUtil;
import com.dramevo.papabear.common.utils.IntentUtil;
import com.dramevo.papabear.common.utils.Preferences;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.services.PlayService;
import com.dramevo.papabear.module.bll.ui.albums.AlbumsActivityDetailsFragmentActivity;
import com.dramevo.papabear.module.bll.ui.albums.fragment.StoryFragment;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Playback jobs from the screens that open the players, with Robolectric's MediaPlayer as the audio device. */
public class PlaybackJobsTest extends AppTest {
    private static final String CDN = "https://cdn.example/";

    @Before
    public void audioDevice() {
        // The host's part: the media the tracks' URLs name (duration, preparation delay).
        String[] sounds = {"sound/program/301.mp3", "sound/program/302.mp3", "sound/program/901.mp3",
                "sound/program/902.mp3", "sound/program/1001.mp3", "sound/program/1002.mp3",
                "sound/program/1101.mp3", "sound/program/1102.mp3", "sound/program/1401.mp3", "sound/program/1201.mp3",
                "sound/program/1202.mp3", "sound/program/1301.mp3", "sound/program/1302.mp3", "sound/program/1501.mp3",
                "sound/program/1502.mp3", "answer/1.mp3"};
        for (String s : sounds) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CDN + s), new ShadowMediaPlayer.MediaInfo(240000, 10));
        }
        // Each test starts the app's play service afresh, as a new process would.
        AppCacheUtil.setPlayService(null);
        Preferences.savePlayMode(0);
    }

    /** A logged-in user with the app's play service started and bound, as the app's start does. */
    private static PlayService home(String mobile) throws Exception {
        loginAs(mobile);
        new MineModel(RuntimeEnvironment.getApplication()).getMine("my");
        Play.serviceIsRunning(RuntimeEnvironment.getApplication());
        waitFor(() -> AppCacheUtil.getPlayService() != null
                && PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class) != null);
        return AppCacheUtil.getPlayService();
    }

    /** Opens an album's story tab as the home list does and taps the story in the given row. */
    private static PlayActivity playFromAlbum(int albumId, int row) throws Exception {
        RtnHomeRecommende.DataBean.RecommendeBean album = new RtnHomeRecommende.DataBean.RecommendeBean();
        album.setId(albumId);
        AlbumsActivityDetailsFragmentActivity details = open(AlbumsActivityDetailsFragmentActivity.class,
                new Intent().putExtra("data", album));
        ((android.support.design.widget.TabLayout) details.findViewById(R.id.tab)).getTabAt(1).select();
        StoryFragment stories = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoryFragment) {
                stories = (StoryFragment) f;
            }
        }
        final RecyclerView rv = (RecyclerView) stories.getView().findViewById(R.id.recycleView);
        waitFor(() -> rv.getAdapter().getItemCount() > row + 1);
        rowView(rv, row).performClick();
        return (PlayActivity) follow(details);
    }

    static View rowView(RecyclerView rv, int row) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The player opened on the first story of album 3 (two free songs), playing. */
    private static PlayActivity player(String mobile) throws Exception {
        final PlayService service = home(mobile);
        PlayActivity play = playFromAlbum(3, 0);
        waitFor(service::isPlaying);
        return play;
    }

    /** A call to the server with the stored token, as the app would make it; returns the body. */
    static String http(String method, String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("access-token", PApp.getInstance().getAppConfig().getString("token", ""));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** A tap, then the frame passes (ButterKnife's click handlers take one tap per frame). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The album's row plays through Play.play into PlayService; the player follows the service. */
    @Test
    public void playerControlsMoveThroughTheCallersList() throws Exception {
        final PlayService service = home("13600000400");
        final PlayActivity play = playFromAlbum(3, 0);
        waitFor(service::isPlaying);
        assertEquals(CDN + "sound/program/301.mp3", service.getPlayingMusic().getPath());
        assertEquals(2, service.getmMusicList().size());
        assertEquals("小星星", text(play, R.id.audioNameTv));
        assertEquals("04:01", text(play, R.id.tv_total_time));

        click(play, R.id.iv_play);
        assertTrue(service.isPausing());
        assertFalse(play.findViewById(R.id.iv_play).isSelected());
        click(play, R.id.iv_play);
        assertTrue(service.isPlaying());

        click(play, R.id.iv_next);
        waitFor(service::isPlaying);
        assertEquals("两只老虎", text(play, R.id.audioNameTv));
        click(play, R.id.iv_prev);
        waitFor(() -> service.isPlaying() && service.getPlayingPosition() == 0);
        assertEquals("小星星", text(play, R.id.audioNameTv));

        SeekBar bar = (SeekBar) play.findViewById(R.id.sb_progress);
        bar.setProgress(60000);
        play.onStopTrackingTouch(bar);
        waitFor(() -> Math.abs(service.getCurrentPosition() - 60000) < 1000);
        assertEquals("01:00", text(play, R.id.tv_current_time));

        click(play, R.id.iv_mode);
        assertEquals("随机播放", lastToast());
        assertEquals(1, Preferences.getPlayMode());
        click(play, R.id.iv_mode);
        click(play, R.id.iv_mode);
        assertEquals(0, Preferences.getPlayMode());

        click(play, R.id.showPlayListImg);
        ListView rows = (ListView) popup().findViewById(R.id.data_list);
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        waitFor(() -> service.isPlaying() && service.getPlayingPosition() == 1);
        assertEquals("两只老虎", text(play, R.id.audioNameTv));
    }

    private static int heart(Activity play) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) play.findViewById(R.id.collectLl)).getDrawable();
        return d == null ? 0 : org.robolectric.Shadows.shadowOf(d).getCreatedFromResId();
    }

    /** The heart collects the current track and uncollects it; the server's favourites follow. */
    @Test
    public void heartCollectsAndUncollectsTheTrack() throws Exception {
        final PlayActivity play = player("13600000401");
        waitFor(() -> heart(play) == R.mipmap.ic_like);
        click(play, R.id.collectLl);
        waitFor(() -> "已收藏".equals(lastToast()) && heart(play) == R.mipmap.ic_like_choose);
        assertTrue(http("GET", "/api/mycoll?type=ALBUM&pn=1&ps=20").contains("小星星"));
        click(play, R.id.collectLl);
        waitFor(() -> "已取消收藏".equals(lastToast()) && heart(play) == R.mipmap.ic_like);
        assertFalse(http("GET", "/api/mycoll?type=ALBUM&pn=1&ps=20").contains("小星星"));
    }

    /** The player shows the track's comments; CommentActivity refuses an empty one and posts text and voice the server keeps. */
    @Test
    public void commentsAreShownAndPosted() throws Exception {
        final PlayActivity play = player("13600000402");
        final int n = Integer.parseInt(http("GET", "/api/comment/301?type=3&pn=1&ps=10").replaceAll("(?s).*\"total\":(\\d+).*", "$1"));
        waitFor(() -> String.valueOf(n).equals(text(play, R.id.commentNumTv)));
        click(play, R.id.commentLl);
        final Activity comments = follow(play);
        assertTrue(comments instanceof CommentActivity);
        click(comments, R.id.snedTv);
        assertEquals("评论内容不可为空!", lastToast());
        ((TextView) comments.findViewById(R.id.contentEdit)).setText("小星星真好听");
        click(comments, R.id.snedTv);
        waitFor(() -> "评论成功".equals(lastToast()) && String.valueOf(n + 1).equals(text(comments, R.id.commentNumTv)));
        RecyclerView rv = (RecyclerView) comments.findViewById(R.id.recycleView);
        assertEquals(n + 1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertTrue(http("GET", "/api/comment/301?type=3&pn=1&ps=10").contains("小星星真好听"));

        // voice: hold the button and speak; the recording goes up through Qiniu and the comment names its key
        click(comments, R.id.speakImg);
        System.setProperty("papabear.speech", "我也想听");
        try {
            View btn = comments.findViewById(R.id.btn);
            long t = android.os.SystemClock.uptimeMillis();
            btn.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
            btn.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
            waitFor(() -> String.valueOf(n + 2).equals(text(comments, R.id.commentNumTv)));
        } finally {
            System.clearProperty("papabear.speech");
        }
        String all = http("GET", "/api/comment/301?type=3&pn=1&ps=10");
        java.util.regex.Matcher voice = java.util.regex.Pattern.compile("\"content\":\"我也想听\"[^}]*\"commentSoundUrl\":\"([^\"]+)\"").matcher(all);
        assertTrue(all, voice.find());
        assertTrue(http("GET", "/" + voice.group(1)).startsWith("RIFF"));
    }

    /** Share opens the WeChat choices once the server's share data has come; the card with the cover goes to WeChat. */
    @Test
    public void shareOpensTheChoices() throws Exception {
        assertTrue(server.serveCdn());
        final PlayActivity play = player("13600000403");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        click(play, R.id.shareImg);
        assertTrue(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertTrue(popup().findViewById(R.id.wxFriendTv) != null && popup().findViewById(R.id.wxPYQTv) != null);

        // the host's part: WeChat is installed (its stand-in receives what the app sends)
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        popup().findViewById(R.id.wxFriendTv).performClick();
        final android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("正在加载……", ((TextView) loading.findViewById(R.id.loading_tv)).getText().toString());
        waitFor(() -> !loading.isShowing());
        Intent sent = org.robolectric.Shadows.shadowOf(play).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
    }

    /** The player downloads the track's file from the CDN; the Mine tab's downloads list it, play it from the file and delete it. */
    @Test
    public void downloadIsListedPlayedFromTheFileAndDeleted() throws Exception {
        assertTrue(server.serveCdn());
        final PlayActivity play = player("13800007501");
        final PlayService service = AppCacheUtil.getPlayService();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(play, R.id.downLoadMusicImg);
        // on mobile data the user confirms the download
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> "下载完成".equals(lastToast()));
        final com.lzy.okserver.download.DownloadInfo task = com.lzy.okserver.download.DownloadService.getDownloadManager()
                .getDownloadInfo(CDN + "sound/program/301.mp3");
        final java.io.File file = new java.io.File(task.getTargetPath());
        assertTrue(file.getPath(), file.getPath().contains("/xbbDownload/") && file.length() > 44);
        assertFalse(play.findViewById(R.id.downLoadMusicImg).isClickable());
        click(play, R.id.iv_next);
        waitFor(() -> service.isPlaying() && service.getPlayingPosition() == 1);

        com.dramevo.papabear.module.home.ui.MainActivity main = open(com.dramevo.papabear.module.home.ui.MainActivity.class, null);
        main.findViewById(R.id.mineRb).performClick();
        Activity downloads = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dramevo.papabear.module.home.fragment.MineFragment) {
                org.robolectric.Shadows.shadowOf(main).clearNextStartedActivities();
                f.getView().findViewById(R.id.downLoadLl).performClick();
                downloads = follow(main);
            }
        }
        assertTrue(downloads instanceof com.dramevo.papabear.module.bll.ui.mydownload.MyDownLoadActivity);
        ListView rows = (ListView) downloads.findViewById(R.id.listView);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("小星星", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("完成", ((TextView) row.findViewById(R.id.start)).getText().toString());
        rows.performItemClick(row, 0, 0);
        waitFor(() -> service.isPlaying() && file.getPath().equals(service.getPlayingMusic().getPath()));
        Activity player = follow(downloads);
        assertEquals("小星星", text(player, R.id.audioNameTv));

        rows.getOnItemLongClickListener().onItemLongClick(rows, row, 0, 0);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.deleteTv).performClick();
        assertEquals(0, rows.getAdapter().getCount());
        assertFalse(file.exists());
    }

    /** The sleep timer pauses playback when it runs out; the first row (0) cancels it. */
    @Test
    public void sleepTimerPausesPlayback() throws Exception {
        final PlayActivity play = player("13600000404");
        PlayService service = AppCacheUtil.getPlayService();
        click(play, R.id.timeImg);
        ListView rows = (ListView) popup().findViewById(R.id.timeingLv);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        assertEquals("10分钟后停止播放", lastToast());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(9));
        assertTrue(service.isPlaying());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2));
        assertTrue(service.isPausing());

        click(play, R.id.iv_play);
        click(play, R.id.timeImg);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals("定时停止已取消", lastToast());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(11));
        assertTrue(service.isPlaying());
    }

    /** "Play on the robot" sends the track to the bound robot and pauses here; an offline robot answers with its toast. */
    @Test
    public void playOnTheRobot() throws Exception {
        String mac = "A0:B1:C2:00:04:05";
        final PlayActivity play = player("13600000405");
        http("POST", "/iot/device/userJoinDevice?mac=" + java.net.URLEncoder.encode(mac, "UTF-8"));
        server.setDeviceOnline(mac, false);
        click(play, R.id.robatLl);
        waitFor(() -> "设备不在线".equals(lastToast()));
        assertTrue(AppCacheUtil.getPlayService().isPlaying());

        server.setDeviceOnline(mac, true);
        click(play, R.id.robatLl);
        waitFor(() -> "已到设备播放".equals(lastToast()));
        assertTrue(AppCacheUtil.getPlayService().isPausing());
        String info = http("GET", "/iot/my/deviceInfo?action=9");
        // the track's url (action 8) and the album position (action 0, targetType 5) go out together; the robot keeps the last
        assertTrue(info, info.contains("\"state\":\"PLAY\"") && (info.contains("program/301.mp3")
                || info.contains("\"targetType\":\"5\"") && info.contains("\"begin\":\"0\"")));
    }

    /** A screen that starts the player (the home scene tile, the push handler), as a plain host activity. */
    private static Activity caller() {
        return org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The morning-call scene plays the server's list; the buy button shows for a non-member; a member gets the settings and hears the spoken name intro first. */
    @Test
    public void morningCallScenePlaysTheServersList() throws Exception {
        final PlayService service = home("13600000406");
        Activity tile = caller();
        IntentUtil.startMorningAndSleepActivity(tile, 0, "MORNINGCALL", null, 0);
        Activity scene = follow(tile);
        waitFor(service::isPlaying);
        assertEquals("早安,新的一天", service.getPlayingMusic().getTitle());
        assertEquals(2, service.getmMusicList().size());
        assertEquals("早安,新的一天", text(scene, R.id.audioNameTv));
        assertEquals(View.VISIBLE, scene.findViewById(R.id.buyServicesImg).getVisibility());
        // the text page: the book icon shows the track's text
        click(scene, R.id.detailsTv);
        Activity details = follow(scene);
        assertTrue(details instanceof QuestionDetailsActivity);
        assertEquals("<p>早安,新的一天</p>", org.robolectric.Shadows.shadowOf(
                (android.webkit.WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        // a member whose name recording the backend holds: the profile load fetches it from the CDN
        assertTrue(server.serveCdn());
        server.user("13600000406").put("level", "MEMBER");
        server.user("13600000406").put("soundUrl", "name/13600000406.wav");
        new MineModel(RuntimeEnvironment.getApplication()).getMine("my");
        waitFor(() -> "MEMBER".equals(PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class).getLevel())
                && !PApp.getInstance().getAppConfig().getString("servicename", "").isEmpty());
        IntentUtil.startMorningAndSleepActivity(tile, 0, "MORNINGCALL", null, 0);
        Activity member = follow(tile);
        assertEquals(View.GONE, member.findViewById(R.id.buyServicesImg).getVisibility());
        // the spoken intro: the member's name plays first, the track waits
        assertEquals(DataSource.toDataSource(PApp.getInstance().getAppConfig().getString("servicename", "")),
                org.robolectric.Shadows.shadowOf(com.dramevo.papabear.module.bll.record.manager.MediaManager.getPlayer()).getDataSource());
        assertFalse(service.isPlaying());
    }

    /** A scene whose list the server has no programs for stays open and plays nothing. */
    @Test
    public void emptySceneStaysOpen() throws Exception {
        final PlayService service = home("13600000441");
        Activity tile = caller();
        IntentUtil.startMorningAndSleepActivity(tile, 5, "shower", null, 0);
        Activity scene = follow(tile);
        long settled = System.currentTimeMillis() + 1500; // the list request is answered meanwhile
        waitFor(() -> System.currentTimeMillis() > settled);
        assertFalse(scene.isFinishing());
        assertFalse(service.isPlaying());
    }

    /** A push names a program, a scanned answer card names an answer: NotificPlayActivity plays it. */
    @Test
    public void notificPlayPlaysAPushOrACard() throws Exception {
        final PlayService service = home("13600000407");
        Activity host = caller();
        IntentUtil.startNotificPlayActivity(host, "PROGRAM", "1201");
        final Activity push = follow(host);
        waitFor(() -> service.isPlaying() && "为什么天是蓝的".equals(text(push, R.id.audioNameTv)));
        assertEquals(CDN + "sound/program/1201.mp3", service.getPlayingMusic().getPath());

        // The host's part: the device has a camera
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, new android.hardware.Camera.CameraInfo());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        com.dramevo.papabear.module.bll.ui.scannerqrcode.ScannerQRCodeActivity scanner =
                open(com.dramevo.papabear.module.bll.ui.scannerqrcode.ScannerQRCodeActivity.class, null);
        scanner.onQRCodeRead("https://m.example/answerVoice/1", null);
        final Activity card = follow(scanner);
        waitFor(() -> service.isPlaying() && service.getPlayingMusic().getPath().endsWith("answer/1.mp3"));
        assertEquals("为什么天空是蓝色的", text(card, R.id.audioNameTv));
    }

    /** ListenListenActivity lists random stories and plays the tapped one. */
    @Test
    public void listenListenPlaysATappedStory() throws Exception {
        final PlayService service = home("13600000408");
        com.dramevo.papabear.module.bll.ui.ListenListenActivity listen =
                open(com.dramevo.papabear.module.bll.ui.ListenListenActivity.class, null);
        final RecyclerView rv = (RecyclerView) listen.findViewById(R.id.recycleView);
        waitFor(() -> rv.getAdapter().getItemCount() > 2);
        View row = rowView(rv, 1);
        String title = ((TextView) row.findViewById(R.id.program_lv_title)).getText().toString();
        row.performClick();
        waitFor(service::isPlaying);
        assertEquals(title, service.getPlayingMusic().getTitle());
        assertEquals(1, service.getPlayingPosition());
    }
}
