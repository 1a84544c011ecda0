/*
 * Holds typed references to the variable compensation layout's root and fourteen named child
 * views. inflate builds the view tree and then delegates to bind. bind looks up each view by id in
 * a fixed order and constructs the binding only when every one is found. It fails on the first id
 * that is absent.
 */
package com.priratra.ontap.profile.views.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.donut.DonutProgressView;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;

/**
 * View binding for layout/fragment_variable_compensation: one variable compensation period: the donut, the overview and the target breakdown
 */
public final class DordeRiaBinding implements ViewBinding {
    /**
     * Comes from the view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final ImageButton backTopBtn;
    public final DonutProgressView donutView;
    /**
     * These are ConstraintLayout Group views, which set the visibility of all the views they
     * reference together.
     */
    public final Group groupGoal;
    public final Group groupOverview;
    public final RecyclerView recyclerOverview;
    public final RecyclerView recyclerTargetBreakdown;
    public final NestedScrollView scrollView;
    public final StateLayout stateLayout;
    public final TextView tvShowMore;
    public final TextView txtOverviewGoal;
    public final TextView txtOverviewGoalCurrent;
    public final TextView txtOverviewGoalLimit;
    public final TextView txtPercentage;
    public final TextView txtUpdatedOn;

    /**
     * Takes views that are already found. Every argument is non-null when bind calls it.
     */
    public DordeRiaBinding(ConstraintLayout rootView, ImageButton backTopBtn, DonutProgressView donutView, Group groupGoal, Group groupOverview, RecyclerView recyclerOverview, RecyclerView recyclerTargetBreakdown, NestedScrollView scrollView, StateLayout stateLayout, TextView tvShowMore, TextView txtOverviewGoal, TextView txtOverviewGoalCurrent, TextView txtOverviewGoalLimit, TextView txtPercentage, TextView txtUpdatedOn) {
        this.rootView = rootView;
        this.backTopBtn = backTopBtn;
        this.donutView = donutView;
        this.groupGoal = groupGoal;
        this.groupOverview = groupOverview;
        this.recyclerOverview = recyclerOverview;
        this.recyclerTargetBreakdown = recyclerTargetBreakdown;
        this.scrollView = scrollView;
        this.stateLayout = stateLayout;
        this.tvShowMore = tvShowMore;
        this.txtOverviewGoal = txtOverviewGoal;
        this.txtOverviewGoalCurrent = txtOverviewGoalCurrent;
        this.txtOverviewGoalLimit = txtOverviewGoalLimit;
        this.txtPercentage = txtPercentage;
        this.txtUpdatedOn = txtUpdatedOn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DordeRiaBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not applied
        // against a parent.
        return inflate(inflater, null, false);
    }

    public static DordeRiaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that the returned view is the layout's own
        // root, then attaches it by hand. parent must therefore be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_variable_compensation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DordeRiaBinding bind(View rootView) {
        // id is reassigned before each lookup, so a failed lookup reports the id that was being
        // searched for.
        int id = 0;
        id = R.id.back_top_btn;
        // findChildViewById searches the root's descendants and returns null when no view has that
        // id.
        ImageButton backTopBtn = ViewBindings.findChildViewById(rootView, id);
        if (backTopBtn == null) {
            return missing(rootView, id);
        }
        id = R.id.donut_view;
        DonutProgressView donutView = ViewBindings.findChildViewById(rootView, id);
        if (donutView == null) {
            return missing(rootView, id);
        }
        id = R.id.group_goal;
        Group groupGoal = ViewBindings.findChildViewById(rootView, id);
        if (groupGoal == null) {
            return missing(rootView, id);
        }
        id = R.id.group_overview;
        Group groupOverview = ViewBindings.findChildViewById(rootView, id);
        if (groupOverview == null) {
            return missing(rootView, id);
        }
        id = R.id.recycler_overview;
        RecyclerView recyclerOverview = ViewBindings.findChildViewById(rootView, id);
        if (recyclerOverview == null) {
            return missing(rootView, id);
        }
        id = R.id.recycler_target_breakdown;
        RecyclerView recyclerTargetBreakdown = ViewBindings.findChildViewById(rootView, id);
        if (recyclerTargetBreakdown == null) {
            return missing(rootView, id);
        }
        id = R.id.scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = R.id.state_layout;
        StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
        if (stateLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_show_more;
        TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
        if (tvShowMore == null) {
            return missing(rootView, id);
        }
        id = R.id.txt_overview_goal;
        TextView txtOverviewGoal = ViewBindings.findChildViewById(rootView, id);
        if (txtOverviewGoal == null) {
            return missing(rootView, id);
        }
        id = R.id.txt_overview_goal_current;
        TextView txtOverviewGoalCurrent = ViewBindings.findChildViewById(rootView, id);
        if (txtOverviewGoalCurrent == null) {
            return missing(rootView, id);
        }
        id = R.id.txt_overview_goal_limit;
        TextView txtOverviewGoalLimit = ViewBindings.findChildViewById(rootView, id);
        if (txtOverviewGoalLimit == null) {
            return missing(rootView, id);
        }
        id = R.id.txt_percentage;
        TextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
        if (txtPercentage == null) {
            return missing(rootView, id);
        }
        id = R.id.txt_updated_on;
        TextView txtUpdatedOn = ViewBindings.findChildViewById(rootView, id);
        if (txtUpdatedOn == null) {
            return missing(rootView, id);
        }
        // The root must be a ConstraintLayout; a view of any other type throws ClassCastException
        // here.
        return new DordeRiaBinding((ConstraintLayout) rootView, backTopBtn, donutView, groupGoal, groupOverview, recyclerOverview, recyclerTargetBreakdown, scrollView, stateLayout, tvShowMore, txtOverviewGoal, txtOverviewGoalCurrent, txtOverviewGoalLimit, txtPercentage, txtUpdatedOn);
    }

    /**
     * It is declared to return a binding so that bind can write return missing(...) and stop
     * there. It always throws NullPointerException, whose message ends with the id's full resource
     * name in package:id/entry form.
     */
    private static DordeRiaBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
