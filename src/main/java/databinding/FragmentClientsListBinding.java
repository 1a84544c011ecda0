/*
 * Inflates or wraps the clients list screen, whose root is a CoordinatorLayout holding an app bar,
 * a close button and two included layouts. bind resolves the plain children directly. It turns
 * each include into its own nested binding by calling that binding's bind on the included view, so
 * the whole tree is checked in one pass. A missing view ends in a NullPointerException, and
 * nothing is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.priratra.beesforce.R;

/** The view binding of layout/fragment_clients_list. */
public final class FragmentClientsListBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarHeader;

    public final ImageButton pocListCloseButton;

    /**
     * The nested search toolbar binding. Its bind requires the included view to be a
     * ConstraintLayout with all three of its own children.
     */
    public final ClientsToolbarSearchBinding clientsToolbarSearch;

    public final BdrClientScrollingContentBinding bdrClientScrollingContent;

    private FragmentClientsListBinding(CoordinatorLayout rootView, AppBarLayout appBarHeader, ImageButton pocListCloseButton, ClientsToolbarSearchBinding clientsToolbarSearch, BdrClientScrollingContentBinding bdrClientScrollingContent) {
        this.rootView = rootView;
        this.appBarHeader = appBarHeader;
        this.pocListCloseButton = pocListCloseButton;
        this.clientsToolbarSearch = clientsToolbarSearch;
        this.bdrClientScrollingContent = bdrClientScrollingContent;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentClientsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so a non-null parent only supplies layout parameters;
     * attachToParent true needs a non-null parent for addView.
     */
    public static FragmentClientsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_clients_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentClientsListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar_header;
            AppBarLayout appBarHeader = ViewBindings.findChildViewById(rootView, id);
            if (appBarHeader == null) {
                break missingId;
            }
            id = R.id.poc_list_close_button;
            ImageButton pocListCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (pocListCloseButton == null) {
                break missingId;
            }
            id = R.id.clients_toolbar_search;
            View clientsToolbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (clientsToolbarSearch == null) {
                break missingId;
            }
            // This runs before the scrolling content is looked up. If a child inside the toolbar
            // include is missing, ClientsToolbarSearchBinding.bind throws with that inner id, and
            // the outer scrolling content id is never checked.
            ClientsToolbarSearchBinding clientsToolbarSearchBinding = ClientsToolbarSearchBinding.bind(clientsToolbarSearch);
            id = R.id.bdr_client_scrolling_content;
            View bdrClientScrollingContent = ViewBindings.findChildViewById(rootView, id);
            if (bdrClientScrollingContent == null) {
                break missingId;
            }
            BdrClientScrollingContentBinding bdrClientScrollingContentBinding = BdrClientScrollingContentBinding.bind(bdrClientScrollingContent);
            return new FragmentClientsListBinding((CoordinatorLayout) rootView, appBarHeader, pocListCloseButton, clientsToolbarSearchBinding, bdrClientScrollingContentBinding);
        }
        // Reached only through a break, with id holding the first outer child that was not found;
        // the resource name turns it into a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
