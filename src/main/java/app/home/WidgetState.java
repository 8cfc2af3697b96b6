/*
 * Mutable title and visibility flag for a widget; visible stays false until setVisible changes it.
 */
package app.home;

public class WidgetState {

    public String title;

    public boolean visible = false;

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
