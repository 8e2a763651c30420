package com.dramevo.papabear.module.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dramevo.papabear.AppTest;
import com.dramevo.papabear.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
    @Test
    public void loggedOutLaunchShowsTheLoginPanel() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = open(SplashActivity.class, launch);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.animLl).getVisibility());
        assertTrue(splash.findViewById(R.id.phoneLoginBtn).isShown());
    }
}
