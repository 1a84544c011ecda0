/*
 * Binds a task card row whose FrameLayout root holds the card layout, the coin image, the disabled
 * pill, the swipe button and four texts. inflate creates the row without attaching it and lets the
 * parent's layout params apply. bind then collects the eight views in one pass over an id array
 * and casts them by position into the private constructor.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.swipeButton.SwipeButton;

/**
 * View binding for layout/item_task_card: a task card of the task list.
 */
public final class ItemTaskCardBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ConstraintLayout constraintLayoutCard;
    public final ImageView imageViewCoin;
    public final TextView pillViewDisabled;
    public final SwipeButton swipeButton;
    public final TextView textViewCoinCounter;
    public final TextView textViewCoinNotAvailable;
    public final TextView textViewPhotoCounter;
    public final TextView textViewTitle;

    private ItemTaskCardBinding(FrameLayout rootView, ConstraintLayout constraintLayoutCard, ImageView imageViewCoin,
            TextView pillViewDisabled, SwipeButton swipeButton, TextView textViewCoinCounter,
            TextView textViewCoinNotAvailable, TextView textViewPhotoCounter, TextView textViewTitle) {
        this.rootView = rootView;
        this.constraintLayoutCard = constraintLayoutCard;
        this.imageViewCoin = imageViewCoin;
        this.pillViewDisabled = pillViewDisabled;
        this.swipeButton = swipeButton;
        this.textViewCoinCounter = textViewCoinCounter;
        this.textViewCoinNotAvailable = textViewCoinNotAvailable;
        this.textViewPhotoCounter = textViewPhotoCounter;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemTaskCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adding the view after inflating with false keeps bind's input the item root rather than
        // the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.item_task_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaskCardBinding bind(View rootView) {
        // Index i of this array must match the cast at position i of the constructor call; for
        // example, views[3] is cast to SwipeButton because swipe_button is fourth.
        int[] ids = {R.id.constraint_layout_card, R.id.image_view_coin, R.id.pill_view_disabled, R.id.swipe_button,
                R.id.text_view_coin_counter, R.id.text_view_coin_not_available, R.id.text_view_photo_counter,
                R.id.text_view_title};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null here stops the loop at once, so later ids are never looked up and the message
            // names this one.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Casts happen only after every lookup has succeeded; a type mismatch surfaces as
        // ClassCastException.
        return new ItemTaskCardBinding((FrameLayout) rootView, (ConstraintLayout) views[0], (ImageView) views[1],
                (TextView) views[2], (SwipeButton) views[3], (TextView) views[4], (TextView) views[5],
                (TextView) views[6], (TextView) views[7]);
    }
}
