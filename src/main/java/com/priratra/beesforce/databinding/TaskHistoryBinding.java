/*
 * Binds the task history card: a FrameLayout root holding a CardView, a title and a detail button.
 * inflate makes the layout unattached and adds it to parent only when asked. bind then resolves
 * the card, the title and the button in order and throws naming the first missing id.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/card_tasks_item_layout: the task history card with its title and detail button.
 */
public final class TaskHistoryBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CardView cardView;
    public final TextView title;
    public final Button detailButton;

    private TaskHistoryBinding(FrameLayout rootView, CardView cardView, TextView title, Button detailButton) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.title = title;
        this.detailButton = detailButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static TaskHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the parent's layout params without attaching; a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.card_tasks_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaskHistoryBinding bind(View rootView) {
        // Carries the id of the current lookup into the failure path, so the message names the
        // view that returned null.
        int id;
        id = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.detail_button;
                Button detailButton = ViewBindings.findChildViewById(rootView, id);
                if (detailButton != null) {
                    // The root is cast to FrameLayout; any other type throws ClassCastException.
                    return new TaskHistoryBinding((FrameLayout) rootView, cardView, title, detailButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
