/*
 * Inflates every layout in the data binding mapper's tag table, with a FrameLayout from a real
 * activity as parent. It checks that each gives a binding whose class name follows from the tag.
 * Pending bindings run once on each binding with no variables set. The count of 148 fixes the
 * table's size, so adding or removing a layout must update it.
 */
package com.alveren.sprout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alveren.sprout.activity.TestActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout the mapper knows inflates through DataBindingUtil into its BindingImpl. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        Map<String, Integer> layouts = DataBinderMapperImpl.LayoutIdLookup.layoutIdByTag;
        assertEquals(148, layouts.size());
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            // With attachToParent false the parent only supplies layout params, so the inflated
            // views are never added to it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getValue(), parent, false);
            assertNotNull(layout.getKey(), binding);
            // Drops the "layout/" prefix and the last two characters of the tag, so a tag such as
            // layout/goods_item_0 becomes goods_item. Each underscore part is then capitalised and
            // joined, giving GoodsItemBindingImpl as the expected class.
            String name = layout.getKey().substring("layout/".length(), layout.getKey().length() - 2);
            StringBuilder type = new StringBuilder();
            for (String part : name.split("_")) {
                type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(type + "BindingImpl", binding.getClass().getSimpleName());
            binding.executePendingBindings();
        }
    }
}
