/*
 * Opens the full-screen image browser with the URL list, a fixed "selet" value of 2 and the
 * caller's path under "code".
 */
package com.dramevo.papabear.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dramevo.papabear.R;
import com.dramevo.papabear.common.photoview.BrowseImageActivity;

import java.util.ArrayList;

public class ImageBrowseUtil {

    public static void browseImage(Activity context, ArrayList<String> urls, int path) {

        Bundle bundle = new Bundle();
        bundle.putInt("selet", 2);
        bundle.putInt("code", path);
        bundle.putStringArrayList("imageuri", urls);
        Intent in = new Intent(context, BrowseImageActivity.class);
        in.putExtras(bundle);
        context.startActivity(in);
        // Must follow startActivity to apply to this transition: the browser fades in, and 0 gives
        // the current activity no exit animation.
        context.overridePendingTransition(R.anim.anim_fadein, 0);


    }
}
