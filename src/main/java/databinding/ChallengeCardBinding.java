/*
 * Holds the views of a challenge card that a caller has already found, and exposes them as public
 * final fields next to the root that getRoot returns. Nothing here inflates or looks up views, so
 * every reference is exactly what the caller passed, null included.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/** Binding of layout/view_day_challenge_card.xml, the content of DayChallengeCardView. */
public final class ChallengeCardBinding implements ViewBinding {
    public final View rootView;
    public final ChipGroup chipGroupTags;
    public final ImageView imageViewComboArrow;
    public final TextView textViewCombo;
    public final TextView textViewTitle;
    public final LinearLayout viewAccountList;

    /**
     * Assigns each argument unchanged. The root is kept as a plain View, so getRoot assumes no
     * particular layout type.
     */
    public ChallengeCardBinding(View rootView, ChipGroup chipGroupTags, ImageView imageViewComboArrow,
            TextView textViewCombo, TextView textViewTitle, LinearLayout viewAccountList) {
        this.rootView = rootView;
        this.chipGroupTags = chipGroupTags;
        this.imageViewComboArrow = imageViewComboArrow;
        this.textViewCombo = textViewCombo;
        this.textViewTitle = textViewTitle;
        this.viewAccountList = viewAccountList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
