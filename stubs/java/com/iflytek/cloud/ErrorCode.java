// Stand-in for the iFlytek speech SDK (com.iflytek.cloud): error codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** Nothing was heard before the front end-point timeout (VAD_BOS). */
    public static final int MSP_ERROR_NO_DATA = 10118;
}
