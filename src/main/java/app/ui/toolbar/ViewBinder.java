/*
 * Lets a caller refresh a view and fetch its C-typed object.
 */
package app.ui.toolbar;

public interface ViewBinder<C> {
    void refresh();
    C getView();
}
