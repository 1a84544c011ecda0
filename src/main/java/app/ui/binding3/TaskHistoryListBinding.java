/*
 * Inflates the task_history_list layout and collects its list, empty text and empty-views group
 * into one binding. Both inflate overloads end in bind, which looks up the three ids in a fixed
 * order and throws on the first one that is absent. No partial binding is ever returned.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/task_history_list.
 */
public final class TaskHistoryListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView textViewEmpty;
    public final Group groupEmptyViews;

    public TaskHistoryListBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView textViewEmpty,
            Group groupEmptyViews) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textViewEmpty = textViewEmpty;
        this.groupEmptyViews = groupEmptyViews;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with no attach, so the view is built without a parent to resolve its
     * root layout parameters against.
     */
    public static TaskHistoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaskHistoryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching, then adds the view by hand. With attachToParent
        // true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.task_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaskHistoryListBinding bind(View rootView) {
        // The array order must match the casts in the constructor call: index 0 is the
        // RecyclerView, 1 the TextView and 2 the Group.
        int[] ids = {R.id.recyclerView_task_history, R.id.textView_empty, R.id.group_empty_views};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its full resource name, so the message
                // shows which view is missing.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
        return new TaskHistoryListBinding((ConstraintLayout) rootView, (RecyclerView) views[0], (TextView) views[1],
                (Group) views[2]);
    }
}
