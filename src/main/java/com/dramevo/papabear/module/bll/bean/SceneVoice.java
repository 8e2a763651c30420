/*
 * Mutable holder pairing an int voice resource value with a voice name; until set, these read as 0
 * and null.
 */
package com.dramevo.papabear.module.bll.bean;

public class SceneVoice {
    private int voiceRes;
    private String voiceName;

    public int getVoiceRes() {
        return voiceRes;
    }

    public void setVoiceRes(int voiceRes) {
        this.voiceRes = voiceRes;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }
}
