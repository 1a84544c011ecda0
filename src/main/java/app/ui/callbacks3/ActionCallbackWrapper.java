/*
 * Passes an ActionCallback to the WeakViewPresenter base and adds no behavior of its own.
 */
package app.ui.callbacks3;

import app.ui.toolbar.WeakViewPresenter;

public final class ActionCallbackWrapper extends WeakViewPresenter {

    public ActionCallbackWrapper(ActionCallback actionCallback) {
        super(actionCallback);
    }
}
