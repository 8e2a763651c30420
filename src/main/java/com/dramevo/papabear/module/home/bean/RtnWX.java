/*
 * Holds the two WeChat OAuth identifiers, openid and unionid, as a plain serializable bean that
 * callers fill and read through its getters and setters.
 */
package com.dramevo.papabear.module.home.bean;

import java.io.Serializable;

/**
 * WeChat OAuth answer (no envelope).
 */
public class RtnWX implements Serializable {
    private String openid;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
