/*
 * Plays a stored voice clip and then a raw sound resource, one after the other. If the
 * "servicename" config value is empty, which is the default passed here, nothing is played, not
 * even the raw sound.
 */
package com.dramevo.papabear.module.bll.ui.play;

import android.media.MediaPlayer;

import com.dramevo.papabear.PApp;
import com.dramevo.papabear.module.bll.record.manager.MediaManager;

public class PlayServiceName {

    public void playName(int rawVoice) {
        String serviceName = PApp.getInstance().getAppConfig().getString("servicename", "");
        if (!serviceName.equals("")) {
            MediaManager.playSound(serviceName, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Runs only after the first sound completes. Its own completion listener does
                    // nothing, so the chain ends here.
                    MediaManager.playSoundByRaw(rawVoice, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                        }
                    });
                }
            });
        }
    }
}
