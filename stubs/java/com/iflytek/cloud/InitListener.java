// Stand-in for the iFlytek speech SDK: engine start result (ErrorCode.SUCCESS when ready).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
