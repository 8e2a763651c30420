/*
 * Plain holder for one colour choice: a name, a colour string, an int image value and a chosen
 * flag, each with a getter and setter.
 */
package com.dramevo.papabear.module.bll.bean;

/**
 * A colour of the robot to choose when ordering one.
 */
public class RobotColor {
    private String robotName;
    private String color;
    private int robotImg;
    /**
     * Starts false; nothing in this class keeps it exclusive across instances.
     */
    private boolean choose;

    public String getRobotName() {
        return robotName;
    }

    public void setRobotName(String robotName) {
        this.robotName = robotName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getRobotImg() {
        return robotImg;
    }

    public void setRobotImg(int robotImg) {
        this.robotImg = robotImg;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
