// Stand-in for the iFlytek speech SDK's SpeechError: a code and its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int code;

    public SpeechError(int code) {
        super(describe(code));
        this.code = code;
    }

    private static String describe(int code) {
        switch (code) {
            case ErrorCode.MSP_ERROR_NO_DATA:
                return "您好像没有说话哦.";
            default:
                return "错误";
        }
    }

    public int getErrorCode() {
        return code;
    }

    /** With the code appended when asked: "text(错误码:10118)". */
    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + code + ")" : getMessage();
    }
}
