/*
 * Binds the route overview layout to a typed field. inflate creates the view tree and hands its
 * root to bind. bind looks up the one required child, the fragment container, and throws through
 * missing if it is absent. Callers reach the tree through getRoot.
 */
package routebindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/activity_route_overview: the route overview activity: its fragment container
 */
public final class ActivityRouteOverviewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FragmentContainerView fragmentContainerView;

    public ActivityRouteOverviewBinding(FrameLayout rootView, FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityRouteOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRouteOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The root is attached afterwards so that bind
        // gets the new root, not the parent, which inflating with attach set would return. A null
        // parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.activity_route_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRouteOverviewBinding bind(View rootView) {
        int id = 0;
        id = R.id.fragmentContainerView;
        FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainerView == null) {
            return missing(rootView, id);
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityRouteOverviewBinding((FrameLayout) rootView, fragmentContainerView);
    }

    private static ActivityRouteOverviewBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        // Always throws, with the id's full resource name in the message. The return type only
        // lets bind return the call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
