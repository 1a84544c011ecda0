/*
 * Inflates layout/activity_profile and binds its one required child, the fragment container of the
 * profile navigation host. inflate always ends in bind. bind throws NullPointerException naming
 * profile_nav_host_fragment if that view is not found under the root, and otherwise wraps the
 * root, cast to ConstraintLayout, together with it.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/activity_profile: the profile activity: its nav host
 */
public final class ActivityProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView profileNavHostFragment;

    public ActivityProfileBinding(ConstraintLayout rootView, FragmentContainerView profileNavHostFragment) {
        this.rootView = rootView;
        this.profileNavHostFragment = profileNavHostFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same root whether or not it was attached, since the root is added to
        // parent after inflation rather than by the inflater.
        return bind(root);
    }

    public static ActivityProfileBinding bind(View rootView) {
        int id = 0;
        id = R.id.profile_nav_host_fragment;
        FragmentContainerView profileNavHostFragment = ViewBindings.findChildViewById(rootView, id);
        if (profileNavHostFragment == null) {
            return missing(rootView, id);
        }
        return new ActivityProfileBinding((ConstraintLayout) rootView, profileNavHostFragment);
    }

    /**
     * Throws with the resource name of the absent ID; as bind makes only one lookup, that is
     * always profile_nav_host_fragment here.
     */
    private static ActivityProfileBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
