package com.dramevo.papabear.module.bll.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.view.AudioRecordButton;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.chat.bean.RtnChat;
import com.dramevo.papabear.module.bll.model.ChatModel;
import com.dramevo.papabear.module.bll.model.MineModel;
import com.dramevo.papabear.module.bll.model.QiNiuTokenModel;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;
import com.dramevo.papabear.module.bll.ui.customerservice.CustomerServiceActivity;
import com.dramevo.papabear.module.bll.ui.opendoor.OpenDoorActivity;
import com.dramevo.papabear.module.bll.ui.pet.PetActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.ui.store.PlaceOrderActivity;
import com.dramevo.papabear.module.home.ui.MainActivity;

import cn.jiguang.imui.chatinput.ChatInputView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Customer service and web pages with the app's `xbb` bridge, opened from the Mine tab. */
public class WebJobsTest extends AppTest {

    /** The Mine tab of the main screen, the profile fetched. */
    private static MainActivity mine(String mobile) throws Exception {
        loginAs(mobile);
        PApp.getInstance().getAppConfig().setConfig(new RtnMine.Mine());
        new MineModel(RuntimeEnvironment.getApplication()).getMine("my");
        waitFor(() -> PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class).getId() != 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mineRb).performClick();
        return main;
    }

    /** The HTML a chat row's web view was given. */
    private static String shown(View row) {
        return shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) row.findViewById(R.id.webView)).getView()).getLastLoadDataWithBaseURL().data;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /** Customer service from the Mine tab shows the common questions; a tap, a typed text and a voice are sent, show, and come back with the server's answer. */
    @Test
    public void customerServiceChatSendsAndShowsTheServersAnswers() throws Exception {
        final String mobile = "13100000906";
        MainActivity main = mine(mobile);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.serverLl).performClick();
        CustomerServiceActivity chat = (CustomerServiceActivity) follow(main);
        final RecyclerView list = chat.findViewById(R.id.msg_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && row(list, 0).findViewById(R.id.autoReceiveLv) != null);
        ListView questions = row(list, 0).findViewById(R.id.autoReceiveLv);
        View first = questions.getAdapter().getView(0, null, questions);
        assertEquals("怎么激活科学课?", ((TextView) first.findViewById(R.id.contentTv)).getText().toString());
        first.findViewById(R.id.clickLl).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3); // the server's automatic answer shows while the chat is open
        assertEquals("在科学课页面输入卡片上的序列号和激活码即可。", shown(row(list, 2)));
        ChatInputView input = chat.findViewById(R.id.chat_input);
        input.getInputView().setText("你好");
        ((ViewGroup) input).getChildAt(1).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("你好", shown(row(list, 3)));

        // a voice held down for 2 s goes up to the Qiniu stand-in, is sent and shows as a voice row
        assertTrue("the Qiniu upload host (127.0.0.1:80) is held by another process", server.uploadHostBound());
        waitFor(() -> QiNiuTokenModel.getInstance(chat).getQiNiuToken() != null);
        View record = ((ViewGroup) input).getChildAt(2);
        long t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Field recorder = AudioRecordButton.class.getDeclaredField("mRecorder");
        recorder.setAccessible(true);
        byte[] voice = new byte[6 + 100 * 32]; // what the microphone writes to the recorder's file: 2 s of AMR (100 frames of 20 ms)
        System.arraycopy("#!AMR\n".getBytes("UTF-8"), 0, voice, 0, 6);
        for (int f = 0; f < 100; f++) voice[6 + f * 32] = 0x3C;
        Files.write(Paths.get(shadowOf((MediaRecorder) recorder.get(record)).getOutputPath()), voice);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 1, 1, 0));
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("[语音] 2\"", ((TextView) row(list, 4)).getText().toString());
        waitFor(() -> com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0); // the sends answered
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, list.getAdapter().getItemCount()); // no answer to these two

        // the server holds the voice as msgType 1 with the uploaded file's key
        final ChatModel held = new ChatModel(RuntimeEnvironment.getApplication());
        held.getChatRecords(1, "kefu/list");
        waitFor(() -> held.getChatDatas().size() > 1);
        RtnChat.DataBean.ChatData sent = held.getChatDatas().get(1);
        assertEquals("1", sent.getMsgType());
        assertArrayEquals(voice, new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/" + sent.getSoundUrl()).build()).execute().body().bytes());

        // opened again, the history holds the question, the server's answer, the text and the voice, after the common questions
        CustomerServiceActivity again = open(CustomerServiceActivity.class, new Intent());
        final RecyclerView history = again.findViewById(R.id.msg_list);
        waitFor(() -> history.getAdapter().getItemCount() == 5);
        assertEquals("怎么激活科学课?", shown(row(history, 1)));
        assertEquals("在科学课页面输入卡片上的序列号和激活码即可。", shown(row(history, 2)));
        assertEquals("你好", shown(row(history, 3)));
        assertEquals("[语音] 2\"", ((TextView) row(history, 4)).getText().toString());
        // a tap on the voice row plays it from the media host
        String url = "https://img.media-host.example/" + sent.getSoundUrl();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        row(history, 4).performClick();
        assertEquals(DataSource.toDataSource(url), shadowOf(MediaManager.getPlayer()).getDataSource());
    }

    /** The VIP page opens in the X5 screen, which stays when the page's host cannot be reached; the page's xbb calls act. */
    @Test
    public void x5PageStaysAndItsBridgeGivesTokenUserAndOpensScreens() throws Exception {
        final String mobile = "13100000903";
        MainActivity main = mine(mobile);
        main.findViewById(R.id.memberImg).performClick();
        final X5WebViewActivity web = (X5WebViewActivity) follow(main);
        assertEquals("http://m.host.example/webapp/?#my/vip", web.webView.getUrl());
        WebView page = (WebView) web.webView.getView();
        assertFalse(web.isFinishing());

        AppClass xbb = (AppClass) shadowOf(page).getJavascriptInterface("xbb");
        assertEquals(PApp.getInstance().getAppConfig().getString("token", ""), xbb.getToken());
        assertTrue(xbb.getUser().contains("宝宝0903"));
        xbb.startBuy(43);
        Intent buy = shadowOf(web).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(43, buy.getExtras().getInt("id"));
        xbb.startActivity("com.dramevo.papabear.module.bll.ui.mycards.MyCardsActivity");
        assertEquals("com.dramevo.papabear.module.bll.ui.mycards.MyCardsActivity", next(web));
        // Only the app's own screens: another library's screen and a class that is no screen stay shut.
        while (next(web) != null) { }
        xbb.startActivity("com.yanzhenjie.album.ui.AlbumActivity");
        xbb.startWebView("1", "my/vip", "com.dramevo.papabear.PApp");
        assertNull(next(web));
        xbb.startPlay("{\"data\":{\"list\":[{\"id\":1501,\"title\":\"磁铁的秘密\",\"soundUrl\":\"sound/program/1501.mp3\"}]}}");
        assertEquals(PlayActivity.class.getName(), next(web));
    }

    /** The medal page, on the app's own host, gets the login token in its storage once it loads. */
    @Test
    public void agentWebPageGetsTheTokenOnItsOwnHost() throws Exception {
        MainActivity main = mine("13100000915");
        main.findViewById(R.id.myXunZhangLl).performClick();
        final AgentWebActivity web = (AgentWebActivity) follow(main);
        WebView page = web.mAgentWeb.getWebCreator().getWebView();
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        String token = PApp.getInstance().getAppConfig().getString("token", "");
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains(token));
    }

    /** The medal page opens in AgentWebActivity; its xbb sign-in signs on the server once (door), then the pet opens. */
    @Test
    public void agentWebPageSignsInThroughTheBridge() throws Exception {
        final String mobile = "13100000904";
        MainActivity main = mine(mobile);
        main.findViewById(R.id.myXunZhangLl).performClick();
        final AgentWebActivity web = (AgentWebActivity) follow(main);
        WebView page = web.mAgentWeb.getWebCreator().getWebView();
        assertEquals("http://m.host.example/webapp/?#my/model", shadowOf(page).getLastLoadedUrl());
        assertFalse(web.isFinishing());
        AppClass xbb = (AppClass) shadowOf(page).getJavascriptInterface("xbb");
        while (next(web) != null) { }
        xbb.startSigin();
        waitFor(() -> "签到成功".equals(lastToast()));
        assertEquals(OpenDoorActivity.class.getName(), next(web));
        xbb.startSigin();
        waitFor(() -> "今天已经签到过了".equals(lastToast()));
        assertEquals(PetActivity.class.getName(), next(web));
    }
}
