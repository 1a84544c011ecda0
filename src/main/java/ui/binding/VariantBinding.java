/*
 * Holds the views of an item that can come from either of two layouts. The constructor overload
 * used sets layoutVariant and fixes which classes stand behind the shared fields.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VariantBinding implements ViewBinding {

    public final ConstraintLayout contentRoot;
    public final ImageView imageView;
    public final TextView subtitleText;
    /**
     * actionText is a TextView field, and in layout 0 it holds a Button, which is a TextView
     * subclass.
     */
    public final TextView actionText;
    public final TextView detailText;
    public final TextView titleText;
    /**
     * View-typed because it is an ImageView in layout 0 and a CardView in layout 1.
     */
    public final View actionView;
    public final ConstraintLayout root;

    /**
     * Layout 0 takes the Button first and both roots last, and callers must match this argument
     * order.
     */
    public VariantBinding(Button actionText, ImageView imageView, ImageView actionView, TextView titleText, TextView subtitleText, TextView detailText, ConstraintLayout root, ConstraintLayout contentRoot) {
        layoutVariant = 0;
        this.root = root;
        this.contentRoot = contentRoot;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.actionView = actionView;
    }

    public VariantBinding(ConstraintLayout root, CardView actionView, ConstraintLayout contentRoot, ImageView imageView, TextView titleText, TextView subtitleText, TextView detailText, TextView actionText) {
        layoutVariant = 1;
        this.root = root;
        this.actionView = actionView;
        this.contentRoot = contentRoot;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    // Which of the two layouts this binding was created for
    public final int layoutVariant;

    @Override
    public View getRoot() {
        // Every branch returns root, so contentRoot is never the returned root.
        switch (layoutVariant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }
}
