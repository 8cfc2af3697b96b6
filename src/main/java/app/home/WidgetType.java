/*
 * The widget kinds WidgetFactory assigns, each holding the widget-name string it is matched from;
 * goods_4 also maps to GOODS_MUL but is not stored here.
 */
package app.home;

public enum WidgetType {

    TOP("top"),
    BANNER("pic-scroll"),
    NAV("nav"),
    TAB("tab"),
    TIPS("tips"),
    AD_ONE("adv_1"),
    AD_TWO("adv_2"),
    AD_THREE("adv_3"),
    AD_FOUR("adv_4"),
    GOODS_ONE("goods_1"),
    GOODS_TWO("goods_2"),
    GOODS_THREE("goods_3"),
    GOODS_MUL("goods_0"),
    BOTTOM_HINT("bottom_hint"),
    BOOK_ONE("book_1");

    private String weightName;

    WidgetType(String weightName) {
        this.weightName = weightName;
    }

    public String getWeightName() {
        return weightName;
    }
}
