/*
 * Inflates or wraps the delivery window card and resolves eight required children into final
 * fields: a shimmer container, two ConstraintLayout groups, the list of windows, three text views
 * and a state layout. inflate always hands its root to bind, which checks the children one at a
 * time in declaration order and throws for the first absent id. So any instance it returns holds
 * no null view. FragmentPocProfileDetailsBinding calls this bind directly on its included card
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.beesforce.R;

/** The view binding of layout/delivery_window_card. */
public final class DeliveryWindowCardBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * A container from the Facebook shimmer library that can draw a loading shimmer over its child
     * views.
     */
    public final ShimmerFrameLayout cardShimmer;

    /**
     * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
     * references, so a whole set of views is shown or hidden at once.
     */
    public final Group mainContentVisibilityController;

    /**
     * Works like the group above, switching a second set of referenced views together.
     */
    public final Group messagesVisibilityController;

    public final RecyclerView recyclerviewDeliveryWindows;

    public final TextView listExpansionController;

    public final TextView lastUpdate;

    public final StateLayout errorMessage;

    public final TextView noDeliveryDates;

    private DeliveryWindowCardBinding(ConstraintLayout rootView, ShimmerFrameLayout cardShimmer, Group mainContentVisibilityController, Group messagesVisibilityController, RecyclerView recyclerviewDeliveryWindows, TextView listExpansionController, TextView lastUpdate, StateLayout errorMessage, TextView noDeliveryDates) {
        this.rootView = rootView;
        this.cardShimmer = cardShimmer;
        this.mainContentVisibilityController = mainContentVisibilityController;
        this.messagesVisibilityController = messagesVisibilityController;
        this.recyclerviewDeliveryWindows = recyclerviewDeliveryWindows;
        this.listExpansionController = listExpansionController;
        this.lastUpdate = lastUpdate;
        this.errorMessage = errorMessage;
        this.noDeliveryDates = noDeliveryDates;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
     * attached anywhere.
     */
    public static DeliveryWindowCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the root is added with addView after
     * inflation rather than by the inflater.
     */
    public static DeliveryWindowCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delivery_window_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeliveryWindowCardBinding bind(View rootView) {
        int id;
        // A null lookup leaves id set to the child just tried and breaks to the throw below. For
        // example, with the shimmer and both groups present but the list absent, the message names
        // the list's id.
        missingId: {
            id = R.id.card_shimmer;
            ShimmerFrameLayout cardShimmer = ViewBindings.findChildViewById(rootView, id);
            if (cardShimmer == null) {
                break missingId;
            }
            id = R.id.main_content_visibility_controller;
            Group mainContentVisibilityController = ViewBindings.findChildViewById(rootView, id);
            if (mainContentVisibilityController == null) {
                break missingId;
            }
            id = R.id.messages_visibility_controller;
            Group messagesVisibilityController = ViewBindings.findChildViewById(rootView, id);
            if (messagesVisibilityController == null) {
                break missingId;
            }
            id = R.id.recyclerview_delivery_windows;
            RecyclerView recyclerviewDeliveryWindows = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewDeliveryWindows == null) {
                break missingId;
            }
            id = R.id.list_expansion_controller;
            TextView listExpansionController = ViewBindings.findChildViewById(rootView, id);
            if (listExpansionController == null) {
                break missingId;
            }
            id = R.id.last_update;
            TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdate == null) {
                break missingId;
            }
            id = R.id.error_message;
            StateLayout errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            id = R.id.no_delivery_dates;
            TextView noDeliveryDates = ViewBindings.findChildViewById(rootView, id);
            if (noDeliveryDates == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout, so any other root type fails with
            // ClassCastException even when all eight children exist.
            return new DeliveryWindowCardBinding((ConstraintLayout) rootView, cardShimmer, mainContentVisibilityController, messagesVisibilityController, recyclerviewDeliveryWindows, listExpansionController, lastUpdate, errorMessage, noDeliveryDates);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
