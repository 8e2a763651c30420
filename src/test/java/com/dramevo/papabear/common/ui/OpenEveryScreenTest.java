/*
 * Opens every activity that the app's manifest declares under the app's own package, one after
 * another, and checks that each one shows something. A user is logged in and the Mine tab of
 * MainActivity is clicked first, so the stored profile exists before any other screen reads it.
 * Each activity's intent gets extras from withCallersExtras, chosen by the end of the class name,
 * and is then built through Robolectric's full setup. Failures are collected instead of thrown, so
 * one run reports every screen that breaks, each with its root cause and first stack frame.
 */
package com.dramevo.papabear.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.PApp;
import com.dramevo.papabear.module.bll.bean.RtnMine;
import com.dramevo.papabear.module.bll.bean.RtnRecommend;
import com.dramevo.papabear.module.bll.bean.RtnStore;
import com.dramevo.papabear.module.home.bean.RtnHomeRecommende;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.ui.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Every Activity of the manifest gets past onCreate with its layout, given the extras its callers give. */
public class OpenEveryScreenTest extends AppTest {

    /** The extras the screen's callers put in (AlbumsActivity, StoreActivity, the home tab, the players' callers ...). */
    private static Intent withCallersExtras(Intent intent, String name) {
        // Gson's fromJson(String) reads leniently, which is why the JSON below can use unquoted
        // names and single-quoted strings; each parsed bean is put as a Serializable under the key
        // the screen reads.
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        // Matching the suffix together with its leading dot keeps one class from catching another:
        // MorningAndSleepPlayActivity ends in PlayActivity but not in .PlayActivity, so it reaches
        // its own branch below.
        if (name.endsWith(".AlbumsActivityDetailsFragmentActivity")) {
            bundle.putSerializable("data", gson.fromJson("{id:9,goodsId:103,name:'新人礼物故事集',image:'album/9.jpg'}",
                    RtnHomeRecommende.DataBean.RecommendeBean.class));
        } else if (name.endsWith(".PlayActivity")) {
            bundle.putSerializable("onlinemusic", gson.fromJson("{id:901,albumId:9,title:'小兔子找妈妈',image:'program/901.jpg',"
                    + "soundUrl:'sound/program/901.mp3',playTime:241,free:true}", RtnShowList.DataBean.ShowListBean.class));
            bundle.putString("intent_type", "ANSWER_PROGRAM");
        } else if (name.endsWith(".StoreDetailsActivity") || name.endsWith(".PlaceOrderActivity")) {
            bundle.putSerializable("data", gson.fromJson("{id:1,goodsName:'一张必答卡',moneyPrice:49.9,image:'goods/1.jpg',type:'MUSTASK'}",
                    RtnStore.DataBean.Store.class));
            bundle.putString("intent_type", "store");
        } else if (name.endsWith(".TeacherFragmentActivity")) {
            bundle.putSerializable("data", gson.fromJson("{id:1,teacherName:'熊爸爸',photo:'teacher/1.jpg',intro:'讲故事'}",
                    RtnRecommend.DataBean.Recommend.class));
        } else if (name.endsWith(".MorningAndSleepPlayActivity")) {
            bundle.putString("intent_type", "MORNINGCALL");
            bundle.putInt("program", 8);
        }
        // A screen that matches no branch still gets its intent, with an empty bundle added.
        return intent.putExtras(bundle);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityOfTheManifestOpensWithItsLayout() throws Exception {
        loginAs("13100000001");
        // The profile the Mine tab stores after GET my, which screens such as AskMapActivity read.
        MainActivity main = open(MainActivity.class, new Intent());
        // The wait below requires an RtnMine.Mine to be present in the app config before any other
        // screen is opened.
        main.findViewById(com.dramevo.papabear.R.id.mineRb).performClick();
        waitFor(() -> PApp.getInstance().getAppConfig().getConfig(RtnMine.Mine.class) != null);

        // The list comes from the package manager with GET_ACTIVITIES, so a newly declared screen
        // is covered without changing the test.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith("com.dramevo.papabear.")) {
                continue; // the libraries' screens (photo picker, crop) open only through their own API's extras
            }
            // Catching Throwable, errors included, keeps one broken screen from ending the loop;
            // its failure is recorded and the next activity is tried.
            try {
                // This cast is unchecked, which is why the method suppresses that warning.
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                Intent intent = withCallersExtras(new Intent(RuntimeEnvironment.getApplication(), type), info.name);
                // setup() takes the activity through create, start, postCreate, resume and
                // visible, so code in any of those callbacks is exercised.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Screens that only show a dialog or hand a result on finish have no layout of their own.
                assertTrue(info.name, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0
                        || activity.isFinishing() || ShadowDialog.getLatestDialog() != null);
            } catch (Throwable t) {
                // The thrown exception may wrap the one that matters; following getCause to the
                // end reports the innermost cause.
                Throwable root = t;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                // A root with an empty stack trace gets an empty location instead of an index
                // error.
                failed.add(info.name + ": " + root + " at " + (root.getStackTrace().length > 0 ? root.getStackTrace()[0] : ""));
            }
        }
        // The message puts each failure on its own line, so a failing run names every broken
        // screen at once.
        assertEquals(String.join("\n", failed), 0, failed.size());
        // Guards against a pass with nothing tested: an empty or short activity array would also
        // leave failed empty.
        assertTrue(activities.length > 130);
    }
}
