/*
 * Two WeChat identifiers, an open id and a union id, held as plain get/set pairs with no checks;
 * both stay null until set.
 */
package com.dramevo.papabear.module.home.bean;

/**
 * Sticky event: the WeChat user that signed in.
 */
public class MessageEvent {
    private String wxopenId;
    private String unionid;

    public String getWxopenId() {
        return wxopenId;
    }

    public void setWxopenId(String wxopenId) {
        this.wxopenId = wxopenId;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
