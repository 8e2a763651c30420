/*
 * Static helpers that open app screens with intents. Some attach a shared-element transition from
 * a tapped image, using the platform scene transition above API 19 and ActivityTransitionLauncher
 * at or below it. Others load a URL or extras into web and player screens. Playback launches made
 * on a mobile data connection go through a confirmation dialog, and startActPlay and
 * startMorningAndSleep_Activity show that dialog only until the "dialog_net" config flag is set. A
 * few helpers read app resources through the PApp singleton, so they need no caller context, and
 * isForeground checks which activity is on top of the most recent task.
 */
package com.dramevo.papabear.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dramevo.papabear.PApp;
import com.dramevo.papabear.R;
import com.dramevo.papabear.common.animation.animationUtils.TransitionController;
import com.dramevo.papabear.module.bll.executor.Play;
import com.dramevo.papabear.module.bll.prelollipopanim.ActivityTransitionLauncher;
import com.dramevo.papabear.module.bll.ui.askquestions.AskQuestionsActivity;
import com.dramevo.papabear.module.bll.ui.play.MorningAndSleepPlayActivity;
import com.dramevo.papabear.module.bll.ui.play.NotificPlayActivity;
import com.dramevo.papabear.module.bll.ui.play.PlayActivity;
import com.dramevo.papabear.module.bll.webview.AgentPetWebActivity;
import com.dramevo.papabear.module.bll.webview.AgentWebActivity;
import com.dramevo.papabear.module.bll.webview.X5CommnetBirthdayWebViewActivity;
import com.dramevo.papabear.module.bll.webview.X5CommnetWebViewActivity;
import com.dramevo.papabear.module.bll.webview.X5PetWebViewActivity;
import com.dramevo.papabear.module.bll.webview.X5WebViewActivity;
import com.dramevo.papabear.module.bll.webview.X5WebViewNoProgressActivity;
import com.dramevo.papabear.module.bll.webview.X5WebViewShareNoProgressActivity;
import com.dramevo.papabear.module.home.bean.RtnShowList;
import com.dramevo.papabear.module.home.ui.LoginActivity;

import java.util.List;

public class IntentUtil {
    /**
     * Hands the launch to the shared TransitionController, which animates from the tapped view
     * into the element with id playImg; context must really be an Activity, or the cast throws
     * ClassCastException.
     */
    public static void startAct(final Context context, Class<?> cls, View v) {
        Intent intent = new Intent(context, cls);
        TransitionController.getInstance().startActivity((Activity) context, intent, v, R.id.playImg);
    }

    public static void startAct(final Activity context, Class<?> cls, ImageView v, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // API 20 and up take this branch and use a platform scene transition named by the
        // transition_img string, so the target screen's image must carry the same transition name;
        // API 19 and below fall through to ActivityTransitionLauncher.
        if (Build.VERSION.SDK_INT > 19) {
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // With no image there is nothing to animate from, so a plain start is used; the else
            // branch below does the same on older APIs.
            if (v == null) {
                context.startActivity(intent);
            } else {
                ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context, v,
                        getString(R.string.transition_img)).
                        toBundle());
            }
        } else {
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (v == null) {
                context.startActivity(intent);
            } else {
                ActivityTransitionLauncher.with(context).from(v).launch(intent);
            }
        }
    }

    /**
     * 如果是移动数据的话,形成一个 Dialog
     *
     * @param context
     * @param cls
     * @param v
     * @param bundle
     */
    public static void startActPlay(final Activity context, Class<?> cls, ImageView v, Bundle bundle, final RtnShowList.DataBean.ShowListBean onlineMusic, final int position, final List<?> list) {
        // Playback is requested through Play.play before the screen opens on every path; on mobile
        // data the first call only shows a dialog, and both steps wait for the positive button.
        Intent intent = new Intent(context, cls);
        if (NetworkUtils.isActiveNetworkMobile(context)) {
            // The flag defaults to false, so the prompt appears on the first mobile-data launch;
            // once the flag is true, this branch is skipped and playback starts at once.
            if (!PApp.getInstance().getAppConfig().getBoolean("dialog_net", false)) {
                DialogUtil.showDialog(context, getString(R.string.networktitle),
                        getString(R.string.networkcontent),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same order as the paths without a dialog: queue playback first,
                                // then open the screen with the captured bundle and image.
                                Play.play(context, onlineMusic, position, list);
                                startactivity(context, bundle, intent, v);
                                dialog.dismiss();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Declining neither plays nor opens the screen; it only closes the
                                // dialog.
                                dialog.dismiss();
                            }
                        }).create().show();
                // The flag is saved right after the dialog is shown, whichever button is later
                // pressed, so every later call on mobile data skips the prompt.
                PApp.getInstance().getAppConfig().setBoolean("dialog_net", true);
            } else {
                Play.play(context, onlineMusic, position, list);
                startactivity(context, bundle, intent, v);
            }
        } else {
            Play.play(context, onlineMusic, position, list);
            startactivity(context, bundle, intent, v);
        }
    }

    /**
     * 启动Activity
     */
    private static void startactivity(final Activity context, final Bundle bundle, final Intent intent, final ImageView v) {
        // Same launch logic as startAct, shared by every startActPlay path; extras are copied in
        // here, so the launch deferred by the dialog still carries them.
        if (Build.VERSION.SDK_INT > 19) {
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (v == null) {
                context.startActivity(intent);
            } else {
                ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context, v,
                        getString(R.string.transition_img)).
                        toBundle());
            }
        } else {
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (v == null) {
                context.startActivity(intent);
            } else {
                ActivityTransitionLauncher.with(context).from(v).launch(intent);
            }
        }
    }

    /**
     * Matches startAct(Activity, ...) except that at API 19 and below it calls launch2 instead of
     * launch on ActivityTransitionLauncher.
     */
    public static void startActByLollipop(final Activity context, Class<?> cls, ImageView v, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (Build.VERSION.SDK_INT > 19) {
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (v == null) {
                context.startActivity(intent);
            } else {
                ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context, v,
                        getString(R.string.transition_img)).
                        toBundle());
            }
        } else {
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (v == null) {
                context.startActivity(intent);
            } else {
                ActivityTransitionLauncher.with(context).from(v).launch2(intent);
            }
        }
    }


    /**
     * The returned ImageView comes only from view and id; view must be a LinearLayout or the cast
     * throws, and null comes back when no descendant has that id.
     */
    public static ImageView getGridViewView(int position, GridLayoutManager layoutManager, View view, int id) {
        layoutManager.findViewByPosition(position);
        LinearLayout linearLayout = (LinearLayout) view;
        ImageView v = (ImageView) linearLayout.findViewById(id);
        return v;
    }

    /**
     * Same lookup as getGridViewView, for lists laid out by a LinearLayoutManager.
     */
    public static ImageView getRecycleViewView(int position, LinearLayoutManager layoutManager, View view, int id) {
        layoutManager.findViewByPosition(position);
        LinearLayout linearLayout = (LinearLayout) view;
        ImageView v = (ImageView) linearLayout.findViewById(id);
        return v;
    }

    /**
     * Opens the login screen with the bottom_open enter animation; an exit value of 0 gives the
     * current screen no exit animation, and the override must follow startActivity to apply to
     * this launch.
     */
    public static void startLoginActivity(Activity context) {
        context.startActivity(new Intent(context, LoginActivity.class));
        context.overridePendingTransition(R.anim.bottom_open, 0);
    }

    /**
     * Sends both values as string extras under the keys "exarKey" and "exarId";
     * NotificPlayActivity has to read them under those exact names.
     */
    public static void startNotificPlayActivity(Context context, String exarKey, String exarId) {
        Intent intent = new Intent(context, NotificPlayActivity.class);
        intent.putExtra("exarKey", exarKey);
        intent.putExtra("exarId", exarId);
        context.startActivity(intent);
    }

    /**
     * Packs intent_type, program, exarId and sceneImg into one Bundle for
     * MorningAndSleepPlayActivity; the receiving screen must use the same keys and types (two
     * strings, two ints).
     */
    public static void startMorningAndSleepActivity(Context context, final int program, String intent_type, String exarId, int sceneImg) {

        Bundle bundle = new Bundle();
        bundle.putString("intent_type", intent_type);
        bundle.putInt("program", program);
        bundle.putString("exarId", exarId);
        bundle.putInt("sceneImg", sceneImg);
        final Intent intent = new Intent(context, MorningAndSleepPlayActivity.class);
        // Empties the shared PApp.albumsList before launch, so no entries left from earlier use
        // remain when the play screen opens.
        PApp.albumsList.clear();
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * The page URL travels as the intent data URI and the title as the "title" extra; the other X5
     * web helpers below keep this layout and add "id", "intent_type" or "shareUrl" where given.
     */
    public static void startX5WebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    /**
     * The comment id goes in the "id" extra beside the title.
     */
    public static void startX5CommentWebActivity(Context context, String url, String id, String title) {
        Intent intent = new Intent(context, X5CommnetWebViewActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

    /**
     * 跳转至生日评论页面
     *
     * @param context
     * @param url
     * @param title
     * @param id
     */
    public static void startX5BirthdayCommentWebActivity(Context context, String url, String title, String id) {
        // Same extras as startX5CommentWebActivity, but the title comes before the id in the
        // parameter list, so callers must not swap the two strings.
        Intent intent = new Intent(context, X5CommnetBirthdayWebViewActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startX5NoProgressWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, X5WebViewNoProgressActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    public static void startX5ShareNoProgressWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, X5WebViewShareNoProgressActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    /**
     * Each longer overload adds one more extra: first "intent_type", then "shareUrl"; the shorter
     * forms leave those extras absent rather than empty.
     */
    public static void startX5ShareNoProgressWebActivity(Context context, String url, String title, String intent_type) {
        Intent intent = new Intent(context, X5WebViewShareNoProgressActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("title", title);
        intent.putExtra("intent_type", intent_type);
        context.startActivity(intent);

    }

    public static void startX5ShareNoProgressWebActivity(Context context, String url, String shareUrl, String title, String intent_type) {
        Intent intent = new Intent(context, X5WebViewShareNoProgressActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("title", title);
        intent.putExtra("intent_type", intent_type);
        intent.putExtra("shareUrl", shareUrl);
        context.startActivity(intent);

    }


    public static void startX5PetWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, X5PetWebViewActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    /**
     * Unlike the X5 helpers, the Agent web screens receive the URL as the "url" string extra, not
     * as intent data.
     */
    public static void startAgentWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    public static void startAgentPetWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, AgentPetWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Opens the question screen with the same bottom_open enter animation and no exit animation as
     * startLoginActivity.
     */
    public static void startAskQuestionActivity(Activity context) {
        context.startActivity(new Intent(context, AskQuestionsActivity.class));
        context.overridePendingTransition(R.anim.bottom_open, 0);
    }


    /**
     * The caller's bundle is copied into the intent before any check; the prompt appears only
     * while "dialog_net" is unset, and the flag is saved as soon as the prompt shows.
     */
    public static void startMorningAndSleep_Activity(final Context context, Bundle bundle) {
        final Intent intent = new Intent(context, MorningAndSleepPlayActivity.class);
        intent.putExtras(bundle);
        if (NetworkUtils.isActiveNetworkMobile(context)) {
            if (!PApp.getInstance().getAppConfig().getBoolean("dialog_net", false)) {
                DialogUtil.showDialog(context, getString(R.string.networktitle),
                        getString(R.string.networkcontent),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The intent is final so that this listener can launch it later,
                                // when the user confirms.
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                PApp.getInstance().getAppConfig().setBoolean("dialog_net", true);
            } else {
                context.startActivity(intent);

            }
        } else {
            context.startActivity(intent);


        }
    }

    /**
     * Asks on every mobile-data launch, because no config flag is read or saved here; off mobile
     * data, PlayActivity opens directly.
     */
    public static void startPlayAlbumsActivity(final Context context, Bundle bundle) {
        final Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtras(bundle);
        if (NetworkUtils.isActiveNetworkMobile(context)) {
            DialogUtil.showDialog(context, getString(R.string.networktitle),
                    getString(R.string.networkcontent),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();

        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 获得Activity所在类的名字 如果返回true 表示当前activity在栈顶显示
     *
     * @param context
     * @param className
     */
    public static boolean isForeground(Context context, String className) {
        // A null context or an empty name answers false without any system call.
        if (context == null || TextUtils.isEmpty(className))
            return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested, and its top activity's full class name is
        // compared exactly; for example, "com.dramevo.papabear.module.home.ui.LoginActivity"
        // matches only when that screen is on top, and a simple name such as "LoginActivity" never
        // matches.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * Resources come from the PApp application instance, so getString and getStringArray work in
     * static code, such as the dialog titles above, without a caller context.
     */
    public static Resources getResoure() {
        return PApp.getInstance().getResources();
    }

    public static String[] getStringArray(int id) {
        return getResoure().getStringArray(id);
    }

    public static String getString(int id) {
        return getResoure().getString(id);
    }


}
