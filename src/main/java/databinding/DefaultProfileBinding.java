/*
 * Inflates the default avatar layout and wraps its root. The binding keeps no child views, so bind
 * does no lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/default_profile: the default avatar
 */
public final class DefaultProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public DefaultProfileBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DefaultProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate lets a non-null parent set the root's layout parameters without
     * attaching it; addView attaches it only when asked.
     */
    public static DefaultProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.default_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The only check is the cast, which throws ClassCastException unless the root is a
     * ConstraintLayout.
     */
    public static DefaultProfileBinding bind(View rootView) {
        int id = 0;
        return new DefaultProfileBinding((ConstraintLayout) rootView);
    }

    private static DefaultProfileBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
