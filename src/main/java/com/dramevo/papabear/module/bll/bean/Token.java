/*
 * Holds an access token's value and its expiry, both as plain Strings, with no parsing or expiry
 * check here.
 */
package com.dramevo.papabear.module.bll.bean;

/**
 * Token handed to H5 pages through localStorage "access-token".
 */
public class Token {
    /**
     * Kept as text; any comparison with the current time must convert it first.
     */
    private String expires;
    private String value;

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
