/*
 * Inflates layout/activity_task_history_detail and holds seven of its child views in final fields.
 * inflate adds the root to the parent only after inflating it unattached, then hands it to bind.
 * bind checks the seven IDs in a fixed order and throws through missing at the first one that is
 * absent, so a layout lacking several views reports only the earliest. With all of them present,
 * it builds the binding around the root cast to ConstraintLayout.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/activity_task_history_detail: one task's history
 */
public final class ActivityTaskHistoryDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton imageButtonBackTop;
    public final ImageButton imageButtonClose;
    public final RecyclerView recyclerViewTaskHistoryDetail;
    /**
     * Typed as plain View, so only View members are reachable through this field, and bind accepts
     * any view type under this ID.
     */
    public final View layoutNotFoundPdvTask;
    public final TextView textViewTaskName;
    public final TextView textViewPdvCount;
    public final ImageView imageViewTaskType;

    /**
     * Public and unchecked: callers who build a binding directly must pass non-null views
     * themselves, as bind does.
     */
    public ActivityTaskHistoryDetailBinding(ConstraintLayout rootView, ImageButton imageButtonBackTop, ImageButton imageButtonClose, RecyclerView recyclerViewTaskHistoryDetail, View layoutNotFoundPdvTask, TextView textViewTaskName, TextView textViewPdvCount, ImageView imageViewTaskType) {
        this.rootView = rootView;
        this.imageButtonBackTop = imageButtonBackTop;
        this.imageButtonClose = imageButtonClose;
        this.recyclerViewTaskHistoryDetail = recyclerViewTaskHistoryDetail;
        this.layoutNotFoundPdvTask = layoutNotFoundPdvTask;
        this.textViewTaskName = textViewTaskName;
        this.textViewPdvCount = textViewPdvCount;
        this.imageViewTaskType = imageViewTaskType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityTaskHistoryDetailBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params have no container to apply to
        // until the root is added to one.
        return inflate(inflater, null, false);
    }

    public static ActivityTaskHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the same unattached root reaches bind. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_task_history_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTaskHistoryDetailBinding bind(View rootView) {
        // The initial 0 is overwritten before any lookup, so missing never receives it.
        int id = 0;
        id = R.id.imageButton_back_top;
        ImageButton imageButtonBackTop = ViewBindings.findChildViewById(rootView, id);
        if (imageButtonBackTop == null) {
            return missing(rootView, id);
        }
        id = R.id.imageButton_close;
        ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
        if (imageButtonClose == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerView_task_history_detail;
        RecyclerView recyclerViewTaskHistoryDetail = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewTaskHistoryDetail == null) {
            return missing(rootView, id);
        }
        // Example: if every view up to recyclerView_task_history_detail is found but this one is
        // not, id is layout_not_found_pdv_task when missing runs, and its name goes into the
        // exception message.
        id = R.id.layout_not_found_pdv_task;
        View layoutNotFoundPdvTask = ViewBindings.findChildViewById(rootView, id);
        if (layoutNotFoundPdvTask == null) {
            return missing(rootView, id);
        }
        id = R.id.textView_task_name;
        TextView textViewTaskName = ViewBindings.findChildViewById(rootView, id);
        if (textViewTaskName == null) {
            return missing(rootView, id);
        }
        id = R.id.textView_pdv_count;
        TextView textViewPdvCount = ViewBindings.findChildViewById(rootView, id);
        if (textViewPdvCount == null) {
            return missing(rootView, id);
        }
        id = R.id.imageView_task_type;
        ImageView imageViewTaskType = ViewBindings.findChildViewById(rootView, id);
        if (imageViewTaskType == null) {
            return missing(rootView, id);
        }
        return new ActivityTaskHistoryDetailBinding((ConstraintLayout) rootView, imageButtonBackTop, imageButtonClose, recyclerViewTaskHistoryDetail, layoutNotFoundPdvTask, textViewTaskName, textViewPdvCount, imageViewTaskType);
    }

    /**
     * Resolves the ID to its resource name and throws; it never returns, despite its declared
     * type.
     */
    private static ActivityTaskHistoryDetailBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
