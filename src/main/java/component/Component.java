package component;

/**
 * A component that a plugin.api.ComponentRegistry lists.
 */
public interface Component {
}
