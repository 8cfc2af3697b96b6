/*
 * Registry exposing its components, their type, and a parent registry.
 */
package plugin.api;

import component.Component;

public interface ComponentRegistry {

    Component[] getComponents();

    Class<?> getComponentType();

    ComponentRegistry getParent();
}
