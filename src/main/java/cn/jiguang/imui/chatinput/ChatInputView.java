/*
 * Builds a horizontal chat input bar in code: a text field that takes all spare width, then a send
 * button, then a record button. Both buttons report to the single OnMenuClickListener set through
 * setMenuClickListener. Until a listener is set, send taps and finished recordings are dropped.
 * The field and the record button are exposed so callers can adjust them after construction.
 */
package cn.jiguang.imui.chatinput;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dramevo.papabear.common.view.AudioRecordButton;

/**
 * 聊天输入栏：输入框、发送按钮和按住说话按钮。点发送把文字交给OnMenuClickListener，返回true时清空输入框；
 * 录完一段语音把秒数和文件路径交给onSendVoice
 */
public class ChatInputView extends LinearLayout {
    private final EditText mChatInput;
    private final AudioRecordButton mRecordBtn;
    /**
     * Null until setMenuClickListener is called, and both click paths check it before use.
     */
    private OnMenuClickListener mListener;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mChatInput = new EditText(context);
        mChatInput.setHint("请输入");
        // Width 0 with weight 1 lets the field fill whatever width the two wrap-content buttons
        // leave.
        addView(mChatInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button sendBtn = new Button(context);
        sendBtn.setText("发送");
        sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence input = mChatInput.getText();
                // An empty field, or no listener, leaves the field and its text untouched.
                if (TextUtils.isEmpty(input) || mListener == null) {
                    return;
                }
                // The text is cleared only when the listener returns true. A false return keeps
                // the typed text, so the user can send it again.
                if (mListener.onSendTextMessage(input.toString())) {
                    mChatInput.setText("");
                }
            }
        });
        addView(sendBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mRecordBtn = new AudioRecordButton(context);
        mRecordBtn.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                // A recording that finishes with no listener set is passed nowhere.
                if (mListener != null) {
                    mListener.onSendVoice(seconds, filePath);
                }
            }
        });
        addView(mRecordBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    public EditText getInputView() {
        return mChatInput;
    }

    public AudioRecordButton getRecordVoiceButton() {
        return mRecordBtn;
    }

    public interface OnMenuClickListener {
        /**
         * @return true表示已发送，输入框清空
         */
        boolean onSendTextMessage(CharSequence input);

        /**
         * 录音完成
         */
        void onSendVoice(float seconds, String filePath);
    }
}
