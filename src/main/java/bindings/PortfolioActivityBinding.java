/*
 * Binds layout/activity_clients_portfolio, whose one required child is the nav_graph fragment
 * container. The constructor is private, so bind is the only way to get an instance, and both
 * inflate overloads end in bind. bind returns a binding only when that child is found under the
 * root, and throws otherwise.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/** The view binding of layout/activity_clients_portfolio. */
public final class PortfolioActivityBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final FragmentContainerView navGraph;

    private PortfolioActivityBinding(FrameLayout rootView, FragmentContainerView navGraph) {
        this.rootView = rootView;
        this.navGraph = navGraph;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PortfolioActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PortfolioActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_clients_portfolio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PortfolioActivityBinding bind(View rootView) {
        int id;
        // The labelled block gives failure a single exit: break missingId skips the return and
        // falls through to the throw below, which names nav_graph's resource in a
        // NullPointerException. A root that is not a FrameLayout fails instead with
        // ClassCastException at the cast.
        missingId: {
            id = R.id.nav_graph;
            FragmentContainerView navGraph = ViewBindings.findChildViewById(rootView, id);
            if (navGraph == null) {
                break missingId;
            }
            return new PortfolioActivityBinding((FrameLayout) rootView, navGraph);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
