/*
 * Turns one Goods into an ordered list of typed rows. buildDetailItems appends a banner row that
 * holds the image array, then a base row that holds the Goods itself, then one description row per
 * content string, and the type enum tells the rows apart.
 */
package app.response;

import java.util.List;

public class DetailItem {
    public DetailItemType type;
    public String[] images;
    public Goods goods;
    public String description;

    /**
     * Appends to data without clearing it, so calling it twice duplicates rows. With content of
     * three strings the list gains five items in the order BANNER, BASE, DES, DES, DES; with null
     * or empty content it gains only two.
     */
    public static void buildDetailItems(List<DetailItem> data, Goods goods) {
        //添加banner
        DetailItem item = new DetailItem();
        item.setType(DetailItemType.BANNER);
        item.setImages(goods.getGoodsImages());
        data.add(item);
        //添加基本信息
        DetailItem baseItem = new DetailItem();
        baseItem.setGoods(goods);
        baseItem.setType(DetailItemType.BASE);
        data.add(baseItem);
        //添加描述
        if (goods.getContent() != null && goods.getContent().length > 0) {
            for (int i = 0; i < goods.getContent().length; i++) {
                DetailItem desItem = new DetailItem();
                desItem.setType(DetailItemType.DES);
                desItem.setDescription(goods.getContent()[i]);
                data.add(desItem);
            }
        }
    }

    public enum DetailItemType {
        BANNER, BASE, DES;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(DetailItemType type) {
        this.type = type;
    }

    public String[] getImages() {
        return images;
    }

    public Goods getGoods() {
        return goods;
    }

    public String getDescription() {
        return description;
    }

    public DetailItemType getType() {
        return type;
    }
}
