/*
 * Hands a BitmapListener to the WeakViewPresenter base through its constructor.
 */
package bitmap;

import app.ui.toolbar.WeakViewPresenter;

public final class BitmapListenerAdapter extends WeakViewPresenter {
    public BitmapListenerAdapter(BitmapListener listener) {
        super(listener);
    }
}
