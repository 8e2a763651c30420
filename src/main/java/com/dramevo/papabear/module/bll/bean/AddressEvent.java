/*
 * Plain holder for one chosen address: id, address text, phone and name as strings, each with a
 * getter and setter and no checks.
 */
package com.dramevo.papabear.module.bll.bean;

/**
 * Sticky event: the address chosen in the address list.
 */
public class AddressEvent {
    /**
     * A string, so it does not match the int id of RtnAddressList.DataBean.ListBean without
     * conversion.
     */
    private String addressId;
    private String address;
    private String phone;
    private String name;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
