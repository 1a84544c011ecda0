/*
 * Holds the photo review screen's views: a confirm button, a take-again button and the image under
 * review, plus the photo's position as a plain int. The buttons are typed as plain View, so only
 * View methods such as click listeners reach them without a cast. getRoot returns the
 * ConstraintLayout root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/fragment_review_photo.
 */
public final class FragmentReviewPhotoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View buttonConfirmPhoto;
    public final View buttonTakePhotoAgain;
    public final ImageView imageViewReviewPhoto;
    /** The photo's position in the task, 0 for the first. */
    public final int position;

    public FragmentReviewPhotoBinding(ConstraintLayout rootView, View buttonConfirmPhoto, View buttonTakePhotoAgain, ImageView imageViewReviewPhoto, int position) {
        this.rootView = rootView;
        this.buttonConfirmPhoto = buttonConfirmPhoto;
        this.buttonTakePhotoAgain = buttonTakePhotoAgain;
        this.imageViewReviewPhoto = imageViewReviewPhoto;
        this.position = position;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
