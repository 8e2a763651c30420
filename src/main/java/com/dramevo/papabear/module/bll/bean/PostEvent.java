package com.dramevo.papabear.module.bll.bean;

/**
 * Sticky event posted when asking papa bear.
 */
public class PostEvent {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
