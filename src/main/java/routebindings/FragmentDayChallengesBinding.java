/*
 * Turns the day challenges layout into a binding whose fields hold its views. inflate creates the
 * tree and passes the root to bind. bind looks up each required view by id in turn and stops with
 * missing at the first one that is absent. A binding returned by bind therefore has every view
 * field non-null.
 */
package routebindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFFooterButton;

/**
 * View binding for layout/fragment_day_challenges: the day's challenges
 */
public final class FragmentDayChallengesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backImageButton;
    public final BFFooterButton buttonGoToRoute;
    public final NestedScrollView dayChallengeNestedScroll;
    public final ImageButton goUpButton;
    public final ImageView imageViewBadge;
    public final RecyclerView recyclerViewTasks;

    public FragmentDayChallengesBinding(ConstraintLayout rootView, ImageView backImageButton, BFFooterButton buttonGoToRoute, NestedScrollView dayChallengeNestedScroll, ImageButton goUpButton, ImageView imageViewBadge, RecyclerView recyclerViewTasks) {
        this.rootView = rootView;
        this.backImageButton = backImageButton;
        this.buttonGoToRoute = buttonGoToRoute;
        this.dayChallengeNestedScroll = dayChallengeNestedScroll;
        this.goUpButton = goUpButton;
        this.imageViewBadge = imageViewBadge;
        this.recyclerViewTasks = recyclerViewTasks;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentDayChallengesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only for its layout params, then attaches by hand so that bind
     * receives the new root rather than the parent. parent must be non-null when attachToParent is
     * true, or addView throws.
     */
    public static FragmentDayChallengesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_day_challenges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDayChallengesBinding bind(View rootView) {
        // id is reassigned before each lookup so that, on failure, missing reports the resource
        // name of the view just searched for. Lookups run in the order listed, and the first
        // absent view ends the call.
        int id = 0;
        id = R.id.back_image_button;
        // findChildViewById is generic, so a view found under this id but of another class fails
        // with ClassCastException at this assignment rather than yielding null.
        ImageView backImageButton = ViewBindings.findChildViewById(rootView, id);
        if (backImageButton == null) {
            return missing(rootView, id);
        }
        id = R.id.button_go_to_route;
        BFFooterButton buttonGoToRoute = ViewBindings.findChildViewById(rootView, id);
        if (buttonGoToRoute == null) {
            return missing(rootView, id);
        }
        id = R.id.day_challenge_nested_scroll;
        NestedScrollView dayChallengeNestedScroll = ViewBindings.findChildViewById(rootView, id);
        if (dayChallengeNestedScroll == null) {
            return missing(rootView, id);
        }
        id = R.id.go_up_button;
        ImageButton goUpButton = ViewBindings.findChildViewById(rootView, id);
        if (goUpButton == null) {
            return missing(rootView, id);
        }
        id = R.id.imageView_badge;
        ImageView imageViewBadge = ViewBindings.findChildViewById(rootView, id);
        if (imageViewBadge == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerView_tasks;
        RecyclerView recyclerViewTasks = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewTasks == null) {
            return missing(rootView, id);
        }
        // Reached only when all six lookups succeed. The cast throws ClassCastException when the
        // layout's root is not a ConstraintLayout.
        return new FragmentDayChallengesBinding((ConstraintLayout) rootView, backImageButton, buttonGoToRoute, dayChallengeNestedScroll, goUpButton, imageViewBadge, recyclerViewTasks);
    }

    private static FragmentDayChallengesBinding missing(View rootView, int id) {
        // The declared return type lets bind write return missing(...), but the method always
        // throws. getResourceName turns the numeric id into a package:type/entry string for the
        // message, and throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
