/*
 * Holds typed references to the views of the fragment_profile layout. Callers either inflate the
 * layout through inflate or pass an already inflated root to bind. Both routes end in bind, which
 * looks up ten views by id in a fixed order and throws at the first one that is absent. The
 * constructor only stores references, so once a binding exists every field is non-null. getRoot
 * hands the CoordinatorLayout root to the fragment that shows the screen.
 */
package app.profile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.extendedFloatingActionButton.CustomExtendedFloatingActionButton;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.profile.views.avatar.ProfileAvatar;

/**
 * View binding for layout/fragment_profile: the profile screen
 */
public final class ProfileBinding implements ViewBinding {
    /**
     * The layout's root. getRoot returns it, and bind fills it by casting the view it was given.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final ProfileAvatar avatar;
    public final TextView helloText;
    public final Button optionsButton;
    public final RecyclerView syviRelParentRecycler;
    public final FrameLayout crashPlaceholder;
    public final StateLayout stateLayout;
    public final CustomExtendedFloatingActionButton extendedFab;
    /**
     * A second CoordinatorLayout, found by id below the root rather than being the root itself.
     */
    public final CoordinatorLayout snackbarContainer;
    public final View snackbarAnchor;

    /**
     * Stores the references without checking them. bind is the path that guarantees none of them
     * is null.
     */
    public ProfileBinding(CoordinatorLayout rootView, AppBarLayout appBar, ProfileAvatar avatar, TextView helloText, Button optionsButton, RecyclerView syviRelParentRecycler, FrameLayout crashPlaceholder, StateLayout stateLayout, CustomExtendedFloatingActionButton extendedFab, CoordinatorLayout snackbarContainer, View snackbarAnchor) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.avatar = avatar;
        this.helloText = helloText;
        this.optionsButton = optionsButton;
        this.syviRelParentRecycler = syviRelParentRecycler;
        this.crashPlaceholder = crashPlaceholder;
        this.stateLayout = stateLayout;
        this.extendedFab = extendedFab;
        this.snackbarContainer = snackbarContainer;
        this.snackbarAnchor = snackbarAnchor;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated detached, so parent only supplies layout params. It is added by hand
     * when attachToParent is true, and parent must then be non-null.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup reuses id so that, on failure, missing reports the id just tried. With no avatar
     * view, for example, the app_bar check passes and missing receives R.id.avatar.
     */
    public static ProfileBinding bind(View rootView) {
        int id = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            return missing(rootView, id);
        }
        id = R.id.avatar;
        ProfileAvatar avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            return missing(rootView, id);
        }
        id = R.id.hello_text;
        TextView helloText = ViewBindings.findChildViewById(rootView, id);
        if (helloText == null) {
            return missing(rootView, id);
        }
        id = R.id.options_button;
        Button optionsButton = ViewBindings.findChildViewById(rootView, id);
        if (optionsButton == null) {
            return missing(rootView, id);
        }
        id = R.id.syvi_rel_parent_recycler;
        RecyclerView syviRelParentRecycler = ViewBindings.findChildViewById(rootView, id);
        if (syviRelParentRecycler == null) {
            return missing(rootView, id);
        }
        id = R.id.crash_placeholder;
        FrameLayout crashPlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (crashPlaceholder == null) {
            return missing(rootView, id);
        }
        id = R.id.state_layout;
        StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
        if (stateLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.extended_fab;
        CustomExtendedFloatingActionButton extendedFab = ViewBindings.findChildViewById(rootView, id);
        if (extendedFab == null) {
            return missing(rootView, id);
        }
        id = R.id.snackbar_container;
        CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
        if (snackbarContainer == null) {
            return missing(rootView, id);
        }
        id = R.id.snackbar_anchor;
        View snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
        if (snackbarAnchor == null) {
            return missing(rootView, id);
        }
        // The cast throws ClassCastException if the given root is not a CoordinatorLayout.
        return new ProfileBinding((CoordinatorLayout) rootView, appBar, avatar, helloText, optionsButton, syviRelParentRecycler, crashPlaceholder, stateLayout, extendedFab, snackbarContainer, snackbarAnchor);
    }

    /**
     * Declared to return ProfileBinding only so bind can write return missing(...). It always
     * throws. getResourceName gives the full name, such as package:id/avatar, and itself throws
     * Resources.NotFoundException for an unknown id.
     */
    private static ProfileBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
