/*
 * Inflates and wraps the task list screen: two accordions, a coverage card, a counter badge, a
 * daily tasks group, the tasks recycler, a shimmer and a state layout. inflate inflates the
 * layout, optionally attaches it, looks up the eight child views in a fixed order and builds the
 * binding only when all are present, so a binding from inflate never holds nulls. The two
 * accordion accessors return the same objects as the public fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.accordion.Accordion;
import com.priratra.ontap.common.counterindicator.CounterIndicator;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.tasks.coverage.card.CoverageCard;

/**
 * View binding for layout/task_coverage, the task list screen (TaskFragment).
 */
public final class TaskCoverageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Accordion accordionCoverage;
    public final Accordion accordionPendingTasksLastVisits;
    public final CoverageCard coverageCard;
    /** The daily tasks' count, above their list. */
    public final CounterIndicator countBadge;
    public final Group dailyTasksGroup;
    public final RecyclerView recyclerViewTasks;
    public final ShimmerFrameLayout taskShimmer;
    public final StateLayout tasksStateLayoutFragment;

    public TaskCoverageBinding(ConstraintLayout rootView, Accordion accordionCoverage,
            Accordion accordionPendingTasksLastVisits, CoverageCard coverageCard, CounterIndicator countBadge,
            Group dailyTasksGroup, RecyclerView recyclerViewTasks, ShimmerFrameLayout taskShimmer,
            StateLayout tasksStateLayoutFragment) {
        this.rootView = rootView;
        this.accordionCoverage = accordionCoverage;
        this.accordionPendingTasksLastVisits = accordionPendingTasksLastVisits;
        this.coverageCard = coverageCard;
        this.countBadge = countBadge;
        this.dailyTasksGroup = dailyTasksGroup;
        this.recyclerViewTasks = recyclerViewTasks;
        this.taskShimmer = taskShimmer;
        this.tasksStateLayoutFragment = tasksStateLayoutFragment;
    }

    /** The two accordions, under the names the task list's collapse and refresh actions use. */
    public Accordion getPendingTasks() {
        return accordionPendingTasksLastVisits;
    }

    public Accordion getCoverageAccordion() {
        return accordionCoverage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TaskCoverageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view by hand keeps root as the inflated layout, not
        // the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.task_coverage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The array order fixes each view's slot: views[0] and views[1] become the two accordions,
        // views[7] the state layout, and so on. A reordered ID must therefore move together with
        // its cast below.
        int[] ids = {R.id.accordion_coverage, R.id.accordion_pending_tasks_last_visits, R.id.coverage_card,
                R.id.count_badge, R.id.daily_tasks_group, R.id.recyclerView_tasks, R.id.task_shimmer, R.id.tasks_state_layout_fragment};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The first absent ID stops the loop, and the exception names it. For example, a
            // layout without count_badge fails at i = 3, after three successful lookups.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast assumes the view found under that ID has the listed type. A mismatch throws
        // ClassCastException here.
        return new TaskCoverageBinding((ConstraintLayout) root, (Accordion) views[0], (Accordion) views[1],
                (CoverageCard) views[2], (CounterIndicator) views[3], (Group) views[4], (RecyclerView) views[5],
                (ShimmerFrameLayout) views[6], (StateLayout) views[7]);
    }
}
