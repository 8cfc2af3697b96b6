/*
 * A serializable delivery address: contact name and phone, province, city, area and street line,
 * plus the default flag. Every field is read through its getter only, except isDefault, which can
 * also be set.
 */
package app.response;

import java.io.Serializable;

/**
 * A delivery address. isDefault is 10 for the default address.
 */
public class Address implements Serializable {
    private String addressId;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    private int isDefault;

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * Changes only this object, so keeping a single default among several addresses is up to the
     * caller.
     */
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
