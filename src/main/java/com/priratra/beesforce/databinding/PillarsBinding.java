/*
 * Binds the pillars card to its list view, title, group, container and state layout. inflate
 * creates the card without attaching it, attaches it only on request, and passes the root to bind.
 * bind looks the five views up in nested order and returns only when all of them exist; otherwise
 * it throws a NullPointerException whose message carries the resource name of the first missing
 * id.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;

/**
 * View binding for layout/card_pillars_item_layout: the pillars card: its title, the pillar views and the empty state.
 */
public final class PillarsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout pillarListView;
    public final TextView pillarsTitle;
    public final LinearLayout pillarsGroup;
    public final LinearLayout pillarsContainer;
    public final StateLayout stateLayout;

    private PillarsBinding(LinearLayout rootView, LinearLayout pillarListView, TextView pillarsTitle, LinearLayout pillarsGroup, LinearLayout pillarsContainer, StateLayout stateLayout) {
        this.rootView = rootView;
        this.pillarListView = pillarListView;
        this.pillarsTitle = pillarsTitle;
        this.pillarsGroup = pillarsGroup;
        this.pillarsContainer = pillarsContainer;
        this.stateLayout = stateLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PillarsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.card_pillars_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PillarsBinding bind(View rootView) {
        // Holds the id of the lookup in progress; for example, if pillars_group is absent, id is
        // R.id.pillars_group when the nesting ends, and the message names it.
        int id;
        id = R.id.pillar_list_view;
        LinearLayout pillarListView = ViewBindings.findChildViewById(rootView, id);
        if (pillarListView != null) {
            id = R.id.pillars_title;
            TextView pillarsTitle = ViewBindings.findChildViewById(rootView, id);
            if (pillarsTitle != null) {
                id = R.id.pillars_group;
                LinearLayout pillarsGroup = ViewBindings.findChildViewById(rootView, id);
                if (pillarsGroup != null) {
                    id = R.id.pillars_container;
                    LinearLayout pillarsContainer = ViewBindings.findChildViewById(rootView, id);
                    if (pillarsContainer != null) {
                        id = R.id.state_layout;
                        // The StateLayout comes from another package of the app and is found like
                        // any platform view.
                        StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                        if (stateLayout != null) {
                            return new PillarsBinding((LinearLayout) rootView, pillarListView, pillarsTitle, pillarsGroup, pillarsContainer, stateLayout);
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup, since the sole success path returns inside the
        // nesting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
