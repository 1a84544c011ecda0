/*
 * Binds layout activity_home. inflate builds the view tree, optionally adds it to the parent, and
 * passes the root to bind. bind finds host_fragment and wraps the root and that view together. If
 * the view is absent, missing throws.
 */
package homebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/activity_home: the home activity: its fragment host
 */
public final class ActivityHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView hostFragment;

    public ActivityHomeBinding(ConstraintLayout rootView, FragmentContainerView hostFragment) {
        this.rootView = rootView;
        this.hostFragment = hostFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent.
        // bind needs that root, so attaching is done afterwards by addView.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHomeBinding bind(View rootView) {
        int id = 0;
        id = R.id.host_fragment;
        FragmentContainerView hostFragment = ViewBindings.findChildViewById(rootView, id);
        if (hostFragment == null) {
            return missing(rootView, id);
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new ActivityHomeBinding((ConstraintLayout) rootView, hostFragment);
    }

    private static ActivityHomeBinding missing(View rootView, int id) {
        // getResourceName gives the full name in package:type/entry form, so the message names the
        // exact view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
