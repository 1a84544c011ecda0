/*
 * Binds the coins screen's root to its go-to-top button, coin list and state layout. Unlike the
 * nested lookups of the sibling bindings, bind checks each view in turn and exits early through
 * missing, which throws with the resource name of the absent id. inflate(LayoutInflater) is a
 * shortcut for inflating with no parent and no attach.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.priratra.ontap.common.views.state.StateLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/fragment_coins: the coins calendar
 */
public final class FragmentCoinsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton btnGoTop;
    public final RecyclerView recyclerCoins;
    public final StateLayout stateLayout;

    /**
     * Public, so a binding can also be built from views obtained elsewhere; the constructor does
     * no null checks.
     */
    public FragmentCoinsBinding(ConstraintLayout rootView, ImageButton btnGoTop, RecyclerView recyclerCoins, StateLayout stateLayout) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.btnGoTop = btnGoTop;
        this.recyclerCoins = recyclerCoins;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCoinsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentCoinsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCoinsBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_go_top;
        ImageButton btnGoTop = ViewBindings.findChildViewById(rootView, id);
        if (btnGoTop == null) {
            // missing never returns normally; its return type only lets this line be written as a
            // return.
            return missing(rootView, id);
        }
        id = R.id.recycler_coins;
        RecyclerView recyclerCoins = ViewBindings.findChildViewById(rootView, id);
        if (recyclerCoins == null) {
            return missing(rootView, id);
        }
        id = R.id.state_layout;
        StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
        if (stateLayout == null) {
            return missing(rootView, id);
        }
        return new FragmentCoinsBinding((ConstraintLayout) rootView, btnGoTop, recyclerCoins, stateLayout);
    }

    /**
     * Declared to return the binding type so callers can return its result, but it only throws.
     */
    private static FragmentCoinsBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
