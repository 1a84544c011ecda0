/*
 * Plain view binding for a card that wraps a StateLayout. getRoot returns the MaterialCardView,
 * and the constructor stores both views as given.
 */
package app.ui.binding;

import android.view.View;

import com.priratra.ontap.common.views.state.StateLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class StateCardBinding implements ViewBinding {
    public final MaterialCardView cardView;

    public final StateLayout stateLayout;

    public StateCardBinding(MaterialCardView cardView, StateLayout stateLayout) {
        this.cardView = cardView;
        this.stateLayout = stateLayout;
    }

    @Override
    public final View getRoot() {
        return cardView;
    }
}
