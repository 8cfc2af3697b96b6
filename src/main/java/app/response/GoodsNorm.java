/*
 * One read-only spec entry: a name and value pair with an image, an id and an int level, which
 * Goods holds as a list of lists.
 */
package app.response;

import java.io.Serializable;

public class GoodsNorm implements Serializable {

    private String goodsNormId;
    private String image;
    private int level;
    private String normName;
    private String normValue;

    public String getGoodsNormId() {
        return goodsNormId;
    }

    public String getImage() {
        return image;
    }

    public int getLevel() {
        return level;
    }

    public String getNormName() {
        return normName;
    }

    public String getNormValue() {
        return normValue;
    }
}
