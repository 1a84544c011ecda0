/*
 * Holds the views of one client row, including the binding of a nested tag layout, with no lookup
 * of its own: the caller passes each piece in and getRoot returns the root as a View.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/item_bdr_client.xml, one account row of the rep's client list. */
public final class ItemBdrClientBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView bdrClientIdContentTextView;
    public final TextView bdrClientNameTextView;
    /**
     * A binding object rather than a view, so the tag's own views are reached through it.
     */
    public final BdrClientTagBinding bdrClientTag;
    public final ConstraintLayout container;

    public ItemBdrClientBinding(ConstraintLayout rootView, TextView bdrClientIdContentTextView,
            TextView bdrClientNameTextView, BdrClientTagBinding bdrClientTag, ConstraintLayout container) {
        this.rootView = rootView;
        this.bdrClientIdContentTextView = bdrClientIdContentTextView;
        this.bdrClientNameTextView = bdrClientNameTextView;
        this.bdrClientTag = bdrClientTag;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
