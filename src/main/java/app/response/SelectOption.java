/*
 * Mutable label and selected pair with public fields, so both can be written directly or through
 * the setters.
 */
package app.response;

public class SelectOption {

    public String label;
    public boolean selected;

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
