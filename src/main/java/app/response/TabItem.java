/*
 * A serializable tab with an int id, a name and a checked flag, all settable. It has the same
 * shape as CategoryList.CategoryItem except for the integer id.
 */
package app.response;

import java.io.Serializable;

public class TabItem implements Serializable {
    private int id;
    private String name;
    /**
     * False until setChecked is called.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
