/*
 * Holds one attachment tile's views: the image, a close icon, and a ConstraintLayout loading area.
 * The constructor stores each as given.
 */
package ui.bindings2;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout/custom_attachment_item: one attachment's thumbnail, close button and
 * loading overlay.
 */
public final class AttachmentItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is named root rather than rootView, and getRoot returns it.
     */
    public final ConstraintLayout root;
    public final ImageView cafClose;
    public final ImageView cafImage;
    public final ConstraintLayout cafLoadingArea;

    public AttachmentItemBinding(ConstraintLayout root, ImageView cafClose, ImageView cafImage, ConstraintLayout cafLoadingArea) {
        this.root = root;
        this.cafClose = cafClose;
        this.cafImage = cafImage;
        this.cafLoadingArea = cafLoadingArea;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
