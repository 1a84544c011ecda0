/*
 * Returns the Component entries that an implementation contributes.
 */
package app.core;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
