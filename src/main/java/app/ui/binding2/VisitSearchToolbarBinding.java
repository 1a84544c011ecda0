package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.beesforce.R;

/**
 * Binds the visit list's search toolbar (the visit_search_toolbar include of fragment_toolbar):
 * its edit text, close button and layout.
 */
public final class VisitSearchToolbarBinding implements ViewBinding {
    public final EditText searchEditText;
    public final ImageView closeButton;
    public final ConstraintLayout rootView;
    public final ConstraintLayout searchToolbarLayout;
    /** The overlay that fades in while the search field has focus. */
    public final View searchOverlay;

    public VisitSearchToolbarBinding(EditText searchEditText, ImageView closeButton,
            ConstraintLayout rootView, ConstraintLayout searchToolbarLayout) {
        this.searchEditText = searchEditText;
        this.closeButton = closeButton;
        this.rootView = rootView;
        this.searchToolbarLayout = searchToolbarLayout;
        this.searchOverlay = rootView.findViewById(R.id.visit_search_overlay);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
