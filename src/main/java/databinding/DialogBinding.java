/*
 * Groups the views of a dialog layout: two action buttons, two text links arranged by a Flow
 * helper, a badge image, and body and title text. Nothing here inflates or looks up views; the
 * caller finds them and passes them to the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.button.BFButton;
import com.priratra.ontap.uitoolkit.button.BFTextLink;

/**
 * View binding for layout/bf_dialog, the content of BFDialog.
 */
public final class DialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BFButton buttonActionOne;
    public final BFButton buttonActionTwo;
    /**
     * A ConstraintLayout Flow helper, which positions the views it references in a chain or in
     * wrapped rows.
     */
    public final Flow flowTextLinkAction;
    public final ImageView imageViewBadge;
    public final BFTextLink textLinkActionOne;
    public final BFTextLink textLinkActionTwo;
    public final TextView textViewBody;
    public final TextView textViewTitle;

    /**
     * Stores each argument as given with no null checks, so a field is null whenever its argument
     * was. getRoot returns the ConstraintLayout passed as the root.
     */
    public DialogBinding(ConstraintLayout rootView, BFButton buttonActionOne, BFButton buttonActionTwo,
            Flow flowTextLinkAction, ImageView imageViewBadge, BFTextLink textLinkActionOne,
            BFTextLink textLinkActionTwo, TextView textViewBody, TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonActionOne = buttonActionOne;
        this.buttonActionTwo = buttonActionTwo;
        this.flowTextLinkAction = flowTextLinkAction;
        this.imageViewBadge = imageViewBadge;
        this.textLinkActionOne = textLinkActionOne;
        this.textLinkActionTwo = textLinkActionTwo;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
