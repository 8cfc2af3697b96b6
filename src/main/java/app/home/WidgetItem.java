/*
 * Pairs one HomeData block with the WidgetType that WidgetFactory chose for it; name and index are
 * plain public fields that start as null and 0.
 */
package app.home;

public class WidgetItem {

    public WidgetType widgetType;
    public HomeData data;
    public String name;
    public int index = 0;

    public String getName() {
        return name;
    }

    public HomeData getData() {
        return data;
    }

    public WidgetType getWidgetType() {
        return widgetType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setData(HomeData data) {
        this.data = data;
    }

    public void setWidgetType(WidgetType widgetType) {
        this.widgetType = widgetType;
    }
}
