/*
 * View callback reporting, by list position, extra fields changed or removed.
 */
package app.bugreport.extrafields;

import app.ui.toolbar.ViewBinder;

public interface ExtraFieldListener extends ViewBinder {

    void onFieldChanged(int position);

    void onFieldRemoved(int position);
}
