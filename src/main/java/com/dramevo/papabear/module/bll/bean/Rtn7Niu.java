/*
 * Serializable holder for an upload answer's key and hash strings, with plain accessors and no
 * checks.
 */
package com.dramevo.papabear.module.bll.bean;

import java.io.Serializable;

/**
 * Answer of a Qiniu upload.
 */
public class Rtn7Niu implements Serializable {
    private String key;
    private String hash;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
