/*
 * A serializable pair of a recording's file path and the text recognised from it, so it can travel
 * in an Intent or Bundle.
 */
package com.dramevo.papabear.module.bll.record.history;

import java.io.Serializable;

/**
 * 一次语音录入: 录音文件路径和识别出的文字
 */
public class Record implements Serializable {
    private String path;
    private String result;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
