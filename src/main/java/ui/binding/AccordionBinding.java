/*
 * Holds the views of an accordion card so callers can reach them as fields: a title row with an
 * image, a text and a counter, plus a frame container for the body. Nothing is looked up here. The
 * constructor stores what it is given, and getRoot returns the root card.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.common.counterindicator.CounterIndicator;

/** The view binding of layout/accordion_view; its caller looks the views up and hands them in. */
public final class AccordionBinding implements ViewBinding {

    /**
     * getRoot returns this card. It is a separate field from cardView, even though both are
     * CardView.
     */
    private final CardView rootView;

    public final CardView cardView;

    public final CardView cardViewTitle;

    public final CounterIndicator counter;

    public final FrameLayout frameLayoutContainer;

    public final AppCompatImageView image;

    public final ConstraintLayout layoutTitle;

    public final AppCompatTextView title;

    /**
     * Both cards and all the title views arrive as separate arguments, so the caller must pass
     * them in this exact order.
     */
    public AccordionBinding(CardView rootView, CardView cardView, CardView cardViewTitle, CounterIndicator counter, FrameLayout frameLayoutContainer, AppCompatImageView image, ConstraintLayout layoutTitle, AppCompatTextView title) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cardViewTitle = cardViewTitle;
        this.counter = counter;
        this.frameLayoutContainer = frameLayoutContainer;
        this.image = image;
        this.layoutTitle = layoutTitle;
        this.title = title;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
