/*
 * A recording button for the daily answer page that adds nothing to AudioRecordButton; both
 * constructors only pass their arguments on, so recording works exactly as it does in the parent.
 */
package com.dramevo.papabear.module.bll.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dramevo.papabear.common.view.AudioRecordButton;

/**
 * description： 每日一答页面的按住录音按钮，录音方式同AudioRecordButton
 */
public class EveryAnswerAudioRecordButton extends AudioRecordButton {

    public EveryAnswerAudioRecordButton(Context context) {
        super(context);
    }

    public EveryAnswerAudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
