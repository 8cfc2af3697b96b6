package androidx.databinding;

/**
 * The binding component type the data-binding runtime names; the app declares no binding adapters,
 * so it has no members.
 */
public interface DataBindingComponent {
}
