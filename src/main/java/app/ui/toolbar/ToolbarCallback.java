/*
 * Single no-argument callback for a toolbar action, returning nothing.
 */
package app.ui.toolbar;

public interface ToolbarCallback {
    void onAction();
}
