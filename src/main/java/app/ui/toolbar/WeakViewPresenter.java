/*
 * Base presenter holding its view through a WeakReference, so the view stays collectable.
 */
package app.ui.toolbar;

import java.lang.ref.WeakReference;

public abstract class WeakViewPresenter<V extends ViewBinder> implements Presenter {

    public WeakReference<V> viewRef;

    public WeakViewPresenter(V view) {
        viewRef = new WeakReference<>(view);
    }

}
