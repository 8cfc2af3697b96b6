/*
 * Read-only record of a redeemable item with exchange and gift amounts, prices and statuses, plus
 * one local selection flag that is the only field with a setter.
 */
package app.response;

import java.io.Serializable;

public class IntegralGoods implements Serializable {

    private String createTime;
    private String description;
    /**
     * exchangeIntegral is a string while giveIntegral is an int, so arithmetic combining them
     * needs exchangeIntegral parsed first.
     */
    private String exchangeIntegral;
    private int exchangeStatus;
    private int giveIntegral;
    private String id;
    private String image;
    private String name;
    private String price;
    /**
     * sort is kept as received, and this class does no sorting with it.
     */
    private int sort;
    private int status;
    private int type;
    private String updateTime;
    private String vipPrice;
    private int vipStatus;

    /**
     * Starts false and changes only through setSelected; the explicit initialiser matches the
     * default boolean value.
     */
    private boolean isSelected = false;

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getExchangeIntegral() {
        return exchangeIntegral;
    }

    public int getExchangeStatus() {
        return exchangeStatus;
    }

    public int getGiveIntegral() {
        return giveIntegral;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
