// Stand-in for the iFlytek speech SDK's SpeechRecognizer (dictation). The microphone is the system
// property "papabear.speech": the words it holds are what is "heard". startListening begins; the
// utterance ends on stopListening() or after VAD_EOS ms (VAD_BOS ms when nothing is heard). Then, on
// the main thread: with words, onEndOfSpeech and one last result in the SDK's JSON
// ({"sn":1,"ls":true,"ws":[{"cw":[{"w":"..."}]}]}), and a short silent WAV at ASR_AUDIO_PATH; without
// words, onError(10118). cancel(), destroy() or a new startListening ends it with no report.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    public static final String MICROPHONE_PROPERTY = "papabear.speech";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private Runnable pendingEnd;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.main.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return recognizer;
    }

    /** PARAMS with null clears every parameter. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    /**
     * Only begin-of-speech, end-of-speech and one final result are reported here, while the SDK
     * also calls onVolumeChanged during recording and can deliver several partial results before
     * the last one.
     */
    public int startListening(RecognizerListener l) {
        cancel();
        this.listener = l;
        final String words = System.getProperty(MICROPHONE_PROPERTY, "");
        pendingEnd = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        };
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onBeginOfSpeech();
            }
        });
        main.postDelayed(pendingEnd, millis(words.isEmpty() ? SpeechConstant.VAD_BOS : SpeechConstant.VAD_EOS,
                words.isEmpty() ? 4000 : 1000));
        return ErrorCode.SUCCESS;
    }

    private long millis(String key, long dflt) {
        try {
            return Long.parseLong(params.get(key));
        } catch (Exception e) {
            return dflt;
        }
    }

    public boolean isListening() {
        return pendingEnd != null;
    }

    public void stopListening() {
        if (pendingEnd != null) {
            main.removeCallbacks(pendingEnd);
            main.post(pendingEnd);
        }
    }

    public void cancel() {
        if (pendingEnd != null) main.removeCallbacks(pendingEnd);
        pendingEnd = null;
        listener = null;
    }

    /** 结束并释放识别器 */
    public boolean destroy() {
        cancel();
        return true;
    }

    private void finish() {
        if (pendingEnd == null) return;
        pendingEnd = null;
        RecognizerListener l = listener;
        listener = null;
        if (l == null) return;
        String words = System.getProperty(MICROPHONE_PROPERTY, "");
        if (words.isEmpty()) {
            l.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA));
            return;
        }
        writeSilentWav(params.get(SpeechConstant.ASR_AUDIO_PATH));
        l.onEndOfSpeech();
        l.onResult(new RecognizerResult(resultJson(words)), true);
    }

    private static String resultJson(String words) {
        try {
            JSONObject cw = new JSONObject().put("sc", 0).put("w", words);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(cw));
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Half a second of 16 kHz mono 16-bit silence. */
    private static void writeSilentWav(String path) {
        if (path == null) return;
        int dataLen = 16000;
        byte[] wav = new byte[44 + dataLen];
        putAscii(wav, 0, "RIFF");
        putInt(wav, 4, 36 + dataLen);
        putAscii(wav, 8, "WAVEfmt ");
        putInt(wav, 16, 16);
        wav[20] = 1;
        wav[22] = 1;
        putInt(wav, 24, 16000);
        putInt(wav, 28, 32000);
        wav[32] = 2;
        wav[34] = 16;
        putAscii(wav, 36, "data");
        putInt(wav, 40, dataLen);
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }
}
