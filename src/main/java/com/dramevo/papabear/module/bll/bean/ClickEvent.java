package com.dramevo.papabear.module.bll.bean;

/**
 * Event: a like was tapped in the ask-town comments.
 */
public class ClickEvent {
    private int postion;
    private boolean click;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
