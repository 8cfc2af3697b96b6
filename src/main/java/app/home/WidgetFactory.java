/*
 * Turns a list of HomeData blocks into WidgetItem entries, one per block and in the same order,
 * choosing each item's WidgetType from the block's widget name. For the banner, nav and ad names
 * the matching data list must also be non-empty. Blocks that match no rule still become items,
 * with no widget type set.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

// 这是控件映射，让每一个映射到指定的组件上面
public class WidgetFactory {

    /**
     * Returns a new list on every call; a null or empty dataSource gives an empty list rather than
     * null.
     */
    public static List<WidgetItem> buildWidgets(List<HomeData> dataSource) {
        List<WidgetItem> widgets = new ArrayList<>();
        if (dataSource != null && !dataSource.isEmpty()) {
            for (HomeData homeData : dataSource) {
                WidgetItem item = new WidgetItem();
                // Each name is tested as constant.equals(name), so a null widgetName matches no
                // branch instead of throwing.
                if ("top".equals(homeData.getWidgetName())) {
                    item.setWidgetType(WidgetType.TOP);
                } else if ("pic-scroll".equals(homeData.getWidgetName()) &&
                        !homeData.getPicScrollData().isEmpty()) {
                    item.setWidgetType(WidgetType.BANNER);
                } else if ("nav".equals(homeData.getWidgetName()) &&
                        !homeData.getNavData().isEmpty()) {
                    item.setWidgetType(WidgetType.NAV);
                } else if ("tab".equals(homeData.getWidgetName())) {
                    item.setWidgetType(WidgetType.TAB);
                } else if ("tips".equals(homeData.getWidgetName())) {
                    item.setWidgetType(WidgetType.TIPS);
                } else if ("adv_1".equals(homeData.getWidgetName()) &&
                        !homeData.getAdvData().isEmpty()) {
                    item.setWidgetType(WidgetType.AD_ONE);
                } else if ("adv_2".equals(homeData.getWidgetName()) &&
                        !homeData.getAdvData().isEmpty()) {
                    item.setWidgetType(WidgetType.AD_TWO);
                } else if ("adv_3".equals(homeData.getWidgetName()) &&
                        !homeData.getAdvData().isEmpty()) {
                    item.setWidgetType(WidgetType.AD_THREE);
                } else if ("adv_4".equals(homeData.getWidgetName()) &&
                        !homeData.getAdvData().isEmpty()) {
                    item.setWidgetType(WidgetType.AD_FOUR);
                } else if ("goods_1".equals(homeData.getWidgetName())) {
                    item.setWidgetType(WidgetType.GOODS_ONE);
                } else if ("goods_2".equals(homeData.getWidgetName())) {
                    item.setWidgetType(WidgetType.GOODS_TWO);
                } else if ("goods_3".equals(homeData.getWidgetName())) {
                    item.setWidgetType(WidgetType.GOODS_THREE);
                } else if ("goods_0".equals(homeData.getWidgetName()) ||
                        "goods_4".equals(homeData.getWidgetName())) {
                    item.setWidgetType(WidgetType.GOODS_MUL);
                } else if ("bottom_hint".equals(homeData.getWidgetName())) {
                    item.setWidgetType(WidgetType.BOTTOM_HINT);
                } else if ("book_1".equals(homeData.getWidgetName())) {
                    item.setWidgetType(WidgetType.BOOK_ONE);
                }

                // This runs even when no branch matched, so widget names [top, foo] give two
                // items: one TOP and one whose widgetType is null.
                item.setData(homeData);
                widgets.add(item);
            }
        }

        return widgets;
    }

}
