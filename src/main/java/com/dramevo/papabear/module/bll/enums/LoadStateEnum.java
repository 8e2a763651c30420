/*
 * Three states of a load: in progress, succeeded, or failed.
 */
package com.dramevo.papabear.module.bll.enums;

public enum LoadStateEnum {
    LOADING,
    LOAD_SUCCESS,
    LOAD_FAIL
}
