package com.dramevo.papabear.module.bll.bean;

/**
 * A lesson dot on the science lesson map: its title, id, margins (px) and the RelativeLayout rule
 * it is aligned by (ALIGN_PARENT_LEFT or ALIGN_PARENT_RIGHT).
 */
public class Dot {
    private String title;
    private long id;
    private int top;
    private int right;
    private int left;
    private int rule;

    public Dot(String title, long id, int top, int right, int left, int rule) {
        this.title = title;
        this.id = id;
        this.top = top;
        this.right = right;
        this.left = left;
        this.rule = rule;
    }

    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getLeft() {
        return left;
    }

    public int getRule() {
        return rule;
    }
}
