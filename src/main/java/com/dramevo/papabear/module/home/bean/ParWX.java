/*
 * Four string request parameters held as plain get/set pairs; nothing is validated, and each stays
 * null until its setter runs.
 */
package com.dramevo.papabear.module.home.bean;

/**
 * Query parameters of the WeChat OAuth access_token request.
 */
public class ParWX {
    private String appid;
    private String secret;
    private String code;
    /**
     * The underscore in grant_type carries over into the accessor names getGrant_type and
     * setGrant_type.
     */
    private String grant_type;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }
}
