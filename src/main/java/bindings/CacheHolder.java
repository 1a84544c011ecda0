/*
 * Holds typed references to the views of layout/item_subtask_multiple_photos_card: a card, a photo
 * image and two labels, under a FrameLayout root. It does no lookup of its own. Whoever builds it
 * finds the views and passes them in, and getRoot returns the root it was given.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for layout/item_subtask_multiple_photos_card.
 */
public final class CacheHolder implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialCardView cardView;
    public final ImageView imageViewPhoto;
    public final TextView photoText;
    public final TextView titleText;

    public CacheHolder(FrameLayout rootView, MaterialCardView cardView, ImageView imageViewPhoto, TextView photoText, TextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageViewPhoto = imageViewPhoto;
        this.photoText = photoText;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
