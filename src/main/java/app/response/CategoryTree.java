/*
 * Builds a two-level tree for a picker: each CategoryTree supplies its title as the picker text
 * and holds CategoryNode children. Each child carries a name and a list of tag strings.
 */
package app.response;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

public class CategoryTree implements IPickerViewData {
    public String title;
    public List<CategoryNode> items;

    @Override
    public String getPickerViewText() {
        return title;
    }

    public List<CategoryNode> getItems() {
        return items;
    }

    public static class CategoryNode {
        public String name;
        public List<String> tags;

        public List<String> getTags() {
            return tags;
        }

        public String getName() {
            return name;
        }
    }
}
