/*
 * Read-only record for one spec link, with its own image, price, vip price, stock and an available
 * flag, listed under Goods.goodsNormLink.
 */
package app.response;

import java.io.Serializable;

public class GoodsNormLink implements Serializable {

    private String goodsNormLinkId;
    private String image;
    private String link;
    private String normValueLink;
    private String price;
    private int stock;

    /**
     * A separate boolean that is not computed from stock here, so a zero stock does not by itself
     * make isAvailable return false.
     */
    private boolean available;

    public boolean isAvailable() {
        return available;
    }

    public String getGoodsNormLinkId() {
        return goodsNormLinkId;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getNormValueLink() {
        return normValueLink;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    private String vipPrice;
}
