/*
 * Binds a card layout with a title and three divider views, keeping the card itself as the
 * container that getRoot hands back. The caller supplies the layout variant; the constructor does
 * not fix it.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding implements ViewBinding {

    public final View firstDivider;

    public final View secondDivider;

    public final View thirdDivider;

    public final TextView titleText;

    /**
     * Declared as ViewGroup but only ever set from the constructor's MaterialCardView argument,
     * which is what lets getRoot's cast hold.
     */
    public final ViewGroup container;

    public CardBinding(MaterialCardView container, View firstDivider, View secondDivider, View thirdDivider, TextView titleText, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.container = container;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.titleText = titleText;
    }

    // Which layout this binding was created for
    public final int layoutVariant;

    @Override
    public View getRoot() {
        // Every variant returns the container as a MaterialCardView, which matches the
        // constructor's parameter type.
        switch (layoutVariant) {
            // No variant changes the result, so any int is accepted, even outside 0 and 1.
            case 0:
                return (MaterialCardView) container;
            case 1:
                return (MaterialCardView) container;
            default:
                return (MaterialCardView) container;
        }
    }
}
