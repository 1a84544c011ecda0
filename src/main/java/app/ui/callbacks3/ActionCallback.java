/*
 * Adds one no-argument action, execute, to the ViewBinder contract.
 */
package app.ui.callbacks3;

import app.ui.toolbar.ViewBinder;

public interface ActionCallback extends ViewBinder {

    void execute();
}
