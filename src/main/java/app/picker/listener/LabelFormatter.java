package app.picker.listener;

/**
 * PickerOptions keeps one; no caller sets or calls it yet, so it declares nothing.
 */
public interface LabelFormatter {
}
