/*
 * Holds the home screen's root and bottom navigation view, built from
 * layout/activity_bottom_nav_bar_home. inflate makes the view tree and passes its root to bind.
 * bind requires the bottom navigation child and, when it is absent, throws through missing with
 * that child's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.priratra.beesforce.R;

/**
 * View binding for layout/activity_bottom_nav_bar_home: the home screen: its bottom navigation over the nav host
 */
public final class BottomNavBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigation;

    public BottomNavBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; addView below does. parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.activity_bottom_nav_bar_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomNavBinding bind(View rootView) {
        int id = 0;
        id = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigation == null) {
            return missing(rootView, id);
        }
        // The root cast means the layout's top view must be a ConstraintLayout, or this throws
        // ClassCastException.
        return new BottomNavBinding((ConstraintLayout) rootView, bottomNavigation);
    }

    /**
     * Never returns normally. Its binding return type only lets bind write return missing(...).
     */
    private static BottomNavBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
