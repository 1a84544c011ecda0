package app.ui.toolbar;

/**
 * Marker type for the presenters that hold a view through WeakViewPresenter.
 */
public interface Presenter {
}
