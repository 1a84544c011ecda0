/*
 * Holds the BDR clients list's views, two of which are nested bindings for included layouts rather
 * than plain views. There is no inflate or bind, so the caller builds the nested bindings and
 * finds the other views before calling the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.priratra.beesforce.R;

/**
 * View binding for layout/fragment_order_taking_clients_list (bound by hand in GalvaNixPriroRexListFragment):
 * the BDR clients list of order taking, with its scrolling content and search toolbar.
 */
public final class BdrClientsListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final ImageView backButton;
    public final ScrollingContentBinding scrollingContent;
    public final CategoryBinding clientsSearch;

    public BdrClientsListBinding(CoordinatorLayout rootView, AppBarLayout appBar, ImageView backButton, ScrollingContentBinding scrollingContent, CategoryBinding clientsSearch) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.scrollingContent = scrollingContent;
        this.clientsSearch = clientsSearch;
    }

    /**
     * Returns CoordinatorLayout rather than View, so callers need no cast to use it as one.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
