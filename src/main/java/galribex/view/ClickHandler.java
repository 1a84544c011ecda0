/*
 * Shares one click listener among three uses, chosen by kind. Kind 0 forwards the view to a Kotlin
 * function, kind 1 scrolls a TicketsFragment's content back to the top, and any other value
 * toggles a SalesRepCardView's vendor list. The target must have the type that matches kind, or
 * the cast throws ClassCastException.
 */
package galribex.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.evsafen.SalesRepCardView;
import app.ui.binding3.CarouselScreenBinding;
import app.ui.binding3.InfoBannerBinding;
import com.priratra.beesforce.R;
import com.priratra.ontap.tickets.views.TicketsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler
implements View.OnClickListener {
    public final int kind;
    /**
     * Holds a Function1, a TicketsFragment or a SalesRepCardView, depending on kind.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Function1 function = (Function1) target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(view);
                return;
            }
            case 1: {
                TicketsFragment ticketsFragment = (TicketsFragment) target;
                Intrinsics.checkNotNullParameter(ticketsFragment, "this$0");
                CarouselScreenBinding carouselScreenBinding = ticketsFragment.binding;
                // Throws when the fragment's binding is null, so a click with no bound view fails
                // here.
                Intrinsics.checkNotNull(carouselScreenBinding);
                ((NestedScrollView) carouselScreenBinding.contentView).smoothScrollTo(0, 0);
                return;
            }
            default: {
                SalesRepCardView salesRepCardView = (SalesRepCardView) target;
                Intrinsics.checkNotNullParameter(salesRepCardView, "this$0");
                InfoBannerBinding binding = salesRepCardView.binding;
                // binding is read again below with the same check; each read throws
                // UninitializedPropertyAccessException when it is unset.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View containerVendors = (LinearLayout) binding.subtitleView;
                Intrinsics.checkNotNullExpressionValue(containerVendors, "binding.containerVendors");
                InfoBannerBinding binding2 = salesRepCardView.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView arrowButton = (ImageView) binding2.imageContainer;
                Intrinsics.checkNotNullExpressionValue(arrowButton, "binding.arrowButton");
                // Toggle the vendors list and flip the arrow accordingly
                if (containerVendors.getVisibility() == 0) {
                    containerVendors.setVisibility(8);
                    arrowButton.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    containerVendors.setVisibility(0);
                    arrowButton.setImageResource(R.drawable.ic_arrow_up);
                }
                return;
            }
        }
    }
}
