/*
 * Stand-in for the PickerView library's item interface (no registry serves the library): an item
 * given to a picker wheel that supplies its own text, which WheelView shows.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
