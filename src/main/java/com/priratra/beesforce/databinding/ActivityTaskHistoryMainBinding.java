/*
 * Inflates layout/activity_task_history_main and holds seven of its child views in final fields,
 * among them a tab layout with a ViewPager2 and a StateLayout. Both inflate overloads go through
 * bind. bind resolves the IDs in declaration order and, through missing, throws a
 * NullPointerException naming the first one that is absent. Only a complete set reaches the
 * constructor, with the root cast to ConstraintLayout.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.common.views.sync.DalnoZo;

/**
 * View binding for layout/activity_task_history_main: the task history list
 */
public final class ActivityTaskHistoryMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DalnoZo dalnoZo;
    public final ImageButton imageButtonBack;
    public final ImageButton imageButtonBackTop;
    public final RecyclerView recyclerViewTasks;
    public final StateLayout stateLayoutEmptyTasks;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Assigns the views unchecked; only bind verifies that each one exists in the layout.
     */
    public ActivityTaskHistoryMainBinding(ConstraintLayout rootView, DalnoZo dalnoZo, ImageButton imageButtonBack, ImageButton imageButtonBackTop, RecyclerView recyclerViewTasks, StateLayout stateLayoutEmptyTasks, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dalnoZo = dalnoZo;
        this.imageButtonBack = imageButtonBack;
        this.imageButtonBackTop = imageButtonBackTop;
        this.recyclerViewTasks = recyclerViewTasks;
        this.stateLayoutEmptyTasks = stateLayoutEmptyTasks;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityTaskHistoryMainBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root has no XML layout params applied
        // until it is placed in a container.
        return inflate(inflater, null, false);
    }

    public static ActivityTaskHistoryMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root, so bind sees it whether or not attachToParent is
        // set. When it is set, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_task_history_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTaskHistoryMainBinding bind(View rootView) {
        // id tracks the lookup in progress; each step sets it before searching, so a failure
        // reports the right name.
        int id = 0;
        id = R.id.dalnoZo;
        DalnoZo dalnoZo = ViewBindings.findChildViewById(rootView, id);
        if (dalnoZo == null) {
            return missing(rootView, id);
        }
        id = R.id.imageButton_back;
        ImageButton imageButtonBack = ViewBindings.findChildViewById(rootView, id);
        if (imageButtonBack == null) {
            return missing(rootView, id);
        }
        id = R.id.imageButton_back_top;
        ImageButton imageButtonBackTop = ViewBindings.findChildViewById(rootView, id);
        if (imageButtonBackTop == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerView_tasks;
        RecyclerView recyclerViewTasks = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewTasks == null) {
            return missing(rootView, id);
        }
        id = R.id.state_layout_empty_tasks;
        StateLayout stateLayoutEmptyTasks = ViewBindings.findChildViewById(rootView, id);
        if (stateLayoutEmptyTasks == null) {
            return missing(rootView, id);
        }
        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            return missing(rootView, id);
        }
        // This ID is viewPager in camel case, unlike the snake_case tab_layout above, so the
        // layout must use exactly that spelling.
        id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            return missing(rootView, id);
        }
        // Reached only when all seven lookups have found their views.
        return new ActivityTaskHistoryMainBinding((ConstraintLayout) rootView, dalnoZo, imageButtonBack, imageButtonBackTop, recyclerViewTasks, stateLayoutEmptyTasks, tabLayout, viewPager);
    }

    /**
     * Turns the absent ID into its resource name and throws, so return missing(...) in bind never
     * actually returns a value.
     */
    private static ActivityTaskHistoryMainBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
