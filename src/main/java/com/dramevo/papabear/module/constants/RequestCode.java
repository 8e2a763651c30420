/*
 * Distinct integer codes for matching each result to the request that started it.
 */
package com.dramevo.papabear.module.constants;

/**
 * 请求码
 */
public interface RequestCode {
    int REQUEST_WRITE_SETTINGS = 0;
    int REQUEST_ALBUM = 1;
    int REQUEST_CORP = 2;
}
