/*
 * Plain holder for a Bluetooth device's address and name; both are strings that start null and are
 * never checked.
 */
package com.dramevo.papabear.module.bll.bean;

/**
 * Bluetooth device of the robot being configured.
 */
public class Ble {
    private String address;
    private String name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
